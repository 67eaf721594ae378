/*
 * Fills MoreListActivity's list, title and clear-button fields from the given root and routes
 * debounced clicks on the back button to onViewClicked. unbind clears those fields and detaches
 * the listener, and throws if the binding has already been cleared.
 */
package com.alteto.drama.module.more;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class MoreListActivity_ViewBinding implements Unbinder {
  private MoreListActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View viewBack;

  public MoreListActivity_ViewBinding(final MoreListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, before the activity uses the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
    target.btnClear = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
