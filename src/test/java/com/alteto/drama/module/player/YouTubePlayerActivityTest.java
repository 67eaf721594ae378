/*
 * Robolectric tests of YouTubePlayerActivity against the TestSupport server, reading the
 * RecordingPlayer held by the player view to see which video is cued and whether it plays. Each
 * test opens the activity through YouTubePlayerActivity.start with a video id and episode index,
 * then waits for the player. It then taps controls and checks both the screen and the server
 * state, read back directly through ApiClient. Favourites, comments and likes need a signed-in
 * user, set through LoginManager and BaseActivity.signIn.
 */
package com.alteto.drama.module.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.entity.CommentBody;
import com.alteto.drama.module.player.presenter.CommentPresenterImpl;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.UserManager;
import com.facebook.login.LoginManager;
import com.google.android.youtube.player.RecordingPlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerActivityTest {
    /**
     * Set by open; every helper below reads from it, so open must run first in each test.
     */
    private YouTubePlayerActivity a;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Launches through start so the intent carries the same extras the app sends, then waits for
     * the player because tests read player() right away.
     */
    private void open(String videoId, int episode) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        YouTubePlayerActivity.start(from, videoId, episode);
        Intent intent = shadowOf(from).getNextStartedActivity();
        a = Robolectric.buildActivity(YouTubePlayerActivity.class, intent).setup().get();
        TestSupport.await(() -> player() != null);
    }

    private RecordingPlayer player() {
        return ((YouTubePlayerView) a.findViewById(R.id.player_view)).getPlayer();
    }

    /**
     * Moves the clock one second forward before each click so successive taps in a test are a
     * second apart, then idles the main looper so work posted by the click has run.
     */
    private void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logging out first makes the wait pass only once this id's sign-in completes, which lets a
     * test switch between users.
     */
    private void login(String id) {
        UserManager.logout();
        LoginManager.getInstance().setAccount(new LoginManager.Account(id, "N" + id, id + "@x", "m", "a"));
        BaseActivity.signIn(a, null);
        TestSupport.await(UserManager::isLoggedIn);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the comment list at 1000 by 3000 so a view holder exists for the asked
     * position; without layout the lookup finds nothing bound.
     */
    private View row(int position) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Subscribes a TestSubscriber and blocks until its first value arrives, so tests can read
     * server state without going through the UI.
     */
    private static <T> T answer(Flowable<T> f) {
        TestSubscriber<T> t = f.test();
        TestSupport.await(() -> t.valueCount() == 1);
        return t.values().get(0);
    }

    /**
     * Fetches page 0 with size 100, enough to compare the whole server list with what the adapter
     * shows.
     */
    private static List<CircleItem> comments(String videoId) {
        return answer(ApiClient.getCommentList(videoId, 0, 100).toFlowable(BackpressureStrategy.BUFFER)).getData();
    }

    private static String content(View row) {
        ViewGroup expand = row.findViewById(R.id.contentInfo);
        return ((TextView) expand.getChildAt(0)).getText().toString();
    }

    @Test
    public void startCuesChosenEpisodeWithDetailAndComments() {
        // Episode index 2 is passed; the player must be cued on that episode's id but not playing.
        open("1002", 2);
        // The comment count label gains its prefix once comments have loaded, so the detail checks
        // run after both loads.
        TestSupport.await(() -> text(R.id.tv_comment_count).startsWith(a.getString(R.string.comment)));
        assertEquals("首爾咖啡館", text(R.id.title));
        assertEquals("韓劇·家庭·全12集·87400次播放", text(R.id.tags));
        assertEquals("全12集", text(R.id.btn_open_episode));
        assertEquals("yt1002e03zz", player().getVideoId());
        assertFalse(player().isPlaying());
    }

    @Test
    public void episodeTapLoadsThatEpisodeAndClosesPanel() {
        open("1001", 0);
        tap(a.findViewById(R.id.btn_open_episode));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_episode).getVisibility());
        RecyclerView eps = a.findViewById(R.id.recycler_view_episode);
        // Lays out the episode list so position 4 has a view holder; clicking it must load and
        // play that episode and hide the panel.
        eps.measure(0, 0);
        eps.layout(0, 0, 1000, 1000);
        eps.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("yt1001e05zz", player().getVideoId());
        assertTrue(player().isPlaying());
        assertEquals(View.GONE, a.findViewById(R.id.layout_episode).getVisibility());
    }

    @Test
    public void favouriteAsksLoginThenTogglesOnServer() {
        open("1003", 0);
        View fav = a.findViewById(R.id.btn_favorite);
        // The first tap comes with no user: a login toast appears and the button stays unselected.
        tap(fav);
        assertEquals(a.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertFalse(fav.isSelected());
        // With an account set but no explicit sign-in, the next tap is expected to log in and add
        // the favourite, checked on the button and on the server through detail and the favourite
        // list.
        LoginManager.getInstance().setAccount(new LoginManager.Account("t4fav", "F", "f@x", "m", "a"));
        tap(fav);
        TestSupport.await(fav::isSelected);
        assertTrue(UserManager.isLoggedIn());
        assertEquals(1, answer(ApiClient.getVideoDetail("1003")).getData().getIsFavorite());
        assertEquals(1, answer(ApiClient.getFavoriteList(0, 50)).getData().size());
        // A third tap removes the favourite; detail and list must both show it gone.
        tap(fav);
        TestSupport.await(() -> !fav.isSelected());
        assertEquals(0, answer(ApiClient.getVideoDetail("1003")).getData().getIsFavorite());
        assertTrue(answer(ApiClient.getFavoriteList(0, 50)).getData().isEmpty());
    }

    @Test
    public void commentIsPostedAsBase64AndShown() {
        open("1004", 0);
        login("t4post");
        tap(a.findViewById(R.id.body_edit));
        assertEquals(View.VISIBLE, a.findViewById(R.id.edittextbody).getVisibility());
        ((EditText) a.findViewById(R.id.editext)).setText("Great show, episode 3!");
        tap(a.findViewById(R.id.item_send));
        TestSupport.await(() -> a.findViewById(R.id.edittextbody).getVisibility() == View.GONE);
        // Both the server list and row 0 must hold the plain text, with the newest comment first.
        assertEquals("Great show, episode 3!", comments("1004").get(0).getComment());
        assertEquals("Great show, episode 3!", content(row(0)));
    }

    /** A refresh after the first load starts again at page 0 and replaces the list. */
    @Test
    public void refreshAfterTheFirstLoadShowsEachCommentOnce() {
        open("1006", 0);
        // The presenter is private, so it is read by reflection; page reaching 1 marks the first
        // comment page as loaded.
        CommentPresenterImpl presenter = ReflectionHelpers.getField(a, "presenter");
        TestSupport.await(() -> presenter.page == 1);
        login("t4refresh");
        CommentBody body = new CommentBody();
        body.setCommentType("1");
        body.setVideoId("1006");
        // Posted straight through ApiClient with Base64 text, outside the UI, so only the refresh
        // below can bring it into the list.
        body.setComment(Base64.encodeToString("one more".getBytes(), Base64.DEFAULT));
        answer(ApiClient.postComment(body).toFlowable(BackpressureStrategy.BUFFER));
        // refreshComments(true) must restart at page 0 and replace the list: page back at 1 and
        // the adapter size equal to the server count show nothing was appended twice.
        presenter.refreshComments(true);
        TestSupport.await(() -> presenter.page == 1);
        assertEquals(comments("1006").size(), presenter.adapter.getData().size());
        assertEquals("one more", content(row(0)));
    }

    @Test
    public void likeShowsServerCountFromReply() {
        open("1005", 0);
        login("t4likeA");
        tap(a.findViewById(R.id.body_edit));
        ((EditText) a.findViewById(R.id.editext)).setText("like me");
        tap(a.findViewById(R.id.item_send));
        TestSupport.await(() -> a.findViewById(R.id.edittextbody).getVisibility() == View.GONE);
        // A new comment starts with a count of 0.
        assertEquals("0", ((TextView) row(0).findViewById(R.id.loveCount)).getText().toString());
        login("t4likeB");
        // A second user likes it through the API, so the server count is 1 while the row still
        // shows 0.
        answer(ApiClient.addLike("1005", comments("1005").get(0).getCommentId()).toFlowable(BackpressureStrategy.BUFFER));
        login("t4likeA");
        // The shown count must come from the server reply, 2, not from adding one to the stale 0
        // on screen.
        tap(row(0).findViewById(R.id.loveLayout));
        TestSupport.await(() -> "2".equals(((TextView) row(0).findViewById(R.id.loveCount)).getText().toString()));
        assertTrue(row(0).findViewById(R.id.loveView).isSelected());
    }
}
