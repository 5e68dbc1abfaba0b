/*
 * Connects the SettingActivity's view fields to the views in its layout, and later disconnects
 * them. A constructor looks up each view by resource id under a root view and stores it in the
 * matching field of the target. unbind clears the same fields and drops the target. The binding
 * must be built after the activity's content view is set, and unbind may run only once.
 */
package com.belvavia.xiyan.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvavia.xiyan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view or the lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type makes construction fail with
   * an exception whose message carries the quoted field description. After a successful
   * construction, no field is left null.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // fake_status_bar is looked up as a plain View with no cast, because the field is declared as
    // View.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The layout must hold a RoundedImageView here, not just any ImageView, or the typed lookup
    // fails.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.ll_habitation = Utils.findRequiredViewAsType(source, R.id.ll_habitation, "field 'll_habitation'", LinearLayout.class);
    target.ll_change_mobile = Utils.findRequiredViewAsType(source, R.id.ll_change_mobile, "field 'll_change_mobile'", LinearLayout.class);
    target.ll_bind_bank = Utils.findRequiredViewAsType(source, R.id.ll_bind_bank, "field 'll_bind_bank'", LinearLayout.class);
    target.ll_exit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'll_exit'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_is_address = Utils.findRequiredViewAsType(source, R.id.tv_is_address, "field 'tv_is_address'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
    target.tv_is_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_is_bank_info, "field 'tv_is_bank_info'", TextView.class);
    target.ll_rela_name = Utils.findRequiredViewAsType(source, R.id.ll_rela_name, "field 'll_rela_name'", LinearLayout.class);
    target.tv_hide_name = Utils.findRequiredViewAsType(source, R.id.tv_hide_name, "field 'tv_hide_name'", TextView.class);
    target.ll_auth_states = Utils.findRequiredViewAsType(source, R.id.ll_auth_states, "field 'll_auth_states'", LinearLayout.class);
    target.tv_auth_name = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'tv_auth_name'", TextView.class);
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one, as CallSuper demands.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call hits the check above
    // and throws.
    this.target = null;

    // The cleared fields match the constructor's, field for field, so the activity stops
    // referencing views of the old layout.
    target.fake_status_bar = null;
    target.iv_back = null;
    target.iv_header = null;
    target.ll_habitation = null;
    target.ll_change_mobile = null;
    target.ll_bind_bank = null;
    target.ll_exit = null;
    target.tv_address = null;
    target.tv_is_address = null;
    target.tv_mobile = null;
    target.tv_bank_info = null;
    target.tv_is_bank_info = null;
    target.ll_rela_name = null;
    target.tv_hide_name = null;
    target.ll_auth_states = null;
    target.tv_auth_name = null;
    target.ll_nickname = null;
    target.tv_nickname = null;
    target.ll_sign = null;
    target.tv_sign = null;
  }
}
