/*
 * Connects HistorySearchActivity's view fields to the views in its layout and later clears them.
 * The constructor finds each id under the given root view, checks the view's class and stores it
 * in the activity's package-visible field. unbind sets those same fields back to null and drops
 * the activity reference. It may run only once.
 */
package com.belvavia.xiyan.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class HistorySearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private HistorySearchActivity target;

  @UiThread
  public HistorySearchActivity_ViewBinding(HistorySearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistorySearchActivity_ViewBinding(HistorySearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The id and the field name differ here (rcv_search feeds mRecyclerView), as they do for
    // rl_empty feeding cl_empty below.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_toolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'll_toolbar'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleview_search = Utils.findRequiredViewAsType(source, R.id.recycleview_search, "field 'recycleview_search'", RecyclerView.class);
    target.cl_search_view = Utils.findRequiredViewAsType(source, R.id.cl_search_view, "field 'cl_search_view'", ConstraintLayout.class);
    target.cl_history_view = Utils.findRequiredViewAsType(source, R.id.cl_history_view, "field 'cl_history_view'", ConstraintLayout.class);
    target.cl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'cl_empty'", RelativeLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.ll_history_view = Utils.findRequiredViewAsType(source, R.id.ll_history_view, "field 'll_history_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a failure partway through still
    // counts as cleared.
    this.target = null;

    target.iv_back = null;
    target.et_keywords = null;
    target.tv_search = null;
    target.mRecyclerView = null;
    target.ll_toolbar = null;
    target.refreshLayout = null;
    target.recycleview_search = null;
    target.cl_search_view = null;
    target.cl_history_view = null;
    target.cl_empty = null;
    target.tv_delete = null;
    target.fake_status_bar = null;
    target.ll_history_view = null;
  }
}
