/*
 * Settings screen built on BaseActivity without a presenter. initView fills the header and binds
 * the push switch to the "isSubscribe" flag in AppPrefs; initData shows the cache size and shows
 * the logout button only to a logged-in user. All taps go through one ButterKnife handler that
 * clears the cache, logs in or out, opens the comment, history and notice screens, or opens a
 * feedback dialog that posts text to the server. Login and logout both keep the logout button's
 * visibility in step with UserManager.
 */
package com.alteto.drama.module.me.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.entity.BaseInfo;
import com.alteto.drama.module.me.VideoRecentlyActivity;
import com.alteto.drama.module.me.message.MessageActivity;
import com.alteto.drama.module.me.mycomment.MyCommentsActivity;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.AppPrefs;
import com.alteto.drama.util.CacheUtil;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.util.UserManager;
import com.alteto.drama.widget.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Settings: cache size and clear, the push switch (kept as "isSubscribe"), logout, sign-in,
 * own comments, watch history, notices and feedback.
 */
public class SettingActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields when the base class binds the layout, before initView runs.
     */
    @BindView(R.id.title)
    public TextView toolbar;
    @BindView(R.id.btn_clear)
    public TextView btnClear;
    @BindView(R.id.tv_cache)
    TextView mCache;
    @BindView(R.id.btn_logout)
    TextView btn_logout;
    @BindView(R.id.push_switch)
    Switch mPushSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        toolbar.setText(R.string.setting);
        // INVISIBLE hides the button but keeps its space in the layout.
        btnClear.setVisibility(View.INVISIBLE);
        // Defaults to true, so push stays on until the user turns it off.
        mPushSwitch.setChecked(AppPrefs.getInstance().getBoolean("isSubscribe", true));
        // Each toggle writes the flag at once; this screen never reads it back after initView.
        mPushSwitch.setOnCheckedChangeListener((button, checked) ->
                AppPrefs.getInstance().putBoolean("isSubscribe", checked));
    }

    @Override
    protected void initData() {
        showCacheSize();
        // Decided once when the screen is created; after that, only the login and logout paths
        // below change it.
        btn_logout.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_logout, R.id.layout_user_account, R.id.layout_user_safe, R.id.btn_clear_cache,
            R.id.layout_user_discuss, R.id.layout_user_exam, R.id.btn_about, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_clear_cache:
                // The size is read again right after clearing so the label shows the emptied
                // cache.
                CacheUtil.clearCache(this);
                showCacheSize();
                ToastUtils.showToast(getString(R.string.clear_success));
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.layout_user_account:
                // Tapping the account row while logged in does nothing.
                if (!UserManager.isLoggedIn()) {
                    // Uses BaseActivity's static helper: on success the logout button appears; on
                    // failure the login toast shows and the button stays hidden.
                    signIn(this, () -> btn_logout.setVisibility(View.VISIBLE));
                }
                break;
            case R.id.layout_user_discuss:
                startActivity(new Intent(this, MyCommentsActivity.class));
                break;
            case R.id.layout_user_safe:
                startActivity(new Intent(this, VideoRecentlyActivity.class));
                break;
            case R.id.layout_user_exam:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.btn_about:
                showFeedbackDialog();
                break;
        }
    }

    private void showCacheSize() {
        try {
            // If computing the size fails, the previous label stays and only the stack trace is
            // printed.
            mCache.setText(CacheUtil.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server is told first; the user is logged out here whatever it answers.
     */
    private void logout() {
        ApiClient.logout().subscribe(new DisposableSubscriber<BaseInfo>() {
            @Override
            public void onNext(BaseInfo baseInfo) {
                onLoggedOut();
            }

            @Override
            public void onError(Throwable t) {
                // A failed request still logs out locally, so an unreachable server cannot keep
                // the user logged in.
                onLoggedOut();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void onLoggedOut() {
        UserManager.logout();
        // Hiding the button prevents another logout for a session that no longer exists.
        btn_logout.setVisibility(View.GONE);
    }

    private void showFeedbackDialog() {
        final EditText input = new EditText(this);
        // Input is trimmed on submit, so text made only of spaces counts as empty.
        new AlertDialog.Builder(this)
                .setTitle("意見回饋")
                .setView(input)
                .setPositiveButton(R.string.submit, (dialog, which) -> submitSuggestion(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void submitSuggestion(String content) {
        // Empty content shows a prompt and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.please_input_content));
            return;
        }
        ApiClient.submitSuggestion(content, "").subscribe(new DisposableSubscriber<BaseInfo>() {
            @Override
            public void onNext(BaseInfo baseInfo) {
                // Only code "200" counts as success; any other code, or a network error, shows the
                // default toast.
                if ("200".equals(baseInfo.getCode())) {
                    ToastUtils.showToast("提交成功");
                } else {
                    ToastUtil.showDefault();
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showDefault();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
