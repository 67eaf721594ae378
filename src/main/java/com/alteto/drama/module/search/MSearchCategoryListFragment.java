/*
 * Shows a ranked list of the hottest videos for one category. The first three results fill three
 * fixed tiles at the top, and the rest go to a SearchRankAdapter list. initView reads the category
 * from the arguments and sets up the list. loadData then calls loadCategory, which requests up to
 * 10 items tagged "recommend" and rebuilds both parts from the reply. The reply handler and the
 * tile click handler share topEntities, and a tile click opens the player for that tile's video.
 */
package com.alteto.drama.module.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteto.drama.R;
import com.alteto.drama.adapter.SearchRankAdapter;
import com.alteto.drama.base.BaseFragment;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.module.player.YouTubePlayerActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.widget.image.ImageLoader;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用于搜索的fragment
 */
public class MSearchCategoryListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.img_view1)
    ImageView mImageView1;
    @BindView(R.id.img_view2)
    ImageView mImageView2;
    @BindView(R.id.img_view3)
    ImageView mImageView3;

    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;

    @BindView(R.id.rl_item1)
    RelativeLayout rl_item1;
    @BindView(R.id.rl_item2)
    RelativeLayout rl_item2;
    @BindView(R.id.rl_item3)
    RelativeLayout rl_item3;

    /**
     * Holds the first three items of the last 200 reply, in rank order, and tile n opens
     * topEntities.get(n - 1). It stays null until such a reply arrives.
     */
    private ArrayList<VideoListEntity> topEntities;
    /**
     * Holds the items from rank 4 on, which are handed to the adapter as its rows.
     */
    private List<VideoListEntity> otherEntities;

    private SearchRankAdapter adapter;
    /**
     * Holds the last category given to loadCategory, with an empty string stored as null. loadData
     * reuses it.
     */
    private String category;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_category_list;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The category comes from the "type" argument. Without arguments it stays null, and
            // loadData loads with no category.
            category = getArguments().getString("type");
        }
        adapter = new SearchRankAdapter(getContext());
        // A row opens the player with the row's id and 0, as the tiles do. The listener does not
        // use position or type.
        adapter.setListener((position, type, id) ->
                YouTubePlayerActivity.start(getContext(), id, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // With nested scrolling off, this list does not pass its scroll deltas to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadData() {
        // Reloads whatever category loadCategory last stored, so a category set by an outside call
        // to loadCategory also holds for later loadData calls.
        loadCategory(category);
    }

    /**
     * Each tile id maps to one fixed index of topEntities. loadCategory shows a tile only when the
     * reply had an item for that index.
     */
    @OnClick({R.id.rl_item1,R.id.rl_item2,R.id.rl_item3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item1:
                YouTubePlayerActivity.start(getContext(), topEntities.get(0).getId(), 0);
                break;
            case R.id.rl_item2:
                YouTubePlayerActivity.start(getContext(), topEntities.get(1).getId(), 0);
                break;
            case R.id.rl_item3:
                YouTubePlayerActivity.start(getContext(), topEntities.get(2).getId(), 0);
                break;
        }
    }

    public void loadCategory(String category) {
        // An empty or null category becomes null, so the request carries a one-element category
        // list holding null rather than an empty string. For example, "" gives [null].
        category = TextUtils.isEmpty(category) ? null : category;
        this.category = category;
        String[] categories = {category};
        // Asks for page 0 with 10 items and the tag list ["recommend"].
        ApiClient.getHottestVideoList(0, 10, Arrays.asList("recommend"), Arrays.asList(categories))
                .compose(bindLifecycle())
                .subscribe(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
                    @Override
                    public void onNext(BaseListInfo<VideoListEntity> baseListInfo) {
                        // The code is compared as a string. Any other code, or an error, keeps the
                        // old tiles and list and only shows the default toast.
                        if (baseListInfo.getCode().equals("200")) {

                            List<VideoListEntity> entities = baseListInfo.getData();
                            if (!ListUtils.isEmpty(entities)) {
                                topEntities = new ArrayList<>();
                                otherEntities = new ArrayList<>();
                                otherEntities.clear();
                                // Ranks are 1-based positions in the reply. With 10 items, ranks
                                // run from 1 to 10, the tiles get ranks 1 to 3 and the list rows
                                // start at rank 4.
                                for (int i = 0; i < entities.size(); i++) {
                                    entities.get(i).setMyRank(i + 1);
                                }
                                for (int i = 0; i < entities.size(); i++) {
                                    if (i < 3) {
                                        topEntities.add(entities.get(i));
                                    } else {
                                        otherEntities.add(entities.get(i));
                                    }
                                }

                                // All three tiles are hidden first so that a shorter reply leaves
                                // no stale tile. With 2 items, tiles 1 and 2 become visible and
                                // tile 3 stays INVISIBLE, which keeps its space in the layout.
                                rl_item1.setVisibility(View.INVISIBLE);
                                rl_item2.setVisibility(View.INVISIBLE);
                                rl_item3.setVisibility(View.INVISIBLE);

                                // Loop index i fills tile i + 1. topEntities holds at most three
                                // items, so the else branch only handles index 2.
                                for (int i = 0; i < topEntities.size(); i++) {
                                    if (i == 0) {
                                        rl_item1.setVisibility(View.VISIBLE);
                                        ImageLoader.load(MSearchCategoryListFragment.this, topEntities.get(0).getCover(), mImageView1, R.drawable.placeholder_rect);
                                        textView1.setText(topEntities.get(0).getTitle());
                                    } else if (i == 1) {
                                        rl_item2.setVisibility(View.VISIBLE);
                                        ImageLoader.load(MSearchCategoryListFragment.this, topEntities.get(1).getCover(), mImageView2, R.drawable.placeholder_rect);
                                        textView2.setText(topEntities.get(1).getTitle());
                                    } else {
                                        rl_item3.setVisibility(View.VISIBLE);
                                        ImageLoader.load(MSearchCategoryListFragment.this, topEntities.get(2).getCover(), mImageView3, R.drawable.placeholder_rect);
                                        textView3.setText(topEntities.get(2).getTitle());
                                    }
                                }
                                adapter.setData(otherEntities);
                            } else {
                                // A 200 reply with no items resets both lists to empty, empties
                                // the adapter and hides all three tiles.
                                topEntities = new ArrayList<>();
                                otherEntities = new ArrayList<>();
                                otherEntities.clear();
                                adapter.setData(otherEntities);
                                rl_item1.setVisibility(View.INVISIBLE);
                                rl_item2.setVisibility(View.INVISIBLE);
                                rl_item3.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            ToastUtil.showDefault();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showDefault();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
