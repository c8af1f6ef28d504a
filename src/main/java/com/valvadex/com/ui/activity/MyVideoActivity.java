package com.valvadex.com.ui.activity;

public class MyVideoActivity extends ExtrasActivity {
}
