package com.valvadex.com.ui.activity;

public class ChatAudienceActivity extends ExtrasActivity {
}
