/*
 * Connects ComplaintActivity to its layout. The constructor looks up thirteen views by id and
 * stores them in the activity's fields, and it attaches debouncing click listeners to ten views.
 * The submit button and the back view route taps to onViewClick, while the statement row and the
 * seven reason rows route to onViewClicked. Each view with a listener is kept in its own field so
 * that unbind can detach it. unbind also nulls every activity field it set, and throws if called
 * twice.
 */
package com.alteto.drama.module.me.complaint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind; a second call finds it null and throws.
   */
  private ComplaintActivity target;

  /**
   * Kept only so that unbind can remove the submit button's listener; the other view fields below
   * serve the same purpose for their views.
   */
  private View nextStepView;

  private View statementView;

  private View violentView;

  private View pornView;

  private View politicalView;

  private View slanderView;

  private View infringementView;

  private View videoProblemView;

  private View otherReasonView;

  private View backView;

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from source
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    // The submit button is both a field and a click target. It is found once and then cast to
    // Button, and the message names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_complaint_next_step, "field 'btnNextStep' and method 'onViewClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_complaint_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    // A tap arriving while another debounced tap is still being handled is dropped, which adds to
    // the throttle check in onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.complaintText = Utils.findRequiredViewAsType(source, R.id.et_complaint_text, "field 'complaintText'", EditText.class);
    target.btnComplaintViolent = Utils.findRequiredViewAsType(source, R.id.btn_complaint_violent, "field 'btnComplaintViolent'", ImageView.class);
    target.btnComplaintPorn = Utils.findRequiredViewAsType(source, R.id.btn_complaint_porn, "field 'btnComplaintPorn'", ImageView.class);
    target.btnComplaintPolitical = Utils.findRequiredViewAsType(source, R.id.btn_complaint_political, "field 'btnComplaintPolitical'", ImageView.class);
    target.btnComplaintSlander = Utils.findRequiredViewAsType(source, R.id.btn_complaint_slander, "field 'btnComplaintSlander'", ImageView.class);
    target.btnComplaintInfringement = Utils.findRequiredViewAsType(source, R.id.btn_complaint_infringement, "field 'btnComplaintInfringement'", ImageView.class);
    target.btnComplaintVideoProblem = Utils.findRequiredViewAsType(source, R.id.btn_complaint_video_problem, "field 'btnComplaintVideoProblem'", ImageView.class);
    target.btnComplaintOtherReason = Utils.findRequiredViewAsType(source, R.id.btn_complaint_other_reason, "field 'btnComplaintOtherReason'", ImageView.class);
    // The statement row has no field in the activity; only its listener is kept here.
    view = Utils.findRequiredView(source, R.id.ll_complaint_statement, "method 'onViewClicked'");
    statementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids must equal the case labels in onViewClicked, or the tap reaches no case.
    view = Utils.findRequiredView(source, R.id.complaint_violent, "method 'onViewClicked'");
    violentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_porn, "method 'onViewClicked'");
    pornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_political, "method 'onViewClicked'");
    politicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_slander, "method 'onViewClicked'");
    slanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_infringement, "method 'onViewClicked'");
    infringementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_video_problem, "method 'onViewClicked'");
    videoProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_other_reason, "method 'onViewClicked'");
    otherReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back goes to onViewClick, whose back case finishes the activity; its id is not among
    // onViewClicked's cases.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call stops at the check above.
    this.target = null;

    target.toolbar = null;
    target.btnClear = null;
    target.mProgressBar = null;
    target.textNum = null;
    target.btnNextStep = null;
    target.complaintText = null;
    target.btnComplaintViolent = null;
    target.btnComplaintPorn = null;
    target.btnComplaintPolitical = null;
    target.btnComplaintSlander = null;
    target.btnComplaintInfringement = null;
    target.btnComplaintVideoProblem = null;
    target.btnComplaintOtherReason = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // releases those references from the views.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    statementView.setOnClickListener(null);
    statementView = null;
    violentView.setOnClickListener(null);
    violentView = null;
    pornView.setOnClickListener(null);
    pornView = null;
    politicalView.setOnClickListener(null);
    politicalView = null;
    slanderView.setOnClickListener(null);
    slanderView = null;
    infringementView.setOnClickListener(null);
    infringementView = null;
    videoProblemView.setOnClickListener(null);
    videoProblemView = null;
    otherReasonView.setOnClickListener(null);
    otherReasonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
