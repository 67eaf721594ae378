package com.alteto.drama.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.i;

import java.util.List;

/**
 * titles and fragments pair up by index. The count comes from titles, so fragments needs at least
 * as many entries.
 */
public class StringTitleFragmentAdapter extends i {

    private List<String> titles;
    private List<Fragment> fragments;

    public StringTitleFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int a() {
        return titles.size();
    }

    @Override
    public Fragment c(int position) {
        // Returns the same Fragment instance from the list each time for a given position.
        return fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }
}
