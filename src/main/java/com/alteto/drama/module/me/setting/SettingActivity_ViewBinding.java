/*
 * Connects SettingActivity's layout to the activity. The constructor looks up views by id in the
 * given root and stores five of them in the activity's fields. It attaches a debounced click
 * listener to eight views, and every listener forwards to the activity's single onViewClicked,
 * which tells them apart by the view passed in. The eight clickable views are also kept here so
 * unbind can detach their listeners. unbind may run only once; afterwards the activity's bound
 * fields are null and no listener remains.
 */
package com.alteto.drama.module.me.setting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; the btn_about view is stored
   * under viewFeedback.
   */
  private View viewLogout;
  private View viewUserAccount;
  private View viewUserSafe;
  private View viewClear;
  private View viewUserDiscuss;
  private View viewUserExam;
  private View viewFeedback;
  private View viewBack;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong class, so a
   * layout missing any of these ids fails here rather than later with a null field.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    target.mCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mCache'", TextView.class);
    View view;
    // The logout button is both a field and a click target, so it is found once, cast to TextView
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", TextView.class);
    viewLogout = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPushSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'mPushSwitch'", Switch.class);
    // The rows from here on are click targets only; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.layout_user_account, "method 'onViewClicked'");
    viewUserAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_safe, "method 'onViewClicked'");
    viewUserSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_discuss, "method 'onViewClicked'");
    viewUserDiscuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_exam, "method 'onViewClicked'");
    viewUserExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated call fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnClear = null;
    target.mCache = null;
    target.btn_logout = null;
    target.mPushSwitch = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewUserAccount.setOnClickListener(null);
    viewUserAccount = null;
    viewUserSafe.setOnClickListener(null);
    viewUserSafe = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewUserDiscuss.setOnClickListener(null);
    viewUserDiscuss = null;
    viewUserExam.setOnClickListener(null);
    viewUserExam = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
