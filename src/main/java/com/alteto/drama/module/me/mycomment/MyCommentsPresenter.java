/*
 * Loads the user's comments from ApiClient in pages of 10, deletes one comment or all of them, and
 * reports each result to the view. No page counter is kept: loadMore works out the page from how
 * many items the adapter holds, so the adapter from setAdapter is needed before any load-more.
 * Deletes change the list only through view.removeItem after the server succeeds, and failures
 * just log and toast.
 */
package com.alteto.drama.module.me.mycomment;

import com.alteto.drama.R;
import com.alteto.drama.adapter.MyCommentsAdapter;
import com.alteto.drama.base.BasePresenter;
import com.alteto.drama.entity.MeCommnetItem;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.network.observer.BaseObserver;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.widget.ResourceUtils;
import com.alteto.drama.widget.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MyCommentsPresenter extends BasePresenter implements MyCommentsPresenterContract {

	MyCommentsAdapter adapter;
	/**
	 * Used both as the request size and to detect the last page.
	 */
	private int pageSize = 10;
	private MyCommentsViewContract view;

	MyCommentsPresenter(MyCommentsViewContract view) {
		this.view = view;
	}

	public void setAdapter(MyCommentsAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Asks for the page that holds the first comment not shown: the server pages by offset and a
	 * delete moves its later comments up, so the comments of that page shown already are skipped.
	 * A failed request adds nothing, so the next load-more asks for the same comments.
	 */
	public void loadMore() {
		// Taken once, before the request, so the page asked for and the items skipped come from
		// the same count. E.g. 23 shown asks page 2, items 20 to 29, and skips 3, appending 23 to
		// 29.
		final int shown = adapter.getData().size();
		ApiClient.getMyComments(shown / pageSize, pageSize)
				.compose(bindToLifecycle(view.bindLifecycle()))
				.subscribe(new BaseObserver<List<MeCommnetItem>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						Logger.e(e.getMessage());
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
						if (adapter != null) adapter.loadMoreFail();
					}

					@Override
					protected void onSuccess(List<MeCommnetItem> content) {
						// Math.min guards a page shorter than the skip: 23 shown and 2 returned
						// gives subList(2, 2), which appends nothing.
						view.showMore(content.subList(Math.min(shown % pageSize, content.size()), content.size()));
						// Checks the returned size, not the appended one: 10 returned with 3
						// skipped appends 7 and keeps load-more open.
						if (content.size() < pageSize && adapter != null)
							adapter.loadMoreEnd();
					}

					@Override
					protected void onFailure(String msg, int code) {
						super.onFailure(msg, code);
						Logger.e("( code: " + code + ")" + msg);
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
						if (adapter != null) adapter.loadMoreFail();
					}
				});
	}

	/**
	 * isRefresh is not read. The first page is requested, and it replaces the list.
	 */
	public void loadData(boolean isRefresh) {
		ApiClient.getMyComments(0, pageSize)
				.compose(bindToLifecycle(view.bindLifecycle()))
				.subscribe(new BaseObserver<List<MeCommnetItem>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						Logger.e(e.getMessage());
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
						view.hideLoading();
					}

					@Override
					protected void onSuccess(List<MeCommnetItem> content) {
						Logger.e(content.toString());
						// An empty first page still replaces the list, then the empty layout is
						// shown below.
						view.showData(content);
						// E.g. 4 comments returned, fewer than 10, so no load-more follows.
						if (content.size() < pageSize && adapter != null) {
							adapter.loadMoreEnd();
						}
						if(ListUtils.isEmpty(content)){
							view.showEmptyView();

						}
					}

					@Override
					protected void onFailure(String msg, int code) {
						super.onFailure(msg, code);
						Logger.e("( code: " + code + ")" + msg);
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
						view.hideLoading();
					}
				});
	}

	public void deleteComment(int position,String id) {
		ApiClient.deleteComment(id).compose(bindToLifecycle(view.bindLifecycle()))
				.subscribe(new BaseObserver<Object>() {
					@Override
					protected void onSuccess(Object content) {
						// The view removes the row at the position it sent; on error or failure
						// the list stays unchanged.
						view.removeItem(position,false);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						Logger.e(e.getMessage());
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
					}

					@Override
					protected void onFailure(String msg, int code) {
						super.onFailure(msg, code);
						Logger.e("( code: " + code + ")" + msg);
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
					}
				});
	}

	public void clearComments() {
		// a null comment id removes all of the user's comments
		ApiClient.deleteComment(null).compose(bindToLifecycle(view.bindLifecycle()))
				.subscribe(new BaseObserver<Object>() {
					@Override
					protected void onSuccess(Object content) {
						// The position is ignored when clearAll is true.
						view.removeItem(0,true);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						Logger.e(e.getMessage());
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
					}

					@Override
					protected void onFailure(String msg, int code) {
						super.onFailure(msg, code);
						Logger.e("( code: " + code + ")" + msg);
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
					}
				});
	}
}
