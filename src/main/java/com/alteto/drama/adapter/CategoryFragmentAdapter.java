/*
 * Feeds a ViewPager one fragment per category. The page count and tab titles come from the
 * category list, and the page at the same index comes from the fragment list, so both lists must
 * stay the same length and in the same order.
 */
package com.alteto.drama.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alteto.drama.local.entity.CategoryTypeEntiry;

import java.util.List;

public class CategoryFragmentAdapter extends FragmentPagerAdapter {
    private List<CategoryTypeEntiry> categories;
    private List<Fragment> fragments;

    public CategoryFragmentAdapter(FragmentManager fm, List<CategoryTypeEntiry> categories, List<Fragment> fragments) {
        super(fm);
        this.categories = categories;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTitle();
    }
}
