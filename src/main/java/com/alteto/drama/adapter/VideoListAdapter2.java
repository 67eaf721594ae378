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

/**
 * The row layout is fixed. Cover images load through either a Context or a Fragment, depending on
 * which constructor was used.
 */
public class VideoListAdapter2 extends BaseQuickAdapter<VideoListEntity, BaseViewHolder> {
    public Context context;
    public Fragment fragment;

    /**
     * Starts with no items. Data is supplied later through the base adapter.
     */
    private VideoListAdapter2(int layoutResId, List<VideoListEntity> data) {
        super(layoutResId, data);
    }

    public VideoListAdapter2(Fragment fragment) {
        this(2131427421, null);
        this.fragment = fragment;
    }

    public VideoListAdapter2(Context context) {
        this(2131427421, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoListEntity videoListEntity) {
        ImageView imageView = holder.getView(R.id.image);
        holder.setText(R.id.title, videoListEntity.getTitle());
        holder.setText(2131231253, videoListEntity.getEpisode() + "集");
        if (!TextUtils.isEmpty(videoListEntity.getIntroduction())) {
            holder.setText(2131230941, videoListEntity.getIntroduction());
        } else {
            holder.setText(2131230941, videoListEntity.getDescription());
        }

        // context takes precedence when both public fields are set.
        if (context != null) {
            ImageLoader.loadWithContext(context, videoListEntity.getCover(), imageView, 2131165373);
        } else {
            ImageLoader.loadWithFragment(fragment, videoListEntity.getCover(), imageView, 2131165373);
        }
        // Taps on this child view go to the adapter's child-click listener, not to a row listener.
        holder.addOnClickListener(2131231006);
    }

}
