/*
 * Robolectric tests that drive MoreListActivity against the TestSupport API server. Each test
 * launches the activity through its static start helper and waits for the grid adapter to fill. It
 * then checks the grid and title, the player launch, which page requests the scroll sends, and the
 * toast shown on a failed load.
 */
package com.alteto.drama.module.more;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.adapter.VideoListAdapter2;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.api.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreListActivityTest {
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Calls MoreListActivity.start from a plain host activity, then builds the activity from the
     * intent that call recorded on the application shadow, so the activity reads exactly the
     * extras start wrote.
     */
    private MoreListActivity start(String types, String tags) {
        MoreListActivity.start(Robolectric.setupActivity(Activity.class), types, tags);
        return Robolectric.buildActivity(MoreListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads titles from the adapter's data rather than bound views, so items not yet laid out
     * still count.
     */
    private static List<String> titles(RecyclerView grid) {
        return ((VideoListAdapter2) grid.getAdapter()).getData().stream()
                .map(VideoListEntity::getTitle).collect(Collectors.toList());
    }

    @Test
    public void startShowsTheTagsGridAndOpensThePlayer() {
        MoreListActivity activity = start(null, "anime");
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        TestSupport.await(() -> titles(grid).equals(Arrays.asList("星之旅人", "貓咪偵探社", "Dragon少年")));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("更多", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // Position 2 is the third title; its click must start the player with that item's id.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1016", player.getStringExtra("videoId"));
    }

    /** A full page asks for the next one at the end; the short page after it ends paging. */
    @Test
    public void pagingEndsOnAShortPage() {
        RecyclerView grid = start(null, null).findViewById(R.id.rv_list);
        TestSupport.await(() -> titles(grid).size() == 12);
        // Clearing the log here leaves only the requests sent by scrolling, so the final check
        // sees just the next-page request.
        server.requests.clear();
        // Reaching the last of the first 12 items asks for page 1; growing to 16 distinct titles
        // means a short page of 4 was appended, with no repeats.
        grid.scrollToPosition(11);
        TestSupport.await(() -> titles(grid).size() == 16);
        assertEquals(16, titles(grid).stream().distinct().count());
        grid.scrollToPosition(15);
        // Reaching position 15 on the short page must not ask again: the check below expects
        // exactly one video/list request, for page 1 with size 12.
        TestSupport.await(() -> grid.findViewHolderForAdapterPosition(15) != null);
        assertEquals(Arrays.asList(true), server.requests.stream().filter(r -> r.startsWith("video/list"))
                .map(r -> r.contains("&page=1&size=12&")).collect(Collectors.toList()));
    }

    @Test
    public void failureShowsTheDataErrorToast() {
        // initRetrofit runs after the property changes so the client takes the new base URL;
        // requests to this loopback port are expected to fail and show the data error toast.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        ApiClient.initRetrofit();
        start("youlike", null);
        TestSupport.await(() -> "資料載入失敗".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.server();
    }
}
