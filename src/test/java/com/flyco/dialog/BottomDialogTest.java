/*
 * Checks the bottom dialog built on the library's class b, shown over a plain activity whose
 * content view is handed to it as the view behind. The choreographer is paused and advance() steps
 * the main looper in 10 ms slices, so the enter and exit animations move only as the test moves
 * the clock. State of b with no accessor is read by reflection under its field names. Showing
 * slides the content up and scales the view behind to 0.9; the exit brings the scale back to 1,
 * and the dialog closes only after it.
 */
package com.flyco.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.flyco.dialog.b.a.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BottomDialogTest {

    /** README example: a bottom sheet with one line of text; the activity's view shrinks behind it. */
    public static class TextBottomDialog extends b<TextBottomDialog> {
        private final String text;

        public TextBottomDialog(Activity activity, String text) {
            // The activity's content view goes to the base class as second argument; the tests
            // check that this view's scale changes.
            super(activity, activity.findViewById(android.R.id.content));
            this.text = text;
        }

        @Override
        public View a() {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setPadding(48, 48, 48, 48);
            view.setBackgroundColor(Color.WHITE);
            return view;
        }
    }

    private View behind;
    private TextBottomDialog dialog;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // frames run only as the test advances the clock
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        behind = activity.findViewById(android.R.id.content);
        dialog = new TextBottomDialog(activity, "分享到 Twitter");
        // Shown in setUp, so each test starts at the beginning of the enter animation.
        dialog.show();
    }

    private static void advance(long ms) {
        // Steps in 10 ms slices so each frame due along the way runs; 175 gives 18 steps, 180 ms
        // in all.
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private void tapAbove() {
        long now = SystemClock.uptimeMillis();
        // The touch lands near the top-left corner, above the content sitting at the bottom.
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showSlidesContentUpAndScalesViewBehind() {
        advance(175);
        View content = ReflectionHelpers.getField(dialog, "i");
        assertEquals("分享到 Twitter", ((TextView) content).getText().toString());
        Animation slide = content.getAnimation();
        assertTrue(slide instanceof TranslateAnimation);
        Transformation t = new Transformation();
        // Samples the running slide at the current animation time: a positive Y offset below the
        // content's height means it is partway up.
        slide.getTransformation(AnimationUtils.currentAnimationTimeMillis(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        assertTrue(m[Matrix.MTRANS_Y] > 0 && m[Matrix.MTRANS_Y] < content.getHeight());
        // Midway, the view behind is between full size and 0.9.
        assertTrue(behind.getScaleX() < 1f && behind.getScaleX() > .9f);

        advance(600);
        assertNull(content.getAnimation());
        // Once settled, the content's bottom meets its parent's bottom edge.
        assertEquals(((View) content.getParent()).getHeight(), content.getBottom());
        assertEquals(.9f, behind.getScaleX(), 1e-4);
        assertEquals(.9f, behind.getScaleY(), 1e-4);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backAndTouchesIgnoredWhileAnimating() {
        advance(150);
        assertTrue(ReflectionHelpers.getField(dialog, "y"));
        dialog.onBackPressed();
        tapAbove(); // once settled, a tap above the content dismisses
        advance(600);
        // The back press and tap made during the animation did not close the dialog.
        assertTrue(dialog.isShowing());
        assertFalse(ReflectionHelpers.getField(dialog, "z"));

        dialog.onBackPressed();
        advance(150);
        assertTrue(ReflectionHelpers.getField(dialog, "z"));
        advance(600);
        assertFalse(dialog.isShowing());
        // After the exit the view behind is back to full size.
        assertEquals(1f, behind.getScaleX(), 1e-4);
    }

    @Test
    public void dismissClosesOnlyAfterExitAnimation() {
        advance(600);
        dialog.dismiss();
        advance(150);
        // 150 ms into the exit the dialog is still showing.
        assertTrue(dialog.isShowing());
        advance(600);
        assertFalse(dialog.isShowing());
    }
}
