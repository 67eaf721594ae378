/*
 * Robolectric tests of the home recommend screen hosted in MainActivity. setUp finds
 * RecommendMainFragment's view and waits for seven category rows, five banner pages and a filled
 * grid in every row. The tests click through to the player, the more list and search, and check
 * each row's grid layout. They also drive pull-to-refresh against a normal reply, an error-code
 * server, a destroyed view and no network. Refresh is started by calling the layout's private
 * listener, since no gesture is simulated.
 */
package com.alteto.drama.module.recommend;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.adapter.RecommendMainAdapter;
import com.alteto.drama.local.entity.CategoryTypeEntiry;
import com.alteto.drama.module.MainActivity;
import com.alteto.drama.module.more.MoreListActivity;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.module.search.SearchActivity;
import com.alteto.drama.network.api.ApiClient;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendMainFragmentTest {
    /**
     * Kept so a test can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private View home;
    private RecyclerView rows;
    private ViewPager banner;

    @Before
    public void setUp() {
        TestSupport.server();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        home = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendMainFragment).findFirst().get().getView();
        rows = home.findViewById(R.id.recycler_view);
        // The banner widget's first child is its pager; its second child is the tip text read in
        // the first test.
        banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.bga_banner)).getChildAt(0);
        // Tests index rows 0 to 6 and banner page 0, so they run only once all of these are
        // present and filled.
        TestSupport.await(() -> rows.getChildCount() == 7 && banner.getAdapter().getCount() == 5
                && IntStream.range(0, 7).allMatch(i -> grid(i).getChildCount() > 0));
    }

    /**
     * Each row holds its own nested list under the same id as the outer list; searching from the
     * row view finds the inner one.
     */
    private RecyclerView grid(int row) {
        return rows.getChildAt(row).findViewById(R.id.recycler_view);
    }

    /**
     * Consumes the next recorded launch, so successive calls check successive launches in order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertPlayer(String videoId) {
        Intent intent = next();
        assertEquals(YouTubePlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(videoId, intent.getStringExtra("videoId"));
    }

    @Test
    public void homeShowsBannerAndOpensPlayerMoreAndSearch() {
        TextView tip = (TextView) ((ViewGroup) home.findViewById(R.id.bga_banner)).getChildAt(1);
        assertEquals("極速追擊", tip.getText().toString());
        banner.getChildAt(0).performClick();
        assertPlayer("1007");
        // The second cell of row 3 opens video 1002.
        grid(3).getChildAt(1).performClick();
        assertPlayer("1002");
        // The row 3 more link carries tags and no types, while row 2 carries types and no tags, so
        // the two kinds of row fill different extras.
        rows.getChildAt(3).findViewById(R.id.tv_more).performClick();
        Intent more = next();
        assertEquals(MoreListActivity.class.getName(), more.getComponent().getClassName());
        assertNull(more.getStringExtra("types"));
        assertEquals("drama", more.getStringExtra("tags"));
        rows.getChildAt(2).findViewById(R.id.tv_more).performClick();
        more = next();
        assertEquals("youlike", more.getStringExtra("types"));
        assertNull(more.getStringExtra("tags"));
        home.findViewById(R.id.search_click).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Page size per category id, the grid each row gets and its "more" link, from each row's own request. */
    @Test
    public void rowsFollowTheirCategoryRules() {
        String[] first = {"極速追擊", "迷霧之城", "極速追擊", "Love in 台北", "極速追擊", "週末大冒險", "星之旅人"};
        // Values per row index 0 to 6: row 2 shows 9 items on 3 spans, each 1 wide, while row 3
        // shows 5 items on 2 spans with item 0 spanning 2, so it fills a whole line.
        int[] sizes = {4, 4, 9, 5, 4, 3, 3}, spans = {2, 2, 3, 2, 2, 2, 2}, firstSpan = {1, 1, 1, 2, 2, 2, 2};
        for (int i = 0; i < 7; i++) {
            RecyclerView grid = grid(i);
            GridLayoutManager lm = (GridLayoutManager) grid.getLayoutManager();
            assertEquals(sizes[i], grid.getAdapter().getItemCount());
            assertEquals(first[i], ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
            assertEquals(spans[i], lm.getSpanCount());
            assertEquals(firstSpan[i], lm.getSpanSizeLookup().getSpanSize(0));
            // Only rows 0 and 1 hide their more link, and as INVISIBLE, so it still takes its
            // space.
            assertEquals(i < 2 ? View.INVISIBLE : View.VISIBLE,
                    rows.getChildAt(i).findViewById(R.id.tv_more).getVisibility());
        }
    }

    /** A pull: the spinner shows and the layout calls its listener (no gesture animation runs here). */
    private SwipeRefreshLayout pull() throws Exception {
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh);
        // The listener is read by reflection because setRefreshing(true) alone does not notify it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        return refresh;
    }

    @Test
    public void refreshReloadsUntilTheLastRowReplies() throws Exception {
        // Row 6's current list is kept so later checks can compare object identity: a finished
        // refresh installs a new list for the last row.
        List<CategoryTypeEntiry> data = ((RecommendMainAdapter) rows.getAdapter()).getData();
        List<?> last = data.get(6).getVideoList();
        View oldPage = banner.getChildAt(0);
        SwipeRefreshLayout refresh = pull();
        assertTrue(refresh.isRefreshing());
        // The spinner must stay on until the refresh finishes, then stop.
        TestSupport.await(() -> !refresh.isRefreshing());
        assertNotSame(last, data.get(6).getVideoList());
        // A new view at page 0 shows the banner was rebuilt from the refreshed data.
        TestSupport.await(() -> banner.getChildCount() > 0 && banner.getChildAt(0) != oldPage);
    }

    @Test
    public void refreshStopsWhenTheRowsAnswerAnErrorCode() throws Exception {
        // Binds port 0 on loopback for a free port; every path answers HTTP 200 with an error code
        // in the body, so the failure comes from the code field, not the status.
        HttpServer error = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        error.createContext("/", exchange -> {
            byte[] body = "{\"code\":\"-1004\",\"msg\":\"bad request\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        error.start();
        try {
            System.setProperty("api.base.url", "http://127.0.0.1:" + error.getAddress().getPort() + "/");
            ApiClient.initRetrofit();
            SwipeRefreshLayout refresh = pull();
            // Even with error codes in every reply, the spinner must stop.
            TestSupport.await(() -> !refresh.isRefreshing());
        } finally {
            // Stopped in finally so the server shuts down even when the wait fails.
            error.stop(0);
        }
    }

    /** Replies that arrive after the view is gone are dropped. */
    @Test
    public void repliesAfterTheViewIsDestroyedAreDropped() throws Exception {
        List<CategoryTypeEntiry> data = ((RecommendMainAdapter) rows.getAdapter()).getData();
        List<?> last = data.get(6).getVideoList();
        // the requests run at once; their replies wait on the main looper
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            pull();
        } finally {
            RxJavaPlugins.reset();
        }
        // Destroying before the looper idles makes the queued replies arrive after the view is
        // gone; the unchanged list object shows they were dropped.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(last, data.get(6).getVideoList());
    }

    @Test
    public void refreshStopsAtOnceWhenOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app offline: the spinner must be off as soon as pull
        // returns, with no wait, the layout stays enabled and the data is untouched.
        shadowOf(cm).setActiveNetworkInfo(null);
        List<?> last = ((RecommendMainAdapter) rows.getAdapter()).getData().get(6).getVideoList();
        SwipeRefreshLayout refresh = pull();
        assertFalse(refresh.isRefreshing());
        assertTrue(refresh.isEnabled());
        assertSame(last, ((RecommendMainAdapter) rows.getAdapter()).getData().get(6).getVideoList());
    }
}
