/*
 * Adds nothing to JzvdStd. VideoScrollViewHolder finds it by id in each page to set up and start
 * videos.
 */
package com.valvadex.com.ui.view.jzvideo;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
