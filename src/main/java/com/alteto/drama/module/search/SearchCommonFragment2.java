/*
 * Offers the same history and hot-search grids as SearchCommonFragment but holds no table access
 * of its own. A delete or a clear changes only this adapter, then posts a SearchPostEvent so a
 * subscriber such as SearchCommonFragment.onSearchPostEvent updates the table and cache. Hot
 * searches appear from the cache at once and are then refreshed from the network on every load. A
 * banner ad is built with the view, loaded into the adview container only when ads are enabled,
 * and destroyed with the view.
 */
package com.alteto.drama.module.search;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.alteto.drama.AdConfig;
import com.alteto.drama.R;
import com.alteto.drama.adapter.HotSearchAdapter;
import com.alteto.drama.adapter.SearchHistoryAdapter;
import com.alteto.drama.base.BaseFragment;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.HotSearchEntity;
import com.alteto.drama.entity.SearchHistoryEntity;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.event.SearchPostEvent;
import com.alteto.drama.module.MainActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.search.SearchCache;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.widget.ClickThrottle;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCommonFragment2 extends BaseFragment {

    @BindView(R.id.rv_history)
    RecyclerView historyRecyclerView;

    @BindView(R.id.rv_hot)
    RecyclerView hotRecyclerView;

    @BindView(R.id.rl_history)
    RelativeLayout rl_history;

    private HotSearchAdapter hotAdapter;
    private SearchHistoryAdapter historyAdapter;

    /**
     * Created in every initView, even with ads off, because onDestroyView destroys it
     * unconditionally.
     */
    private AdView adView;

    @Override
    protected int getLayoutId() {
        return R.layout.frament_common_search;
    }

    @Override
    protected void initView() {
        hotAdapter = new HotSearchAdapter(getContext());
        historyAdapter = new SearchHistoryAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);
        historyRecyclerView.setNestedScrollingEnabled(false);


        historyAdapter.setListener((position, action, text) -> {
            switch (action) {
                case "delete":
                    // A delete needs non-empty text and is skipped when ClickThrottle reports a
                    // fast repeat tap.
                    if (!TextUtils.isEmpty(text)) {
                        if (!ClickThrottle.isFastClick()) {
                            historyAdapter.removeItem(position);
                            // position is the index before local removal. The receiver uses it on its
                            // own list, which has not yet shrunk, so both lists must share order.
                            EventBus.getDefault().post(new SearchPostEvent(text, 1, position));
                            if (historyAdapter.getItemCount() < 1) rl_history.setVisibility(View.GONE);
                        }

                    }


                    break;

                case "search":
                    if (getActivity() instanceof MainActivity) {
                        startActivity(new Intent(getContext(), SearchActivity.class).putExtra("search_title", text));
                    } else if (getActivity() instanceof SearchActivity) {
                        ((SearchActivity) getActivity()).search(text);
                    }
                    // The history section is shown again after a search, even if it had been
                    // hidden.
                    rl_history.setVisibility(View.VISIBLE);
                    break;
            }
        });

        hotAdapter.setListener((position, action, text) -> {
            if (getActivity() instanceof MainActivity) {
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("search_title", text));
            } else if (getActivity() instanceof SearchActivity) {
                ((SearchActivity) getActivity()).search(text);
            }
        });
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 2);
        hotRecyclerView.setLayoutManager(layoutManager2);
        hotRecyclerView.setAdapter(hotAdapter);
        hotRecyclerView.setNestedScrollingEnabled(false);

        // A banner 50 dp high, bound to the host activity.
        adView = new AdView(getActivity(), AdConfig.adId4, AdSize.BANNER_HEIGHT_50);
        //ad
        if (AdConfig.fbAdEnabled) {
            showAd(adView);
        }
    }

    @Override
    protected void loadData() {
        List<SearchHistoryEntity> histories = SearchCache.getHistories();
        // The adapter gets a separate list, so removals here don't alter the list returned by
        // SearchCache.getHistories().
        List<SearchHistoryEntity> newHistoryList = new ArrayList<>();
        newHistoryList.addAll(histories);
        historyAdapter.setData(newHistoryList);

        if (ListUtils.isEmpty(histories)) {
            rl_history.setVisibility(View.GONE);
        } else {
            rl_history.setVisibility(View.VISIBLE);
        }

        // Cached entries show at once; the request below replaces them even when the cache is
        // already filled.
        List<HotSearchEntity> hotSearches = SearchCache.getHotSearches();
        if (!ListUtils.isEmpty(hotSearches)) {
            hotAdapter.setData(hotSearches);
        }

        //请求热搜列表
        requestHotSearch();


    }

    /**
     * Handles the response as SearchCommonFragment does: a code of 200 with a non-empty list
     * refills the cached list in place, numbered from 1, and errors leave the shown list
     * unchanged.
     */
    protected void requestHotSearch() {
        ApiClient.getHottestVideoList(0, 10, Arrays.asList("search"), null).compose(bindLifecycle()).subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
            @Override
            public void onNext(BaseListInfo<VideoListEntity> videoListEntityBaseListInfo) {
                if (videoListEntityBaseListInfo.getCode().equals("200")) {//请求成功
                    List<HotSearchEntity> hotSearches = SearchCache.getHotSearches();

                    List<VideoListEntity> videoListInfoData = videoListEntityBaseListInfo.getData();

                    if (!ListUtils.isEmpty(videoListInfoData)) {
                        hotSearches.clear();
                        for (int i = 0; i < videoListInfoData.size(); i++) {
                            hotSearches.add(new HotSearchEntity(i + 1, videoListInfoData.get(i).getTitle()));
                        }

                        hotAdapter.setData(hotSearches);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @OnClick(R.id.tv_history_delete)
    public void onViewClicked() {
        try {
            if (!ClickThrottle.isFastClick()) {
                rl_history.setVisibility(View.GONE);
                // The clear request is posted before the local list is reset, with null text since
                // type 2 carries none; a throttled tap does nothing.
                EventBus.getDefault().post(new SearchPostEvent(null, 2));


                //清空数据
                if (historyAdapter.getItemCount() > 0) {
                    // A new empty list replaces the copy rather than clearing it in place.
                    historyAdapter.setData(new ArrayList<SearchHistoryEntity>());
                    historyAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adView exists from initView, so it is destroyed here whether or not an ad was shown.
        adView.destroy();
    }

    /**
     * Needs the fragment's view, where the container is looked up; adding the banner and starting
     * the load are wrapped so a failure is logged under tag DETAIL rather than thrown, and the
     * empty listener callbacks mean load errors go unhandled.
     */
    public void showAd(AdView adView) {
        //show ads
        LinearLayout adContainer = getView().findViewById(R.id.adview);
        try {
            adContainer.addView(adView);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
            Log.e("DETAIL", "updateAds error", e);
        }
    }
}
