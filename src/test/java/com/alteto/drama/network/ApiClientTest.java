/*
 * Drives ApiClient's calls against the local test server from TestSupport and checks the decoded
 * replies. Each test starts logged out; login() stores a returned user through UserManager so the
 * calls that follow carry its token. The get helpers subscribe with an RxJava test consumer, wait
 * for a value or an error, fail on any error and hand back the first value. Fields without getters
 * are read by serialising the item with Gson.
 */
package com.alteto.drama.network;

import android.util.Base64;

import com.alteto.drama.TestSupport;
import com.alteto.drama.entity.BaseInfo;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.entity.CommentBody;
import com.alteto.drama.entity.History;
import com.alteto.drama.entity.Message;
import com.alteto.drama.entity.SearchItem;
import com.alteto.drama.entity.SearchItems;
import com.alteto.drama.entity.SimpleVideoListEntity;
import com.alteto.drama.entity.UserEntity;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.network.model.bean.BaseEntity;
import com.alteto.drama.util.Md5Utils;
import com.alteto.drama.util.UrlParams;
import com.alteto.drama.util.UserManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.observers.BaseTestConsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Port of the local server, used by fetch to send raw requests that do not go through
     * ApiClient.
     */
    private int port;

    @Before
    public void setUp() {
        port = TestSupport.server().port();
        // Clears any user an earlier test saved, so calls stay anonymous until a test logs in.
        UserManager.logout();
    }

    private static <T> T get(BaseTestConsumer<T, ?> t) {
        // Waits for the first value or error; assertNoErrors turns an error into a test failure,
        // so callers only see the first emitted value.
        TestSupport.await(() -> t.valueCount() + t.errorCount() > 0);
        t.assertNoErrors();
        return t.values().get(0);
    }

    private static <T> T get(Flowable<T> f) {
        return get(f.test());
    }

    private static <T> T get(Observable<T> o) {
        return get(o.test());
    }

    /** Reads fields that the app itself never reads (no getters) through their JSON form. */
    private static String ids(List<?> items) {
        StringBuilder s = new StringBuilder();
        // Ids are joined by single spaces and trimmed: items 1002 and 1004 give "1002 1004", and
        // an empty list gives an empty string.
        for (Object o : items) s.append(field(o, "id")).append(' ');
        return s.toString().trim();
    }

    private static String field(Object o, String name) {
        // Gson's get returns null for an absent field, so getAsString then throws and the test
        // fails instead of comparing null.
        return new Gson().toJsonTree(o).getAsJsonObject().get(name).getAsString();
    }

    private static void login(String id) {
        BaseInfo<UserEntity> info = get(ApiClient.login(id, "Amy", "a@x", "f", "av", 1));
        // The server must accept the login; saveUser then stores the returned user and its token,
        // which isLoggedIn reports.
        assertEquals("200", info.getCode());
        UserManager.saveUser(info.getData());
        assertTrue(UserManager.isLoggedIn());
    }

    @Test
    public void signedListPagesAndFilters() {
        List<String> drama = Collections.singletonList("drama"), comedy = Collections.singletonList("comedy");
        // Page 0 of size 2 holds two matches and the next page only one, so this filtered hottest
        // list has three entries in this order.
        BaseListInfo<VideoListEntity> first = get(ApiClient.getHottestVideoList(0, 2, drama, comedy));
        assertEquals("200", first.getCode());
        assertEquals("1002 1004", ids(first.getData()));
        assertEquals("1005", ids(get(ApiClient.getHottestVideoList(1, 2, drama, comedy)).getData()));
        assertEquals("1003 1001", ids(get(ApiClient.getVideoList(0, 2, "newest", drama, null)).getData()));
    }

    @Test
    public void searchMarksKeyword() {
        BaseEntity<SearchItem> reply = get(ApiClient.search("love", 0, 10));
        assertEquals(200, reply.getCode());
        List<SearchItems> result = reply.getData().getResult();
        assertEquals(2, result.size());
        // The match is wrapped in strong tags and keeps the title's own case, so the lower-case
        // term finds both "Love" and "LOVE".
        assertEquals("<strong>Love</strong> in 台北", result.get(0).getTitle());
        assertEquals("東京<strong>LOVE</strong>物語", result.get(1).getTitle());
    }

    @Test
    public void loginThenFavouriteAndList() {
        login("fav-user");
        assertEquals("200", get(ApiClient.getFavorite("1003")).getCode());
        assertEquals("200", get(ApiClient.getFavorite("1007")).getCode());
        // The favourites list is newest first: 1007, added last, leads.
        assertEquals("1007 1003", ids(get(ApiClient.getFavoriteList(0, 10)).getData()));
        assertEquals("200", get(ApiClient.cancelFavorite("1007")).getCode());
        assertEquals("1003", ids(get(ApiClient.getFavoriteList(0, 10)).getData()));
        // Search replies carry the logged-in user's favourite flag; after the changes above the
        // first hit for this term reads 1.
        assertEquals(1, get(ApiClient.search("迷霧", 0, 10)).getData().getResult().get(0).getIsFavorite());
    }

    @Test
    public void commentReplyAndLike() {
        login("comment-user");
        // The count is read first so the final check holds whatever comments the server already
        // had.
        int before = get(ApiClient.getCommentCount("1008")).getData().getCount();
        CommentBody body = new CommentBody();
        body.setCommentType("1");
        body.setVideoId("1008");
        // Comment text goes out Base64-encoded and comes back decoded from getCommentList.
        body.setComment(Base64.encodeToString("好看".getBytes(), Base64.DEFAULT));
        BaseEntity<CircleItem> posted = get(ApiClient.postComment(body));
        assertEquals(200, posted.getCode());
        String id = posted.getData().getCommentId();
        CommentBody reply = new CommentBody();
        // Type 2 with a comment id posts a reply under that comment, which then shows in its reply
        // list.
        reply.setCommentType("2");
        reply.setCommentId(id);
        reply.setComment(Base64.encodeToString("同意".getBytes(), Base64.DEFAULT));
        assertEquals(200, get(ApiClient.postComment(reply)).getCode());
        assertEquals(1, get(ApiClient.addLike("1008", id)).getData().getLikeNum());
        // Page 0 of size 1 returns only the newest comment, which must be the one just posted.
        CircleItem item = get(ApiClient.getCommentList("1008", 0, 1)).getData().get(0);
        assertEquals(id, item.getCommentId());
        assertEquals("好看", item.getComment());
        assertTrue(item.isLike());
        assertEquals("同意", item.getReplyList().get(0).getComment());
        assertEquals("Amy", item.getReplyList().get(0).getCommentUser().getNickname());
        assertEquals(before + 2, get(ApiClient.getCommentCount("1008")).getData().getCount());
    }

    @Test
    public void historyAndNotices() {
        login("history-user");
        get(ApiClient.getVideoDetail("1010"));
        get(ApiClient.getVideoDetail("1012"));
        // Opening a video's details records it in the history, newest first.
        List<History> history = get(ApiClient.getHistoryList(0, 10)).getData();
        assertEquals(Arrays.asList("1012", "1010"), Arrays.asList(history.get(0).getVideoId(), history.get(1).getVideoId()));
        assertEquals("200", get(ApiClient.deleteHistory("1012")).getCode());
        assertEquals(1, get(ApiClient.getHistoryList(0, 10)).getData().size());

        // The count has no getter, so it is read through JSON; it falls from 5 to 3 after a page
        // of two notices is listed, so listing marks them read.
        assertEquals("5", field(get(ApiClient.getNoticeCount()).getData(), "count"));
        List<Message> notices = get(ApiClient.getNoticeList(0, 2)).getData();
        assertEquals(2, notices.size());
        assertEquals("歡迎加入", notices.get(0).getNoticeTitle());
        assertEquals("videoDetail", notices.get(1).getJumpUrl());
        assertEquals("3", field(get(ApiClient.getNoticeCount()).getData(), "count"));
        assertEquals(200, get(ApiClient.clearAllNotices()).getCode());
        assertTrue(get(ApiClient.getNoticeList(0, 10)).getData().isEmpty());
    }

    /** The logged body is JSON, not URL-encoded text: a lone percent sign goes through. */
    @Test
    public void suggestionWithPercentSignIsSent() {
        assertEquals("200", get(ApiClient.submitSuggestion("100% 好看", "")).getCode());
    }

    @Test
    public void memberCallsWithoutTokenAnswer1006() {
        // Without a token, member calls reply -1006 with null data rather than an error, so get
        // still returns a value.
        BaseListInfo<SimpleVideoListEntity> favs = get(ApiClient.getFavoriteList(0, 10));
        assertEquals("-1006", favs.getCode());
        assertNull(favs.getData());
        assertEquals(-1006, get(ApiClient.getNoticeList(0, 10)).getCode());
        login("logout-user");
        assertEquals("200", get(ApiClient.logout()).getCode());
        assertEquals("-1006", get(ApiClient.getFavoriteList(0, 10)).getCode()); // the old token is void
    }

    @Test
    public void tamperedSignatureIsRefused() throws Exception {
        // The sign is the MD5 of the built parameter string; sent together and unchanged, the
        // request is accepted.
        String signed = UrlParams.buildListParams(5, 0, 10, "hottest");
        String sign = Md5Utils.md5(signed);
        assertTrue(fetch(signed + "&sign=" + sign).contains("\"code\":\"200\""));
        // Changing the page after signing keeps the old sign, and the server answers -1002 instead
        // of 200.
        assertTrue(fetch(signed.replace("page=0", "page=1") + "&sign=" + sign).contains("\"code\":\"-1002\""));
    }

    private String fetch(String query) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/video/list?" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
