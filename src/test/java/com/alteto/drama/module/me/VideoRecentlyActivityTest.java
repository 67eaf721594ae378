/*
 * Tests VideoRecentlyActivity, the signed-in member's watch history. Each ApiClient.getVideoDetail
 * call adds that video to the member's history on the server. ids reads the adapter's video ids
 * and serverHistory reads the server's, newest first, so the two can be compared after each step.
 * The tests cover paging, delete, opening the player, a failed delete, clear and the back action.
 * They also check that only one delete runs at a time, that clear sends nothing without rows, and
 * that later rows load once after a delete while taps on a removed row are ignored.
 */
package com.alteto.drama.module.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.entity.History;
import com.alteto.drama.network.api.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static com.alteto.drama.base.LoginTest.call;
import static com.alteto.drama.base.LoginTest.signIn;
import static com.alteto.drama.base.LoginTest.staleToken;
import static com.alteto.drama.base.LoginTest.tap;
import static com.alteto.drama.base.LoginTest.toEnd;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoRecentlyActivityTest {
    /**
     * Created in setUp so the tab switch posted by btn_nav_clear is recorded.
     */
    private TabSpy tabs;

    @Before
    public void setUp() {
        TestSupport.server();
        tabs = new TabSpy();
    }

    static List<String> ids(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // The adapter data is read untyped and each item is cast to History.
        for (Object h : ((BaseRecyclerAdapter<?>) rv.getAdapter()).getData()) out.add(((History) h).getVideoId());
        return out;
    }

    /** The member's history on the server, newest first. */
    static List<String> serverHistory() {
        List<String> out = new ArrayList<>();
        call(ApiClient.getHistoryList(0, 50).doOnNext(r -> { for (History h : r.getData()) out.add(h.getVideoId()); }));
        return out;
    }

    @Test
    public void historyPagesDeletesOpensThePlayerAndClears() {
        signIn("recent-main");
        // Viewing videos 1001 to 1011 gives eleven history entries: 10 on the first page and 1 on
        // the next.
        for (int i = 1; i <= 11; i++) call(ApiClient.getVideoDetail(String.valueOf(1000 + i)));
        VideoRecentlyActivity a = Robolectric.buildActivity(VideoRecentlyActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("週末大冒險", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());
        int[] inserted = new int[2];
        // The observer keeps the last inserted range; {10, 1} shows the next page was added as one
        // row at position 10, not by redrawing the list.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        toEnd(rv);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 11);
        assertArrayEquals(new int[] {10, 1}, inserted); // the next page is added as inserted rows
        toEnd(rv);
        assertEquals("Love in 台北", ((TextView) rv.getChildAt(rv.getChildCount() - 1).findViewById(R.id.title)).getText().toString());
        rv.scrollToPosition(0);
        ShadowLooper.idleMainLooper();

        tap(rv.getChildAt(0).findViewById(R.id.btn_delete));
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);
        // The newest entry, 1011, was deleted, so 1010 is now first both in the list and on the
        // server.
        assertEquals("1010", ids(rv).get(0));
        assertEquals(ids(rv), serverHistory());

        tap(rv.getChildAt(0));
        assertEquals("1010", shadowOf(a).getNextStartedActivity().getStringExtra("videoId"));

        // a failed request keeps the list
        staleToken();
        tap(rv.getChildAt(0).findViewById(R.id.btn_delete));
        // The delete fails with the stale token: request_error_default is shown and all 10 rows
        // stay.
        TestSupport.await(() -> a.getString(R.string.request_error_default).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, rv.getAdapter().getItemCount());
        signIn("recent-main");

        tap(a.findViewById(R.id.btn_clear));
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(a.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        assertTrue(serverHistory().isEmpty());

        // btn_nav_clear finishes the screen and asks for tab 0.
        tap(a.findViewById(R.id.btn_nav_clear));
        assertTrue(a.isFinishing());
        assertEquals(Integer.valueOf(0), tabs.tab);
    }

    @Test
    public void oneDeleteAtATimeAndClearOnlyWithRows() {
        signIn("recent-gate");
        call(ApiClient.getVideoDetail("1001"));
        call(ApiClient.getVideoDetail("1002"));
        VideoRecentlyActivity a = Robolectric.buildActivity(VideoRecentlyActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rv.getChildCount() == 2);
        tap(rv.getChildAt(0).findViewById(R.id.btn_delete));
        // The second delete is tapped before the first finishes and is ignored: one row is left
        // and only 1001 stays on the server.
        tap(rv.getChildAt(1).findViewById(R.id.btn_delete));
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(List.of("1001"), serverHistory());

        // with no rows, clear sends nothing: a request with a stale token would show the toast
        signIn("recent-empty");
        VideoRecentlyActivity empty = Robolectric.buildActivity(VideoRecentlyActivity.class).setup().get();
        TestSupport.await(() -> empty.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        staleToken();
        tap(empty.findViewById(R.id.btn_clear));
        // A later request is run to its end, so a toast would be there if clear had sent one with
        // the stale token.
        call(ApiClient.getVideoDetail("1001"));
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void afterADeleteLaterRowsLoadOnceAndTapsOnARemovedRowAreIgnored() throws Exception {
        signIn("recent-shift");
        for (int i = 1; i <= 12; i++) call(ApiClient.getVideoDetail(String.valueOf(1000 + i)));
        VideoRecentlyActivity a = Robolectric.buildActivity(VideoRecentlyActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);
        tap(rv.getChildAt(0).findViewById(R.id.btn_delete));
        // Twelve entries, one deleted: the list drops to 9 and the server keeps 11, so two pages
        // remain to load.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 9);

        // one fling to the bottom reports settling, then idle, before the reply comes
        rv.scrollBy(0, 100000);
        // dispatchOnScrollStateChanged is not public, so reflection reports SETTLING and then IDLE
        // at once, before the page reply comes back.
        Method state = RecyclerView.class.getDeclaredMethod("dispatchOnScrollStateChanged", int.class);
        state.setAccessible(true);
        state.invoke(rv, RecyclerView.SCROLL_STATE_SETTLING);
        state.invoke(rv, RecyclerView.SCROLL_STATE_IDLE);
        TestSupport.await(() -> rv.getAdapter().getItemCount() >= 10);
        toEnd(rv);
        TestSupport.await(() -> rv.getAdapter().getItemCount() >= 11);
        // The list equals the server's history, so the two scroll states loaded the page only once
        // and no row appears twice.
        assertEquals(serverHistory(), ids(rv));

        // the last row is deleted; taps on it while it fades out change nothing
        toEnd(rv);
        // Adapter position 10 is the eleventh and last row.
        View last = rv.findViewHolderForAdapterPosition(10).itemView;
        tap(last.findViewById(R.id.btn_delete));
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);
        // These taps reach the view of the row already removed; no activity starts and the server
        // still matches the list.
        tap(last.findViewById(R.id.btn_delete));
        tap(last);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(serverHistory(), ids(rv));
    }
}
