/*
 * Shows search results, each with a cover, a title whose <strong>-marked parts are colored, an
 * introduction or description, a line of tags and counts, play and like buttons, and a six-column
 * grid of episodes. toHighlighted removes the markers and uses findAllIndexes to move each marker
 * position onto the stripped text. Button taps go to the base adapter's listener with the result
 * id, while episode taps start the player directly.
 */
package com.alteto.drama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseRecyclerAdapter;
import com.alteto.drama.entity.SearchItems;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.widget.RoundCornerImageView;
import com.alteto.drama.widget.image.ImageLoader;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseRecyclerAdapter<SearchItems> {
    public SearchResultAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the text with <strong> and </strong> removed and each marked range colored. Opening
     * and closing markers are paired in order. If their counts differ, nothing is colored. A pair
     * is also skipped unless start < end and end lies within the stripped text. Null input gives
     * an empty SpannableString.
     */
    public SpannableString toHighlighted(CharSequence chars) {
        if (chars != null) {
            String name = chars.toString();
            ArrayList<Integer> indexOfStart = findAllIndexes(name, "<strong>");
            ArrayList<Integer> indexOfEnd = findAllIndexes(name, "</strong>");
            name = name.replace("<strong>", "");
            name = name.replace("</strong>", "");
            SpannableString spannableString = new SpannableString(name);
            if (indexOfStart.size() == indexOfEnd.size()) {
                for (int i = 0; i < indexOfStart.size(); i++) {
                    int start = indexOfStart.get(i);
                    int end = indexOfEnd.get(i);
                    // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of a range take
                    // the highlight too.
                    if (start < end && end <= name.length())
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#42A5F5")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            return spannableString;
        }
        return new SpannableString("");
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows instead of failing.
        if(getData() != null){
            return getData().size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SearchResultViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result, parent, false);
        return new SearchResultViewHolder(itemView);
    }

    /**
     * Finds every offset where findStr occurs in str by comparing characters directly, then moves
     * each offset to where it falls once all markers are gone. Each earlier marker pair removed 8
     * + 9 = 17 characters, so the i-th offset loses i * 17. A closing offset also loses the 8
     * characters of its own opening marker. Null arguments give an empty list.
     */
    public ArrayList<Integer> findAllIndexes(String str, String findStr) {
        ArrayList<Integer> indexList = new ArrayList<>();
        if (str == null || findStr == null)
            return indexList;
        // The scan stops at the last offset where findStr still fits, so a str shorter than
        // findStr yields no matches.
        for (int i = 0; i < ((str.length()) - (findStr.length()) + 1); i++) {
            int j = 0;
            for (; j < findStr.length(); j++) {
                if (str.charAt(i + j) != findStr.charAt(j)) {
                    break;
                }
            }
            if (j == findStr.length()) {
                indexList.add(i);
            }
        }
        for (int i = 0; i < indexList.size(); i++) {
            //截取相似关键字高亮
            if (findStr.length() == 8) {//截取开始标记
                indexList.set(i, indexList.get(i) - i * 17);
            } else {//截取结束标记</strong>长度是9<strong>是8
                indexList.set(i, indexList.get(i) - 8 - i * 17);
            }
        }
        return indexList;
    }
    class  SearchResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        RoundCornerImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.tags)
        TextView tags;

        @BindView(R.id.btn_play)
        Button btnPlay;
        @BindView(R.id.btn_like)
        Button btnLike;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position) {
            SearchItems searchItems = getData().get(position);
            ImageLoader.loadCover(context,searchItems.getCover(),image,
                    R.drawable.placeholder_cover);
            // The highlight is built only for a non-empty title; otherwise the text is cleared so
            // a recycled row shows no old title.
            if(!TextUtils.isEmpty(searchItems.getTitle())){
                title.setText(toHighlighted(searchItems.getTitle()));
            }else {
                title.setText("");
            }
            // The introduction is preferred, with the description used when it is null or empty.
            if(!TextUtils.isEmpty(searchItems.getIntroduction())){
                label.setText(searchItems.getIntroduction());
            }else{
                label.setText(searchItems.getDescription());
            }
            int episodeCount = searchItems.getEpisode();
            try{
                // Appends each tag followed by a middle dot, then the episode count and the play
                // count. For example, tags A and B with 10 episodes and 5 plays give
                // "A·B·全10集·5次播放". If building throws, the tags line is hidden.
                StringBuffer stringBuffer = new StringBuffer();
                if(searchItems.getTags()!=null){
                    for(String s:searchItems.getTags()){
                        stringBuffer.append(s);
                        stringBuffer.append("·");
                    }
                }
                stringBuffer.append("全")
                        .append(String.valueOf(episodeCount))
                        .append("集")
                        .append("·")
                        .append(String.valueOf(searchItems.getViewCount()))
                        .append("次播放");
                tags.setText(stringBuffer);
            }catch (Exception e){
                e.printStackTrace();
                tags.setVisibility(View.GONE);
            }
            // Both buttons report the bind-time position and this result's id, with the action
            // "play" or "action_like".
            btnPlay.setOnClickListener(view -> {
                listener.onItemAction(position, "play",searchItems.getId());
            });
            btnLike.setOnClickListener(view -> {
                listener.onItemAction(position, "action_like",searchItems.getId());
            });
            // Only the value 1 counts as a favorite and shows the button selected with white text.
            // Any other value unselects it and uses the color 0xff2697f7.
            if(searchItems.getIsFavorite() == 1){
                btnLike.setSelected(true);
                btnLike.setTextColor(Color.WHITE);
            }else{
                btnLike.setSelected(false);
                btnLike.setTextColor(0xff2697f7);
            }
            // A new episode adapter is made per bind, with this result's episode count. A tap
            // passes the index of the tapped episode to the player for this result.
            BaseRecyclerAdapter episodeAdapter = new Episode2Adapter(context,episodeCount);
            // Unlike the button taps, this handler reads the result id from getData() at tap time,
            // using the bind-time position.
            episodeAdapter.setListener((episodeIndex, action, id) -> {
                //启动视频播放页面
                YouTubePlayerActivity.start(context,getData().get(position).getId(),episodeIndex);
            });
            recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
            recyclerView.setAdapter(episodeAdapter);
        }
    }
}
