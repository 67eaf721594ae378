/*
 * Marker contract for comment presenters that adds nothing to the base contract.
 */
package com.alteto.drama.module.comment.contract;

import com.alteto.drama.base.contract.BaseContract;

public interface CommentPresenterContract extends BaseContract {
}
