/*
 * Shows a review-status screen whose picture and texts are chosen by the integer "type" extra of
 * the launching intent: 1 gives the pending state and 3 gives the rejected state. The back icon
 * and the bottom button both close the screen.
 */
package com.belvavia.xiyan.ui.popularity.cardstate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.base.IPresenter;
import com.belvavia.xiyan.bean.HasDirectoryInfo;

public class AuthStateActivity extends BaseActivity {
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_sub)
    Button btnSub;
    /**
     * Read once from the intent. It is -1 when the extra is absent, and the screen then keeps the
     * layout's default texts and picture.
     */
    private int type;
    private HasDirectoryInfo.DataBean.InfoBean info;


    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        type = getIntent().getIntExtra("type", -1);
        // Only 1 and 3 are handled here. Any other value, including -1, changes nothing on screen.
        switch (type) {
            case 1:
                tvTitle.setText("资料审核中");
                tvDesc.setText("请留意信息，我们将在24小时内处理回馈");
                btnSub.setText("返回首页");
                ivImg.setImageResource(R.mipmap.icon_state_examine);
                break;
            case 3:
                tvTitle.setText("资料审核失败");
                tvDesc.setText("身份信息有误，请您重新提交身份信息");
                btnSub.setText("重新提交");
                ivImg.setImageResource(R.mipmap.icon_state_refuse);
                break;
        }
    }

    @Override
    protected IPresenter getPresenter() {
        // Returns no presenter, because this screen only reads its intent and needs none.
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_card_state;
    }

    /**
     * The generated view binding routes clicks on both views here through a debouncing listener,
     * so fast repeat taps do not reach this method twice.
     */
    @OnClick({R.id.iv_back, R.id.btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sub:
                finish();
                if (type != 0) {
                    if (type == 2) {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }
}
