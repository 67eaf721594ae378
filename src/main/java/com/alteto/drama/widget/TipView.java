package com.alteto.drama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line notice shown above a list.
 */
public class TipView extends TextView {

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
