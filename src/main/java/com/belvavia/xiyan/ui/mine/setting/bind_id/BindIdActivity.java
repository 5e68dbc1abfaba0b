/*
 * Real-name form screen: it checks that the name and ID fields are non-empty on submit and hands
 * them to BandIdPresenter, whose reply decides whether the screen closes. Setup in
 * initEventAndData styles the status bar, sizes the cutout placeholder, wires clicks and then
 * reads the launching intent. When the intent marks the identity as already set, the fields are
 * filled and the submit button is hidden, so no new request can be sent from the screen.
 */
package com.belvavia.xiyan.ui.mine.setting.bind_id;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

public class BindIdActivity extends BaseActivity<BandIdPresenter> implements View.OnClickListener, BandIdContract.View {
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    private BandIdPresenter mPresenter;

    @Override
    protected BandIdPresenter getPresenter() {
        // The presenter is created once and cached, so every call returns the same instance that
        // onClick later uses through mPresenter.
        if (mPresenter == null) {
            mPresenter = new BandIdPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bind_id;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        fitterScreen();
        initListener();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        String identity_status = intent.getStringExtra("identity_status");
        String realName = intent.getStringExtra("realName");
        String idCard = intent.getStringExtra("idcard");
        // Only the exact string "1" prefills the fields and hides submit; a missing extra or any
        // other value leaves the form empty with submit visible.
        if ("1".equals(identity_status)) {
            et_real_name.setText(realName);
            et_id.setText(idCard);
            btn_sub.setVisibility(View.GONE);
        } else {
            btn_sub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化点击监听
     */
    private void initListener() {
        btn_sub.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * 适配刘海屏
     */
    private void fitterScreen() {
        // mIsNeed comes from BaseActivity; when it is false, the placeholder keeps its layout
        // height from the XML.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The WRAP_CONTENT given above is overwritten, so the placeholder becomes exactly the
            // status bar's height in pixels.
            layoutParams.height = statusBarHeight;
            fake_status_bar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sub:
                // Values are not trimmed here, so a field holding only spaces passes the empty
                // checks.
                String read_name = et_real_name.getText().toString();
                String id_card = et_id.getText().toString();
                // The name is checked before the ID number, so when both are empty only the name
                // toast shows.
                if (TextUtils.isEmpty(read_name)) {
                    showToast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    showToast("身份证号不能为空");
                    return;
                }
                mPresenter.setAuthRealName(read_name, id_card);
                break;
        }
    }


    @Override
    public void onFailer(Throwable e) {
        // Every transport error gets the same generic toast, and the throwable itself is not
        // shown.
        showToast("请求失败");
    }

    @Override
    public void onAuthRealName(AllBean allBean) {
        // Only 200 and 422 are handled: 200 shows the server message and closes the screen, 422
        // shows the message and stays, and any other code does nothing.
        int code = allBean.getCode();
        switch (code) {
            case 200:
                //请求成功
                showToast(allBean.getMessage());
                finish();
                break;
            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }
}
