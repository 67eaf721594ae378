/*
 * Robolectric tests of SearchActivity against the TestSupport server. They cover search from the
 * text box, title highlighting taken from strong tags, favourite toggling and logout for a member
 * the server rejects, and opening the player from a result or an episode cell.
 * CountingSearchActivity replaces loadMore with a counter to test when scrolling asks for more.
 * The server's request log shows how often a page was requested. The last test calls the adapter's
 * highlight helpers directly.
 */
package com.alteto.drama.module.search;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.adapter.SearchResultAdapter;
import com.alteto.drama.base.LoginTest;
import com.alteto.drama.entity.SearchItems;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.PersonalPrefs;
import com.alteto.drama.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.ApiServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * Package-visible so SearchHistoryTest reuses it; idling the main looper lets the click's
     * posted work run before returning.
     */
    static void search(SearchActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.et_searchView)).setText(keyword);
        a.findViewById(R.id.btn_searchView).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchShowsHighlightedResultsTogglesFavouriteAndOpensPlayer() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // An empty keyword only shows the prompt toast.
        search(a, "");
        assertEquals(a.getString(R.string.search_state_title), ShadowToast.getTextOfLatestToast());
        search(a, "之");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 3);
        Spanned title = (Spanned) ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals("星之旅人", title.toString());
        // The span from 1 to 2 covers just the matched keyword, one character at index 1 of the
        // title.
        assertEquals(1, title.getSpanStart(spans[0]));
        assertEquals(2, title.getSpanEnd(spans[0]));

        // a member the server does not know: -1006 logs out and shows the toast
        PersonalPrefs.getInstance().putString("token", "stale").putString("memberId", "m0");
        rv.getChildAt(0).findViewById(R.id.btn_like).performClick();
        TestSupport.await(() -> !UserManager.isLoggedIn());
        assertEquals(a.getString(R.string.request_error_default), ShadowToast.getTextOfLatestToast());
        // After a real sign-in, two taps select and then clear the like button; each change is
        // awaited because it follows the server reply.
        LoginTest.signIn("search-fav");
        rv.getChildAt(0).findViewById(R.id.btn_like).performClick();
        TestSupport.await(() -> rv.getChildAt(0).findViewById(R.id.btn_like).isSelected());
        rv.getChildAt(0).findViewById(R.id.btn_like).performClick();
        TestSupport.await(() -> !rv.getChildAt(0).findViewById(R.id.btn_like).isSelected());

        rv.getChildAt(0).findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(YouTubePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1014", play.getStringExtra("videoId"));
        ((RecyclerView) rv.getChildAt(1).findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        play = shadowOf(a).getNextStartedActivity();
        assertEquals("1003", play.getStringExtra("videoId"));
        assertEquals(1, play.getIntExtra("episodeIndex", -1));
        // 1003 has 8 episodes: the collapsed grid ends on "8", and that cell opens the last one
        RecyclerView grid = rv.getChildAt(1).findViewById(R.id.recycler_view);
        assertEquals("8", ((TextView) grid.getChildAt(5).findViewById(R.id.episode_text)).getText().toString());
        grid.getChildAt(5).performClick();
        // The cell labelled 8 opens index 7, that is 8 minus 1.
        assertEquals(7, shadowOf(a).getNextStartedActivity().getIntExtra("episodeIndex", -1));

        // a second keyword starts again at its first page
        search(a, "love");
        // A count of 2, not the earlier 3 plus more, shows the old results were replaced.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
    }

    /**
     * loadMore only counts calls here, so a test sees whether the scroll logic asked for a page
     * without any request being sent.
     */
    public static class CountingSearchActivity extends SearchActivity {
        int loads;

        @Override
        protected void loadMore() {
            loads++;
        }
    }

    /** Ten rows made of the three results: a full page. */
    static void fillTen(SearchResultAdapter adapter) {
        List<SearchItems> ten = new ArrayList<>();
        // i % 3 cycles through 0, 1, 2, so ten rows reuse the three results; the looper idle lets
        // the list lay out the new data.
        for (int i = 0; i < 10; i++) ten.add(adapter.getData().get(i % 3));
        adapter.setData(ten);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scrollingToTheEndLoadsMoreOnlyAfterFullPages() {
        CountingSearchActivity a = Robolectric.buildActivity(CountingSearchActivity.class).setup().get();
        search(a, "之");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        SearchResultAdapter adapter = (SearchResultAdapter) rv.getAdapter();
        TestSupport.await(() -> adapter.getItemCount() == 3);
        LoginTest.toEnd(rv);
        // Three rows, fewer than a page of ten, never ask for more.
        assertEquals(0, a.loads);
        fillTen(adapter);
        LoginTest.toEnd(rv);
        // After a full page of ten, reaching the end asks exactly once.
        assertEquals(1, a.loads);
    }

    @Test
    public void aPageIsAskedForOnceWhileItLoadsAndAnAnswerWithoutDataOnlyToasts() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(a, "之");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        SearchResultAdapter adapter = (SearchResultAdapter) rv.getAdapter();
        TestSupport.await(() -> adapter.getItemCount() == 3);
        fillTen(adapter);
        // two stops at the end before the page's answer is handled
        rv.scrollBy(0, 100000);
        for (int i = 0; i < 2; i++) {
            // dispatchOnScrollStateChanged is private, so the idle state is sent by reflection,
            // twice, while page 1 is still pending.
            ReflectionHelpers.callInstanceMethod(rv, "dispatchOnScrollStateChanged", ClassParameter.from(int.class, 0));
        }
        TestSupport.await(() -> pageOneAsked() > 0);
        LoginTest.call(ApiClient.search("之", 0, 1));
        ShadowLooper.idleMainLooper();
        // Only one page 1 request may exist despite the two end-of-list checks.
        assertEquals(1, pageOneAsked());

        // an error code comes without data
        ReflectionHelpers.setField(a, "pageIndex", -1);
        a.refreshResults();
        TestSupport.await(() -> a.getString(R.string.request_error_default).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, adapter.getItemCount());
    }

    private long pageOneAsked() {
        // Counts search requests for page 1 in the server's log.
        return server.requests.stream().filter(r -> r.startsWith("video/search") && r.contains("&page=1&")).count();
    }

    @Test
    public void toHighlightedColoursEachStrongPair() {
        SearchResultAdapter adapter = new SearchResultAdapter(RuntimeEnvironment.getApplication());
        String raw = "a<strong>bc</strong>d<strong>e</strong>";
        // Indexes are positions in the tag-free text: the second opening tag sits at raw index 21,
        // less the 8 + 9 characters of earlier tags, giving 4; the closing tags give 11 − 8 = 3
        // and 30 − 25 = 5.
        assertEquals("[1, 4]", adapter.findAllIndexes(raw, "<strong>").toString());
        assertEquals("[3, 5]", adapter.findAllIndexes(raw, "</strong>").toString());
        Spanned s = adapter.toHighlighted(raw);
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals("abcde", s.toString());
        assertEquals(2, spans.length);
        assertEquals("bc", s.subSequence(s.getSpanStart(spans[0]), s.getSpanEnd(spans[0])).toString());
        assertEquals("e", s.subSequence(s.getSpanStart(spans[1]), s.getSpanEnd(spans[1])).toString());
        // unpaired tags are dropped without colour
        Spanned unpaired = adapter.toHighlighted("x<strong>y");
        assertEquals("xy", unpaired.toString());
        assertEquals(0, unpaired.getSpans(0, 2, ForegroundColorSpan.class).length);
    }
}
