/*
 * Finds the episode frame and number views in the item view and stores them on the holder. unbind
 * clears both fields and drops the stored holder.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class Episode2Adapter$EpisodeViewHolder_ViewBinding implements Unbinder {

  private Episode2Adapter.EpisodeViewHolder holder;

  public Episode2Adapter$EpisodeViewHolder_ViewBinding(Episode2Adapter.EpisodeViewHolder holder, View source) {
    this.holder = holder;
    holder.episodeFrame = Utils.findRequiredViewAsType(source, R.id.episode_frame, "field 'episodeFrame'", ImageView.class);
    holder.episodeText = Utils.findRequiredViewAsType(source, R.id.episode_text, "field 'episodeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Episode2Adapter.EpisodeViewHolder holder = this.holder;
    // The first unbind already set the holder to null, so a second call throws instead of clearing
    // twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.episodeFrame = null;
    holder.episodeText = null;
  }
}
