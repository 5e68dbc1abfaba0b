/*
 * Finds each view of the activity's layout by id, stores it into the activity's matching field,
 * and wires the back icon and the bottom button to the activity's click handler. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. unbind() may run only once: it nulls the activity's view fields and detaches both
 * listeners, and a second call throws.
 */
package com.belvavia.xiyan.ui.popularity.cardstate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class AuthStateActivity_ViewBinding implements Unbinder {
  private AuthStateActivity target;

  /**
   * Kept so that unbind() can remove the listener from the back icon.
   */
  private View view2131231001;

  /**
   * Kept so that unbind() can remove the listener from the bottom button.
   */
  private View view2131230816;

  @UiThread
  public AuthStateActivity_ViewBinding(AuthStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthStateActivity_ViewBinding(final AuthStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source, so a layout without one of
    // these views fails at bind time rather than later.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231001 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    view2131230816 = view;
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
    AuthStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes a second unbind() fail at the check above.
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnSub = null;

    // Detaching the listeners drops their references to the activity.
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
