/*
 * Drives CommentListActivity under Robolectric against the test server started in setUp. open
 * builds the screen for a videoId extra and waits for the first list, login sets an account and
 * signs in, and tap and send simulate clicks and typed text. The tests post a comment and a reply
 * and see them nested after reopening, check that the input hint follows the comment target type,
 * and check that blank text is refused. They also check that a logged-out user gets the login
 * toast. Every helper reads views from the field a, so open must run before them.
 */
package com.alteto.drama.module.comment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.TestSupport;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.entity.User;
import com.alteto.drama.util.UserManager;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {
    /**
     * Holds the screen from the latest open; open replaces it, and all other helpers read their
     * views through it.
     */
    private CommentListActivity a;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private void open(String videoId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("videoId", videoId);
        a = Robolectric.buildActivity(CommentListActivity.class, i).setup().get();
        // The tip text starts with 共 once the comment count is shown, so the test goes on only
        // after the first list request has finished.
        TestSupport.await(() -> text(a.findViewById(R.id.tipView)).startsWith("共"));
    }

    private void login(String id) {
        // Nickname and email are built from the id, so login("t4cl") gives the nickname Nt4cl that
        // the reply hint and the reply line later assert.
        LoginManager.getInstance().setAccount(new LoginManager.Account(id, "N" + id, id + "@x", "m", "a"));
        BaseActivity.signIn(a, null);
        TestSupport.await(UserManager::isLoggedIn);
    }

    private void tap(View v) {
        // Each tap moves the clock a second ahead, so taps made one after another are always a
        // second apart. Idling the main looper then runs whatever the click posted before the next
        // assertion.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(String s) {
        ((EditText) a.findViewById(R.id.editText)).setText(s);
        tap(a.findViewById(R.id.sendIv));
    }

    private View row(int position) {
        RecyclerView rv = a.findViewById(R.id.list);
        // A fixed 1000x3000 measure and layout makes the RecyclerView bind its view holders;
        // without it findViewHolderForAdapterPosition has no holder to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String hint() {
        return ((EditText) a.findViewById(R.id.editText)).getHint().toString();
    }

    @Test
    public void postsCommentAndReplyThenListsThem() {
        open("1015");
        login("t4cl");
        tap(a.findViewById(R.id.body_edit));
        send("first post");
        TestSupport.await(() -> text(a.findViewById(R.id.tipView)).equals("共1條評論"));
        tap(row(0).findViewById(R.id.replyView));
        // Replying to a comment sets the hint to a space, @ and the author's nickname, here "
        // @Nt4cl".
        assertEquals(" @Nt4cl", hint());
        send("my reply");
        TestSupport.await(() -> text(a.findViewById(R.id.tipView)).equals("共2條評論"));
        // A fresh screen reloads from the server, and the reply sits under its comment, so the
        // list has one top-level row while the count said two.
        open("1015");
        TestSupport.await(() -> ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount() == 1);
        ViewGroup expand = row(0).findViewById(R.id.contentInfo);
        assertEquals("first post", text(expand.getChildAt(0)));
        // The nested reply is drawn as "nickname: text" in the first child of reportContainer.
        assertEquals("Nt4cl: my reply", text(((ViewGroup) row(0).findViewById(R.id.reportContainer)).getChildAt(0)));
    }

    @Test
    public void hintFollowsTargetType() {
        open("1007");
        CommentTarget t = new CommentTarget();
        t.type = CommentTarget.CommentType.PUBLIC;
        // Opening the input for a PUBLIC target shows the plain comment hint and hides the
        // body_edit bar.
        a.setEditBodyVisible(View.VISIBLE, t);
        assertEquals(a.getString(R.string.comment_edit), hint());
        assertEquals(View.GONE, a.findViewById(R.id.body_edit).getVisibility());
        t.type = CommentTarget.CommentType.REPLY;
        t.user = new Gson().fromJson("{\"nickname\":\"Bob\"}", User.class);
        a.setEditBodyVisible(View.VISIBLE, t);
        assertEquals(" @Bob", hint());
        t.type = CommentTarget.CommentType.REPLY_REPLY;
        t.user = new User();
        a.setEditBodyVisible(View.VISIBLE, t);
        // A REPLY_REPLY target whose user has no nickname gives the hint " @:", unlike the " @Bob"
        // form of REPLY.
        assertEquals(" @:", hint());
        // Hiding the input needs no target and brings the body_edit bar back.
        a.setEditBodyVisible(View.GONE, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.body_edit).getVisibility());
    }

    @Test
    public void emptyTextAsksForInput() {
        open("1007");
        login("t4empty");
        tap(a.findViewById(R.id.body_edit));
        // Text of only spaces counts as empty: a toast asks for content and the input panel stays
        // open.
        send("   ");
        assertEquals(a.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.edittextbody).getVisibility());
    }

    @Test
    public void loggedOutGetsLoginToast() {
        open("1007");
        // A logged-out tap on the bar shows login_error and leaves the input panel hidden.
        tap(a.findViewById(R.id.body_edit));
        assertEquals(a.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.edittextbody).getVisibility());
        CommentTarget t = new CommentTarget();
        t.type = CommentTarget.CommentType.PUBLIC;
        // The panel is forced open without login, so the next send shows that sending itself
        // checks login too.
        a.setEditBodyVisible(View.VISIBLE, t);
        // Resetting makes the next toast assertion refer only to this send.
        ShadowToast.reset();
        send("hello");
        assertEquals(a.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.edittextbody).getVisibility());
    }
}
