package com.alteto.drama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * With dispatchTouch off, touches stop here instead of reaching the children, so a tap anywhere
 * on the layout goes to its own click listener.
 */
public class MRelativeLayout extends RelativeLayout {
    private boolean dispatchTouch = true;

    public MRelativeLayout(Context context) {
        super(context);
    }

    public MRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispatchTouch(boolean dispatchTouch) {
        this.dispatchTouch = dispatchTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dispatchTouch || super.onInterceptTouchEvent(ev);
    }
}
