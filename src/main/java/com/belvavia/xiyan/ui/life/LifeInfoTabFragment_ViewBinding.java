/*
 * Binds ten views from the given root view into LifeInfoTabFragment's fields by id, with a type
 * check for each, and unbind releases them. The fields cover the list and refresh container, the
 * image counter and image chooser, the empty-state layout, the send button and text input, and
 * three notice labels. findRequiredViewAsType throws when an id is missing or the view has a
 * different type, so the layout must contain every one of these ids. unbind nulls each field and
 * clears the target, and a second call throws IllegalStateException.
 */
package com.belvavia.xiyan.ui.life;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvavia.xiyan.R;

public class LifeInfoTabFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards signals that the bindings have
   * been released.
   */
  private LifeInfoTabFragment target;

  @UiThread
  public LifeInfoTabFragment_ViewBinding(LifeInfoTabFragment target, View source) {
    this.target = target;

    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    // The field name differs from the layout id refreshLayout; the error message names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_img_num = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tv_img_num'", TextView.class);
    target.rl_choice_img = Utils.findRequiredViewAsType(source, R.id.rl_choice_img, "field 'rl_choice_img'", RelativeLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.btn_send_fine = Utils.findRequiredViewAsType(source, R.id.btn_send_fine, "field 'btn_send_fine'", Button.class);
    target.et_send_content = Utils.findRequiredViewAsType(source, R.id.et_send_content, "field 'et_send_content'", EditText.class);
    target.tv_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tv_notice_title'", TextView.class);
    target.tv_notice_content = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tv_notice_content'", TextView.class);
    target.tv_notice_time = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tv_notice_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeInfoTabFragment target = this.target;
    // Rejects a repeated unbind instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so nothing here keeps the fragment reachable
    // afterwards.
    this.target = null;

    target.rcv_view = null;
    target.mRefreshLayout = null;
    target.tv_img_num = null;
    target.rl_choice_img = null;
    target.rl_empty = null;
    target.btn_send_fine = null;
    target.et_send_content = null;
    target.tv_notice_title = null;
    target.tv_notice_content = null;
    target.tv_notice_time = null;
  }
}
