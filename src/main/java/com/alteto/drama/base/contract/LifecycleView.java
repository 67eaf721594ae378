/*
 * View contract that lets callers tie Rx streams to the view's lifecycle and hide its loading
 * state.
 */
package com.alteto.drama.base.contract;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface LifecycleView {

    <T> LifecycleTransformer<T> bindLifecycle();

    void hideLoading();
}
