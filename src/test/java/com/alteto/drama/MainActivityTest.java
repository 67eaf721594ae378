/*
 * Starts MainActivity against the API server and checks that its pager has three pages, with the
 * third titled by tab_search. It also checks that posting a TabSwitchEvent on the default EventBus
 * moves the pager to that index.
 */
package com.alteto.drama;

import androidx.viewpager.widget.ViewPager;

import com.alteto.drama.event.TabSwitchEvent;
import com.alteto.drama.module.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void startsWithThreeTabsAndSwitchesOnEvent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof App);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.tab_search), pager.getAdapter().getPageTitle(2).toString());
        EventBus.getDefault().post(new TabSwitchEvent(2));
        // await runs the main looper until the pager reaches index 2, and fails after 30 seconds
        // otherwise.
        TestSupport.await(() -> pager.getCurrentItem() == 2);
    }
}
