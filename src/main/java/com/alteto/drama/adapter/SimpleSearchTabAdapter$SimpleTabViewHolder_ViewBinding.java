/*
 * Connects a SimpleSearchTabAdapter$SimpleTabViewHolder to its layout by finding the tab_text view
 * and storing it in the holder's tabText field. unbind clears that field and drops the holder.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class SimpleSearchTabAdapter$SimpleTabViewHolder_ViewBinding implements Unbinder {
  private SimpleSearchTabAdapter$SimpleTabViewHolder target;

  @UiThread
  public SimpleSearchTabAdapter$SimpleTabViewHolder_ViewBinding(
      SimpleSearchTabAdapter$SimpleTabViewHolder target, View source) {
    this.target = target;

    // The lookup throws if tab_text is missing or is not a TextView.
    target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleSearchTabAdapter$SimpleTabViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabText = null;
  }
}
