/*
 * Connects a RecommendMainViewHolder to its item layout. The constructor looks up the headline,
 * the more link, the nested list and the divider by id and stores them in the holder's fields.
 * unbind clears those fields again.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class RecommendMainAdapter$RecommendMainViewHolder_ViewBinding implements Unbinder {
  private RecommendMainAdapter.RecommendMainViewHolder target;

  @UiThread
  public RecommendMainAdapter$RecommendMainViewHolder_ViewBinding(
      RecommendMainAdapter.RecommendMainViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its view is missing from the layout or is not of the expected
    // type.
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.line_ = Utils.findRequiredView(source, R.id.line_, "field 'line_'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMainAdapter.RecommendMainViewHolder target = this.target;
    // A second unbind fails fast, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headline = null;
    target.tvMore = null;
    target.recyclerView = null;
    target.line_ = null;
  }
}
