package com.alteto.drama.module.me;

import com.alteto.drama.event.TabSwitchEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Records the last tab a screen asked MainActivity to show. */
public class TabSpy {
    Integer tab;

    TabSpy() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onTab(TabSwitchEvent e) {
        tab = e.index;
    }
}
