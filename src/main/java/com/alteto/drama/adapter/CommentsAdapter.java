/*
 * Binds comment rows (CircleItem) into the item_comments layout: avatar, nickname, formatted time,
 * like count and state, hot badge, expandable body and the nested reply list. Taps on a reply, the
 * reply button or the like area are throttled first. If the user is not logged in, they call
 * setRefreshing(false) on the CommentView and stop. Otherwise they hand a CommentTarget or a like
 * request to the CommentPresenterImpl. Results come back through setLiked and putComment, which
 * edit the backing list in place and notify the row so convert runs again.
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteto.drama.R;
import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.entity.CommentBody;
import com.alteto.drama.module.comment.CommentTarget;
import com.alteto.drama.module.comment.widgets.CommentListView;
import com.alteto.drama.module.comment.widgets.ExpandTextView;
import com.alteto.drama.module.player.presenter.CommentPresenterImpl;
import com.alteto.drama.module.player.view.CommentView;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.util.PersonalPrefs;
import com.alteto.drama.util.TimeFormatUtils;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.widget.ClickThrottle;
import com.alteto.drama.widget.image.ImageLoader;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CircleItem, BaseViewHolder> {
    private Context context;
    /**
     * Opens the comment input and sends like requests; when it is null, taps that pass the login
     * check do nothing.
     */
    private CommentPresenterImpl commentAction;
    /**
     * Receives setRefreshing(false) whenever a tap comes from a logged-out user.
     */
    private CommentView loginListener;
    /**
     * Sent with like requests; reply bodies take the presenter's targetId instead.
     */
    private String videoId;

    /**
     * Passes only the layout and data on, so context, presenter, listener and video id stay unset.
     */
    public CommentsAdapter(int layoutResId, @Nullable List<CircleItem> data) {
        super(layoutResId, data);
    }

    /**
     * Starts with null data, so the list is empty until items are supplied through the base
     * adapter.
     */
    public CommentsAdapter(CommentPresenterImpl comments, String videoId, CommentView loginListener, Context context) {
        this(R.layout.item_comments, null);
        this.context = context;
        this.loginListener = loginListener;
        this.videoId = videoId;
        commentAction = comments;
    }

    @Override
    protected void convert(final BaseViewHolder holder, CircleItem item) {
        // Captured as a final local so every click handler created for this row sends this
        // comment's id.
        final String commentId = item.getCommentId();
        String userName = item.getCommentUser().getNickname();
        String headImg = item.getCommentUser().getAvatar();
        String content = item.getComment();
        long time = item.getCommentTime();
        final List<CircleItem.ReplyListBean> replies = item.getReplyList();
        // Fixed at bind time, so the like tap chooses between likeComment and onLikeFinished from
        // the last bind; setLiked refreshes it by notifying the row.
        final boolean love = item.isLike();
        boolean mark = item.isHot(); //是否为热评
        ImageView mAvatar = holder.getView(R.id.avatar);
        final ImageView mLoveView = holder.getView(R.id.loveView);
        final TextView mLoveCount = holder.getView(R.id.loveCount);
        TextView mClassifyName = holder.getView(R.id.classifyName);
        final ExpandTextView mContentView = holder.getView(R.id.contentInfo);
        CommentListView mReportContainer = holder.getView(R.id.reportContainer);


        // A null or empty body hides the text view.
        if (TextUtils.isEmpty(content)) {
            mContentView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
        }
        mContentView.setText("" + content);

        ImageLoader.load(context, headImg, mAvatar, R.drawable.user_default_icon);
        holder.setText(R.id.userName, "" + userName)
                .setText(R.id.time, "" + TimeFormatUtils.format(time))
                .setText(R.id.loveCount, "" + item.getLikeNum());
        mContentView.setText(content);
        mLoveView.setSelected(love);
        // The count is orange for liked rows and grey otherwise, set on every bind so recycled
        // rows are repainted.
        if (love) {
            mLoveCount.setTextColor(Color.parseColor("#FFF6A623"));
        } else {
            mLoveCount.setTextColor(Color.parseColor("#aeaeae"));
        }

        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (mark) {
            mClassifyName.setVisibility(View.VISIBLE);
        } else {
            mClassifyName.setVisibility(View.INVISIBLE);
        }

        mContentView.setExpand(true);
        ExpandTextView.ExpandStatusListener expandStatusListener = new ExpandTextView.ExpandStatusListener() {
            @Override
            public void onExpandStatusChanged(boolean expanded) {

            }
        };
        mContentView.setExpandStatusListener(expandStatusListener);
        // Bodies of 1 to 150 characters get setExpand(false); empty or longer bodies keep true,
        // e.g. a 151-character comment stays true.
        if (!TextUtils.isEmpty(item.getComment()) && item.getComment().length() <= 150) {
            mContentView.setExpand(false);
        } else {
            mContentView.setExpand(true);
        }

        // setDatas runs only for a non-empty list, so a recycled view keeps its old replies but
        // stays GONE.
        if (ListUtils.isEmpty(replies)) {
            mReportContainer.setVisibility(View.GONE);
        } else {
            mReportContainer.setVisibility(View.VISIBLE);
            mReportContainer.setDatas(replies);
        }
        // Opens a reply-to-reply input unless the tapped reply's author matches the stored
        // memberId, which is "" when unset.
        mReportContainer.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (!UserManager.isLoggedIn()) {
                    loginListener.setRefreshing(false);
                    return;
                }

                // position indexes the replies list captured when this row was bound.
                final CircleItem.ReplyListBean replyComment = replies.get(position);
                String userId = PersonalPrefs.getInstance().getString("memberId", "");
                String replyUserId = replyComment.getCommentUser().getMemberId();
                if (commentAction != null && !userId.equals(replyUserId)) {
                    CommentTarget commentTarget = new CommentTarget();
                    // getLayoutPosition is read at tap time, so the presenter gets the row's
                    // current place in the list.
                    commentTarget.position = holder.getLayoutPosition();
                    commentTarget.type = CommentTarget.CommentType.REPLY_REPLY;
                    CommentBody commentBody = new CommentBody();
                    // Type "3" together with refReplyId targets a reply; the reply button below
                    // sends type "2" without refReplyId.
                    commentBody.setCommentType("3");
                    commentBody.setVideoId(commentAction.targetId);
                    commentBody.setMemberId(userId);
                    commentBody.setCommentId(commentId);
                    commentBody.setRefReplyId(replyComment.getCommentId());
                    commentTarget.user = replyComment.getCommentUser();
                    commentTarget.body = commentBody;
                    commentAction.showComment(commentTarget);
                }
            }
        });
        // Replies to the top-level comment with its author as the target user; unlike reply taps,
        // there is no check against the current user here.
        holder.setOnClickListener(R.id.replyView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (!UserManager.isLoggedIn()) {
                    loginListener.setRefreshing(false);
                    return;
                }
                if (commentAction != null) {

                    String userId = PersonalPrefs.getInstance().getString("memberId", "");
                    CommentTarget commentTarget = new CommentTarget();
                    commentTarget.position = holder.getLayoutPosition();
                    commentTarget.type = CommentTarget.CommentType.REPLY;
                    CommentBody commentBody = new CommentBody();
                    commentBody.setCommentType("2");
                    commentBody.setVideoId(commentAction.targetId);
                    commentBody.setMemberId(userId);
                    commentBody.setCommentId(commentId);
                    commentTarget.user = item.getCommentUser();
                    commentTarget.body = commentBody;
                    commentAction.showComment(commentTarget);
                }
            }
        });
        // A row not liked calls likeComment, a liked one calls onLikeFinished; both get the
        // current row position, videoId and comment id.
        holder.setOnClickListener(R.id.loveLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (!UserManager.isLoggedIn()) {
                    loginListener.setRefreshing(false);
                    return;
                }
                if (commentAction != null) {
                    if (!love) {
                        commentAction.likeComment(holder.getLayoutPosition(), videoId, commentId);
                    } else {
                        commentAction.onLikeFinished(holder.getLayoutPosition(), videoId, commentId);
                    }
                }
            }
        });
    }


    /**
     * Marks the row liked with the count from the server's reply.
     */
    public void setLiked(int position, int likeNum) {
        // position indexes getData directly; notifyItemChanged re-runs convert, which recolors the
        // count and rebinds the like tap with love true.
        CircleItem item = getData().get(position);
        item.setLike(true);
        item.setLikeNum(likeNum);
        notifyItemChanged(position);
    }

    /**
     * A new comment goes to the top; a reply's answer is the commented row with its replies.
     */
    public void putComment(int position, CommentTarget target, CircleItem item) {
        // PUBLIC targets insert at index 0 and shift every row down; any other type replaces the
        // row, e.g. a reply posted from row 4 swaps getData().get(4) for the returned item and
        // refreshes only that row.
        if (target.type == CommentTarget.CommentType.PUBLIC) {
            getData().add(0, item);
            notifyItemInserted(0);
        } else {
            getData().set(position, item);
            notifyItemChanged(position);
        }
    }
}
