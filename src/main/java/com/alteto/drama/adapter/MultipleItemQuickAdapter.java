/*
 * Message list with two row layouts chosen by each item's type. Type 1 binds title, time and text.
 * Type 2 binds the same and loads a cover image. Every row also registers the delete child for
 * click events and dims read messages. Both layouts therefore need the noticeTitle, noticeTime,
 * ad_tip and delete views.
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteto.drama.R;
import com.alteto.drama.entity.MesMultipleItem;
import com.alteto.drama.entity.Message;
import com.alteto.drama.util.TimeFormatUtils;
import com.alteto.drama.widget.image.ImageLoader;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MesMultipleItem, BaseViewHolder> {

    public MultipleItemQuickAdapter(Context context, List data) {
        super(data);
            // Maps item type 1 to cover_item_mes_button and type 2 to item_advertisement_layout.
            addItemType(1, R.layout.cover_item_mes_button);
            addItemType(2, R.layout.item_advertisement_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesMultipleItem item) {
        Message mes = item.getMessage();
        // A type other than 1 or 2 binds no text, but the delete click and dimming below still
        // run.
        switch (helper.getItemViewType()) {
            case 1:
                bindTextItem(helper,mes);
                break;
            case 2:
                bindCoverItem(helper,mes);
                break;
        }
        // 指定可点击item中view的id，会实现点击效果
        helper.addOnClickListener(R.id.delete);

        TextView title = helper.getView(R.id.noticeTitle);
        TextView time = helper.getView(R.id.noticeTime);
        TextView content = helper.getView(R.id.ad_tip);
        // An isRead of 1 dims to 0.8; any other value resets to full opacity for recycled rows.
        if (mes.getIsRead() == 1) {
            title.setAlpha(0.8f);
            time.setAlpha(0.8f);
            content.setAlpha(0.8f);
        } else {
            title.setAlpha(1.0f);
            time.setAlpha(1.0f);
            content.setAlpha(1.0f);
        }
    }

    private void bindTextItem(BaseViewHolder helper, Message mes){
        helper.setText(R.id.noticeTitle, mes.getNoticeTitle());
        helper.setText(R.id.noticeTime, "" + TimeFormatUtils.format(mes.getReceiveTime()));
        helper.setText(R.id.ad_tip, mes.getNoticeMessage());
    }


    private void bindCoverItem(BaseViewHolder helper, Message mes){
        helper.setText(R.id.noticeTitle, mes.getNoticeTitle());
        helper.setText(R.id.noticeTime, "" + TimeFormatUtils.format(mes.getReceiveTime()));
        helper.setText(R.id.ad_tip, mes.getNoticeMessage());
        ImageView coverImg = helper.getView(R.id.coverImg);
        // Uses the base adapter's mContext and passes rio_cover_default along with the message's
        // cover.
        ImageLoader.loadCover(mContext, mes.getCover(), coverImg, R.drawable.rio_cover_default);
    }



}
