/*
 * Connects AuthCompanyActivity's eight view fields to views found by id under a root view, and
 * clears them again in unbind. Required lookups fail with an exception naming the field, so the
 * layout must contain every id with a matching view type.
 */
package com.belvavia.xiyan.ui.mine.setting.auth_company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class AuthCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private AuthCompanyActivity target;

  /**
   * Searches the window's decor view, so the content view must be set first.
   */
  @UiThread
  public AuthCompanyActivity_ViewBinding(AuthCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCompanyActivity_ViewBinding(AuthCompanyActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_license = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'iv_license'", ImageView.class);
    target.et_company_user = Utils.findRequiredViewAsType(source, R.id.et_company_user, "field 'et_company_user'", EditText.class);
    // Looked up without a cast because the field is a plain View.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_userid = Utils.findRequiredViewAsType(source, R.id.et_company_userid, "field 'et_company_userid'", EditText.class);
    target.iv_id_img = Utils.findRequiredViewAsType(source, R.id.iv_id_img, "field 'iv_id_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.iv_back = null;
    target.iv_license = null;
    target.et_company_user = null;
    target.fake_status_bar = null;
    target.btn_sub = null;
    target.et_company_name = null;
    target.et_company_userid = null;
    target.iv_id_img = null;
  }
}
