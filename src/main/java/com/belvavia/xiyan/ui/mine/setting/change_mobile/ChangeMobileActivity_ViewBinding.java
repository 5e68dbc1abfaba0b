/*
 * Butter Knife binder for ChangeMobileActivity: the constructor finds each @BindView field by id
 * in the given view tree and assigns it, and unbind nulls those same fields so the activity stops
 * holding its views. The one-argument constructor searches the window's decor view, so the content
 * view must be set before it runs.
 */
package com.belvavia.xiyan.ui.mine.setting.change_mobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the field when its id is absent from the tree,
    // and the typed lookups also fail when the view is not of the given class.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_old_mobile = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile, "field 'tv_old_mobile'", TextView.class);
    target.et_new_mobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'et_new_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code is bound as a TextView, the type the countdown and click handling write to.
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fake_status_bar = null;
    target.iv_back = null;
    target.tv_old_mobile = null;
    target.et_new_mobile = null;
    target.et_code = null;
    target.tv_code = null;
    target.btn_sub = null;
  }
}
