/*
 * Finds the recharge screen's views in a view tree and assigns them to InvestMoneyActivity's
 * @BindView fields, then nulls them in unbind. The constructor lookups and the unbind list mirror
 * those fields, so a field added to the activity needs a lookup and a nulling here.
 */
package com.belvavia.xiyan.ui.mine.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class InvestMoneyActivity_ViewBinding implements Unbinder {
  private InvestMoneyActivity target;

  @UiThread
  public InvestMoneyActivity_ViewBinding(InvestMoneyActivity target) {
    // The decor view covers the whole window, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestMoneyActivity_ViewBinding(InvestMoneyActivity target, View source) {
    this.target = target;

    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", TextView.class);
    target.rl_weichat = Utils.findRequiredViewAsType(source, R.id.rl_weichat, "field 'rl_weichat'", LinearLayout.class);
    target.iv_choice_weichat = Utils.findRequiredViewAsType(source, R.id.iv_choice_weichat, "field 'iv_choice_weichat'", ImageView.class);
    target.rl_ali = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rl_ali'", LinearLayout.class);
    target.iv_choice_ali = Utils.findRequiredViewAsType(source, R.id.iv_choice_ali, "field 'iv_choice_ali'", ImageView.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
    // Looked up without a type because the field is a plain View; fitterScreen later resizes it.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestMoneyActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_price = null;
    target.tv_account_money = null;
    target.rl_weichat = null;
    target.iv_choice_weichat = null;
    target.rl_ali = null;
    target.iv_choice_ali = null;
    target.btn_sub = null;
    target.fake_status_bar = null;
  }
}
