/*
 * Attaches the five views of a recently watched row to SimpleVideoListViewHolder when the holder
 * is built, and clears all of them on unbind.
 */
package com.alteto.drama.adapter;

import android.view.View;
import android.widget.TextView;

import com.alteto.drama.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.widget.RoundCornerImageView;

public class VideoRecentlyListAdapter$SimpleVideoListViewHolder_ViewBinding implements Unbinder {
    private VideoRecentlyListAdapter.SimpleVideoListViewHolder target;

    public VideoRecentlyListAdapter$SimpleVideoListViewHolder_ViewBinding(VideoRecentlyListAdapter.SimpleVideoListViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed, so item_video_recently must hold these ids, with
        // cover as a RoundCornerImageView and the delete button as a TextView, or construction
        // fails.
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundCornerImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.episode = Utils.findRequiredViewAsType(source, R.id.episode, "field 'episode'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
        // item_view is taken as a plain View with no type check.
        target.item_view = Utils.findRequiredView(source, R.id.item_view, "field 'item_view'");
    }

    @Override
    public void unbind() {
        VideoRecentlyListAdapter.SimpleVideoListViewHolder target = this.target;
        // Only one unbind is allowed; target is nulled before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.title = null;
        target.episode = null;
        target.btnDelete = null;
        target.item_view = null;
    }
}
