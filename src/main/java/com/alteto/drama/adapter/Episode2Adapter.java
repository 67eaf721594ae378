/*
 * Episode picker that lists every episode when there are at most six. For more, it shows a
 * collapsed row of six cells: episodes 1 and 2, a "···" cell, then the last three. Tapping "···"
 * switches to the full list. Tapping any other cell moves the single selection, redraws, and
 * reports a zero-based episode index to the base adapter's listener.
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

public class Episode2Adapter extends BaseRecyclerAdapter {

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> selectedMap = new HashMap<>();
    private int count = 1;
    /**
     * -1 means no cell is highlighted until the first tap.
     */
    private int selectedPosition = -1;
    private int previousPosition = -1;
    private int mode ; // 1收缩模式 2全展开

    public Episode2Adapter(Context context, int count) {
        super(context);
        this.count = count;
        // E.g. count 6 gives mode 2 with six cells; count 7 gives mode 1.
        mode = count<=6 ? 2 : 1 ;
        for (int i = 0; i < count; i++) {
            selectedMap.put(i, false);
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed mode always has six cells, and the constructor picks it only when count
        // exceeds six.
        return mode==1 ? 6 : count;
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
            // 收缩状态：前2集、“···”、最后3集
            if(mode==1){
                // 第1，2个元素恒为1，2集
                if(position<2){
                    episodeFrame.setSelected(selectedMap.get(position));
                    int colorId = selectedMap.get(position) ? R.color.light_orange : R.color.text_third;
                    episodeText.setTextColor(context.getResources().getColor(colorId));
                    episodeText.setText(position + 1 + "");
                }
                // 用“...”表示中间的所有集
                else if(position == 2){
                    episodeFrame.setSelected(false);
                    episodeText.setTextColor(context.getResources().getColor(R.color.text_third));
                    String str = "···";
                    episodeText.setText(str);
                }
                // 尾部3个元素分别为最后3集
                else {
                    episodeFrame.setSelected(selectedMap.get(position));
                    int colorId = selectedMap.get(position) ? R.color.light_orange : R.color.text_third;
                    episodeText.setTextColor(context.getResources().getColor(colorId));
                    // With count 20, positions 3, 4 and 5 show 18, 19 and 20.
                    episodeText.setText((count + position - 5) + "");
                }
            }
            // 展开状态则表现所有的集数
            else {
                episodeFrame.setSelected(selectedMap.get(position));
                int colorId = selectedMap.get(position) ? R.color.light_orange : R.color.text_third;
                episodeText.setTextColor(context.getResources().getColor(colorId));
                episodeText.setText((position + 1) + "");
            }


            // 收缩状态时点击“···”切换成展开状态
            if(mode==1 && position==2){
                // Only the mode changes; the selection map keeps its keys and the rebind shows
                // count cells.
                itemView.setOnClickListener(view -> {
                    mode = 2;
                    notifyDataSetChanged();
                });
            }else {
                // 普通集数点击事件
                itemView.setOnClickListener(view -> {
                    // A tap on the selected cell does nothing. Tail cells in collapsed mode report
                    // count+position-6, e.g. count 20 and position 5 give 19, the index of episode
                    // 20; other cells report their position.
                    if (position != selectedPosition) {
                        previousPosition = selectedPosition;
                        selectedPosition = position;
                        // On the first tap previousPosition is -1, so false is stored under key
                        // -1.
                        selectedMap.put(previousPosition, false);
                        selectedMap.put(selectedPosition, true);
                        notifyDataSetChanged();
                        // The listener is called after the redraw is requested, and it receives
                        // the index of the episode that the cell shows.
                        listener.onItemAction(mode==1 && position>2 ? count + position - 6 : position, null, null);
                    }
                });
            }


        }
    }
}
