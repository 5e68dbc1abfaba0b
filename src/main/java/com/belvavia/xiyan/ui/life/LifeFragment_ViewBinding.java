/*
 * Binds seven views from the given root view into LifeFragment's fields by id, checking each
 * view's type. unbind nulls those fields and drops the target, so the binding can be released only
 * once. findRequiredViewAsType throws if a required id is missing from the layout or has the wrong
 * type.
 */
package com.belvavia.xiyan.ui.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; its null state is how a second unbind is detected.
   */
  private LifeFragment target;

  @UiThread
  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tv_life_info = Utils.findRequiredViewAsType(source, R.id.tv_life_info, "field 'tv_life_info'", TextView.class);
    target.tv_ad = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tv_ad'", TextView.class);
    target.ll_choice_region = Utils.findRequiredViewAsType(source, R.id.ll_choice_region, "field 'll_choice_region'", LinearLayout.class);
    target.tv_quanji_name = Utils.findRequiredViewAsType(source, R.id.tv_quanji_name, "field 'tv_quanji_name'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.iv_mylocation = Utils.findRequiredViewAsType(source, R.id.iv_mylocation, "field 'iv_mylocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    // Throws IllegalStateException on a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binder holds no reference to the fragment
    // once the call returns.
    this.target = null;

    target.mViewPager = null;
    target.tv_life_info = null;
    target.tv_ad = null;
    target.ll_choice_region = null;
    target.tv_quanji_name = null;
    target.tv_user_address = null;
    target.iv_mylocation = null;
  }
}
