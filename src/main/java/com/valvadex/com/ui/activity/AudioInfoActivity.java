package com.valvadex.com.ui.activity;

public class AudioInfoActivity extends ExtrasActivity {
}
