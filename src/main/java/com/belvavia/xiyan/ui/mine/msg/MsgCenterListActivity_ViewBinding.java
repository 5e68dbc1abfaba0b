/*
 * Binds the activity's five view fields to views found in its layout, searching the window's decor
 * view when no source view is given, and clears them again on unbind. findRequiredView and
 * findRequiredViewAsType fail when a view is missing or has another type, and their error message
 * names the field.
 */
package com.belvavia.xiyan.ui.mine.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class MsgCenterListActivity_ViewBinding implements Unbinder {
  private MsgCenterListActivity target;

  @UiThread
  public MsgCenterListActivity_ViewBinding(MsgCenterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterListActivity_ViewBinding(MsgCenterListActivity target, View source) {
    this.target = target;

    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterListActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fake_status_bar = null;
    target.iv_back = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.rl_empty = null;
  }
}
