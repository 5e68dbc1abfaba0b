/*
 * Finds the five views of AuthIdActivity in a root view and writes them into the activity's
 * fields, then clears those fields again on unbind. No listeners are set here, because the
 * activity attaches its own.
 */
package com.belvavia.xiyan.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class AuthIdActivity_ViewBinding implements Unbinder {
  private AuthIdActivity target;

  @UiThread
  public AuthIdActivity_ViewBinding(AuthIdActivity target) {
    // With no root view given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIdActivity_ViewBinding(AuthIdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change fails at bind time instead of later in a click handler.
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_auth_id = Utils.findRequiredViewAsType(source, R.id.et_auth_id, "field 'et_auth_id'", EditText.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
    // This one is bound as a plain View with no cast, so any widget type with this id is accepted.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthIdActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_real_name = null;
    target.et_auth_id = null;
    target.btn_sub = null;
    target.fake_status_bar = null;
    target.iv_back = null;
  }
}
