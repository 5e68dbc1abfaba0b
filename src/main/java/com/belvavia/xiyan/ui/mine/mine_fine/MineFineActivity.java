/*
 * Shows one user's published items under a header card of contact details, and lets the viewer
 * open, share, price, re-scope or delete each item. The user id from the launching intent drives
 * two presenter requests, the card and a paged list. onResume, pull-to-refresh, load-more,
 * deletion and permission changes re-issue these requests, and the results come back through the
 * MineFineContract.View callbacks. PAGE_NO and hasLoadMore must be set before each list request,
 * because onIssuePriceInfo reads them to decide whether to build, replace or append the adapter
 * data. Phone and share actions are gated by runtime permissions through EasyPermissions.
 */
package com.belvavia.xiyan.ui.mine.mine_fine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvavia.xiyan.adapter.MineFineAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.ChoicePowerInfo;
import com.belvavia.xiyan.bean.IssueCardInfo;
import com.belvavia.xiyan.bean.IssuePriceInfo;
import com.belvavia.xiyan.ui.mine.mine_fine.extension.ExtensionActivity;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;
import com.belvavia.xiyan.widget.TestImageLoader;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的精选
 */
public class MineFineActivity extends BaseActivity<MineFinePresenter> implements MineFineContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_is_auth)
    ImageView iv_is_auth;
    @BindView(R.id.ll_mobile_view)
    LinearLayout ll_mobile_view;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    /**
     * Created on the first successful list response and reused after that; until then it is null,
     * which both item click handlers check.
     */
    private MineFineAdapter mFineAdapter;
    /**
     * Read once from the "userId" extra and sent with every request; it is null if the extra is
     * absent.
     */
    private String userId;
    private MineFinePresenter mPresenter;
    /**
     * True while the pending list request is a load-more, so onIssuePriceInfo appends instead of
     * replacing.
     */
    private boolean hasLoadMore = false;
    /**
     * Cleared once the adapter is built, so later responses update that adapter instead of
     * creating a new one.
     */
    private boolean isFristLoad = true;
    /**
     * One-based page of the latest list request, sent to the server as a string together with
     * PAGE_SIZE.
     */
    private int PAGE_NO = 1;
    private int PAGE_SIZE = 10;
    /**
     * Phone number from the card response. It stays null until onIssueCard succeeds, and in that
     * case the call dialog does not dial.
     */
    private String tel;
    /**
     * Built by onShareBoard and opened by the no-argument requireSomePermission; it holds the link
     * of the most recently tapped item.
     */
    private ShareAction mShareAction;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @Override
    protected MineFinePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MineFinePresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        //设置大图加载器
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        //设置状态栏透明化
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The id is read before any list setup; every later request depends on it.
        userId = getIntent().getStringExtra("userId");
        initListener();
        fitterScreen();
        initRecycleview();
    }

    /**
     * Runs on every return to this screen, so both requests repeat, the list from the first page
     * as a refresh does. The tip dialog is dismissed by whichever callback arrives first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTipDialog.show();
        PAGE_NO = 1;
        hasLoadMore = false;
        mPresenter.issuePriceInfo(userId, "1", PAGE_NO + "", PAGE_SIZE + "");
        mPresenter.getIssueCard(userId);
    }

    /**
     * 事件监听
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        ll_mobile_view.setOnClickListener(this);
    }

    /**
     * 设置沉浸式 全面屏适配
     */
    private void fitterScreen() {
        // The placeholder view takes the status bar's height only when the base class flag mIsNeed
        // is set; otherwise it keeps the size from the layout.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.height = statusBarHeight;
            fake_status_bar.setLayoutParams(params);
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts over at page 1 and clears hasLoadMore, so the response replaces
                // the whole list instead of appending to it.
                PAGE_NO = 1;
                mPresenter.issuePriceInfo(userId, "1", PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = false;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request. A failed load-more takes it back, so the
                // next attempt asks for the same page.
                PAGE_NO++;
                mPresenter.issuePriceInfo(userId, "1", PAGE_NO + "", PAGE_SIZE + "");
                // Marks the pending response as an append for onIssuePriceInfo.
                hasLoadMore = true;
            }
        });
    }


    @Override
    public void onFailer(Throwable throwable) {
        mTipDialog.dismiss();
        // isLoading is true only during a load-more, so a failed refresh or a failed first load
        // leaves the page number alone. resetNoMoreData keeps the load-more footer usable for
        // another try.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    @Override
    public void onIssueCard(IssueCardInfo info) {
        mTipDialog.dismiss();
        int code = info.getCode();
        // Only codes 200 and 422 are handled; any other code leaves the header unchanged and shows
        // no message.
        switch (code) {
            case 200:
                IssueCardInfo.DataBean data = info.getData();
                if (data != null) {
                    tv_mobile.setText(data.getTel());
                    tv_address.setText(data.getAddress());
                    tv_sign.setText(data.getSign());
                    tv_username.setText(data.getUser_name());
                    String auth_type = data.getAuth_type();
                    // Stored for the call dialog opened from ll_mobile_view.
                    tel = data.getTel();
                    // An auth_type of "1" shows the personal badge; any other value, null
                    // included, shows the company badge.
                    if ("1".equals(auth_type)) {
                        //个人认证
                        iv_is_auth.setImageResource(R.mipmap.icon_auth_small);
                    } else {
                        iv_is_auth.setImageResource(R.mipmap.icon_auth_company);
                    }
                    RequestOptions options = new RequestOptions();
                    // If the avatar fails to load, Glide shows the space_header image instead.
                    options.error(R.mipmap.space_header);
                    Glide.with(mContext).load(data.getAvatar()).apply(options).into(iv_header);
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }


    @Override
    public void onIssuePriceInfo(IssuePriceInfo info) {
        mTipDialog.dismiss();
        // The footer and header close on every response, and the no-more-data state is reset, so
        // load-more is never locked off, even past the last page.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        int code = info.getCode();
        switch (code) {
            case 200:
                IssuePriceInfo.DataBean data = info.getData();
                if (data != null) {
                    int page_num = data.getPage_num();
                    // Three cases. The first successful response builds the adapter. A refresh or
                    // reload replaces its data. A load-more appends only while PAGE_NO is within
                    // page_num: with page_num 3, a load-more for page 4 appends nothing and the
                    // list stays as it was.
                    if (isFristLoad) {
                        List<IssuePriceInfo.DataBean.ListBean> list = data.getList();
                        mFineAdapter = new MineFineAdapter(list, R.layout.item_mine_fine_list, this);
                        mRecyclerView.setAdapter(mFineAdapter);
                        mFineAdapter.setOnItemChildClickListener(this);
                        mFineAdapter.setOnItemClickListener(this);
                        isFristLoad = false;
                    } else {
                        if (!hasLoadMore) {
                            List<IssuePriceInfo.DataBean.ListBean> list = data.getList();
                            mFineAdapter.replaceData(list);
                        } else {
                            if (PAGE_NO <= page_num) {
                                List<IssuePriceInfo.DataBean.ListBean> list = data.getList();
                                mFineAdapter.addData(list);
                            }
                        }
                    }
                    // Emptiness is judged from the adapter's whole data after the update, not from
                    // this page, so an empty load-more page keeps the list on screen.
                    List<IssuePriceInfo.DataBean.ListBean> datas = mFineAdapter.getData();
                    if (datas == null || datas.size() == 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        rl_empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // A 422 shows the server's message and leaves the list untouched; other codes are
            // ignored.
            case 422:
                showToast(info.getMessage());
                break;
        }

    }


    @Override
    public void onMyDelInfo(AllBean bean) {
        int code = bean.getCode();
        switch (code) {
            // A successful delete reloads from page 1 the way a refresh does, so the removed item
            // drops out. No tip dialog is shown for this reload.
            case 200:
                showToast("删除成功");
                PAGE_NO = 1;
                hasLoadMore = false;
                mPresenter.issuePriceInfo(userId, "1", PAGE_NO + "", PAGE_SIZE + "");
                break;
            case 422:
                showToast(bean.getMessage());
                break;
        }
    }

    @Override
    public void onChicePower(ChoicePowerInfo info) {
        int code = info.getCode();
        switch (code) {
            // Same reload as after a delete, so the changed item shows its new type.
            case 200:
                showToast("权限修改成功");
                PAGE_NO = 1;
                hasLoadMore = false;
                mPresenter.issuePriceInfo(userId, "1", PAGE_NO + "", PAGE_SIZE + "");
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_mobile_view:
                // tel may still be null here; the dialog then shows, but its confirm button does
                // not dial.
                requireSomePermission(tel);
                break;
        }
    }

    /**
     * 判断权限
     */
    private void requireSomePermission(String tel) {
        // Request code 0 is shared with the share-permission request. onPermissionsGranted does
        // nothing, so after a grant the user taps again to get the dialog.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showMessagePositiveDialog(tel);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "该功能需要获取使用电话等权限，请允于通过！", 0, perms);
        }
    }

    /**
     * 弹出对话框
     */
    private void showMessagePositiveDialog(String serviceTel) {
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
                        if (!TextUtils.isEmpty(serviceTel)) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTel));
                            startActivity(intent);
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("用户授权失败");
        // For a permanently denied permission a new request would not show the system prompt, so
        // the app settings dialog is offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_mine_fine;
    }

    /**
     * 删除数据对话框
     */
    private void showMessageNegativeDialog(String id) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("标题")
                .setMessage("确定要删除吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The item id is sent with model "2"; the result arrives in onMyDelInfo,
                        // which reloads the list.
                        mPresenter.setMydel(id, "2");

                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mFineAdapter != null) {
            List<IssuePriceInfo.DataBean.ListBean> data = mFineAdapter.getData();
            if (data != null && data.size() != 0) {
                // position is used directly as an index into the adapter's current data.
                IssuePriceInfo.DataBean.ListBean listBean = data.get(position);
                if (listBean != null) {
                    String id = listBean.getId();
                    String type = listBean.getType();
                    String price = listBean.getPrice();
                    String share_url = listBean.getShare_url();
                    String content = listBean.getContent();
                    switch (view.getId()) {
                        case R.id.rl_video_artic:
                            //详情
                            Intent detailIntent = new Intent(this, FineEditDetailActivity.class);
                            detailIntent.putExtra("type", "1");
                            detailIntent.putExtra("id", listBean.getId());
                            startActivity(detailIntent);
                            break;
                        case R.id.tv_push:
                            // The share action is built first so that the permission check can
                            // open it at once. If permissions are missing, the board is only
                            // built, and it opens on a later tap once they are granted.
                            onShareBoard(share_url, content);
                            //推送
                            requireSomePermission();
                            break;
                        case R.id.tv_cost:
                            //费用
                            Intent intent = new Intent(this, SetupFeeActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", type);
                            intent.putExtra("price", price);
                            startActivity(intent);
                            break;
                        case R.id.tv_power:
                            //权限
                            showSingleChoiceDialog(id, type, price);
                            break;
                        case R.id.tv_detele:
                            //删除
                            showMessageNegativeDialog(id);
                            break;

                    }
                }
            }
        }
    }


    /**
     * 构建分享面板
     */
    private void onShareBoard(String url, String title) {
        // Each tap replaces mShareAction, so the board always shares the last tapped item.
        mShareAction = new ShareAction(MineFineActivity.this)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE
                )
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // An entry labelled as copy-text is skipped. Any other platform gets a new
                        // web share of url, with the item content as title, a fixed invitation
                        // description and the launcher icon as thumbnail.
                        if (!snsPlatform.mShowWord.equals("复制文本")) {
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setDescription("\n" + "享语邀请您点击查看");//描述
                            UMImage image = new UMImage(MineFineActivity.this, R.mipmap.ic_launcher);//图片
                            web.setThumb(image);  //缩略图
                            new ShareAction(MineFineActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .share();
                        }
                    }
                });
    }

    /**
     * 判断权限
     */
    private void requireSomePermission() {
        // All four permissions must be held to open the board. The request also uses code 0, and a
        // grant does not open the board by itself.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            // mShareAction is null only if onShareBoard has not run; the tv_push branch always
            // builds it first.
            if (mShareAction != null) {
                mShareAction.open(config);
            }
        } else {
            //没有权限
            EasyPermissions.requestPermissions(this, "该功能需要读写数据等权限，请允于通过！", 0, perms);
        }
    }


    /**
     * 权限选择弹框
     */
    private void showSingleChoiceDialog(String id, String type, String price) {
        //0代表付费  1代表自己
        int checkedIndex = "0".equals(type) ? 0 : "1".equals(type) ? 1 : 2;
        // The initial check maps type "0" to index 0, "1" to index 1, and any other value, null
        // included, to the third item.
        final String[] items = new String[]{"付费推广", "自己可见", "主页公开"};
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this)
                .setCheckedIndex(checkedIndex);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The first item opens the promotion screen instead of calling the server. For the
                // others, the list position itself becomes the type code sent to the server:
                // picking the third item sends "2".
                if (which == 0) {
                    //付费推广
                    Intent extension = new Intent(MineFineActivity.this, ExtensionActivity.class);
                    extension.putExtra("id", id);
                    startActivity(extension);
                } else {
                    mPresenter.choicePower(id, which + "", price);
                }
                dialog.dismiss();
            }
        }).create(mCurrentDialogStyle).show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // type_cate "1" or "3" opens the detail screen with that value as its type; any other
        // value, null included, does nothing.
        if (mFineAdapter != null) {
            List<IssuePriceInfo.DataBean.ListBean> data = mFineAdapter.getData();
            if (data != null && data.size() != 0) {
                IssuePriceInfo.DataBean.ListBean listBean = data.get(position);
                if (listBean != null) {
                    String type_cate = listBean.getType_cate();
                    if ("1".equals(type_cate)) {
                        Intent intent = new Intent(this, FineEditDetailActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                    } else if ("3".equals(type_cate)) {
                        Intent intent = new Intent(this, FineEditDetailActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                    }
                }
            }
        }
    }
}
