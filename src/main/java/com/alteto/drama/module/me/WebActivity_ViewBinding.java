/*
 * Connects WebActivity to its layout. The constructor looks up four views by id in source and
 * stores them in the activity's fields. It then makes the back view call onViewClicked through a
 * debouncing click listener. unbind reverses this, nulling the fields and the back listener, and
 * may run only once.
 */
package com.alteto.drama.module.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from source
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    target.tw_webview = Utils.findRequiredViewAsType(source, R.id.tw_webview, "field 'tw_webview'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // A tap arriving while another debounced tap is still being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnClear = null;
    target.tw_webview = null;
    target.mProgressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
