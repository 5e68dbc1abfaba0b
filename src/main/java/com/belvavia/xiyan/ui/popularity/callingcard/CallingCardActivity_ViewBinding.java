/*
 * Binds CallingCardActivity's layout views to its fields and sends clicks on the back and submit
 * views to onViewClicked. The one-argument constructor uses the window's decor view as the lookup
 * root. The listeners are ButterKnife DebouncingOnClickListeners, which ignore a click arriving
 * right after another, so a quick double tap on submit calls onViewClicked once. unbind nulls
 * every field, removes both listeners and throws if called twice.
 */
package com.belvavia.xiyan.ui.popularity.callingcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class CallingCardActivity_ViewBinding implements Unbinder {
  private CallingCardActivity target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View ivBackView;
  private View btnSubView;

  @UiThread
  public CallingCardActivity_ViewBinding(CallingCardActivity target) {
    // The decor view holds the layout only once the content view is set, so this binding must come
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallingCardActivity_ViewBinding(final CallingCardActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needs it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView before storing it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etCardMobile = Utils.findRequiredViewAsType(source, R.id.et_card_mobile, "field 'etCardMobile'", EditText.class);
    target.etCardBusiness = Utils.findRequiredViewAsType(source, R.id.et_card_business, "field 'etCardBusiness'", EditText.class);
    target.etCardAddress = Utils.findRequiredViewAsType(source, R.id.et_card_address, "field 'etCardAddress'", TextView.class);
    target.etCardAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_card_address_detail, "field 'etCardAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_mobile_view = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'll_mobile_view'", LinearLayout.class);
    // Bound as a plain View, so the layout may use any view class for this id.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CallingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.etCardName = null;
    target.etCardMobile = null;
    target.etCardBusiness = null;
    target.etCardAddress = null;
    target.etCardAddressDetail = null;
    target.btnSub = null;
    target.ll_mobile_view = null;
    target.lineView = null;

    // The anonymous listeners capture the activity, so removing them keeps it from being reached
    // through these views after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;
  }
}
