/*
 * Base for fragments that inflate the layout named by getLayoutId, bind its views, and then run
 * initView and loadData once the view exists. A BehaviorSubject records CREATE_VIEW and
 * DESTROY_VIEW, and streams wrapped with bindLifecycle end when the view is torn down.
 */
package com.alteto.drama.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseFragment extends Fragment {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a transformer made after
     * CREATE_VIEW still sees the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Views are set up before the first load, as in WBaseActivity.
        initView();
        loadData();
    }

    /**
     * Ends a request started while the view exists when the view is destroyed.
     */
    public <R> LifecycleTransformer<R> bindLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }
}
