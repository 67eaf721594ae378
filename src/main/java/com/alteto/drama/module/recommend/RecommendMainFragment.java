/*
 * Builds the recommendation home screen: a banner carousel, a vertical list of category rows read
 * from a bundled JSON asset, a Facebook banner ad and pull-to-refresh. initView wires the views
 * and loads the carousel. loadData, which the refresh listener also calls, sends one request per
 * category through loadVideoList, and each response fills that row's video list in place. Only the
 * response for the last category stops the refresh spinner and scrolls to the top, whatever order
 * the other responses arrive in. The categories list is shared between the adapter and the
 * loaders, and both use the same row index.
 */
package com.alteto.drama.module.recommend;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.alteto.drama.AdConfig;
import com.alteto.drama.App;
import com.alteto.drama.InterstitialAdManager;
import com.alteto.drama.R;
import com.alteto.drama.adapter.OnItemActionListener;
import com.alteto.drama.adapter.RecommendMainAdapter;
import com.alteto.drama.base.BaseFragment;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.local.entity.CategoryTypeEntiry;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.module.search.SearchActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.AssetUtil;
import com.alteto.drama.util.JsonUtil;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.util.NetworkUtils;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.widget.image.ImageLoader;
import com.orhanobut.logger.Logger;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RecommendMainFragment extends BaseFragment {

    @BindView(R.id.bga_banner)
    BGABanner mContentBanner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Latest carousel response; a banner click indexes into it, so its order must match the urls
     * list built in loadBanner.
     */
    private List<VideoListEntity> bannerVideos;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.search_tool)
    RelativeLayout search_tool;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefresh;

    private RecommendMainAdapter adapter;
    private AdView adView;
    private List<CategoryTypeEntiry> categories;
    private HashMap<String, Boolean> categoryLoading = new HashMap<>();
    private HashMap<String, Boolean> categoryLoaded = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_main;
    }

    /**
     * Without a network connection a pull only re-enables the control and stops the spinner; with
     * one, it reloads every category row and 8 carousel items.
     */
    private void setupRefresh() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetworkUtils.isNetworkAvailable(App.getAppContext())) {
                    if (null != mSwipeRefresh) {
                        setRefreshEnabled(mSwipeRefresh, true);
                        setRefreshing(mSwipeRefresh, false);
                    }
                    return;
                }

                // The same focus steps as in initView: the list is made non-focusable and the
                // search bar takes focus before reloading.
                recyclerView.setFocusable(false);
                search_tool.setFocusable(true);
                search_tool.setFocusableInTouchMode(true);
                search_tool.requestFocus();
                loadData();
                loadBanner(8);

            }
        });
    }

    /**
     * Static null-safe helpers, so callers can run after the views have been unbound.
     */
    public static void setRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public static void setRefreshEnabled(SwipeRefreshLayout swipeRefreshLayout, boolean enable) {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    protected void initView() {
        setupRefresh();
        loadBanner(8);

        // 获取分类的列表数据
        String listStr = AssetUtil.readAsset(getContext(), "recomendCategory.json");
        // Category order in the asset decides the row order and which rows send their id as
        // classify rather than condition (see loadData).
        categories = JsonUtil.parseList(listStr, CategoryTypeEntiry.class);
        // Both maps get one false entry per id; duplicate ids share a single entry.
        for (int i = 0; i < categories.size(); i++) {
            categoryLoading.put(categories.get(i).getId(), false);
            categoryLoaded.put(categories.get(i).getId(), false);
        }

        adapter = new RecommendMainAdapter(getContext(), categories);
        adapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position, String categoryType, String videoId) {
                // Row position and category type are ignored; the player opens at position 0 with
                // the tapped video.
                YouTubePlayerActivity.start(getContext(), videoId, 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the surrounding NestedScrollView scrolls the whole page,
        // including the list.
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setData(categories);

        recyclerView.setFocusable(false);
        search_tool.setFocusable(true);
        search_tool.setFocusableInTouchMode(true);
        search_tool.requestFocus();
        // After 2000 ms the page scrolls back to the top, so the view starts at the banner.
        search_tool.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 2000);


        mContentBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String url, int position) {
                ImageLoader.load(RecommendMainFragment.this, url, itemView, R.drawable.loading);
            }
        });
        // 设置控件的点击回调
        mContentBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Clicks do nothing until a non-empty carousel response has arrived.
                if (!ListUtils.isEmpty(bannerVideos)) {
                    String videoId = bannerVideos.get(position).getId();
                    YouTubePlayerActivity.start(getContext(), videoId, 0);
                }
            }
        });

        // Created even when ads are disabled, so onDestroyView can always call destroy on it.
        adView = new AdView(getActivity(), AdConfig.adId1, AdSize.BANNER_HEIGHT_50);
        if (AdConfig.fbAdEnabled) {
            loadAd(adView);
        }

        InterstitialAdManager.getInstance().init(getActivity().getApplicationContext());
    }

    /**
     * Adds the ad view to the layout_ad container and then requests an ad. The listener callbacks
     * are empty, and any exception, for example from adding a view that already has a parent, is
     * only logged.
     */
    public void loadAd(AdView ad) {
        LinearLayout layout = getView().findViewById(R.id.layout_ad);
        try {
            layout.addView(ad);
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
            Log.e("DETAIL", "updateAds error", e);
        }
    }


    @OnClick(R.id.search_click)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adView is set in initView, so this relies on initView having run for this view.
        adView.destroy();
    }

    /**
     * Example with the ids hot, today, youlike, drama: index 0 sends classify "hot" with size 4,
     * and index 3 sends condition "drama" with size 5. In each request the other list holds a
     * single null element.
     */
    @Override
    protected void loadData() {
        for (int i = 0; i < categories.size(); i++) {
            String id = categories.get(i).getId();
            if (i < 3) {
                loadVideoList(i, 0, getPageSize(id), id, null);
            } else {
                loadVideoList(i, 0, getPageSize(id), null, id);
            }

        }

    }

    public void stopRefreshing() {
        if (null != mSwipeRefresh) {
            setRefreshEnabled(mSwipeRefresh, true);
            setRefreshing(mSwipeRefresh, false);
        }
    }

    /**
     * position is the row index to fill. bindLifecycle ties the subscription to the fragment's
     * lifecycle, so late responses do not touch views that are gone.
     */
    private void loadVideoList(int position, int offset, int pageSize, String classify, String condition) {

        ApiClient.getHottestVideoList(offset, pageSize, Arrays.asList(classify), Arrays.asList(condition))
                .compose(bindLifecycle())
                .subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
                    @Override
                    public void onError(Throwable t) {
                        Logger.e(t.getMessage());

                        // Only the last category's outcome ends the refresh; rows with a lower
                        // index may still be loading when this runs.
                        if (position == categories.size() - 1) {
                            //滚动到顶部:
                            scrollView.smoothScrollTo(0, 0);

                            stopRefreshing();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseListInfo<VideoListEntity> info) {
                        String code = info.getCode();
                        // The code is compared as the string "200"; a null code throws in the
                        // switch.
                        switch (code) {
                            case "200":
                                List<VideoListEntity> dataList = info.getData();
                                // Updates the row's model in place and redraws only that row, so
                                // the other rows keep their loaded videos.
                                CategoryTypeEntiry entiry = adapter.getData().get(position);
                                entiry.setVideoList(dataList);
                                adapter.notifyItemChanged(position);

                                if (position == categories.size() - 1) {
                                    //滚动到顶部:
                                    scrollView.smoothScrollTo(0, 0);
                                    stopRefreshing();
                                }
                                break;
                            default:
                                // A non-200 reply for the last row stops the spinner without
                                // scrolling to the top.
                                if (position == categories.size() - 1) {
                                    stopRefreshing();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Maps a category id to the number of videos its row asks for: "hot" and "today" give 4,
     * "youlike" 9, anything else 5. A null id throws inside the switch.
     */
    private int getPageSize(String id) {
        switch (id) {
            case "hot":
            case "today":
                return 4;
            case "youlike":
                return 9;
        }
        return 5;
    }

    private void loadBanner(int pageSize) {
        // Asks for the "carousel" classify with a null condition list (not a list holding null).
        ApiClient.getHottestVideoList(0, pageSize, Arrays.asList("carousel"), null)
                .compose(bindLifecycle())
                .subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.showDefault();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(BaseListInfo<VideoListEntity> info) {
                        String code = info.getCode();
                        switch (code) {
                            case "200":
                                // Replaced even when the reply is empty; the banner then keeps its
                                // old images, but clicks do nothing.
                                bannerVideos = info.getData();
                                if (!ListUtils.isEmpty(bannerVideos)) {
                                    List<String> urls = new ArrayList<>();
                                    List<String> titles = new ArrayList<>();
                                    // Cover urls and titles are built in the same order as
                                    // bannerVideos, so a banner position maps straight to a video.
                                    for (int i = 0; i < bannerVideos.size(); i++) {
                                        urls.add(bannerVideos.get(i).getCover());
                                        titles.add(bannerVideos.get(i).getTitle());
                                    }
                                    if (null != mContentBanner) {
                                        mContentBanner.setData(urls, titles);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
