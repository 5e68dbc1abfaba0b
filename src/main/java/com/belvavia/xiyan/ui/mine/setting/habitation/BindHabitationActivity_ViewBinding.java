/*
 * Connects the view fields of BindHabitationActivity to the views found by id, and clears them
 * again. The two-argument constructor does the lookups under a given root view. The one-argument
 * form uses the activity's window decor view as that root. unbind nulls every field and may run
 * only once per binding.
 */
package com.belvavia.xiyan.ui.mine.setting.habitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavia.xiyan.R;

public class BindHabitationActivity_ViewBinding implements Unbinder {
    private BindHabitationActivity target;

    @UiThread
    public BindHabitationActivity_ViewBinding(BindHabitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindHabitationActivity_ViewBinding(BindHabitationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not of the requested class, so a layout mismatch fails at bind time.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        target.tv_choice_address = Utils.findRequiredViewAsType(source, R.id.tv_choice_address, "field 'tv_choice_address'", TextView.class);
        target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
        target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
        target.ll_choice_address = Utils.findRequiredViewAsType(source, R.id.ll_choice_address, "field 'll_choice_address'", LinearLayout.class);
        // Needs only a plain View, so the lookup has no cast.
        target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BindHabitationActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws here instead of
        // silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_edit = null;
        target.tv_choice_address = null;
        target.et_address_detail = null;
        target.btn_sub = null;
        target.ll_choice_address = null;
        target.fake_status_bar = null;
    }
}
