/*
 * Binds the views of MineFineActivity's screen onto its fields with ButterKnife and clears them
 * again. The constructor looks up each id under a root view and assigns the typed result to the
 * matching activity field, and unbind() nulls the same twelve fields. Binding has to run after the
 * activity's content view is set, and unbind() may run only once per binding object.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class MineFineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). Once it is null, it marks that the bindings were
   * already cleared.
   */
  private MineFineActivity target;

  @UiThread
  public MineFineActivity_ViewBinding(MineFineActivity target) {
    // Uses the window's decor view as the lookup root, so each id below may sit anywhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFineActivity_ViewBinding(MineFineActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is not of the requested
    // class. The quoted string names the field in that error.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // fake_status_bar is bound as a plain View, so no type is checked for it.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.iv_is_auth = Utils.findRequiredViewAsType(source, R.id.iv_is_auth, "field 'iv_is_auth'", ImageView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.ll_mobile_view = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'll_mobile_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFineActivity target = this.target;
    // A second unbind() call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references once the screen is torn down.
    target.iv_header = null;
    target.tv_username = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.fake_status_bar = null;
    target.iv_back = null;
    target.tv_mobile = null;
    target.iv_is_auth = null;
    target.rl_empty = null;
    target.tv_address = null;
    target.tv_sign = null;
    target.ll_mobile_view = null;
  }
}
