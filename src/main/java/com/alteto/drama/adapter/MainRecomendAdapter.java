/*
 * Binds notice messages into the advertisement item layout: title, formatted receive time, and the
 * message text with " >>" appended, with read messages dimmed.
 */
package com.alteto.drama.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteto.drama.R;
import com.alteto.drama.entity.Message;
import com.alteto.drama.util.TimeFormatUtils;

import java.util.List;

public class MainRecomendAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {


    public MainRecomendAdapter() {
        this(R.layout.item_advertisement_layout, null);

    }

    public MainRecomendAdapter(int layoutResId, @Nullable List<Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Message info) {
        holder.setText(R.id.noticeTitle, info.getNoticeTitle());
        holder.setText(R.id.noticeTime, "" + TimeFormatUtils.format(info.getReceiveTime()));
        holder.setText(R.id.ad_tip, info.getNoticeMessage() + " >>");
        TextView title = holder.getView(R.id.noticeTitle);
        TextView time = holder.getView(R.id.noticeTime);
        TextView content = holder.getView(R.id.ad_tip);
        // An isRead of 1 dims all three texts to 0.8; any other value restores full opacity, which
        // a recycled row needs after showing a read message.
        if (info.getIsRead() == 1) {
            title.setAlpha(0.8f);
            time.setAlpha(0.8f);
            content.setAlpha(0.8f);
        } else {
            title.setAlpha(1.0f);
            time.setAlpha(1.0f);
            content.setAlpha(1.0f);
        }
    }

}
