/*
 * Presenter contract for comments; adds nothing to BaseContract.
 */
package com.alteto.drama.module.me.mycomment;

import com.alteto.drama.base.contract.BaseContract;

public interface MyCommentsPresenterContract extends BaseContract {}
