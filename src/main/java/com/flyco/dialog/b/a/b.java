/*
 * Base dialog built on c_2 that works like a bottom sheet. The content slides up from below on
 * show and back down on dismiss. An optional view passed to the constructor shrinks to 90%
 * meanwhile and grows back on exit. The constructor supplies c_2's slide animations and onStart
 * pins the content to the bottom of a full-size window. onAttachedToWindow starts the show
 * animation, and dismiss routes through c_2's exit path.
 */
package com.flyco.dialog.b.a;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Base dialog that slides in from the bottom
 */
@SuppressWarnings("unchecked")
public abstract class b<T extends b<T>> extends c_2<T> {

    private e.a.a.a showAnimator;      //显示动画
    private e.a.a.a exitAnimator;      //退出动画

    public b(Context context) {
        this(context, null);
    }

    public b(Context context, View animateView) {
        super(context);
        this.s = animateView;
        // Moves the content along Y, relative to its own height, from +1 to 0: it starts one full
        // height below its place and rises into it. w below runs the reverse, from 0 to +1.
        v = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, +1f, Animation.RELATIVE_TO_SELF, 0f);
        w = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, +1f);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Filling the parent with bottom gravity keeps the content against the lower edge; c_2's A
        // to D supply its padding.
        h.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        h.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
        h.setPadding(A, B, C, D);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        g();
    }

    /**
     * Routes through c_2.d, which plays the exit slide before calling c, instead of dismissing at
     * once.
     */
    public void dismiss() {
        d();
    }

    //开始动画效果
    @Override
    protected e.a.a.a e() {
        // Created on first use and reused on every later show.
        if (showAnimator == null) {
            showAnimator = new ShowAnimator();
        }
        return showAnimator;
    }

    private class ShowAnimator extends e.a.a.a {
        @Override
        public void b(View view) {
            // Shrinks the view passed as animateView from full size to 90% on both axes while the
            // dialog appears; ExitAnimator scales it back from 90% to full size.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, .9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, .9f);
            b.playTogether(scaleX, scaleY);
        }
    }

    //退出动画效果
    @Override
    protected e.a.a.a f() {
        if (exitAnimator == null) {
            exitAnimator = new ExitAnimator();
        }
        return exitAnimator;
    }

    private class ExitAnimator extends e.a.a.a {
        @Override
        public void b(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", .9f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", .9f, 1f);
            b.playTogether(scaleX, scaleY);
        }
    }
}
