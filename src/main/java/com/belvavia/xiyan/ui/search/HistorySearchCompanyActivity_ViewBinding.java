/*
 * Binds HistorySearchCompanyActivity's fields to its layout's views and releases them. Each id is
 * looked up under the root view, checked against the expected class and assigned to the activity
 * field. unbind nulls the same thirteen fields, forgets the activity, and throws if it is called a
 * second time.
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

public class HistorySearchCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private HistorySearchCompanyActivity target;

  @UiThread
  public HistorySearchCompanyActivity_ViewBinding(HistorySearchCompanyActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistorySearchCompanyActivity_ViewBinding(HistorySearchCompanyActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw; the quoted text
    // is the field name it reports.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The id rcv_search feeds the field mRecyclerView, and rl_empty feeds cl_empty further down;
    // the names do not have to match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_toolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'll_toolbar'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleview_search = Utils.findRequiredViewAsType(source, R.id.recycleview_search, "field 'recycleview_search'", RecyclerView.class);
    target.cl_search_view = Utils.findRequiredViewAsType(source, R.id.cl_search_view, "field 'cl_search_view'", ConstraintLayout.class);
    target.cl_history_view = Utils.findRequiredViewAsType(source, R.id.cl_history_view, "field 'cl_history_view'", ConstraintLayout.class);
    target.cl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'cl_empty'", RelativeLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    // findRequiredView returns an untyped View, matching the field's declared type, so no cast is
    // checked.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.ll_history_view = Utils.findRequiredViewAsType(source, R.id.ll_history_view, "field 'll_history_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySearchCompanyActivity target = this.target;
    // Calling unbind twice fails here rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails at the check above even if nulling the fields is
    // interrupted.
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
