/*
 * Binds the views of a FindFineFragment layout into the fragment's fields and clears them again.
 * The constructor looks up each view by resource id in the source view and casts it to the field's
 * type. unbind nulls the same twelve fields and drops the held fragment, so it may be called only
 * once per binding.
 */
package com.belvavia.xiyan.ui.fine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class FindFineFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private FindFineFragment target;

  @UiThread
  public FindFineFragment_ViewBinding(FindFineFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class, and the quoted field name goes into that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.rcv_fine = Utils.findRequiredViewAsType(source, R.id.rcv_fine, "field 'rcv_fine'", RecyclerView.class);
    target.ll_choice_region = Utils.findRequiredViewAsType(source, R.id.ll_choice_region, "field 'll_choice_region'", LinearLayout.class);
    target.tv_quanji_name = Utils.findRequiredViewAsType(source, R.id.tv_quanji_name, "field 'tv_quanji_name'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.cl_not_login = Utils.findRequiredViewAsType(source, R.id.cl_not_login, "field 'cl_not_login'", ConstraintLayout.class);
    target.tv_onClick_login = Utils.findRequiredViewAsType(source, R.id.tv_onClick_login, "field 'tv_onClick_login'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.iv_mylocation = Utils.findRequiredViewAsType(source, R.id.iv_mylocation, "field 'iv_mylocation'", ImageView.class);
    target.iv_relase = Utils.findRequiredViewAsType(source, R.id.iv_relase, "field 'iv_relase'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    FindFineFragment target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the fragment keeps no reference to the
    // views after unbind.
    target.mMapView = null;
    target.rcv_fine = null;
    target.ll_choice_region = null;
    target.tv_quanji_name = null;
    target.mRefreshLayout = null;
    target.tv_user_address = null;
    target.rl_empty = null;
    target.cl_not_login = null;
    target.tv_onClick_login = null;
    target.tv_search = null;
    target.iv_mylocation = null;
    target.iv_relase = null;
  }
}
