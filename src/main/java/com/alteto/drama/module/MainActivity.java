/*
 * Main screen that hosts three tab fragments in a pager linked to a tab bar, and listens on the
 * default EventBus for TabSwitchEvent so other screens can change the visible tab. initView loads
 * the search history cache and builds the pager. initData registers with the bus and onDestroy
 * unregisters, so the bus holds no reference to a destroyed activity.
 */
package com.alteto.drama.module;

import androidx.fragment.app.Fragment;

import com.alteto.drama.R;
import com.alteto.drama.adapter.StringTitleFragmentAdapter;
import com.alteto.drama.base.WBaseActivity;
import com.alteto.drama.event.TabSwitchEvent;
import com.alteto.drama.module.category.CategoryMainFragment;
import com.alteto.drama.module.recommend.RecommendMainFragment;
import com.alteto.drama.module.search.SearchMainFragment;
import com.alteto.drama.search.SearchCache;
import com.alteto.drama.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Start screen: the home, category and search tabs. Other screens switch tabs with a
 * TabSwitchEvent.
 */
public class MainActivity extends WBaseActivity {

    private CustomViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The search tab reads the cached history, so it is loaded before the tabs are built.
        SearchCache.loadHistory();
        // Titles and fragments are paired by index (0 home, 1 category, 2 search), which is the
        // index a TabSwitchEvent uses.
        List<String> titles = Arrays.asList(getString(R.string.tab_home),
                getString(R.string.tab_category), getString(R.string.tab_search));
        List<Fragment> fragments = Arrays.asList(new RecommendMainFragment(),
                new CategoryMainFragment(), new SearchMainFragment());
        viewPager = findViewById(R.id.view_pager);
        // A limit of size − 1 (2 here) keeps all three fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new StringTitleFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so it may be posted from any thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(TabSwitchEvent event) {
        viewPager.setCurrentItem(event.index);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from holding the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
