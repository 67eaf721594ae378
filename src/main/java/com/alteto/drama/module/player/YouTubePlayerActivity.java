/*
 * Drives the player screen for one video. initView reads the video id and episode index from the
 * launch intent and wires the comment list to a CommentPresenterImpl. initData then requests the
 * detail and the first comment page. A successful detail reply fills the header, builds the
 * episode grid and starts YouTube player initialization; the success callback cues the current
 * episode, and later grid taps load another episode into the same player. Comment entry switches
 * between a collapsed bar and an input row, and the presenter calls back through CommentView to
 * open the row, insert a posted comment and refresh the count.
 */
package com.alteto.drama.module.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteto.drama.R;
import com.alteto.drama.adapter.CommentsAdapter;
import com.alteto.drama.adapter.EpisodeAdapter;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.base.BasePlayerActivity;
import com.alteto.drama.entity.BaseInfo;
import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.entity.VideoDetailEntity;
import com.alteto.drama.module.comment.CommentTarget;
import com.alteto.drama.module.me.complaint.ComplaintActivity;
import com.alteto.drama.module.player.presenter.CommentPresenterImpl;
import com.alteto.drama.module.player.view.CommentView;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.AppPrefs;
import com.alteto.drama.util.KeyboardUtils;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.util.PersonalPrefs;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.widget.ClickThrottle;
import com.alteto.drama.widget.MRelativeLayout;
import com.alteto.drama.widget.ToastUtils;
import com.alteto.drama.widget.image.ImageLoader;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * Player screen of one video: plays the chosen episode, shows title, tags and intro, switches
 * episodes, toggles the favourite, shares, and lists the video's comments with post, reply and like.
 */
public class YouTubePlayerActivity extends BasePlayerActivity<CommentPresenterImpl>
        implements CommentView, YouTubePlayer.OnInitializedListener {

    /**
     * Handed to YouTubePlayerView.initialize in showDetail.
     */
    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";

    @BindView(R.id.player_view)
    YouTubePlayerView playerView;
    @BindView(R.id.recycler_view_episode)
    RecyclerView episodeRecyclerView;
    @BindView(R.id.btn_open_intro)
    TextView btnOpenIntro;
    @BindView(R.id.btn_close_intro)
    ImageView btnCloseIntro;
    @BindView(R.id.btn_open_episode)
    TextView btnOpenEpisode;
    @BindView(R.id.btn_close_episode)
    ImageView btnCloseEpisode;
    @BindView(R.id.favorite_container)
    FrameLayout favoriteContainer;
    @BindView(R.id.text_intro)
    TextView introText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tags)
    TextView tags;
    /**
     * Shows the count as a labelled text, for example "Comments (12)"; the bare number goes to
     * tv_comment_count.
     */
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_comment_count1)
    TextView tv_comment_count;
    @BindView(R.id.btn_favorite)
    ImageView btnFavorite;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Collapsed comment bar: tapping it starts a public comment. setEditBodyVisible hides it while
     * the input row is open and shows it again when the row closes.
     */
    @BindView(R.id.body_edit)
    MRelativeLayout body_edit;
    @BindView(R.id.editext)
    EditText editText;
    @BindView(R.id.item_send)
    ImageView sendIv;
    @BindView(R.id.iv_profile)
    ImageView ivProfile;
    /**
     * Comment input row; while it is visible, back closes it instead of leaving the screen.
     */
    @BindView(R.id.edittextbody)
    LinearLayout edittextbody;
    /**
     * Dim layer that showPanel shows and hides together with the intro or episode panel.
     */
    @BindView(R.id.view_black_bg)
    View view_black_bg;

    /**
     * Looked up by id in initView rather than bound, because showPanel needs them as plain views.
     */
    private View layoutIntro;
    private View layoutEpisode;
    private CommentsAdapter adapter;
    /**
     * Null until a detail reply succeeds; toggleFavorite and share do nothing until then. Its
     * favourite flag is updated in place after each confirmed toggle.
     */
    private VideoDetailEntity detail;
    /**
     * Set only in onInitializationSuccess; an episode tap before that only changes episodeIndex.
     */
    private YouTubePlayer player;
    private String videoId;
    /**
     * Index into the detail's YouTube id list. It starts from the intent, is reset to 0 in
     * showDetail when out of range, and is changed by grid taps.
     */
    private int episodeIndex;
    /**
     * Reply target of the open input row, set and cleared only through setEditBodyVisible and
     * handed to the presenter on send.
     */
    private CommentTarget replyTarget;

    /**
     * A context that is not an activity (application, service) needs a new task to start from.
     */
    public static void start(Context context, String videoId, int episodeIndex) {
        Intent intent = new Intent(context, YouTubePlayerActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("episodeIndex", episodeIndex);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youtube_player;
    }

    @Override
    protected void initView() {
        // A missing extra leaves videoId null and the episode index at its default of 0.
        videoId = getIntent().getStringExtra("videoId");
        episodeIndex = getIntent().getIntExtra("episodeIndex", 0);
        layoutIntro = findViewById(R.id.layout_intro);
        layoutEpisode = findViewById(R.id.layout_episode);
        // The adapter takes the presenter, so the presenter is built first; setAdapter then gives
        // the presenter the adapter it fills.
        presenter = new CommentPresenterImpl(this, videoId);
        adapter = new CommentsAdapter(presenter, videoId, this, this);
        presenter.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Six episode buttons per row; for example, 40 episodes fill six full rows and a seventh
        // row of 4.
        episodeRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        body_edit.setDispatchTouch(false);
        // A recreated screen gets its fragment back from the fragment manager.
        if (getFragmentManager().findFragmentById(R.id.favorite_container) == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.favorite_container, new PlayerFavoriteFragment())
                    .commit();
        }
    }

    @Override
    protected void initListener() {
        // A logged-out tap goes to sign-in through setRefreshing. Otherwise the presenter gets a
        // public target of comment type "1" with the video id and the stored member id, or "" when
        // none is stored.
        body_edit.setOnClickListener(v -> {
            // Rapid repeat taps, as ClickThrottle.isFastClick reports them, are dropped.
            if (ClickThrottle.isFastClick()) return;
            if (!UserManager.isLoggedIn()) {
                setRefreshing(false);
                return;
            }
            CommentTarget target = new CommentTarget();
            target.type = CommentTarget.CommentType.PUBLIC;
            target.body.setCommentType("1");
            target.body.setVideoId(videoId);
            target.body.setMemberId(PersonalPrefs.getInstance().getString("memberId", ""));
            presenter.showComment(target);
        });
        sendIv.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick()) return;
            sendComment();
        });
    }

    @Override
    protected void initData() {
        // loadDetail only subscribes and returns, so the comment page and count requests start
        // without waiting for the detail.
        loadDetail();
        presenter.refreshComments(true);
        presenter.loadCommentCount(videoId);
    }

    @Override
    protected void initState(boolean isResumed) {
        // initState also runs again after a sign-in started by setRefreshing, so a new avatar
        // shows after login.
        ImageLoader.loadAvatar(this, AppPrefs.getInstance().getString("avatar", ""), ivProfile,
                R.drawable.user_default_icon);
    }

    @OnClick({R.id.btn_open_intro, R.id.btn_close_intro, R.id.btn_open_episode, R.id.btn_close_episode,
            R.id.btn_favorite, R.id.btn_share, R.id.dive_view})
    public void onViewClicked(View view) {
        // The intro and episode buttons open and close their panels with the dim layer; dive_view
        // opens the complaint screen for this video.
        switch (view.getId()) {
            case R.id.btn_open_intro:
                showPanel(layoutIntro, true);
                break;
            case R.id.btn_close_intro:
                showPanel(layoutIntro, false);
                break;
            case R.id.btn_open_episode:
                showPanel(layoutEpisode, true);
                break;
            case R.id.btn_close_episode:
                showPanel(layoutEpisode, false);
                break;
            case R.id.btn_favorite:
                toggleFavorite();
                break;
            case R.id.btn_share:
                share();
                break;
            case R.id.dive_view:
                ComplaintActivity.start(this, videoId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closing the row also clears the draft, the reply target and the keyboard.
        if (edittextbody.getVisibility() == View.VISIBLE) {
            setEditBodyVisible(View.GONE, null);
        } else {
            super.onBackPressed();
        }
    }

    private void showPanel(View panel, boolean show) {
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
        view_black_bg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void loadDetail() {
        // Only code "200" with non-null data shows the detail. Any other code, a null payload or
        // an error shows the default toast and leaves detail null, which keeps favourite and share
        // inactive.
        ApiClient.getVideoDetail(videoId).compose(bindToLifecycle())
                .subscribe(new DisposableSubscriber<BaseInfo<VideoDetailEntity>>() {
                    @Override
                    public void onNext(BaseInfo<VideoDetailEntity> info) {
                        if ("200".equals(info.getCode()) && info.getData() != null) {
                            showDetail(info.getData());
                        } else {
                            ToastUtil.showDefault();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.showDefault();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Tags are joined as in the search results: "A·B·全40集·1000次播放". An episode index past the
     * last episode plays the first one.
     */
    private void showDetail(VideoDetailEntity data) {
        detail = data;
        title.setText(data.getTitle());
        StringBuilder builder = new StringBuilder();
        // Each tag is followed by "·", so the episode part follows directly; with null tags the
        // text starts at "全".
        if (data.getTags() != null) {
            for (String tag : data.getTags()) {
                builder.append(tag).append("·");
            }
        }
        builder.append("全").append(data.getEpisode()).append("集").append("·")
                .append(data.getViewCount()).append("次播放");
        tags.setText(builder);
        // Falls back to the description when the introduction is null or empty.
        introText.setText(TextUtils.isEmpty(data.getIntroduction()) ? data.getDescription() : data.getIntroduction());
        // Only the value 1 selects the favourite button.
        btnFavorite.setSelected(data.getIsFavorite() == 1);
        btnOpenEpisode.setText("全" + data.getEpisode() + "集");
        List<String> ids = data.getYoutubeIds();
        // With no YouTube ids, neither the grid nor the player is set up, and player stays null.
        if (ListUtils.isEmpty(ids)) return;
        // For example, index 5 with 3 ids becomes 0, so the first episode plays.
        if (episodeIndex >= ids.size()) episodeIndex = 0;
        EpisodeAdapter episodeAdapter = new EpisodeAdapter(this, ids.size(), episodeIndex);
        // A grid tap stores the index, closes the panel and loads the episode if the player is
        // ready. If it is not ready, onInitializationSuccess later cues the stored index.
        episodeAdapter.setListener((position, action, id) -> {
            episodeIndex = position;
            showPanel(layoutEpisode, false);
            if (player != null) player.loadVideo(ids.get(position));
        });
        episodeRecyclerView.setAdapter(episodeAdapter);
        // Initialization runs after each successful detail reply; the result arrives in one of the
        // two callbacks below.
        playerView.initialize(API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        // detail is always set before initialize is called, so it is non-null here. cueVideo
        // prepares the first episode without playing it, while taps use loadVideo, which starts
        // playback.
        player.cueVideo(detail.getYoutubeIds().get(episodeIndex));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // After a failure player stays null, so episode taps only change the index.
        ToastUtils.showToast(getString(R.string.google_play_unavailable));
    }

    /**
     * Logged out: sign in first, then toggle. A "-1006" answer logs the user out.
     */
    private void toggleFavorite() {
        if (detail == null) return;
        if (!UserManager.isLoggedIn()) {
            // toggleFavorite itself is passed as the follow-up for after sign-in.
            BaseActivity.signIn(this, this::toggleFavorite);
            return;
        }
        // The state is read before the request: favourite means cancel, otherwise add; the reply
        // flips it.
        final boolean favorite = detail.getIsFavorite() == 1;
        Flowable<BaseInfo> request = favorite ? ApiClient.cancelFavorite(videoId) : ApiClient.getFavorite(videoId);
        request.subscribe(new DisposableSubscriber<BaseInfo>() {
            @Override
            public void onNext(BaseInfo info) {
                if ("200".equals(info.getCode())) {
                    // Only a "200" reply changes the local flag and the button, so a failed toggle
                    // leaves both as they were.
                    detail.setIsFavorite(favorite ? 0 : 1);
                    btnFavorite.setSelected(!favorite);
                } else if ("-1006".equals(info.getCode())) {
                    UserManager.logout();
                    ToastUtils.showToast(getString(R.string.login_error));
                } else {
                    ToastUtil.showDefault();
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showDefault();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void share() {
        if (detail == null) return;
        // Shares the title as plain text; the title also heads the app chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, detail.getTitle());
        startActivity(Intent.createChooser(intent, detail.getTitle()));
    }

    private void sendComment() {
        // Logged out: the row closes and sign-in is requested through setRefreshing.
        if (!UserManager.isLoggedIn()) {
            setEditBodyVisible(View.GONE, null);
            setRefreshing(false);
            return;
        }
        String content = editText.getText().toString().trim();
        // Trimming makes whitespace-only input empty, so "  " only shows the toast.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.please_input_content));
            return;
        }
        // The row stays open with its text until updateComment closes it after the presenter
        // reports the post.
        presenter.sendComment(content, replyTarget);
    }

    /**
     * The input row and the collapsed bar share the bottom; only one shows.
     */
    private void setEditBodyVisible(int visibility, CommentTarget target) {
        // Stored even when hiding, where the null argument clears it.
        replyTarget = target;
        edittextbody.setVisibility(visibility);
        body_edit.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (visibility == View.VISIBLE) {
            // target must be non-null when showing. A public comment gets the generic hint; a
            // reply gets " @" plus the target user's nickname.
            editText.setHint(target.type == CommentTarget.CommentType.PUBLIC
                    ? getString(R.string.comment_edit) : " @" + target.user.getNickname());
            editText.requestFocus();
            KeyboardUtils.showSoftInput(this, editText);
        } else {
            // Hiding clears the draft, so a reopened row starts empty.
            editText.setText("");
            KeyboardUtils.hideSoftInput(this, editText);
        }
    }

    /**
     * Called by the comment rows when the user is logged out: asks for a login.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // The refreshing argument is ignored; after sign-in, initState reloads the avatar.
        BaseActivity.signIn(this, () -> initState(true));
    }

    @Override
    public void updateLikeCount(int position, int likeCount) {
        adapter.setLiked(position, likeCount);
    }

    @Override
    public void addComment(int position, CommentTarget commentTarget) {
        // The presenter opens the input row here for a public comment or a reply.
        setEditBodyVisible(View.VISIBLE, commentTarget);
    }

    @Override
    public void setComments(List<CircleItem> data) {
        // Replaces the list with the first page; appendComments adds later pages.
        adapter.setNewData(data);
    }

    @Override
    public void appendComments(List<CircleItem> data) {
        adapter.addData(data);
    }

    @Override
    public void updateComment(int position, CommentTarget commentTarget, CircleItem circleItem) {
        // After a post, the row closes and the comment is placed at the position the presenter
        // gives. The count is fetched again rather than incremented locally.
        setEditBodyVisible(View.GONE, null);
        adapter.putComment(position, commentTarget, circleItem);
        presenter.loadCommentCount(videoId);
    }

    @Override
    public void setCommentCount(int count) {
        // For example, a count of 12 shows the comment label with " (12)" here and "12" in the
        // second view.
        tvCommentCount.setText(getString(R.string.comment) + " (" + count + ")");
        tv_comment_count.setText(String.valueOf(count));
    }
}
