/*
 * Callback that reports a tapped row's position, an action tag and its id.
 */
package com.alteto.drama.adapter;

public interface OnItemActionListener {
    void onItemAction(int position, String action, String videoId);
}
