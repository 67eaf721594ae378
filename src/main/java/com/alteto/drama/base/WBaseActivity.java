/*
 * Base for AppCompat screens: it sets the layout from getLayoutId, binds views to fields, and then
 * calls initView before initData, so data loading can rely on views that already exist.
 */
package com.alteto.drama.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alteto.drama.util.PersonalPrefs;

public abstract class WBaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public String getClassName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only forwards to super; a subclass overrides this to react to configuration changes.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reads the same two PersonalPrefs keys as UserManager.isLoggedIn; both must be non-empty.
     */
    public boolean isLoggedIn() {
        String token = PersonalPrefs.getInstance().getString("token", "");
        String memberId = PersonalPrefs.getInstance().getString("memberId", "");
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(memberId);
    }
}
