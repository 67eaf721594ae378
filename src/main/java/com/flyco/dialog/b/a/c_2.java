/*
 * Base for dialogs that animate both in and out. g plays animation v on i and, when an extra view
 * s is set, the animator from e. d plays w, then calls c, and runs the animator from f on s. Both
 * use duration x, which defaults to 350 ms. While either animation runs, flags y and z block
 * touches and the back key.
 */
package com.flyco.dialog.b.a;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

/**
 * Base dialog with show and dismiss animations
 */
@SuppressWarnings("unchecked")
public abstract class c_2<T extends c_2<T>> extends a<T> {

    protected View s;
    /**
     * Duration in milliseconds, shared by the view animations and the e and f animators.
     */
    protected long x = 350;
    protected Animation v;
    protected Animation w;
    /**
     * True while the show animation runs; z is the matching flag for the exit animation.
     */
    protected boolean y;
    protected boolean z;
    protected int A;
    protected int B;
    protected int C;
    protected int D;
    private e.a.a.a showAnimator;      //显示动画
    private e.a.a.a exitAnimator;      //退出动画

    public c_2(Context context) {
        super(context);
    }

    //开始动画效果
    protected abstract e.a.a.a e();

    //退出动画效果
    protected abstract e.a.a.a f();

    //显示动画
    protected void g() {
        if (v != null) {
            v.setDuration(x);
            v.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    y = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    y = false;
                }
            });
            i.startAnimation(v);
        }
        if (s != null) {
            // Takes the animator from e only when it is non-null; otherwise the previously stored
            // one is reused.
            if (e() != null) showAnimator = e();
            showAnimator.a(x);
            showAnimator.a(s);
        }
    }

    //退出动画
    protected void d() {
        if (w != null) {
            w.setDuration(x);
            w.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    z = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    z = false;
                    // c runs only after the exit slide finishes, so the content stays visible
                    // while it moves out.
                    c();
                }
            });
            i.startAnimation(w);
        } else {
            // Without an exit animation c runs at once, and the animator on s still starts
            // afterwards.
            c();
        }
        if (s != null) {
            if (f() != null) exitAnimator = f();
            exitAnimator.a(x);
            exitAnimator.a(s);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so taps cannot reach the dialog while it is
        // animating.
        if (z || y) return true;
        else return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Ignoring back here stops a dismissal from starting while an animation is still running.
        if (z || y) return;
        else super.onBackPressed();
    }
}
