/*
 * ButterKnife binding that assigns FineEditDetailActivity's view fields from a view tree and wires
 * ten clickable views to the target's onViewClicked. Each clickable view is also kept in a field
 * here so that unbind can remove its listener. Call unbind once, when the views are no longer
 * used; it nulls the target's fields and detaches the listeners.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvavia.xiyan.R;

/**
 * Binds the own-post detail screen's view fields and click handlers to FineEditDetailActivity;
 * unbind() releases them again.
 */
public class FineEditDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FineEditDetailActivity target;

  /**
   * Held only so unbind can detach the listener; the other nine ClickView fields play the same
   * role.
   */
  private View ivBackClickView;

  private View ivMoreClickView;

  private View rlVideoClickView;

  private View llZanClickView;

  private View llCaiClickView;

  private View llLiuyanClickView;

  private View llCostClickView;

  private View llPowerClickView;

  private View llPushClickView;

  private View llDelClickView;

  @UiThread
  public FineEditDetailActivity_ViewBinding(FineEditDetailActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the message
   * names the field. All ten clickable views call the single onViewClicked.
   */
  @UiThread
  public FineEditDetailActivity_ViewBinding(final FineEditDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, cast and listener setup.
    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // The message names both the field and the method, so a missing view reports that both needed
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and throws with the field's name if it is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks, and that flag is shared by all such listeners, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked tells the ten sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that get no
    // listener.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // rl_video is clickable as a whole; the thumbnail inside it gets no listener of its own here.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onViewClicked'");
    target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    rlVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_video_thumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'iv_video_thumb'", RoundedImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    llZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCai = Utils.findRequiredViewAsType(source, R.id.tv_cai, "field 'tvCai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cai, "field 'llCai' and method 'onViewClicked'");
    target.llCai = Utils.castView(view, R.id.ll_cai, "field 'llCai'", LinearLayout.class);
    llCaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiuyan = Utils.findRequiredViewAsType(source, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_liuyan, "field 'llLiuyan' and method 'onViewClicked'");
    target.llLiuyan = Utils.castView(view, R.id.ll_liuyan, "field 'llLiuyan'", LinearLayout.class);
    llLiuyanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.rcvCommnet = Utils.findRequiredViewAsType(source, R.id.rcv_commnet, "field 'rcvCommnet'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_cost, "field 'll_cost' and method 'onViewClicked'");
    target.ll_cost = Utils.castView(view, R.id.ll_cost, "field 'll_cost'", LinearLayout.class);
    llCostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power, "field 'll_power' and method 'onViewClicked'");
    target.ll_power = Utils.castView(view, R.id.ll_power, "field 'll_power'", LinearLayout.class);
    llPowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_push, "field 'll_push' and method 'onViewClicked'");
    target.ll_push = Utils.castView(view, R.id.ll_push, "field 'll_push'", LinearLayout.class);
    llPushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten listeners; each anonymous listener holds the final target, which is why
    // unbind must remove them.
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'll_del' and method 'onViewClicked'");
    target.ll_del = Utils.castView(view, R.id.ll_del, "field 'll_del'", LinearLayout.class);
    llDelClickView = view;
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
    // Read into a local before the field is cleared, so the target's fields below can still be
    // reached.
    FineEditDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a later unbind call sees the binding as already cleared.
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
    target.fakeStatusBar = null;
    target.ivBack = null;
    target.ivHeader = null;
    target.ivAuth = null;
    target.tvUsername = null;
    target.tvAddress = null;
    target.ivMore = null;
    target.tvTime = null;
    target.webview = null;
    target.rl_video = null;
    target.iv_video_thumb = null;
    target.tvZan = null;
    target.llZan = null;
    target.tvCai = null;
    target.llCai = null;
    target.tvLiuyan = null;
    target.llLiuyan = null;
    target.ll_comment = null;
    target.rcvCommnet = null;
    target.ll_cost = null;
    target.ll_power = null;
    target.ll_push = null;
    target.ll_del = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    rlVideoClickView.setOnClickListener(null);
    rlVideoClickView = null;
    llZanClickView.setOnClickListener(null);
    llZanClickView = null;
    llCaiClickView.setOnClickListener(null);
    llCaiClickView = null;
    llLiuyanClickView.setOnClickListener(null);
    llLiuyanClickView = null;
    llCostClickView.setOnClickListener(null);
    llCostClickView = null;
    llPowerClickView.setOnClickListener(null);
    llPowerClickView = null;
    llPushClickView.setOnClickListener(null);
    llPushClickView = null;
    // Once the last view is released, this binding holds no views or target.
    llDelClickView.setOnClickListener(null);
    llDelClickView = null;
  }
}
