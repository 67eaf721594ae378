/*
 * Binds the statement screen's title view and clear-button view by id into the activity's fields,
 * failing if either is missing or of another type. unbind nulls both fields, and a second unbind
 * throws because target is already cleared.
 */
package com.alteto.drama.module.me.complaint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class ComplaintStatementActivity_ViewBinding implements Unbinder {
  private ComplaintStatementActivity target;

  public ComplaintStatementActivity_ViewBinding(ComplaintStatementActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnClear = null;
  }
}
