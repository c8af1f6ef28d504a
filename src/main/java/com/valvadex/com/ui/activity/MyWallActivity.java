package com.valvadex.com.ui.activity;

public class MyWallActivity extends ExtrasActivity {
}
