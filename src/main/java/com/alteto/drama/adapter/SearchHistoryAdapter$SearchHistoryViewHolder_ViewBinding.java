/*
 * Connects a SearchHistoryViewHolder to its item layout by finding the history text and the close
 * button by id and assigning them to the holder. unbind clears both fields.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchHistoryViewHolder target;

  @UiThread
  public SearchHistoryAdapter$SearchHistoryViewHolder_ViewBinding(
      SearchHistoryAdapter.SearchHistoryViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // expected type.
    target.historyText = Utils.findRequiredViewAsType(source, R.id.history_text, "field 'historyText'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.SearchHistoryViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyText = null;
    target.btnClose = null;
  }
}
