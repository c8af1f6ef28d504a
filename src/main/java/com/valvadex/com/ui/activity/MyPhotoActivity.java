package com.valvadex.com.ui.activity;

public class MyPhotoActivity extends ExtrasActivity {
}
