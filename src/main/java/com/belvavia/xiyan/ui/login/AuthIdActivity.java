/*
 * Runs the real-name check screen. It makes the status bar translucent with dark icons and can
 * size a placeholder view to the status bar height. On submit it makes sure both fields are
 * non-empty, shows mTipDialog, and asks the presenter to verify the name and ID. Every reply path
 * dismisses the dialog. A 200 code opens MainActivity and closes this screen.
 */
package com.belvavia.xiyan.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.ui.MainActivity;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

public class AuthIdActivity extends BaseActivity<AuthIdPresenter> implements AuthIdContract.View, View.OnClickListener {
    /**
     * Set only inside getPresenter, which creates it once and reuses it on later calls.
     */
    private AuthIdPresenter mPresenter;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_auth_id)
    EditText et_auth_id;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;


    @Override
    protected AuthIdPresenter getPresenter() {
        if (null == mPresenter) {
            mPresenter = new AuthIdPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_auth_id;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Click listeners are attached here, once the views have been bound.
        initListener();
        fitterScreen();
    }

    private void initListener() {
        btn_sub.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * Runs only when mIsNeed is set. It gives the placeholder view the full width and exactly the
     * status bar height, so the content starts below the translucent bar.
     */
    private void fitterScreen() {
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.height = statusBarHeight;
            fake_status_bar.setLayoutParams(params);
        }
    }

    @Override
    public void onFailer(Throwable t) {
        // Hides the progress dialog shown in onClick, so a failed request does not leave it on
        // screen.
        mTipDialog.dismiss();
    }

    @Override
    public void onAuthRealName(AllBean data) {
        mTipDialog.dismiss();
        // A code of 200 or 422 produces a toast. Any other code only dismisses the dialog, with no
        // message to the user.
        int code = data.getCode();
        switch (code) {
            case 200:
                showToast("认证成功");
                startActivity(new Intent(this, MainActivity.class));
                // Closing this screen after starting MainActivity keeps Back from returning to the
                // form.
                finish();
                break;
            case 422:
                showToast(data.getMessage());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sub:
                String name = et_real_name.getText().toString();
                String id = et_auth_id.getText().toString();
                // TextUtils.isEmpty catches only null or zero-length text, so a name made only of
                // spaces passes. The ID gets the same check and nothing more.
                if (TextUtils.isEmpty(name)) {
                    showToast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(id)) {
                    showToast("身份证号不能为空");
                    return;
                }
                // The dialog is shown before the request starts. onFailer and onAuthRealName each
                // dismiss it.
                mTipDialog.show();
                // Uses the field rather than getPresenter, so it relies on getPresenter having run
                // before the first click.
                mPresenter.setAuthRealName(name,id);
                break;
        }
    }
}
