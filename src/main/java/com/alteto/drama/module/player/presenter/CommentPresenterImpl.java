/*
 * Loads, posts, likes and counts comments for one target through ApiClient, and passes the results
 * into a CommentView and the paging state into an optional CommentsAdapter. Each request
 * subscribes a BaseObserver whose onSuccess hands the data to the view, while onError and
 * onFailure call their super methods and log; every method except loadCommentCount also shows a
 * failure toast. refreshComments and loadMoreComments share page and pageSize: a refresh resets
 * page to 0 and each successful load advances it. setAdapter must be called before loading, or the
 * end and failure signals for paging are skipped.
 */
package com.alteto.drama.module.player.presenter;

import android.util.Base64;

import com.alteto.drama.R;
import com.alteto.drama.adapter.CommentsAdapter;
import com.alteto.drama.base.BasePresenter;
import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.entity.CommentCount;
import com.alteto.drama.entity.CommentLikeResult;
import com.alteto.drama.module.comment.CommentTarget;
import com.alteto.drama.module.player.view.CommentPresenter;
import com.alteto.drama.module.player.view.CommentView;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.network.observer.BaseObserver;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.widget.ResourceUtils;
import com.alteto.drama.widget.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CommentPresenterImpl extends BasePresenter implements CommentPresenter {

    private CommentView view;

    /**
     * Optional paging adapter; every use is null-checked, so without setAdapter the loads still
     * fill the view but never signal loadMoreEnd or loadMoreFail.
     */
    public CommentsAdapter adapter;

    /**
     * Used only by the list requests; loadCommentCount takes its own id argument and ignores this
     * field.
     */
    public String targetId = "";
    /**
     * Index of the next page to request: set to 0 by refreshComments and raised after each
     * successful load, even an empty one, but not after a failure.
     */
    public int page = 0;
    /**
     * A response shorter than this ends paging, so with 10000 nearly every first page also counts
     * as the last one.
     */
    public int pageSize = 10000;
    public void setAdapter(CommentsAdapter adapter) {
        this.adapter = adapter;
    }
    public CommentPresenterImpl(CommentView view, String targetId) {
        this.view = view;
        this.targetId = targetId;
    }
    /**
     * The refresh flag is not read. The first page is fetched again and replaces whatever the view
     * holds.
     */
    public void refreshComments(boolean refresh){
        page = 0;
        ApiClient.getCommentList(targetId,page,pageSize).subscribe(new BaseObserver<List<CircleItem>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
                ToastUtils.showToast(ResourceUtils.getString(R.string.common_comments_fail));
            }

            @Override
            protected void onSuccess(List<CircleItem> circleItems) {
                Logger.e(circleItems.toString());
                // The view is sent null first and then given the fresh page through
                // appendComments, so earlier items do not survive a refresh.
                view.setComments(null);
                view.appendComments(circleItems);
                // End check, for example 37 items: 37 < 10000, so the adapter is told nothing more
                // can load; an empty or null list ends paging too.
                if (ListUtils.isEmpty(circleItems) || circleItems.size() < pageSize) {
                    //全部加载完毕
                    if(adapter != null) {
                        adapter.loadMoreEnd();
                    }
                }
                // Set to 1 after a successful refresh, so the next loadMoreComments asks for the
                // second page.
                page++;
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                Logger.e("( code: " + code + ")" + msg);
                ToastUtils.showToast(ResourceUtils.getString(R.string.common_comments_fail));
            }
        });
    }

    /**
     * Requests the current page without resetting it; on failure page stays the same, so the next
     * call retries that same page.
     */
    public void loadMoreComments(){
        ApiClient.getCommentList(targetId,page,pageSize).subscribe(new BaseObserver<List<CircleItem>>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
                ToastUtils.showToast(ResourceUtils.getString(R.string.common_comments_fail));
                if(adapter != null) {
                    // Lets the adapter show its failed state for the load-more row; onFailure does
                    // the same for server-side errors.
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void onSuccess(List<CircleItem> circleItems) {
                Logger.e(circleItems.toString());
                view.setComments(circleItems);
                if (ListUtils.isEmpty(circleItems) || circleItems.size() < pageSize) {
                    //全部加载完毕
                    if(adapter != null) {
                        adapter.loadMoreEnd();
                    }
                }
                page++;
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                Logger.e("( code: " + code + ")" + msg);
                ToastUtils.showToast(ResourceUtils.getString(R.string.common_comments_fail));
                if(adapter != null) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * position is the row index in the view; the like count returned by the server replaces the
     * shown count at that row.
     */
    public void likeComment(final int position, String videoId, String commentId) {
        ApiClient.addLike(videoId,commentId).subscribe(new BaseObserver<CommentLikeResult>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
                ToastUtils.showToast(ResourceUtils.getString(R.string.common_comments_fail));
            }

            @Override
            protected void onSuccess(CommentLikeResult response) {
                Logger.e(response.toString());
                // This call is not null-checked, unlike the view calls in sendComment and
                // showComment.
                view.updateLikeCount(position,response.getLikeNum());
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                Logger.e("( code: " + code + ")" + msg);
                ToastUtils.showToast(ResourceUtils.getString(R.string.common_comments_fail));
            }
        });
    }

    public void sendComment(String text, final CommentTarget target){
        // A null target drops the send silently, with no request and no toast.
        if(target == null){
            return;
        }
        // Overwrites the comment in target.body in place with the Base64 of the text's bytes in
        // the platform charset; Base64.DEFAULT wraps long output with line breaks and ends it with
        // a newline. A null text throws here.
        target.body.setComment(Base64.encodeToString(text.getBytes(), Base64.DEFAULT));
        ApiClient.postComment(target.body)
                .subscribe(new BaseObserver<CircleItem>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                        ToastUtils.showToast(ResourceUtils.getString(R.string.common_comments_fail));
                    }

                    @Override
                    protected void onSuccess(CircleItem circleItem) {
                        Logger.e(circleItem.toString());
                        if (view != null) {
                            // The comment item returned by the server is passed with the target's
                            // own position so the view can replace that row.
                            view.updateComment(target.position,target,circleItem);
                        }
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        Logger.e("( code: " + code + ")" + msg);
                        ToastUtils.showToast(ResourceUtils.getString(R.string.common_comments_fail));
                    }

                });
    }

    /**
     * Failures here are only logged, with no toast.
     */
    public void loadCommentCount(String targetId) {
        ApiClient.getCommentCount(targetId)
                .subscribe(new BaseObserver<CommentCount>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(CommentCount commentCount) {
                        view.setCommentCount(commentCount.getCount());
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        Logger.e("( code: " + code + ")" + msg);
                    }
                });
    }

    /**
     * Inserts the target at index 0 of the view locally, without any request.
     */
    public void showComment(CommentTarget commentTarget){
        if(view != null){
            view.addComment(0,commentTarget);
        }
    }

    public void onLikeFinished(int position, String videoId, String commentId) {
    }
}
