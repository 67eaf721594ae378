/*
 * Shows a search panel with a two-column grid of past keywords and a two-column grid of hot
 * searches. History is kept in three places at once: the greenDAO table, SearchCache's text list
 * and the history adapter. Taps in either grid open SearchActivity with the keyword or, when
 * already hosted there, run the search directly. History changes come from the grid's delete
 * action, the clear button and SearchPostEvent messages (type 0 add, 1 remove by position, 2
 * clear), which arrive on the main thread between onCreate and onDestroy. Hot searches come from
 * the cache or, when it is empty, from a request for the ten hottest videos.
 */
package com.alteto.drama.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteto.drama.App;
import com.alteto.drama.R;
import com.alteto.drama.adapter.HotSearchAdapter;
import com.alteto.drama.adapter.SearchHistoryAdapter;
import com.alteto.drama.base.BaseFragment;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.HotSearchEntity;
import com.alteto.drama.entity.SearchHistoryEntity;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.event.SearchPostEvent;
import com.alteto.drama.greendao.SearchHistoryEntityDao;
import com.alteto.drama.module.MainActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.search.SearchCache;
import com.alteto.drama.util.ListUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCommonFragment extends BaseFragment {

    @BindView(R.id.rv_history)
    RecyclerView historyRecyclerView;

    @BindView(R.id.rv_hot)
    RecyclerView hotRecyclerView;

    @BindView(R.id.rl_history)
    RelativeLayout rl_history;

    private HotSearchAdapter hotAdapter;
    private SearchHistoryAdapter historyAdapter;
    private SearchHistoryEntityDao historyDao;
    /**
     * Keyword most recently accepted by addSearchHistory; the same key again is rejected before
     * any store is touched.
     */
    String last_kw = "";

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
                    // The entity is read before removeItem so the row deleted from the table
                    // matches the tapped cell; removing from the adapter first would shift the
                    // next item into this position.
                    removeHistory(position, historyAdapter.getData().get(position));
                    historyAdapter.removeItem(position);

                    // Once the last item is gone, the whole history section is hidden.
                    if (historyAdapter.getItemCount() < 1) rl_history.setVisibility(View.GONE);
                    break;

                case "search":
                    // Under MainActivity the keyword goes to a new SearchActivity as the
                    // search_title extra; under SearchActivity the host runs the search itself;
                    // any other host ignores the tap.
                    if (getActivity() instanceof MainActivity) {
                        startActivity(new Intent(getContext(), SearchActivity.class).putExtra("search_title", text));
                    } else if (getActivity() instanceof SearchActivity) {
                        ((SearchActivity) getActivity()).search(text);
                    }
                    break;
            }
        });

        // Hot items are routed like history searches, and the action string is not checked.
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
    }

    @Override
    protected void loadData() {
        // historyDao is only assigned here, so every history write depends on loadData having run;
        // before that the null dao throws inside the callers' catch blocks, and the write is
        // logged and skipped.
        historyDao = App.getDaoSession().getSearchHistoryEntityDao();
        List<SearchHistoryEntity> histories = SearchCache.getHistories();
        historyAdapter.setData(histories);
        // An empty cache hides the section so no bare header is shown.
        if (ListUtils.isEmpty(histories)) {
            rl_history.setVisibility(View.GONE);
        } else {
            rl_history.setVisibility(View.VISIBLE);
        }

        // The network is asked only when the cache holds no hot searches, so a filled cache is
        // reused across loads.
        List<HotSearchEntity> hotSearches = SearchCache.getHotSearches();
        if (ListUtils.isEmpty(hotSearches)) {
            requestHotSearch();
        } else {
            hotAdapter.setData(hotSearches);
        }
    }

    /**
     * Requests ten hottest videos from offset 0 tagged "search" and turns their titles into
     * hot-search entries; onError and onComplete do nothing, so a failed request leaves the list
     * as it was.
     */
    protected void requestHotSearch() {
        ApiClient.getHottestVideoList(0, 10, Arrays.asList("search"), null).compose(bindLifecycle()).subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
            @Override
            public void onNext(BaseListInfo<VideoListEntity> videoListEntityBaseListInfo) {
                if (videoListEntityBaseListInfo.getCode().equals("200")) {//请求成功
                    List<HotSearchEntity> hotSearches = SearchCache.getHotSearches();

                    List<VideoListEntity> videoListInfoData = videoListEntityBaseListInfo.getData();

                    // An empty result keeps the previous list; otherwise the cached list is
                    // refilled in place, numbered from 1, e.g. titles A, B, C become (1, A), (2,
                    // B), (3, C).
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // hotAdapter is created in initView, so onResume can run before it exists.
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPostEvent(SearchPostEvent event) {
        // Types other than 0, 1 and 2 are ignored.
        switch (event.type) {
            case 0:
                addSearchHistory(event.getText());
                break;

            case 1:
                // event.position indexes both this adapter's list and SearchCache's text list, so
                // the sender must use the same order; the entity is read before the adapter drops
                // it.
                SearchHistoryEntity searchHistoryEntity = historyAdapter.getData().get(event.position);
                removeHistory(event.position, searchHistoryEntity);
                historyAdapter.removeItem(event.position);
                historyAdapter.notifyDataSetChanged();
                if (historyAdapter.getItemCount() < 1) rl_history.setVisibility(View.GONE);
                break;

            case 2:
                clearHistory();
                break;
        }
    }

    @OnClick(R.id.tv_history_delete)
    public void onViewClicked() {
        clearHistory();
    }

    /**
     * The section is hidden first, even when nothing is stored; the stores are emptied only when
     * the adapter has items: the adapter list in place, then the cached texts, then the table.
     */
    private void clearHistory() {
        rl_history.setVisibility(View.GONE);
        if (historyAdapter.getItemCount() > 0) {
            if (historyAdapter.getData() != null) {
                historyAdapter.getData().clear();
                historyAdapter.notifyDataSetChanged();
            }
            SearchCache.getHistoryTexts().clear();

            try {
                // The table is emptied before this returns, like the other history writes here,
                // so a keyword searched right after keeps its row.
                historyDao.deleteAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean addSearchHistory(String key) {
        rl_history.setVisibility(View.VISIBLE);
        // A null or empty key, or the last accepted one, returns false, yet the section has
        // already been made visible.
        if (TextUtils.isEmpty(key) || last_kw.equals(key)) {
            return false;
        }
        // Both last-keyword values are set before the duplicate scan, so a key already in history
        // becomes the last keyword though nothing is added: with history [a, b], adding b returns
        // false and leaves the list as is.
        last_kw = key;
        SearchCache.lastKeyword = key;
        try {
            for (int i = 0; i < SearchCache.getHistoryTexts().size(); i++) {
                if (key.equals(SearchCache.getHistoryTexts().get(i))) return false;
            }
            if (historyAdapter != null) {
                // Drop the oldest entry once more than five are stored
                if (historyAdapter.getItemCount() > 5) {
                    try {
                        // The last item leaves the table, the text list and the adapter together;
                        // with six stored, one is dropped here and the insert below brings the
                        // count back to six.
                        historyDao.delete(historyAdapter.getData().get(historyAdapter.getItemCount() - 1));
                        SearchCache.getHistoryTexts().remove(SearchCache.getHistoryTexts().size() - 1);

                        historyAdapter.removeItem(historyAdapter.getItemCount() - 1);
                        historyAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // New text goes to the front of SearchCache's list.
                SearchCache.getHistoryTexts().add(0, key);

                // Inserting with a null id lets greenDAO assign the key; the returned id goes on
                // the adapter's entity so a later delete of that entity matches the stored row.
                Long history_id = historyDao.insert(new SearchHistoryEntity(null, key));
                historyAdapter.insertItem(new SearchHistoryEntity(history_id, key));
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes the row, then index pos from SearchCache's text list; if either step throws, the
     * error is logged and false is returned, and when the delete itself fails the text list is
     * untouched.
     */
    public boolean removeHistory(int pos, SearchHistoryEntity history) {
        try {
            historyDao.delete(history);
            SearchCache.getHistoryTexts().remove(pos);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
