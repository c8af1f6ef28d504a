package com.valvadex.com.ui.activity;

public class VIPActivity extends ExtrasActivity {
}
