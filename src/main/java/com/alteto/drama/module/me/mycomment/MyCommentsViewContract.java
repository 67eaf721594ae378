/*
 * View contract for comments: DataView plus row removal and an empty-state callback.
 */
package com.alteto.drama.module.me.mycomment;

import com.alteto.drama.base.contract.DataView;

public interface MyCommentsViewContract<T> extends DataView<T> {
	void removeItem(int position, boolean clearAll);

	void showEmptyView();
}
