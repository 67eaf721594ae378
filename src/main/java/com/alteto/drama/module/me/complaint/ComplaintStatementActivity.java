/*
 * Shows a fixed statement page from activity_complaint_statement and hides the toolbar's clear
 * button. It loads no data and ignores state changes.
 */
package com.alteto.drama.module.me.complaint;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseActivity;

public class ComplaintStatementActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView toolbar;
    @BindView(R.id.btn_clear)
    public TextView btnClear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_statement;

    }

    @Override
    protected void initView() {
        btnClear.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStateChanged(boolean resumed) {
    }

}
