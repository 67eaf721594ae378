/*
 * Collects a complaint about one video. The user picks one of seven reasons and may add a
 * description whose length is shown against 50; videoId, the reason number and the text are then
 * submitted to the server. reasonType holds the chosen reason, and selectReason shows only that
 * reason's check icon and enables or disables the submit button. The text watcher calls
 * selectReason again on every edit. A 200 reply shows a success toast and closes the screen a
 * second later.
 */
package com.alteto.drama.module.me.complaint;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteto.drama.R;
import com.alteto.drama.base.BaseActivity;
import com.alteto.drama.entity.BaseInfo;
import com.alteto.drama.network.api.ApiClient;
import com.alteto.drama.util.KeyboardUtils;
import com.alteto.drama.util.ToastUtil;
import com.alteto.drama.widget.ClickThrottle;
import com.alteto.drama.widget.ResourceUtils;
import com.alteto.drama.widget.SimpleTextWatcher;
import com.alteto.drama.widget.ToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView toolbar;
    @BindView(R.id.btn_clear)
    public TextView btnClear;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_complaint_next_step)
    Button btnNextStep;
    @BindView(R.id.et_complaint_text)
    EditText complaintText;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.btn_complaint_violent)
    ImageView btnComplaintViolent;
    @BindView(R.id.btn_complaint_porn)
    ImageView btnComplaintPorn;
    @BindView(R.id.btn_complaint_political)
    ImageView btnComplaintPolitical;
    @BindView(R.id.btn_complaint_slander)
    ImageView btnComplaintSlander;
    @BindView(R.id.btn_complaint_infringement)
    ImageView btnComplaintInfringement;
    @BindView(R.id.btn_complaint_video_problem)
    ImageView btnComplaintVideoProblem;
    @BindView(R.id.btn_complaint_other_reason)
    ImageView btnComplaintOtherReason;
    /**
     * 0 means no reason is chosen yet; 1 to 7 are the keys of reasonIcons.
     */
    private int reasonType = 0;
    private String videoId;
    private String complaintContent;
    /**
     * Maps each reason number to its check icon. It is filled in initView for keys 1 to 7, the
     * range selectReason walks.
     */
    private HashMap<Integer, ImageView> reasonIcons;
    /**
     * True while the description is empty; only reason 7 depends on it.
     */
    private boolean isEmptyContent = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initView() {
        videoId = getIntent().getStringExtra("videoId");
        btnClear.setVisibility(View.INVISIBLE);
        reasonIcons = new HashMap<>();
        reasonIcons.put(1, btnComplaintViolent);
        reasonIcons.put(2, btnComplaintPorn);
        reasonIcons.put(3, btnComplaintPolitical);
        reasonIcons.put(4, btnComplaintSlander);
        reasonIcons.put(5, btnComplaintInfringement);
        reasonIcons.put(6, btnComplaintVideoProblem);
        reasonIcons.put(7, btnComplaintOtherReason);
        // The submit button, drawn disabled by the layout, takes taps once a reason is picked.
        btnNextStep.setClickable(false);
        // Each edit refreshes the counter and reruns selectReason with the current reason so the
        // submit button follows the text. For example, clearing the text while reason 7 is picked
        // disables the button again.
        complaintText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    isEmptyContent = false;
                    // Twelve characters display as "12/50".
                    textNum.setText(String.valueOf(s.length()) + "/50");
                    selectReason(reasonType);
                } else {
                    isEmptyContent = true;
                    textNum.setText("0/50");
                    selectReason(reasonType);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStateChanged(boolean resumed) {
    }

    @OnClick({R.id.btn_complaint_next_step, R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_complaint_next_step:
                // Returns without submitting whenever ClickThrottle.isFastClick() is true.
                if (ClickThrottle.isFastClick()) {
                    return;
                } else {
                    complaintContent = complaintText.getText().toString();//投诉内容
                    KeyboardUtils.hideSoftInput(ComplaintActivity.this, btnNextStep);
                    // The reason is sent as its number in text, for example "5" after
                    // complaint_infringement was tapped, or "0" if no reason was picked.
                    submitComplaint(videoId, String.valueOf(reasonType), complaintContent);
                }
                break;
        }
    }

    /**
     * Each id selects one reason from 1 to 7. The binding class attaches the same ids, so
     * both places must change together.
     */
    @OnClick({R.id.ll_complaint_statement, R.id.complaint_violent, R.id.complaint_porn,
            R.id.complaint_political, R.id.complaint_slander, R.id.complaint_infringement,
            R.id.complaint_video_problem, R.id.complaint_other_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_complaint_statement:
                // Opens the statement screen and leaves the chosen reason unchanged.
                startActivity(new Intent(this, ComplaintStatementActivity.class));
                break;

            case R.id.complaint_violent:
                reasonType = 1;
                selectReason(1);
                break;
            case R.id.complaint_porn:
                reasonType = 2;
                selectReason(2);
                break;
            case R.id.complaint_political:
                reasonType = 3;
                selectReason(3);
                break;
            case R.id.complaint_slander:
                reasonType = 4;
                selectReason(4);
                break;
            case R.id.complaint_infringement:
                reasonType = 5;
                selectReason(5);
                break;
            case R.id.complaint_video_problem:
                reasonType = 6;
                selectReason(6);
                break;
            case R.id.complaint_other_reason:
                reasonType = 7;
                selectReason(7);
                break;
        }
    }

    /**
     * Puts videoId under the "videoId" extra that initView reads.
     */
    public static void start(Activity activity, String videoId) {
        Intent intent = new Intent(activity, ComplaintActivity.class);
        intent.putExtra("videoId", videoId);
        activity.startActivity(intent);
    }

    /**
     * Walks keys 1 to 7, showing the icon whose key equals type and hiding the rest, so type 0
     * hides them all. Example: type 7 with empty text greys the button and blocks taps, while type
     * 3 enables it whatever the text. Type 0 leaves the button as it was.
     */
    private void selectReason(int type) {
        for (int key = 1; key < 8; key++) {
            if (key == type) {
                reasonIcons.get(key).setVisibility(View.VISIBLE);
            } else {
                reasonIcons.get(key).setVisibility(View.INVISIBLE);
            }
        }
        // The "other reason" choice can only be submitted with a description
        if (type == 7 && isEmptyContent) {
            btnNextStep.setBackgroundColor(getResources().getColor(R.color.button_disabled));
            btnNextStep.setClickable(false);
        } else {
            if (type != 0) {
                btnNextStep.setBackgroundColor(getResources().getColor(R.color.button_enabled));
                btnNextStep.setClickable(true);
            }
        }
    }

    /**
     * 投诉
     */
    public void submitComplaint(String vid, String reason, String text) {
        // The bar is hidden on every outcome. On a 200 reply the activity finishes 1000 ms after
        // the toast. Any other code or an error keeps the screen open so the user can send again.
        mProgressBar.setVisibility(View.VISIBLE);
        ApiClient.submitComplaint(vid, reason, text).subscribe(new DisposableSubscriber<BaseInfo>() {

            @Override
            public void onNext(BaseInfo baseInfo) {
                mProgressBar.setVisibility(View.INVISIBLE);
                if (baseInfo.getCode().equals("200")) {
                    ToastUtils.showToast(ResourceUtils.getString(R.string.complaint_success));
                    mProgressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);

                } else {
                    ToastUtil.showDefault();
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.showDefault();
                mProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onComplete() {
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}
