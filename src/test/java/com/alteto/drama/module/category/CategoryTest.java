/*
 * Robolectric tests of the category tab, reached through MainActivity. setUp selects page 1 of the
 * main pager, finds the view of CategoryMainFragment and waits until the first inner page, kept in
 * all, shows its first 12 videos. The tests check the tabs and filter rows, the filter query sent
 * as rows are tapped, paging of the grid until a short page, and pull-to-refresh on a one-category
 * list, including a refresh that fails. server.requests holds the requests as strings, which the
 * tests search for query fragments.
 */
package com.alteto.drama.module.category;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.adapter.CategoryFragmentAdapter;
import com.alteto.drama.adapter.SimpleTabAdapter;
import com.alteto.drama.adapter.VideoListAdapter2;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.local.entity.CategoryTypeEntiry;
import com.alteto.drama.module.MainActivity;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.api.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private ApiServer server;
    private ViewPager pages;
    private View category, all;
    private RecyclerView grid;

    @Before
    public void setUp() {
        server = TestSupport.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        category = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryMainFragment).findFirst().get().getView();
        pages = category.findViewById(R.id.view_pager);
        // The inner page has no view until its fragment is created, so the grid is read only after
        // this wait.
        TestSupport.await(() -> page(0) != null);
        all = page(0);
        grid = all.findViewById(R.id.videomain_recycler_view);
        // 12 is one full page of results, matching size=12 in the query, so the grid starts with
        // exactly one page.
        TestSupport.await(() -> grid.getAdapter().getItemCount() == 12);
    }

    private View page(int i) {
        // Null until the fragment of that page has a view, which is why callers wait for it.
        return ((CategoryFragmentAdapter) pages.getAdapter()).getItem(i).getView();
    }

    private static List<String> titles(RecyclerView grid) {
        return ((VideoListAdapter2) grid.getAdapter()).getData().stream()
                .map(VideoListEntity::getTitle).collect(Collectors.toList());
    }

    /**
     * A view holder exists only for a position the RecyclerView has laid out, so the list is
     * scrolled first; the click then goes to the item view.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Taps one item of a filter row and waits until the grid titles equal expected, in order; with
     * no expected titles it waits for an empty grid.
     */
    private void select(int row, int position, String... expected) {
        tap(all.findViewById(row), position);
        TestSupport.await(() -> titles(grid).equals(Arrays.asList(expected)));
    }

    @Test
    public void categoryTabShowsTabsRowsAndGridsThroughMainActivity() {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) category.findViewById(R.id.tab_layout)).getChildAt(0);
        // Five category tabs, the last one labelled 動漫.
        assertEquals(5, tabs.getChildCount());
        assertEquals("動漫", ((TextView) tabs.getChildAt(4)).getText().toString());
        int[] rows = {R.id.tab_state_recycler_view, R.id.tab_country_recycler_view, R.id.tab_type_recycler_view};
        // Item counts of the state, country and type rows, in that order.
        int[] sizes = {2, 6, 6};
        for (int i = 0; i < 3; i++) {
            assertEquals(sizes[i], ((RecyclerView) all.findViewById(rows[i])).getAdapter().getItemCount());
        }
        // The year labels are built from the current year y: the all item, y, y-1, y-2, then y-3
        // with a prefix, then decades and an earlier bucket.
        int y = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = ((SimpleTabAdapter) ((RecyclerView) all.findViewById(R.id.tab_year_recycler_view))
                .getAdapter()).getData().stream().map(CategoryTypeEntiry::getTitle).collect(Collectors.toList());
        assertEquals(Arrays.asList("全部", "" + y, "" + (y - 1), "" + (y - 2), "西元" + (y - 3), "2000年代",
                "90年代", "80年代", "更早"), years);
        // The grid shows three videos per row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("極速追擊", titles(grid).get(0));
        // Tapping the second video starts YouTubePlayerActivity with that video's id in the
        // videoId extra.
        tap(grid, 1);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1001", player.getStringExtra("videoId"));

        // Tapping tab 1 moves the inner pager, and that page lists only the videos of its own
        // category.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pages.getCurrentItem());
        RecyclerView drama = page(1).findViewById(R.id.videomain_recycler_view);
        TestSupport.await(() -> titles(drama).equals(Arrays.asList(
                "Love in 台北", "首爾咖啡館", "東京LOVE物語", "迷霧之城", "舊案追蹤", "家有喜事")));
    }

    /** Each row's selection is kept and sent with the others (country, genre, year); no match shows the empty layout. */
    @Test
    public void rowSelectionsFilterFromPageZero() {
        // Item 1 of the state row changes the order but not the set: the same 12 titles come back,
        // and later queries carry sort=newest.
        select(R.id.tab_state_recycler_view, 1, "極速追擊", "迷霧之城", "星之旅人", "Love in 台北", "週末大冒險",
                "貓咪偵探社", "首爾咖啡館", "料理王者", "東京LOVE物語", "歌唱之夜", "最後的情書", "家有喜事");
        // Each further row narrows the result of the rows before it, because all kept selections
        // are sent together.
        select(R.id.tab_country_recycler_view, 1, "Love in 台北", "週末大冒險", "家有喜事");
        select(R.id.tab_type_recycler_view, 2, "週末大冒險", "家有喜事");
        select(R.id.tab_year_recycler_view, 5, "家有喜事");
        assertTrue(server.requests.stream().anyMatch(
                r -> r.contains("&sort=newest&filterTagIds=tw&filterTagIds=comedy&filterTagIds=2000&")));
        // While there are results, the empty layout stays INVISIBLE.
        assertEquals(View.INVISIBLE, all.findViewById(R.id.empty_layout).getVisibility());
        // Year item 6 together with the other selections matches nothing, so the wait is for an
        // empty grid and the empty layout becomes visible.
        select(R.id.tab_year_recycler_view, 6);
        assertEquals(View.VISIBLE, all.findViewById(R.id.empty_layout).getVisibility());
    }

    /** A full page asks for the next at the end; the short one after it ends paging; a new selection starts over. */
    @Test
    public void gridPagesUntilAShortPage() {
        // Clears the recorded requests, so the counts below cover only the paging.
        server.requests.clear();
        // Position 11 is the last item of the first page; reaching it loads the next page, and 16
        // titles means that page brought only 4.
        grid.scrollToPosition(11);
        TestSupport.await(() -> titles(grid).size() == 16);
        // 16 distinct titles show the new page was appended, not a repeat of the first one.
        assertEquals(16, titles(grid).stream().distinct().count());
        // Scrolling to the new end must not ask again: one request for page 1 and none for page 2,
        // because 4 items is fewer than size 12.
        grid.scrollToPosition(15);
        TestSupport.await(() -> grid.findViewHolderForAdapterPosition(15) != null);
        assertEquals(1, server.requests.stream().filter(r -> r.contains("page=1&size=12&sort=hottest&sign")).count());
        assertEquals(0, server.requests.stream().filter(r -> r.contains("page=2&size=12")).count());
        // The new selection replaces all 16 paged titles with the three filtered ones.
        select(R.id.tab_country_recycler_view, 1, "Love in 台北", "週末大冒險", "家有喜事");
    }

    @Test
    public void listPageShowsOneCategoryAndRefreshes() throws Exception {
        // Inner page 2 lists a single category, four videos here.
        pages.setCurrentItem(2);
        View movie = page(2);
        RecyclerView list = movie.findViewById(R.id.videomain_recycler_view);
        TestSupport.await(() -> titles(list).equals(Arrays.asList("極速追擊", "最後的情書", "午夜列車", "老街的夏天")));
        List<VideoListEntity> shown = ((VideoListAdapter2) list.getAdapter()).getData();
        SwipeRefreshLayout refresh = movie.findViewById(R.id.swipe_refresh);
        // The private mListener of SwipeRefreshLayout is read so the test can refresh the way a
        // pull does: spinner on, then onRefresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestSupport.await(() -> !refresh.isRefreshing());
        // A different list instance that still holds 4 titles shows the refresh replaced the data
        // instead of appending to it.
        assertNotSame(shown, ((VideoListAdapter2) list.getAdapter()).getData());
        assertEquals(4, titles(list).size());
        assertEquals(View.INVISIBLE, movie.findViewById(R.id.empty_layout).getVisibility());
        // Neither the first load nor the refresh asked for page 1 of this category, so the refresh
        // starts again from the first page.
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("page=1&size=12&sort=hottest&filterTagIds=movie")));

        // a refresh that fails stops the spinner too
        int closed;
        // Binding to port 0 and closing the socket gives a port that had just been free and now
        // has no listener, so requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // As in TestSupport, the property is set before initRetrofit so that the client uses the
        // new address.
        System.setProperty("api.base.url", "http://127.0.0.1:" + closed + "/");
        ApiClient.initRetrofit();
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Passes only if the error path also sets refreshing to false; otherwise await fails after
        // 30 seconds.
        TestSupport.await(() -> !refresh.isRefreshing());
    }
}
