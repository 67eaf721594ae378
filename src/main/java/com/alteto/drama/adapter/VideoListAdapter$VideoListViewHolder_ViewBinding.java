/*
 * Looks up the four row views of VideoListViewHolder by id when the holder is built, and nulls
 * them on unbind.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class VideoListAdapter$VideoListViewHolder_ViewBinding implements Unbinder {
    private VideoListAdapter.VideoListViewHolder target;

    public VideoListAdapter$VideoListViewHolder_ViewBinding(VideoListAdapter.VideoListViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so all three layouts VideoListAdapter can inflate (large,
        // normal, small) must contain the image, title, video_count and description ids, or
        // construction fails.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.video_count = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'video_count'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoListAdapter.VideoListViewHolder target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.video_count = null;
        target.description = null;
    }
}
