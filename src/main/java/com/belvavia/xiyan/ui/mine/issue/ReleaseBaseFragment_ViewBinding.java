/*
 * Binds the fragment's views for ButterKnife: the constructor looks up each of the eleven views by
 * id in the inflated layout and writes it into the matching fragment field, failing if a view is
 * missing or has the wrong type. unbind nulls those fields and forgets the target.
 */
package com.belvavia.xiyan.ui.mine.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class ReleaseBaseFragment_ViewBinding implements Unbinder {
  private ReleaseBaseFragment target;

  @UiThread
  public ReleaseBaseFragment_ViewBinding(ReleaseBaseFragment target, View source) {
    this.target = target;

    // The description string passed with each lookup names the field in the error raised when the
    // view is missing or of another type.
    target.et_issue_content = Utils.findRequiredViewAsType(source, R.id.et_issue_content, "field 'et_issue_content'", EditText.class);
    target.rcv_image = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcv_image'", RecyclerView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
    target.tv_is_cost = Utils.findRequiredViewAsType(source, R.id.tv_is_cost, "field 'tv_is_cost'", TextView.class);
    target.ll_cost_view = Utils.findRequiredViewAsType(source, R.id.ll_cost_view, "field 'll_cost_view'", LinearLayout.class);
    target.ll_argeement_view = Utils.findRequiredViewAsType(source, R.id.ll_argeement_view, "field 'll_argeement_view'", LinearLayout.class);
    target.ll_set_cost_view = Utils.findRequiredViewAsType(source, R.id.ll_set_cost_view, "field 'll_set_cost_view'", LinearLayout.class);
    target.et_cost_price = Utils.findRequiredViewAsType(source, R.id.et_cost_price, "field 'et_cost_price'", EditText.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseBaseFragment target = this.target;
    // Because target is cleared below, a second unbind reaches this check and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the destroyed view hierarchy be collected while the fragment object
    // lives on.
    target.et_issue_content = null;
    target.rcv_image = null;
    target.tv_location = null;
    target.tv_power = null;
    target.btn_sub = null;
    target.tv_is_cost = null;
    target.ll_cost_view = null;
    target.ll_argeement_view = null;
    target.ll_set_cost_view = null;
    target.et_cost_price = null;
    target.tv_agreement = null;
  }
}
