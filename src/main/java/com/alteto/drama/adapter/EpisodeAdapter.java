/*
 * Episode picker listing all count episodes as numbered cells with one highlighted selection. The
 * starting selection comes from the constructor. Taps move it, rebind every cell and report the
 * zero-based index to the base adapter's listener. setCount can grow the list without losing the
 * current selection.
 */
package com.alteto.drama.adapter;

import android.annotation.SuppressLint;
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

import java.util.HashMap;

public class EpisodeAdapter extends BaseRecyclerAdapter {

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    private int count = 1;
    private int selectedPosition = 0;
    private int previousPosition = -1;

    public EpisodeAdapter(Context context, int count, int selectedPosition) {
        super(context);
        this.count = count;
        this.selectedPosition = selectedPosition;
        for (int i = 0; i < count; i++) {
            selectedMap.put(i, false);
        }
        // Set after the loop so the given index ends up true, e.g. selectedPosition 2 highlights
        // the cell labelled 3.
        selectedMap.put(selectedPosition, true);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EpisodeViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_item, parent, false));
    }

    public void setCount(int count) {
        this.count = count;
        // 新增的集数默认未选中
        for (int i = 0; i < count; i++) {
            if (!selectedMap.containsKey(i)) {
                selectedMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    class EpisodeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.episode_frame)
        ImageView episodeFrame;
        @BindView(R.id.episode_text)
        TextView episodeText;

        EpisodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final int position) {
            // get is unboxed, so every index below count needs a key, which the constructor and
            // setCount keep.
            episodeFrame.setSelected(selectedMap.get(position));
            int colorId = selectedMap.get(position) ? R.color.light_orange : R.color.text_third;
            episodeText.setTextColor(context.getResources().getColor(colorId));
            episodeText.setText((position + 1) + "");
            itemView.setOnClickListener(view -> {
                // A tap on the selected cell does nothing; otherwise the old cell is cleared, the
                // new one set and all cells rebound before the listener gets the position.
                if (position != selectedPosition) {
                    previousPosition = selectedPosition;
                    selectedPosition = position;
                    selectedMap.put(previousPosition, false);
                    selectedMap.put(selectedPosition, true);
                    notifyDataSetChanged();
                    listener.onItemAction(position, null, null);
                }
            });
        }
    }
}
