package com.valvadex.com.ui.activity;

/** Stands in for a screen the app opens that is not part of it. */
public class ChatAnchorActivity extends ExtrasActivity {
}
