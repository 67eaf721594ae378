/*
 * Lists the user's comments with paged loading, single delete and delete-all, using
 * MyCommentsPresenter for the server calls and its callbacks showData, showMore, removeItem and
 * showEmptyView to update the list. Both delete paths drop clicks that ClickThrottle reports as
 * too fast and send a logged-out user to login instead of calling the server. Rows leave the list
 * only after the server confirms, through removeItem. loadData turns load-more off until showData
 * brings the first page.
 */
package com.alteto.drama.module.me.mycomment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteto.drama.R;
import com.alteto.drama.adapter.MyCommentsAdapter;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.entity.MeCommnetItem;
import com.alteto.drama.event.TabSwitchEvent;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.widget.ClickThrottle;
import com.alteto.drama.widget.ResourceUtils;
import com.alteto.drama.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCommentsActivity extends BaseActivity<MyCommentsPresenter> implements MyCommentsViewContract<List<MeCommnetItem>> {

	@BindView(R.id.title)
	public TextView toolbar;
	@BindView(R.id.btn_clear)
	public TextView btnClear;
	@BindView(R.id.btn_back)
	public ImageView btn_back;

	@BindView(R.id.rv_list)
	public RecyclerView mRvList;

	@BindView(R.id.vh_empty)
	public View				 mEmptyLayout;
	MyCommentsAdapter adapter;
	/**
	 * The row last picked for deletion and its adapter position, set just before deleteComment.
	 */
	private MeCommnetItem clickedItem;
	private int clickedPosition;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice_list;
	}

	@Override
	protected void createPresenter() {
		presenter = new MyCommentsPresenter(this);
	}

	@Override
	protected void loadData(boolean isRefresh) {
		adapter.setEnableLoadMore(false);
		presenter.loadData(isRefresh);
	}

	@Override
	public void showLoading(boolean show) {

	}

	/**
	 * Only shows the empty layout; its callers reach it once the list is already empty.
	 */
	@Override
	public void showEmptyView() {
		mEmptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initView() {
		toolbar.setText(getString(R.string.comments));
		TextView tv_action=findViewById(R.id.tv_action);
		TextView tv_next=findViewById(R.id.tv_next);
		tv_next.setText(ResourceUtils.getString(R.string.comment_hint));
		tv_action.setText(ResourceUtils.getString(R.string.msg));
		tv_action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				// finish only schedules the close, so the event is still posted.
				EventBus.getDefault().post(new TabSwitchEvent(0));
			}
		});
		adapter = new MyCommentsAdapter(0,null,this);
		// Given to the presenter before any load, since loadMore reads the item count from it.
		presenter.setAdapter(adapter);
		mRvList.setAdapter(adapter);
		mRvList.setLayoutManager(new LinearLayoutManager(this));
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		btnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(ClickThrottle.isFastClick()){
					return;
				}
				if (!UserManager.isLoggedIn()) {
					goToLogin(false);
					return;
				}

				// Skips the request when the list shows nothing to clear.
				if (presenter != null && adapter.getItemCount() > 0) presenter.clearComments();
			}
		});
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				presenter.loadMore();
			}
		}, mRvList);
		 adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					switch (view.getId()) {
						case R.id.btn_delete:
							if(ClickThrottle.isFastClick()){
								return;
							}
							if (!UserManager.isLoggedIn()) {
								goToLogin(false);
								return;
							}

							 // Kept so removeItem can drop this row once the server confirms.
							 clickedPosition=position;
							 clickedItem = MyCommentsActivity.this.adapter.getItem(position);
							// A comment without an id is not sent to the server; a delete_failed
							// toast is shown instead.
							if (presenter != null && !TextUtils.isEmpty(clickedItem.getCommentId())) {
								presenter.deleteComment(clickedPosition,clickedItem.getCommentId());
							}else{
								ToastUtils.showToast(ResourceUtils.getString(R.string.delete_failed));
							}
							 break;
					}
				}
			});

	}

	@Override
	public void showData(List<MeCommnetItem> meCommnetItems) {
		adapter.setEnableLoadMore(true);
		adapter.setNewData(meCommnetItems);
	}



	@Override
	public void showMore(List<MeCommnetItem> items) {
		// Appends after marking this load done; the presenter may then end load-more if the page
		// was short.
		adapter.loadMoreComplete();
		adapter.addData(items);
	}


	@Override
	public void removeItem(int positon,boolean clearAll) {
		if(adapter!=null){
			if(clearAll){
				mEmptyLayout.setVisibility(View.VISIBLE);
				if(adapter.getItemCount()>0){
					adapter.setNewData(new ArrayList<MeCommnetItem>());
					adapter.notifyDataSetChanged();
				}
			}else{
				adapter.remove(positon);
				if (adapter.getItemCount() < 1) showEmptyView();
			}
		}
	}
}
