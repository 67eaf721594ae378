/*
 * Shows the user's watch history as a paged list and lets rows be deleted one at a time or all at
 * once. initData fetches the first page of pageSize rows, and the scroll listener calls loadMore
 * for later pages. canLoadMore gates fetching so only one fetch runs and none follows a short
 * page. Each delete goes to the server first, and only a 200 reply reaches reloadData, which edits
 * the adapter and shows mEmptyLayout once no rows remain. canClick lets one single-row delete run
 * at a time.
 */
package com.alteto.drama.module.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alteto.drama.R;
import com.alteto.drama.adapter.OnItemActionListener;
import com.alteto.drama.adapter.VideoRecentlyListAdapter;
import com.alteto.drama.base.BaseBarActivity;
import com.alteto.drama.entity.BaseInfo;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.History;
import com.alteto.drama.event.TabSwitchEvent;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.widget.ResourceUtils;
import com.alteto.drama.widget.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import org.greenrobot.eventbus.EventBus;

public class VideoRecentlyActivity extends BaseBarActivity {

    /**
     * Created in initToolbar; reloadData checks it for null before touching it, while initData,
     * onClearClicked and the scroll listener use it directly.
     */
    private VideoRecentlyListAdapter adapter;
    /**
     * Read from the "type" extra and handed only to the adapter's constructor.
     */
    private String videoType;
    /**
     * Whether a scroll to the bottom may fetch more rows: false while a fetch is pending and once a
     * page came back short.
     */
    private boolean canLoadMore = false;
    /**
     * Rows asked for per request, and also the divisor that turns the shown row count into a page
     * index and an offset in loadMore.
     */
    private int pageSize = 10;
    /**
     * Cleared when a single-row delete starts and set again when that delete finishes or fails, so
     * a second delete tap in between is ignored.
     */
    boolean canClick = true;


    /**
     * Sends the same delete request used for one row, but with null in place of a video id. A 200
     * reply empties the adapter through reloadData(0, true); any other code or an error only shows
     * the default toast.
     */
    private void clearHistory() {
        ApiClient.deleteHistory(null).subscribe(new DisposableSubscriber<BaseInfo>() {
            @Override
            public void onNext(BaseInfo u) {
                if (u.getCode().equals("200")) {

                    reloadData(0, true);
                } else {
                    ToastUtil.showDefault();
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showDefault();
            }

            @Override
            public void onComplete() {
            }
        });

    }


    @Override
    protected void initData() {
        // Requests page 0. canLoadMore is true only when a full page came back: with pageSize 10,
        // 10 rows allow a scroll fetch, while 7 rows mean no later page is asked for. An empty
        // result shows the empty layout.
        ApiClient.getHistoryList(0, pageSize).subscribe(new DisposableSubscriber<BaseListInfo<History>>() {
            @Override
            public void onNext(BaseListInfo<History> u) {
                if (u.getCode().equals("200")) {
                    adapter.setData(u.getData());
                    canLoadMore = adapter.getItemCount() == pageSize;
                    if (ListUtils.isEmpty(u.getData())) {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showDefault();
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showDefault();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Override
    protected void onClearClicked() {

        // Acts only when rows are shown. The empty layout is made visible at once, before the
        // server has answered the clear request.
        if (adapter.getItemCount() > 0) {
            clearHistory();
            mEmptyLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initToolbar() {

        videoType = getIntent().getStringExtra("type");
        toolbar.setText(getString(R.string.watch_history));
        // The toolbar's clear button is reused as the go-watch button on the empty screen. It
        // closes this activity and posts TabSwitchEvent(0) on the default EventBus.
        TextView btnNavClear = findViewById(R.id.btn_nav_clear);
        ((TextView) findViewById(R.id.tv_tips)).setText(ResourceUtils.getString(R.string.history_empty));
        btnNavClear.setText(ResourceUtils.getString(R.string.go_watch));
        btnNavClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                EventBus.getDefault().post(new TabSwitchEvent(0));

            }
        });
        adapter = new VideoRecentlyListAdapter(this, videoType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Rows report "delete" or "click_item" together with their position and video id; any
        // other action type matches no case. A delete tap while canClick is false is dropped.
        adapter.setListener(new OnItemActionListener() {
            @Override
            public void onItemAction(final int position, String actionType, final String videoId) {
                switch (actionType) {
                    case "delete":
                        if (canClick) {
                            deleteItem(position, videoId);
                            canClick = false;
                        }
                        break;
                    case "click_item":
                        YouTubePlayerActivity.start(VideoRecentlyActivity.this,videoId,0);
                        break;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // One scroll can report the bottom more than once (settling, then idle), so nothing
                // is fetched while a fetch is pending. A short page means there are no more rows.
                super.onScrollStateChanged(recyclerView, newState);
                // At the bottom and the last page was full: fetch the next rows
                if (!recyclerView.canScrollVertically(1) && (adapter.getItemCount() != 0) && canLoadMore)
                    loadMore();
            }
        });
    }

    /**
     * Appends the rows that follow the ones shown. The server pages by offset (page * pageSize) and
     * a delete moves its later rows up, so the page asked for is the one that holds the first row
     * not shown, and its rows that are shown already are skipped. A failed fetch adds nothing, so
     * the next scroll asks for the same rows.
     */
    protected void loadMore() {
        // Cleared before the request so that later bottom reports start no second fetch. Every
        // reply path below sets it again.
        canLoadMore = false;
        final int shown = adapter.getItemCount();
        // Example with pageSize 10: with 20 rows shown, page 2 is fetched and 0 rows are skipped.
        // After one delete, 19 rows are shown, so page 1 is fetched and its first 9 rows, already
        // on screen, are skipped; only the 10th is added.
        ApiClient.getHistoryList(shown / pageSize, pageSize).subscribe(new DisposableSubscriber<BaseListInfo<History>>() {
            @Override
            public void onNext(BaseListInfo<History> u) {
                if (u.getCode().equals("200")) {
                    // Math.min keeps the start index inside a page that came back shorter than the
                    // rows to skip. In that case the sublist is empty rather than out of range.
                    adapter.addData(u.getData().subList(Math.min(shown % pageSize, u.getData().size()), u.getData().size()));
                    // Counts the whole page, skipped rows included, so a full page keeps loading
                    // enabled even when most of it was already shown.
                    canLoadMore = u.getData().size() == pageSize;
                } else {
                    ToastUtil.showDefault();
                    canLoadMore = true;
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showDefault();
                canLoadMore = true;
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * With deleteAll, the adapter's list is cleared in place and redrawn, and the empty layout and
     * a success toast appear only if rows were there. Otherwise the row at position is removed,
     * and the empty layout is shown when none remain. Nothing happens before the adapter exists.
     */
    public void reloadData(int position, boolean deleteAll) {
        if (adapter != null) {
            if (deleteAll) {
                if (adapter.getItemCount() > 0) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(getString(R.string.clear_success));
                }
            } else {
                adapter.removeItem(position);
                if (adapter.getItemCount() < 1) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }

        }


    }


    /**
     * Shows the progress bar while the server deletes videoId; only a 200 reply removes the row at
     * position. After onNext, the bar is hidden and canClick set again 3500 ms later. onError and
     * onComplete also hide the bar and set canClick directly.
     */
    private void deleteItem(final int position, String videoId) {
        mProgressBar.setVisibility(View.VISIBLE);
        ApiClient.deleteHistory(videoId).subscribe(new DisposableSubscriber<BaseInfo>() {
            @Override
            public void onNext(BaseInfo u) {
                if (u.getCode().equals("200")) {

                    reloadData(position, false);
                } else {
                    ToastUtil.showDefault();
                }
                mProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.INVISIBLE);
                        canClick = true;
                    }
                }, 3500);
            }

            @Override
            public void onError(Throwable t) {
                mProgressBar.setVisibility(View.INVISIBLE);
                canClick = true;
                ToastUtil.showDefault();
            }

            @Override
            public void onComplete() {
                mProgressBar.setVisibility(View.INVISIBLE);
                canClick = true;
            }
        });

    }


}
