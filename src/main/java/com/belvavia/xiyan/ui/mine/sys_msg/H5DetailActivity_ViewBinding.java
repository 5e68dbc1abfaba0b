/*
 * Binds and releases H5DetailActivity's seven view fields for ButterKnife, the WebView among them.
 * Each view is looked up by id in a source view, and unbind clears them all again.
 */
package com.belvavia.xiyan.ui.mine.sys_msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class H5DetailActivity_ViewBinding implements Unbinder {
  private H5DetailActivity target;

  @UiThread
  public H5DetailActivity_ViewBinding(H5DetailActivity target) {
    // The one-argument form searches the window's decor view, so it must be used after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5DetailActivity_ViewBinding(H5DetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    // The field is named mWebView while the id is webview; the name quoted in the error message
    // follows the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.tv_cource = Utils.findRequiredViewAsType(source, R.id.tv_cource, "field 'tv_cource'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5DetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.fake_status_bar = null;
    target.mWebView = null;
    target.tv_cource = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_toolbar = null;
  }
}
