/*
 * Marker that extends BaseContract and adds no methods of its own.
 */
package com.alteto.drama.base.contract;

public interface ExtendedContract extends BaseContract {

}
