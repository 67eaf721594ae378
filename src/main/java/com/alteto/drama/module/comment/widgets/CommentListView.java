/*
 * View that stacks reply rows vertically under one comment. setDatas rebuilds all rows from the
 * list; each row is a TextView whose nickname is a clickable LinkSpan. A tap on the nickname or
 * elsewhere on the row calls performItemClick with the row's index, which forwards it to the
 * single OnItemClickListener if one is set.
 */
package com.alteto.drama.module.comment.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.module.comment.span.LinkSpan;
import com.alteto.drama.module.comment.span.SpanMovementMethod;

import java.util.List;

/**
 * Replies under a comment, one "nickname: text" row each ("nickname 回復 other: text" for a reply
 * to a reply). A tap on a row or its nickname reports the reply's index.
 */
public class CommentListView extends LinearLayout {

    /**
     * Optional; with none set, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<CircleItem.ReplyListBean> datas) {
        // Old rows are removed first, so calling it again replaces the rows instead of appending.
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            addView(createItemView(i, datas.get(i)));
        }
    }

    private View createItemView(final int position, CircleItem.ReplyListBean bean) {
        TextView textView = new TextView(getContext());
        // setPadding takes pixels, not dp.
        textView.setPadding(0, 4, 0, 4);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span covers only the nickname; SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended
        // after it, such as " 回復 " or ": ", out of the clickable range.
        builder.append(bean.getCommentUser().getNickname(), new LinkSpan() {
            @Override
            public void onClick(View widget) {
                performItemClick(position);
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bean.getReplyUser() != null) {
            builder.append(" 回復 ").append(bean.getReplyUser().getNickname());
        }
        builder.append(": ").append(bean.getComment());
        textView.setText(builder);
        // The movement method is disabled while a touch is on the nickname, whose span clicks itself.
        final SpanMovementMethod movementMethod = new SpanMovementMethod(Color.LTGRAY, Color.TRANSPARENT);
        textView.setMovementMethod(movementMethod);
        // The isEnabled check stops a nickname tap from firing twice, once from the span and once
        // from the row.
        textView.setOnClickListener(v -> {
            if (movementMethod.isEnabled()) performItemClick(position);
        });
        return textView;
    }

    private void performItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    /**
     * position is the index in the list last given to setDatas.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
