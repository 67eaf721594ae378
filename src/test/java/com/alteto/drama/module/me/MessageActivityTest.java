/*
 * Checks MessageActivity's notice list for a member signed in as "notices", using the LoginTest
 * helpers. The five notices come in two row types, and only one of them has a cover image. A tap
 * opens the player page with the notice's videoId, or nothing when jumpUrl is null. A failed
 * next-page request keeps the rows. Clear then empties the list and shows the empty view.
 */
package com.alteto.drama.module.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.adapter.MultipleItemQuickAdapter;
import com.alteto.drama.module.me.message.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.alteto.drama.base.LoginTest.signIn;
import static com.alteto.drama.base.LoginTest.staleToken;
import static com.alteto.drama.base.LoginTest.tap;
import static com.alteto.drama.base.LoginTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void noticesShowInTwoRowTypesOpenThePlayerPageAndClear() {
        signIn("notices");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 5);
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < 5; i++) types.append(rv.getAdapter().getItemViewType(i));
        // One view type per row: rows 0 and 4 are type 1, rows 1 to 3 are type 2, and only type 2
        // rows have a coverImg.
        assertEquals("12221", types.toString());
        assertNull(rv.getChildAt(0).findViewById(R.id.coverImg));
        assertNotNull(rv.getChildAt(1).findViewById(R.id.coverImg));
        // a notice with no jump target opens nothing
        ReflectionHelpers.setField(((MultipleItemQuickAdapter) rv.getAdapter()).getData().get(0).getMessage(), "jumpUrl", null);
        // The tap goes to the row's delete view; the first row's jumpUrl was set to null by
        // reflection, so no activity starts.
        tap(rv.getChildAt(0).findViewById(R.id.delete));
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(rv.getChildAt(1).findViewById(R.id.delete));
        // The second row's notice leads to the player with videoId 1007.
        assertEquals("1007", shadowOf(a).getNextStartedActivity().getStringExtra("videoId"));

        // the next page is asked for at the end; its failure keeps the list
        staleToken();
        // toEnd scrolls to the last row so the next page is asked for; with the stale token that
        // request fails with request_failed.
        toEnd(rv);
        TestSupport.await(() -> a.getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, rv.getAdapter().getItemCount());
        // Signing in again makes the clear request below succeed.
        signIn("notices");

        tap(a.findViewById(R.id.btn_clear));
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.vh_empty).getVisibility());
        // After clearing, the toast is curr_no_msg and the empty view is shown.
        assertEquals(a.getString(R.string.curr_no_msg), ShadowToast.getTextOfLatestToast());
    }
}
