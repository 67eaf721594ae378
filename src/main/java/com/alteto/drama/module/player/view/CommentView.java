/*
 * Callbacks that the comment presenter uses to update the comment screen: replace or append lists,
 * insert or update one comment, set the like count at a row, show the total count, and toggle
 * refreshing.
 */
package com.alteto.drama.module.player.view;

import com.alteto.drama.base.contract.LifecycleView;
import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.module.comment.CommentTarget;

import java.util.List;

public interface CommentView extends LifecycleView {
    void setRefreshing(boolean refreshing);

    void updateLikeCount(int position, int likeCount);

    void addComment(int position, CommentTarget commentTarget);

    void setComments(List<CircleItem> data);

    void appendComments(List<CircleItem> data);

    void updateComment(int position, CommentTarget commentTarget, CircleItem circleItem);

    void setCommentCount(int count);
}
