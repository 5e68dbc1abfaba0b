/*
 * Shows a paged feed of local posts for one category and lets the user publish a post with
 * optional images, comment on a post, share or report it, and delete their own posts. Each user
 * action calls the presenter, and the result comes back through one of the View callbacks, such as
 * onSiteLifeInfo, onAccetAmount or onLoadMorePic. PAGE_NO, hasLoadMore and isFristLoad are shared
 * between the request sites and onSiteLifeInfo, and together they decide whether a response builds
 * a new adapter, replaces its rows or appends to them. Publishing is a chain: picking images
 * uploads them and stores their paths in mImgList, the send button fetches the balance, and
 * onAccetAmount either publishes at once or shows a pay or recharge dialog. EventBus events,
 * registered in loadData and unregistered in onDestroy, change the category, price or location,
 * then reset paging and fetch page 1 again.
 */
package com.belvavia.xiyan.ui.life;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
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

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.belvavia.xiyan.adapter.LifeInfoTabAdapter;
import com.belvavia.xiyan.base.BaseFragment;
import com.belvavia.xiyan.bean.AccetAmountInfo;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SiteLifeInfo;
import com.belvavia.xiyan.bean.SystemNoticeInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.event.NoticeLocationEvent;
import com.belvavia.xiyan.event.NoticeResherEvent;
import com.belvavia.xiyan.event.SeachNoticeEvent;
import com.belvavia.xiyan.ui.mine.account.AccountActivity;
import com.belvavia.xiyan.ui.mine.complaint.ComplaintActivity;
import com.belvavia.xiyan.ui.mine.home_page.HomePageActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description：同城咨询	items
 */

public class LifeInfoTabFragment extends BaseFragment<LifeInfoTabPresenter> implements LifeInfoTabContract.View
        , BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener ,
        BaseQuickAdapter.OnItemLongClickListener,EasyPermissions.PermissionCallbacks{

    /**
     * Created lazily by getPresenter. Every request in this fragment goes through this instance,
     * so it must already exist when loadData runs.
     */
    private LifeInfoTabPresenter mPresenter;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private Dialog mDialog;
    private LifeInfoTabAdapter mInfoTabAdapter;
    /**
     * Set to true only by load-more. While it is true and the adapter exists, onSiteLifeInfo
     * appends the response instead of replacing the rows. Refresh, re-filtering, publish and
     * delete reset it to false.
     */
    private boolean hasLoadMore = false;
    /**
     * While true, the next successful list response builds a fresh adapter and attaches the click
     * listeners. It is then cleared, and a searched-location event sets it to true again.
     */
    private boolean isFristLoad = true;
    /**
     * The 1-based page of the latest list request. It goes back to 1 on refresh and on every
     * re-filter, goes up by one on load-more, and goes down again when that load-more fails.
     */
    private int PAGE_NO = 1;
    /**
     * Sent with every list request as a string, for example "10".
     */
    private int PAGE_SIZE = 10;
    private PopupWindow mPopupWindow;
    /**
     * Category type from the arguments. NoticeResherEvent can replace it, and it is used to derive
     * typeToCode and the category name in the pay dialog.
     */
    private String mC_type;
    private String mType;
    /**
     * Region code sent with list and publish requests. It is derived from mC_type by
     * getTypeToCode, except after a location search, where the POI's ad code replaces it.
     */
    private String typeToCode;
    /**
     * Price of publishing in this category, as a string. onAccetAmount parses it with
     * Float.parseFloat, so it must hold a number; null or non-numeric text throws.
     */
    private String mType_money;
    /**
     * Sent as the "cid" extra when a post is reported.
     */
    private String CId = "1";
    @BindView(R.id.tv_notice_title)
    TextView tv_notice_title;
    @BindView(R.id.tv_img_num)
    TextView tv_img_num;
    @BindView(R.id.tv_notice_content)
    TextView tv_notice_content;
    @BindView(R.id.tv_notice_time)
    TextView tv_notice_time;
    @BindView(R.id.et_send_content)
    EditText et_send_content;
    @BindView(R.id.btn_send_fine)
    Button btn_send_fine;
    @BindView(R.id.rl_choice_img)
    RelativeLayout rl_choice_img;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Comma-joined server paths of the uploaded images, passed to the publish request. It is null
     * until the image picker is first opened, and it is emptied on each new pick and after a
     * successful publish.
     */
    private String mImgList;
    /**
     * The latest picker result. It is cleared before the picker opens again, so a new pick
     * replaces the old selection instead of adding to it.
     */
    private List<LocalMedia> mLocalMediaList;
    /**
     * Request code that onActivityResult matches to tell the picker result apart from other
     * results.
     */
    public static final int REQUEST_CHOICE_IMG = 1111;
    private int themeId;
    /**
     * Data-URI strings for the current upload batch. It is cleared at the start of each upload.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    private int maxSelectNum = 9;


    /**
     * Longitude and latitude are kept as strings because they go straight into request parameters.
     * They start empty and are refilled from getLocationLon/getLocationLat or from a searched POI.
     */
    private String mNewLocationLon = "";
    private String mNewLocationLat = "";

    /**
     * Built by onShareBoard but not opened there. It is opened only once the storage, location and
     * phone-state permissions are held.
     */
    private ShareAction mShareAction;
    /**
     * The province, city and area fields are filled only from a searched POI and cleared by
     * location flag "2". getAddressAll combines them when a post is published.
     */
    private String mProvinceName;
    private String mCityName;
    private String mBusinessArea;
    /**
     * Dialog theme passed to the delete confirmation in onDel.
     */
    private int mCurrentDialogStyle = com.qmuiteam.qmui
            .R.style.QMUI_Dialog;

    /**
     * Stores the three type strings in the arguments Bundle, under the keys that ininIntent reads
     * back.
     */
    public static LifeInfoTabFragment newInstance(String c_type, String type, String type_money) {
        LifeInfoTabFragment mLifeInfoItemFragment = new LifeInfoTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("c_type", c_type);
        bundle.putString("type", type);
        bundle.putString("type_money", type_money);
        mLifeInfoItemFragment.setArguments(bundle);
        return mLifeInfoItemFragment;
    }


    @Override
    protected View initView(ViewGroup container) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_life_tab, container, false);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        //获取经纬度
         mNewLocationLon = getLocationLon();
         mNewLocationLat = getLocationLat();

        ininIntent();
        initRecycleview();
        initListener();
    }

    private void initListener() {
        rl_choice_img.setOnClickListener(this);
        btn_send_fine.setOnClickListener(this);
        // The picker theme is set here, so setPicutureImage depends on initListener having run.
        themeId = R.style.picture_default_style;
    }

    /**
     * Requests the system notice and the first page. Without arguments, no list request is made
     * and the type fields stay null.
     */
    private void ininIntent() {
        //获取系统公告数据
        mPresenter.getSystemNotice();
        Bundle arguments = getArguments();
        if (arguments != null) {
            //获取类型信息
             mC_type = arguments.getString("c_type");
             mType = arguments.getString("type");
             mType_money = arguments.getString("type_money");
             typeToCode = getTypeToCode(mC_type);
            //获取列表数据
            mPresenter.getSiteLife(mC_type, mType,typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
        }
    }

    private void initRecycleview() {
        // Nested scrolling is turned off so the list does not scroll on its own inside the refresh
        // layout's scroll.
        rcv_view.setNestedScrollingEnabled(false);
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh asks for page 1 again, and hasLoadMore=false makes the response replace
        // the current rows.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PAGE_NO = 1;
                mPresenter.getSiteLife(mC_type, mType,typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = false;
            }
        });
        // PAGE_NO is raised before the request. After page 1 is shown, load-more asks for page 2
        // and onSiteLifeInfo appends it; a failure brings PAGE_NO back to 1.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PAGE_NO++;
                mPresenter.getSiteLife(mC_type, mType,typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                hasLoadMore = true;
            }
        });
    }

    @Override
    public LifeInfoTabPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new LifeInfoTabPresenter(getActivity(), this);
        }
        return mPresenter;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeResherEvent event) {
        if (event == null) return;

        String flag = event.getFlag();
         mType_money = event.getMoney();
         mC_type = event.getC_type();
        if ("1".equals(flag)) {
            PAGE_NO = 1;
            hasLoadMore = false;
            mPresenter.getSiteLife(mC_type, mType,typeToCode,mNewLocationLon,mNewLocationLat, PAGE_NO + ""
                    , PAGE_SIZE + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeLocationEvent event) {
        if (event == null) return;
        String flag = event.getFlag();
        //获取经纬度
        if ("1".equals(flag)) {
            PAGE_NO = 1;
            hasLoadMore = false;
            mNewLocationLon =getLocationLon();
            mNewLocationLat =getLocationLat();
            typeToCode = getTypeToCode(mC_type);
            mPresenter.getSiteLife(mC_type, mType,typeToCode,mNewLocationLon,mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
        }else if("2".equals(flag)){
            mBusinessArea = "";
            mCityName = "";
            mProvinceName = "";
            mNewLocationLon =getLocationLon();
            mNewLocationLat =getLocationLat();
            PAGE_NO = 1;
            hasLoadMore = false;
            typeToCode = getTypeToCode(mC_type);
            mPresenter.getSiteLife(mC_type, mType,typeToCode,mNewLocationLon,mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeachNoticeEvent event) {
        if (event == null) return;
        if (event.getFlag() == 1) {
            PoiItem poiItem = event.getPoiItem();
            mProvinceName = poiItem.getProvinceName();
            mCityName = poiItem.getCityName();
            mBusinessArea= poiItem.getAdName();
            // After a search, the region code comes from the POI and is not derived from the
            // category.
            typeToCode = poiItem.getAdCode();
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            mNewLocationLat = latLonPoint.getLatitude() + "";
            mNewLocationLon = latLonPoint.getLongitude() + "";
            PAGE_NO = 1;
            // Makes the response rebuild the adapter instead of updating it.
            isFristLoad = true;
            mPresenter.getSiteLife(mC_type, mType,typeToCode,mNewLocationLon,mNewLocationLat,PAGE_NO + "", PAGE_SIZE + "");
        }
    }

    /**
     * Stops both refresh and load-more indicators and clears any no-more-data state, so the user
     * can pull again after a failed request. A failed load-more gives its page back.
     */
    @Override
    public void onFailer(Throwable e) {
        mTipDialog.dismiss();
        // For example, a failed request for page 3 sets PAGE_NO back to 2, so the next pull asks
        // for page 3 again.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    /**
     * Stops both indicators first, so the spinners end even on an error code. On 200 with data,
     * the response builds, replaces or appends rows as the paging flags decide, then switches
     * between the list and the empty view. A 401 is ignored, a 422 shows the server message, and
     * any other code does nothing more.
     */
    @Override
    public void onSiteLifeInfo(SiteLifeInfo siteLifeInfo) {
        // A load-more that is not answered with its page gives the page back.
        if (siteLifeInfo.getCode() != 200 && mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        int code = siteLifeInfo.getCode();
        switch (code) {
            case 200:
                SiteLifeInfo.DataBean data = siteLifeInfo.getData();
                if (data != null) {
                    // Page number returned by the server. It is compared with PAGE_NO to decide
                    // whether a load-more response is appended.
                    int page = data.getPage();
                    if (isFristLoad) {
                        List<SiteLifeInfo.DataBean.ListBean> list = data.getList();
                        // The item click and long-click listeners are attached only in this
                        // branch, so every adapter in use comes from here.
                        mInfoTabAdapter = new LifeInfoTabAdapter(list, R.layout.item_life_info_tab, getActivity());
                        rcv_view.setAdapter(mInfoTabAdapter);
                        mInfoTabAdapter.setOnItemChildClickListener(this);
                        mInfoTabAdapter.setOnItemLongClickListener(this);
                        isFristLoad = false;
                    } else {
                        if (!hasLoadMore) {
                            List<SiteLifeInfo.DataBean.ListBean> list = data.getList();
                            // Refresh, re-filtering, publish and delete all land here, and the
                            // whole list is swapped.
                            mInfoTabAdapter.replaceData(list);
                        } else {
                            // The response is appended only while the requested page does not
                            // exceed the server's page. For example, PAGE_NO 4 against page 3 adds
                            // nothing.
                            if (PAGE_NO <= page) {
                                List<SiteLifeInfo.DataBean.ListBean> list = data.getList();
                                mInfoTabAdapter.addData(list);
                            }
                        }
                    }

                    // The empty view is decided from the adapter's whole contents, not from the
                    // response alone. If data was null, the visibility is left unchanged.
                    List<SiteLifeInfo.DataBean.ListBean> adapterData = mInfoTabAdapter.getData();
                    if (adapterData == null || adapterData.size() == 0) {
                        rl_empty.setVisibility(View.VISIBLE);
                        rcv_view.setVisibility(View.GONE);
                    } else {
                        rl_empty.setVisibility(View.GONE);
                        rcv_view.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 401:
                break;
            case 422:
                showToast(siteLifeInfo.getMessage());
                break;
        }
    }

    @Override
    public void onUserComment(AllBean allBean) {
        int code = allBean.getCode();
        switch (code) {
            case 200:
                showToast("留言成功");
                break;
            case 401:
                break;
            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mInfoTabAdapter == null) return;
        List<SiteLifeInfo.DataBean.ListBean> data = mInfoTabAdapter.getData();
        if (data == null || data.size() == 0) return;
        SiteLifeInfo.DataBean.ListBean listBean = data.get(position);
        if (listBean == null) return;
        String item_id = listBean.getId();
        String uid = listBean.getUid();
        String userContent = listBean.getContent();
        String share_url = listBean.getShare_url();
        boolean isAuth = getIsAuth();
        switch (view.getId()) {
            case R.id.iv_header:
                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("userId", uid);
                startActivity(intent);
                break;
            case R.id.iv_comment:
                if (isAuth) {
                    ejectDialog(item_id, userContent);
                }
                break;
            case R.id.iv_item_share:
                if (isAuth) {
                    initPopuptWindow(view, item_id, share_url, userContent);
                }
                break;

        }
    }

    /**
     * Builds a new dialog on each call and keeps it in mDialog, so the click handlers dismiss the
     * latest one. The post text is shown read-only above the input. Submitting empty or blank text
     * only shows a toast; otherwise the comment is sent and the result arrives in onUserComment.
     */
    private void ejectDialog(String item_id, String userContent) {
        mDialog = new Dialog(getActivity(), R.style.wheelviewDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_leave_message, null);
        ImageView iv_dialog_close = v.findViewById(R.id.iv_dialog_close);
        TextView tv_content = v.findViewById(R.id.tv_content);
        EditText et_advice = v.findViewById(R.id.et_advice);
        Button letter_submit = v.findViewById(R.id.btn_comment_sub);
        tv_content.setText(userContent);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(v);
        //Set window size and position
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // Width is 72% of the display width, truncated. For example, 1080 px × 0.72 = 777.6, which
        // becomes 777.
        lp.width = (int) (display.getWidth() * 0.72);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        mDialog.show();
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        letter_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This userContent is the typed reply and shadows the parameter holding the post's
                // text.
                String userContent = et_advice.getText().toString().trim();
                if (TextUtils.isEmpty(userContent)) {
                    showToast("留言不能为空");
                } else {
                    // The dialog closes as soon as the request is issued, whatever the result
                    // turns out to be.
                    mPresenter.setUserComment(item_id, userContent);
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * One layout serves two cases. With isPay true it is a payment confirmation whose button calls
     * sendInfoData. With isPay false it is a recharge prompt whose button opens AccountActivity.
     * The dialog is dismissed before either action.
     */
    private void payInfoDialog(String cTypeToName, String money, boolean isPay) {
        Dialog payDialog = new Dialog(getActivity(), R.style.wheelviewDialog);
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_pay_info, null);
        TextView tv_c_type = v.findViewById(R.id.tv_c_type);
        TextView tv_type_money = v.findViewById(R.id.tv_type_money);
        Button pay_submit = v.findViewById(R.id.btn_comment_sub);
        TextView tv_go_chongzhi = v.findViewById(R.id.tv_go_chongzhi);
        TextView tv_dialog_title = v.findViewById(R.id.tv_dialog_title);
        ImageView iv_dialog_close = v.findViewById(R.id.iv_dialog_close);
        tv_c_type.setText(cTypeToName);
        tv_type_money.setText(money + "");
        if (isPay) {
            tv_dialog_title.setText("支付提示");
            // INVISIBLE hides the recharge link but keeps its space, so the layout does not shift
            // between the two cases.
            tv_go_chongzhi.setVisibility(View.INVISIBLE);
            pay_submit.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_dialog_btn));
        } else {
            tv_dialog_title.setText("前往充值");
            tv_go_chongzhi.setVisibility(View.VISIBLE);
            pay_submit.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_dialog_red_btn));
        }
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setContentView(v);
        //Set window size and position
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Window dialogWindow = payDialog.getWindow();
        WindowManager.LayoutParams lp = payDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.72);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        payDialog.show();

        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        pay_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
                if (isPay) {
                    //余额足够，扣费
                    sendInfoData();
                } else {
                    //去充值
                    Intent intent = new Intent(getActivity(), AccountActivity.class);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * Blank content only shows a toast and sends nothing. Otherwise the tip dialog shown here
     * stays up until onSendLifeInfoMessage or onFailer dismisses it. The current type, region
     * code, coordinates, searched address and mImgList all go into the request.
     */
    private void sendInfoData() {
        String content = et_send_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("发布内容不能为空");
        } else {
            String addressAll = getAddressAll(mProvinceName, mCityName, mBusinessArea);
            mTipDialog.show();
            mPresenter.sendLifeInfoMessage(mC_type, mType, content, mImgList, typeToCode, mNewLocationLon, mNewLocationLat, addressAll);
        }
    }




    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    /**
     * Shows a small menu under the tapped share icon, 5 px to the left. Together, the background
     * drawable, outside-touchable and focusable settings let a tap outside close it. The menu
     * offers share and report, and each choice closes the menu after acting.
     */
    private void initPopuptWindow(View anchor, String item_id, String share_url, String userContent) {
        View view = View.inflate(getActivity(), R.layout.pup_life_item_up, null);
        TextView tv_share_item = view.findViewById(R.id.tv_share_item);
        TextView tv_complain = view.findViewById(R.id.tv_complain);
        mPopupWindow = new PopupWindow(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(anchor, -5, 0);
        mPopupWindow.setOnDismissListener(dismissListener);
        tv_share_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                onShareBoard(share_url, userContent);
                // Must follow onShareBoard, because this call, or onPermissionsGranted after a
                // grant, opens the mShareAction built there.
                requireSomePermission();
                mPopupWindow.dismiss();
            }
        });

        tv_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen gets the post id and the fixed CId.
                Intent complaintIntent = new Intent(getActivity(), ComplaintActivity.class);
                complaintIntent.putExtra("id", item_id);
                complaintIntent.putExtra("cid", CId);
                startActivity(complaintIntent);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Prepares a share board limited to WeChat, Moments and WeChat favorites. Picking a platform
     * shares a web link to the post's share URL, titled with the post text and using the launcher
     * icon as the thumbnail. An entry labeled as "copy text" is skipped.
     */
    private void onShareBoard(String share_url, String userContent) {
        mShareAction = new ShareAction(getActivity()).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (!snsPlatform.mShowWord.equals("复制文本")) {
                            UMWeb web = new UMWeb(share_url);
                            web.setTitle(userContent);//标题
                            web.setDescription("\n" + "享语邀请您点击查看");//描述
                            web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
                            new ShareAction(getActivity()).withMedia(web)
                                    .setPlatform(share_media)
                                    .share();
                        }
                    }
                });


    }

    //需要申请特定权限才能分享--运行时权限
    private void requireSomePermission() {
        // The board opens directly only when all four permissions are held. Otherwise the
        // rationale dialog is shown and the request is sent with request code 0.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            if (mShareAction != null) {
                mShareAction.open(config);
            }
        } else {
            EasyPermissions.requestPermissions(this, "该功能需要读写数据等权限，请允于通过！", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the board built by the latest onShareBoard call; the null check covers a grant
        // that comes before any board was built.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        if (mShareAction != null) {
            mShareAction.open(config);
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_send_fine:
                boolean isAuth = getIsAuth();
                if (isAuth) {
                    mPresenter.getAccetAmount();
                }

                break;
            case R.id.rl_choice_img:
                if (mLocalMediaList != null) mLocalMediaList.clear();
                mImgList = "";
                tv_img_num.setVisibility(View.GONE);
                tv_img_num.setText("");
                setPicutureImage(PictureMimeType.ofImage(), maxSelectNum, PictureConfig.MULTIPLE, null, REQUEST_CHOICE_IMG);
                break;

        }
    }

    /**
     * Opens the gallery with compression on and cropping off, with at least one and at most maxNum
     * selections. The result comes back in onActivityResult under requestCode.
     */
    private void setPicutureImage(int picModel, int maxNum, int mult, List<LocalMedia> selectList, int requestCode) {
        PictureSelector.create(LifeInfoTabFragment.this)
                .openGallery(picModel)// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(mult)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOICE_IMG:
                    // Any earlier tip dialog is closed here, and upLoadImage shows it again for
                    // the upload.
                    mTipDialog.dismiss();
                    //多图的返回值
                    // 图片选择结果回调
                    mLocalMediaList = PictureSelector.obtainMultipleResult(data);
                    int size = mLocalMediaList.size();
                    tv_img_num.setVisibility(View.VISIBLE);
                    tv_img_num.setText(size + "");
                    upLoadImage(mLocalMediaList);
                    break;
            }
        }

    }

    /**
     * Returns without uploading when nothing was picked. Only entries marked compressed are
     * encoded, so the badge count can be higher than the number uploaded. The tip dialog and
     * upload call run even if no entry qualified, which sends an empty list.
     */
    private void upLoadImage(List<LocalMedia> mLocalMediaList) {
        if (mLocalMediaList == null || mLocalMediaList.size() == 0) return;
        mImageList.clear();
        for (LocalMedia localMidea : mLocalMediaList) {
            if (localMidea.isCompressed()) {
                String path = localMidea.getCompressPath();
                // If the file cannot be decoded, the bitmap is null, the Base64 part is "", and
                // only the data-URI prefix is added.
                Bitmap bitmapImg = BitmapFactory.decodeFile(path);
                String img64 = Bitmap2StrByBase64(bitmapImg);
                String pic64 = "data:image/jpeg;base64," + img64;
                mImageList.add(pic64);
            }
        }

        mTipDialog.show();
        mPresenter.upLoadMoreImage(mImageList);
    }

    /**
     * Encodes the bitmap as JPEG at quality 40, then as Base64 with DEFAULT flags, which break the
     * text into lines. A null bitmap gives "".
     */
    public static String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bit == null) return "";
        bit.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void onLoadMorePic(UploadPicInfo uploadPicInfo) {
        mTipDialog.dismiss();
        int code = uploadPicInfo.getCode();
        switch (code) {
            case 200:
                List<UploadPicInfo.DataBean> data = uploadPicInfo.getData();
                StringBuffer buffer = new StringBuffer();
                for (UploadPicInfo.DataBean datum : data) {
                    String path = datum.getPath() + ",";
                    buffer.append(path);
                }
                if (buffer.length() > 0) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                mImgList = buffer.toString();
                break;
            case 401:

                break;
            case 422:
                showToast(uploadPicInfo.getMessage());
                break;
        }
    }

    @Override
    public void onSendLifeInfoMessage(AllBean allBean) {
        mTipDialog.dismiss();
        int code = allBean.getCode();
        switch (code) {
            case 200:
                showToast("发布成功");
                et_send_content.setText("");
                mImgList = "";
                tv_img_num.setVisibility(View.GONE);
                PAGE_NO = 1;
                hasLoadMore = false;
                mPresenter.getSiteLife(mC_type, mType,typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                break;
            case 401:

                break;
            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }


    @Override
    public void onAccetAmount(AccetAmountInfo accetAmountInfo) {
        int code = accetAmountInfo.getCode();
        switch (code) {
            case 200:
                AccetAmountInfo.DataBean data = accetAmountInfo.getData();
                if (data != null) {
                    float balance = data.getBalance();
                    float money = Float.parseFloat(mType_money);
                    // Comparing the float with 0.00 is exact here, so only a price that parses to
                    // zero, such as "0" or "0.00", skips the dialog.
                    if (money == 0.00) {
                        sendInfoData();
                    } else {
                        if (balance >= money) {
                            //余额足够，扣费
                            payInfoDialog(getCtypeToName(mC_type),mType_money,true);
                        } else {
                            //去充值
                            payInfoDialog(getCtypeToName(mC_type),mType_money,false);
                        }
                    }
                }
                break;
            case 401:

                break;
            case 422:
                showToast(accetAmountInfo.getMessage());
                break;
        }
    }


    @Override
    public void onSystemNotice(SystemNoticeInfo systemNoticeInfo) {
        int code = systemNoticeInfo.getCode();
        switch (code) {
            case 200:
                SystemNoticeInfo.DataBean data = systemNoticeInfo.getData();
                if (data != null) {
                    tv_notice_content.setText(data.getDiscription());
                    tv_notice_time.setText(data.getTime());
                }

                break;
            case 401:

                break;
            case 422:
                showToast(systemNoticeInfo.getMessage());
                break;
        }
    }

    @Override
    public void onsendPay(AllBean allBean) {
        if(allBean.getCode()!=200){
            showToast("余额不够");
        } else {
           sendInfoData();
        }
    }
    @Override
    public void onMyDelInfo(AllBean allBean) {
        int code = allBean.getCode();
        switch (code) {
            case 200:
                showToast("删除成功");
                PAGE_NO = 1;
                hasLoadMore = false;
                mPresenter.getSiteLife(mC_type, mType,typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");
                break;
            case 401:

                break;
            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        //删除
        if(mInfoTabAdapter == null)return    false;
        List<SiteLifeInfo.DataBean.ListBean> data = mInfoTabAdapter.getData();
        if(data == null || data.size() == 0)return    false;
        SiteLifeInfo.DataBean.ListBean listBean = data.get(position);
        if(listBean!=null){
            String isMy = listBean.getIs_my();
            if("1".equals(isMy)){
                String id = listBean.getId();
                onDel(id);
            }
        }
        return    false;
    }
    /**
     * Cancel only closes the dialog. The red delete action closes it and asks the presenter to
     * delete the post, and the result arrives in onMyDelInfo.
     */
    private void onDel(String id) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("删除")
                .setMessage("确定要删除帖子吗？")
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
                        mPresenter.setMydel(id,"1");
                    }
                })
                .create(mCurrentDialogStyle).show();
    }
}
