/*
 * Looks up the detail screen's views in a source view, stores them in FineDetailActivity's fields,
 * and sends clicks on seven of them to the activity's single onViewClicked method; unbind undoes
 * both steps. The constructor resolves each id in turn. For each clickable view it also keeps the
 * view in a field of this binding, so unbind can detach the listener after the activity's fields
 * are cleared. A binding lasts from construction until one unbind call, and a second call throws
 * IllegalStateException.
 */
package com.belvavia.xiyan.ui.fine;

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

public class FineDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FineDetailActivity target;

  /**
   * Holds the back view apart from target.ivBack so unbind can still remove its listener after
   * nulling the activity's fields; the other ClickView fields work the same way.
   */
  private View ivBackClickView;;

  private View ivMoreClickView;;

  private View llZanClickView;

  private View llCaiClickView;

  private View llLiuyanClickView;

  private View rlVideoClickView;

  private View tvGoCostClickView;

  @UiThread
  public FineDetailActivity_ViewBinding(FineDetailActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FineDetailActivity_ViewBinding(final FineDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field so
    // the error says which binding failed.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView then checks that the found view is an ImageView and throws if it is not, so a
    // layout mismatch fails here rather than at first use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of clicks does not run
    // the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, so onViewClicked must tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call; a
    // missing or wrongly typed view throws here.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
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
    target.rcvCommnet = Utils.findRequiredViewAsType(source, R.id.rcv_commnet, "field 'rcvCommnet'", RecyclerView.class);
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
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.rl_cost_view = Utils.findRequiredViewAsType(source, R.id.rl_cost_view, "field 'rl_cost_view'", RelativeLayout.class);
    // Adding another clickable view needs its own ClickView field, a listener set here and
    // matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_cost, "field 'tv_go_cost' and method 'onViewClicked'");
    target.tv_go_cost = Utils.castView(view, R.id.tv_go_cost, "field 'tv_go_cost'", TextView.class);
    tvGoCostClickView = view;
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
    FineDetailActivity target = this.target;
    // Fails fast on a second unbind instead of nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later unbind hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the layout; activity code that reads
    // these fields after unbind gets null.
    target.fakeStatusBar = null;
    target.ivBack = null;
    target.ivHeader = null;
    target.tvUsername = null;
    target.ivAuth = null;
    target.ivMore = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.webview = null;
    target.tvZan = null;
    target.llZan = null;
    target.tvCai = null;
    target.llCai = null;
    target.tvLiuyan = null;
    target.llLiuyan = null;
    target.rcvCommnet = null;
    target.rl_video = null;
    target.iv_video_thumb = null;
    target.ll_comment = null;
    target.rl_cost_view = null;
    target.tv_go_cost = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null by this point; this stops the views from calling back into the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivMoreClickView.setOnClickListener(null);
    ivMoreClickView = null;
    llZanClickView.setOnClickListener(null);
    llZanClickView = null;
    llCaiClickView.setOnClickListener(null);
    llCaiClickView = null;
    llLiuyanClickView.setOnClickListener(null);
    llLiuyanClickView = null;
    rlVideoClickView.setOnClickListener(null);
    rlVideoClickView = null;
    tvGoCostClickView.setOnClickListener(null);
    tvGoCostClickView = null;
  }
}
