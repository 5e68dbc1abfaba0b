package com.belvavia.xiyan.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseFragment;
import com.belvavia.xiyan.bean.MineCenterInfo;
import com.belvavia.xiyan.bean.MsgStatusInfo;
import com.belvavia.xiyan.bean.UpdateVersionInfo;
import com.belvavia.xiyan.event.PointNoticeEvent;
import com.belvavia.xiyan.ui.login.LoginActivity;
import com.belvavia.xiyan.ui.mine.about.AboutActivity;
import com.belvavia.xiyan.ui.mine.account.AccountActivity;
import com.belvavia.xiyan.ui.mine.concern.MineConcernActivity;
import com.belvavia.xiyan.ui.mine.home_page.HomePageActivity;
import com.belvavia.xiyan.ui.mine.mine_fine.MineFineActivity;
import com.belvavia.xiyan.ui.mine.msg.MsgCenterListActivity;
import com.belvavia.xiyan.ui.mine.setting.SettingActivity;
import com.belvavia.xiyan.ui.mine.suggest.SuggestActivity;
import com.belvavia.xiyan.ui.mine.sys_msg.MsgListActivity;
import com.belvavia.xiyan.utils.APKVersionCodeUtils;
import com.belvavia.xiyan.utils.CacheCleanManager;
import com.belvavia.xiyan.utils.CacheCleanUtil;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import util.UpdateAppUtils;

public class MineFragment extends BaseFragment<MinePresenter> implements View.OnClickListener, MineContract.View, EasyPermissions.PermissionCallbacks{


    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.ll_info_center)
    LinearLayout ll_info_center;
    @BindView(R.id.ll_mine_fine)
    LinearLayout ll_mine_fine;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_system_msg)
    LinearLayout ll_system_msg;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_contact_offical)
    LinearLayout ll_contact_offical;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_prince)
    TextView tv_prince;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.ll_user_state)
    LinearLayout ll_user_state;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_home_page)
    LinearLayout ll_home_page;
    @BindView(R.id.view_red_point)
    View view_red_point;
    @BindView(R.id.ll_cache)
    LinearLayout ll_cache;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.ll_version)
    LinearLayout ll_version;
    @BindView(R.id.tv_versionname)
    TextView tv_versionname;

    private MinePresenter mPresenter;
    private String versionName;
    private int versionCode;
    private String mUserId;
    private String tel;

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    private Handler handler = new Handler();

    @Override
    protected View initView(ViewGroup container) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void loadData() {
        versionName = APKVersionCodeUtils.getVerName(getActivity());
        versionCode = APKVersionCodeUtils.getVersionCode(getActivity());
        tv_versionname.setText("V" + versionName);
        initlistener();
        setRefresh();
        initEX();
    }

    private void setRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMsgStatus();
                //延时15s在此执行run方法实现定时刷新的功能，一般刷新间隔不应太短
                handler.postDelayed(this, 15000);
            }
        }, 15000);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getMineCenterInfo();
        mPresenter.getMsgStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    private void initEX() {
        try {
            long sum = CacheCleanUtil.getFolderSize(getActivity().getFilesDir());
            // 本应用所在目录的缓存 文件大小
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                sum += CacheCleanUtil.getFolderSize(getActivity().getExternalCacheDir());
                // 外部存储中本应用的缓存文件大小
            }
            tv_cache_size.setText(CacheCleanUtil.getFormatSize(sum).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initlistener() {

        ll_setting.setOnClickListener(this);
        ll_account.setOnClickListener(this);
        ll_info_center.setOnClickListener(this);
        ll_mine_fine.setOnClickListener(this);
        ll_follow.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_system_msg.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        ll_contact_offical.setOnClickListener(this);
        ll_cache.setOnClickListener(this);
        ll_version.setOnClickListener(this);
        ll_home_page.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getMineCenterInfo();
                mPresenter.getMsgStatus();
            }
        });

    }



    @Override
    public MinePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MinePresenter(getActivity(), this);
        }
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                if (isLogin()){
                    startActivity(new Intent(getActivity(),SettingActivity.class));
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }

                break;
            case R.id.ll_account:
                // 我的账户
                if (isLogin()){
                    startActivity(new Intent(getActivity(),AccountActivity.class));
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }
                break;
            case R.id.ll_info_center:
                //信息中心
                if (isLogin()){
                    startActivity(new Intent(getActivity(),MsgCenterListActivity.class));
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }

                break;
            case R.id.ll_mine_fine:
                //我的精选
                if (isLogin()){
                    Intent intent=new Intent(getActivity(),MineFineActivity.class);
                    intent.putExtra("userId",mUserId);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }

                break;
            case R.id.ll_follow:
                //我的关注
                if (isLogin()){
                    startActivity(new Intent(getActivity(),MineConcernActivity.class));
                }else {
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }

                break;
            case R.id.ll_about:
                //关于我们
                startActivity(new Intent(getActivity(),AboutActivity.class));
                break;
            case R.id.ll_system_msg:
                startActivity(new Intent(getActivity(),MsgListActivity.class));
                break;
            case R.id.ll_feedback:
                //意见反馈
                startActivity(new Intent(getActivity(),SuggestActivity.class));
                break;
            case R.id.ll_contact_offical:
                //联系官方
                requireSomePermission();
                break;
            case R.id.ll_home_page:
                Intent intent=new Intent(getActivity(),HomePageActivity.class);
                intent.putExtra("userId",mUserId);
                startActivity(intent);
                break;
            case R.id.ll_cache:
                onCacheClean();
                break;
            case R.id.ll_version:
                int versionCode = APKVersionCodeUtils.getVersionCode(getActivity());
                mPresenter.getUpdateVersion("android",versionCode+"");
                break;
            default:
                break;

        }
    }

    private void onCacheClean() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("缓存清理")
                .setMessage("你确定清空缓存吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "清空", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        CacheCleanManager.cleanFiles(getActivity());
                        showToast("清理成功");
                        tv_cache_size.setText("0.0MB");
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @Override
    public void onFailer(Throwable throwable) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onMineCenterInfo(MineCenterInfo mineCenterInfo) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        int code = mineCenterInfo.getCode();
        switch (code) {
            case 200:
                //个人信息
                MineCenterInfo.DataBean data = mineCenterInfo.getData();
                if (data != null) {
                    //精选
                    tv_prince.setText(data.getUser_release());
                    //关注
                    tv_guanzhu.setText(data.getUser_follow());
                    //粉丝
                    tv_fans.setText(data.getUser_fans());
                    SharedPreferencesUtils.setParam(getActivity(), "user_mobile", data.getTel());
                    SharedPreferencesUtils.setParam(getActivity(), "user_id", data.getId());
                    tv_username.setText(data.getNickname());
                    tv_mobile.setText("手机号是：" + data.getMobile());
                    tel = data.getTel();
                    tv_balance.setText(data.getUser_money());
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.space_header);
                    Glide.with(mContext).load(data.getAvatar()).apply(options).into(iv_header);
                    mUserId = data.getId();
                }
                break;
            case 401:
                tv_balance.setText("-");
                tv_prince.setText("-");
                tv_guanzhu.setText("-");
                tv_fans.setText("-");
                break;
            case 422:
                showToast(mineCenterInfo.getMessage());
                break;
        }
    }

    @Override
    public void onUpdateVersion(UpdateVersionInfo updateVersionInfo) {
        if (updateVersionInfo != null && updateVersionInfo.getCode() == 200) {
            UpdateVersionInfo.DataBean data = updateVersionInfo.getData();
            if (data != null) {
                String apk_file_url = data.getApk_file_url();
                boolean constraint = data.isConstraint();
                int version_code = data.getVersion_code();
                String update_log = data.getUpdate_log();
                String new_version = data.getNew_version();
                String verName = APKVersionCodeUtils.getVerName(getActivity());
                if (versionCode >= version_code) {
                    showToast("当前版本已是最新版本");
                } else {
                    String updateInfo = "优化了用户体验";
                    // 更新日志以 & 分隔，每项单独一行
                    if (!TextUtils.isEmpty(update_log)) {
                        String[] split = update_log.split("&");
                        for (int i = 0; i < split.length; i++) {
                            updateInfo = updateInfo + "\n" + split[i];
                        }
                    }
                    UpdateAppUtils
                            .from(getActivity())
                            .serverVersionCode(version_code)
                            .serverVersionName(new_version)
                            .apkPath(apk_file_url)
                            .updateInfo(updateInfo)
                            .downloadBy(1003)  //下载方式
                            .showNotification(true)
                            .isForce(constraint)
                            .update();
                }
            }
        }

    }
    @Override
    public void onGetMsgStatus(MsgStatusInfo msgStatusInfo) {
        if (msgStatusInfo.getCode() == 200) {
            MsgStatusInfo.DataBean data = msgStatusInfo.getData();
            if (data != null) {
                if ("1".equals(data.getHas_not_read())) {
                    view_red_point.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new PointNoticeEvent("1"));
                } else {
                    view_red_point.setVisibility(View.GONE);
                    EventBus.getDefault().post(new PointNoticeEvent("2"));
                }
            }
        }
    }
    private void requireSomePermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            showMessagePositiveDialog(tel);
        } else {
            EasyPermissions.requestPermissions(getActivity(), "该功能需要获取使用电话等权限，请允于通过！", 0, perms);
        }
    }

    private void showMessagePositiveDialog(final String serviceTel) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("拨打电话")
                .setMessage("是否拨打平台电话？")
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

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        showMessagePositiveDialog(tel);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("用户授权失败");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

}
