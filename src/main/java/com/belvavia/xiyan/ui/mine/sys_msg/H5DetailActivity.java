/*
 * Shows one system message in full. The id from the launching intent goes to
 * H5DetailPresenter.getNewsDetail, and onSuccess fills the title and time views and renders the
 * message body as HTML in the WebView. The inherited mTipDialog is shown when the request starts
 * and dismissed by whichever of onSuccess or onFailer arrives.
 */
package com.belvavia.xiyan.ui.mine.sys_msg;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.SystemMsgDetailInfo;
import com.belvavia.xiyan.utils.HtmlUtils;

public class H5DetailActivity extends BaseActivity<H5DetailPresenter> implements H5DetailContract.View,View.OnClickListener {

    private H5DetailPresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cource)
    TextView tv_cource;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    @Override
    protected H5DetailPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new H5DetailPresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        iv_back.setOnClickListener(this);
        initIntent();
        initWebview();
    }

    private void initWebview() {

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // setTextZoom takes a percentage, so text renders at 90 percent of its normal size.
        settings.setTextZoom(90);// 设置缩放
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //webview中设置不自动缓存；
        settings.setLoadsImagesAutomatically(true);
    }

    private void initIntent() {

        Intent intent = getIntent();
        if(intent !=null){
            // The id comes from the "id" extra that MsgListActivity puts on its intent; if the
            // extra is absent, null is passed on as is.
            String id = intent.getStringExtra("id");
            if(mTipDialog !=null){
                mTipDialog.show();
            }
            mPresenter.getNewsDetail(id);
        }
    }

    @Override
    public void onSuccess(SystemMsgDetailInfo infoBean) {
        // The dialog is dismissed before the code check, so a non-200 reply also clears it but
        // leaves the page blank.
        if(mTipDialog !=null){
            mTipDialog.dismiss();
        }
        int code = infoBean.getCode();
        if(code ==200){
            // For code 200 the data bean is used with no null check, so the reply must carry data.
            SystemMsgDetailInfo.DataBean data = infoBean.getData();
            String content = data.getContent();
            String create_time = data.getCreate_time();
            String title = data.getTitle();
            tv_title.setText(title);
            tv_time.setText(create_time);
            String htmlData = HtmlUtils.getHtmlData(content);
            // With a null base URL, WebView uses about:blank as the base, so relative links or
            // images in the content have nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onFailer(Throwable err) {
        if(mTipDialog !=null){
            mTipDialog.dismiss();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_h5_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
