/*
 * Connects ExtensionActivity's fields to the views of its layout and routes clicks on the back and
 * submit views to onViewClicked. The constructor looks each view up by id in the given root and
 * stores it on the activity. It also keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears the activity's view fields and listeners and may run only once.
 */
package com.belvavia.xiyan.ui.mine.mine_fine.extension;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class ExtensionActivity_ViewBinding implements Unbinder {
  private ExtensionActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View ivBackClick;
  private View btnSubClick;

  @UiThread
  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionActivity_ViewBinding(final ExtensionActivity target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvTags = Utils.findRequiredViewAsType(source, R.id.rcv_tags, "field 'rcvTags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    btnSubClick = view;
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
    ExtensionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail the check above.
    this.target = null;

    target.fakeStatusBar = null;
    target.ivBack = null;
    target.rcvTags = null;
    target.btnSub = null;

    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    btnSubClick.setOnClickListener(null);
    btnSubClick = null;
  }
}
