/*
 * Butter Knife binder for BindIdActivity: the constructor looks up each @BindView field by id in
 * the given view tree and assigns it, and unbind clears those fields so the activity no longer
 * holds its views. The one-argument constructor searches the window's decor view, so the content
 * view must already be set when it runs.
 */
package com.belvavia.xiyan.ui.mine.setting.bind_id;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class BindIdActivity_ViewBinding implements Unbinder {
  private BindIdActivity target;

  @UiThread
  public BindIdActivity_ViewBinding(BindIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindIdActivity_ViewBinding(BindIdActivity target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the field if the id is missing from the tree,
    // and the typed lookups also fail if the view is not of the given class.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindIdActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fake_status_bar = null;
    target.iv_back = null;
    target.et_real_name = null;
    target.et_id = null;
    target.btn_sub = null;
  }
}
