/*
 * Binds video entries into rows whose layout depends on the mode passed to the constructor. Mode 2
 * uses the small layout for every row; mode 3 uses the large layout for the first row and the
 * normal one after it; any other mode uses normal. getItemViewType picks the type,
 * onCreateViewHolder maps it to a layout, and the holder fills in title, episode count,
 * description and cover, then reports taps to the listener.
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.widget.image.ImageLoader;

public class VideoListAdapter extends BaseRecyclerAdapter<VideoListEntity> {
    private Fragment fragment;
    /**
     * Adapter-wide mode from the constructor, distinct from the per-row view type that
     * onCreateViewHolder receives.
     */
    private int viewType;

    public VideoListAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {

        // in mode 3 the first item gets its own layout
        if (viewType == 2) {
            return 2;
        } else if (viewType == 3) {
            // In mode 3, five items give the types 3, 1, 1, 1, 1.
            if (position == 0) {
                return 3;
            } else {
                return 1;
            }

        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoListViewHolder viewHolder = (VideoListViewHolder) holder;
        viewHolder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resId = 0;

        // getItemViewType returns only 1, 2 or 3, so one of these cases always sets resId.
        switch (viewType) {
            case 3:
                resId = R.layout.item_video_large;
                break;
            case 1:
                resId = R.layout.item_video_normal;
                break;
            case 2:
                resId = R.layout.item_video_small;
                break;
            default:
                break;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(resId, parent, false);
        return new VideoListViewHolder(view);
    }

    class VideoListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.video_count)
        TextView video_count;
        @BindView(R.id.description)
        TextView description;

        VideoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            // A null or empty list leaves the row unbound rather than indexing into it.
            if (getData() == null || getData().size() == 0) {
                return;
            }
            VideoListEntity entity = getData().get(position);
            video_count.setText(entity.getEpisode() + "集");
            title.setText(entity.getTitle());
            // The introduction is preferred; the description is the fallback when the introduction
            // is null or empty.
            if (!TextUtils.isEmpty(entity.getIntroduction())) {
                description.setText(entity.getIntroduction());
            } else {
                description.setText(entity.getDescription());
            }
            // Images load through the fragment when one is set, and otherwise through the
            // adapter's context.
            if (fragment != null) {
                ImageLoader.load(fragment, entity.getCover(), image, R.drawable.placeholder_video);
            } else {
                ImageLoader.load(context, entity.getCover(), image, R.drawable.placeholder_video);
            }
            itemView.setOnClickListener(view -> {
                // position is fixed when the row is bound, while the id is read from the list at
                // tap time.
                listener.onItemAction(position, null, getData().get(position).getId());
            });
        }
    }
}
