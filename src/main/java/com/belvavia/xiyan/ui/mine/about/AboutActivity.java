/*
 * Shows a screen whose body is HTML text fetched from the server and drawn in a WebView, with a
 * back button that closes it. initEventAndData styles the status bar, sizes a placeholder view to
 * the status bar height, shows the inherited tip dialog and asks AboutPresenter for the content,
 * then sets up the WebView. The reply arrives in onSuccess, which loads the HTML on code 200 or
 * toasts the server message on 422, while onFailer only hides the dialog. The tip dialog is also
 * shown at each page start and hidden at each page finish.
 */
package com.belvavia.xiyan.ui.mine.about;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AboutInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

public class AboutActivity extends BaseActivity<AboutPresenter>  implements AboutContract.View ,View.OnClickListener{

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Created lazily by getPresenter. initEventAndData uses it without a null check, so it must be
     * set before that method runs.
     */
    private AboutPresenter mPresenter;
    @Override
    protected AboutPresenter getPresenter() {
        if (mPresenter==null)
            mPresenter = new AboutPresenter(this, this);
        return mPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        iv_back.setOnClickListener(this);
        fitterScreen();
        mTipDialog.show();
        mPresenter.getAbout();
        initWebview();

    }

    private void initWebview() {

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Uses any cached copy of a resource, even an expired one, and goes to the network only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setLoadsImagesAutomatically(true);
        webview.setWebViewClient(webViewClient);

    }
    private WebViewClient webViewClient  = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            Log.i("ansen", "拦截url:" + url);
            if (url.equals("http://www.google.com/")) {
                return true;//表示我已经处理过了
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mTipDialog!=null)
                mTipDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mTipDialog!=null)
                mTipDialog.dismiss();
        }
    };
    /**
     * When mIsNeed is set, gives the placeholder view exactly the status bar height so content
     * starts below the translucent bar. Otherwise the layout's own height stays. The params are
     * LinearLayout ones, so fake_status_bar's parent must be a LinearLayout.
     */
    private void fitterScreen() {
        if (mIsNeed){
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height=statusBarHeight;//系统原生状态
            fake_status_bar.setLayoutParams(params);
        }

    }

    /**
     * Hides the dialog first, whatever the code. 200 renders data.getContent() as UTF-8 HTML, 422
     * toasts the message, and any other code is ignored.
     */
    @Override
    public void onSuccess(AboutInfo aboutInfo) {
        mTipDialog.dismiss();
        if ( aboutInfo!=null) {
            int code = aboutInfo.getCode();
            switch (code) {
                case 200:
                    AboutInfo.DataBean data = aboutInfo.getData();

                    String content = data.getContent();
                    // With a null base URL the page loads as about:blank, so relative links in the
                    // content have nothing to resolve against.
                    webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


                    break;
                case 422:
                    showToast(aboutInfo.getMessage());
                    break;
            }

        }

    }

    @Override
    public void onFailer(Throwable e) {
        if (mTipDialog!=null)
            mTipDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
