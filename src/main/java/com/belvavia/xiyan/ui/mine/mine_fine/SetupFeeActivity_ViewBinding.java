/*
 * Binds SetupFeeActivity's views and click handlers with ButterKnife and removes them again on
 * unbind(). Each of the three clickable views gets a debouncing listener that forwards the clicked
 * view to onViewClicked, which dispatches on its id. Their View references are kept in this class
 * so that unbind() can detach the listeners after clearing the activity's fields.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class SetupFeeActivity_ViewBinding implements Unbinder {
  private SetupFeeActivity target;

  /**
   * Kept only so unbind() can remove the click listeners. iv_back has no activity field, so
   * ivBackView is its only reference.
   */
  private View tvAgreementView;
  private View btnSubView;
  private View ivBackView;

  @UiThread
  public SetupFeeActivity_ViewBinding(SetupFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupFeeActivity_ViewBinding(final SetupFeeActivity target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The view is looked up once and then cast, so the same view serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, which helps keep a double tap
    // from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is required only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupFeeActivity target = this.target;
    // A second unbind() throws before reaching the listener cleanup, so that cleanup never runs
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.checkbox = null;
    target.tvAgreement = null;
    target.btnSub = null;

    // Each listener captures the activity, so until it is cleared the view keeps the activity
    // reachable.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
