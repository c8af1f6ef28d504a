package com.valvadex.com.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseActivity;

/**
 * Stands in, through its one-line subclasses, for the screens the app opens that are not part of
 * it: shows its title and every extra it was opened with, one per line; an object extra is shown
 * as JSON.
 */
public class ExtrasActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_extras;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.extras_title)).setText(getTitle());
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                boolean plain = value == null || value instanceof CharSequence || value instanceof Number || value instanceof Boolean;
                text.append(key).append(": ").append(plain ? String.valueOf(value) : gson.toJson(value)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.extras_text)).setText(text.toString().trim());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String result) {
    }
}
