package com.valvadex.com.ui.activity;

public class BookInfoActivity extends ExtrasActivity {
}
