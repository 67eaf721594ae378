/*
 * Shows a video's comment list with a bottom input box for posting comments and replies, and acts
 * as the view for a comment presenter. The presenter and list adapter are built from the intent's
 * video id. The presenter pushes data back through the view callbacks, which fill, append or
 * update rows and the count label. Tapping the collapsed bar builds a public-comment target, and
 * addComment, setEditBodyVisible and the send button carry the chosen target through to
 * presenter.sendComment. A layout listener tracks keyboard height and closes the input box when
 * the keyboard collapses.
 */
package com.alteto.drama.module.comment;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteto.drama.R;
import com.alteto.drama.adapter.CommentsAdapter;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.util.KeyboardUtils;
import com.alteto.drama.util.PersonalPrefs;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.entity.CircleItem;
import com.alteto.drama.entity.CommentBody;
import com.alteto.drama.entity.User;
import com.alteto.drama.module.comment.widgets.CommentListView;
import com.alteto.drama.module.player.presenter.CommentPresenterImpl;
import com.alteto.drama.module.player.view.CommentView;
import com.alteto.drama.widget.ClickThrottle;
import com.alteto.drama.widget.MRelativeLayout;
import com.alteto.drama.widget.TipView;
import com.alteto.drama.widget.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CommentListActivity extends BaseActivity<CommentPresenterImpl>
		implements CommentView {

	protected static final String TAG = CommentListActivity.class.getSimpleName();

	@BindView(R.id.list)
	RecyclerView recyclerView;
	@BindView(R.id.body)
	FrameLayout bodyLayout;
	@BindView(R.id.tipView)
	TipView mTipView;

	@BindView(R.id.body_edit)
	MRelativeLayout body_edit;
	@BindView(R.id.editText)
	EditText editText;
	@BindView(R.id.sendIv)
	ImageView sendIv;
	@BindView(R.id.edittextbody)
	LinearLayout edittextbody;

	private CommentsAdapter adapter;
	private LinearLayoutManager layoutManager;
	private String videoId = "";
	/**
	 * Target of the text being written; set when the input box opens, cleared to null when it
	 * closes, and passed to the presenter on send.
	 */
	private CommentTarget replyTarget;

	/**
	 * Last measured keyboard height in pixels; it starts at 0, and each layout pass compares
	 * against it so only changes are handled.
	 */
	private int keyboardHeight;// 软键盘高度
	private int screenHeight;// 屏幕高度
	private int editBodyHeight;// 键盘顶部文字编辑输入框的高度
	/**
	 * Pixels between the bottom of the replied-to reply row and the bottom of its comment item;
	 * set by computeReplyOffset for REPLY targets only.
	 */
	private int replyOffset;// 回复条目偏移量

	// 获取状态栏高度
	private int getStatusBarHeight() {
		// Stays 0 when the platform has no status_bar_height dimension, since getIdentifier then
		// returns 0.
		int result = 0;
		//status_bar_height指令对应值的词条名称
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_comment_list;
	}

	// 发布评论
	private void startPublicComment() {
		if (!UserManager.isLoggedIn()) {
			ToastUtils.showToast(getString(R.string.login_error));
			return;
		}

		// Empty string when no member id has been stored.
		String memberId = PersonalPrefs.getInstance().getString("memberId", "");

		CommentTarget target = new CommentTarget();
		CommentBody commentBody = new CommentBody();
		commentBody.setCommentType("1");
		commentBody.setVideoId(presenter.targetId);
		commentBody.setMemberId(memberId);
		target.body = commentBody;
		target.type = CommentTarget.CommentType.PUBLIC;

		// Kept here and handed to the presenter; addComment, when called, opens the input box with
		// whatever target it receives.
		replyTarget = target;
		presenter.showComment(target);
	}

	// 发布留言
	private void sendComment() {
		if (!UserManager.isLoggedIn()) {
			// The box is closed before the warning, so a logged-out user is not left typing.
			setEditBodyVisible(View.GONE, null);
			ToastUtils.showToast(getString(R.string.login_error));
			return;
		}

		if (presenter != null) {
			// Whitespace-only text trims to empty and is rejected with a toast, and the box stays
			// open.
			String content = editText.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				Toast.makeText(this, R.string.please_input_content, Toast.LENGTH_SHORT).show();
				return;
			}
			presenter.sendComment(content, replyTarget);
		} else {
			// With no presenter the text cannot be sent, so the box is just closed.
			setEditBodyVisible(View.GONE, null);
		}

	}

	public void onLoadResult(boolean success) {
	}

	@Override
	protected void initView() {
		body_edit.setDispatchTouch(false);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		// adapter is created in createPresenter, and both this line and the load-more hookup below
		// need that to have run first.
		recyclerView.setAdapter(adapter);

		sendIv.setOnClickListener(sendClickListener);
		body_edit.setOnClickListener(bodyClickListener);

		setupKeyboardListener();

		// Reaching the end of the list asks the presenter for the next page; loadData switches
		// this off and appendComments switches it back on.
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				if (presenter != null) {
					presenter.loadMoreComments();
				}
			}
		}, recyclerView);
	}

	@Override
	protected void getIntentData() {
		Intent intent = getIntent();
		// Can set videoId to null when the extra is missing, replacing the empty default;
		// createPresenter reads it afterwards.
		videoId = intent.getStringExtra("videoId");

	}

	View.OnClickListener sendClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Taps that ClickThrottle reports as too fast are dropped, so one press does not send
			// twice.
			if (ClickThrottle.isFastClick()) return;
			sendComment();
		}
	};

	View.OnClickListener bodyClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (ClickThrottle.isFastClick()) return;
			startPublicComment();
		}
	};

	public void setEditBodyVisible(final int visibility, CommentTarget target) {
		replyTarget = target;
		edittextbody.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			body_edit.setVisibility(View.GONE);
		} else {
			editText.setText("");
			body_edit.setVisibility(View.VISIBLE);
		}

		if (target != null) {
			// The offset is measured here, before the keyboard is requested below.
			computeReplyOffset(target);
			if (target.type == CommentTarget.CommentType.PUBLIC) {
				editText.setHint(R.string.comment_edit);
			} else {
				User user = target.user;
				String nickname = null;
				if (user != null) {
					nickname = user.getNickname();
				}
				if (nickname != null && !TextUtils.isEmpty(nickname)) {
					editText.setHint(" @" + nickname);
				} else {
					editText.setHint(" @:");
				}
			}
		}

		if (visibility == View.VISIBLE) {
			editText.requestFocus();
			KeyboardUtils.showSoftInput(editText.getContext(), editText);
		} else if (View.GONE == visibility) {
			recyclerView.requestFocus();
			KeyboardUtils.hideSoftInput(editText.getContext(), editText);
		}
	}


	@Override
	protected void loadData(boolean isRefresh) {
		//数据没有加载完毕时禁止上拉加载更多
		adapter.setEnableLoadMore(false);
		presenter.refreshComments(isRefresh);
		// The count is fetched together with the list so the tip label stays in step.
		presenter.loadCommentCount(presenter.targetId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the input box open only closes the box; key repeats from holding Back skip
		// this and go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (edittextbody != null && edittextbody.getVisibility() == View.VISIBLE) {
				setEditBodyVisible(View.GONE, null);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 监听键盘的弹出关闭，并且处理相应事件
	 */
	private void setupKeyboardListener() {
		bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() { // 当键盘弹出隐藏的时候会 调用此方法。
				Rect r = new Rect();
				bodyLayout.getWindowVisibleDisplayFrame(r);
				int statusBarH = getStatusBarHeight();//获取状态栏高度
				int screenH = bodyLayout.getRootView().getHeight();//根视图高度
				if (r.top != statusBarH) {
					// 以状态栏高度作为可见区域顶部
					r.top = statusBarH;
				}
				// Keyboard height is the root height minus the visible frame height, with the
				// frame top pinned to the status bar height. Example: root 2000, status bar 60,
				// bottom 2000 gives 2000 − 1940 = 60, under 150, so the box closes; bottom 1200
				// gives 860, and the box stays.
				int keyboardH = screenH - (r.bottom - r.top);
				Log.d(TAG, "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" +
						r.top + " &statusBarH=" + statusBarH);
				// Repeated layouts at the same height return here, so only a change in height is
				// acted on.
				if (keyboardH == keyboardHeight) {
					return;
				}
				Logger.e("setViewTreeObserverkeyboardH: " + keyboardH);
				keyboardHeight = keyboardH;
				screenHeight = screenH;
				// Screen and edit-box heights are refreshed each time a new keyboard height is
				// seen.
				editBodyHeight = edittextbody.getHeight();
				// Below 150 px the keyboard counts as closed.
				if (keyboardH < 150) {
					//键盘已收起时隐藏编辑框
					setEditBodyVisible(View.GONE, null);
					return;
				}
			}
		});
	}

	/**
	 * Adds target.position to the first visible adapter position to find the item view, and
	 * changes nothing if that item is not laid out. For REPLY targets it then walks from the reply
	 * row at replyIndex up to the item root, adding at each step the gap between a view's bottom
	 * and its parent's height. Example: reply bottom 300 in a 320-tall list, then list bottom 500
	 * in a 540-tall item, gives 20 + 40 = 60.
	 */
	private void computeReplyOffset(CommentTarget target) {
		if (target == null) {
			return;
		}
		int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
		View itemView = layoutManager.findViewByPosition(target.position + firstVisiblePosition);
		if (itemView == null) {
			//当前位置评论没显示
			return;
		}
		int itemHeight = itemView.getHeight();

		// PUBLIC and REPLY_REPLY targets leave replyOffset as it was.
		if (target.type != CommentTarget.CommentType.REPLY) {
			//如果不是回复评论，不需要处理
			return;
		}

		CommentListView replyListLayout = itemView.findViewById(R.id.reply_item_layout);
		if (replyListLayout != null && replyListLayout.getChildAt(target.replyIndex) != null) {
			View replyItemView = replyListLayout.getChildAt(target.replyIndex);
			if (replyItemView != null) {
				//根据回复底部距离当前item底部的距离来计算回复列表偏移量
				replyOffset = 0;
				//逐级向上累加当前视图底部到其父容器底部的距离，直到条目根视图
				while (true) {
					int bottom = replyItemView.getBottom();
					replyItemView = (View) replyItemView.getParent();
					if (replyItemView != null) {
						replyOffset += replyItemView.getHeight() - bottom;
					}
					// Stops at the item root, or when the parent chain runs out, so the walk
					// always ends.
					if (replyItemView == null || replyItemView == itemView) {
						break;
					}
				}
			}
		}
	}

	@Override
	protected void createPresenter() {
		// Reads videoId, so getIntentData must run first. The adapter gets both the presenter and
		// this activity, and the presenter keeps the adapter to feed it rows.
		presenter = new CommentPresenterImpl(this, videoId);
		adapter = new CommentsAdapter(presenter, videoId, this, this);
		presenter.setAdapter(adapter);
	}

	/**
	 * Called by the comment rows when the user is logged out.
	 */
	@Override
	public void setRefreshing(boolean refreshing) {
		// Shows the login error whatever the argument is.
		ToastUtils.showToast(getString(R.string.login_error));
	}

	@Override
	public void updateLikeCount(int position, int likeCount) {
		adapter.setLiked(position, likeCount);
	}

	@Override
	public void addComment(int position, CommentTarget commentTarget) {
		setEditBodyVisible(View.VISIBLE, commentTarget);
	}

	@Override
	public void setComments(List<CircleItem> data) {
		adapter.setNewData(data);
	}

	@Override
	public void appendComments(List<CircleItem> data) {
		// Turns load more back on after loadData disabled it, then appends the page.
		adapter.setEnableLoadMore(true);
		adapter.addData(data);
	}

	@Override
	public void updateComment(int position, CommentTarget commentTarget, CircleItem circleItem) {
		// Closing the box here also clears replyTarget before the adapter takes the new comment.
		setEditBodyVisible(View.GONE, null);
		adapter.putComment(position, commentTarget, circleItem);
		// For a public comment the list scrolls to the first row.
		if (commentTarget.type == CommentTarget.CommentType.PUBLIC) recyclerView.scrollToPosition(0);
		presenter.loadCommentCount(presenter.targetId);
	}

	@Override
	public void setCommentCount(int count) {
		// The label shows the total; for example, a count of 12 gives 共12條評論.
		mTipView.setText("共" + count + "條評論");
	}
}
