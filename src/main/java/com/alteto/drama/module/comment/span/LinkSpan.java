/*
 * Clickable text span drawn in a link color, with no underline or shadow; subclasses supply the
 * click action.
 */
package com.alteto.drama.module.comment.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alteto.drama.App;
import com.alteto.drama.R;

public abstract class LinkSpan extends ClickableSpan implements View.OnClickListener {

	private int linkColor;
	private int linkColorRes = R.color.linkColor;

	public LinkSpan() {
		// The color is resolved once, at construction, from the app context's resources.
		linkColor = App.getAppContext().getResources().getColor(linkColorRes);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(linkColor);
		ds.setUnderlineText(false);    //下划线
		ds.clearShadowLayer();
	}

	/**
	 * @param linkColor the color to give the highlighted span
	 */
	public LinkSpan(int linkColor) {
		// Takes a color value directly, without the resource lookup.
		this.linkColor = linkColor;
	}

}
