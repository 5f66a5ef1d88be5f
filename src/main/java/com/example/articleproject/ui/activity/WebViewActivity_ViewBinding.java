/*
 * Finds the activity's WebView and toolbar by id within the given source view and stores them in
 * its fields; unbind nulls both fields, and no click listeners are attached. A second call to
 * unbind throws because target has already been cleared.
 */
package com.example.articleproject.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.articleproject.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this required lookup throw, naming the field in the
    // message.
    target.tcWebView = Utils.findRequiredViewAsType(source, R.id.tcWebView, "field 'tcWebView'", WebView.class);
    target.subTitleToobar = Utils.findRequiredViewAsType(source, R.id.sub_title_toobar, "field 'subTitleToobar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tcWebView = null;
    target.subTitleToobar = null;
  }
}
