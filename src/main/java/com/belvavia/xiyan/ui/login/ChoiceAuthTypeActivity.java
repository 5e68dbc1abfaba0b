/*
 * Lets the user choose personal or company verification. Picking one opens AuthCompanyActivity or
 * AuthIdActivity and closes this screen, and the back icon simply closes it. It has no presenter
 * and only sets up the status bar in initEventAndData.
 */
package com.belvavia.xiyan.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.base.IPresenter;
import com.belvavia.xiyan.ui.mine.setting.auth_company.AuthCompanyActivity;

public class ChoiceAuthTypeActivity extends BaseActivity {
    @BindView(R.id.iv_auth_person)
    ImageView ivAuthPerson;
    @BindView(R.id.iv_auth_company)
    ImageView ivAuthCompany;

    @Override
    public int getLayout() {
        return R.layout.activity_choice_auth_type;
    }

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Returning null means this screen has no presenter.
     */
    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }


    /**
     * Both choices call finish after starting the next screen, so Back from there does not return
     * to this chooser.
     */
    @OnClick({R.id.iv_auth_company, R.id.iv_auth_person,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_auth_company:
                startActivity(new Intent(this, AuthCompanyActivity.class));
                finish();
                break;
            case R.id.iv_auth_person:
                startActivity(new Intent(this, AuthIdActivity.class));
                finish();
                break;
        }
    }
}
