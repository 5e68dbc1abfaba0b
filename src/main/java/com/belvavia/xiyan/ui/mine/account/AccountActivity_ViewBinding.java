/*
 * Connects AccountActivity's ten view fields to the views found by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * takes any root view. Every lookup goes through ButterKnife's Utils, which fails when an id is
 * absent or the view is not of the requested class. The layout must therefore hold every listed id
 * with a matching type.
 */
package com.belvavia.xiyan.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View with no class check, so any view type fits. The activity only changes
    // its layout params.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_frozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tv_frozen'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // Must be a SmartRefreshLayout, since the activity sets its listeners and calls its finish,
    // reset and isLoading methods.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_invest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tv_invest'", TextView.class);
    target.tv_cash_out = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tv_cash_out'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fake_status_bar = null;
    target.iv_back = null;
    target.tv_amount = null;
    target.tv_frozen = null;
    target.tv_total = null;
    target.mRefreshLayout = null;
    target.tv_invest = null;
    target.tv_cash_out = null;
    target.rl_empty = null;
  }
}
