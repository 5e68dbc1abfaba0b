/*
 * Binds the views of the activity's layout by id into its fields and forwards taps on the back
 * icon and the bottom button to its onViewClicked. The one-argument constructor searches the
 * activity's decor view, and the other searches a given root. unbind() nulls the view fields,
 * removes both click listeners, and throws if called a second time.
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

public class CardStateActivity_ViewBinding implements Unbinder {
  private CardStateActivity target;

  /**
   * Held only so that unbind() can detach the back icon's listener.
   */
  private View view2131231001;

  /**
   * Held only so that unbind() can detach the bottom button's listener.
   */
  private View view2131230816;

  @UiThread
  public CardStateActivity_ViewBinding(CardStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardStateActivity_ViewBinding(final CardStateActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes this lookup throw immediately, naming the field in the
    // message.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view found for this id is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231001 = view;
    // Rapid repeated taps are filtered by the debouncing listener before they reach the activity.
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
    CardStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the null check above rejects any repeated unbind().
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnSub = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
