/*
 * Marker contract for the comment presenter; it adds no members to BaseContract.
 */
package com.alteto.drama.module.player.view;

import com.alteto.drama.base.contract.BaseContract;

public interface CommentPresenter extends BaseContract {

}
