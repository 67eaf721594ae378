/*
 * Connects CategoryAllFragment's annotated view fields to the views in its layout. The constructor
 * looks up each view by id in the source view and assigns it into the target fragment. unbind
 * clears those fields again, and it may be called only once.
 */
package com.alteto.drama.module.category;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;
import com.google.android.material.appbar.AppBarLayout;

public class CategoryAllFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set to null by unbind so that a second call can be
   * detected.
   */
  private CategoryAllFragment target;

  public CategoryAllFragment_ViewBinding(CategoryAllFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if its id is absent from the
    // layout.
    target.stateRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_state_recycler_view, "field 'stateRecyclerView'", RecyclerView.class);
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_country_recycler_view, "field 'countryRecyclerView'", RecyclerView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_type_recycler_view, "field 'typeRecyclerView'", RecyclerView.class);
    target.yearRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_year_recycler_view, "field 'yearRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.videomain_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The empty layout is bound as a plain View, so no type cast is applied.
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CategoryAllFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateRecyclerView = null;
    target.countryRecyclerView = null;
    target.typeRecyclerView = null;
    target.yearRecyclerView = null;
    target.recyclerView = null;
    target.mProgressBar = null;
    target.mEmptyLayout = null;
    target.mAppBarLayout = null;
  }
}
