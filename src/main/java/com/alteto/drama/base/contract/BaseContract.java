/*
 * Marker type that serves as the bound for BasePlayerActivity's presenter.
 */
package com.alteto.drama.base.contract;

public interface BaseContract {

}
