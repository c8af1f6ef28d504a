package com.valvadex.com.ui.activity;

public class LiveHomeUserActivity extends ExtrasActivity {
}
