package com.alteto.drama.network.observer;

import com.alteto.drama.network.model.bean.BaseEntity;
import com.alteto.drama.util.UserManager;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Splits a BaseEntity reply into onSuccess (code 200) and onFailure (any other code). The
 * "-1006" answer (login missing or expired) logs the user out.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.getCode() == 200) {
            onSuccess(entity.getData());
        } else {
            onFailure(entity.getMsg(), entity.getCode());
        }
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(String msg, int code) {
        if (code == -1006) {
            UserManager.logout();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e, "request failed");
    }

    @Override
    public void onComplete() {
    }
}
