/*
 * Connects the views of PopularityListFragment's layout to its fields and clears them again. The
 * constructor finds each view by id under the given root and casts it to the field's type. unbind
 * nulls the same fields and may run only once, since a second call finds target already cleared
 * and throws.
 */
package com.belvavia.xiyan.ui.popularity;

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

public class PopularityListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks that the bindings have been cleared.
   */
  private PopularityListFragment target;

  @UiThread
  public PopularityListFragment_ViewBinding(PopularityListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another class, so layout edits must keep these ids and types.
    target.rcv_popularity_list = Utils.findRequiredViewAsType(source, R.id.rcv_popularity_list, "field 'rcv_popularity_list'", RecyclerView.class);
    // Looked up by the id map, not by a name matching the field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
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
    PopularityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    // Nulling every reference means the fragment no longer holds its old views after unbinding.
    target.rcv_popularity_list = null;
    target.mMapView = null;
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
