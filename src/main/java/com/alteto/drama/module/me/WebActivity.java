/*
 * Shows the page named by the "url" extra in a WebView with zoom off and a default font size of
 * 28. The title is empty and the toolbar's clear button is hidden. The WebView is paused, resumed
 * and destroyed along with the activity, and the back view closes the screen.
 */
package com.alteto.drama.module.me;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteto.drama.R;
import com.alteto.drama.base.WBaseActivity;

public class WebActivity extends WBaseActivity {

    private String url;

    @BindView(R.id.title)
    TextView toolbar;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    @BindView(R.id.tw_webview)
    WebView tw_webview;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }
        btnClear.setVisibility(View.INVISIBLE);
        toolbar.setText("");

        WebSettings webSettings = tw_webview.getSettings();
        // The size is fixed here, and the page's own styles may still override it.
        webSettings.setDefaultFontSize(28);
        webSettings.setSupportZoom(false);

        tw_webview.loadUrl(url);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tw_webview is set to null when the bindings are cleared, so each lifecycle call checks
        // it before use.
        if (tw_webview != null) {
            tw_webview.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tw_webview != null) {
            tw_webview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tw_webview != null) {
            tw_webview.onPause();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
