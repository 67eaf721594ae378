/*
 * Shows one category's videos in a three-column grid with pull-to-refresh and paging. initView
 * reads the category from the "type" argument and sets up the adapter. loadData fetches page 0 and
 * replaces the grid, and loadMore appends page pageIndex as the grid reaches its end.
 * Pull-to-refresh calls loadData only when the network is available. stopRefreshing resets the
 * swipe control after each loadData response or error.
 */
package com.alteto.drama.module.category;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteto.drama.App;
import com.alteto.drama.R;
import com.alteto.drama.adapter.VideoListAdapter2;
import com.alteto.drama.base.BaseFragment;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.util.NetworkUtils;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.api.ApiClient;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Arrays;
import java.util.List;

public class CategoryListFragment extends BaseFragment {
    /**
     * Grid adapter created in initView. loadData replaces its contents and loadMore appends to
     * them.
     */
    private VideoListAdapter2 adapter;
    /**
     * Next page for loadMore. loadData resets it to 0 and each successful response adds one.
     */
    private int pageIndex;
    private int pageSize = 12;

    /**
     * Category id from the "type" argument. It stays null if no arguments were set.
     */
    public String categoryType;

    @BindView(R.id.videomain_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.empty_layout)
    View mEmptyview;

    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefresh;

    /**
     * Shows the progress bar only until the first successful response. An error does not clear it,
     * so the next load shows the bar again.
     */
    boolean firstLoad = true;
    private void initRefresh(){
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // 检查网络
                if (!NetworkUtils.isNetworkAvailable(App.getAppContext())) {
                    if (mSwipeRefresh != null) {
                        setRefreshEnabled(mSwipeRefresh, true);
                        setRefreshingState(mSwipeRefresh, false);
                    }
                    return;
                }

                loadData();
            }
        });
    }

    @Override
    protected void initView() {
        // The refresh listener is set before anything else in the view is configured.
        initRefresh();
        if (getArguments() != null) {
            // Every request sends this value as a one-element list. With no "type" argument that
            // list holds a single null.
            categoryType = getArguments().getString("type");
        }
        adapter = new VideoListAdapter2(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the fragment's adapter field by position because the
                // callback parameter shadows it.
                VideoListEntity info = CategoryListFragment.this.adapter.getData().get(position);
                YouTubePlayerActivity.start(getContext(),info.getId(),0);
            }
        });

        // Binding to recyclerView lets the adapter call loadMore when the grid nears its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_video_item;
    }

    @Override
    protected void loadData() {
        if(firstLoad){
            mProgressBar.setVisibility(View.VISIBLE);
        }
        pageIndex = 0;
        // Page 0 is requested explicitly, which matches pageIndex just reset. A full page leaves
        // pageIndex at 1 for the next loadMore.
        ApiClient.getHottestVideoList(0,pageSize,null, Arrays.asList(categoryType)).compose(bindLifecycle()).subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
            @Override
            public void onNext(BaseListInfo<VideoListEntity> videoListInfo) {
                firstLoad = false;
                mProgressBar.setVisibility(View.INVISIBLE);
                if (videoListInfo.getCode().equals("200")) {
                    List<VideoListEntity> list = videoListInfo.getData();
                    adapter.setNewData(null);
                    adapter.setNewData(list);
                    // A page shorter than pageSize, for example 4 of 12, stops further load-more
                    // calls.
                    if (list.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                    pageIndex++;
                }

                // The empty view follows the response data whatever the response code.
                if (ListUtils.isEmpty(videoListInfo.getData())) {
                    mEmptyview.setVisibility(View.VISIBLE);
                } else {
                    mEmptyview.setVisibility(View.INVISIBLE);
                }

                // The swipe spinner is stopped after every response and every error, so a pull
                // always ends.
                stopRefreshing();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showDefault();
                mProgressBar.setVisibility(View.INVISIBLE);
                stopRefreshing();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Re-enables the swipe control and clears its spinner. Both helpers ignore a null control, so
     * this is harmless after the view is unbound.
     */
    public void stopRefreshing(){
        if (mSwipeRefresh != null) {
            setRefreshEnabled(mSwipeRefresh, true);
            setRefreshingState(mSwipeRefresh, false);
        }
    }

    protected void loadMore() {
        ApiClient.getHottestVideoList(pageIndex, pageSize,null, Arrays.asList(categoryType)).compose(bindLifecycle()).subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
            @Override
            public void onNext(BaseListInfo<VideoListEntity> videoListInfo) {
                // On a non-200 code pageIndex is not advanced, so a retry requests the same page.
                if (videoListInfo.getCode().equals("200")) {
                    List<VideoListEntity> list = videoListInfo.getData();
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                    if (list.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                    pageIndex++;
                } else {
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showDefault();
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Empties the grid adapter when the view goes away. initView later replaces it with a new
        // adapter.
        super.onDestroyView();
        if(null != adapter){
            adapter.setNewData(null);
        }
    }


    /**
     * 设置刷新状态
     *
     * @param refresh 是否正在刷新
     */
    public static void setRefreshingState(SwipeRefreshLayout srl, boolean refresh) {
        if (null != srl) {
            srl.setRefreshing(refresh);
        }
    }

    /**
     * 控制刷新控件是否可用
     *
     * @param enabled
     *            是否可以用
     */
    public static void setRefreshEnabled(SwipeRefreshLayout srl, boolean enabled) {
        if (null != srl) {
            srl.setEnabled(enabled);
        }
    }
}
