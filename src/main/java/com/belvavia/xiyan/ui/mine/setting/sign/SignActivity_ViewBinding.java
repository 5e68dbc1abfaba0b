/*
 * Binds the views of SignActivity by id and routes taps on the back and submit views to
 * onViewClicked. It uses DebouncingOnClickListener, which drops a tap that follows another tap
 * before clicks are re-enabled. The two views with listeners are kept so unbind can detach their
 * listeners as well as null the fields. Like the other binding, it can be unbound only once.
 */
package com.belvavia.xiyan.ui.mine.setting.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    /**
     * Held only so unbind can remove the click listeners that the constructor set.
     */
    private View ivBackView;
    private View tvSubView;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        // One lookup serves both the field and the listener; the description names both so a
        // missing id points at each user.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The listener is attached to the raw view, so it works whatever cast is applied for the
        // field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
        target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", Button.class);
        tvSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignActivity target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fakeStatusBar = null;
        target.ivBack = null;
        target.etSign = null;
        target.tvSub = null;

        // Detaching the listeners stops the views from calling into the activity after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSubView.setOnClickListener(null);
        tvSubView = null;
    }
}
