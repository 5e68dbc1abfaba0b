package com.belvavia.xiyan.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.ll_info_center = Utils.findRequiredViewAsType(source, R.id.ll_info_center, "field 'll_info_center'", LinearLayout.class);
    target.ll_mine_fine = Utils.findRequiredViewAsType(source, R.id.ll_mine_fine, "field 'll_mine_fine'", LinearLayout.class);
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.ll_system_msg = Utils.findRequiredViewAsType(source, R.id.ll_system_msg, "field 'll_system_msg'", LinearLayout.class);
    target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    target.ll_contact_offical = Utils.findRequiredViewAsType(source, R.id.ll_contact_offical, "field 'll_contact_offical'", LinearLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", RoundedImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_prince = Utils.findRequiredViewAsType(source, R.id.tv_prince, "field 'tv_prince'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.ll_user_state = Utils.findRequiredViewAsType(source, R.id.ll_user_state, "field 'll_user_state'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ll_home_page = Utils.findRequiredViewAsType(source, R.id.ll_home_page, "field 'll_home_page'", LinearLayout.class);
    target.view_red_point = Utils.findRequiredView(source, R.id.view_red_point, "field 'view_red_point'");
    target.ll_cache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'll_cache'", LinearLayout.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    target.ll_version = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'll_version'", LinearLayout.class);
    target.tv_versionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tv_versionname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_setting = null;
    target.ll_account = null;
    target.ll_info_center = null;
    target.ll_mine_fine = null;
    target.ll_follow = null;
    target.ll_about = null;
    target.ll_system_msg = null;
    target.ll_feedback = null;
    target.ll_contact_offical = null;
    target.iv_header = null;
    target.tv_username = null;
    target.tv_mobile = null;
    target.tv_balance = null;
    target.tv_prince = null;
    target.tv_guanzhu = null;
    target.tv_fans = null;
    target.ll_user_state = null;
    target.mRefreshLayout = null;
    target.ll_home_page = null;
    target.view_red_point = null;
    target.ll_cache = null;
    target.tv_cache_size = null;
    target.ll_version = null;
    target.tv_versionname = null;
  }
}
