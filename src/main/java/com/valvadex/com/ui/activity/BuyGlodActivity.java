package com.valvadex.com.ui.activity;

public class BuyGlodActivity extends ExtrasActivity {
}
