package com.valvadex.com.ui.activity;

public class WithDrawActivity extends ExtrasActivity {
}
