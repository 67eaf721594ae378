/*
 * Binds the fragment's view fields and the search click handler from the inflated layout, and
 * clears them on unbind. The constructor looks up each required view by id; a missing view or one
 * of the wrong type throws. It keeps the search_click view so that unbind can remove its listener.
 * unbind may run only once.
 */
package com.alteto.drama.module.recommend;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alteto.drama.R;

public class RecommendMainFragment_ViewBinding implements Unbinder {
  private RecommendMainFragment target;

  private View viewSearchClick;

  public RecommendMainFragment_ViewBinding(final RecommendMainFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'mContentBanner'", BGABanner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.search_tool = Utils.findRequiredViewAsType(source, R.id.search_tool, "field 'search_tool'", RelativeLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_click, "method 'onViewClicked'");
    viewSearchClick = view;
    // The debouncing listener ignores a repeat click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendMainFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mContentBanner = null;
    target.scrollView = null;
    target.search_tool = null;
    target.mSwipeRefresh = null;

    viewSearchClick.setOnClickListener(null);
    viewSearchClick = null;
  }
}
