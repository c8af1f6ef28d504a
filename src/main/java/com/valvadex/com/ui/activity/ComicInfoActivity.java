package com.valvadex.com.ui.activity;

public class ComicInfoActivity extends ExtrasActivity {
}
