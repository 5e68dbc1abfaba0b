/*
 * Connects LoginActivity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view. Each required lookup
 * throws an exception that names the field when the id is absent or the view has another type.
 * unbind nulls every field and may run only once per binding.
 */
package com.belvavia.xiyan.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
    target.tv_go_register = Utils.findRequiredViewAsType(source, R.id.tv_go_register, "field 'tv_go_register'", TextView.class);
    // A plain lookup with no type check is enough here, because the field is declared as a View.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_go_register = Utils.findRequiredViewAsType(source, R.id.ll_go_register, "field 'll_go_register'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.et_mobile = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.btn_sub = null;
    target.tv_go_register = null;
    target.fake_status_bar = null;
    target.iv_back = null;
    target.ll_go_register = null;
  }
}
