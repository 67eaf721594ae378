/*
 * Fetches pages of videos for one type and one tag, hands them to a DataView and tracks the next
 * page index itself. refresh resets to page 0 and delivers through showData; loadMore requests the
 * current index and delivers through showMore. Both advance the index only on a "200" response,
 * and both call the adapter's loadMoreEnd when a page is short. Both subscriptions are tied to the
 * view's lifecycle. setAdapter must run before a short page arrives, because that path uses the
 * adapter directly.
 */
package com.alteto.drama.module.more;

import com.alteto.drama.R;
import com.alteto.drama.adapter.VideoListAdapter2;
import com.alteto.drama.base.BasePresenter;
import com.alteto.drama.base.contract.DataView;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.Logger2;
import com.alteto.drama.widget.ResourceUtils;
import com.alteto.drama.widget.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Arrays;
import java.util.List;

public class MoreListPresenter extends BasePresenter implements MoreListContract {

    private DataView view;
    private VideoListAdapter2 adapter;

    /**
     * Index of the next page to request: 0 before the first load, then one higher after each
     * successful page.
     */
    private int page = 0;

    /* 每页数据量 */
    private int pageSize = 12;

    private String types;
    private String tags;

    public MoreListPresenter(DataView view, String types, String tags) {
        this.view = view;
        this.types = types;
        this.tags = tags;
    }

    /**
     * Shared with the activity so the load-more state can be set from here.
     */
    public void setAdapter(VideoListAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * Example with 12 per page: a first page of 12 items leaves page at 1, so the next loadMore
     * asks for page 1. A first page of 7 items calls loadMoreEnd, and the adapter stops requesting
     * more.
     */
    public void refresh(boolean pullRefresh) {
        page = 0;
        // Each filter becomes a one-element list; a null type or tag becomes a list holding a
        // single null.
        List<String> typeList = Arrays.asList(types);
        List<String> tagList = Arrays.asList(tags);
        ApiClient.getHottestVideoList(page, pageSize, typeList, tagList)
                .compose(bindToLifecycle(view.bindLifecycle()))
                .subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
                    @Override
                    public void onNext(BaseListInfo<VideoListEntity> data) {
                        // Any code other than "200" shows a data-error toast and leaves page
                        // unchanged, so a later call repeats the same request.
                        if (data.getCode().equals("200")) {
                            List<VideoListEntity> list = data.getData();
                            view.showData(list);
                            if (list.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                            page++;
                        } else {
                            ToastUtils.showToast(ResourceUtils.getString(R.string.data_error));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showToast(ResourceUtils.getString(R.string.data_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does not reset page, so it requests whichever page the last success left pending.
     */
    public void loadMore() {
        List<String> typeList = Arrays.asList(types);
        List<String> tagList = Arrays.asList(tags);
        ApiClient.getHottestVideoList(page, pageSize, typeList, tagList)
                .compose(bindToLifecycle(view.bindLifecycle()))
                .subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
                    @Override
                    public void onNext(BaseListInfo<VideoListEntity> data) {
                        // The code and message of every load-more response are written to the
                        // error log before the code is checked.
                        Logger2.logError("( code: " + data.getCode() + ")" + data.getMsg());
                        if (data.getCode().equals("200")) {
                            List<VideoListEntity> list = data.getData();
                            view.showMore(list);
                            if (list.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                            page++;
                        } else {
                            ToastUtils.showToast(ResourceUtils.getString(R.string.data_error));
                            // A failed response puts the adapter's load-more state into failure.
                            adapter.loadMoreComplete();
                            if (adapter != null) {
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any error from the request also marks load-more as failed and leaves
                        // page unchanged.
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                        ToastUtils.showToast(ResourceUtils.getString(R.string.data_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
