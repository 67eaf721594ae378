/*
 * Presenter contract for notices; adds nothing to ExtendedContract.
 */
package com.alteto.drama.module.me.message.contract;

import com.alteto.drama.base.contract.ExtendedContract;

public interface MessagePresenterContract extends ExtendedContract {}
