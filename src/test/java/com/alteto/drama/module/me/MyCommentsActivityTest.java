/*
 * Exercises MyCommentsActivity, which pages the signed-in member's own comments ten at a time.
 * serverComments reads the ids on the server, signInWithComments posts comments for a new member,
 * and rows reads the adapter's data. The first test covers a failed page that is asked for again,
 * opening the player, deleting one comment and clearing all, each checked on the server, and the
 * back action. The other tests check that clear sends nothing with no rows, and that after a
 * delete the next page neither skips nor repeats a comment while a refresh asks for page 0.
 */
package com.alteto.drama.module.me;

import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.entity.CommentBody;
import com.alteto.drama.entity.MeCommnetItem;
import com.alteto.drama.module.me.mycomment.MyCommentsActivity;
import com.alteto.drama.network.api.ApiClient;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import server.ApiServer;

import static com.alteto.drama.base.LoginTest.call;
import static com.alteto.drama.base.LoginTest.signIn;
import static com.alteto.drama.base.LoginTest.staleToken;
import static com.alteto.drama.base.LoginTest.tap;
import static com.alteto.drama.base.LoginTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCommentsActivityTest {
    /**
     * Created in setUp, so it is registered on EventBus before any screen posts a tab switch.
     */
    private TabSpy tabs;
    /**
     * Kept so a test can read and clear the server's request log.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        tabs = new TabSpy();
    }

    /** The member's comment ids on the server. */
    static List<String> serverComments() {
        List<String> out = new ArrayList<>();
        // A page size of 50 holds every comment any test here posts (at most 12), so one request
        // lists them all.
        call(ApiClient.getMyComments(0, 50).doOnNext(r -> { for (MeCommnetItem c : r.getData()) out.add(c.getCommentId()); }));
        return out;
    }

    /** A new member who has commented on videos 1001 to 1000 + count. */
    static void signInWithComments(String id, int count) {
        signIn(id);
        for (int i = 1; i <= count; i++) {
            CommentBody body = new CommentBody();
            body.setCommentType("1");
            body.setVideoId(String.valueOf(1000 + i));
            // Comment type "1" is used for each, and the text is "c1", "c2" and so on, Base64
            // encoded; count 3 comments on videos 1001, 1002 and 1003.
            body.setComment(Base64.encodeToString(("c" + i).getBytes(), Base64.NO_WRAP));
            call(ApiClient.postComment(body));
        }
    }

    @SuppressWarnings("unchecked")
    static List<MeCommnetItem> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<MeCommnetItem, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void ownCommentsPageDeleteOpenThePlayerAndClear() {
        signInWithComments("mine", 11);
        MyCommentsActivity a = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Eleven comments were posted, so the first page shows 10 and one is left for the next
        // page.
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);

        // a failed next page keeps the list and is asked for again
        staleToken();
        toEnd(rv);
        TestSupport.await(() -> a.getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, rv.getAdapter().getItemCount());
        signIn("mine");
        // After signing in again, rebinding and idling let the list reach its end once more; 11
        // rows show that the failed page was asked for again.
        rv.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 11);

        rv.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // The first item is read before the taps, because the delete below removes it from the
        // adapter.
        MeCommnetItem first = rows(rv).get(0);
        tap(rv.getChildAt(0));
        assertEquals(first.getVideoId(), shadowOf(a).getNextStartedActivity().getStringExtra("videoId"));
        tap(rv.getChildAt(0).findViewById(R.id.btn_delete));
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);
        assertFalse(serverComments().contains(first.getCommentId()));
        // One of the eleven was deleted, and the server now lists ten without it.
        assertEquals(10, serverComments().size());

        tap(a.findViewById(R.id.btn_clear));
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.vh_empty).getVisibility());
        assertTrue(serverComments().isEmpty());

        // tv_action finishes the screen and asks for tab 0, which TabSpy records.
        tap(a.findViewById(R.id.tv_action));
        assertTrue(a.isFinishing());
        assertEquals(Integer.valueOf(0), tabs.tab);
    }

    @Test
    public void clearSendsNothingWithoutRows() {
        signIn("mine-none");
        MyCommentsActivity a = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        TestSupport.await(() -> a.findViewById(R.id.vh_empty).getVisibility() == View.VISIBLE);
        // a request with a stale token would show the request-failed toast
        staleToken();
        tap(a.findViewById(R.id.btn_clear));
        // A later request is run to its end, so a toast would be there if clear had sent one with
        // the stale token.
        call(ApiClient.getVideoDetail("1001"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void afterADeleteTheNextPageSkipsNoCommentAndARefreshAsksForTheFirstPage() {
        signInWithComments("mine-shift", 12);
        MyCommentsActivity a = Robolectric.buildActivity(MyCommentsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        TestSupport.await(() -> rv.getAdapter().getItemCount() == 10);
        tap(rv.getChildAt(0).findViewById(R.id.btn_delete));
        // toEnd runs inside the condition so each check scrolls to the end again until the next
        // page arrives: 12 posted, 1 deleted, 11 shown.
        TestSupport.await(() -> {
            toEnd(rv);
            return rv.getAdapter().getItemCount() == 11;
        });
        // The adapter order equals the server's, so the shift caused by the delete neither skipped
        // nor repeated a comment.
        assertEquals(serverComments(), rows(rv).stream().map(MeCommnetItem::getCommentId).collect(Collectors.toList()));

        server.requests.clear();
        // loadData(true) is private and is called by reflection as a refresh; its first request
        // must ask for page 0 with size 10.
        ReflectionHelpers.callInstanceMethod(a, "loadData", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        TestSupport.await(() -> !server.requests.isEmpty());
        assertTrue(server.requests.get(0), server.requests.get(0).contains("page=0&size=10&"));
    }
}
