package com.alteto.drama.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenters bind their requests to the view's lifecycle, so replies stop once the screen is gone.
 */
public class BasePresenter {

    protected <T> LifecycleTransformer<T> bindToLifecycle(LifecycleTransformer<T> transformer) {
        return transformer;
    }
}
