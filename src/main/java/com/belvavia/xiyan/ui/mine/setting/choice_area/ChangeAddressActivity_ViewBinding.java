/*
 * Connects the activity's annotated view fields to views in its layout by id, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor looks up each field under the given root. unbind nulls all five fields and the
 * stored target.
 */
package com.belvavia.xiyan.ui.mine.setting.choice_area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class ChangeAddressActivity_ViewBinding implements Unbinder {
  private ChangeAddressActivity target;

  @UiThread
  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAddressActivity_ViewBinding(ChangeAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    // The layout must therefore contain all five views.
    target.rcv_two = Utils.findRequiredViewAsType(source, R.id.rcv_two, "field 'rcv_two'", RecyclerView.class);
    target.rcv_three = Utils.findRequiredViewAsType(source, R.id.rcv_three, "field 'rcv_three'", RecyclerView.class);
    target.rcv_one = Utils.findRequiredViewAsType(source, R.id.rcv_one, "field 'rcv_one'", RecyclerView.class);
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddressActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_two = null;
    target.rcv_three = null;
    target.rcv_one = null;
    target.fake_status_bar = null;
    target.iv_back = null;
  }
}
