/*
 * Connects CategoryListFragment's grid, progress bar, empty view and swipe-refresh fields to the
 * views in its layout by id. unbind sets those fields to null again and may be called only once.
 */
package com.alteto.drama.module.category;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class CategoryListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null on unbind so that a second call can be detected.
   */
  private CategoryListFragment target;

  public CategoryListFragment_ViewBinding(CategoryListFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is not in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.videomain_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyview = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyview'");
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CategoryListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mProgressBar = null;
    target.mEmptyview = null;
    target.mSwipeRefresh = null;
  }
}
