/*
 * Shows a ranked list of videos, each row with its rank number and title. A tap reports the row to
 * the base adapter's listener with no action and the video id as a string.
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.entity.VideoListEntity;

public class SearchRankAdapter extends BaseRecyclerAdapter<VideoListEntity> {
    public SearchRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SearchRankAdapter.HotSearchViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_search_rank, parent, false);
        return new SearchRankAdapter.HotSearchViewHolder(view);
    }

    class HotSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.title)
        TextView title;

        HotSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            // The item is read once at bind time, so the tap handler reports the id of the entry
            // bound here even if the list changes later.
            VideoListEntity data = getData().get(position);
            itemView.setOnClickListener(view -> {
                // Concatenating with "" turns the id into text for the listener.
                listener.onItemAction(position, null,
                       data.getId()+"");
            });
            // The rank is also turned into text first, because setText with a plain int would be
            // treated as a string resource id.
            rank.setText(data.getMyRank()+"");
            title.setText(data.getTitle());
        }
    }
}
