/*
 * Lets the user send feedback. On start it asks the presenter for the feedback notice and shows it
 * in tv_info; the submit button checks both text fields before passing them to
 * SuggestPresenter.setSuggest. Replies come back through onSuggestInfo for the notice and
 * onSuggest for the submission, and a 200 on submission closes the screen.
 */
package com.belvavia.xiyan.ui.mine.suggest;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.FeedBackInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

public class SuggestActivity extends BaseActivity<SuggestPresenter> implements View.OnClickListener, SuggestContract.View {

    private SuggestPresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.et_advice)
    EditText et_advice;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.tv_sub)
    Button tv_sub;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @Override
    protected SuggestPresenter getPresenter() {
        // mPresenter is assigned only here, so getPresenter must have run before initEventAndData,
        // which calls mPresenter directly.
        if (mPresenter == null) {
            mPresenter = new SuggestPresenter(this,this);
        }
        return mPresenter;
    }



    @Override
    protected void initEventAndData() {

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        iv_back.setOnClickListener(this);
        tv_sub.setOnClickListener(this);
        fitterScreen();
        mPresenter.getSuggest();
    }

    private void fitterScreen(){
        // Runs only when the inherited mIsNeed flag is set; otherwise fake_status_bar keeps its
        // layout size. When it runs, the new params give the view full width and exactly the
        // status bar height, replacing the size from the layout file.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.height = statusBarHeight;
            fake_status_bar.setLayoutParams(lp);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                // Both fields are trimmed, so input of only spaces counts as empty. Empty input
                // gets a toast below, and nothing is sent until both fields have text.
                String advice = et_advice.getText().toString().trim();
                String mobile = et_mobile.getText().toString().trim();
                if(TextUtils.isEmpty(advice)){
                    showToast("意见不能为空");
                    return;
                }
                if(TextUtils.isEmpty(mobile)){
                    showToast("您的昵称不能为空");
                    return;
                }
                mPresenter.setSuggest(advice,mobile);
                break;
        }
    }

    @Override
    public void onSuggest(AllBean allBean) {
        // Only 200 and 422 are handled; any other code leaves the screen open with no message.
        switch (allBean.getCode()){
            case 200:
                showToast("意见已提交");
                finish();
                break;
            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }

    @Override
    public void onSuggestInfo(FeedBackInfo suggestInfo) {
        // FeedBackInfo reports through getStatus and getMsg, not getCode and getMessage; on 200
        // with null data tv_info keeps its current text.
        switch (suggestInfo.getStatus()){
            case 200:
                FeedBackInfo.DataBean data = suggestInfo.getData();
                if(data !=null){
                    String info = data.getInfo();
                    tv_info.setText(info);
                }
                break;
            case 422:
                showToast(suggestInfo.getMsg());
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_suggest;
    }

    /**
     * Errors arrive here after the presenter has passed them to handleError; the screen does
     * nothing more, so a failed submit leaves the form as typed.
     */
    @Override
    public void onFailer(Throwable err) {

    }
}
