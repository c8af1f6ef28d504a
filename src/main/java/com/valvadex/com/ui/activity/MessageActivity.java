package com.valvadex.com.ui.activity;

public class MessageActivity extends ExtrasActivity {
}
