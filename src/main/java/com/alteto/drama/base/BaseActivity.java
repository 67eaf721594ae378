/*
 * Base for screens that own a presenter and expose an RxLifecycle binding: a BehaviorSubject
 * records CREATE when the screen is created and DESTROY when it is destroyed, and bindLifecycle
 * turns that subject into a transformer that ends bound streams at the matching event. onCreate
 * calls hooks that subclasses override, in a fixed order around the WBaseActivity setup. The
 * static signIn takes the account held by LoginManager, posts it to the login API and stores the
 * returned member through UserManager; goToLogin and other screens reuse it.
 */
package com.alteto.drama.base;

import android.content.Context;
import android.os.Bundle;

import com.alteto.drama.R;
import com.alteto.drama.base.contract.BaseContract;
import com.alteto.drama.base.contract.LifecycleView;
import com.alteto.drama.entity.BaseInfo;
import com.alteto.drama.entity.UserEntity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.widget.ToastUtils;
import com.facebook.login.LoginManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Screen with a presenter. onCreate runs getIntentData, createPresenter, then the WBaseActivity
 * steps (layout, bind, initView, initData), then loadData(false) and onStateChanged(false).
 */
public abstract class BaseActivity<T extends BaseContract> extends WBaseActivity implements LifecycleView {
    /**
     * Set by a subclass in createPresenter and null until then; because createPresenter runs
     * before super.onCreate, the WBaseActivity steps can already use it.
     */
    protected T presenter;
    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound after
     * creation still sees CREATE and is then cut at DESTROY.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Emitted before anything else so that streams started by the hooks below are already
        // bound to a live lifecycle.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // Intent extras are read first so that createPresenter and the view setup can use them.
        getIntentData();
        createPresenter();
        super.onCreate(savedInstanceState);
        // Runs after the view setup so that its results can go into views that already exist;
        // false means this is not a refresh.
        loadData(false);
        onStateChanged(false);
    }

    protected void getIntentData() {
    }

    protected void createPresenter() {
    }

    @Override
    protected void initData() {
    }

    protected void loadData(boolean isRefresh) {
    }

    protected void onStateChanged(boolean resumed) {
    }

    @Override
    public <R> LifecycleTransformer<R> bindLifecycle() {
        // bindActivity maps each event to its closing event (CREATE to DESTROY, for example) and
        // completes the bound stream when that event arrives.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted before super.onDestroy so bound streams end while the activity still
        // holds its views.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Signs in with the account the sign-in service hands over and finishes the screen afterwards
     * when finishWhenDone is set.
     */
    protected void goToLogin(boolean finishWhenDone) {
        // finish runs only on a successful login; with a missing account or a failed reply the
        // screen stays open.
        signIn(this, () -> {
            if (finishWhenDone) finish();
        });
    }

    /**
     * Without an account the login toast shows. Otherwise the account is sent to the server and
     * the member it answers with is saved before onLoggedIn runs.
     */
    public static void signIn(Context context, Runnable onLoggedIn) {
        LoginManager.Account account = LoginManager.getInstance().getAccount();
        // With no account from LoginManager, no request is made.
        if (account == null) {
            ToastUtils.showToast(context.getString(R.string.login_error));
            return;
        }
        ApiClient.login(account.id, account.name, account.email, account.gender, account.avatar, 1)
                .subscribe(new DisposableSubscriber<BaseInfo<UserEntity>>() {
                    @Override
                    public void onNext(BaseInfo<UserEntity> info) {
                        // Success needs both the text code "200" and a member; a "200" reply with
                        // no data counts as a failure and shows the toast.
                        if ("200".equals(info.getCode()) && info.getData() != null) {
                            UserManager.saveUser(info.getData());
                            // onLoggedIn may be null, in which case the member is only saved.
                            if (onLoggedIn != null) onLoggedIn.run();
                        } else {
                            ToastUtils.showToast(context.getString(R.string.login_error));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showToast(context.getString(R.string.login_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
