/*
 * Runs a keyword search over the search API and shows paged results, with a SearchCommonFragment2
 * panel shown until the first search. search stores the keyword, resets pageIndex, disposes
 * earlier requests, hides the panel and may post a SearchPostEvent. It then calls refreshResults,
 * which replaces the list with page 0. Scrolling to the bottom calls loadMore, which appends the
 * next page while loading blocks a second call. A row's like action calls addFavorite or
 * removeFavorite, and on success these flip that row's favourite flag. keyword, pageIndex, loading
 * and requests hold the state these calls share.
 */
package com.alteto.drama.module.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteto.drama.R;
import com.alteto.drama.adapter.SearchResultAdapter;
import com.alteto.drama.base.WBaseActivity;
import com.alteto.drama.entity.BaseInfo;
import com.alteto.drama.entity.SearchItem;
import com.alteto.drama.entity.SearchItems;
import com.alteto.drama.event.SearchPostEvent;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.model.bean.BaseEntity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.widget.ClickThrottle;
import com.orhanobut.logger.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends WBaseActivity {

    @BindView(R.id.et_searchView)
    EditText etSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_content)
    FrameLayout commonView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private SearchResultAdapter resultAdapter;

    /**
     * Counts pages of this keyword. It goes up by one after every onNext, whatever the response
     * code, but not after onError.
     */
    private int pageIndex = 0;
    /**
     * Sets the page length sent with every request, which is also the modulus the scroll check
     * uses.
     */
    private int pageSize = 10;
    /**
     * Holds the keyword of the current search, which loadMore sends along with pageIndex.
     */
    private String keyword = "";
    /** True while a page of this keyword is on its way, so reaching the end asks for it once. */
    private boolean loading;
    /** Requests of this keyword, ended by a new keyword and when the screen is destroyed. */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The panel is added once in initView, and search later hides its container rather than
        // removing it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.common_content, new SearchCommonFragment2())
                .commit();

        resultAdapter = new SearchResultAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Each row reports a type. "play" opens the player, and "action_like" toggles the
        // favourite based on the row's current isFavorite value, where 1 leads to removal. Other
        // types do nothing.
        resultAdapter.setListener((position, type, id) -> {
            switch (type) {
                case "play":
                    YouTubePlayerActivity.start(SearchActivity.this, id, 0);
                    break;
                case "action_like":
                    if (resultAdapter.getData().get(position).getIsFavorite() == 1) {
                        removeFavorite(position, id);
                    } else {
                        addFavorite(position, id);
                    }
                    break;
                default:
                    break;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //加载更多数据
                // 调用时机: 当显示最后一个item条目时，再次往上滚动，就会触发
                // 做上拉加载: 1. 当前的recyclerView 的item个数是10的倍数
                //         2. RecyclerView 不能再往上滑动了
                if (!recyclerView.canScrollVertically(1)) {
                    // 如果item个数是0时，先不要执行

                    if (!loading && resultAdapter.getItemCount() != 0 && resultAdapter.getItemCount() % pageSize == 0) {
                        // For example, 17 rows give 17 % 10 = 7, so no call is made because the
                        // last page came back short. 20 rows give 0, so the page at pageIndex is
                        // requested.
                        loadMore();
                    }
                }
            }
        });
        // A non-empty search_title extra starts a search at once. setSelection must come after
        // search, because search is what puts the text into the field, and a cursor past the end
        // of the text would throw.
        String searchKey = getIntent().getStringExtra("search_title");
        if (searchKey != null && searchKey.length() != 0) {
            search(searchKey);
            etSearchView.setSelection(searchKey.length());
        }
    }

    /**
     * Appends the page at pageIndex to the list. After the first page, pageIndex is 1, so the
     * first call asks for page 1 of the same keyword.
     */
    protected void loadMore() {
        loading = true;
        requests.add(ApiClient.search(keyword, pageIndex, pageSize)
                .subscribeWith(new DisposableSubscriber<BaseEntity<SearchItem>>() {
                    @Override
                    public void onNext(BaseEntity<SearchItem> baseEntity) {
                        loading = false;
                        if (baseEntity.getCode() == 200) {
                            List<SearchItems> tCategory = baseEntity.getData().getResult();
                            resultAdapter.addData(tCategory);
                        } else {
                            ToastUtil.showDefault();
                        }
                        pageIndex += 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        ToastUtil.showDefault();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Loads the page at pageIndex, which search has just reset to 0, and replaces the whole list
     * with it. Setting loading keeps a scroll to the end from starting loadMore in the meantime.
     */
    protected void refreshResults() {
        loading = true;
        requests.add(ApiClient.search(keyword, pageIndex, pageSize)
                .subscribeWith(new DisposableSubscriber<BaseEntity<SearchItem>>() {
                    @Override
                    public void onNext(BaseEntity<SearchItem> baseEntity) {
                        loading = false;
                        if (baseEntity.getCode() == 200) {
                            Logger.e("baseListInfo: " + baseEntity.getData().getResult());
                            // Only a 200 reply makes the list visible.
                            recyclerView.setVisibility(View.VISIBLE);
                            List<SearchItems> tCategory = baseEntity.getData().getResult();
                            resultAdapter.setData(tCategory);
                        } else {
                            ToastUtil.showDefault();
                        }
                        pageIndex += 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        ToastUtil.showDefault();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @OnClick({R.id.img_search_back, R.id.btn_searchView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search_back:
                finish();
                break;
            case R.id.btn_searchView:
                // An empty field shows the search_state_title toast and sends nothing. Any other
                // text, even spaces alone, starts a search.
                String content = etSearchView.getText().toString();
                if (content.length() == 0) {
                    ToastUtil.show(getString(R.string.search_state_title));
                } else {
                    search(etSearchView.getText().toString());
                    etSearchView.setSelection(etSearchView.getText().length());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to drop the favourite for contentId. position is the row index captured when
     * the like was tapped, and the row's flag becomes 0 only on code "200".
     */
    private void removeFavorite(int position, String contentId) {
        mProgressBar.setVisibility(View.VISIBLE);
        requests.add(ApiClient.cancelFavorite(contentId).subscribeWith(new DisposableSubscriber<BaseInfo>() {
            @Override
            public void onNext(BaseInfo baseInfo) {
                mProgressBar.setVisibility(View.INVISIBLE);
                if (baseInfo.getCode().equals("200")) {
                    resultAdapter.getData().get(position).setIsFavorite(0);
                    resultAdapter.notifyItemChanged(position);
                } else {
                    // Code "-1006" logs the user out before the toast is shown. Any other code
                    // only shows the toast.
                    if ("-1006".equals(baseInfo.getCode())) {
                        UserManager.logout();
                    }
                    ToastUtil.showDefault();
                }
            }

            // The progress bar is hidden on every way the request can end: onNext, onComplete and
            // onError.
            @Override
            public void onComplete() {
                mProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                mProgressBar.setVisibility(View.INVISIBLE);
                ToastUtil.showDefault();
            }
        }));
    }

    /**
     * Starts a fresh search. The state is reset before refreshResults so that the first request
     * asks for page 0 with the new keyword.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        pageIndex = 0;
        // Replies of the last keyword's pages and favourites would land on the new list.
        requests.clear();
        // Clearing requests can drop a favourite call before it hides the progress bar, so the bar
        // is hidden here instead.
        mProgressBar.setVisibility(View.INVISIBLE);
        // Puts the keyword into the field, so a search started from the intent or from the button
        // both show their text.
        etSearchView.setText(keyword);
        commonView.setVisibility(View.GONE);
        // The event is posted only for a non-empty keyword and only when isFastClick returns
        // false. The search request is sent in either case.
        if (!TextUtils.isEmpty(keyword) && !ClickThrottle.isFastClick()) {
            EventBus.getDefault().post(new SearchPostEvent(keyword, 0));
        }
        refreshResults();
    }

    /**
     * Mirrors removeFavorite but sets the row's flag to 1 on code "200", and handles "-1006" the
     * same way.
     */
    public void addFavorite(int position, String contentId) {
        mProgressBar.setVisibility(View.VISIBLE);
        requests.add(ApiClient.getFavorite(contentId).subscribeWith(new DisposableSubscriber<BaseInfo>() {
            @Override
            public void onNext(BaseInfo baseInfo) {
                mProgressBar.setVisibility(View.INVISIBLE);
                if (baseInfo.getCode().equals("200")) {
                    resultAdapter.getData().get(position).setIsFavorite(1);
                    resultAdapter.notifyItemChanged(position);
                } else {
                    if ("-1006".equals(baseInfo.getCode())) {
                        UserManager.logout();
                    }
                    ToastUtil.showDefault();
                }
            }

            @Override
            public void onComplete() {
                mProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                mProgressBar.setVisibility(View.INVISIBLE);
                ToastUtil.showDefault();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending request, so no reply touches the views after the activity
        // is gone.
        requests.clear();
        super.onDestroy();
    }
}
