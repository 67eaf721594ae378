/*
 * Connects a SearchResultViewHolder to its item layout. The constructor finds the cover image, the
 * title, label and tags text, the play and like buttons and the episode list by id, and stores
 * them in the holder's fields. unbind clears all of them.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;
import com.alteto.drama.widget.RoundCornerImageView;

public class SearchResultAdapter$SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.SearchResultViewHolder target;

  @UiThread
  public SearchResultAdapter$SearchResultViewHolder_ViewBinding(
      SearchResultAdapter.SearchResultViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent or has the wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundCornerImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Overrides must call this one; afterwards every view field of the holder is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.SearchResultViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.label = null;
    target.tags = null;
    target.btnPlay = null;
    target.btnLike = null;
    target.recyclerView = null;
  }
}
