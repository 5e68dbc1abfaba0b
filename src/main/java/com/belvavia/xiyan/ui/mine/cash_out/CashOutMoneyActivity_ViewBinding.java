/*
 * Connects CashOutMoneyActivity's annotated view fields to views in its layout and disconnects
 * them again. Construction looks up each id in a source view and assigns it, failing if any view
 * is missing or of the wrong type; unbind clears every field and can run only once.
 */
package com.belvavia.xiyan.ui.mine.cash_out;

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

public class CashOutMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private CashOutMoneyActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public CashOutMoneyActivity_ViewBinding(CashOutMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutMoneyActivity_ViewBinding(CashOutMoneyActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent; the type-checked variant below also throws
    // when the view is not the expected class, naming the field in the message.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_code_btn = Utils.findRequiredViewAsType(source, R.id.ll_code_btn, "field 'll_code_btn'", LinearLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_code_btn = Utils.findRequiredViewAsType(source, R.id.tv_code_btn, "field 'tv_code_btn'", TextView.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
    target.tv_account_money = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tv_account_money'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw instead of running again, and nulling each
   * field drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashOutMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fake_status_bar = null;
    target.iv_back = null;
    target.ll_code_btn = null;
    target.et_money = null;
    target.tv_charge = null;
    target.tv_bank_name = null;
    target.tv_card_name = null;
    target.tv_card_num = null;
    target.et_code = null;
    target.tv_code_btn = null;
    target.btn_sub = null;
    target.tv_account_money = null;
  }
}
