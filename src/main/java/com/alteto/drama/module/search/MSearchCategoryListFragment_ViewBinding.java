/*
 * Binds MSearchCategoryListFragment's view fields from an inflated layout and wires the three tile
 * layouts to its onViewClicked. The constructor looks up every id in source and fails when a view
 * is missing or of the wrong type. It also keeps each tile view so that unbind can detach its
 * click listener. unbind reverses the binding by clearing the target's view fields and the
 * listeners, and it may run only once.
 */
package com.alteto.drama.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class MSearchCategoryListFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and a second unbind call detects this and throws.
   */
  private MSearchCategoryListFragment target;

  private View itemView1;

  private View itemView2;

  private View itemView3;

  public MSearchCategoryListFragment_ViewBinding(final MSearchCategoryListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.img_view1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.img_view3, "field 'mImageView3'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // A single lookup serves both the field and the click handler, so the same view is cast into
    // rl_item1 and receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_item1, "field 'rl_item1' and method 'onViewClicked'");
    target.rl_item1 = Utils.castView(view, R.id.rl_item1, "field 'rl_item1'", RelativeLayout.class);
    itemView1 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on debounced views until the
    // main thread has handled the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rl_item2' and method 'onViewClicked'");
    target.rl_item2 = Utils.castView(view, R.id.rl_item2, "field 'rl_item2'", RelativeLayout.class);
    itemView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item3, "field 'rl_item3' and method 'onViewClicked'");
    target.rl_item3 = Utils.castView(view, R.id.rl_item3, "field 'rl_item3'", RelativeLayout.class);
    itemView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MSearchCategoryListFragment target = this.target;
    // Reading the target into a local and nulling the field first makes a repeated unbind fail
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.rl_item1 = null;
    target.rl_item2 = null;
    target.rl_item3 = null;

    // The listeners are removed through the kept views because the target's fields are already
    // null at this point.
    itemView1.setOnClickListener(null);
    itemView1 = null;
    itemView2.setOnClickListener(null);
    itemView2 = null;
    itemView3.setOnClickListener(null);
    itemView3 = null;
  }
}
