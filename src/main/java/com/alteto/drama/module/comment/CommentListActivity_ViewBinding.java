/*
 * Binds each view field of the comment list activity to its view in the given source layout, and
 * clears those fields on unbind. Each lookup uses Butter Knife's required-view helper, which fails
 * when the id is absent or the view has another type, and names the field in the message.
 */
package com.alteto.drama.module.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;
import com.alteto.drama.widget.MRelativeLayout;
import com.alteto.drama.widget.TipView;

public class CommentListActivity_ViewBinding implements Unbinder {
	private CommentListActivity target;

	public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
		target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyLayout'", FrameLayout.class);
		target.mTipView = Utils.findRequiredViewAsType(source, R.id.tipView, "field 'mTipView'", TipView.class);
		target.body_edit = Utils.findRequiredViewAsType(source, R.id.body_edit, "field 'body_edit'", MRelativeLayout.class);
		target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
		target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
		target.edittextbody = Utils.findRequiredViewAsType(source, R.id.edittextbody, "field 'edittextbody'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		CommentListActivity target = this.target;
		// A second unbind finds target null and throws instead of clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Dropping the activity reference first marks the binding as cleared.
		this.target = null;

		target.recyclerView = null;
		target.bodyLayout = null;
		target.mTipView = null;
		target.body_edit = null;
		target.editText = null;
		target.sendIv = null;
		target.edittextbody = null;
	}
}
