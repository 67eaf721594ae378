/*
 * Lists watch-history entries with a cover, a title, an update text and a delete button. The
 * delete button and the row each report to the listener with their own action tag and the entry's
 * video id, so the caller can tell a removal from an open.
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.alteto.drama.R;

import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.entity.History;
import com.alteto.drama.widget.ClickThrottle;
import com.alteto.drama.widget.RoundCornerImageView;
import com.alteto.drama.widget.image.ImageLoader;

public class VideoRecentlyListAdapter extends BaseRecyclerAdapter<History> {

    public VideoRecentlyListAdapter(Context context, String history) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleVideoListViewHolder viewHolder = (SimpleVideoListViewHolder) holder;
        viewHolder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_recently, parent, false);
        return new SimpleVideoListViewHolder(view);
    }

    class SimpleVideoListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cover)
        RoundCornerImageView cover;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.episode)
        TextView episode;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.item_view)
        View item_view;

        SimpleVideoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final int position) {
            // A null entry at this position skips binding and attaches no click handlers.
            if (getData().get(position) == null) return;
            btnDelete.setText(R.string.delete);
            ImageLoader.load(context, getData().get(position).getCover(), cover, R.drawable.placeholder_video);
            title.setText(getData().get(position).getTitle());
            // The episode value is shown after a fixed prefix string.
            episode.setText("已更新" + getData().get(position).getEpisode());
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Returns early when ClickThrottle.isFastClick reports true; only the delete
                    // path has this guard.
                    if (ClickThrottle.isFastClick()) return;

                    // position was captured at bind time, so the list may have shrunk or changed
                    // since then; checking the size and null here avoids indexing past the end
                    // after an earlier delete.
                    if (getData() == null || position >= getData().size()
                            || getData().get(position) == null) {
                        return;
                    }
                    // The action tag delete tells the listener this is a removal request, keyed by
                    // videoId.
                    listener.onItemAction(position, "delete", getData().get(position).getVideoId());
                }
            });
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same stale-position check as the delete handler, but with no throttle.
                    if (getData() == null || position >= getData().size()
                            || getData().get(position) == null) {
                        return;
                    }
                    // click_item marks a plain open of the entry, keyed by videoId.
                    listener.onItemAction(position, "click_item", getData().get(position).getVideoId());
                }
            });
        }
    }
}
