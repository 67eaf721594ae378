/*
 * Handles touches on text that has clickable spans. A press highlights the span under the finger,
 * lifting the finger clicks it, and any other non-move end of the touch removes the highlight. The
 * spans found on press are kept in a field and read on release, so each release depends on the
 * press before it. Every event is then passed to the platform Touch handler so scrolling keeps
 * working.
 */
package com.alteto.drama.module.comment.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alteto.drama.R;

public class SpanMovementMethod extends BaseMovementMethod {

	private int normalBackgroundColor;
	private int highlightColor;
	private ClickableSpan[] clickableSpans;

	private BackgroundColorSpan highlightSpan;
	/**
	 * False while a press rests on a span and true when a press missed every span; callers read it
	 * through isEnabled.
	 */
	private boolean enabled = true;

	/**
	 * Create a MovementMethod to handle the onTouchEvent for the hyperlinks
	 *
	 * @param highlightColor        the color to give the highlighted span
	 * @param normalBackgroundColor the color to give the Textview's background after
	 *                              the touch event
	 */
	public SpanMovementMethod(int highlightColor, int normalBackgroundColor) {
		this.normalBackgroundColor = normalBackgroundColor;
		this.highlightColor = highlightColor;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_UP) {
			// Reads the spans stored by the preceding ACTION_DOWN, and clicks only the first one
			// found.
			if (clickableSpans.length > 0) {
				clickableSpans[0].onClick(widget);
				if (highlightSpan != null) {
					buffer.removeSpan(highlightSpan);
				}
			}
			Selection.removeSelection(buffer);
			widget.setBackgroundResource(
					R.color.transparent
			);
		} else if (action == MotionEvent.ACTION_DOWN) {
			// Converts the touch point to text coordinates by removing padding and adding scroll,
			// then maps it to a line and a character offset. For example, x 50 with 16 px left
			// padding and no scroll gives 34.
			int x = (int) event.getX();
			int y = (int) event.getY();

			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			// Querying the zero-length range at off returns the spans that cover that character
			// position.
			clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
			if (clickableSpans.length > 0) {
				setEnabled(false);
				Selection.setSelection(
						buffer,
						buffer.getSpanStart(clickableSpans[0]),
						buffer.getSpanEnd(clickableSpans[0])
				);
				// A new background span marks the pressed span, and the field keeps it so release
				// or cancel can remove it.
				highlightSpan = new BackgroundColorSpan(highlightColor);
				buffer.setSpan(
						highlightSpan,
						buffer.getSpanStart(clickableSpans[0]),
						buffer.getSpanEnd(clickableSpans[0]),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
				);
			} else {
				setEnabled(true);
				// A press that misses every span tints the whole view instead.
				widget.setBackgroundColor(normalBackgroundColor);
			}

		} else if (action != MotionEvent.ACTION_MOVE) {
			// Cancel and other non-move actions drop the highlight without clicking.
			if (highlightSpan != null) {
				buffer.removeSpan(highlightSpan);
			}
			widget.setBackgroundResource(
					R.color.transparent
			);
		}
		// Always returns the platform Touch result, whatever the span handling above did.
		return Touch.onTouchEvent(widget, buffer, event);
	}

	private void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

}
