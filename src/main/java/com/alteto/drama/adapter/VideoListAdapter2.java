/*
 * Fills one grid cell per video entry for the quick-adapter library, showing title, episode count,
 * description and cover, and registers the item_view child for click callbacks.
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteto.drama.R;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.widget.image.ImageLoader;

import java.util.List;

public class VideoListAdapter2 extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {
    public Context context;
    public Fragment fragment;

    /**
     * Starts with no data; each public constructor sets exactly one of fragment or context.
     */
    private VideoListAdapter2(int layoutResId, List<VideoListEntity> data) {
        super(layoutResId, data);
    }

    public VideoListAdapter2(Fragment fragment) {
        this(R.layout.item_video_grid, null);
        this.fragment = fragment;
    }

    public VideoListAdapter2(Context context) {
        this(R.layout.item_video_grid, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListEntity videoListEntity) {
        ImageView imageView = holder.getView(R.id.image);
        holder.setText(R.id.title, videoListEntity.getTitle());
        holder.setText(R.id.video_count, videoListEntity.getEpisode() + "集");
        // An empty introduction falls back to the description text.
        if (!TextUtils.isEmpty(videoListEntity.getIntroduction())) {
            holder.setText(R.id.description, videoListEntity.getIntroduction());
        } else {
            holder.setText(R.id.description, videoListEntity.getDescription());
        }

        // context wins when both are set; an adapter built from a Fragment has a null context, so
        // it loads through the fragment.
        if (context != null) {
            ImageLoader.load(context, videoListEntity.getCover(), imageView, R.drawable.placeholder_video);
        } else {
            ImageLoader.load(fragment, videoListEntity.getCover(), imageView, R.drawable.placeholder_video);
        }
        // Taps on item_view arrive through the adapter's item-child click listener, not its item
        // click listener.
        holder.addOnClickListener(R.id.item_view);
    }

}
