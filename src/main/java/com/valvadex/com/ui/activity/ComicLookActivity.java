package com.valvadex.com.ui.activity;

public class ComicLookActivity extends ExtrasActivity {
}
