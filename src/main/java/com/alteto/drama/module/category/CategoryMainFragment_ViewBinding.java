/*
 * Connects CategoryMainFragment's tab strip and view pager fields to the views in its layout by
 * id. unbind sets both fields to null and may be called only once.
 */
package com.alteto.drama.module.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteto.drama.R;
import com.alteto.drama.widget.CustomViewPager;

public class CategoryMainFragment_ViewBinding implements Unbinder {
  private CategoryMainFragment target;

  public CategoryMainFragment_ViewBinding(CategoryMainFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    CategoryMainFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
