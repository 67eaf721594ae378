/*
 * Marker contract for comment views that adds nothing to lifecycle views.
 */
package com.alteto.drama.module.comment.contract;

import com.alteto.drama.base.contract.LifecycleView;

public interface CommentViewContract extends LifecycleView {
}
