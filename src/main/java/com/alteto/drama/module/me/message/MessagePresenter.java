/*
 * Fetches the notice list page by page through ApiClient, wraps each Message in a MesMultipleItem
 * whose type marks video notices, and hands the items to the view; it also asks the server to
 * clear all notices. loadData resets page and asks for page 0, then loadMore asks for the current
 * page, and page rises by one after each success, so the first load-more after a successful
 * refresh asks for page 1. A failed request leaves page as it was, so the next attempt asks for
 * the same page. The adapter set through setAdapter is driven directly for load-more state:
 * complete, end or fail.
 */
package com.alteto.drama.module.me.message;

import com.alteto.drama.R;
import com.alteto.drama.adapter.MultipleItemQuickAdapter;
import com.alteto.drama.base.BasePresenter;
import com.alteto.drama.entity.MesMultipleItem;
import com.alteto.drama.entity.Message;
import com.alteto.drama.module.me.message.contract.MessagePresenterContract;
import com.alteto.drama.module.me.message.contract.MessageViewContract;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.network.observer.BaseObserver;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.widget.ResourceUtils;
import com.alteto.drama.widget.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MessagePresenter extends BasePresenter  implements MessagePresenterContract  {

	MessageViewContract view;
	MultipleItemQuickAdapter adapter;

	/**
	 * Next page loadMore will request; zero-based.
	 */
	int page = 0;
	/**
	 * A page with fewer items than this is taken as the last, e.g. 3 of 5 ends load-more.
	 */
	int pageSize = 5;
	public MessagePresenter(MessageViewContract view) {
		this.view = view;
	}
	/**
	 * Must be called before loadMore, whose callbacks use the adapter.
	 */
	public void setAdapter(MultipleItemQuickAdapter adapter) {
		this.adapter = adapter;
	}


	public void loadMore() {
		ApiClient.getNoticeList(page, pageSize)
				.compose(bindToLifecycle(view.bindLifecycle()))
				.subscribe(new BaseObserver<List<Message>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						Logger.e(e.getMessage());
						// loadMoreFail lets the user retry, and since page is untouched the retry
						// asks for the same page.
						adapter.loadMoreComplete();
						if (adapter != null) adapter.loadMoreFail();
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
					}

					@Override
					protected void onSuccess(List<Message> content) {

						adapter.loadMoreComplete();
						if (!ListUtils.isEmpty(content)) {
							List<MesMultipleItem> items = new ArrayList<>();
							for (int i = 0; i < content.size(); i++) {
								Message message = content.get(i);
								// item type 2 for video notices, 1 for all others
								if ("video".equals(message.getNoticeType())) {
									items.add(new MesMultipleItem(2, message));
								}else{
									items.add(new MesMultipleItem(1, message));

								}

							}
							view.showMore(items);

							// E.g. page 1 returns 5 items: they are appended and load-more stays
							// open; a later page of 3 is appended and load-more ends.
							if (content.size() < pageSize && adapter != null)
								adapter.loadMoreEnd();
						} else {
							if (adapter != null) adapter.loadMoreEnd();
						}

						// Also runs for an empty page, after load-more has already been ended.
						++page;
					}

					@Override
					protected void onFailure(String msg, int code) {
						super.onFailure(msg, code);
						Logger.e("( code: " + code + ")" + msg);
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
						adapter.loadMoreComplete();
						if (adapter != null) adapter.loadMoreFail();
					}
				});
	}

	public void loadData(boolean isRefresh) {
		page =0;
		ApiClient.getNoticeList(0, pageSize).compose(bindToLifecycle(view.bindLifecycle()))
				.subscribe(new BaseObserver<List<Message>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						Logger.e(e.getMessage());
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
					}

					@Override
					protected void onSuccess(List<Message> content) {
						if (!ListUtils.isEmpty(content)) {
							List<MesMultipleItem> items = new ArrayList<>();
							for (int i = 0; i < content.size(); i++) {
								Message message = content.get(i);
								// item type 2 for video notices, 1 for all others
								if ("video".equals(message.getNoticeType())) {
									items.add(new MesMultipleItem(2, message));
								}else{
									items.add(new MesMultipleItem(1, message));

								}

							}
							view.showData(items);

							if (content.size() < pageSize && adapter != null)
								adapter.loadMoreEnd();
						} else {

							// An empty first page: showLoading(true) makes MessageActivity show
							// its empty layout, and loadMoreEnd(true) ends load-more with its end
							// footer hidden.
							view.showLoading(true);
							if (adapter != null) adapter.loadMoreEnd(true);

						}

						++page;
					}

					@Override
					protected void onFailure(String msg, int code) {
						super.onFailure(msg, code);
						Logger.e("( code: " + code + ")" + msg);
						ToastUtils.showToast(ResourceUtils.getString(R.string.request_failed));
					}
				});
	}

	public void clearMessages() {
		ApiClient.clearAllNotices().compose(bindToLifecycle(view.bindLifecycle()))
				.subscribe(new BaseObserver<Object>() {
					@Override
					protected void onSuccess(Object content) {
						// MessageActivity empties its adapter and shows the empty layout here.
						view.showEmptyView();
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
