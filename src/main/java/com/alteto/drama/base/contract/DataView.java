/*
 * View side for screens that show data, show loading and append more pages.
 */
package com.alteto.drama.base.contract;

public interface DataView<T> extends LifecycleView {

    void showData(T data);

    void showLoading(boolean refresh);

    void showMore(T data);
}
