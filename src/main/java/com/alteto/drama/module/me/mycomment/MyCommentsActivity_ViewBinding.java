/*
 * Binds MyCommentsActivity's title, clear button, back button, list and empty layout by id into
 * its fields; it sets no listeners, as the activity adds its own in initView. unbind nulls those
 * fields and target, so a second unbind throws IllegalStateException.
 */
package com.alteto.drama.module.me.mycomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class MyCommentsActivity_ViewBinding implements Unbinder {
	private MyCommentsActivity target;

	public MyCommentsActivity_ViewBinding(MyCommentsActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TextView.class);
		target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
		target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
		target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
		// Kept as a plain View, so no type cast is checked.
		target.mEmptyLayout = Utils.findRequiredView(source, R.id.vh_empty, "field 'mEmptyLayout'");
	}

	@Override
	public void unbind() {
		MyCommentsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.btnClear = null;
		target.btn_back = null;
		target.mRvList = null;
		target.mEmptyLayout = null;
	}
}
