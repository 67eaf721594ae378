/*
 * Shows the user's notices in a paged list, opens the video player when a notice's jump target is
 * "videoDetail", and asks the server to clear all notices from the clear button. initView creates
 * the adapter and hands it to MessagePresenter, which fetches pages and calls back showData,
 * showMore, showLoading and showEmptyView. loadData switches load-more off before asking for the
 * first page, and showData or showMore switch it back on, so load-more stays off while a first
 * page is pending. loadData uses the adapter built in initView, so initView has to have run first.
 */
package com.alteto.drama.module.me.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteto.drama.App;
import com.alteto.drama.R;
import com.alteto.drama.adapter.MultipleItemQuickAdapter;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.entity.MesMultipleItem;
import com.alteto.drama.entity.Message;
import com.alteto.drama.module.me.message.contract.MessageViewContract;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.widget.ResourceUtils;
import com.alteto.drama.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageViewContract<List<MesMultipleItem>> {

	@BindView(R.id.title)
	public TextView toolbar;
	@BindView(R.id.btn_clear)
	public TextView btnClear;
	@BindView(R.id.rv_list)
	RecyclerView rvList;
	/**
	 * Empty-state view; showEmptyView and showLoading make it visible.
	 */
	@BindView(R.id.vh_empty)
	public View				 mEmptyLayout;

	/**
	 * Shared with the presenter through setAdapter, so the presenter can end or fail load-more on
	 * it directly.
	 */
	MultipleItemQuickAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice_list;
	}

	@Override
	protected void createPresenter() {
		presenter = new MessagePresenter(this);
	}


	@Override
	public void showEmptyView() {
		adapter.setNewData(new ArrayList<>());
		adapter.notifyDataSetChanged();
		mEmptyLayout.setVisibility(View.VISIBLE);
		ToastUtils.showToast(getString(R.string.curr_no_msg));
	}

	@Override
	protected void initView() {
		TextView tv_action = findViewById(R.id.tv_action);
		TextView tv_next = findViewById(R.id.tv_next);
		tv_next.setText(ResourceUtils.getString(R.string.delect_all));
		tv_action.setText(ResourceUtils.getString(R.string.msg));
		tv_action.setVisibility(View.INVISIBLE);
		toolbar.setText(getString(R.string.message_notification));
		// Starts with no data; the first page arrives through showData.
		adapter=new MultipleItemQuickAdapter(this,null);
		LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
		rvList.setHasFixedSize(true);
		rvList.setLayoutManager(layoutManager);
		rvList.setAdapter(adapter);
		presenter.setAdapter(adapter);

		adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		// The presenter keeps the page number, so this listener only has to forward the request.
		adapter.setOnLoadMoreListener(() -> presenter.loadMore(), rvList);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads the activity's adapter field, since the callback's own parameter shadows
				// the name.
				MesMultipleItem item = MessageActivity.this.adapter.getData().get(position);
				Message message = item.getMessage();
				String url = message.getJumpUrl();

				// Only the "videoDetail" jump target opens a screen. Any other value, or none, is
				// ignored.
				if (url == null) return;
				switch (url){
					case "videoDetail":
						YouTubePlayerActivity.start(MessageActivity.this,message.getVideoId(),0);

						break;

				}
			}
		});
	}

	/**
	 * Bound by MessageActivity_ViewBinding; a successful clear comes back through showEmptyView.
	 */
	@OnClick({R.id.btn_back, R.id.btn_clear})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_clear:
				presenter.clearMessages();
				break;

		}
	}

	@Override
	public void showMore(List<MesMultipleItem> items) {
		adapter.setEnableLoadMore(true);
		adapter.addData(items);
	}

	@Override
	public void showData(List<MesMultipleItem> items) {
		adapter.setEnableLoadMore(true);
		adapter.setNewData(items);
	}

	@Override
	protected void loadData(boolean isRefresh) {
		adapter.setEnableLoadMore(false);
		presenter.loadData(isRefresh);
	}

	@Override
	public void showLoading(boolean show) {
		// Called with true when the first page is empty; the flag is not read.
		mEmptyLayout.setVisibility(View.VISIBLE);
	}
}
