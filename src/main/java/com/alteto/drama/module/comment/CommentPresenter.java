/*
 * Declares a comment presenter on the shared base presenter, with a public video id and entry
 * points for loading, paging and posting comments and replies.
 */
package com.alteto.drama.module.comment;

import com.alteto.drama.base.BasePresenter;
import com.alteto.drama.module.comment.contract.CommentPresenterContract;

public class CommentPresenter extends BasePresenter implements CommentPresenterContract {

	public String videoId;

	public void loadMoreComments() {
		throw null;
	}

	public void postComment(CommentTarget target) {
		throw null;
	}

	public void postReply(String contentText, CommentTarget target) {
		throw null;
	}

	public void loadComments(boolean isRefresh) {
		throw null;
	}
}
