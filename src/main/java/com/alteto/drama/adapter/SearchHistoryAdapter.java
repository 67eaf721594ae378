/*
 * Lists past search terms, one row per entry showing its text and a close button. Rows report taps
 * to the base adapter's listener with an action string and the entry's text. The close button
 * sends "delete" and the rest of the row sends "search".
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.entity.SearchHistoryEntity;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistoryEntity> {
    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SearchHistoryAdapter.SearchHistoryViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_history, parent, false);
        return new SearchHistoryAdapter.SearchHistoryViewHolder(itemView);
    }

    class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.history_text)
        TextView historyText;

        @BindView(R.id.btn_close)
        ImageView btnClose;

        SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both handlers capture the position at bind time and read the entry text from getData()
         * only when tapped, so the list and that position must still match at that moment.
         */
        void bind(int position) {
            // The listeners are reassigned on every bind, replacing the ones left from whatever
            // entry the recycled holder showed before.
            btnClose.setOnClickListener(view -> {
                listener.onItemAction(position, "delete",
                        getData().get(position).getText());
            });
            itemView.setOnClickListener(view -> {
                listener.onItemAction(position, "search",
                        getData().get(position).getText());
            });
            historyText.setText(getData().get(position).getText());
        }
    }
}
