/*
 * A TextView with no behaviour of its own, built from layout attributes.
 */
package com.valvadex.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SizeAnmotionTextview extends TextView {
    public SizeAnmotionTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
