/*
 * Binds the activity's annotated view fields to views found by id in a source view, and clears
 * them again on unbind. Each lookup is required, so a missing id or a wrong view type fails while
 * binding. After unbind the target reference is dropped, and a second unbind throws
 * IllegalStateException.
 */
package com.belvavia.xiyan.ui.mine.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class IssueFineActivity_ViewBinding implements Unbinder {
    private IssueFineActivity target;

    @UiThread
    public IssueFineActivity_ViewBinding(IssueFineActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueFineActivity_ViewBinding(IssueFineActivity target, View source) {
        this.target = target;

        target.et_issue_content = Utils.findRequiredViewAsType(source, R.id.et_issue_content, "field 'et_issue_content'", EditText.class);
        target.rcv_image = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcv_image'", RecyclerView.class);
        target.tv_choice_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_choice_location'", TextView.class);
        target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
        target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
        // fake_status_bar is bound as a plain View, so no view type is checked for it.
        target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IssueFineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null leaves the activity holding no views after unbind.
        target.et_issue_content = null;
        target.rcv_image = null;
        target.tv_choice_location = null;
        target.tv_power = null;
        target.btn_sub = null;
        target.fake_status_bar = null;
        target.iv_back = null;
    }
}
