/*
 * Finds the fragment's list, refresh layout and empty view under the given root and clears those
 * fields in unbind; no clicks are bound. Only the two-argument constructor exists, so the caller
 * must pass the root view to search.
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

public class MineConcernCompanyTabFragment_ViewBinding implements Unbinder {
  private MineConcernCompanyTabFragment target;

  @UiThread
  public MineConcernCompanyTabFragment_ViewBinding(MineConcernCompanyTabFragment target, View source) {
    this.target = target;

    target.rcv_company = Utils.findRequiredViewAsType(source, R.id.rcv_company, "field 'rcv_company'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineConcernCompanyTabFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here rather than clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_company = null;
    target.mRefreshLayout = null;
    target.rl_empty = null;
  }
}
