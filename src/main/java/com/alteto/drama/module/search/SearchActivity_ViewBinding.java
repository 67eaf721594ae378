/*
 * Binds SearchActivity's search field, result list, panel container and progress bar from the
 * inflated layout. It also sends clicks on the back image and the search button to the activity's
 * onViewClicked. The two clickable views are kept only so that unbind can remove their listeners.
 * unbind also nulls the activity's view fields and throws if it is called a second time.
 */
package com.alteto.drama.module.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;

  private View searchButtonView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_searchView, "field 'etSearchView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commonView = Utils.findRequiredViewAsType(source, R.id.common_content, "field 'commonView'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // These two views have no field in the activity. They are looked up only to attach their
    // listeners, and the lookup fails if either id is missing.
    view = Utils.findRequiredView(source, R.id.img_search_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_searchView, "method 'onViewClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchView = null;
    target.recyclerView = null;
    target.commonView = null;
    target.mProgressBar = null;

    // Both listeners are removed so that these views no longer call back into the activity after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
