/*
 * Shows a vertical list of categories, each row holding a headline, a more link and a nested grid
 * of videos. Each category's string id drives the row through two switches. getListMode picks the
 * mode that controls the more link and how MoreListActivity is started, and createLayoutManager
 * picks the grid shape. Binding builds a fresh video adapter for each row and starts the player
 * when a video is tapped. Category ids must be non-null, because switching on a null String throws
 * NullPointerException.
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.local.entity.CategoryTypeEntiry;
import com.alteto.drama.module.more.MoreListActivity;
import com.alteto.drama.module.player.YouTubePlayerActivity;

import java.util.HashMap;
import java.util.List;

public class RecommendMainAdapter extends BaseRecyclerAdapter<CategoryTypeEntiry> {
    private HashMap<String, Boolean> expandStates = new HashMap<>();
    private HashMap<String, Boolean> loadStates = new HashMap<>();

    public RecommendMainAdapter(Context context, List<CategoryTypeEntiry> categoryTypes) {
        super(context);
        for (int i = 0; i < categoryTypes.size(); i++) {
            expandStates.put(categoryTypes.get(i).getId(), false);
            loadStates.put(categoryTypes.get(i).getId(),false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecommendMainViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_main, parent, false);
        return new RecommendMainViewHolder(itemView);
    }

    public class RecommendMainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headline)
        TextView headline;

        @BindView(R.id.tv_more)
        TextView tvMore;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.line_)
        View line_;

        private VideoListAdapter videoAdapter;

        RecommendMainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // The category is read from the base adapter's data, so bind must only run for
            // positions inside that list.
            CategoryTypeEntiry categoryType = getData().get(position);
            String type = categoryType.getId();
            // The divider is hidden only on the last row. Otherwise it is set visible again,
            // because the holder may have been recycled from the last position.
            if(position == getData().size()-1){
                line_.setVisibility(View.INVISIBLE);
            }else{
                line_.setVisibility(View.VISIBLE);
            }
            headline.setText(categoryType.getTitle());

            // A new VideoListAdapter and layout manager are set on every bind, so the nested list
            // never keeps a previous category's adapter or span rules.
            videoAdapter = new VideoListAdapter(context, getListMode(type));
            recyclerView.setLayoutManager(createLayoutManager(type));
            recyclerView.setAdapter(videoAdapter);
            // Turning nested scrolling off keeps the inner grid from taking part in nested
            // scrolling with its parent.
            recyclerView.setNestedScrollingEnabled(false);

            // A tapped video always starts playback with a third argument of 0; the position and
            // action passed to the listener are ignored.
            videoAdapter.setListener((videoPosition, action, videoId) -> {
                //启动视频播放页面
                YouTubePlayerActivity.start(context,videoId,0);
            });

            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the default category types give list mode 3. They pass the type
                    // as the last argument, while "youlike", "hot" and "today" pass it as the
                    // middle one.
                    if(getListMode(type)==3){
                        MoreListActivity.start(context,null,type);
                    }else{
                        MoreListActivity.start(context,type,null);
                    }
                }
            });

            // The link is visible for list modes 3 and 2, and hidden only for "hot" and "today"
            // (1).
            if(getListMode(type) == 3){
                tvMore.setVisibility(View.VISIBLE);
            }else if(getListMode(type) == 2){
                tvMore.setVisibility(View.VISIBLE);
            }else{
                tvMore.setVisibility(View.INVISIBLE);
            }
            // The video list goes into the new adapter last, after the layout manager and the tap
            // listener are in place.
            videoAdapter.setData(categoryType.getVideoList());
        }
    }

    /**
     * Chooses the grid for a category id. For example, "youlike" gives 3 columns and "hot" or
     * "today" give 2. Any other id gives 2 columns where item 0 spans both, so the first video
     * fills a whole row and the rest pair up beneath it.
     */
    private RecyclerView.LayoutManager createLayoutManager(String type) {
        switch (type) {
            case "youlike":
                return new GridLayoutManager(context, 3);
            case "hot":
            case "today":
                return new GridLayoutManager(context, 2);
            default:
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (position == 0) ? 2 : 1;
                    }
                });
                return layoutManager;
        }
    }
    /**
     * Maps a category id to a list mode: 2 for "youlike", 1 for "hot" and "today", and 3 for every
     * other id. bind calls it several times per row, and the result sets the more link's
     * visibility and the arguments passed to MoreListActivity.
     */
    private int getListMode(String type) {
        switch (type) {
            case "youlike":
                return 2;
            case "hot":
            case "today":
                return 1;
            default:
                return 3;
        }
    }

}
