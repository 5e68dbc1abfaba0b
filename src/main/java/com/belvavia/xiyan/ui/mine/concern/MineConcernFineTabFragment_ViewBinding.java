/*
 * Binds the fragment's three view fields to their layout ids when it is constructed and clears
 * them in unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.belvavia.xiyan.ui.mine.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class MineConcernFineTabFragment_ViewBinding implements Unbinder {
  private MineConcernFineTabFragment target;

  @UiThread
  public MineConcernFineTabFragment_ViewBinding(MineConcernFineTabFragment target, View source) {
    this.target = target;

    target.rcv_fine = Utils.findRequiredViewAsType(source, R.id.rcv_fine, "field 'rcv_fine'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineConcernFineTabFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_fine = null;
    target.mRefreshLayout = null;
    target.rl_empty = null;
  }
}
