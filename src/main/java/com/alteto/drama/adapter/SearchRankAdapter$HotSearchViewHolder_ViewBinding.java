/*
 * Connects a HotSearchViewHolder to its item layout by finding the rank and title text views by id
 * and storing them in the holder. unbind sets both back to null.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class SearchRankAdapter$HotSearchViewHolder_ViewBinding implements Unbinder {
  private SearchRankAdapter.HotSearchViewHolder target;

  @UiThread
  public SearchRankAdapter$HotSearchViewHolder_ViewBinding(
      SearchRankAdapter.HotSearchViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its view is missing or has the wrong type.
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRankAdapter.HotSearchViewHolder target = this.target;
    // Only one unbind is allowed; the second finds the target already cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank = null;
    target.title = null;
  }
}
