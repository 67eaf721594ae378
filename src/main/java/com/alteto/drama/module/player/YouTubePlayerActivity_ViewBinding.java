/*
 * Wires the video player screen's layout into YouTubePlayerActivity. The constructor stores twenty
 * views in the activity's fields, including the player view, two lists, the intro and episode open
 * and close buttons, the text labels, the favourite button and the input row. It also sends
 * debounced clicks from seven views to the activity's single onViewClicked. Views that are both
 * fields and click targets are found once and reused. unbind clears every field and listener and
 * may run only once.
 */
package com.alteto.drama.module.player;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;
import com.alteto.drama.widget.MRelativeLayout;
import com.google.android.youtube.player.YouTubePlayerView;

public class YouTubePlayerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is spent.
   */
  private YouTubePlayerActivity target;

  /**
   * The seven click targets, kept so unbind can detach their listeners; the share and dive views
   * have no activity field of their own.
   */
  private View viewOpenIntro;
  private View viewCloseIntro;
  private View viewOpenEpisode;
  private View viewCloseEpisode;
  private View viewFavorite;
  private View viewShare;
  private View viewDive;

  public YouTubePlayerActivity_ViewBinding(YouTubePlayerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or, for typed lookups, if the
    // view has another class.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", YouTubePlayerView.class);
    target.episodeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_episode, "field 'episodeRecyclerView'", RecyclerView.class);
    View view;
    // The message names both the field and the method, so a missing view reports both of its uses.
    view = Utils.findRequiredView(source, R.id.btn_open_intro, "field 'btnOpenIntro' and method 'onViewClicked'");
    target.btnOpenIntro = Utils.castView(view, R.id.btn_open_intro, "field 'btnOpenIntro'", TextView.class);
    viewOpenIntro = view;
    // Debouncing means several taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_intro, "field 'btnCloseIntro' and method 'onViewClicked'");
    target.btnCloseIntro = Utils.castView(view, R.id.btn_close_intro, "field 'btnCloseIntro'", ImageView.class);
    viewCloseIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_episode, "field 'btnOpenEpisode' and method 'onViewClicked'");
    target.btnOpenEpisode = Utils.castView(view, R.id.btn_open_episode, "field 'btnOpenEpisode'", TextView.class);
    viewOpenEpisode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_episode, "field 'btnCloseEpisode' and method 'onViewClicked'");
    target.btnCloseEpisode = Utils.castView(view, R.id.btn_close_episode, "field 'btnCloseEpisode'", ImageView.class);
    viewCloseEpisode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.favoriteContainer = Utils.findRequiredViewAsType(source, R.id.favorite_container, "field 'favoriteContainer'", FrameLayout.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.text_intro, "field 'introText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
    // Two separate count labels: tvCommentCount comes from tv_comment_count and tv_comment_count
    // comes from tv_comment_count1, so the field names do not match their ids one for one.
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count1, "field 'tv_comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'onViewClicked'");
    target.btnFavorite = Utils.castView(view, R.id.btn_favorite, "field 'btnFavorite'", ImageView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // body_edit is typed as the app's own MRelativeLayout, so the layout must use that class at
    // this id.
    target.body_edit = Utils.findRequiredViewAsType(source, R.id.body_edit, "field 'body_edit'", MRelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editext, "field 'editText'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.item_send, "field 'sendIv'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.edittextbody, "field 'edittextbody'", LinearLayout.class);
    // Looked up untyped, so any view class is accepted here.
    target.view_black_bg = Utils.findRequiredView(source, R.id.view_black_bg, "field 'view_black_bg'");
    // The share and dive views only forward clicks; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dive_view, "method 'onViewClicked'");
    viewDive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YouTubePlayerActivity target = this.target;
    // A second call throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.playerView = null;
    target.episodeRecyclerView = null;
    target.btnOpenIntro = null;
    target.btnCloseIntro = null;
    target.btnOpenEpisode = null;
    target.btnCloseEpisode = null;
    target.favoriteContainer = null;
    target.introText = null;
    target.title = null;
    target.tags = null;
    target.tvCommentCount = null;
    target.tv_comment_count = null;
    target.btnFavorite = null;
    target.recyclerView = null;
    target.body_edit = null;
    target.editText = null;
    target.sendIv = null;
    target.ivProfile = null;
    target.edittextbody = null;
    target.view_black_bg = null;

    // Detaching each listener removes the anonymous classes that capture the activity.
    viewOpenIntro.setOnClickListener(null);
    viewOpenIntro = null;
    viewCloseIntro.setOnClickListener(null);
    viewCloseIntro = null;
    viewOpenEpisode.setOnClickListener(null);
    viewOpenEpisode = null;
    viewCloseEpisode.setOnClickListener(null);
    viewCloseEpisode = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDive.setOnClickListener(null);
    viewDive = null;
  }
}
