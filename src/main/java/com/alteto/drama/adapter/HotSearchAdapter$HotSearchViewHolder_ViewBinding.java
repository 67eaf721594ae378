/*
 * Finds the rank and title text views in the item view and stores them on the holder. unbind
 * clears both fields and drops the stored holder.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class HotSearchAdapter$HotSearchViewHolder_ViewBinding implements Unbinder {

  private HotSearchAdapter.HotSearchViewHolder holder;

  public HotSearchAdapter$HotSearchViewHolder_ViewBinding(HotSearchAdapter.HotSearchViewHolder holder, View source) {
    this.holder = holder;
    holder.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchAdapter.HotSearchViewHolder holder = this.holder;
    // The first unbind already set the holder to null, so a second call throws instead of clearing
    // twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rank = null;
    holder.title = null;
  }
}
