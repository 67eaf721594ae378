/*
 * Builds the category screen as a tabbed view pager and shows an optional banner ad. initView
 * parses the category list from a bundled JSON asset and creates one page per entry. The first
 * page is the filterable CategoryAllFragment, and each later page is a CategoryListFragment whose
 * "type" argument is that entry's id. The entries and pages go to one adapter, and the tab strip
 * is attached to the pager. The banner view is always created, loaded only when
 * AdConfig.fbAdEnabled is set, and destroyed with the view.
 */
package com.alteto.drama.module.category;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteto.drama.AdConfig;
import com.alteto.drama.R;
import com.alteto.drama.adapter.CategoryFragmentAdapter;
import com.alteto.drama.base.BaseFragment;
import com.alteto.drama.util.AssetUtil;
import com.alteto.drama.util.JsonUtil;
import com.alteto.drama.local.entity.CategoryTypeEntiry;
import com.alteto.drama.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CategoryMainFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout  tabLayout;

    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    private AdView adView;

    /**
     * Requires the fragment's view to exist, because the container is looked up in it. Any
     * exception while adding or loading the ad is caught and logged, so ad problems never reach
     * initView.
     */
    public void loadBannerAd(AdView adView) {
        LinearLayout adContainer = getView().findViewById(R.id.banner_container);
        try {
            adContainer.addView(adView);
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Load errors are only logged with their code. The other callbacks do nothing.
                    Log.d("DETAIL", "adError code is " + adError.getErrorCode());
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
            adView.loadAd(loadAdConfig);
        } catch (Exception e) {
            Log.e("DETAIL", "updateAds error", e);
        }
    }
    @Override
    protected void initView() {
        List<CategoryTypeEntiry> data = JsonUtil.parseList(AssetUtil.readAsset(getContext(), "categoryCountries1.json"), CategoryTypeEntiry.class);
        List<Fragment> list = new ArrayList<>();
        // Pages and entries are index-aligned: page i belongs to entry i. The first entry's id is
        // never passed to a page.
        for (int i = 0; i< data.size();i++){
            if(i==0){
                list.add(new CategoryAllFragment());
            }else{
                CategoryTypeEntiry entiry = data.get(i);
                Bundle bundle = new Bundle();
                bundle.putString("type",entiry.getId());
                CategoryListFragment fragment = new CategoryListFragment();
                fragment.setArguments(bundle);
                list.add(fragment);
            }
        }
        CategoryFragmentAdapter mFragmentAdapter = new CategoryFragmentAdapter(getChildFragmentManager(),data,list);
        //给ViewPager设置适配器
        viewPager.setAdapter(mFragmentAdapter);
        // The tab strip is attached after the pager has its adapter so that it can build tabs from
        // the pages.
        tabLayout.setViewPager(viewPager);


        // The ad view is built even when ads are disabled, so onDestroyView always has one to
        // destroy.
        adView = new AdView(getActivity(), AdConfig.adId3, AdSize.BANNER_HEIGHT_50);

        if(AdConfig.fbAdEnabled){
            loadBannerAd(adView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the banner whether or not it was loaded.
        adView.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_main;
    }

    @Override
    protected void loadData() {

    }
}
