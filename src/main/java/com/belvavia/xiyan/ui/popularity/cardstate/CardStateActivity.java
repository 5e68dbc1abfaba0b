/*
 * Shows the review status of a submitted profile, choosing texts and picture from the intent's
 * integer "type": 0 gives the pending state and 2 gives the rejected state. The intent's
 * serializable "info" is held only so it can be handed on. On the rejected screen the bottom
 * button opens CallingCardActivity with type 2 and that info, then closes this screen. On the
 * pending screen the button simply closes it.
 */
package com.belvavia.xiyan.ui.popularity.cardstate;

import android.content.Intent;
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
import com.belvavia.xiyan.ui.popularity.callingcard.CallingCardActivity;

public class CardStateActivity extends BaseActivity {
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
     * Read once in initEventAndData. The same value decides both the texts shown and what the
     * bottom button does.
     */
    private int type;
    private HasDirectoryInfo.DataBean.InfoBean info;


    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // This is null when the launcher sent no "info" extra. It is only passed on in the
        // resubmit branch.
        info = (HasDirectoryInfo.DataBean.InfoBean) getIntent().getSerializableExtra("info");
        type = getIntent().getIntExtra("type", -1);
        // Values other than 0 and 2, including the -1 default, leave the layout's default texts
        // and picture.
        switch (type) {
            case 0://审核中
                tvTitle.setText("资料审核中");
                tvDesc.setText("请留意信息，我们将在24小时内处理回馈");
                btnSub.setText("返回首页");
                ivImg.setImageResource(R.mipmap.icon_state_examine);
                break;
            case 2://审核失败
                tvTitle.setText("资料审核失败");
                tvDesc.setText("身份信息有误，请您重新提交身份信息");
                btnSub.setText("重新提交");
                ivImg.setImageResource(R.mipmap.icon_state_refuse);
                break;
        }
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_card_state;
    }

    @OnClick({R.id.iv_back, R.id.btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sub:
                // Type 0 just closes the screen, and type 2 opens CallingCardActivity. Any other
                // type, such as -1, leaves the button with no effect.
                if (type != 0) {
                    if (type == 2){//重新发布
                        Intent intent = new Intent(this, CallingCardActivity.class);
                        intent.putExtra("type", 2);
                        // The stored info goes back unchanged, so the next screen can start from
                        // the earlier submission.
                        intent.putExtra("info", info);
                        startActivity(intent);
                        // Finishing after starting the next screen keeps this status page out of
                        // the back stack.
                        finish();
                    }
                } else {
                    finish();
                }
                break;
        }
    }
}
