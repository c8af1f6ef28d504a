package com.valvadex.com.ui.activity;

public class ReadActivity extends ExtrasActivity {
}
