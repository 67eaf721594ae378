/*
 * Gives list screens one layout with a title, back and clear buttons, a list, a progress bar and
 * an empty view, each bound to a public field when WBaseActivity's onCreate binds views. initView
 * calls the initToolbar hook, and taps on back or clear both arrive at onViewClicked.
 */
package com.alteto.drama.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteto.drama.R;

@SuppressLint("Registered")
public class BaseBarActivity extends WBaseActivity {

    @BindView(R.id.title)
    public TextView toolbar;
    @BindView(R.id.btn_clear)
    public TextView btnClear;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    public ProgressBar mProgressBar;
    @BindView(R.id.empty_layout)
    public View mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bar_list;
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    @Override
    protected void initData() {

    }

    protected void initToolbar() {
    }

    /**
     * Back closes the screen; clear goes to the onClearClicked hook, which does nothing unless a
     * subclass overrides it.
     */
    @OnClick({R.id.back, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_clear:
                onClearClicked();
                break;
        }
    }

    protected void onClearClicked() {

    }
}
