/*
 * Base for screens built on YouTubeBaseActivity that need lifecycle-bound Rx streams and a
 * presenter of type T. Each lifecycle callback pushes the matching ActivityEvent into one
 * BehaviorSubject, and bindToLifecycle, bindUntilEvent, bindLifecycle and lifecycle all read from
 * it. onCreate fixes the setup order: content view, view binding, then initView, initListener,
 * initData and initState(false).
 */
package com.alteto.drama.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.alteto.drama.base.contract.BaseContract;
import com.alteto.drama.base.contract.LifecycleView;
import com.alteto.drama.util.PersonalPrefs;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BasePlayerActivity<T extends BaseContract> extends YouTubeBaseActivity implements LifecycleView, LifecycleProvider<ActivityEvent> {
    /**
     * Not set in this class; a subclass assigns it.
     */
    protected T presenter;
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public final <R> LifecycleTransformer<R> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <R> LifecycleTransformer<R> bindToLifecycle() {
        // Ends a stream at the event paired with the latest one: a subscription made after CREATE
        // ends at DESTROY, and one made after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initState(boolean isResumed);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted before the subclass hooks run, so streams they start can already be
        // bound.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        // Passes false for isResumed because the screen has only just been created.
        initState(false);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Stop-side events are emitted before super, so bound streams end first; start-side events
        // are emitted after super.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * Counts as logged in only when both token and memberId in PersonalPrefs are non-empty; a
     * missing key reads as empty.
     */
    public boolean isLoggedIn() {
        String token = PersonalPrefs.getInstance().getString("token", "");
        String memberId = PersonalPrefs.getInstance().getString("memberId", "");
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(memberId);
    }

    @Override
    public void hideLoading() {

    }
}
