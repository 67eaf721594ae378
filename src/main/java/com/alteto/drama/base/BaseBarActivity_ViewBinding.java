/*
 * Looks up each view of BaseBarActivity's layout inside a source view, stores it in the activity's
 * public field, and sends taps on btn_clear and back to onViewClicked through debouncing click
 * listeners. unbind undoes this by nulling the fields and detaching both listeners, and it may run
 * only once per binding.
 */
package com.alteto.drama.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class BaseBarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BaseBarActivity target;

  /**
   * Keeps the btn_clear view so unbind can still remove its click listener after the activity's
   * field has been cleared.
   */
  private View view2131230837;

  private View view2131230833;

  public BaseBarActivity_ViewBinding(final BaseBarActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TextView.class);
    // One lookup serves both the btnClear field and the click listener, so the view is found once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", TextView.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseBarActivity target = this.target;
    // A repeated unbind throws instead of passing quietly, because the first one already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnClear = null;
    target.recyclerView = null;
    target.mProgressBar = null;
    target.mEmptyLayout = null;

    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
