/*
 * Lets the user fill in and submit a company account verification: company name, operator name,
 * operator id number and two images. Each image is picked through PictureSelector and shown at
 * once with Glide. It is then encoded as a base64 JPEG data URI and uploaded through the
 * presenter, and the server path from each upload reply is stored in mLicenseImg or idImg. The
 * submit button checks the three text fields and both stored paths before calling sendCompanyAff.
 * When the intent's auth_states is "2", the screen only displays the given values and images.
 */
package com.belvavia.xiyan.ui.mine.setting.auth_company;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AuthCompanyActivity extends BaseActivity<AuthCompanyPresenter> implements AuthCompanyContract.View, View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_license)
    ImageView iv_license;
    @BindView(R.id.et_company_user)
    EditText et_company_user;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_userid)
    EditText et_company_userid;

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_id_img)
    ImageView iv_id_img;
    @BindView(R.id.btn_sub)
    Button btn_sub;


    /**
     * Created only in getPresenter; onClick and onActivityResult read this field directly, so they
     * rely on getPresenter having run first.
     */
    private AuthCompanyPresenter mPresenter;
    private String mProvinceCode;
    /**
     * Picker theme, set in initListener before any picker can open.
     */
    private int themeId;
    /**
     * These request codes let onActivityResult tell the license picture from the id picture. They
     * also choose the upload type, "1" or "2".
     */
    private final int REQUEST_LICENSE = 1111;
    private final int REQUEST_ID_IMG = 1112;
    /**
     * Server path of the uploaded license image, set only by onUpdataLicensePic on a 200 reply
     * with data; submit refuses while it is empty.
     */
    private String mLicenseImg;
    @Override
    protected AuthCompanyPresenter getPresenter() {
        if (mPresenter==null){
            mPresenter = new AuthCompanyPresenter(this,this);
        }
        return mPresenter;
    }

    /**
     * Order matters: initListener attaches the click handlers before initIntent, which removes the
     * image handlers again in read-only state "2".
     */
    @Override
    protected void initEventAndData() {
        // 设置状态栏透明
        QMUIStatusBarHelper.translucent(AuthCompanyActivity.this);
        // 设置状态栏的文字颜色
        QMUIStatusBarHelper.setStatusBarLightMode(AuthCompanyActivity.this);

        fitterScreen();
        initListener();
        initIntent();
        setPermissions();
    }

    private void initIntent() {
        Intent intent = getIntent();
        String authStates = intent.getStringExtra("auth_states");
        String realName = intent.getStringExtra("realName");
        String idcard = intent.getStringExtra("idcard");
        String company = intent.getStringExtra("company");
        String license = intent.getStringExtra("license");
        String idImgPath = intent.getStringExtra("idimg");

        // State "2" shows the values read-only. The button is hidden, the text fields can't take
        // focus and the image click handlers are cleared, so no picker or submit can start. The
        // back button keeps its handler.
        if ("2".equals(authStates)) {
            btn_sub.setVisibility(View.GONE);
            et_company_name.setText(company);
            et_company_user.setText(realName);
            et_company_userid.setText(idcard);

            et_company_name.setFocusable(false);
            et_company_name.setFocusableInTouchMode(false);
            et_company_user.setFocusable(false);
            et_company_user.setFocusableInTouchMode(false);
            et_company_userid.setFocusable(false);
            et_company_userid.setFocusableInTouchMode(false);

            iv_license.setOnClickListener(null);
            iv_id_img.setOnClickListener(null);
            iv_license.setOnClickListener(null);

            // Images load centre-cropped, with both source and transformed versions cached on
            // disk.
            RequestOptions optionsLicense = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(license).apply(optionsLicense).into(iv_license);

            RequestOptions optionsIdImg = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(idImgPath).apply(optionsIdImg).into(iv_id_img);
        } else {
            // Any other state, including a missing extra, allows editing and shows the submit
            // button with the given values prefilled.
            btn_sub.setVisibility(View.VISIBLE);
            et_company_name.setText(company);
            et_company_user.setText(realName);
            et_company_userid.setText(idcard);
        }
    }

    private void initListener() {
        themeId = R.style.picture_default_style;
        iv_license.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_id_img.setOnClickListener(this);
    }

    /**
     * When mIsNeed is set, the placeholder view above the content takes the status bar's height,
     * so the translucent bar set in initEventAndData does not cover the layout.
     */
    private void fitterScreen() {
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(AuthCompanyActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = statusBarHeight;
            fake_status_bar.setLayoutParams(layoutParams);
        }
    }

    private void setPermissions() {

        // Only WRITE_EXTERNAL_STORAGE is requested. On grant the picture library's cache folder is
        // emptied, on denial a toast appears, and errors are ignored.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // 有权限
                    PictureFileUtils.deleteCacheDirFile(AuthCompanyActivity.this);
                } else {
                    Toast.makeText(AuthCompanyActivity.this,
                            getString(R.string.picture_jurisdiction),Toast.LENGTH_SHORT).show();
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
     * At least one and at most maxSelectNum pictures may be picked, in the given selectionMode.
     * The result returns to onActivityResult under requestCode. Callers pass 1 and SINGLE, so one
     * picture comes back.
     */
    private void setPicutureImage(int maxSelectNum, int selectionMode, List<LocalMedia> selectList, int requestCode) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectionMode)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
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
        // A cancelled or empty pick changes nothing, and any earlier upload path stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LICENSE:
                    // 图片选择
                    String path = getRequestCodeData(data);
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                    RequestOptions optionsLicense = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(AuthCompanyActivity.this).load(path).apply(optionsLicense).into(iv_license);

                    // The preview loads the file path directly, but the upload decodes the file
                    // into a Bitmap and re-encodes it at JPEG quality 40 behind a data URI prefix.
                    // The sent image can therefore differ from the one shown.
                    Bitmap bm = BitmapFactory.decodeFile(path);
                    String b64 = Bitmap2StrByBase64(bm);
                    ArrayList<String> list = new ArrayList<>();
                    list.add("data:image/jpeg;base64,"+b64);

                    // Upload type "1" goes with the license picture; until a successful reply sets
                    // mLicenseImg, submit stays blocked.
                    mPresenter.setUpdataPic(list,"1");

                    break;

                case REQUEST_ID_IMG:
                    // 图片选择
                    String pathIdImg = getRequestCodeData(data);
                    if (TextUtils.isEmpty(pathIdImg)) {
                        break;
                    }
                    RequestOptions optionsIdImg = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(AuthCompanyActivity.this).load(pathIdImg).apply(optionsIdImg).into(iv_id_img);

                    Bitmap bmIdImg = BitmapFactory.decodeFile(pathIdImg);
                    String b64IdImg = Bitmap2StrByBase64(bmIdImg);
                    ArrayList<String> listIdImg = new ArrayList<>();
                    listIdImg.add("data:image/jpeg;base64,"+b64IdImg);

                    // Upload type "2" goes with the id picture; idImg is set only by a successful
                    // onUpdataIdImgPic.
                    mPresenter.setUpdataPic(listIdImg,"2");
                    break;
            }
        }
    }

    /**
     * Returns the path of the first picked item. It returns an empty string when data is null
     * (with a toast) or when the result list is empty, and callers then skip the upload.
     */
    private String getRequestCodeData(@Nullable Intent data) {
        String path = "";
        if (data == null) {
            showToast("图片选择失败");
            return path;
        } else {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result == null || result.size() == 0) {
            } else {
                LocalMedia media = result.get(0);
                // A cut but uncompressed item gives the cut path. Any other uncompressed item
                // gives the original path, because the second test reduces to "not compressed"
                // once reached. Any compressed item gives the compressed path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                    // 原图
                    path = media.getPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                }
                Log.e("选择了图片", path);
            }
            return path;
        }
    }

    /**
     * bitmap转字符串
     */
    public static String Bitmap2StrByBase64(Bitmap bit) {
        // Always encodes as JPEG at quality 40, whatever the source format. Base64.DEFAULT inserts
        // line breaks into the output, and these end up inside the data URI.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void onClick(View v) {
        // Image taps open a single-image picker with nothing preselected; the request code decides
        // which field receives the result.
        switch (v.getId()) {
            case R.id.iv_license:
                setPicutureImage(1, PictureConfig.SINGLE, null, REQUEST_LICENSE);
                break;

            case R.id.iv_id_img:
                setPicutureImage(1, PictureConfig.SINGLE, null, REQUEST_ID_IMG);
                break;

            case R.id.iv_back:
                // 返回
                finish();
                break;

            case R.id.btn_sub:
                // 提交
                String s_et_company_user = et_company_user.getText().toString();
                String s_et_company_name = et_company_name.getText().toString();
                String s_et_company_userid = et_company_userid.getText().toString();

                if (TextUtils.isEmpty(s_et_company_name)) {
                    showToast("账号主体不能为空");
                    return;
                }
                if (TextUtils.isEmpty(s_et_company_user)) {
                    showToast("账号运营人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(s_et_company_userid)) {
                    showToast("运营人身份证号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mLicenseImg)) {
                    showToast("账号认证申请公函不能为空");
                    return;
                }

                if (TextUtils.isEmpty(idImg)) {
                    showToast("账号主体营业执照不能为空");
                    return;
                }

                // The two image arguments are server paths from the upload replies, not local
                // files.
                mPresenter.sendCompanyAff(s_et_company_name,s_et_company_user,s_et_company_userid,mLicenseImg,idImg);
                break;
        }
    }

    @Override
    public void onFailer(Throwable error) {
        // One generic toast, whatever the error.
        showToast("请求失败");
    }

    @Override
    public void onSendCompanyAff(AllBean allBean) {
        // 200 shows the server message and closes the screen; 422 shows the message and keeps the
        // form open; any other code does nothing.
        int code = allBean.getCode();
        switch (code) {
            case 200:
                showToast(allBean.getMessage());
                finish();
                break;

            case 422:
                showToast(allBean.getMessage());
                break;
        }
    }

    /**
     * Server path of the uploaded id image; like mLicenseImg, it stays null until a 200 reply with
     * data arrives, and submit checks it.
     */
    private String idImg;
    @Override
    public void onUpdataLicensePic(UploadPicInfo info) {
        // Only the first entry's path is kept. A 200 with null or empty data leaves the previous
        // path in place, and 422 shows the message.
        int code = info.getCode();
        switch (code) {
            case 200:
                List<UploadPicInfo.DataBean> data = info.getData();
                if (data != null && data.size() != 0) {
                    UploadPicInfo.DataBean dataBean = data.get(0);
                    if (dataBean != null) {
                        mLicenseImg = dataBean.getPath();
                    }
                }
                break;

            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onUpdataIdImgPic(UploadPicInfo info) {
        // Same handling as the license reply, but writes idImg.
        int code = info.getCode();
        switch (code) {
            case 200:
                List<UploadPicInfo.DataBean> data = info.getData();
                if (data != null && data.size() != 0) {
                    UploadPicInfo.DataBean dataBean = data.get(0);
                    if (dataBean != null) {
                        idImg = dataBean.getPath();
                    }
                }
                break;

            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_auth_company;
    }
}
