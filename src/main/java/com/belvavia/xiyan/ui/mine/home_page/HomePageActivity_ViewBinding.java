/*
 * Looks up the home page screen's views in a view tree, stores them in the activity's fields, and
 * clears them again in unbind. The one-argument constructor delegates to the two-argument one,
 * passing the window's decor view as the tree to search. Each lookup uses Butter Knife's
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view is not of the
 * expected class. unbind can run only once per instance.
 */
package com.belvavia.xiyan.ui.mine.home_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run for
    // the ids below to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // The quoted string names the field only for Butter Knife's error message, so it may differ
    // from the layout id. An example is mRefreshLayout, which is bound from R.id.refreshLayout.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.iv_is_auth = Utils.findRequiredViewAsType(source, R.id.iv_is_auth, "field 'iv_is_auth'", ImageView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_collect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btn_collect'", Button.class);
    target.ll_mobile_view = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'll_mobile_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before nulling the fields.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity no longer holds the views.
    // A field added to the lookups above needs a matching line here.
    target.iv_back = null;
    target.iv_header = null;
    target.tv_username = null;
    target.tv_address = null;
    target.tv_sign = null;
    target.iv_is_auth = null;
    target.tv_mobile = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.mRefreshLayout = null;
    target.tv_title = null;
    target.btn_collect = null;
    target.ll_mobile_view = null;
  }
}
