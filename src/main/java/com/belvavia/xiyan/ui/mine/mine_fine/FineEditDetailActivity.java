/*
 * Shows one article's detail screen and lets the viewer share, comment on, rate, re-price, change
 * visibility of, report or delete it. initIntent sends the detail and comment-list requests
 * through the presenter, and the presenter's results return through the View callbacks
 * (onFineDetail, onCommentList, onZanAdd and the rest). Those callbacks cache server values such
 * as id, type, price, articContent and the video fields, which the click handlers and dialogs read
 * later. The share board exists only after a successful detail response, so the share actions
 * depend on that response arriving first.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.CommentListAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ChoicePowerInfo;
import com.belvavia.xiyan.bean.CommentListinfo;
import com.belvavia.xiyan.bean.FineDetailInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.ui.mine.complaint.ComplaintActivity;
import com.belvavia.xiyan.ui.mine.mine_fine.extension.ExtensionActivity;
import com.belvavia.xiyan.ui.video_play.VideoDetailPlayActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 精品详情界面
 */
public class FineEditDetailActivity extends BaseActivity<FineEditDetailPresenter> implements FineEditDetailContract.View, BaseQuickAdapter.OnItemChildClickListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Built in onShareBoard once the detail loads; it stays null until then, and
     * requireSomePermission opens it only when it is non-null.
     */
    private ShareAction mShareAction;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    /**
     * Article id from the launching intent; every presenter request and child screen keys on it.
     */
    private String id;
    /**
     * Current visibility value ("0", "1" or other), seeded by setBaseData and refreshed by
     * onChicePower and onActivityResult; showSingleChoiceDialog maps it to the checked item.
     */
    private String type;
    private FineEditDetailPresenter presenter;
    /**
     * Read once at start; it gates the more-menu, message, and both rating buttons in
     * onViewClicked.
     */
    private boolean isAuth;
    /**
     * Replaced with a new instance on each successful comment-list response, so onItemChildClick
     * always reads the latest list.
     */
    private CommentListAdapter commentListAdapter;
    /**
     * Request code for SetupFeeActivity, matched in onActivityResult to accept its price and type.
     */
    private final int SETUP_REQUEST_CODE = 1000;
    /**
     * Price passed to SetupFeeActivity and to choicePower; it is null until the detail or a power
     * change supplies it.
     */
    private String price;
    /**
     * Raw article content, shown again as the quoted text in the message dialog.
     */
    private String articContent;
    private String type_cate;
    private String has_buy;
    private String is_my;
    private String is_pay;
    /**
     * Video URL and thumbnail are stored from the detail response and passed to
     * VideoDetailPlayActivity; both stay null until onFineDetail succeeds.
     */
    private String videoUrl;
    private String videoThumb;

    /**
     * Creates the presenter once and caches it in the presenter field, which every other method
     * uses directly.
     */
    @Override
    protected FineEditDetailPresenter getPresenter() {
        if (presenter == null) {
            presenter = new FineEditDetailPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Order matters: the layout manager must exist before onCommentList sets an adapter, and
        // initIntent fires the network requests whose results fill the views.
        isAuth = getIsAuth();
        initListener();
        initIntent();
        initWebView();


    }


    private void initListener() {
        // Only the layout manager is set here; the adapter and its child-click listener are
        // attached later in onCommentList.
        rcvCommnet.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initIntent() {
        // Shows the loading dialog, which only onFineDetail or onFailer dismisses; the
        // comment-list request never touches it.
        id = getIntent().getStringExtra("id");
        mTipDialog.show();
        presenter.getFineDetail(id);
        presenter.getCommentList(id);
    }

    @Override
    public void onFailer(Throwable e) {
        // Any failed request dismisses the loading dialog; nothing else is reset, so earlier
        // content stays on screen.
        mTipDialog.dismiss();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Enables JavaScript so imgReset can run its injected script, and DOM storage for pages
        // that use it. LOAD_CACHE_ELSE_NETWORK serves cached copies even when expired, going to
        // the network only on a cache miss.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);                 // 支持JavaScript
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);                      // 支持缩放
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //设置缓存模式
        settings.setLoadsImagesAutomatically(true);
        // Installs MyWebViewClient so every finished page runs imgReset and followed links stay
        // inside this WebView.
        webview.setWebViewClient(new MyWebViewClient());
    }

    int contentWebViewHeight = 0;

    // 让html里的图片自适应宽度
    private void imgReset() {
        // Runs as a javascript: URL against the current page. Capping max width at 100% with auto
        // height shrinks wide images to the view width while keeping their aspect ratio. It is
        // called from onPageFinished, so it runs again after every page load or navigation.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @Override
    public void onFineDetail(FineDetailInfo info) {
        mTipDialog.dismiss();
        int code = info.getCode();
        switch (code) {
            case 200:
                FineDetailInfo.DataBean data = info.getData();
                if (data != null) {
                    setBaseData(data);
                    type_cate = data.getType_cate();
                    has_buy = data.getHas_buy();
                    is_my = data.getIs_my();
                    is_pay = data.getIs_pay();
                    videoUrl = data.getVideo();
                    videoThumb = data.getVideo_img();

                    // The share board is built before the content loads, so sharing works as soon
                    // as this response arrives even while the WebView is still rendering.
                    onShareBoard(data.getShare_url(), data.getDes());

                    // type_cate "1" shows the video block and loads the content as-is; "3" hides
                    // the video block and wraps the content with the asset stylesheet; any other
                    // value loads nothing and leaves rl_video as the layout set it.
                    if ("1".equals(type_cate)) {
                        rl_video.setVisibility(View.VISIBLE);
                        String content = data.getContent();
                        // A null base URL loads the HTML from the string rather than from a page
                        // address; relative links in the content have no page origin to resolve
                        // against.
                        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        //加载图片
                        RequestOptions options = new RequestOptions();
                        options.error(R.mipmap.space_list);
                        Glide.with(mContext).load(data.getVideo_img()).apply(options).into(iv_video_thumb);


                    } else if ("3".equals(type_cate)) {
                        rl_video.setVisibility(View.GONE);

                        String body = "<html><header><link rel=\"stylesheet\" href=\"file:///android_asset/html.css\" type=\"text/css\"/></header>" + data.getContent() + "</body></html>";
                        webview.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);


                    }


                }

                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }


    /**
     * Only builds the share action; it is shown later by requireSomePermission. url and name are
     * captured by the callback, so each detail response replaces the board with fresh values.
     */
    private void onShareBoard(String url, String name) {
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                , SHARE_MEDIA.WEIXIN_FAVORITE)

                .setShareboardclickCallback(new ShareBoardlistener() {
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // Shares for any board item whose mShowWord differs from that label; an
                        // item matching it does nothing here.
                        if (!snsPlatform.mShowWord.equals("复制文本")) {

                            // Each click creates a new ShareAction carrying a web link with the
                            // article description as title, a fixed description and the launcher
                            // icon as thumbnail, sent to the tapped platform.
                            UMWeb web = new UMWeb(url);
                            web.setTitle(name);//标题
                            web.setDescription("\n享语邀请您点击查看");//描述
                            web.setThumb(new UMImage(FineEditDetailActivity.this, R.mipmap.ic_launcher));
                            new ShareAction(FineEditDetailActivity.this).withMedia(web)
                                    .setPlatform(share_media).share();

                        }

                    }
                });

    }


    private void requireSomePermission() {
        // The share board opens only if all four permissions are already granted at call time.
        // Otherwise EasyPermissions asks with request code 0 and reports back through
        // onRequestPermissionsResult.
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE};


        if (EasyPermissions.hasPermissions(this, perms)) {

            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            // Guards the case where the detail has not loaded yet, so the tap does nothing.
            if (mShareAction != null) {
                mShareAction.open(config);
            }
        } else {
            // You can directly ask for the permission.
            EasyPermissions.requestPermissions(this, "该功能需要读写数据等权限，请允于通过！",
                    0, perms);
        }
    }

    /**
     * Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("用户授权失败");
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    /**
     * Shared by every page load in webview: onPageFinished applies the image resize and link
     * loading stays in place.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loading the URL in the same view and returning true keeps navigation inside this
            // WebView instead of handing the link to another app.
            view.loadUrl(url);
            return true;
        }
    }


    @Override
    public void onCommentList(CommentListinfo listinfo) {
        int code = listinfo.getCode();
        switch (code) {
            case 200:
                CommentListinfo.DataBean data = listinfo.getData();
                if (data != null) {
                    List<CommentListinfo.DataBean.ListBean> list = data.getList();
                    if (list != null && list.size() != 0) {
                        ll_comment.setVisibility(View.VISIBLE);
                        commentListAdapter = new CommentListAdapter(list, R.layout.item_comment_list);
                        rcvCommnet.setAdapter(commentListAdapter);
                        // This activity handles child clicks, so onItemChildClick receives rating
                        // taps on comment rows.
                        commentListAdapter.setOnItemChildClickListener(this);
                    } else {
                        ll_comment.setVisibility(View.GONE);
                    }
                }

                break;
            case 422:
                showToast(listinfo.getMessage());
                break;

        }
    }

    @Override
    public void onZanAdd(ZanAddInfo info) {
        int code = info.getCode();
        switch (code) {
            case 200:
                ZanAddInfo.DataBean data = info.getData();
                if (data != null) {
                    String num_zan = data.getNum_zan();
                    String num_cai = data.getNum_cai();
                    tvZan.setText(num_zan);
                    tvCai.setText(num_cai);
                    String is_zan = data.getIs_zan();//不赞不踩-0 赞-1 踩-2
                    if ("0".equals(is_zan)) {
                        Drawable zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
                        // setCompoundDrawables draws a drawable only at the bounds it already has,
                        // so each drawable gets its intrinsic minimum size first or it would not
                        // appear.
                        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
                        tvZan.setCompoundDrawables(zan, null, null, null);

                        Drawable cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
                        cai.setBounds(0, 0, cai.getMinimumWidth(), cai.getMinimumHeight());
                        tvCai.setCompoundDrawables(cai, null, null, null);
                    } else if ("1".equals(is_zan)) {
                        Drawable zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_press);
                        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
                        tvZan.setCompoundDrawables(zan, null, null, null);

                        Drawable cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
                        cai.setBounds(0, 0, cai.getMinimumWidth(), cai.getMinimumHeight());
                        tvCai.setCompoundDrawables(cai, null, null, null);
                    } else {
                        Drawable cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_press);
                        cai.setBounds(0, 0, cai.getMinimumWidth(), cai.getMinimumHeight());
                        tvCai.setCompoundDrawables(cai, null, null, null);

                        Drawable zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
                        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
                        tvZan.setCompoundDrawables(zan, null, null, null);
                    }
                }

                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onZanCommentAdd(ZanAddInfo info) {
        int code = info.getCode();
        switch (code) {
            case 200:
                presenter.getCommentList(id);
                break;
            case 422:
                showToast(info.getMessage());
                break;

        }
    }


    @Override
    public void onChicePower(ChoicePowerInfo info) {
        int code = info.getCode();
        switch (code) {
            case 200:
                ChoicePowerInfo.DataBean data = info.getData();
                if (data != null) {
                    price = data.getPrice();
                    type = data.getType();
                }
                showToast("权限修改成功");

                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onMyDelInfo(AllBean bean) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                showToast("删除成功");
                finish();
                break;
            case 422:
                showToast(bean.getMessage());
                break;

        }
    }

    @Override
    public void onComment(AllBean bean) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                showToast("评论成功");
                break;
            case 422:
                showToast(bean.getMessage());
                break;

        }
    }

    /**
     * 设置详情基础数据
     */
    private void setBaseData(FineDetailInfo.DataBean data) {
        tvUsername.setText(data.getUser_name());
        tvAddress.setText(data.getAddress());
        tvTime.setText(data.getCreate_time());
        articContent = data.getContent();
        tvZan.setText(data.getNum_zan());
        tvCai.setText(data.getNum_cai());
        price = data.getPrice();
        type = data.getType();
        String is_zan = data.getIs_zan();//不赞不踩-0 赞-1 踩-2

        if ("0".equals(is_zan)) {
            Drawable zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
            tvZan.setCompoundDrawables(zan, null, null, null);

            Drawable cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            cai.setBounds(0, 0, cai.getMinimumWidth(), cai.getMinimumHeight());
            tvCai.setCompoundDrawables(cai, null, null, null);
        } else if ("1".equals(is_zan)) {
            Drawable zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_press);
            zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
            tvZan.setCompoundDrawables(zan, null, null, null);

            Drawable cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            cai.setBounds(0, 0, cai.getMinimumWidth(), cai.getMinimumHeight());
            tvCai.setCompoundDrawables(cai, null, null, null);
        } else {
            Drawable cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_press);
            cai.setBounds(0, 0, cai.getMinimumWidth(), cai.getMinimumHeight());
            tvCai.setCompoundDrawables(cai, null, null, null);

            Drawable zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
            tvZan.setCompoundDrawables(zan, null, null, null);
        }

        // Any auth_type other than "1", including null, gets the company badge.
        if ("1".equals(data.getAuth_type())) {//1个人 2机构
            ivAuth.setImageResource(R.mipmap.icon_auth_small);
        } else {
            ivAuth.setImageResource(R.mipmap.icon_auth_company);
        }
        //加载图片
        RequestOptions options = new RequestOptions();
        // If the avatar fails to load, Glide shows the space_list image instead.
        options.error(R.mipmap.space_list);
        Glide.with(mContext).load(data.getAvatar()).apply(options).into(ivHeader);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_fine_edit_detail;
    }


    @OnClick({R.id.iv_back, R.id.iv_more, R.id.rl_video, R.id.ll_cost, R.id.ll_power, R.id.ll_push, R.id.ll_liuyan, R.id.ll_del, R.id.ll_cai, R.id.ll_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                if (isAuth) {
                    initPopuptWindow(ivMore, id);//弹框
                }
                break;
            case R.id.rl_video:
                // The video extras are null if this is tapped before onFineDetail succeeds.
                Intent intent = new Intent(this, VideoDetailPlayActivity.class);
                intent.putExtra("url", videoUrl);
                intent.putExtra("thumb", videoThumb);
                startActivity(intent);
                break;
            case R.id.ll_cost:
                // The result returns in onActivityResult under SETUP_REQUEST_CODE, which updates
                // the cached price and type.
                intent = new Intent(this, SetupFeeActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("price", price);
                startActivityForResult(intent, SETUP_REQUEST_CODE);
                break;
            case R.id.ll_power:
                showSingleChoiceDialog(id, type, price);
                break;
            case R.id.ll_push:
                requireSomePermission();
                break;
            case R.id.ll_liuyan:
                if (isAuth) {
                    ejectDialog(id, articContent);
                }
                break;
            case R.id.ll_del:
                showMessageNegativeDialog(id);
                break;
            case R.id.ll_cai:
                if (isAuth) {
                    // Both rating buttons send the article id with a distinct second argument and
                    // "1" as the third; comment ratings in onItemChildClick use "2" as the third.
                    presenter.setZanAdd(id, "2", "1");
                }
                break;
            case R.id.ll_zan:
                if (isAuth) {
                    presenter.setZanAdd(id, "1", "1");
                }
                break;
        }
    }


    // 信息确认的负按钮对话框 
    private void showMessageNegativeDialog(String id) {
        // Cancel only closes the dialog. The negative-styled action closes it and asks the
        // presenter to delete with "2", and onMyDelInfo finishes the activity on success.
        new QMUIDialog.MessageDialogBuilder(this).setTitle("标题").setMessage("确定要删除吗？").addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                presenter.setMydel(id, "2");
            }
        }).create(mCurrentDialogStyle).show();
    }

    /**
     * Holds the most recent message dialog so its close and submit listeners can dismiss it; each
     * ejectDialog call replaces it.
     */
    private Dialog mDialog;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * 弹出对话框
     */
    private void ejectDialog(String id, String content) {
        // Builds a fresh untitled dialog each time, showing the article content above an input
        // field and a submit button.
        mDialog = new Dialog(this, R.style.wheelviewDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_leave_message, null);
        ImageView iv_close = view.findViewById(R.id.iv_dialog_close);
        TextView tv_content = view.findViewById(R.id.tv_content);
        EditText et_advice = view.findViewById(R.id.et_advice);
        Button btn_comment_sub = view.findViewById(R.id.btn_comment_sub);
        tv_content.setText(content);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        //调整dialog背景大小
        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The width is 72% of the display width, truncated; for example, a 1080-pixel-wide display
        // gives 777.6, cast to 777 pixels.
        lp.width = (int) (display.getWidth() * 0.72); //设置宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        mDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        btn_comment_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text counts as empty: the toast shows and
                // the dialog stays open. Otherwise the comment is sent and the dialog closes, and
                // the result arrives in onComment.
                String advice = et_advice.getText().toString().trim();
                if (TextUtils.isEmpty(advice)) {
                    showToast("留言不能为空");
                    return;
                }
                presenter.setUserComment(id, advice);

                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (commentListAdapter != null) {
            List<CommentListinfo.DataBean.ListBean> data = commentListAdapter.getData();
            if (data != null && data.size() != 0) {
                String id = data.get(position).getId();
                switch (view.getId()) {
                    case R.id.tv_zan:
                        presenter.setZanAdd(id, "1", "2");

                        break;
                }
            }

        }

    }

    /**
     * Item order matches the type values: index 0 for "0", 1 for "1", 2 for anything else.
     */
    private String[] mItems = {"付费推广", "自己可见", "主页公开"};

    //选择按钮
    private void showSingleChoiceDialog(String id, String type, String price) {
        // Maps type to the checked row; for example, type "1" checks "自己可见" and a null type checks
        // index 2.
        int checkedIndex = 0;
        if ("0".equals(type)) {
            checkedIndex = 0;
        } else if ("1".equals(type)) {
            checkedIndex = 1;
        } else {
            checkedIndex = 2;
        }
        new QMUIDialog.CheckableDialogBuilder(this).setCheckedIndex(checkedIndex)
                .addItems(mItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 opens ExtensionActivity rather than changing power, so type is
                        // not updated here. Indexes 1 and 2 send the index as a string (picking
                        // row 2 sends "2") with the cached price, and onChicePower updates the
                        // fields. The dialog closes in both branches.
                        if (which == 0) {//付费
                            Intent intent = new Intent(FineEditDetailActivity.this, ExtensionActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else {
                            presenter.choicePower(id, which + "", price);
                        }
                        dialog.dismiss();
                    }
                }).create(mCurrentDialogStyle).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the fee screen updates price and type; cancelled results leave the
        // cached values alone.
        if (resultCode == RESULT_OK && requestCode == SETUP_REQUEST_CODE) {
            price = data.getStringExtra("price");
            type = data.getStringExtra("type");
        }

    }


    private void initPopuptWindow(View v, String item_id) {
        // Creates a new popup on each tap, anchored under the more icon. The background drawable
        // lets outside touches dismiss it, and focusable makes back-press close it too.
        View contentView = View.inflate(this, R.layout.pup_detail_item_up, null);
        TextView tvShareItem = contentView.findViewById(R.id.tv_share_item);
        TextView tvComplain = contentView.findViewById(R.id.tv_complain);
        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The offsets shift the popup 5 pixels left and 10 pixels down from the anchor's
        // bottom-left corner.
        popupWindow.showAsDropDown(v, -5, 10);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        tvShareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the share flow starts, so the share board or permission
                // prompt is not shown under it.
                popupWindow.dismiss();
                requireSomePermission();
            }
        });
        tvComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complaint screen gets item_id, which is the article id passed in from
                // onViewClicked.
                Intent intent = new Intent(FineEditDetailActivity.this, ComplaintActivity.class);
                intent.putExtra("id", item_id);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * ButterKnife binds these fields along with those at the top of the class, whatever their
     * position in the class; they are filled before initEventAndData uses them.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.iv_video_thumb)
    RoundedImageView iv_video_thumb;
    @BindView(R.id.ll_del)
    LinearLayout ll_del;
    @BindView(R.id.ll_power)
    LinearLayout ll_power;
    @BindView(R.id.ll_push)
    LinearLayout ll_push;
    @BindView(R.id.ll_cost)
    LinearLayout ll_cost;
    @BindView(R.id.ll_liuyan)
    LinearLayout llLiuyan;
    @BindView(R.id.ll_cai)
    LinearLayout llCai;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.rcv_commnet)
    RecyclerView rcvCommnet;
    @BindView(R.id.tv_cai)
    TextView tvCai;
    @BindView(R.id.tv_liuyan)
    TextView tvLiuyan;
    @BindView(R.id.tv_zan)
    TextView tvZan;

}
