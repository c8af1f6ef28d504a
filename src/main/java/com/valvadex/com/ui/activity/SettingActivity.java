package com.valvadex.com.ui.activity;

public class SettingActivity extends ExtrasActivity {
}
