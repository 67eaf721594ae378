/*
 * Ranked hot-search list. Each row shows an entity's rank and title from the base adapter's data.
 * Ranks 1 to 3 get their own badge backgrounds, and all other ranks share one. A tap passes the
 * row position and title to the base adapter's listener.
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
import com.alteto.drama.entity.HotSearchEntity;

public class HotSearchAdapter extends BaseRecyclerAdapter<HotSearchEntity> {

    public HotSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HotSearchViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotSearchViewHolder(LayoutInflater.from(context).inflate(R.layout.hot_search_layout, parent, false));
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

        void bind(final int position) {
            // The listener gets the position captured at bind time and the title as its third
            // argument.
            itemView.setOnClickListener(view -> listener.onItemAction(position, null, getData().get(position).getTitle()));
            rank.setText(String.valueOf(getData().get(position).getRank()));
            title.setText(getData().get(position).getTitle());
            // Any rank other than 1, 2 or 3, including 0 or negatives, takes the shared
            // background; setting one on every bind repaints recycled rows.
            switch (getData().get(position).getRank()) {
                case 1:
                    rank.setBackgroundResource(R.drawable.shape_search_rank_1);
                    break;
                case 2:
                    rank.setBackgroundResource(R.drawable.shape_search_rank_2);
                    break;
                case 3:
                    rank.setBackgroundResource(R.drawable.shape_search_rank_3);
                    break;
                default:
                    rank.setBackgroundResource(R.drawable.shape_search_rank_other);
            }
        }
    }
}
