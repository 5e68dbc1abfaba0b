/*
 * Shows a user's profile card and a paged list of their posts. From this screen the viewer can
 * favourite the card, dial the listed number, and like, dislike, comment on, share or report
 * posts. The activity asks HomePagePresenter for data and gets results back through the
 * HomePageContract.View callbacks, which fill the header views and the list adapter. Paging state
 * (PAGE_NO, hasLoadMore, isFristLoad) is shared by the refresh, load-more and vote handlers.
 * onIssuePriceInfo reads that state to decide whether to build, replace or append list data.
 * initEventAndData reads the userId extra and sends both first requests before the refresh
 * listeners are attached.
 */
package com.belvavia.xiyan.ui.mine.home_page;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.ZoomMediaLoader;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.HomePageBeautifulAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CollectAddInfo;
import com.belvavia.xiyan.bean.IssueCardInfo;
import com.belvavia.xiyan.bean.IssuePriceInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.ui.fine.FineDetailActivity;
import com.belvavia.xiyan.ui.mine.complaint.ComplaintActivity;
import com.belvavia.xiyan.widget.TestImageLoader;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for HomePagePresenter and as the callback target for its own clicks, the
 * adapter's item and child clicks, and EasyPermissions results.
 */
public class HomePageActivity extends BaseActivity<HomePagePresenter> implements View.OnClickListener,
        HomePageContract.View, BaseQuickAdapter.OnItemChildClickListener, EasyPermissions.PermissionCallbacks,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_collect)
    Button btn_collect;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_is_auth)
    ImageView iv_is_auth;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.ll_mobile_view)
    LinearLayout ll_mobile_view;
    private PopupWindow mPopupWindow;//分享PopuWindow
    private ShareAction mShareAction;
    /**
     * Set only in getPresenter; every other method calls through this field, so getPresenter must
     * have run before initEventAndData sends its first request.
     */
    private HomePagePresenter mPresenter;
    /**
     * Null until the first successful list reply arrives; the item click handlers check for null
     * before reading it.
     */
    private HomePageBeautifulAdapter beautifulAdapter;
    /**
     * True while the pending list request is a load-more, so onIssuePriceInfo appends instead of
     * replacing; refresh and a successful vote set it back to false.
     */
    private boolean hasLoadMore = false;
    /**
     * True until the first successful list reply, which builds and attaches the adapter instead of
     * updating it.
     */
    private boolean isFristLoad = true;
    /**
     * Page sent with the next list request, starting at 1; load-more raises it before sending, and
     * onFailer lowers it again when a load-more fails.
     */
    private int PAGE_NO = 1;
    //每页展示条数
    private int PAGE_SIZE = 10;
    /**
     * Comment dialog, replaced each time ejectDialog runs, so the close and submit buttons act on
     * the latest one.
     */
    private Dialog mDialog;
    /**
     * 弹窗类型
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Profile owner's id from the launching intent, sent with the card, list and favourite
     * requests.
     */
    private String mUserId;
    /**
     * Phone number from the last successful card reply; it stays null until then.
     */
    private String tel;

    @Override
    protected HomePagePresenter getPresenter() {
        // Creates the presenter once and returns the same instance on later calls, passing this
        // activity for both constructor arguments.
        if (mPresenter == null) {
            mPresenter = new HomePagePresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_home_page;
    }

    @Override
    protected void initEventAndData() {
        // Registers TestImageLoader with ZoomMediaLoader's shared instance before the list can be
        // shown.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        tv_title.setText("个人主页");
        btn_collect.setVisibility(View.VISIBLE);
        //加载数据
        initData();
        // The first requests go out with PAGE_NO 1 and hasLoadMore false, so the first list reply
        // takes the isFristLoad branch.
        initListener();
        //刷新控件
        initRecycleview();

    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        btn_collect.setOnClickListener(this);
        ll_mobile_view.setOnClickListener(this);
    }

    private void initData() {
        Intent mIntent = getIntent();
        // With no intent, no request is sent and the screen stays unfilled; with no userId extra,
        // the requests are called with a null id.
        if (mIntent != null) {
            mUserId = mIntent.getStringExtra("userId");
            mPresenter.getBusinessCard(mUserId);
            // The second argument is a fixed "2"; PAGE_NO and PAGE_SIZE are sent as strings, "1"
            // and "10" for this first request.
            mPresenter.issuePriceInfo(mUserId, "2", PAGE_NO + "", PAGE_SIZE + "");
        }
    }

    private void initRecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and marks the request as a reload, so the reply replaces the
                // adapter data instead of adding to it.
                PAGE_NO = 1;
                mPresenter.issuePriceInfo(mUserId, "2", PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = false;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, PAGE_NO becomes 3, and the reply is appended
                // only if 3 is not above the server's page_num.
                PAGE_NO += 1;
                mPresenter.issuePriceInfo(mUserId, "2", PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                HomePageActivity.this.finish();
                break;
            case R.id.btn_collect:
                // Each tap sends "1"; the button image then follows the is_collect value in the
                // reply, which onCollect handles.
                mPresenter.setCollect(mUserId, "1");
                break;
            case R.id.ll_mobile_view:
                // Passes the number from the last card reply; before any reply it is null, and the
                // confirm action then does nothing.
                requireSomePermission(tel);
                break;
            default:
                break;
        }
    }


    /**
     * Shows the confirm dialog only when CALL_PHONE is already held; otherwise it requests it with
     * code 0, and since onPermissionsGranted does nothing, the user has to tap the row again after
     * granting.
     */
    private void requireSomePermission(String tel) {
        // Check that we have permission
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经拥有权限
            showMessagePositiveDialog(tel);
        } else {
            // 没有权限，申请权限
            EasyPermissions.requestPermissions(this, "该功能需要获取使用电话等权限，请允于通过！", 0, perms);
        }
    }

    private void showMessagePositiveDialog(final String tel) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("拨打电话")
                .setMessage("是否该电话？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(tel)) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                            startActivity(intent);
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions call back onPermissionsGranted or onPermissionsDenied on
        // this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Runs for both the call and the share requests, since both use request code 0.
        showToast("用户授权失败");
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Stops both spinners and clears the no-more-data state so the list can still be pulled or
     * scrolled again after an error; a failed load-more gives its page back.
     */
    @Override
    public void onFailer(Throwable e) {
        mTipDialog.dismiss();
        // Example: a failed load-more for page 3 sets PAGE_NO back to 2, so the next load-more
        // asks for page 3 again; a failed refresh leaves PAGE_NO at 1.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    /**
     * 获取名片
     *
     * @param mIssueCardInfo
     */
    @Override
    public void onBusinessCard(IssueCardInfo mIssueCardInfo) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        mTipDialog.dismiss();
        int code = mIssueCardInfo.getCode();
        // Only 200 and 422 are handled; any other code leaves the header unchanged and shows no
        // message.
        switch (code) {
            case 200:
                IssueCardInfo.DataBean data = mIssueCardInfo.getData();
                if (data != null) {
                    tv_mobile.setText(data.getTel());
                    tv_address.setText(data.getAddress());
                    tv_sign.setText(data.getSign());
                    tv_username.setText(data.getUser_name());
                    String auth_type = data.getAuth_type();
                    // Kept for the phone row click, so the shown number and the dialled number
                    // come from the same field.
                    tel = data.getTel();
                    // An auth_type of "1" shows the small auth icon; any other value, including
                    // null, shows the company icon.
                    if ("1".equals(auth_type)) {
                        iv_is_auth.setImageResource(R.mipmap.icon_auth_small);
                    } else {
                        iv_is_auth.setImageResource(R.mipmap.icon_auth_company);
                    }
                    // Sets the favourite button's start state from the card; onCollect updates it
                    // later.
                    if ("1".equals(data.getIs_collect())) {
                        btn_collect.setBackgroundResource(R.mipmap.icon_collect_press);
                    } else {
                        btn_collect.setBackgroundResource(R.mipmap.icon_collect_normal);
                    }
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.space_header);
                    // Falls back to space_header when the avatar fails to load.
                    Glide.with(mContext).load(data.getAvatar()).apply(options).into(iv_header);
                }
                break;
            case 422:
                showToast(mIssueCardInfo.getMessage());
                break;

            default:
                break;

        }
    }

    /**
     * 获取 个人主页 数据
     *
     * @param mIssuePriceInfo
     */
    @Override
    public void onIssuePriceInfo(IssuePriceInfo mIssuePriceInfo) {
        // Ends both spinners before checking the code, so a 422 or any other code still leaves the
        // list usable for another pull or scroll.
        mTipDialog.dismiss();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        int code = mIssuePriceInfo.getCode();
        switch (code) {
            case 200:
                IssuePriceInfo.DataBean data = mIssuePriceInfo.getData();
                if (data != null) {
                    // Total page count from the server, used only to drop load-more pages beyond
                    // it.
                    int page_num = data.getPage_num();
                    // The first reply builds the adapter and its item listeners; later replies
                    // reuse it, replacing data after a refresh or vote and appending after a
                    // load-more.
                    if (isFristLoad) {
                        List<IssuePriceInfo.DataBean.ListBean> list = data.getList();
                        beautifulAdapter = new HomePageBeautifulAdapter(list, R.layout.item_home_page_beautiful, this);
                        recyclerView.setAdapter(beautifulAdapter);
                        beautifulAdapter.setOnItemChildClickListener(this);
                        beautifulAdapter.setOnItemClickListener(this);
                        isFristLoad = false;
                    } else if (!hasLoadMore) {
                        List<IssuePriceInfo.DataBean.ListBean> list = data.getList();
                        beautifulAdapter.replaceData(list);
                    } else {
                        // Example: with page_num 3, a PAGE_NO of 4 leaves the list as it is, while
                        // a PAGE_NO of 3 appends the returned items.
                        if (PAGE_NO <= page_num) {
                            List<IssuePriceInfo.DataBean.ListBean> list = data.getList();
                            beautifulAdapter.addData(list);
                        }
                    }
                    // Checks the adapter's whole data, not just this page, so a load-more that
                    // returns nothing keeps the list visible.
                    List<IssuePriceInfo.DataBean.ListBean> datas = beautifulAdapter.getData();
                    if (datas == null || datas.size() == 0) {
                        //显示空数据布局
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        rl_empty.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 422:
                showToast(mIssuePriceInfo.getMessage());
                break;

            default:
                break;

        }
    }

    /**
     * 点赞/取消点赞
     *
     * @param mZanAddInfo
     */
    @Override
    public void onZanAdd(ZanAddInfo mZanAddInfo) {
        // Any 200 reply with data reloads page 1, dropping the pages added by earlier load-mores.
        int code = mZanAddInfo.getCode();
        switch (code) {
            case 200:
                ZanAddInfo.DataBean data = mZanAddInfo.getData();
                if (data != null) {
                    // After a vote, the list reloads from the first page, as a refresh does, so
                    // the counts refresh.
                    PAGE_NO = 1;
                    hasLoadMore = false;
                    mPresenter.issuePriceInfo(mUserId, "2", PAGE_NO + "", PAGE_SIZE + "");
                }
                break;
            case 422:
                showToast(mZanAddInfo.getMessage());
                break;

            default:
                break;

        }
    }

    /**
     * 评论
     *
     * @param userCommentInfo
     */
    @Override
    public void onUserComment(AllBean userCommentInfo) {
        // A successful comment only shows a toast; unlike a vote, it does not reload the list.
        int code = userCommentInfo.getCode();
        switch (code) {
            case 200:
                showToast("评论成功");
                break;
            case 422:
                showToast(userCommentInfo.getMessage());
                break;

            default:
                break;

        }
    }

    /**
     * 收藏取消收藏 名片
     *
     * @param mCollectAddInfo
     */
    @Override
    public void onCollect(CollectAddInfo mCollectAddInfo) {
        int code = mCollectAddInfo.getCode();
        switch (code) {
            case 200:
                CollectAddInfo.DataBean data = mCollectAddInfo.getData();
                if (data != null) {
                    String is_collect = data.getIs_collect();
                    // Only "1" and "0" change the button; any other value leaves it as it is and
                    // shows no toast.
                    if ("1".equals(is_collect)) {
                        showToast("收藏成功");
                        btn_collect.setBackgroundResource(R.mipmap.icon_collect_press);
                    } else if ("0".equals(is_collect)) {
                        showToast("取消收藏成功");
                        btn_collect.setBackgroundResource(R.mipmap.icon_collect_normal);
                    }
                }
                break;
            case 422:
                showToast(mCollectAddInfo.getMessage());
                break;

            default:
                break;

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped item from the adapter's current data by position, and returns early
        // while that data is empty.
        if (beautifulAdapter != null) {
            List<IssuePriceInfo.DataBean.ListBean> data = beautifulAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            IssuePriceInfo.DataBean.ListBean listBean = data.get(position);
            if (listBean != null) {
                String id = listBean.getId();
                String content = listBean.getContent();
                String share_url = listBean.getShare_url();
                // Share, comment and vote go ahead only when getIsAuth returns true; the video or
                // article area opens the detail screen without this check.
                boolean isAuth = getIsAuth();
                switch (view.getId()) {
                    case R.id.iv_item_share:
                        if (isAuth) {
                            //分享
                            initPopuptWindow(view, id, share_url, content);
                        }
                        break;
                    case R.id.tv_comment:
                        if (isAuth) {
                            //弹出评论框
                            ejectDialog(id, content);
                        }
                        break;

                    case R.id.tv_praise:
                    case R.id.tv_bad:
                        if (isAuth) {
                            // The praise button sends type "1" and the bad button sends "2"; the
                            // reply arrives in onZanAdd.
                            String type = "1";
                            if (view.getId() == R.id.tv_bad) {
                                //点踩
                                type = "2";
                            }
                            //点赞
                            mPresenter.setZanAdd(id, type);

                        }
                        break;
                    case R.id.rl_video_artic:
                        //视频或者文章点击
                        Intent mIntent = new Intent(this, FineDetailActivity.class);
                        mIntent.putExtra("type", "1");
                        mIntent.putExtra("id", listBean.getId());
                        startActivity(mIntent);
                        break;
                    default:
                        break;
                }
            }

        }
    }


    private void ejectDialog(final String id, String content) {
        // Builds a new untitled dialog showing the post text above an input field for the comment.
        mDialog = new Dialog(this, R.style.wheelviewDialog);
        //设置consigneeDialog无标题
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取Dialog布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_leave_message, null);
        // 获取自定义Dialog布局中的控件
        ImageView ivClose = view.findViewById(R.id.iv_dialog_close);
        TextView tvContent = view.findViewById(R.id.tv_content);
        final EditText et_advice = view.findViewById(R.id.et_advice);
        Button btnSubmit = view.findViewById(R.id.btn_comment_sub);
        tvContent.setText(content);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The width is 72% of the screen width, truncated to an int; on a 1080-pixel-wide display
        // it is 777 pixels.
        lp.width = (int) (defaultDisplay.getWidth() * 0.72);//屏幕宽度0.72
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        mDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_advice.getText().toString().trim();
                // The input is trimmed before the check, so whitespace-only text is refused and
                // the dialog stays open.
                if (TextUtils.isEmpty(content)) {
                    showToast("留言不能为空");
                    return;
                }
                //提交评论
                mPresenter.setUserComment(id, content);
                // Dismisses right after sending, before any reply; the outcome shows only as a
                // toast in onUserComment.
                mDialog.dismiss();
            }
        });
    }

    /**
     * Shows a small menu under the tapped share icon with share and complaint entries; each call
     * creates a new PopupWindow and stores it in mPopupWindow.
     */
    private void initPopuptWindow(View view, final String item_id, final String share_url, final String content) {
        View popupView = View.inflate(this, R.layout.pup_life_item_up, null);
        TextView tv_share_item = popupView.findViewById(R.id.tv_share_item);
        TextView tv_complain = popupView.findViewById(R.id.tv_complain);
        mPopupWindow = new PopupWindow(popupView);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup or the back key close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The popup is offset 5 pixels left and 10 pixels down from the anchor's lower-left
        // corner.
        mPopupWindow.showAsDropDown(view, -5, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {


            }
        });

        tv_share_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                onShareBoard(share_url, content);
                // Runs after onShareBoard has built mShareAction, because it opens that action; if
                // any of the four permissions is missing, it only requests them and no board is
                // shown.
                requireSharePermission();
                mPopupWindow.dismiss();
            }
        });

        tv_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(HomePageActivity.this, ComplaintActivity.class);
                mIntent.putExtra("id", item_id);
                // The id is the post's id and cid is a fixed "2", both passed to ComplaintActivity
                // as extras.
                mIntent.putExtra("cid", "2");
                startActivity(mIntent);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds, but does not open, a share board with three targets; choosing one shares a web link,
     * using the post text as title, the link as description and the launcher icon as thumbnail.
     */
    private void onShareBoard(final String url, final String name) {
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        //自定义按钮的点击事件的回调
                        if (!snsPlatform.mShowWord.equals("复制文本")) {

                            UMWeb web = new UMWeb(url);
                            web.setTitle(name);//标题
                            web.setDescription(url);//描述
                            UMImage thumb = new UMImage(HomePageActivity.this, R.mipmap.ic_launcher);
                            web.setThumb(thumb);  //缩略图
                            new ShareAction(HomePageActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .share();
                        }
                    }
                });

    }


    /**
     * Opens the prepared board only when all four permissions are held; the request uses code 0,
     * the same as the call permission.
     */
    private void requireSharePermission() {

        // Check that we have permission
        String[] perms = {
                //写存储的权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                //定位权限
                Manifest.permission.ACCESS_FINE_LOCATION,
                //获取手机信息权限
                Manifest.permission.READ_PHONE_STATE,
                //读存储权限
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经拥有权限
            ShareBoardConfig config = new ShareBoardConfig();
            // BG_SHAPE_NONE draws the board items without a background shape.
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            if (mShareAction != null) {
                mShareAction.open(config);
            }
        } else {
            // 没有权限，申请权限
            EasyPermissions.requestPermissions(this, "该功能需要读写数据等权限，请允于通过！", 0, perms);
        }

    }

    /**
     * 条目点击，打开详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A type_cate of "1" or "3" opens the detail screen with that value as type; any other
        // value does nothing on tap.
        if (beautifulAdapter != null) {
            List<IssuePriceInfo.DataBean.ListBean> data = beautifulAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            IssuePriceInfo.DataBean.ListBean listBean = data.get(position);
            if (listBean != null) {
                String type_cate = listBean.getType_cate();
                if ("1".equals(type_cate)) {
                    Intent mIntent = new Intent(this, FineDetailActivity.class);
                    mIntent.putExtra("type", "1");
                    mIntent.putExtra("id", listBean.getId());
                    startActivity(mIntent);

                } else if ("3".equals(type_cate)) {
                    Intent mIntent = new Intent(this, FineDetailActivity.class);
                    mIntent.putExtra("type", "3");
                    mIntent.putExtra("id", listBean.getId());
                    startActivity(mIntent);
                }
            }
        }
    }

}
