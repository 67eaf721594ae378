package com.alteto.drama.event;

/**
 * Asks MainActivity to show the tab at index.
 */
public class TabSwitchEvent {
    public final int index;

    public TabSwitchEvent(int index) {
        this.index = index;
    }
}
