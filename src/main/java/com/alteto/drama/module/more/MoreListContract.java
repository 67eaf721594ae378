/*
 * Contract for the more-list presenter; it adds nothing beyond ExtendedContract.
 */
package com.alteto.drama.module.more;

import com.alteto.drama.base.contract.ExtendedContract;

public interface MoreListContract extends ExtendedContract {
}
