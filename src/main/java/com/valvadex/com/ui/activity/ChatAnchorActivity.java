package com.valvadex.com.ui.activity;

public class ChatAnchorActivity extends ExtrasActivity {
}
