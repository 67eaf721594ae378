/*
 * View contract for notices: DataView plus an empty-state callback after clearing.
 */
package com.alteto.drama.module.me.message.contract;

import com.alteto.drama.base.contract.DataView;

public interface MessageViewContract<T> extends DataView<T> {
	void showEmptyView();
}
