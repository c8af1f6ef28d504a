package com.valvadex.com.ui.activity;

public class VideoPublishActivity extends ExtrasActivity {
}
