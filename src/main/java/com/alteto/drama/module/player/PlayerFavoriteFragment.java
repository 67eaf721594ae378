/*
 * Fragment that shows up to nine videos, requested with the filter "youlike", in a three-column
 * grid; tapping one closes the host activity and opens the player on that video. onViewCreated
 * binds the views, builds the adapter and starts loadFavorites. The request's subscription is kept
 * in disposables so onDestroyView can cancel it before its callbacks touch views that are gone.
 */
package com.alteto.drama.module.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alteto.drama.R;
import com.alteto.drama.adapter.VideoListAdapter;
import com.alteto.drama.entity.BaseListInfo;
import com.alteto.drama.entity.VideoListEntity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerFavoriteFragment extends Fragment {


    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.iv_loading)
    ProgressBar mProgressBar;

    VideoListAdapter adapter;

    /**
     * Holds the pending request; clear cancels it but leaves the container usable for a later
     * load.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        // Emptying the adapter when the view goes away releases the loaded items.
        if (adapter != null) {
            adapter.setData(new ArrayList<VideoListEntity>());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        adapter = new VideoListAdapter(getActivity(), 2);
        // The listener receives the tapped item's video id and starts the player with that id and
        // 0.
        adapter.setListener((position, item, videoId) -> {
            getActivity().finish();
            YouTubePlayerActivity.start(getActivity(), videoId, 0);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the grid does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        loadFavorites();
    }

    /**
     * Requests page 0 with 9 items, passing ["youlike"] as the third argument and null as the
     * fourth. The spinner stays visible until a response or an error arrives. A code other than
     * "200" hides the spinner but leaves the grid unchanged, with no message.
     */
    public void loadFavorites() {
        mProgressBar.setVisibility(View.VISIBLE);
        List<String> allTags = Arrays.asList("youlike");
        disposables.add(ApiClient.getHottestVideoList(0, 9, allTags, null)
            .subscribeWith(new DisposableSubscriber<BaseListInfo<VideoListEntity>>() {
                @Override
                public void onNext(BaseListInfo<VideoListEntity> data) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                    if (data.getCode().equals("200")) {
                        adapter.setData(data.getData());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                    // Errors show the default toast.
                    ToastUtil.showDefault();
                }

                @Override
                public void onComplete() {

                }
            }));
    }
}
