/*
 * Connects ChoiceAuthTypeActivity's four fields to views found in a root view. It attaches
 * debouncing click listeners to the back, person and company images, and all three forward to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and removes those
 * listeners, and it may run only once.
 */
package com.belvavia.xiyan.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class ChoiceAuthTypeActivity_ViewBinding implements Unbinder {
  private ChoiceAuthTypeActivity target;

  /**
   * These three views are kept apart from the activity's fields so unbind can remove their
   * listeners after the fields are set to null.
   */
  private View ivBackView;
  private View ivAuthPersonView;
  private View ivAuthCompanyView;

  @UiThread
  public ChoiceAuthTypeActivity_ViewBinding(ChoiceAuthTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceAuthTypeActivity_ViewBinding(final ChoiceAuthTypeActivity target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // The description string names both the field and the method, so an error for a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives right after another one,
    // so a double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast and listen steps are repeated for the person choice. Its listener also
    // calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_auth_person, "field 'ivAuthPerson' and method 'onViewClicked'");
    target.ivAuthPerson = Utils.castView(view, R.id.iv_auth_person, "field 'ivAuthPerson'", ImageView.class);
    ivAuthPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The company image is wired the same way, so all three clicks reach one handler.
    view = Utils.findRequiredView(source, R.id.iv_auth_company, "field 'ivAuthCompany' and method 'onViewClicked'");
    target.ivAuthCompany = Utils.castView(view, R.id.iv_auth_company, "field 'ivAuthCompany'", ImageView.class);
    ivAuthCompanyView = view;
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
    ChoiceAuthTypeActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.ivAuthPerson = null;
    target.ivAuthCompany = null;

    // The listeners are removed so the views no longer hold a reference to the activity through
    // the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAuthPersonView.setOnClickListener(null);
    ivAuthPersonView = null;
    ivAuthCompanyView.setOnClickListener(null);
    ivAuthCompanyView = null;
  }
}
