/*
 * Shows a filterable grid of videos with four horizontal tab rows: sort, country, genre and year.
 * The country, sort and genre tabs come from bundled JSON assets, and the year tabs are computed.
 * Picking a tab stores its id in sortType, country, genre or year and calls loadData. loadData
 * rebuilds filters, fetches page 0 and replaces the grid. When the grid scrolls to its end, the
 * adapter calls loadMore, which appends page pageIndex using the same sort and filters. Both
 * loaders share pageIndex and write into the adapter that initView creates.
 */
package com.alteto.drama.module.category;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteto.drama.R;
import com.alteto.drama.adapter.SimpleTabAdapter;
import com.alteto.drama.adapter.VideoListAdapter2;
import com.alteto.drama.adapter.OnItemActionListener;
import com.alteto.drama.base.BaseFragment;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.util.AssetUtil;
import com.alteto.drama.util.JsonUtil;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.local.entity.CategoryTypeEntiry;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.api.ApiClient;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class CategoryAllFragment extends BaseFragment {

    /**
     * Grid adapter created in initView. loadData replaces its contents and loadMore appends to
     * them.
     */
    private VideoListAdapter2 adapter;
    /**
     * Next page to request. loadData resets it to 0 and each successful response adds one, so
     * after the first page it is 1 and the next loadMore asks for page 1.
     */
    private int pageIndex;
    /**
     * Page length sent with every request. A response shorter than this tells the adapter there is
     * nothing more to load.
     */
    private int pageSize = 12;
    private String sortType = "hottest";
    /**
     * Ids chosen in the country, genre and year rows. Null means that row puts no restriction on
     * the results.
     */
    private String year,country,genre;

    /**
     * Rebuilt by loadData in the fixed order country, genre, year, so it holds three entries, any
     * of which may be null. loadMore resends it unchanged.
     */
    private List<String> filters = new LinkedList<>();

    @BindView(R.id.tab_state_recycler_view)
    RecyclerView stateRecyclerView;

    @BindView(R.id.tab_country_recycler_view)
    RecyclerView countryRecyclerView;

    @BindView(R.id.tab_type_recycler_view)
    RecyclerView typeRecyclerView;

    @BindView(R.id.tab_year_recycler_view)
    RecyclerView yearRecyclerView;

    @BindView(R.id.videomain_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.empty_layout)
    View mEmptyLayout;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_all;
    }


    @Override
    protected void loadData() {
        // The list is rebuilt from the three fields on every reload, so a changed tab takes effect
        // here and not when the field is assigned.
        filters.clear();
        filters.add(country);
        filters.add(genre);
        filters.add(year);
        pageIndex = 0;
        mProgressBar.setVisibility(View.VISIBLE);
        ApiClient.getVideoList(pageIndex,pageSize,sortType,null,filters).compose(bindLifecycle()).subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
            @Override
            public void onNext(BaseListInfo<VideoListEntity> videoListInfo) {
                mProgressBar.setVisibility(View.INVISIBLE);
                // Only a "200" code replaces the grid data and advances the page. The empty-view
                // and app-bar handling below runs whatever the code.
                if (videoListInfo.getCode().equals("200")) {
                    List<VideoListEntity> list = videoListInfo.getData();
                    adapter.setNewData(null);
                    adapter.setNewData(list);
                    // A short first page, for example 7 items against a pageSize of 12, ends
                    // paging at once.
                    if (list.size() < pageSize) {
                        adapter.loadMoreEnd();
                    }
                    pageIndex++;
                }

                // With no results, the app bar's first child gets no scroll flags and stays in
                // place. With results, it scrolls away together with the grid.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();
                if (ListUtils.isEmpty(videoListInfo.getData())) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    params.setScrollFlags(0);
                    mAppBarLayout.getChildAt(0).setLayoutParams(params);
                } else {
                    mEmptyLayout.setVisibility(View.INVISIBLE);
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    mAppBarLayout.getChildAt(0).setLayoutParams(params);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showDefault();
                mProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Requests page pageIndex with the sort and filters from the last loadData and appends it to
     * the grid. Success advances pageIndex, for example from 1 to 2.
     */
    protected void loadMore(){
        ApiClient.getVideoList(pageIndex,pageSize,sortType,null,filters).compose(bindLifecycle()).subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
            @Override
            public void onNext(BaseListInfo<VideoListEntity> videoListInfo) {
                if (videoListInfo.getCode().equals("200")) {
                    List<VideoListEntity> list = videoListInfo.getData();
                    adapter.addData(list);
                    // Completion is signalled first. If the page is short, for example 5 items of
                    // 12, loadMoreEnd then stops further requests.
                    adapter.loadMoreComplete();
                    if(list.size() < pageSize){
                        adapter.loadMoreEnd();
                    }
                    pageIndex++;
                }else{
                    if(adapter != null){
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.showDefault();
                if(adapter != null){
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
        // The grid adapter is emptied when the view goes away. initView later replaces it with a
        // new adapter.
        super.onDestroyView();
        if(null != adapter){
            adapter.setNewData(null);
        }
    }

    @Override
    protected void initView() {
        // The fields outlive the view, so they are reset here so that a recreated view starts with
        // the "hottest" sort and no filters.
        sortType = "hottest";
        year = null;
        country = null;
        genre = null;
        filters.clear();

        // If the calendar year is Y, the loop adds tabs Y, Y-1 and Y-2 labelled with the bare
        // number. It leaves currentYear at Y-3, and that tab is labelled with the year string as a
        // prefix.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<CategoryTypeEntiry> yearTypes = new ArrayList<>();

        // The first year tab has a null id, which loadData passes on as "no year filter".
        yearTypes.add(new CategoryTypeEntiry(null,getString(R.string.year_all)));

        for (int i = 0; i < 3; i++) {
            yearTypes.add(new CategoryTypeEntiry(currentYear+"",currentYear+""));
            currentYear--;
        }

        yearTypes.add(new CategoryTypeEntiry(currentYear+"",getString(R.string.year)+currentYear));
        // Fixed ids "2000", "1990", "1980" and "otherYear" follow the computed years.
        yearTypes.add(new CategoryTypeEntiry("2000","2000"+getString(R.string.year_suffix)));
        yearTypes.add(new CategoryTypeEntiry("1990",getString(R.string.sulast)));
        yearTypes.add(new CategoryTypeEntiry("1980",getString(R.string.lastlast)));
        yearTypes.add(new CategoryTypeEntiry("otherYear",getString(R.string.year_other)));

        // Country, sort and genre tabs are parsed from bundled JSON assets into the same entity
        // type as the year tabs.
        List<CategoryTypeEntiry> countries = JsonUtil.parseList(AssetUtil.readAsset(getContext(), "categoryCountries.json"), CategoryTypeEntiry.class);
        List<CategoryTypeEntiry> sortTypes = JsonUtil.parseList(AssetUtil.readAsset(getContext(), "categoryHot.json"), CategoryTypeEntiry.class);
        List<CategoryTypeEntiry> genreTypes = JsonUtil.parseList(AssetUtil.readAsset(getContext(), "categoryStyle.json"), CategoryTypeEntiry.class);


        BaseRecyclerAdapter<CategoryTypeEntiry> sortAdapter = new SimpleTabAdapter(getContext(),sortTypes.size());
        BaseRecyclerAdapter<CategoryTypeEntiry> countryAdapter = new SimpleTabAdapter(getContext(),countries.size());
        BaseRecyclerAdapter<CategoryTypeEntiry> genreAdapter = new SimpleTabAdapter(getContext(),genreTypes.size());
        BaseRecyclerAdapter<CategoryTypeEntiry> yearAdapter = new SimpleTabAdapter(getContext(),yearTypes.size());




        sortAdapter.setData(sortTypes);
        countryAdapter.setData(countries);
        genreAdapter.setData(genreTypes);
        yearAdapter.setData(yearTypes);


        // All four tab rows scroll horizontally.
        stateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        yearRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));




        stateRecyclerView.setAdapter(sortAdapter);
        countryRecyclerView.setAdapter(countryAdapter);
        typeRecyclerView.setAdapter(genreAdapter);
        yearRecyclerView.setAdapter(yearAdapter);

        adapter = new VideoListAdapter2(this);
        // The result grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's own adapter parameter shadows the field, so the item is read from
                // the fragment's adapter by position. The player then opens with that video's id
                // and 0.
                VideoListEntity info = CategoryAllFragment.this.adapter.getData().get(position);
                YouTubePlayerActivity.start(getContext(),info.getId(),0);
            }
        });

        // Passing recyclerView lets the adapter call loadMore when the grid nears its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                loadMore();
            }
        },recyclerView);


        sortAdapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position, String action, String id) {
                // Every row listener restarts at page 0 and reloads through loadData, which
                // replaces the grid rather than appending.
                pageIndex = 0;
                // The sort id is taken verbatim. Unlike the other three rows, an empty id is not
                // turned into null.
                sortType = id;
                loadData();
            }
        });

        countryAdapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position, String action, String id) {
                pageIndex = 0;
                country = id;
                // An empty id is normalised to null, the same value the year row's "all" entry
                // carries.
                if(TextUtils.isEmpty(id)){
                    country = null;
                }
                loadData();
            }
        });

        genreAdapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position, String action, String id) {
                pageIndex = 0;
                // Genre and year follow the same empty-to-null rule as country.
                genre = id;
                if(TextUtils.isEmpty(id)){
                    genre = null;
                }
                loadData();
            }
        });

        yearAdapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(int position, String action, String id) {
                pageIndex = 0;
                year = id;
                if(TextUtils.isEmpty(id)){
                    year = null;
                }
                loadData();
            }
        });

    }
}
