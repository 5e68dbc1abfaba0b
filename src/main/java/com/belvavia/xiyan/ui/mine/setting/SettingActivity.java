/*
 * Runs the account settings screen: it fetches the user's profile through SettingPresenter on
 * every resume, fills the bound views, and keeps the returned values in fields that the click
 * handlers later pass to the address, mobile, bank, identity, company-certification and signature
 * screens. Avatar changes travel in a chain: the image picker returns a path, onActivityResult
 * encodes the file as a Base64 JPEG data URL and uploads it, onLoadMorePic forwards the stored
 * path to setUpdataHead, and onUpdataHead shows the new avatar. Nickname and real-name visibility
 * changes go through a text dialog and a bottom sheet whose buttons feed back into onClick.
 * Logging out clears stored login and location keys, posts a LoginNoticeEvent and opens
 * LoginActivity.
 */
package com.belvavia.xiyan.ui.mine.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.SettingInfo;
import com.belvavia.xiyan.bean.UpdataPicInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.event.LoginNoticeEvent;
import com.belvavia.xiyan.ui.login.ChoiceAuthTypeActivity;
import com.belvavia.xiyan.ui.login.LoginActivity;
import com.belvavia.xiyan.ui.mine.setting.auth_company.AuthCompanyActivity;
import com.belvavia.xiyan.ui.mine.setting.bind_bank.BindBankActivity;
import com.belvavia.xiyan.ui.mine.setting.bind_id.BindIdActivity;
import com.belvavia.xiyan.ui.mine.setting.change_mobile.ChangeMobileActivity;
import com.belvavia.xiyan.ui.mine.setting.habitation.BindHabitationActivity;
import com.belvavia.xiyan.ui.mine.setting.sign.SignActivity;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves both as the click listener for every bound row and bottom-sheet button and as the
 * presenter's view, so each presenter request ends in one of the on... callbacks further down.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements View.OnClickListener, SettingContract.View {

    /**
     * Rows and header image; initListener routes all of their clicks to onClick.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_header)
    RoundedImageView iv_header;
    @BindView(R.id.ll_rela_name)
    LinearLayout ll_rela_name;
    @BindView(R.id.ll_auth_states)
    LinearLayout ll_auth_states;
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.ll_habitation)
    LinearLayout ll_habitation;
    @BindView(R.id.ll_change_mobile)
    LinearLayout ll_change_mobile;
    @BindView(R.id.ll_exit)
    LinearLayout ll_exit;
    @BindView(R.id.ll_bind_bank)
    LinearLayout ll_bind_bank;

    //绑定地址
    @BindView(R.id.tv_is_address)
    TextView tv_is_address;
    //绑定地址详细信息
    @BindView(R.id.tv_address)
    TextView tv_address;
    //绑定银行卡显示信息
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    //绑定银行卡-是否显示
    @BindView(R.id.tv_is_bank_info)
    TextView tv_is_bank_info;
    //绑定手机号
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    //隐藏真实姓名
    @BindView(R.id.tv_hide_name)
    TextView tv_hide_name;
    //填写昵称
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    /**
     * Filled with the signature from each settings response.
     */
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    /**
     * Shows the certification label that onSettingInfo picks from is_auth and auth_type.
     */
    @BindView(R.id.tv_auth_name)
    TextView tv_auth_name;

    /**
     * Spacer that fitterScreen sizes to the status bar height, because the translucent status bar
     * lets content draw underneath it.
     */
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    /**
     * Request code the picker is started with for the avatar; onActivityResult acts only on
     * results carrying it.
     */
    private final int REQUEST_HEADER = 1111;
    /**
     * Picker theme, assigned in initListener before any pick can start.
     */
    private int themeId;
    /**
     * Kept from the last settings response for the bank row click.
     */
    private String has_bank;
    private SettingInfo.DataBean.BankBean bankBean;
    /**
     * Shown in tv_mobile and handed to ChangeMobileActivity as the current number.
     */
    private String mMobile;
    private String mUserId;
    private String mRealName;
    /**
     * Created lazily by getPresenter; onResume and the callbacks use the field directly, so
     * getPresenter must already have run by then.
     */
    private SettingPresenter mPresenter;
    /**
     * Holds the logout confirmation dialog built by onExit.
     */
    private QMUIDialog mQmuiDialog;
    /**
     * Style shared by the nickname dialog and the logout dialog.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Last nickname known to be accepted; onNickname uses it to restore the label when the server
     * answers 422.
     */
    private String nickname;
    private String sign;
    /**
     * Certification state from the last settings response. All three stay null until the first
     * response, and a tap on the certification row then falls through to the rejected branch and
     * does nothing because dataAuth is null.
     */
    private String is_auth;
    private String auth_type;
    private SettingInfo.DataBean.AuthBean dataAuth;
    /**
     * Real name from the auth record, passed to BindBankActivity; it changes only when a response
     * includes an auth record, so otherwise it keeps the earlier value or stays null.
     */
    private String realname;


    /**
     * Returns the same presenter on every call, creating it on the first call with this activity
     * as both context and view.
     */
    @Override
    protected SettingPresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new SettingPresenter(this, this);
        }
        return mPresenter;
    }

    /**
     * Makes the status bar translucent with dark icons, sizes the spacer to match, then wires
     * listeners; the storage permission request runs at the end of initListener.
     */
    @Override
    protected void initEventAndData() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        fitterScreen();
        initListener();
    }

    /**
     * Fetches settings again each time the screen comes to the front, so values changed in the
     * child screens are reloaded when those screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getSettingInfo();
    }

    /**
     * Attaches this activity to each clickable row, sets the picker theme, then asks for storage
     * permission.
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_header.setOnClickListener(this);
        themeId = R.style.picture_default_style;
        ll_habitation.setOnClickListener(this);
        ll_change_mobile.setOnClickListener(this);
        ll_bind_bank.setOnClickListener(this);
        ll_exit.setOnClickListener(this);
        ll_rela_name.setOnClickListener(this);
        ll_auth_states.setOnClickListener(this);
        ll_nickname.setOnClickListener(this);
        ll_sign.setOnClickListener(this);

        setPermissions();
    }

    /**
     * Only when mIsNeed is set, replaces the spacer's layout params with full width and a height
     * equal to the status bar height from DisplayCutoutUtil; otherwise the layout's own height
     * stays.
     */
    private void fitterScreen() {
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = statusBarHeight;
            fake_status_bar.setLayoutParams(params);
        }
    }

    /**
     * Created once by showSimpleBottomSheetList and reused afterwards; the btn_* cases in onClick
     * can only fire after it exists, because those buttons live inside it.
     */
    private Dialog mBottomDialog;

    /**
     * Dispatches by view id. Navigation rows start child screens with values cached by
     * onSettingInfo, so taps made before the first response send null extras.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            // Single selection of one image; the result comes back to onActivityResult with
            // REQUEST_HEADER.
            case R.id.iv_header://头像
                setPicutureImage(1, PictureConfig.SINGLE, null, REQUEST_HEADER);
                break;
            case R.id.ll_habitation://绑定生活常住地
                startActivity(new Intent(SettingActivity.this, BindHabitationActivity.class));
                break;
            case R.id.ll_change_mobile://手机号换绑
                Intent intent_mobile = new Intent(SettingActivity.this, ChangeMobileActivity.class);
                intent_mobile.putExtra("mobile", mMobile);
                startActivity(intent_mobile);
                break;
            case R.id.ll_bind_bank://绑定银行卡
                Intent intent_bank = new Intent(SettingActivity.this, BindBankActivity.class);
                intent_bank.putExtra("name", realname);
                // Card details are added only when has_bank is "1" and the bank came with it.
                // Otherwise BindBankActivity gets just the name. has_bank and bankBean come from the
                // same settings response.
                if ("1".equals(has_bank) && bankBean != null) {
                    String card = bankBean.getCard();
                    String card_name = bankBean.getCard_name();
                    String name = bankBean.getName();

                    intent_bank.putExtra("has_bank", has_bank);
                    intent_bank.putExtra("card", card);
                    intent_bank.putExtra("card_id", bankBean.getId());
                    intent_bank.putExtra("card_name", card_name);


                }
                startActivity(intent_bank);
                break;
            case R.id.ll_exit://退出登录
                onExit();
                break;
            case R.id.ll_rela_name://隐藏真实姓名
                showSimpleBottomSheetList();
                break;
            // Tracing the branches: is_auth "0" opens the type choice. Otherwise auth_type "1"
            // opens BindIdActivity with identity_status "1" and the stored name and ID number. For
            // any other type, is_auth "1" only shows a toast, "2" opens AuthCompanyActivity with
            // state "2" and the ID image, and any other value opens it with state "3" and no ID
            // image. Every screen opened here except the type choice needs dataAuth, so without it
            // the tap does nothing.
            case R.id.ll_auth_states://认证状态
                if ("0".equals(is_auth)) {
                    startActivity(new Intent(SettingActivity.this, ChoiceAuthTypeActivity.class));
                } else {

                    if ("1".equals(auth_type)) {//个人
                        if (dataAuth != null) {
                            String realname = dataAuth.getRealname();
                            String idcard = dataAuth.getIdcard();

                            Intent intent = new Intent(SettingActivity.this, BindIdActivity.class);
                            intent.putExtra("identity_status","1");
                            intent.putExtra("realName", realname);
                            intent.putExtra("idcard", idcard);
                            startActivity(intent);
                        }
                    } else {
                        if ("1".equals(is_auth)) {
                            showToast("当前资料正在审核中");
                        } else if ("2".equals(is_auth)) {//审核通过
                            if (dataAuth != null) {
                                Intent intent = new Intent(SettingActivity.this, AuthCompanyActivity.class);
                                intent.putExtra("auth_states", "2");
                                intent.putExtra("realName", dataAuth.getRealname());
                                intent.putExtra("idcard", dataAuth.getIdcard());
                                intent.putExtra("company", dataAuth.getCompany());
                                intent.putExtra("license", dataAuth.getLicense());
                                intent.putExtra("idimg", dataAuth.getIdimg());
                                startActivity(intent);

                            }
                        } else {//审核拒绝
                            if (dataAuth != null) {
                                Intent intent = new Intent(SettingActivity.this, AuthCompanyActivity.class);
                                intent.putExtra("auth_states", "3");
                                intent.putExtra("realName", dataAuth.getRealname());
                                intent.putExtra("idcard", dataAuth.getIdcard());
                                intent.putExtra("company", dataAuth.getCompany());
                                intent.putExtra("license", dataAuth.getLicense());
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case R.id.ll_nickname://昵称
                showEditTextDialog(nickname);
                break;
            case R.id.ll_sign://个性签名
                Intent intent = new Intent(SettingActivity.this, SignActivity.class);
                intent.putExtra("sign", sign);
                startActivity(intent);
                break;
            // Buttons inside the bottom sheet: the first sends "0" and the second "1" to
            // setRealNameHide, and both close the sheet; the result arrives in onRealNameHide.
            case R.id.btn_nickname_1:
                mPresenter.setRealNameHide("0");
                mBottomDialog.dismiss();
                break;
            case R.id.btn_nickname_2:
                mPresenter.setRealNameHide("1");
                mBottomDialog.dismiss();
                break;
            case R.id.btn_cancel:
                mBottomDialog.dismiss();
                break;
        }
    }

    /**
     * The confirm action checks the text before sending it: empty text gets a toast, more than 12
     * characters gets a toast and the dialog stays open, and anything else closes the dialog and
     * calls setNickName. Length counts UTF-16 chars, so a 12-character Chinese name passes and a
     * 13-character one does not.
     */
    private void showEditTextDialog(String nickname) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        // When no nickname is known, the prompt text is the placeholder and the field starts empty.
        builder.setTitle("修改昵称")
                .setPlaceholder(TextUtils.isEmpty(nickname) ? "在此输入您的昵称" : nickname)
                .setDefaultText(nickname)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Read when the button is tapped, so it holds whatever the user typed, not
                        // the default text.
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            if (text.length() > 12) {
                                showToast("昵称不可超过12个字");
                            } else {
                                dialog.dismiss();
                                mPresenter.setNickName(text.toString());
                                // The label is set right away. onNickname keeps it as the nickname
                                // on 200 and restores the previous one on 422.
                                tv_nickname.setText(text.toString());
                            }


                        } else {
                            Toast.makeText(SettingActivity.this, "请填入昵称", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Inflates a fresh content view on every call and puts it into the shared dialog, so the
     * listeners attached below belong to new buttons each time. The content is the screen width
     * minus 16dp wide with an 8dp gap below it; on a 1080px screen at density 3 that is 1080 − 48
     * = 1032px.
     */
    private void showSimpleBottomSheetList() {
        final View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null);
        if (mBottomDialog == null) {
            mBottomDialog = new Dialog(this, R.style.BottomDialog);
        }
        mBottomDialog.setContentView(rootView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(8f);
        rootView.setLayoutParams(layoutParams);
        // Anchors the sheet to the bottom with its own animation; a tap outside cancels it without
        // any request.
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        mBottomDialog.setCanceledOnTouchOutside(true);
        mBottomDialog.show();
        View btn_nickname_1 = rootView.findViewById(R.id.btn_nickname_1);
        View btn_nickname_2 = rootView.findViewById(R.id.btn_nickname_2);
        View btn_cancel = rootView.findViewById(R.id.btn_cancel);
        btn_nickname_1.setOnClickListener(this);
        btn_nickname_2.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * Asks for storage write permission; on grant it clears the picture selector's cache
     * directory, on refusal it only shows a toast, and errors are ignored.
     */
    private void setPermissions() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(SettingActivity.this);
                        } else {
                            Toast.makeText(SettingActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the picture selector for images only, with the given count, mode and preselection.
     * Crop and compression are disabled, so getRequestCodeData normally ends in its original-path
     * branch.
     */
    private void setPicutureImage(int maxSelectNum, int selectionMode, List<LocalMedia> selectList, int requestCode) {
        PictureSelector.create(SettingActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectionMode)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// 头像列表大小
                .withAspectRatio(1, 1)// 裁剪比例
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == REQUEST_HEADER) {
                String path = getRequestCodeData(data);
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // Shows the picked file from disk at once, before any upload finishes;
                // onUpdataHead later loads the server's avatar over it.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(path).apply(requestOptions).into(iv_header);

                // Decodes the whole file and re-encodes it as JPEG. The list is cleared first, so
                // each upload sends exactly one entry, the data URL with the jpeg prefix.
                Bitmap bitmapForFile = BitmapFactory.decodeFile(path);
                final String imageStr = Bitmap2StrByBase64(bitmapForFile);
                mImageList.clear();
                mImageList.add("data:image/jpeg;base64," + imageStr);

                // The upload result arrives in onLoadMorePic, which starts the second request.
                mPresenter.setUpdataPic(mImageList);
            }
        }
    }


    /**
     * Returns the path of the first picked item, or an empty string when there is no intent (with
     * a toast) or no selection (silently); onActivityResult treats an empty string as nothing to
     * do.
     */
    private String getRequestCodeData(Intent data) {
        String cutPath = "";
        if (data == null) {
            showToast("图片选择失败");

            return "";
        }


        // 图片选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        if (selectList == null || selectList.size() == 0) {

            return "";
        }
        LocalMedia media = selectList.get(0);

        /* // 例如 LocalMedia 里面返回三种path
           // 1.media.getPath(); 为原图path
           // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true

           // 如果裁剪并压缩了，已取压缩路径为准*/
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            cutPath = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            cutPath = media.getCompressPath();
        } else {
            // 原图
            cutPath = media.getPath();
        }
        Log.e("选择了图片", cutPath);
        return cutPath;
    }


    /**
     * Writes the bitmap into memory as JPEG at quality 40 and Base64-encodes the bytes.
     * Base64.DEFAULT adds a line break after every 76 output characters, so a 3,000-byte JPEG
     * becomes 4,000 characters plus line breaks.
     */
    public static String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Reused for each upload and holds a single data URL at a time.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    @Override
    public void onUpdataHead(UpdataPicInfo updataPicInfo) {
        int code = updataPicInfo.getCode();
        // Only 200 and 422 are handled. Other codes leave the screen unchanged, and errors
        // arriving through onFailer show a toast.
        switch (code) {
            case 200:
                UpdataPicInfo.DataBean data = updataPicInfo.getData();
                if (data != null) {
                    // Loads the avatar URL that the server returned, falling back to the
                    // placeholder image if loading fails.
                    String avatar = data.getAvatar();

                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.space_header);
                    Glide.with(mContext).load(avatar).apply(options).into(iv_header);
                    showToast("修改成功");
                }
                break;
            case 422:
                showToast(updataPicInfo.getMessage());
                break;
        }
    }

    /**
     * On 200 with data, refreshes every label and stores the values the click handlers need; on
     * 422 it only shows the message, so the values cached earlier stay in place.
     */
    @Override
    public void onSettingInfo(final SettingInfo settingInfo) {
        int code = settingInfo.getCode();
        switch (code) {
            case 200:
                SettingInfo.DataBean data = settingInfo.getData();
                if (data != null) {
                    mMobile = data.getMobile();
                    mUserId = data.getId();
                    nickname = data.getNickname();
                    sign = data.getSign();
                    tv_nickname.setText(nickname);
                    tv_sign.setText(sign);
                    SettingInfo.DataBean.AuthBean auth = data.getAuth();
                    if (auth != null) {
                        realname = auth.getRealname();
                    }

                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.space_header);
                    Glide.with(mContext).load(data.getAvatar()).apply(options).into(iv_header);

                    String has_address = data.getHas_address();
                    if ("1".equals(has_address)) {
                        tv_is_address.setText("重新绑定");
                        //显示详细地址
                        SettingInfo.DataBean.AddressBean address = data.getAddress();
                        if (address != null) {
                            String address1 = address.getAddress();
                            // Joins province, city, area and street with no separator, so "A",
                            // "B", "C" and "D" show as "ABCD".
                            tv_address.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
                        }
                    } else {
                        tv_is_address.setText("前去绑定");
                    }

                    is_auth = data.getIs_auth();//0，未认证，1认证中，2 认证成功，3认证失败
                    auth_type = data.getAuth_type();//1 个人 2企业
                    dataAuth = data.getAuth();//认证信息

                    // is_auth "0" shows the uncertified label whatever the type. For auth_type "2"
                    // the label follows is_auth "1", "2" or anything else; any other auth_type
                    // with a non-zero is_auth shows the personal certified label.
                    if ("0".equals(is_auth)) {
                        tv_auth_name.setText("未认证");
                    } else {
                        if ("2".equals(auth_type)) {
                            if ("1".equals(is_auth)) {
                                tv_auth_name.setText("企业认证审核中");
                            } else if ("2".equals(is_auth)) {
                                tv_auth_name.setText("企业认证审核通过");
                            } else {
                                tv_auth_name.setText("企业认证审核被拒绝");
                            }
                        } else {
                            tv_auth_name.setText("个人已认证");
                        }
                    }

                    tv_mobile.setText(mMobile);
                    has_bank = data.getHas_bank();
                    bankBean = data.getBank();
                    // When has_bank is "1" but no bank record came back, tv_bank_info keeps
                    // whatever it showed before.
                    if ("1".equals(has_bank)) {
                        if (bankBean != null) {
                            String card = bankBean.getCard();
                            String card_name = bankBean.getCard_name();
                            String name = bankBean.getName();

                            tv_bank_info.setText(card);
                        }
                    } else {
                        tv_bank_info.setText("未绑定银行卡");
                    }
                    mRealName = data.getNickname();
                }
                break;
            case 422:
                showToast(settingInfo.getMessage());
                break;
        }
    }


    /**
     * Second step of the avatar change: takes the stored path of the first uploaded file and sends
     * it to setUpdataHead; an empty data list stops the chain without any message.
     */
    @Override
    public void onLoadMorePic(UploadPicInfo uploadPicInfo) {
        int code = uploadPicInfo.getCode();
        switch (code) {
            case 200:
                List<UploadPicInfo.DataBean> data = uploadPicInfo.getData();
                if (data != null && data.size() != 0) {
                    String path = data.get(0).getPath();
                    mPresenter.setUpdataHead(path);
                }
                break;
            case 422:
                showToast(uploadPicInfo.getMessage());
                break;
        }
    }

    /**
     * Only reports the outcome; no label on this screen changes.
     */
    @Override
    public void onRealNameHide(AllBean allBean) {
        int code = allBean.getCode();
        switch (code) {
            case 200:
                showToast("修改成功");
                break;
            case 422:
                showToast(allBean.getMessage());

                break;
        }

    }

    /**
     * The 200 branch copies the label, which showEditTextDialog already set, into nickname, so
     * later edits and restores start from the accepted value.
     */
    @Override
    public void onNickname(AllBean allBean) {

        int code = allBean.getCode();
        switch (code) {
            case 200:
                showToast("修改成功");
                nickname = tv_nickname.getText().toString();
                break;
            case 422:
                showToast(allBean.getMessage());
                tv_nickname.setText(nickname);
                break;
        }
    }


    /**
     * Shared error callback for every request: it shows one generic toast and changes no state, so
     * a nickname label set before the request stays as typed.
     */
    @Override
    public void onFailer(Throwable throwable) {
        showToast("请求失败");
    }

    /**
     * Layout that the bound views above are looked up in.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Confirms before logging out. Confirm removes the login token and the five stored location
     * keys, posts LoginNoticeEvent("2") on the default bus, opens LoginActivity and finishes this
     * screen; cancel only closes the dialog.
     */
    private void onExit() {
        mQmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("退出登录")
                .setMessage("退出登录")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "退出", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        SharedPreferencesUtils.remove(SettingActivity.this, "login_token");
                        SharedPreferencesUtils.remove(SettingActivity.this, "location_lat");
                        SharedPreferencesUtils.remove(SettingActivity.this, "location_lon");
                        SharedPreferencesUtils.remove(SettingActivity.this, "location_province");
                        SharedPreferencesUtils.remove(SettingActivity.this, "location_city");
                        SharedPreferencesUtils.remove(SettingActivity.this, "location_area");
                        EventBus.getDefault().post(new LoginNoticeEvent("2"));
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .create(mCurrentDialogStyle);
        mQmuiDialog.show();
    }
}
