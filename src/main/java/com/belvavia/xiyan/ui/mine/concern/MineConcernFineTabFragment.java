/*
 * Shows a paged, pull-to-refresh list fetched through MineConcernPresenter and handles the actions
 * on each row. Each request goes out through the presenter and comes back on onCollectFollowList,
 * onZanAdd, onUserComment or onFailer. PAGE_NO, hasLoadMore and isFristLoad carry the state that
 * tells a reply how to apply itself. The first successful reply builds the adapter, and later
 * replies replace or append rows. Row buttons open a profile, a share and complaint popup or a
 * comment dialog, or send a like, and tapping a row opens a detail screen.
 */
package com.belvavia.xiyan.ui.mine.concern;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.belvavia.xiyan.adapter.MineConcernFineAdapter;
import com.belvavia.xiyan.base.BaseFragment;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.CollectFollowListInfo;
import com.belvavia.xiyan.bean.GuanZhuCompanyInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.ui.fine.FineDetailActivity;
import com.belvavia.xiyan.ui.mine.complaint.ComplaintActivity;
import com.belvavia.xiyan.ui.mine.home_page.HomePageActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的关注——发现精华
 */
public class MineConcernFineTabFragment extends BaseFragment<MineConcernPresenter> implements MineconcernContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.rcv_fine)
    RecyclerView rcv_fine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Tells onCollectFollowList how to apply the next reply: true appends it as a further page,
     * false replaces the list. The refresh and load-more listeners and the reload after a like
     * set it.
     */
    private boolean hasLoadMore = false;//是否加载更多
    /**
     * Stays true until a 200 reply with data arrives. Until then each such reply builds a new
     * adapter instead of replacing or appending rows, whatever hasLoadMore says.
     */
    private boolean isFristLoad = true;//是否首次加载
    /**
     * Null until the first successful list reply, and the click handlers check for that before
     * reading rows.
     */
    private MineConcernFineAdapter mFindFineAdapter;//精华的适配器
    /**
     * Pages start at 1. Refresh resets this to 1 and load-more increments it before requesting; a
     * failed load-more takes it back, so the same page is asked for again.
     */
    private int PAGE_NO = 1;
    /**
     * Sent as a string with every list request, as PAGE_NO is.
     */
    private int PAGE_SIZE = 10;
    /**
     * Assigned only in getPresenter, and every request in this class goes through this field.
     */
    private MineConcernPresenter mPresenter;
    private PopupWindow mPopupWindow;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Fixed value sent as the "cid" extra with each complaint.
     */
    private String CID = "2";
    /**
     * Rebuilt by onShareBoard on each share tap and opened by requireSomePermission, so whenever
     * the board opens it carries the last tapped row's URL and text.
     */
    private ShareAction mShareAction;
    private Dialog mDialog;

    /**
     * Stores the given value under the "type" argument key.
     */
    public static MineConcernFineTabFragment newInstance(String type) {
        MineConcernFineTabFragment fragment = new MineConcernFineTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(ViewGroup container) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_mine_concern_fine, container, false);
    }

    /**
     * Sets up the list and its refresh listeners before asking for page 1, so the first reply,
     * handled as a first load, finds the RecyclerView ready for its adapter.
     */
    @Override
    protected void loadData() {
        initRecycleview();
        mPresenter.getCollectFollowList("" + PAGE_NO, "" + PAGE_SIZE);
    }

    private void initRecycleview() {
        rcv_fine.setNestedScrollingEnabled(false);
        rcv_fine.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refresh asks for page 1 and clears hasLoadMore so that the reply replaces the rows.
        // Load-more asks for the next page and sets the flag so that the reply is appended.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PAGE_NO = 1;
                mPresenter.getCollectFollowList("" + PAGE_NO, "" + PAGE_SIZE);
                hasLoadMore = false;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PAGE_NO++;
                mPresenter.getCollectFollowList("" + PAGE_NO, "" + PAGE_SIZE);
                hasLoadMore = true;
            }
        });
    }

    /**
     * Creates the presenter once and caches it, so later calls return the same instance.
     */
    @Override
    public MineConcernPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MineConcernPresenter(getActivity(), this);
        }
        return mPresenter;
    }
    @Override
    public void onFailer(Throwable e) {
        // Stops both spinners and clears any no-more-data state. The list is left as it was, and a
        // failed load-more gives its page back.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    @Override
    public void onCompanyInfo(GuanZhuCompanyInfo info) {

    }

    /**
     * Both spinners are stopped first, whatever the code. On 200 with data, the reply builds the
     * adapter on the first load. After a refresh or a like it replaces the rows, and after a
     * load-more it is appended. A null data part changes nothing more.
     */
    @Override
    public void onCollectFollowList(CollectFollowListInfo info) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        int code = info.getCode();
        switch (code) {
            case 200:
                CollectFollowListInfo.DataBean data = info.getData();
                if (data != null) {
                    int page_num = data.getPage_num();
                    if (isFristLoad) {
                        List<CollectFollowListInfo.DataBean.ListBean> list = data.getList();
                        mFindFineAdapter = new MineConcernFineAdapter(list, R.layout.item_mine_concern_fine, getActivity());
                        rcv_fine.setAdapter(mFindFineAdapter);
                        //item子按钮点击事件
                        mFindFineAdapter.setOnItemChildClickListener(this);
                        mFindFineAdapter.setOnItemClickListener(this);
                        isFristLoad = false;
                    } else if (!hasLoadMore) {
                        List<CollectFollowListInfo.DataBean.ListBean> list = data.getList();
                        mFindFineAdapter.replaceData(list);
                    } else if (PAGE_NO <= page_num) {
                        List<CollectFollowListInfo.DataBean.ListBean> list = data.getList();
                        mFindFineAdapter.addData(list);
                    }
                    // Decided from the adapter's rows rather than from the reply, so an empty
                    // extra page keeps the earlier rows on screen.
                    List<CollectFollowListInfo.DataBean.ListBean> datas = mFindFineAdapter.getData();
                    if (datas == null || datas.size() == 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        rcv_fine.setVisibility(View.GONE);
                    } else {
                        rl_empty.setVisibility(View.GONE);
                        rcv_fine.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Any code other than 200 and 422 is ignored once the spinners have stopped.
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    /**
     * Only reports the outcome, and the list is not reloaded after a comment.
     */
    @Override
    public void onUserComment(AllBean bean) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                showToast("留言成功");
                break;
            case 422:
                showToast(bean.getMessage());
                break;
        }
    }

    /**
     * Nothing changes on screen until the rows are fetched again, and that fetch happens only when
     * the reply carries data.
     */
    @Override
    public void onZanAdd(ZanAddInfo info) {//点赞

        int code = info.getCode();
        switch (code) {
            case 200:
                ZanAddInfo.DataBean zan_data = info.getData();
                if (zan_data != null) {
                    // Reloads from the first page, as a refresh does, so the reply replaces the
                    // list.
                    PAGE_NO = 1;
                    hasLoadMore = false;
                    mPresenter.getCollectFollowList("" + PAGE_NO, "" + PAGE_SIZE);
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    /**
     * 一个item的弹窗
     */
    private void initPopuptWindow(View v, String item_id, String content, String share_url) {
        // Builds a fresh popup anchored under the tapped view, 5 px to the left and 10 px down.
        // mPopupWindow is replaced on each call, and both menu entries dismiss it.
        View view = View.inflate(getActivity(), R.layout.pup_life_item_up, null);

        TextView tv_share_item = view.findViewById(R.id.tv_share_item);//分享
        TextView tv_complain = view.findViewById(R.id.tv_complain);//投诉

        mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);//设置外部可触摸
        mPopupWindow.setFocusable(true);//获取焦点
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//这样才能响应返回键
        mPopupWindow.showAsDropDown(v, -5, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // onShareBoard must run before requireSomePermission, because the latter opens whatever
        // mShareAction holds. In the other order the board would open with an earlier row's data
        // or not at all.
        tv_share_item.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                onShareBoard(share_url, content);
                requireSomePermission();//权限
            }
        });

        tv_complain.setOnClickListener(new View.OnClickListener() {//投诉
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ComplaintActivity.class);
                intent.putExtra("id", item_id);
                intent.putExtra("cid", CID);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 权限
     */
    private void requireSomePermission() {
        // The board opens only when all four permissions are already held. Otherwise they are
        // requested with request code 0, and this call does not open the board.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            //有权限
            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            if (mShareAction != null) {
                mShareAction.open(config);
            }
        } else {
            //没权限
            EasyPermissions.requestPermissions(this, "该功能需要读写数据等权限，请允于通过！", 0, perms);
        }
    }

    /**
     * EasyPermissions passes the outcome on to onPermissionsGranted or onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial shows a toast, and the settings dialog follows only for permissions that can
        // no longer be asked for.
        showToast("用户授权失败");
        /**
         * 若是在权限弹窗中，用户勾选了'禁止'和`不再提示`, 引导用户到设置页去手动打开权限
         */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 分享之友盟平台
     */
    private void onShareBoard(String share_url, String content) {

        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)//设置模板
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // For every entry except the one whose label matches the fixed text, a web
                        // card is shared to the chosen platform. It uses the row's share_url as
                        // the link, its content as the title, a fixed description and the launcher
                        // icon as the thumbnail.
                        if (!snsPlatform.mShowWord.equals("复制文本")) {
                            UMWeb web = new UMWeb(share_url);
                            web.setTitle(content);//标题
                            web.setDescription("\n" + "享语邀请您点击查看");//描述
                            UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                            web.setThumb(image);//图片
                            new ShareAction(getActivity()).withMedia(web)
                                    .setPlatform(share_media)
                                    .share();
                        }
                    }
                });
    }


    /**
     * item点击事件弹窗
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row and acts on which child view was clicked. Child ids not listed
        // below do nothing.
        if (mFindFineAdapter != null) {
            List<CollectFollowListInfo.DataBean.ListBean> data = mFindFineAdapter.getData();
            if (data != null && data.size() != 0) {
                CollectFollowListInfo.DataBean.ListBean bean = data.get(position);
                if (bean != null) {
                    String id = bean.getId();
                    String content = bean.getContent();
                    String uid = bean.getUid();
                    String share_url = bean.getShare_url();
                    switch (view.getId()) {
                        case R.id.iv_header://头像
                            Intent intent = new Intent(getActivity(), HomePageActivity.class);
                            intent.putExtra("userId", uid);
                            startActivity(intent);
                            break;
                        case R.id.iv_item_share://分享
                            initPopuptWindow(view, id, content, share_url);
                            break;
                        case R.id.tv_comment://评论
                            ejectDialog(id, content);
                            break;
                        case R.id.tv_praise://点赞
                            // Type "1" is sent. On success, onZanAdd reloads from the first page.
                            mPresenter.setZanAdd(id, "1");
                            break;
                    }
                }
            }
        }
    }

    /**
     * 评论dialog
     */
    private void ejectDialog(String id, String content) {
        // Shows the row's content above an input box in a centred dialog, and mDialog is replaced
        // on each call.
        mDialog = new Dialog(getActivity(), R.style.wheelviewDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_leave_message, null);
        ImageView iv_dialog_close = view.findViewById(R.id.iv_dialog_close);//关闭
        TextView tv_content = view.findViewById(R.id.tv_content);//内容
        EditText et_advice = view.findViewById(R.id.et_advice);//输入
        Button btn_comment_sub = view.findViewById(R.id.btn_comment_sub);//提交
        tv_content.setText(content);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        //设置宽高
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The width is 72% of the display width, truncated, so a display 1080 px wide gives 777
        // px.
        lp.width = (int) (display.getWidth() * 0.72);
        dialogWindow.setAttributes(lp);
        mDialog.show();


        //关闭
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        //提交评论
        btn_comment_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text of only whitespace counts as empty and keeps the
                // dialog open with a toast. Otherwise the comment is sent and the dialog closes
                // without waiting for the reply.
                String etentry = et_advice.getText().toString().trim();
                if (!TextUtils.isEmpty(etentry)) {
                    //发布
                    mPresenter.setUserComment(id, etentry);
                    mDialog.dismiss();
                } else {
                    showToast("留言不能为空");
                }
            }
        });
    }


    /**
     * item点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only type_cate "1" and "3" open FineDetailActivity, passing the same value as "type"
        // together with the row id. Any other value, including null, does nothing.
        if (mFindFineAdapter != null) {
            List<CollectFollowListInfo.DataBean.ListBean> data = mFindFineAdapter.getData();
            if (data != null && data.size() != 0) {
                CollectFollowListInfo.DataBean.ListBean bean = data.get(position);
                if (bean != null) {
                    String type_cate = bean.getType_cate();
                    if ("1".equals(type_cate)) {
                        //精华
                        Intent intent = new Intent(getActivity(), FineDetailActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    } else if ("3".equals(type_cate)) {
                        //发现
                        Intent intent = new Intent(getActivity(), FineDetailActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }
                }
            }
        }
    }
}
