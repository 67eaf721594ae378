/*
 * Binds SearchCommonFragment2's two grids and history section to their views by id and sends taps
 * on the clear button to onViewClicked. A lookup fails with an exception naming the field if the
 * id is missing from the layout. unbind may run once: it nulls the fields and detaches the click
 * listener, and a second call throws.
 */
package com.alteto.drama.module.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class SearchCommonFragment2_ViewBinding implements Unbinder {
  private SearchCommonFragment2 target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View viewHistoryDelete;

  public SearchCommonFragment2_ViewBinding(final SearchCommonFragment2 target, View source) {
    this.target = target;

    View view;
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'historyRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'hotRecyclerView'", RecyclerView.class);
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_history_delete, "method 'onViewClicked'");
    viewHistoryDelete = view;
    // Repeated taps are debounced, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCommonFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecyclerView = null;
    target.hotRecyclerView = null;
    target.rl_history = null;

    viewHistoryDelete.setOnClickListener(null);
    viewHistoryDelete = null;
  }
}
