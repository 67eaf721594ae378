/*
 * Builds the search landing screen by placing a SearchCommonFragment and a category list fragment
 * in two child containers, and opens SearchActivity when the search bar is tapped. The category
 * fragment's type argument is the id of the first entry in categoryCountries.json, and it is told
 * to load from loadData, so initView must run first.
 */
package com.alteto.drama.module.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseFragment;
import com.alteto.drama.local.entity.CategoryTypeEntiry;
import com.alteto.drama.util.AssetUtil;
import com.alteto.drama.util.JsonUtil;

import java.util.List;

public class SearchMainFragment extends BaseFragment {

    private MSearchCategoryListFragment categoryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_main;
    }

    @Override
    protected void initView() {
        // The asset must hold at least one category, since the first entry's id is read below.
        List<CategoryTypeEntiry> data = JsonUtil.parseList(AssetUtil.readAsset(getContext(), "categoryCountries.json"), CategoryTypeEntiry.class);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Each child gets its own transaction; commit schedules the add rather than running it
        // immediately.
        fragmentTransaction.add(R.id.search_common_container, new SearchCommonFragment());
        fragmentTransaction.commit();

        Bundle b = new Bundle();
        b.putString("type", data.get(0).getId());
        categoryFragment = new MSearchCategoryListFragment();
        categoryFragment.setArguments(b);
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.search_categories_container, categoryFragment);
        fragmentTransaction.commit();


    }

    @Override
    protected void loadData() {
        // categoryFragment is only set in initView; null is passed as the argument.
        categoryFragment.loadCategory(null);

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Opens the search screen with no search_title extra.
        startActivity(new Intent(getContext(), SearchActivity.class));
    }
}
