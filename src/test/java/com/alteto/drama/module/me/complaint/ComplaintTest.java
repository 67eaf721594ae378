/*
 * Tests ComplaintActivity for video 1003. Each reason row has a marker view, and a visible marker
 * means that reason is picked. visibleMarkers turns the visible markers into a string of reason
 * numbers. The tests check that a submit sends the video, reason and text and then closes the
 * screen, that a failed submit keeps it open, and that the "other" reason needs text while a
 * counter shows its length capped at 50.
 */
package com.alteto.drama.module.me.complaint;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static com.alteto.drama.base.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    /**
     * Markers in reason order; index + 1 is the reason number, so political at index 2 is "3" and
     * other at index 6 is "7".
     */
    private static final int[] MARKERS = {R.id.btn_complaint_violent, R.id.btn_complaint_porn,
            R.id.btn_complaint_political, R.id.btn_complaint_slander, R.id.btn_complaint_infringement,
            R.id.btn_complaint_video_problem, R.id.btn_complaint_other_reason};

    @Before
    public void setUp() {
        TestSupport.server();
    }

    static ComplaintActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("videoId", "1003");
        return Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
    }

    static String visibleMarkers(ComplaintActivity a) {
        StringBuilder s = new StringBuilder();
        // With only the political marker visible the result is "3"; with none it is empty.
        for (int i = 0; i < 7; i++) if (a.findViewById(MARKERS[i]).getVisibility() == View.VISIBLE) s.append(i + 1);
        return s.toString();
    }

    @Test
    public void submitSendsVideoReasonAndTextThenCloses() throws Exception {
        ComplaintActivity a = open();
        tap(a.findViewById(R.id.ll_complaint_statement));
        assertEquals(ComplaintStatementActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The statement screen is built on its own to check that it sets up without an intent.
        Robolectric.buildActivity(ComplaintStatementActivity.class).setup();

        // Tapping slander and then political leaves only political picked, so one reason is kept
        // and "3" is sent.
        tap(a.findViewById(R.id.complaint_slander));
        tap(a.findViewById(R.id.complaint_political));
        assertEquals("3", visibleMarkers(a));
        ((EditText) a.findViewById(R.id.et_complaint_text)).setText("畫面問題");
        tap(a.findViewById(R.id.btn_complaint_next_step));
        TestSupport.await(() -> a.getString(R.string.complaint_success).equals(ShadowToast.getTextOfLatestToast()));
        // The server's complaints list is private and read by reflection; its last entry is the
        // one just sent.
        Field f = TestSupport.server().getClass().getDeclaredField("complaints");
        f.setAccessible(true);
        List<?> complaints = (List<?>) f.get(TestSupport.server());
        Map<?, ?> sent = (Map<?, ?>) complaints.get(complaints.size() - 1);
        assertEquals("1003", sent.get("videoId"));
        assertEquals("3", sent.get("reason"));
        assertEquals("畫面問題", sent.get("text"));
        // The screen closes after a delay, and idling the main looper for a second runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedSubmitKeepsTheForm() {
        ComplaintActivity a = open();
        // Submitting with no reason and no text ends in request_error_default.
        tap(a.findViewById(R.id.btn_complaint_next_step));
        TestSupport.await(() -> a.getString(R.string.request_error_default).equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds is longer than the one used on success, so a screen still open shows the
        // failure never scheduled the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(a.isFinishing());
    }

    @Test
    public void otherReasonNeedsTextAndTheCounterShowsItsLength() {
        ComplaintActivity a = open();
        View submit = a.findViewById(R.id.btn_complaint_next_step);
        EditText text = a.findViewById(R.id.et_complaint_text);
        tap(a.findViewById(R.id.complaint_other_reason));
        assertEquals("7", visibleMarkers(a));
        // With "other" picked and no text, submit is not clickable and uses the disabled color.
        assertFalse(submit.isClickable());
        assertEquals(a.getColor(R.color.button_disabled), ((ColorDrawable) submit.getBackground()).getColor());
        text.setText("abc");
        assertTrue(submit.isClickable());
        assertEquals(a.getColor(R.color.button_enabled), ((ColorDrawable) submit.getBackground()).getColor());
        assertEquals("3/50", ((TextView) a.findViewById(R.id.text_num)).getText().toString());
        text.setText("");
        assertFalse(submit.isClickable());
        text.setText("x".repeat(60));
        // Sixty characters are typed, but the counter reads 50/50, so the input stops at 50.
        assertEquals("50/50", ((TextView) a.findViewById(R.id.text_num)).getText().toString());
    }
}
