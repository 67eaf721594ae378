/*
 * Binds the user's own comment entries into rows of a BaseQuickAdapter list. Each row shows the
 * commenter's avatar and nickname, the comment text and its formatted time, and the cover and
 * title of the video it was left on. A tap on the row opens the player for that video. Taps on the
 * delete button go to the base adapter's item-child click mechanism instead.
 */
package com.alteto.drama.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteto.drama.R;
import com.alteto.drama.entity.MeCommnetItem;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.util.TimeFormatUtils;
import com.alteto.drama.widget.ClickThrottle;
import com.alteto.drama.widget.image.ImageLoader;

import java.util.List;

public class MyCommentsAdapter extends BaseQuickAdapter<MeCommnetItem, BaseViewHolder> {
    /**
     * Context used to start the player; the image loads use the base adapter's mContext instead.
     */
    private Activity activity;

    // The item layout is fixed; layoutResId is ignored.
    public MyCommentsAdapter(int layoutResId, @Nullable List<MeCommnetItem> data, Activity activity) {
        super(R.layout.my_inner_comment_item, data);
        this.activity = activity;
    }
private int lastClickedPosition;
    @Override
    protected void convert(BaseViewHolder holder, MeCommnetItem item) {
        // A null entry is skipped without touching the row's views.
        if(item == null){
            return ;
        }
        String comment = item.getComment();
        long commentTime = item.getCommentTime();
        // The comment user must be non-null, because its avatar and nickname are read without a
        // check.
        MeCommnetItem.CommentUserBean commentUserEntity = item.getCommentUser();
        String commentUser = commentUserEntity.getAvatar();
        String nickname = commentUserEntity.getNickname();

        String cover = item.getCover();
        String title = item.getTitle();

        ImageView headView = holder.getView(R.id.pic_head);
        ImageView imgUrl = holder.getView(R.id.user_header);

        ImageLoader.loadAvatar(mContext,commentUser,headView, R.drawable.ic_people_outline);
        ImageLoader.loadCover(mContext,cover,imgUrl,R.drawable.placeholder_video);
        holder.setText(R.id.user_nickname, nickname)
                .setText(R.id.user_content, comment)
                .setText(R.id.local_create_time, ""+ TimeFormatUtils.formatTime(commentTime))
                .setText(R.id.user_intro,title)
                .addOnClickListener(R.id.btn_delete);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickThrottle judges too fast are dropped before the player is
                // started.
                if(ClickThrottle.isFastClick()){
                    return ;
                }
                lastClickedPosition = holder.getLayoutPosition();
                // The player gets this entry's video id and a fixed third argument of 0.
                YouTubePlayerActivity.start(activity,item.getVideoId(),0);
            }
        });

    }
}
