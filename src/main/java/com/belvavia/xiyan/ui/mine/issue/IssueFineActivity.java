/*
 * Screen for composing a post with either images or one video, chosen by the "type" extra: "0"
 * means images, and any other value means video. Picking media (onAddPicClick, then
 * setPicutureImage, then onActivityResult) replaces selectList, refreshes the grid and starts an
 * upload at once: images go as Base64 JPEG data URIs through upLoadMoreImage, and the video goes
 * as a multipart file through upLoadVideoFile. The presenter answers on onLoadMorePic or
 * onUpLoadvideoFile, which store the server result in imgList or mVideoUrl. The submit button will
 * not proceed until the field for the current mode is filled. The location label comes from
 * SharedPreferences, and a single-choice dialog keeps power_type, checkedPowerIndex and the label
 * in step.
 */
package com.belvavia.xiyan.ui.mine.issue;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.GridImageAdapter;
import com.belvavia.xiyan.base.BaseActivity;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.UpdateVideoInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.utils.DisplayCutoutUtil;
import com.belvavia.xiyan.utils.SharedPreferencesUtils;
import com.belvavia.xiyan.widget.FullyGridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IssueFineActivity extends BaseActivity<IssueFinePresenter> implements IssueFineContract.View, View.OnClickListener, GridImageAdapter.OnItemClickListener {
    @BindView(R.id.et_issue_content)
    EditText et_issue_content;
    @BindView(R.id.rcv_image)
    RecyclerView rcv_image;
    @BindView(R.id.tv_location)
    TextView tv_choice_location;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Picker theme style, set in initData before any picker or preview can open; setPicutureImage
     * and the image preview both use it.
     */
    private int themeId;
    private UploadManager uploadManager;
    /**
     * Current picked media. onActivityResult replaces the whole list with the picker's result, so
     * the adapter is handed the new reference each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Limit given to the adapter in initData; onAddPicClick resets it to 8 for images or 1 for
     * video before opening the picker.
     */
    private int maxSelectNum = 8;
    /**
     * Data-URI strings for the next image upload; upLoadImage clears it first, so earlier picks
     * are not sent again.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Comma-joined server paths from the last successful image upload, for example "p1,p2"; submit
     * in image mode needs it non-empty.
     */
    private String imgList;
    /**
     * Request code for the area branch of onActivityResult; as a case label in the same switch as
     * PictureConfig.CHOOSE_REQUEST, it must differ from it.
     */
    private static final int CHANGE_AREA = 1;
    /**
     * The three label fields keep the area labels from the area result, while the text view shows
     * the area values instead.
     */
    private String mProvinceLabel;
    private String mCityLabel;
    private String mAreaLabel;
    private IssueFinePresenter mPresenter;
    /**
     * Value of the "type" extra: "0" selects image mode, and anything else, including a missing
     * extra (null), selects video mode.
     */
    private String mPicType;
    /**
     * Server URL from the last successful video upload; a failed video upload clears it, and
     * submit in video mode needs it non-empty.
     */
    private String mVideoUrl;
    GridImageAdapter adapter;
    private int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;
    /**
     * Visibility value for the post. "1", "2" and "3" match dialog items 0, 1 and 2, and the
     * default "1" matches checkedPowerIndex = 0.
     */
    private String power_type = "1";

    @Override
    public int getLayout() {
        return R.layout.activity_issue_fine;
    }

    /**
     * Creates the presenter once and returns the same instance afterwards, so mPresenter, which
     * the upload methods call directly, is the one handed out here.
     */
    @Override
    protected IssueFinePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new IssueFinePresenter(this, this);
        }
        return mPresenter;
    }

    @Override
    protected void initEventAndData() {
        // The grid adapter is built in initData, and it must exist before any pick result arrives
        // because onActivityResult calls adapter.setList.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        fitterScreen();
        initIntent();
        initListener();
        initData();
        initUploadConfig();
    }

    private void initIntent() {
        // A missing extra gives null, which falls into video mode at every "0".equals check.
        mPicType = getIntent().getStringExtra("type");
        // Pre-fills the location label with the saved address, or "" when none is stored.
        String location_address = (String) SharedPreferencesUtils.getParam(this, "location_address", "");
        tv_choice_location.setText(location_address);
    }

    private void initUploadConfig() {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分块上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        uploadManager = new UploadManager(config);
    }

    private void initListener() {
        btn_sub.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_choice_location.setOnClickListener(this);
        tv_power.setOnClickListener(this);
    }

    private void fitterScreen() {
        // When mIsNeed is set, the placeholder view is given the status bar's height so the
        // content sits below the translucent bar set in initEventAndData.
        if (mIsNeed) {
            int statusBarHeight = DisplayCutoutUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.height = statusBarHeight;
            fake_status_bar.setLayoutParams(linearParams);
        }

    }

    private void initData() {
        themeId = R.style.picture_default_style;
        // Four columns per row, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(IssueFineActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        rcv_image.setLayoutManager(manager);
        adapter = new GridImageAdapter(IssueFineActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rcv_image.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        /**
         * 请求内存卡权限
         */
        setPermissions();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // This initial ofImage value is always overwritten by one of the two branches below.
            int chooseMode = PictureMimeType.ofImage();
            if ("0".equals(mPicType)) {
                chooseMode = PictureMimeType.ofImage();
                maxSelectNum = 8;
            } else {
                chooseMode = PictureMimeType.ofVideo();
                maxSelectNum = 1;
            }

            // Passes null as the preselected list, so the picker starts empty and its result
            // replaces selectList instead of adding to it.
            setPicutureImage(chooseMode, maxSelectNum, PictureConfig.MULTIPLE, null, PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * 图片选择
     */
    private void setPicutureImage(int chooseMode, int maxSelectNum, int selectionMode, List<LocalMedia> selectList, int requestCode) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectionMode)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)//是否压缩
                .selectionMedia(selectList)// 是否传入已选图片
                .isZoomAnim(true)
                .synOrAsy(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(requestCode);//结果回调onActivityResult code
    }

    private void setPermissions() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On a grant the picker's cache folder is cleared; on a refusal only a
                        // toast is shown.
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(IssueFineActivity.this);
                        } else {
                            Toast.makeText(IssueFineActivity.this,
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

    @Override
    public void onFailer(Throwable e) {
        // Called for any failed presenter request. The dialog is always dismissed. In video mode
        // with media selected, the selection and mVideoUrl are also reset, so the grid stops
        // showing a video that has no URL. In image mode the selection and imgList stay as they
        // were.
        mTipDialog.dismiss();
        if (!"0".equals(mPicType) && selectList != null && selectList.size() != 0) {
            mVideoUrl = "";
            selectList.clear();
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            showToast("上传失败");
        }
    }

    @Override
    public void onLoadMorePic(UploadPicInfo picBeans) {
        mTipDialog.dismiss();
        // Only 200 and 422 are handled; any other code is ignored, and imgList keeps its previous
        // value.
        int code = picBeans.getCode();
        switch (code) {
            case 200:
                List<UploadPicInfo.DataBean> data = picBeans.getData();
                StringBuffer sb = new StringBuffer();
                for (UploadPicInfo.DataBean dataBean : data) {
                    String picPath = dataBean.getPath();
                    sb.append(picPath + ",");
                }
                if (sb.length() > 0) {
                    // Drops the trailing comma: paths "a" and "b" build "a,b," and end as "a,b".
                    // An empty data list leaves "", and submit then asks for images.
                    sb.deleteCharAt(sb.length() - 1);
                }
                imgList = sb.toString();
                break;
            case 422:
                showToast(picBeans.getMessage());
                break;
        }
    }

    @Override
    public void onLoadVideoPic(UploadPicInfo picBeans) {
    }

    @Override
    public void onSendMessageInfo(AllBean activityBean) {
        int code = activityBean.getCode();
        switch (code) {
            case 200:
                showToast("发布成功");
                finish();
                break;
            case 422:
                showToast(activityBean.getMessage());
                break;
        }
    }

    @Override
    public void onUpLoadvideoFile(UpdateVideoInfo videoBean) {
        mTipDialog.dismiss();
        int code = videoBean.getCode();
        switch (code) {
            case 200:
                UpdateVideoInfo.DataBean data = videoBean.getData();
                // A 200 without data leaves mVideoUrl unchanged.
                if (data != null) {
                    mVideoUrl = data.getUrl();
                }
                break;
            case 422:
                showToast(videoBean.getMessage());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sub:
                // Content is trimmed first, so text made only of whitespace counts as empty.
                String content = et_issue_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("发布内容不能为空");
                    return;
                }
                String latitude = (String) SharedPreferencesUtils.getParam(this, "location_lat", "");//纬度
                String longitude = (String) SharedPreferencesUtils.getParam(this, "location_lon", "");//经度
                String area = (String) SharedPreferencesUtils.getParam(this, "location_area", "");//区
                String province = (String) SharedPreferencesUtils.getParam(this, "location_province", "");//省
                String city = (String) SharedPreferencesUtils.getParam(this, "location_city", "");//市
                // imgList and mVideoUrl are filled only by upload callbacks, so tapping submit
                // while an upload is still running gets the "choose" prompt.
                if ("0".equals(mPicType)) {
                    if (TextUtils.isEmpty(imgList)) {
                        showToast("请选择图片");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(mVideoUrl)) {
                        showToast("请选择视频");
                        return;
                    }

                }
                break;

            case R.id.tv_location:
                break;

            case R.id.tv_power:
                showSingleChoiceDialog(checkedPowerIndex);
                break;
        }

    }

    /**
     * Index of the last chosen visibility item, passed to the dialog so it reopens with that item
     * checked.
     */
    private int checkedPowerIndex = 0;

    /**
     * 权限单选
     */
    private void showSingleChoiceDialog(int checkedIndex) {
        final String[] items = new String[]{
                "平台推荐",
                "主页公开",
                "自己可见",
        };
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
        builder.setCheckedIndex(checkedIndex)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the items array. Each case keeps checkedPowerIndex,
                        // power_type and the label in step.
                        switch (which) {
                            case 0:
                                checkedPowerIndex = 0;
                                power_type = "1";
                                tv_power.setText("平台推荐");
                                break;
                            case 1:
                                checkedPowerIndex = 1;
                                power_type = "2";
                                tv_power.setText("主页公开");
                                break;
                            case 2:
                                checkedPowerIndex = 2;
                                power_type = "3";
                                tv_power.setText("自己可见");
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @Override
    public void onItemClick(int position, View v) {
        // Guards only against an empty list; position comes from the adapter and is used directly
        // as an index into selectList.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getPictureType();
            // The selector maps the stored type string to 1, 2 or 3 for the branches below; any
            // other result does nothing.
            int mediaType = PictureMimeType.pictureToVideo(pictureType);
            switch (mediaType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(this).themeStyle(themeId).openExternalPreview(position, selectList);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHANGE_AREA:
                // Needs both RESULT_OK and non-null data. The labels are stored in fields, and the
                // value extras are shown joined by "·": values A, B and C give "A·B·C".
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String provinceValue = data.getStringExtra("provinceValue");
                        mProvinceLabel = data.getStringExtra("provinceLabel");
                        String cityValue = data.getStringExtra("cityValue");
                        mCityLabel = data.getStringExtra("cityLabel");
                        String areaValue = data.getStringExtra("areaValue");
                        mAreaLabel = data.getStringExtra("areaLabel");
                        tv_choice_location.setText(provinceValue + "·" + cityValue + "·" + areaValue);
                    }
                }
                break;

            /**
             * 图片、视频选择结果回调
             */
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Replaces the list instead of merging into it, so the adapter must get the
                    // new reference before notifyDataSetChanged.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    // Each completed pick starts a new upload, whose callback overwrites imgList
                    // or mVideoUrl.
                    if ("0".equals(mPicType)) {
                        upLoadImage();
                    } else {
                        uploadVideo();
                    }
                }
                break;
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        if (selectList == null) {
            return;
        }
        if (selectList.size() == 0) {
            return;
        }
        // The dialog is shown only after the empty checks pass; onUpLoadvideoFile or onFailer
        // dismisses it.
        mTipDialog.show();
        LocalMedia localMedia = selectList.get(0);
        Uri uri;
        // Uses the compressed path when the picker produced one.
        if (localMedia.isCompressed()) {
            uri = Uri.parse(localMedia.getCompressPath());
        } else {
            uri = Uri.parse(localMedia.getPath());
        }
        // Turns the picker path into a file system path through the DATA column of the first row.
        // A plain file path (or a query with no row) has no media row: it is the path itself.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualVideocursor = getContentResolver().query(uri, proj, null, null, null);
        String urlVideo = uri.getPath();
        if (actualVideocursor != null) {
            int column_index = actualVideocursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (actualVideocursor.moveToFirst()) {
                urlVideo = actualVideocursor.getString(column_index);
            }
            actualVideocursor.close();
        }
        File file = new File(urlVideo);
        // The last part of the resolved path becomes the multipart file name.
        String name = file.getName();
        try {
            // Makes sure the path exists as a file: missing parent folders are built with
            // createDir first, and createNewFile leaves an existing file untouched. An IOException
            // is only printed, and the upload still goes ahead.
            if (file.getParentFile().exists()) {
                file.createNewFile();
            } else {
                String absolutePath = file.getParentFile().getAbsolutePath();
                createDir(absolutePath);
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", name, requestBody);
        mPresenter.upLoadVideoFile(fileBodyPart);
    }

    /**
     * Creates dirPath and any missing ancestors by recursing up to the first parent that exists,
     * then calling mkdir on the way back down. For example, with only /a present,
     * createDir("/a/b/c") recurses to "/a/b", whose parent exists, so /a/b is made and then
     * /a/b/c. Returns the absolute path when the parent already existed, otherwise dirPath as
     * passed. Errors, such as a path with no parent, are printed, and dirPath is returned.
     */
    public static String createDir(String dirPath) {
        try {
            File file = new File(dirPath);
            if (file.getParentFile().exists()) {
                file.mkdir();
                return file.getAbsolutePath();
            } else {
                String absolutePath = file.getParentFile().getAbsolutePath();
                createDir(absolutePath);
                file.mkdir();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirPath;
    }


    private void upLoadImage() {
        if (selectList == null) {
            return;
        }
        if (selectList.size() == 0) {
            return;
        }
        mImageList.clear();
        for (LocalMedia localMedia : selectList) {
            // Only compressed items are encoded; an item the picker did not compress adds nothing
            // to mImageList.
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                Bitmap bitmap = BitmapFactory.decodeFile(compressPath);
                String base64 = Bitmap2StrByBase64(bitmap);
                mImageList.add("data:image/jpeg;base64," + base64);
            }
        }
        mTipDialog.show();
        // Passing "0" makes the presenter route the result to onLoadMorePic.
        mPresenter.upLoadMoreImage(mImageList, "0");
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 40 and returns the bytes as Base64 text;
     * Base64.DEFAULT wraps the output with line breaks.
     */
    public static String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);

    }
}
