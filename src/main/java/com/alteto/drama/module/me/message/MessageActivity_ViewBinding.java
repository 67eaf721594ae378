/*
 * Wires MessageActivity's views and clicks: the constructor looks up each required view by id in
 * source, stores it in the activity's field, and gives the clear and back buttons debouncing click
 * listeners that call onViewClicked. unbind clears those fields and listeners and nulls target, so
 * a second unbind throws IllegalStateException.
 */
package com.alteto.drama.module.me.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class MessageActivity_ViewBinding implements Unbinder {
	private MessageActivity target;

	/**
	 * Holds the clear button so unbind can detach its listener.
	 */
	private View view2131230837;

	/**
	 * Holds the back button, which has no field on the activity, for the same reason.
	 */
	private View view2131230833;

	public MessageActivity_ViewBinding(final MessageActivity target, View source) {
		this.target = target;

		View view;
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TextView.class);

		// One lookup feeds both the btnClear field and the click listener.
		view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
		target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", TextView.class);
		view2131230837 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		target.mEmptyLayout =Utils.findRequiredView(source, R.id.vh_empty, "field 'mEmptyLayout'");

		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
		MessageActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.toolbar = null;
		target.btnClear = null;
		target.mEmptyLayout = null;

		view2131230837.setOnClickListener(null);
		view2131230837 = null;
		view2131230833.setOnClickListener(null);
		view2131230833 = null;
	}
}
