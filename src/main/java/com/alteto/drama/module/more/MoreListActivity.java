/*
 * Screen that lists videos for a type and a tag passed in its start intent, shown three per row.
 * The presenter fetches pages and hands them back through showData for the first page and showMore
 * for later ones. The adapter's load-more callback, fired when the list is scrolled to its end,
 * calls presenter.loadMore. The presenter also holds the adapter so it can end or fail load-more
 * itself.
 */
package com.alteto.drama.module.more;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteto.drama.App;
import com.alteto.drama.R;
import com.alteto.drama.adapter.VideoListAdapter2;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.base.contract.DataView;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.module.player.YouTubePlayerActivity;

import java.util.List;

public class MoreListActivity extends BaseActivity<MoreListPresenter> implements DataView<List<VideoListEntity>> {

    @BindView(R.id.title)
    public TextView toolbar;
    @BindView(R.id.btn_clear)
    public TextView btnClear;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    protected VideoListAdapter2 adapter;

    /**
     * Filled from the "types" and "tags" extras that start writes; either is null when its extra
     * is absent.
     */
    private String types;

    private String tags;

    /**
     * The presenter copies types and tags when it is built, so getIntentData must already have
     * filled them; values set later never reach it.
     */
    @Override
    protected void createPresenter() {
        presenter = new MoreListPresenter(this, this.types, this.tags);
    }

    @Override
    protected void initView() {

        toolbar.setText(getString(R.string.more));
        btnClear.setVisibility(View.GONE);

        adapter = new VideoListAdapter2(this);
        GridLayoutManager layoutManager = new GridLayoutManager(App.getAppContext(), 3);
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);

        // Given before any load so the presenter can call loadMoreEnd when a page comes back
        // short.
        presenter.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // A child click opens the player with the tapped item's id and 0 as its second argument.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->
                YouTubePlayerActivity.start(this, adapter.getData().get(position).getId(), 0));
        // Scrolling to the end asks the presenter for the next page, which comes back through
        // showMore().
        adapter.setOnLoadMoreListener(() -> presenter.loadMore(), rvList);
    }

    /**
     * Clearing the adapter's data drops the list items when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.setNewData(null);
        }
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    public static void start(Context context, String types, String tags) {
        Intent intent = new Intent(context, MoreListActivity.class);
        intent.putExtra("types", types);
        intent.putExtra("tags", tags);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        types = intent.getStringExtra("types");
        tags = intent.getStringExtra("tags");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_list;
    }

    @Override
    public void showLoading(boolean pullRefresh) {

    }

    @Override
    protected void loadData(boolean showLoadingManually) {
        // Always restarts from the first page; the flag is passed on as the presenter's
        // pullRefresh.
        presenter.refresh(showLoadingManually);
    }

    @Override
    public void showMore(List<VideoListEntity> list) {
        // Completing the load-more state before adding the items lets the adapter request again
        // when the user next scrolls to the end.
        adapter.loadMoreComplete();
        adapter.addData(list);
    }

    @Override
    public void showData(List<VideoListEntity> list) {
        // The first page replaces whatever the list held.
        adapter.loadMoreComplete();
        adapter.setNewData(list);
    }
}
