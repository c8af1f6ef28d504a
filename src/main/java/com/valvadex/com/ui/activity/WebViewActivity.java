/*
 * initView reads the extras before anything else. With is_otherBrowser it sends url to an
 * ACTION_VIEW intent and finishes without touching the layout. Otherwise it sets the title text
 * and loads url into the WebView.
 */
package com.valvadex.com.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvadex.com.R;
import com.valvadex.com.base.BaseActivity;

/**
 * Shows "url" under "title"; with "is_otherBrowser" the address goes to the system's browser
 * instead.
 */
public class WebViewActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        // Checked before the views are filled, so that path never loads the page here.
        if (getIntent().getBooleanExtra("is_otherBrowser", false)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Finishing right after the hand-off means Back returns to the caller, not to a blank
            // page.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.webview_title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.webview)).loadUrl(url);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String result) {
    }
}
