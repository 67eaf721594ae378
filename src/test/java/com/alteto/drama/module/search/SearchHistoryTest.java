/*
 * Robolectric tests of search history and of the hot-search and ranking lists on MainActivity and
 * SearchActivity. History is checked in three places: adapter data, the in-memory SearchCache and
 * the SearchHistoryEntity table in App's DAO session. Restore is checked by clearing the cache and
 * rebuilding the activity. A deletion in one activity's history list must show in the other's.
 * Entries come from searches and from SearchPostEvent posts on the default EventBus. The hot and
 * ranking lists come from the server and open search or the player when tapped.
 */
package com.alteto.drama.module.search;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.App;
import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.base.LoginTest;
import com.alteto.drama.entity.SearchHistoryEntity;
import com.alteto.drama.event.SearchPostEvent;
import com.alteto.drama.module.MainActivity;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.search.SearchCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static com.alteto.drama.base.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Reads adapter data rather than views, so rows not laid out still count; items are cast to
     * SearchHistoryEntity.
     */
    static List<String> texts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object h : ((BaseRecyclerAdapter<?>) rv.getAdapter()).getData()) {
            out.add(((SearchHistoryEntity) h).getText());
        }
        return out;
    }

    /**
     * Counts database rows, independent of what either screen shows.
     */
    static long stored() {
        return App.getDaoSession().getSearchHistoryEntityDao().count();
    }

    @Test
    public void searchedKeywordsAreKeptAcrossARestartAndEditedFromBothFragments() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView hot = main.get().findViewById(R.id.rv_hot);
        TestSupport.await(() -> hot.getChildCount() == 10);
        // The first hot item starts SearchActivity with its title; building the activity from that
        // intent searches it, which makes it the oldest of the three entries.
        tap(hot.getChildAt(0));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("極速追擊", intent.getStringExtra("search_title"));
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        for (String k : new String[]{"love", "之"}) {
            LoginTest.unthrottle();
            SearchActivityTest.search(search.get(), k);
        }
        RecyclerView history = main.get().findViewById(R.id.rv_history);
        // Newest first.
        assertEquals("[之, love, 極速追擊]", texts(history).toString());
        search.destroy();
        main.destroy();

        // With the cache emptied, the rebuilt activity's list can only come from the database.
        SearchCache.getHistories().clear();
        SearchCache.getHistoryTexts().clear();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView restored = main.get().findViewById(R.id.rv_history);
        assertEquals("[之, love, 極速追擊]", texts(restored).toString());
        tap(restored.getChildAt(2));
        assertEquals("極速追擊", shadowOf(main.get()).getNextStartedActivity().getStringExtra("search_title"));

        // SearchCommonFragment2 in a new SearchActivity deletes one and clears all through SearchPostEvent
        search = Robolectric.buildActivity(SearchActivity.class).setup();
        RecyclerView history2 = search.get().findViewById(R.id.rv_history);
        // Deleting row 1 in the new SearchActivity's list must update MainActivity's list and the
        // table.
        tap(history2.getChildAt(1).findViewById(R.id.btn_close));
        assertEquals("[之, 極速追擊]", texts(restored).toString());
        assertEquals(2, stored());
        tap(restored.getChildAt(0).findViewById(R.id.btn_close));
        assertEquals("[極速追擊]", texts(restored).toString());
        assertEquals(1, stored());
        // Clear all empties the list and hides the history section; the row count is awaited
        // because the deletion can finish later.
        tap(search.get().findViewById(R.id.tv_history_delete));
        assertEquals(0, texts(restored).size());
        assertEquals(View.GONE, main.get().findViewById(R.id.rl_history).getVisibility());
        TestSupport.await(() -> stored() == 0);
    }

    @Test
    public void historyKeepsTheSixNewestWithoutRepeats() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A repeated keyword keeps its place rather than moving up: k3 stays behind k4 and k7
        // stays first, so of the seven distinct words only k1, the oldest, is dropped.
        for (String k : new String[]{"k1", "k2", "k3", "k4", "k5", "k6", "k7", "k3", "k7"}) {
            EventBus.getDefault().post(new SearchPostEvent(k, 0));
        }
        List<String> expected = List.of("k7", "k6", "k5", "k4", "k3", "k2");
        assertEquals(expected, texts(main.findViewById(R.id.rv_history)));
        assertEquals(expected, SearchCache.getHistoryTexts());
        List<String> rows = new ArrayList<>();
        // Inserting each row at 0 reverses loadAll's order, so the table must hold the entries
        // oldest first.
        for (SearchHistoryEntity e : App.getDaoSession().getSearchHistoryEntityDao().loadAll()) rows.add(0, e.getText());
        assertEquals(expected, rows);
    }

    @Test
    public void hotSearchesAndRankingComeFromTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.rv_hot);
        View ranking = main.findViewById(R.id.search_categories_container);
        RecyclerView rest = ranking.findViewById(R.id.recyclerView);
        // Ten hot items, plus a ranking of three top slots and seven further rows numbered from 4.
        TestSupport.await(() -> hot.getChildCount() == 10 && rest.getChildCount() == 7);
        assertEquals("1", ((TextView) hot.getChildAt(0).findViewById(R.id.rank)).getText().toString());
        assertEquals("極速追擊", ((TextView) hot.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("極速追擊", ((TextView) ranking.findViewById(R.id.textView1)).getText().toString());
        assertEquals("Love in 台北", ((TextView) ranking.findViewById(R.id.textView2)).getText().toString());
        assertEquals("星之旅人", ((TextView) ranking.findViewById(R.id.textView3)).getText().toString());
        assertEquals("4", ((TextView) rest.getChildAt(0).findViewById(R.id.rank)).getText().toString());
        assertEquals("首爾咖啡館", ((TextView) rest.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The third top slot opens video 1014, and the first further row opens 1002.
        tap(ranking.findViewById(R.id.rl_item3));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1014", play.getStringExtra("videoId"));
        tap(rest.getChildAt(0));
        assertEquals("1002", shadowOf(main).getNextStartedActivity().getStringExtra("videoId"));
    }

    @Test
    public void aRankingAnswerAfterItsViewIsGoneIsDropped() {
        SearchActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();
        MSearchCategoryListFragment ranking = new MSearchCategoryListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        // The fragment is added and removed at once, before the reply below is handled; rl_item1
        // still being INVISIBLE shows no reply filled the removed view.
        host.getSupportFragmentManager().beginTransaction().remove(ranking).commitNow();
        LoginTest.call(ApiClient.getVideoDetail("1014"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, ranking.rl_item1.getVisibility());
    }
}
