/*
 * Looks up MsgCenterDetailActivity's views by id in the given root and stores them in the
 * activity's fields; unbind sets those fields back to null. No click handling is wired here,
 * because the activity sets its own listeners in initLinstener. unbind may run once; a second call
 * throws IllegalStateException because target is cleared first.
 */
package com.belvavia.xiyan.ui.mine.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class MsgCenterDetailActivity_ViewBinding implements Unbinder {
  private MsgCenterDetailActivity target;

  @UiThread
  public MsgCenterDetailActivity_ViewBinding(MsgCenterDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterDetailActivity_ViewBinding(MsgCenterDetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_msg_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail_content, "field 'tv_msg_detail_content'", TextView.class);
    target.rl_msg_img = Utils.findRequiredViewAsType(source, R.id.rl_msg_img, "field 'rl_msg_img'", RecyclerView.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.ed_comment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'ed_comment'", EditText.class);
    target.btn_send_content = Utils.findRequiredViewAsType(source, R.id.btn_send_content, "field 'btn_send_content'", Button.class);
    // Looked up as a plain View, since the activity only changes its layout params.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_msg_detail_content = null;
    target.rl_msg_img = null;
    target.rcv_list = null;
    target.ed_comment = null;
    target.btn_send_content = null;
    target.fake_status_bar = null;
  }
}
