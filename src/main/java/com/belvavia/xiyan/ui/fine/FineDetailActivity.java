/*
 * Shows one content item, looked up by the "id" intent extra, and lets the user like, dislike,
 * comment on, share, report or pay for it. initIntent sends the detail and comment-list requests
 * through the presenter, and the results come back in the FineDetailContract.View callbacks.
 * onFineDetail stores string flags (type_cate, is_my, is_pay, has_buy, price) in fields that the
 * click handlers read later. Before the first successful detail response these fields are null, so
 * the video and pay paths do nothing. The share board is built from each detail response and
 * opened only after the permission check in requireSomePermission.
 */
package com.belvavia.xiyan.ui.fine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.belvavia.xiyan.bean.CommentListinfo;
import com.belvavia.xiyan.bean.FineDetailInfo;
import com.belvavia.xiyan.bean.OrderReadInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.ui.mine.complaint.ComplaintActivity;
import com.belvavia.xiyan.ui.video_play.VideoDetailPlayActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is the presenter's view, handles child clicks inside the comment list, and receives
 * EasyPermissions results for the share permissions.
 */
public class FineDetailActivity extends BaseActivity<FineDetailPresenter> implements FineDetailContract.View, BaseQuickAdapter.OnItemChildClickListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * Created lazily by getPresenter; every other method uses this field directly, so it must
     * already be assigned before initIntent runs.
     */
    private FineDetailPresenter presenter;
    @BindView(R.id.iv_video_thumb)
    RoundedImageView iv_video_thumb;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * The item id from the intent. It is sent with every request about this item and passed to the
     * complaint screen.
     */
    private String id;
    private CommentListAdapter commentListAdapter;
    @BindView(R.id.rcv_commnet)
    RecyclerView rcvCommnet;
    @BindView(R.id.tv_liuyan)
    TextView tvLiuyan;
    @BindView(R.id.ll_liuyan)
    LinearLayout llLiuyan;
    @BindView(R.id.tv_cai)
    TextView tvCai;
    @BindView(R.id.ll_cai)
    LinearLayout llCai;
    private Dialog mDialog;
    /**
     * Comes from the item's description; used as the share title and as the header text of the
     * comment dialog.
     */
    private String des;
    private String articContent;
    /**
     * Null until the first successful detail response, so opening the share board checks for null.
     */
    private ShareAction mShareAction;
    private String videoUrl;
    private String video_img;
    /**
     * These flags are compared with "1".equals, so a null or unexpected value always falls into
     * the else branch rather than throwing.
     */
    private String price;
    private String has_buy;
    private String is_my;
    private String is_pay;
    private String type_cate;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.rl_cost_view)
    RelativeLayout rl_cost_view;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Read once at start-up and never refreshed here; it gates like, dislike, comment, the more
     * menu, the pay bar and comment likes.
     */
    private boolean isAuth;
    @BindView(R.id.tv_go_cost)
    TextView tv_go_cost;


    @Override
    protected FineDetailPresenter getPresenter() {
        // Lazy creation means repeated calls return the same presenter, so request callbacks
        // always reach this activity instance.
        if (presenter == null) {
            presenter = new FineDetailPresenter(this, this);
        }
        return presenter;
    }

    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Captured before any click can happen, because every gated handler reads this cached
        // value.
        isAuth = getIsAuth();
        // The layout manager must exist before onCommentList attaches an adapter, or the
        // RecyclerView shows nothing.
        initListener();
        initIntent();
        initWebView();
    }

    private void initListener() {


        rcvCommnet.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initIntent() {

        id = getIntent().getStringExtra("id");
        // Dismissed by onFineDetail or onFailer; the comment-list response does not touch it.
        mTipDialog.show();
        presenter.getFineDetail(id);
        presenter.getCommentList(id);
    }

    @Override
    public void onFailer(Throwable e) {
        // A failed request only closes the loading dialog; no message is shown and the screen
        // keeps whatever it already had.
        mTipDialog.dismiss();
    }

    //适配HTML
    private void initWebView() {

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // SINGLE_COLUMN lays wide HTML out in one column so the text fits the view width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        // Cached resources are used even when stale, and the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //用于加载本地缓存和Html资源
        settings.setLoadsImagesAutomatically(true); //让新下载的包含Img内容的Web页面自动加载图片
        settings.setBuiltInZoomControls(true);//设置支持缩放变化
        // Installing the client lets onPageFinished apply the image-width script to each loaded
        // page.
        webview.setWebViewClient(new MyWebViewClient());
    }

    private void imgReset() {

        // The injected script caps every img at 100% of its container and keeps the aspect ratio,
        // so wide images do not force horizontal scrolling.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    int contentWebViewHeight = 0;

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links are loaded inside this WebView; returning true tells WebView the navigation is
            // already handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //适配图片宽度
            imgReset();
        }

    }

    @Override
    public void onFineDetail(FineDetailInfo info) {

        mTipDialog.dismiss();
        int code = info.getCode();
        // Only 200 and 422 are handled; any other code is ignored, although the loading dialog has
        // already been dismissed.
        switch (code) {
            case 200:
                FineDetailInfo.DataBean data = info.getData();
                if (data != null) {
                    // Fills the header, counters and share board before the flags below are
                    // stored.
                    setBaseData(data);
                    type_cate = data.getType_cate();
                    has_buy = data.getHas_buy();
                    is_my = data.getIs_my();
                    is_pay = data.getIs_pay();
                    videoUrl = data.getVideo();
                    video_img = data.getVideo_img();
                    //pay info
                    if ("1".equals(type_cate)) {

                        rl_video.setVisibility(View.VISIBLE);
                        rl_cost_view.setVisibility(View.GONE);
                        //html code
                        String content = data.getContent();

                        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


                        //view video
                        RequestOptions options = new RequestOptions();
                        options.error(R.mipmap.space_list);
                        Glide.with(mContext).load(data.getVideo_img()).apply(options).into(iv_video_thumb);
                    } else if ("3".equals(type_cate)) {
                        rl_video.setVisibility(View.GONE);
                        //html code
                        String html = "<html>" +
                                "<header><link rel=\"stylesheet\" href=\"file:///android_asset/html.css\" type=\"text/css\"/></header>" +
                                data.getContent() + "</body>" +
                                "</html>";
                        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        // Example: is_my "0", is_pay "1", has_buy "0" shows the pay bar and clips
                        // the WebView to 600 px. If the author views it (is_my "1") or the item is
                        // free, the bar is hidden.
                        if ("1".equals(is_my)) {
                            rl_cost_view.setVisibility(View.GONE);
                        } else if ("1".equals(is_pay)) {

                            // onOrderRead fetches the detail again after a purchase. This branch
                            // then restores WRAP_CONTENT; without it the earlier 600 px clip would
                            // stay.
                            if ("1".equals(has_buy)) {
                                rl_cost_view.setVisibility(View.GONE);
                                // a bought article shows in full again
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview.getLayoutParams();
                                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                webview.setLayoutParams(params);
                            } else {
                                rl_cost_view.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview.getLayoutParams();
                                // The height is set in raw pixels, not dp, so the visible part
                                // differs between screen densities.
                                params.height = 600;
                                webview.setLayoutParams(params); // 记得把改好的参数set回去
                            }
                        } else {

                            rl_cost_view.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;

        }
    }

    @Override
    public void onCommentList(CommentListinfo listinfo) {

        // A non-200 response or a null data bean leaves the previous list on screen. An empty or
        // null list hides the whole comment section.
        if (listinfo.getCode() == 200) {

            CommentListinfo.DataBean data = listinfo.getData();
            if (data != null) {
                List<CommentListinfo.DataBean.ListBean> list = data.getList();
                if (list == null || list.size() == 0) {
                    ll_comment.setVisibility(View.GONE);
                    return;
                }
                ll_comment.setVisibility(View.VISIBLE);
                // Each response builds a fresh adapter, so a refresh after a comment like replaces
                // the entire list.
                commentListAdapter = new CommentListAdapter(list, R.layout.item_comment_list);
                rcvCommnet.setAdapter(commentListAdapter);
                // The listener must be registered again because it belongs to the adapter just
                // created.
                commentListAdapter.setOnItemChildClickListener(this);
            }
        }
    }

    @Override
    public void onZanAdd(ZanAddInfo info) {

        // Responses to article likes and dislikes arrive here. Both counters are updated from the
        // server and the icons are chosen from is_zan.
        int code = info.getCode();
        switch (code) {
            case 200:
                ZanAddInfo.DataBean data = info.getData();
                if (data != null) {

                    String num_zan = data.getNum_zan();
                    String num_cai = data.getNum_cai();
                    tvZan.setText(num_zan);
                    tvCai.setText(num_cai);


                    String is_zan = data.getIs_zan();
                    // is_zan "0" shows both icons unpressed, "1" shows like pressed, and any other
                    // value, including null, shows dislike pressed.
                    if ("0".equals(is_zan)) {
                        Drawable drawable_zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
                        // setCompoundDrawables draws using the drawable's bounds, so without
                        // setBounds the icon would have zero size and not appear.
                        drawable_zan.setBounds(0, 0, drawable_zan.getMinimumWidth(), drawable_zan.getMinimumHeight());
                        tvZan.setCompoundDrawables(drawable_zan, null, null, null);

                        Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
                        drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
                        tvCai.setCompoundDrawables(drawable_cai, null, null, null);

                    } else if ("1".equals(is_zan)) {

                        Drawable drawable_zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_press);
                        drawable_zan.setBounds(0, 0, drawable_zan.getMinimumWidth(), drawable_zan.getMinimumHeight());
                        tvZan.setCompoundDrawables(drawable_zan, null, null, null);


                        Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
                        drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
                        tvCai.setCompoundDrawables(drawable_cai, null, null, null);
                    } else {

                        Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_press);
                        drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
                        tvCai.setCompoundDrawables(drawable_cai, null, null, null);

                        Drawable drawable_zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
                        drawable_zan.setBounds(0, 0, drawable_zan.getMinimumWidth(), drawable_zan.getMinimumHeight());
                        tvZan.setCompoundDrawables(drawable_zan, null, null, null);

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


        // On success the whole comment list is fetched again rather than one row being updated; a
        // failure changes nothing.
        if (info.getCode() == 200) {
            presenter.getCommentList(id);
        }
    }

    @Override
    public void onComment(AllBean bean) {


        // Shows a toast only; the comment list is not requested again here.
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
     * 查看付费单元
     *
     * @param info
     */
    @Override
    public void onOrderRead(OrderReadInfo info) {

        int code = info.getCode();
        switch (code) {

            // A successful order refetches the detail, so onFineDetail sees has_buy "1" and
            // removes the clip and pay bar. No loading dialog is shown for this refetch.
            case 200:

                info.getData();
                presenter.getFineDetail(id);

                break;
            case 422:
                showToast(info.getMessage());
                break;
        }


    }

    private void setBaseData(FineDetailInfo.DataBean bean) {

        // Called on every successful detail response, including the one after a purchase, so all
        // header values are overwritten each time.
        tvUsername.setText(bean.getUser_name());
        tvAddress.setText(bean.getAddress());

        tvTime.setText(bean.getCreate_time());

        des = bean.getDes();
        articContent = bean.getContent();

        tvZan.setText(bean.getNum_zan());
        tvCai.setText(bean.getNum_cai());

        price = bean.getPrice();
        // The price is joined into the pay bar text; a null price is rendered as the text "null"
        // by string concatenation.
        tv_go_cost.setText("点击付费" + price + "元查看全文");


        //share url
        onShareBoard(bean.getShare_url(), des);
        String is_zan = bean.getIs_zan();
        // Uses the same three-way is_zan rule as onZanAdd, so the first load and later votes show
        // the same icons.
        if ("0".equals(is_zan)) {
            Drawable drawable_zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            drawable_zan.setBounds(0, 0, drawable_zan.getMinimumWidth(), drawable_zan.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable_zan, null, null, null);


            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            tvCai.setCompoundDrawables(drawable_cai, null, null, null);
        } else if ("1".equals(is_zan)) {
            Drawable drawable_zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_press);
            drawable_zan.setBounds(0, 0, drawable_zan.getMinimumWidth(), drawable_zan.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable_zan, null, null, null);


            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            tvCai.setCompoundDrawables(drawable_cai, null, null, null);
        } else {


            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_press);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            tvCai.setCompoundDrawables(drawable_cai, null, null, null);


            Drawable drawable_zan = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            drawable_zan.setBounds(0, 0, drawable_zan.getMinimumWidth(), drawable_zan.getMinimumHeight());
            tvZan.setCompoundDrawables(drawable_zan, null, null, null);
        }

        //认证标识
        String auth_type = bean.getAuth_type();
        // auth_type "1" and "2" show two different badge images; any other value, including null,
        // hides the badge.
        if ("1".equals(auth_type)) {
            ivAuth.setVisibility(View.VISIBLE);
            ivAuth.setImageResource(R.mipmap.icon_auth_small);
        } else if ("2".equals(auth_type)) {
            ivAuth.setVisibility(View.VISIBLE);
            ivAuth.setImageResource(R.mipmap.icon_auth_company);
        } else {
            ivAuth.setVisibility(View.GONE);
        }

        //头像
        RequestOptions options = new RequestOptions();
        // If the avatar fails to load, the error image is shown instead.
        options.error(R.mipmap.space_list);
        Glide.with(mContext).load(bean.getAvatar()).apply(options).into(ivHeader);
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.ll_zan, R.id.ll_liuyan, R.id.ll_cai, R.id.rl_video, R.id.tv_go_cost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // Each gated branch does nothing at all when isAuth is false; no prompt is shown.
                if (isAuth) {
                    initPopuptWindow(ivMore, id);
                }

                break;

            case R.id.ll_zan:
                if (isAuth) {
                    // The second argument is "1" from the like row and "2" from the dislike row.
                    // The third argument is "1" here and "2" for comment rows in onItemChildClick.
                    presenter.setZanAdd(id, "1", "1");
                }
                break;
            case R.id.ll_liuyan:
                if (isAuth) {
                    ejectDialog(id, des);
                }
                break;
            case R.id.ll_cai:
                if (isAuth) {
                    presenter.setZanAdd(id, "2", "1");
                }
                break;

            case R.id.rl_video:
                // Not gated by isAuth. Example: is_my "0", is_pay "1", has_buy "0" opens the pay
                // dialog with the stored price. Any owner, buyer or free case plays the video.
                // Before the detail arrives, type_cate is null and the tap is ignored.
                if ("1".equals(type_cate)) {

                    if ("1".equals(is_my)) {
                        openVideoPage();
                    } else if ("1".equals(is_pay)) {

                        if ("1".equals(has_buy)) {
                            openVideoPage();
                        } else {

                            payInfoDialog("此视频", price);
                        }
                    } else {

                        openVideoPage();
                    }
                }

                break;


            case R.id.tv_go_cost:
                if (isAuth) {
                    // The pay dialog shows the item price, and its confirm button triggers the
                    // same order request as the video path.
                    payInfoDialog("查看全部", price);
                }
                break;
        }
    }

    private void openVideoPage() {
        // The "url" and "thumb" extras come from the last detail response and may be null if the
        // detail lacked them.
        Intent intent=new Intent(this,VideoDetailPlayActivity.class);
        intent.putExtra("url",videoUrl);
        intent.putExtra("thumb",video_img);
        startActivity(intent);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_fine_detail;
    }

    /**
     * 分享面板
     * @param url
     * @param name
     */
    private void onShareBoard(final String url, final String name) {
        // The board lists the three WEIXIN targets. Choosing one shares a web link with the item
        // URL, the given title, a fixed description and the launcher icon as thumbnail. The
        // copy-text item is skipped.
        mShareAction = new ShareAction(FineDetailActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (!snsPlatform.mShowWord.equals("复制文本")) {
                        UMWeb web = new UMWeb(url);
                        web.setTitle(name);//标题
                        web.setDescription("\n享语邀请您点击查看");//描述
                        UMImage image = new UMImage(FineDetailActivity.this, R.mipmap.ic_launcher);
                        web.setThumb(image);  //缩略图
                        new ShareAction(FineDetailActivity.this).withMedia(web)
                                .setPlatform(share_media).share();
                        }
                    }
                });


    }

    /**
     * 留言弹窗
     */
    private void ejectDialog(final String id, String content) {
        // Each call replaces the mDialog field with a new dialog.
        mDialog = new Dialog(this, R.style.wheelviewDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_leave_message, null);

        ImageView ivDialogClose = view.findViewById(R.id.iv_dialog_close);
        TextView tvContent = view.findViewById(R.id.tv_content);
        final EditText et_advice = view.findViewById(R.id.et_advice);
        Button button = view.findViewById(R.id.btn_comment_sub);

        // The dialog header shows the item description passed in, not the article body.
        tvContent.setText(content);

        mDialog.setCanceledOnTouchOutside(true);

        mDialog.setContentView(view);

        Display display = getWindowManager().getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();

        // The width is 72% of the display, truncated; for example 1080 px becomes 777 px (777.6
        // truncated).
        lp.width = (int) (display.getWidth() * 0.72);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        mDialog.show();
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String comment = et_advice.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty; the dialog
                // then stays open with a toast.
                if (TextUtils.isEmpty(comment)) {
                    showToast("留言不能为空");
                    return;
                }
                // The result arrives in onComment; the dialog closes without waiting for it.
                presenter.setUserComment(id, comment);
                mDialog.dismiss();
            }
        });
    }

    /**
     * 评论列表
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is null until the first non-empty comment list arrives, so earlier clicks
        // are ignored.
        if (commentListAdapter != null) {
            List<CommentListinfo.DataBean.ListBean> data = commentListAdapter.getData();
            if (data == null || data.size() == 0)
                return;
            // This local id is the comment's id, not the item's, and it shadows the field for the
            // rest of the method.
            String id = data.get(position).getId();
            switch (view.getId()) {
                // Only the like view inside a comment row is handled; clicks on other child views
                // do nothing.
                case R.id.tv_zan:
               if(isAuth) {
                   presenter.setZanAdd(id, "1", "2");
               }
                    break;
            }
        }
    }

    /**
     * 支付弹窗
     */
    private void payInfoDialog(String type, String money) {
        // This local dialog shadows the mDialog field, so opening the pay dialog leaves the
        // comment dialog reference alone.
        final Dialog mDialog = new Dialog(this, R.style.wheelviewDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_info_detail, null);

        TextView tvCType = view.findViewById(R.id.tv_c_type);
        TextView tvTypeMoney = view.findViewById(R.id.tv_type_money);
        Button button = view.findViewById(R.id.btn_comment_sub);
        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        ImageView ivDialogClose = view.findViewById(R.id.iv_dialog_close);

        // The type label is shown in quotes; the money is shown via "" + money, so a null price
        // reads "null".
        tvCType.setText("'" + type + "'");
        tvTypeMoney.setText("" + money);
        tvDialogTitle.setText("支付提示");
        button.setBackground(getResources().getDrawable(R.drawable.shape_dialog_btn));


        mDialog.setCanceledOnTouchOutside(true);

        mDialog.setContentView(view);

        Display display = getWindowManager().getDefaultDisplay();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();

        lp.width = (int) (display.getWidth() * 0.72);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        mDialog.show();
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog and orders the item by its id whatever the label
                // was; the response is handled in onOrderRead.
                mDialog.dismiss();
                presenter.setOrderRead(id);
            }
        });
    }

    /*弹窗*/
    private void initPopuptWindow(final View view, final String item_id) {
        // The menu drops down under the anchor, offset by -5 px horizontally and 10 px vertically.
        // Share leads to the permission check; complain opens the complaint screen.
        View pupView = View.inflate(this, R.layout.pup_life_item_up, null);
        TextView tvShareItem = pupView.findViewById(R.id.tv_share_item);
        TextView tvComplain = pupView.findViewById(R.id.tv_complain);


        //创建一个PopupWindow
        final PopupWindow popupWindow = new PopupWindow(pupView);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);//宽
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//高
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        //点击外部消失，可以获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view, -5, 10);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });


        tvShareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the permission request, so the system permission dialog
                // is not stacked under it.
                popupWindow.dismiss();
                requireSomePermission();
            }
        });


        tvComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_complain = new Intent(FineDetailActivity.this, ComplaintActivity.class);
                intent_complain.putExtra("id", item_id);
                // The complaint screen receives the item id together with a fixed cid value of
                // "2".
                intent_complain.putExtra("cid", "2");
                startActivity(intent_complain);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 友盟分享
     */
    private void requireSomePermission() {
        // All four permissions must already be granted before the board opens. Otherwise they are
        // requested with code 0; since onPermissionsGranted is empty, the user has to tap share
        // again after granting.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            ShareBoardConfig config = new ShareBoardConfig();
            // The board is opened with a plain config that has no background shape behind the menu
            // items.
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            if (mShareAction != null) {
                mShareAction.open(config);
            }
        } else {
            EasyPermissions.requestPermissions(this, "该功能需要分享等权限，请允于通过！", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
        // run at all.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        showToast("用户授权失败");
        // If any permission was denied with "don't ask again", a settings dialog is shown, because
        // a new request would no longer show a system prompt.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

}
