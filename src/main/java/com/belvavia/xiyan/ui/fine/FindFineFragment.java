/*
 * Shows a map and a paged list of posts around a chosen location, filtered by a region level held
 * as c_type ("1" to "5"). Every list request goes through the presenter's getFindFineInfo with the
 * shared fields mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO and PAGE_SIZE;
 * answers come back to onFindFineInfo, which builds, replaces or extends the adapter according to
 * isFristLoad and hasLoadMore. Those fields are changed by clicks, by a 3-second delayed read and
 * by EventBus events, some of which this fragment posts to itself. loadData must run first, since
 * it creates the map, registers for events and sends the first request; onDestroy unregisters.
 */
package com.belvavia.xiyan.ui.fine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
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
import com.belvavia.xiyan.AppApplication;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.ChoiceRegionAdapter;
import com.belvavia.xiyan.adapter.FindFineAdapter;
import com.belvavia.xiyan.base.BaseFragment;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.bean.QuanjiInfo;
import com.belvavia.xiyan.bean.ZanAddInfo;
import com.belvavia.xiyan.event.LoginNoticeEvent;
import com.belvavia.xiyan.event.NoticeLocationEvent;
import com.belvavia.xiyan.event.NoticeResherEvent;
import com.belvavia.xiyan.event.SeachNoticeEvent;
import com.belvavia.xiyan.ui.mine.complaint.ComplaintActivity;
import com.belvavia.xiyan.ui.mine.home_page.HomePageActivity;
import com.belvavia.xiyan.ui.mine.issue.ReleaseIssueActivity;
import com.belvavia.xiyan.ui.search.HistorySearchActivity;
import com.belvavia.xiyan.ui.search.SearchLocationActivity;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能：发现好店
 */
public class FindFineFragment extends BaseFragment<FindFinePresenter> implements View.OnClickListener,
        FindFineContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Tapping it opens the region popup built from mQuanjiList.
     */
    @BindView(R.id.ll_choice_region)
    LinearLayout ll_choice_region;

    /**
     * Its lifecycle is forwarded by hand: onCreate in loadData, then onResume, onPause,
     * onSaveInstanceState and onDestroy below.
     */
    @BindView(R.id.map)
    TextureMapView mMapView;

    /**
     * Shows the name of the selected region level, taken from getCtypeToName or from the chosen
     * popup item.
     */
    @BindView(R.id.tv_quanji_name)
    TextView tv_quanji_name;

    /**
     * Has no adapter until the first successful list response arrives in onFindFineInfo.
     */
    @BindView(R.id.rcv_fine)
    RecyclerView rcv_fine;

    /**
     * Pull-down asks for page 1 and pull-up for the next page; success and both failure callbacks
     * end the refresh and load-more states.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Also shown for a 401 list response and for a login event whose flag is not "1".
     */
    @BindView(R.id.cl_not_login)
    ConstraintLayout cl_not_login;//未登录时显示的布局

    @BindView(R.id.tv_onClick_login)
    TextView tv_onClick_login;//点击登录

    /**
     * Opens the history search screen, passing the current c_type.
     */
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Shows the stored or searched address; tapping it opens the location search screen with type
     * "fine".
     */
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;

    /**
     * Shown after a 200 response when the adapter holds no rows.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Recentres on the stored location and reloads page 1; see onClick.
     */
    @BindView(R.id.iv_mylocation)
    ImageView iv_mylocation;

    /**
     * Shown only for c_type "5"; initData, the region-refresh event with flag "1" and the region
     * popup set its visibility.
     */
    @BindView(R.id.iv_relase)
    ImageView iv_relase;


    /**
     * Created on the first getPresenter call; all network requests go through it and their answers
     * arrive in the view callbacks below.
     */
    private FindFinePresenter mPresenter;
    /**
     * Taken from mMapView in loadData; the camera and map settings below all go through it.
     */
    private AMap mMap;
    /**
     * Stays null until getQuanji answers with code 200; the region popup is given whatever it
     * holds when opened.
     */
    private List<QuanjiInfo.DataBean> mQuanjiList;
    /**
     * Null until the first successful list response, which is why the item handlers check it
     * before indexing rows.
     */
    private FindFineAdapter mFindFineAdapter;
    /**
     * Saved under "choice_quanji" whenever the popup changes it, so initData restores the last
     * choice.
     */
    private String mC_type;//全集类别默认为 5
    /**
     * Shared by the share/complain popup and the region popup; opening either replaces the
     * reference, and their click handlers dismiss whatever it holds then.
     */
    private PopupWindow mPopupWindow;
    /**
     * Built by onShareBoard and opened by requireSomePermission or onPermissionsGranted; null
     * until the first share tap.
     */
    private ShareAction mShareAction;//分享
    /**
     * The comment dialog from ejectDialog; each call replaces it.
     */
    private Dialog mDialog;

    /**
     * True only after a pull-up; onFindFineInfo then appends the page instead of replacing the
     * list.
     */
    private boolean hasLoadMore = false;
    /**
     * While true, the next successful response builds a new adapter; it is cleared there and set
     * again when a region is chosen.
     */
    private boolean isFristLoad = true;
    /**
     * One-based page number, sent as a string, e.g. 2 becomes "2".
     */
    private int PAGE_NO = 1;//页码
    /**
     * Sent as "10" with every request.
     */
    private int PAGE_SIZE = 10;//页条数
    /**
     * Bound to the Looper of the thread that constructs the fragment; its pending callbacks are
     * removed in onDestroyView.
     */
    private Handler mHandler = new Handler();//延迟读取搜索地址
    /**
     * Area code sent with each request: from getTypeToCode(mC_type), from the application's stored
     * address code, or from a searched place's adCode.
     */
    private String typeToCode;//code
    /**
     * Empty until initData copies the stored longitude; search, location and delayed-read paths
     * overwrite it.
     */
    private String mNewLocationLon = "";//设置每次点击的经纬度
    /**
     * Latitude counterpart of mNewLocationLon, set on the same paths.
     */
    private String mNewLocationLat = "";//设置每次点击的经纬度


    /**
     * attachToRoot is false, so adding the view to the container is left to the caller.
     */
    @Override
    protected View initView(ViewGroup container) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_find_fine, container, false);
    }

    @Override
    public FindFinePresenter getPresenter() {
        // Created once and reused, so every call hands back the same presenter instance.
        if (mPresenter == null) {
            mPresenter = new FindFinePresenter(getActivity(), this);
        }
        return mPresenter;
    }

    /**
     * Order matters here: the map view gets onCreate before getMap, and mMap must be set before
     * initAmapData and initData move its camera.
     */
    @Override
    protected void loadData() {

        mMapView.onCreate(mSavedInstanceState);
        //注册事件总线
        EventBus.getDefault().register(this);
        mMap = mMapView.getMap();
        initAmapData();
        initRecycleview();
        initListener();
        initData();
    }

    /**
     * Sends the first requests: the region list, then page 1 of posts for the saved region level
     * and the stored coordinates, with isFristLoad still true so the answer builds the adapter.
     */
    private void initData() {

        mNewLocationLon = getLocationLon();
        mNewLocationLat = getLocationLat();
        // The answer arrives in onQuanjiData; until then the region popup has no list to show.
        mPresenter.getQuanji();//获取全集数据
        // Falls back to "5" when nothing has been saved, giving zoom 14 and a visible release
        // button.
        mC_type = (String) SharedPreferencesUtils.getParam(mContext, "choice_quanji", "5");
        setMapSize(mC_type);
        tv_quanji_name.setText(getCtypeToName(mC_type));//首次初始化设置对应的区域名称
        typeToCode = getTypeToCode(mC_type);
        mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");//默认请求数据
        String locationAddress = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
        tv_user_address.setText(locationAddress);
        if ("5".equals(mC_type)) {
            iv_relase.setVisibility(View.VISIBLE);
        } else {
            iv_relase.setVisibility(View.GONE);
        }

        //延迟 3 秒后读取搜索到的地址并刷新
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setSeachLocationData();
            }
        }, 3000);

    }

    /**
     * Reads coordinates, title and address code from an AppApplication object. The coordinates are
     * copied into the shared fields whether or not a title exists; only a non-empty title resets
     * paging, requests page 1 for the new place, shows the title and centres the map at zoom 14.
     */
    public void setSeachLocationData() {
        AppApplication appApplication = new AppApplication();
        double latitude = appApplication.getLatitude();
        double longitude = appApplication.getLongitude();
        String title = appApplication.getTitle();
        // Doubles become strings by concatenation, e.g. 116.4 becomes "116.4"; later requests use
        // these values even when the title check below fails.
        mNewLocationLon = longitude + "";
        mNewLocationLat = latitude + "";
        //设置搜数据
        if (!TextUtils.isEmpty(title)) {
            PAGE_NO = 1;
            hasLoadMore = false;
            typeToCode = appApplication.getAddressCode();
            mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");//根据更换后拿到的新经纬度请求改变地址后的数据
            tv_user_address.setText(title);

            // Target, zoom 14, tilt 0 and bearing 0; moveCamera jumps without animation.
            CameraUpdate cu_city = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(latitude, longitude), 14, 0, 0));
            mMap.moveCamera(cu_city);
        }
    }

    /**
     * All six views route to the single onClick switch below.
     */
    private void initListener() {
        ll_choice_region.setOnClickListener(this);
        tv_onClick_login.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_user_address.setOnClickListener(this);
        iv_mylocation.setOnClickListener(this);
        iv_relase.setOnClickListener(this);
    }

    //-----------------------EventBus发布和订阅---------------------------------------------//

    /**
     * 得到事件总线传来的信息并做相应的操作
     * 全集类型刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeResherEvent event) {
        // The region popup posts this event with flag "1", and since this fragment is subscribed
        // the post also reaches this handler on the main thread.
        if (null != event) {
            String flag = event.getFlag();
            // Taken even when the flag is not "1", so later requests use the new type without the
            // label, zoom or button being updated.
            mC_type = event.getC_type();//获取当前的类型
            if ("1".equals(flag)) {
                PAGE_NO = 1;
                hasLoadMore = false;
                setMapSize(mC_type);
                tv_quanji_name.setText(getCtypeToName(mC_type));//首次初始化设置对应的区域名称
                // typeToCode is left as it was, so the previous area code goes with the new type.
                mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");// 默认请求数据

                if ("5".equals(mC_type)) {
                    iv_relase.setVisibility(View.VISIBLE);
                } else {
                    iv_relase.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 得到登录成功的标示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginNoticeEvent event) {
        // Flag "1" restores the list, reapplies the map settings, reloads the stored address and
        // area code and requests again; any other flag shows only the login panel.
        if (null != event) {
            String flag = event.getFlag();//获取是否是登录成功
            if ("1".equals(flag)) {
                //只更新数据
                rcv_fine.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
                cl_not_login.setVisibility(View.GONE);
                initAmapData();
                String locationAddress = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
                tv_user_address.setText(locationAddress);
                typeToCode = getTypeToCode(mC_type);
                // PAGE_NO and hasLoadMore are not reset here, so the last requested page is asked
                // for again.
                mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");// 默认请求数据
            } else {
                rcv_fine.setVisibility(View.GONE);
                rl_empty.setVisibility(View.GONE);
                cl_not_login.setVisibility(View.VISIBLE);//重登录
            }
        }

    }

    /**
     * 得到搜索到的地址
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeachNoticeEvent event) {
        // Flag 1 moves everything to the searched place: its coordinates, its adCode as the area
        // code, page 1 and a camera jump at zoom 14.
        if (null != event) {
            int flag = event.getFlag();
            if (flag == 1) {
                // The point is stored as strings, e.g. latitude 39.9 becomes "39.9".
                LatLonPoint latLonPoint = event.getPoiItem().getLatLonPoint();
                mNewLocationLat = latLonPoint.getLatitude() + "";
                mNewLocationLon = latLonPoint.getLongitude() + "";
                typeToCode = event.getPoiItem().getAdCode();
                PAGE_NO = 1;
                hasLoadMore = false;
                mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");//根据更换后拿到的新经纬度请求改变地址后的数据
                tv_user_address.setText(event.getPoiItem().getTitle());
                CameraUpdate cu_city = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(event.getPoiItem().getLatLonPoint().getLatitude(), event.getPoiItem().getLatLonPoint().getLongitude()), 14, 0, 0));
                mMap.moveCamera(cu_city);
            }
        }
    }

    /**
     * 获取 定位的地址
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeLocationEvent event) {
        // Also posted by the my-location click, so this runs during that post: map settings
        // reapplied, stored address and coordinates reloaded, paging reset and page 1 requested.
        if (null != event) {
            String flag = event.getFlag();
            if ("1".equals(flag)) {
                initAmapData();
                String locationAddress = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
                tv_user_address.setText(locationAddress);
                mNewLocationLon = getLocationLon();
                mNewLocationLat = getLocationLat();
                PAGE_NO = 1;
                hasLoadMore = false;
                typeToCode = getTypeToCode(mC_type);
                mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");//根据更换后拿到的新经纬度请求改变地址后的数据
            }
        }
    }
    //--------------------------------------------------------------------
//--------------------------地图相关设置---------------------------------------


    /**
     * 高德地图初始化
     */
    private void initAmapData() {
        // Zero-alpha colours make the accuracy circle's border and fill invisible.
        // LOCATION_TYPE_LOCATE locates once and centres on the result. All gestures are switched
        // off, so the camera only moves from code; the final zoom 14 matches c_type "5" and is
        // reapplied on every call, while only initData follows with setMapSize.
        MyLocationStyle myLocationStyle = new MyLocationStyle();  //初始化定位蓝点样式类
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(10000);
        mMap.setMyLocationStyle(myLocationStyle);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏定位按钮
        mMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点
        mMap.showIndoorMap(true);//地图开启室内地图
        mMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //获取 UiSettings
        UiSettings uiSettings = mMap.getUiSettings();
        mMap.getUiSettings().setAllGesturesEnabled(false);
        // 显示实时路况图层
        mMap.setTrafficEnabled(true);
        uiSettings.setCompassEnabled(true);//指南针是否可见
        mMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }



    /**
     * 默认的全局缩放
     */
    private void setMapSize(String c_type) {
        //5:社区内容 4：街道内容 3：区域内容 2：市内容 1：省内容
        if ("5".equals(c_type)) {
            // Zoom levels by c_type: "5" gives 14, "4" gives 8, "3" gives 6, "2" gives 4.
            changeCamera(CameraUpdateFactory.zoomTo(14), null);
        } else if ("4".equals(c_type)) {
            changeCamera(CameraUpdateFactory.zoomTo(8), null);
        } else if ("3".equals(c_type)) {
            changeCamera(CameraUpdateFactory.zoomTo(6), null);
        } else if ("2".equals(c_type)) {
            changeCamera(CameraUpdateFactory.zoomTo(4), null);
        } else {
            // Reached for "1" and for null or any unknown id, all zoomed out to 2.
            changeCamera(CameraUpdateFactory.zoomTo(2), null);
        }

    }

    /**
     * 以动画方式移动地图，持续时间 1s
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Animates over 1000 ms; setMapSize passes a null callback, so nothing runs when it
        // finishes.
        mMap.animateCamera(update, 1000, callback);
    }

    //-------------------------------------设置recycleview----------------------------------

    private void initRecycleview() {
        // Sets up the list and the two pull handlers; both send the same request with the shared
        // location fields and differ only in PAGE_NO and hasLoadMore.
        rcv_fine.setNestedScrollingEnabled(false);
        rcv_fine.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 with hasLoadMore false makes onFindFineInfo replace the rows; hasLoadMore
                // is set after the call and read only when the response arrives.
                PAGE_NO = 1;
                mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");//默认请求数据
                hasLoadMore = false;

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After pages 1 and 2 this asks for "3"; onFindFineInfo appends it only while
                // PAGE_NO is not above the page number the server returns.
                PAGE_NO++;
                mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");//默认请求数据
                hasLoadMore = true;
            }
        });
    }

    //----------------------------------------项目条目布局点击事件设置-----------------------------------

    private void initPopuptWindow(View view, final String item_id, final String share_url, final String content) {
        // Popup for one row's share and complaint actions, dropped below the tapped share icon.
        View popupView = View.inflate(getActivity(), R.layout.pup_life_item_up, null);
        TextView tv_share_item = popupView.findViewById(R.id.tv_share_item);
        TextView tv_complain = popupView.findViewById(R.id.tv_complain);
        // 创建PopupWindow对象
        mPopupWindow = new PopupWindow(popupView);
        // 设置弹窗窗体的宽和高
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗体外部可以使之消失
        mPopupWindow.setOutsideTouchable(true);
        // 设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //设置弹窗外部可点击
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 显示弹窗的位置
        mPopupWindow.showAsDropDown(view, -5, 10);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        tv_share_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onShareBoard must run first so that mShareAction exists when
                // requireSomePermission opens it.
                onShareBoard(share_url, content);
                requireSomePermission();
                mPopupWindow.dismiss();
            }
        });
        tv_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complaint screen gets the post id and cid "2".
                startActivity(new Intent(getActivity(), ComplaintActivity.class).putExtra("id", item_id).putExtra("cid", "2"));
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 分享点击的item
     *
     * @param share_url
     * @param content
     */
    private void onShareBoard(final String share_url, final String content) {
        // Only prepares the board with three WeChat targets; it is opened by requireSomePermission
        // or onPermissionsGranted.
        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {

                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Any platform whose label is not "复制文本" gets a web link whose title is
                        // the post content, with a fixed description and the launcher icon as
                        // thumbnail.
                        if (!snsPlatform.mShowWord.equals("复制文本")) {
                        UMWeb web = new UMWeb(share_url);
                        web.setTitle(content);//标题
                        web.setDescription("\n享语邀请您点击查看");//描述
                        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);//缩略图
                        web.setThumb(image);
                        new ShareAction(getActivity())
                                .withMedia(web)
                                .setPlatform(share_media)
                                .share();
                        }
                    }

                });
    }

    /**
     * 权限创建
     */
    private void requireSomePermission() {
        // All four permissions must be held before the board opens here; otherwise request code 0
        // is sent and the board waits for onPermissionsGranted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            if (null != mShareAction) {
                mShareAction.open(config);//打开分享的dialog
            }

        } else {
            EasyPermissions.requestPermissions(this, "该功能需要读写数据等权限，请允于通过！",
                    0, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions only learns the outcome through this forwarding, and it then calls
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the board prepared by onShareBoard; the request code is not checked, and 0 is the
        // only one this class sends.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        if (null != mShareAction) {
            mShareAction.open(config);//打开分享的dialog
        }
    }

    /**
     * Nothing happens on refusal, so the share board stays closed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    //-----------------------------------点击相关事件设置-----------------------------------------------------------
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mylocation://定位的地址
                // Both stored strings must be non-empty here and must parse as decimals below.
                String locationLat = getLocationLat();
                String locationLon = getLocationLon();
                if (TextUtils.isEmpty(locationLat)) {
                    showToast("经度为空：" + locationLat);
                    return;
                }
                if (TextUtils.isEmpty(locationLon)) {
                    showToast("纬度为空：" + locationLon);
                    return;
                }
                // Delivered on the main thread to this fragment's own handler during the post,
                // which already resets paging, sets hasLoadMore false and requests page 1.
                EventBus.getDefault().post(new NoticeLocationEvent("1"));
                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(Double.parseDouble(getLocationLat()), Double.parseDouble(getLocationLon())), 14, 0, 0));
                mMap.moveCamera(cu);
                String locationAddress = (String) SharedPreferencesUtils.getParam(mContext, "location_address", "");
                tv_user_address.setText(locationAddress);
                mNewLocationLon = getLocationLon();
                mNewLocationLat = getLocationLat();
                // hasLoadMore was already cleared by the handler run during the post above.
                PAGE_NO = 1;
                typeToCode = getTypeToCode(mC_type);
                mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");//根据更换后拿到的新经纬度请求改变地址后的数据
                break;
            case R.id.iv_relase://发布
                // getIsAuth gates the release screen; unauthorised taps do nothing.
                if (getIsAuth()) {//判断后状态  0 未审核 1 正常 2 不通过3 恢复
                    startActivity(new Intent(getActivity(), ReleaseIssueActivity.class));
                }
                break;
            case R.id.ll_choice_region://选择区域
                // Passes the list as it is now; it is still null when onQuanjiData has not yet
                // succeeded.
                initPopuptWindow(mQuanjiList);
                break;
            case R.id.tv_onClick_login://点击登录
                goLoginPage();
                break;
            case R.id.tv_search://搜索
                startActivity(new Intent(getActivity(), HistorySearchActivity.class).putExtra("c_type", mC_type));
                break;
            case R.id.tv_user_address://查找地址
                startActivity(new Intent(getActivity(), SearchLocationActivity.class).putExtra("type","fine"));
                break;
        }
    }

    /**
     * Popup of region levels under the region selector. Choosing an item saves its id as c_type,
     * renames the label, rezooms the map, sets the release button and reloads from page 1 with a
     * fresh adapter.
     */
    private void initPopuptWindow(List<QuanjiInfo.DataBean> mQuanjiList) {
        View popupView = View.inflate(getActivity(), R.layout.pup_choice_region, null);
        RecyclerView rcv_region = popupView.findViewById(R.id.rcv_region);

        // 创建PopupWindow对象
        mPopupWindow = new PopupWindow(popupView);

        // 设置弹窗窗体的宽和高
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗体外部可以使之消失
        mPopupWindow.setOutsideTouchable(true);
        // 设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //设置弹窗外部可点击
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 显示弹窗的位置
        mPopupWindow.showAsDropDown(ll_choice_region, -5, 10);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        rcv_region.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Receives the list given at open time, which may be null.
        ChoiceRegionAdapter regionAdapter = new ChoiceRegionAdapter(mQuanjiList, R.layout.item_choice_region);
        rcv_region.setAdapter(regionAdapter);
        //设置条目点击事件
        regionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the parameter, which hides the field, so it sees the list the popup was
                // opened with.
                if (mQuanjiList == null || mQuanjiList.size() == 0) {
                    return;
                }
                QuanjiInfo.DataBean dataBean = mQuanjiList.get(position);
                if (null != dataBean) {
                    mPopupWindow.dismiss();
                    // The item's id becomes c_type, e.g. "4" zooms to 8 and hides the release
                    // button.
                    mC_type = dataBean.getId();//得到全集的类型
                    // This fragment's own NoticeResherEvent handler receives it during the post
                    // and sends a page-1 request as well.
                    EventBus.getDefault().post(new NoticeResherEvent("1", "0", mC_type));
                    // 保存新的选择区域
                    SharedPreferencesUtils.setParam(getActivity(), "choice_quanji", mC_type);
                    tv_quanji_name.setText(dataBean.getName());//设置对应的区域名称
                    // Makes the coming answer build a new adapter instead of replacing rows.
                    isFristLoad = true;
                    PAGE_NO = 1;
                    mPresenter.getFindFineInfo(mC_type, typeToCode, mNewLocationLon, mNewLocationLat, PAGE_NO + "", PAGE_SIZE + "");//根据所选的区间请求数据
                    setMapSize(mC_type);//根据所选的区号进行地图刷新

                    if ("5".equals(mC_type)) {
                        iv_relase.setVisibility(View.VISIBLE);
                    } else {
                        iv_relase.setVisibility(View.GONE);
                    }
                }


            }
        });

    }

    //--------------------------------------网络的请求---------------------------------------------------

    @Override
    public void onFailer(Throwable e) {
        // Ends both pull states and re-enables load-more; mTipDialog comes from the base class.
        mTipDialog.dismiss();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    @Override
    public void onFindFineFailer(Throwable e) {
        mTipDialog.dismiss();
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (mRefreshLayout.isLoading()) PAGE_NO--;
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    @Override
    public void onQuanjiData(QuanjiInfo info) {
        // Code 200 stores the list and 422 shows the server message; any other code leaves
        // mQuanjiList unchanged.
        int code = info.getCode();
        switch (code) {
            case 200: //成功
                mQuanjiList = info.getData();
                break;
            case 422: //错误
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onFindFineInfo(FindFineInfo info) {
        // The pull indicators are ended before the code is checked, so 401 and 422 answers end
        // them too.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        int code = info.getCode();
        switch (code) {
            case 200: //成功
                cl_not_login.setVisibility(View.GONE);
                FindFineInfo.DataBean data = info.getData();
                if (null != data) {
                    // Compared below with the page that was requested.
                    int page = data.getPage();//得到当前页码  最后一页判断
                    // The first success builds the adapter and wires this fragment as its click
                    // listener; later answers replace rows, or append them on a pull-up.
                    if (isFristLoad) {//首次刷新
                        List<FindFineInfo.DataBean.ListBean> list = data.getList();
                        mFindFineAdapter = new FindFineAdapter(list, R.layout.item_find_fine, getActivity());
                        rcv_fine.setAdapter(mFindFineAdapter);
                        //设置条目子控件和条目的点击事件
                        mFindFineAdapter.setOnItemChildClickListener(this);
                        mFindFineAdapter.setOnItemClickListener(this);
                        isFristLoad = false;
                    } else {//是否是加新数据
                        if (!hasLoadMore) {//清除新数据
                            List<FindFineInfo.DataBean.ListBean> list = data.getList();
                            mFindFineAdapter.replaceData(list);
                        } else {
                            // E.g. PAGE_NO 4 with a returned page of 3 appends nothing, and
                            // PAGE_NO stays 4.
                            if (PAGE_NO <= page) {//最后一页判断
                                List<FindFineInfo.DataBean.ListBean> list = data.getList();
                                mFindFineAdapter.addData(list);
                            }
                        }
                    }

                    // Visibility follows the adapter's total rows after any branch, so an empty
                    // appended page keeps earlier rows shown.
                    List<FindFineInfo.DataBean.ListBean> list = mFindFineAdapter.getData();
                    if (null != list && list.size() != 0) {
                        rl_empty.setVisibility(View.GONE);
                        rcv_fine.setVisibility(View.VISIBLE);
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        rcv_fine.setVisibility(View.GONE);
                    }
                }
                break;
            // Shows the login panel without touching the list or empty view.
            case 401: //未登录
                cl_not_login.setVisibility(View.VISIBLE);
                break;
            case 422://错误request
                cl_not_login.setVisibility(View.GONE);
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onComment(AllBean bean) {
        // Result of the comment sent from ejectDialog; 200 shows a success toast, 422 the server
        // message.
        int code = bean.getCode();
        switch (code) {
            case 200: //成功
                showToast("留言成功");
                break;
            case 422: //参数缺失
                showToast(bean.getMessage());
                break;
        }

    }

    @Override
    public void onZanAdd(ZanAddInfo info) {
        // The row's counts were already changed locally when tapped, before this answer arrived.
        int code = info.getCode();
        switch (code) {
            case 200: //成功
                info.getData();
                break;
            case 422: //错误
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //设置点击事件
        if (mFindFineAdapter == null) return;
        // position indexes into the adapter's current rows.
        List<FindFineInfo.DataBean.ListBean> data = mFindFineAdapter.getData();
        if (data == null || data.size() == 0) return;
        FindFineInfo.DataBean.ListBean listBean = data.get(position);
        if (null == listBean) return;
        String item_id = listBean.getId();
        String uid = listBean.getUid();
        String content = listBean.getContent();
        String share_url = listBean.getShare_url();
        // Read once; share, comment, like and dislike need it, while the avatar and media taps do
        // not.
        boolean isAuth = getIsAuth();
        int id = view.getId();
        switch (id) {
            case R.id.iv_header://点击头像跳转到下个页面去
                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("userId", uid);
                startActivity(intent);
                break;
            case R.id.rl_video_artic://视频 文章
                // Always opens the detail screen with type "1", whatever the row's type_cate.
                startActivity(new Intent(getActivity(), FineDetailActivity.class).putExtra("type", "1").putExtra("id", listBean.getId()));
                break;
            case R.id.iv_item_share://分享
                if (isAuth) {//判断后状态  0 未审核 1 正常 2 不通过3 恢复
                    initPopuptWindow(view, item_id, share_url, content);
                }
                break;
            case R.id.tv_comment://留言
                if (isAuth) {//判断后状态  0 未审核 1 正常 2 不通过3 恢复
                    ejectDialog(item_id, content);
                }
                break;
            case R.id.tv_praise://赞
                if (isAuth) {//判断后状态  0 未审核 1 正常 2 不通过3 恢复
                    // The request is sent first, then the row is swapped for a rebuilt copy with
                    // updated counts, so the change shows without waiting for onZanAdd.
                    mPresenter.setZanAdd(item_id, "1");//type 1赞 2 踩

                    FindFineInfo.DataBean.ListBean newBean = new FindFineInfo.DataBean.ListBean();
                    newBean.setAddress(listBean.getAddress());
                    newBean.setAuth_type(listBean.getAuth_type());
                    newBean.setAvatar(listBean.getAvatar());
                    newBean.setContent(listBean.getContent());
                    newBean.setCreate_time(listBean.getCreate_time());
                    newBean.setId(listBean.getId());
                    newBean.setImgs(listBean.getImgs());
                    newBean.setIs_auth(listBean.getIs_auth());
                    newBean.setIs_pay(listBean.getIs_pay());
                    newBean.setIs_tui(listBean.getIs_tui());
                    newBean.setLength(listBean.getLength());
                    newBean.setPrice(listBean.getPrice());
                    newBean.setShare_url(listBean.getShare_url());
                    newBean.setType(listBean.getType());
                    newBean.setType_cate(listBean.getType_cate());
                    newBean.setUid(listBean.getUid());
                    newBean.setVideo(listBean.getVideo());
                    newBean.setVideo_img(listBean.getVideo_img());
                    newBean.setView(listBean.getView());
                    newBean.setUser_name(listBean.getUser_name());
                    // num_zan and num_cai must be decimal integer strings, or Integer.valueOf
                    // throws. A like takes back the user's own like (num_zan "4" becomes "3") or
                    // adds one ("4" becomes "5"); num_cai goes down by one only when the user had
                    // disliked, and "0" stays "0", so the count never goes negative.
                    String is_zan = listBean.getIs_zan();
                    newBean.setNum_zan((Integer.valueOf(listBean.getNum_zan()) + ("1".equals(is_zan) ? -1 : 1)) + "");
                    int numCaiValue = Integer.valueOf(listBean.getNum_cai());
                    String numCai =  numCaiValue != 0 && !"0".equals(is_zan) && !"1".equals(is_zan) ? Integer.valueOf(listBean.getNum_cai()) -1 + "" : numCaiValue + "";
                    newBean.setNum_cai(numCai);
                    // Like changes is_zan "0" to "1", "1" to "0", and anything else, e.g. "3", to
                    // "1".
                    if ("0".equals(is_zan)) {//0 未赞  1 赞 3踩
                        newBean.setIs_zan("1");
                    } else {
                        if ("1".equals(is_zan)) {
                            newBean.setIs_zan("0");
                        } else {
                            newBean.setIs_zan("1");
                        }
                    }
                    // Replaces the row at position, then redraws the whole list.
                    mFindFineAdapter.setData(position, newBean);
                    mFindFineAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_bad://踩
                if (isAuth) {//判断后状态  0 未审核 1 正常 2 不通过3 恢复
                    // Worked case: is_zan "1", num_zan "5", num_cai "1" becomes num_zan "4",
                    // num_cai "2", is_zan "3".
                    mPresenter.setZanAdd(item_id, "2");//type 1赞 2 踩

                    FindFineInfo.DataBean.ListBean newBean = new FindFineInfo.DataBean.ListBean();
                    newBean.setAddress(listBean.getAddress());
                    newBean.setAuth_type(listBean.getAuth_type());
                    newBean.setAvatar(listBean.getAvatar());
                    newBean.setContent(listBean.getContent());
                    newBean.setCreate_time(listBean.getCreate_time());
                    newBean.setId(listBean.getId());
                    newBean.setImgs(listBean.getImgs());
                    newBean.setIs_auth(listBean.getIs_auth());
                    newBean.setIs_pay(listBean.getIs_pay());
                    newBean.setIs_tui(listBean.getIs_tui());
                    newBean.setLength(listBean.getLength());
                    newBean.setPrice(listBean.getPrice());
                    newBean.setShare_url(listBean.getShare_url());
                    newBean.setType(listBean.getType());
                    newBean.setType_cate(listBean.getType_cate());
                    newBean.setUid(listBean.getUid());
                    newBean.setVideo(listBean.getVideo());
                    newBean.setVideo_img(listBean.getVideo_img());
                    newBean.setView(listBean.getView());
                    newBean.setUser_name(listBean.getUser_name());
                    // The mirror of a like: num_zan goes down by one only when the user had liked
                    // ("3" becomes "2", "0" stays "0"); num_cai goes up by one, or down by one
                    // when the user takes back an own dislike.
                    String is_zan = listBean.getIs_zan();
                    String numZan =  Integer.valueOf(listBean.getNum_zan()) != 0 && "1".equals(is_zan) ? Integer.valueOf(listBean.getNum_zan()) -1 + "" : listBean.getNum_zan();
                    newBean.setNum_zan(numZan);
                    newBean.setNum_cai((Integer.valueOf(listBean.getNum_cai()) + ("0".equals(is_zan) || "1".equals(is_zan) ? 1 : -1)) + "");
                    // Dislike changes is_zan "0" and "1" to "3" and anything else to "0", so two
                    // dislike taps go "0" to "3" to "0" and num_cai, e.g., "2" to "3" to "2".
                    if ("0".equals(is_zan)) {//0 未赞  1 赞 3踩
                        newBean.setIs_zan("3");
                    } else {
                        if ("1".equals(is_zan)) {
                            newBean.setIs_zan("3");
                        } else {
                            newBean.setIs_zan("0");
                        }
                    }
                    mFindFineAdapter.setData(position, newBean);
                    mFindFineAdapter.notifyDataSetChanged();
                }
                break;
        }

    }


    //---------------------------------留言-------------------------------------------------
    private void ejectDialog(final String item_id, String content) {
        // Dialog showing the post content with a field for a comment; submit sends setUserComment
        // and closes, and the result reaches onComment.
        mDialog = new Dialog(getActivity(), R.style.wheelviewDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //获取LayoutInflater对象
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View dialogLayout = layoutInflater.inflate(R.layout.dialog_leave_message, null);
        //获取自定义Dialog布局中的控件
        ImageView iv_close = dialogLayout.findViewById(R.id.iv_dialog_close);
        TextView tv_content = dialogLayout.findViewById(R.id.tv_content);
        final EditText et_advice = dialogLayout.findViewById(R.id.et_advice);
        Button btn_comment_sub = dialogLayout.findViewById(R.id.btn_comment_sub);
        tv_content.setText(content);

        mDialog.setCanceledOnTouchOutside(true);

        mDialog.setContentView(dialogLayout);//自定义布局应该在这里添
        //获取当前Activity所在的窗体
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        //获取对话框当前的参数值
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();


        // Truncated to an int, e.g. a 1080 px display gives 777 px.
        lp.width = (int) (display.getWidth() * 0.72); //宽度占屏幕宽度0.72
        dialogWindow.setGravity(Gravity.CENTER);
        //将属性设置给窗体


        dialogWindow.setAttributes(lp);

        mDialog.show();//显示对话框
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        btn_comment_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a comment of only spaces counts as empty and keeps the dialog
                // open.
                String comment = et_advice.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showToast("留言不能为空");
                    return;
                }
                mPresenter.setUserComment(item_id, comment);//留言
                mDialog.dismiss();
            }
        });
    }


    //---------------------------点击事件------------------------------------------------------
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //0 未审核 1 正常 2 不通过3 恢复
        if (!getIsAuth()) {
            // An unauthorised user's row tap does nothing.
            return;
        }
        if (null == mFindFineAdapter) return;
        List<FindFineInfo.DataBean.ListBean> data = mFindFineAdapter.getData();
        if (null == data || data.size() == 0) return;
        FindFineInfo.DataBean.ListBean listBean = data.get(position);
        if (null == listBean) return;
        String type_cate = listBean.getType_cate();
        // Only type_cate "1" and "3" open the detail screen, passing the same type; other values,
        // e.g. "2", do nothing.
        if ("1".equals(type_cate)) {//视频详情
            startActivity(new Intent(getActivity(), FineDetailActivity.class).putExtra("type", "1").putExtra("id", listBean.getId()));
        } else if ("3".equals(type_cate)) {//图文详情
            startActivity(new Intent(getActivity(), FineDetailActivity.class).putExtra("type", "3").putExtra("id", listBean.getId()));
        }
    }


    //------------------------------Fragment相关生命周期----------------------------------------------
    @Override
    public void onDestroy() {
        // No event handler runs after this, and the map is released.
        super.onDestroy();
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The views are gone after this; the map view itself is destroyed later in onDestroy.
        super.onDestroyView();
        // The delayed read of the searched place works on the views and the map: it ends with them.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs its own onResume to carry on rendering.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the map view along with the fragment.
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map state in outState; loadData hands mSavedInstanceState to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }
}
