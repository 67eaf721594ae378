/*
 * Collapsible text block: a content TextView capped at MAX_LINES with a toggle TextView below it.
 * setText sets the content and, once layout is done, shows the toggle only when the text runs
 * longer than the cap. Tapping the toggle flips isExpand through setExpand, which lifts or
 * restores the cap and swaps the label, and then notifies the listener.
 */
package com.alteto.drama.module.comment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteto.drama.R;

/**
 * Comment text that shows MAX_LINES lines while collapsed and all of it while expanded. A toggle
 * under the text appears only when the text is longer than MAX_LINES lines.
 */
public class ExpandTextView extends LinearLayout {
    public static final int MAX_LINES = 3;

    private final TextView contentText;
    private final TextView textPlus;
    /**
     * Starts false, so new views are collapsed; setText leaves it unchanged.
     */
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setMaxLines(MAX_LINES);
        textPlus = new TextView(context);
        textPlus.setTextColor(getResources().getColor(R.color.linkColor));
        textPlus.setVisibility(GONE);
        textPlus.setText("全文");
        textPlus.setOnClickListener(v -> {
            // The state flips before the listener runs, so the listener receives the new value.
            setExpand(!isExpand);
            if (expandStatusListener != null) {
                expandStatusListener.onExpandStatusChanged(isExpand);
            }
        });
        addView(contentText);
        addView(textPlus);
    }

    public void setText(CharSequence content) {
        contentText.setText(content);
        // The line count is known only once the text is laid out.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on its first call, so the check runs once per setText instead of on
                // every redraw.
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                // Compares the laid-out line count with the cap: a 5-line comment gives 5 > 3 and
                // shows the toggle, while a 3-line one hides it.
                textPlus.setVisibility(contentText.getLineCount() > MAX_LINES ? VISIBLE : GONE);
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Integer.MAX_VALUE removes the line cap entirely.
        contentText.setMaxLines(isExpand ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(isExpand ? "收起" : "全文");
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    public interface ExpandStatusListener {
        void onExpandStatusChanged(boolean expanded);
    }
}
