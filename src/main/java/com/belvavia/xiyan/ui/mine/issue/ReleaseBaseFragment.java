/*
 * A fragment form for publishing a post: an image-text post when the "type" argument is "0", and a
 * video post for any other value. Picking media with PictureSelector comes back through
 * onActivityResult, which uploads at once: images go as base64 JPEG data URIs, and a video goes as
 * its first frame in base64 plus the file itself as multipart. The presenter's replies land in
 * onLoadMorePic, onLoadVideoPic and onUpLoadvideoFile, which keep the returned server paths in
 * imgList, videoImgUrl and mVideoUrl. The submit button then sends the text, the location that
 * initData read from SharedPreferences, the visibility choice and the price, together with those
 * stored paths.
 */
package com.belvavia.xiyan.ui.mine.issue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.adapter.GridImageAdapter;
import com.belvavia.xiyan.base.BaseFragment;
import com.belvavia.xiyan.bean.AllBean;
import com.belvavia.xiyan.bean.UpdateVideoInfo;
import com.belvavia.xiyan.bean.UploadPicInfo;
import com.belvavia.xiyan.ui.mine.h5.H5DemoActivity;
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

/**
 *  发布精华
 */
public class ReleaseBaseFragment extends BaseFragment<IssueFinePresenter> implements IssueFineContract.View, GridImageAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Shows selectList, but onActivityResult swaps selectList for a new list object, so the
     * adapter must be handed the new list each time or it keeps showing the old one.
     */
    GridImageAdapter adapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Overwritten on every tap of the add button: 9 for image-text, 1 for video. The starting 9 is
     * what adapter.setSelectMax receives in initData.
     */
    private int maxSelectNum = 9;
    private int themeId;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Index 0 to 2 into the items of showSingleChoiceDialog, kept in step with power_type so the
     * dialog reopens with the last choice checked.
     */
    private int checkedPowerIndex = 0;
    /**
     * 0 or 1, as set by IsCostChoiceDialog. At 1 the submit sends the typed price; otherwise it
     * sends "0".
     */
    private int CheckedIndexIsCost = 0;// 是否收费
    @BindView(R.id.et_issue_content)
    EditText et_issue_content;
    @BindView(R.id.rcv_image)
    RecyclerView rcv_image;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    @BindView(R.id.tv_is_cost)
    TextView tv_is_cost;
    @BindView(R.id.ll_cost_view)
    LinearLayout ll_cost_view;
    @BindView(R.id.ll_argeement_view)
    LinearLayout ll_argeement_view;
    @BindView(R.id.ll_set_cost_view)
    LinearLayout ll_set_cost_view;
    @BindView(R.id.et_cost_price)
    EditText et_cost_price;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    /**
     * Loaded once in initData, with "" when nothing is stored. Province plus city, joined with no
     * separator, is both the label text and the address sent on submit.
     */
    private String location_lat;
    private String location_lon;
    private String location_province;
    private String location_city;
    private String location_code;

    /**
     * Takes "0", "1" or "2" and always changes together with checkedPowerIndex and the tv_power
     * label.
     */
    private String power_type = "0";// 默认平台推广

    /**
     * Comma-joined server paths from the last image upload. While this is null or empty, an
     * image-text submit stops with a toast.
     */
    private String imgList;
    /**
     * Server path of the uploaded video file. While this is null or empty, a video submit stops
     * with a toast.
     */
    private String mVideoUrl;

    /**
     * Request code for the picker, the one onActivityResult checks.
     */
    private static final int IMAGE = PictureConfig.CHOOSE_REQUEST;

    /**
     * Assigned only inside getPresenter. The upload and submit code reads this field directly
     * rather than calling getPresenter.
     */
    private IssueFinePresenter mPresenter;
    /**
     * "0" selects the image-text flow; every other value, null included, takes the video branches.
     */
    private String mPicType;

    /**
     * The type goes into the arguments Bundle rather than a field, so Android restores it when the
     * fragment is recreated. loadData reads it back.
     */
    public static ReleaseBaseFragment newInstance(String type) {
        ReleaseBaseFragment fragment = new ReleaseBaseFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected View initView(ViewGroup viewGroup) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery.
        return LayoutInflater.from(mContext).inflate(R.layout.activity_issue_fine, viewGroup, false);
    }

    @Override
    public IssueFinePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new IssueFinePresenter(getActivity(), this);
        }
        return mPresenter;
    }

    @Override
    protected void loadData() {
        // getArguments() is dereferenced without a check, so the fragment has to be built through
        // newInstance.
        mPicType = getArguments().getString("type");
        initData();
        initListener();

        // Only video posts can be priced; image-text posts always send price "0".
        if ("0".equals(mPicType)) {
            //图文
            ll_cost_view.setVisibility(View.GONE);
        } else {
            // 视频
            ll_cost_view.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        tv_power.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        tv_is_cost.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
    }


    /**
     * Reads the cached location, builds a four-column grid bound to selectList, then asks for
     * storage permission.
     */
    private void initData() {

        location_lat = (String) SharedPreferencesUtils.getParam(getActivity(), "location_lat", "");
        location_lon = (String) SharedPreferencesUtils.getParam(getActivity(), "location_lon", "");
        location_code = (String) SharedPreferencesUtils.getParam(getActivity(), "location_address_code", "");
        location_province = (String) SharedPreferencesUtils.getParam(getActivity(), "location_province", "");
        location_city = (String) SharedPreferencesUtils.getParam(getActivity(), "location_city", "");

        // With nothing stored, both parts are "" and the label stays blank.
        tv_location.setText(location_province + location_city);

        themeId = R.style.picture_default_style;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcv_image.setLayoutManager(manager);

        // onAddPicClickListener is a field initializer, so it already exists by the time initData
        // runs.
        adapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rcv_image.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        setPermissions();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Both branches below overwrite this starting value.
            int mimeType = PictureMimeType.ofImage();
            if ("0".equals(mPicType)) {
                //图文
                mimeType = PictureMimeType.ofImage();
                maxSelectNum = 9;// 最大可以选择9张图片
            } else {
                //视频
                mimeType = PictureMimeType.ofVideo();
                maxSelectNum = 1;// 最大只能选择1张视频
            }
            // Null is passed as the preselected media, and onActivityResult replaces selectList
            // with whatever comes back, so each pick replaces the earlier choice instead of adding
            // to it.
            setPicutureImage(mimeType, maxSelectNum, PictureConfig.MULTIPLE, null, IMAGE);
        }
    };

    /**
     * Opens the picker from this fragment, so the result arrives in this fragment's
     * onActivityResult under requestCode. Crop and compression are turned off, so the original
     * files are returned.
     */
    private void setPicutureImage(int mimeType, int maxSelectNum, int selectMode, List<LocalMedia> selectedMedia, int requestCode) {
        PictureSelector.create(this)
                .openGallery(mimeType)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(selectMode)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .minimumCompressSize(100)
                .forResult(requestCode);

    }

    /**
     * If storage permission is granted, the picker library's cache directory is cleared; if
     * denied, a toast is shown. Errors and completion are ignored.
     */
    private void setPermissions() {
        RxPermissions permissions = new RxPermissions(getActivity());
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(getActivity());
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
        // Only hides the progress dialog. No stored path changes, so a failed upload still blocks
        // the submit.
        mTipDialog.dismiss();
    }

    @Override
    public void onLoadMorePic(UploadPicInfo info) {
        // Handles the reply to upLoadImage. Reply codes other than 200 and 422 are ignored, apart
        // from hiding the dialog.
        mTipDialog.dismiss();
        int code = info.getCode();
        switch (code) {
            case 200:
                // 图片上传成功
                List<UploadPicInfo.DataBean> data = info.getData();
                // Example: paths "a.jpg" and "b.jpg" build "a.jpg,b.jpg,", and the trailing comma
                // is then cut, giving "a.jpg,b.jpg".
                StringBuffer buffer = new StringBuffer();
                for (UploadPicInfo.DataBean dataBean : data) {
                    String picPath = dataBean.getPath();
                    buffer.append(picPath + ",");
                }
                // Without this guard an empty data list would call deleteCharAt(-1) and throw.
                // With it, imgList becomes "", which the submit treats as no image.
                if (buffer.length() > 0) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                imgList = buffer.toString();
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onSendMessageInfo(AllBean bean) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                showToast("发布成功");
                // A successful publish closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case 422:
                showToast(bean.getMessage());
                break;
        }
    }

    @Override
    public void onUpLoadvideoFile(UpdateVideoInfo info) {
        // The dialog opened in uploadVideo is hidden when the video file reply comes back,
        // whichever reply arrives first.
        mTipDialog.dismiss();
        int code = info.getCode();
        switch (code) {
            case 200:
                UpdateVideoInfo.DataBean data = info.getData();
                if (data != null) {
                    mVideoUrl = data.getPath();
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onLoadVideoPic(UploadPicInfo info) {
        // Keeps only the first returned path as the video's cover image. The submit checks only
        // mVideoUrl, so videoImgUrl may still be null when the post is sent.
        int code = info.getCode();
        switch (code) {
            case 200:
                List<UploadPicInfo.DataBean> data = info.getData();
                if (data != null) {
                    UploadPicInfo.DataBean dataBean = data.get(0);
                    if (dataBean != null) {
                        videoImgUrl = dataBean.getPath();
                    }
                }
                break;
            case 422:
                showToast(info.getMessage());
                break;
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Maps the media type to the cases 1 image, 2 video, 3 audio. The size check stops a click
        // from running on an empty list.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getPictureType();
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

    /**
     * These lists are reused as buffers and cleared before each upload, so an upload never carries
     * entries from an earlier one.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    private ArrayList<String> mVideoImageList = new ArrayList<>();

    private String videoImgUrl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or some other request code changes nothing, and keeps the earlier
        // selection and any stored server paths.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // This re-sets the list because selectList now points to a new object.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            if ("0".equals(mPicType)) {
                // 图片选择完成后，对图片一张一张的处理  转成base64上传网络上
                upLoadImage();
            } else {
                // 视频选择选择完成后，对视频进行保存和并上传到服务器
                uploadVideo();
            }
        }
    }

    /**
     * Example of what gets sent: three picked images become three strings like
     * "data:image/jpeg;base64,...", and all of them go out in a single presenter call with type
     * "0".
     */
    private void upLoadImage() {
        if (selectList == null) {
            return;
        }
        if (selectList.size() == 0) {
            return;
        }
        // Each full-size file is decoded into memory before it is compressed to JPEG.
        mImageList.clear();
        for (LocalMedia media : selectList) {
            String realPath = media.getPath();
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            String base64Str = Bitmap2StrByBase64(bitmap);
            String url = "data:image/jpeg;base64," + base64Str;
            mImageList.add(url);
        }

        // The dialog stays up until onLoadMorePic or onFailer hides it.
        mTipDialog.show();
        mPresenter.upLoadMoreImage(mImageList, "0");
    }


    // 上传视频：首帧转base64上传，视频文件直接上传
    private void uploadVideo() {
        // Only the first selected item is used, since the video picker caps the selection at one.
        if (selectList == null) {
            return;
        }
        if (selectList.size() == 0) {
            return;
        }
        mTipDialog.show();
        LocalMedia media = selectList.get(0);
        Uri uri;
        if (media.isCompressed()) {
            String compressPath = media.getCompressPath();// 压缩地址
            uri = Uri.parse(compressPath);
        } else {
            String path = media.getPath();
            uri = Uri.parse(path);
        }
        // For a content Uri the media store's DATA column yields the file path; for anything else
        // the query returns no usable row.
        String[] proj = {MediaStore.Images.Media.DATA};
        // 通过媒体库查询文件的真实路径
        Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
        // A plain file path (what the picker hands back) has no media row: it is the path itself.
        String path = uri.getPath();
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            //将光标移至开头 ，这个很重要，不小心很容易引起越界
            if (cursor.moveToFirst()) {
                //最后根据索引值获取图片路径
                path = cursor.getString(column_index);
            }
            cursor.close();
        }


        // createNewFile does nothing when the file already exists, which is the normal case for a
        // picked video. Missing parent folders are made with createDir first, and any IOException
        // is only printed.
        File file = new File(path);
        String name = file.getName();
        try {
            if (file.getParentFile().exists()) {
                file.createNewFile();
            } else {
                createDir(file.getParentFile().getAbsolutePath());
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // Takes the sync frame nearest to time 0, so the cover is a keyframe from the start of the
        // video.
        Bitmap beforeImage = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String base64Str = Bitmap2StrByBase64(beforeImage);
        String url = "data:image/jpeg;base64," + base64Str;
        // 将图片转成base64上传到服务器
        mVideoImageList.clear();
        mVideoImageList.add(url);
        // The cover upload, typed "1", is started here; the file upload below begins right after
        // it without waiting for this reply.
        mPresenter.upLoadMoreImage(mVideoImageList, "1");


        // The file is sent as an octet-stream part under the form field "video", keeping its own
        // file name.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("video", name, requestFile);
        mPresenter.upLoadVideoFile(body);

    }

    // 创建目录
    public static String createDir(String dirPath) {
        // Makes missing ancestors first, from the top down. Example: for /a/b/c where only /a
        // exists, the call recurses to /a/b, whose parent exists, so it makes /a/b; then it makes
        // /a/b/c. It returns the absolute path only when the parent already existed; otherwise it
        // returns dirPath as given.
        try {
            File file = new File(dirPath);
            if (file.getParentFile().exists()) {
                file.mkdir();
                return file.getAbsolutePath();
            } else {
                createDir(file.getParentFile().getAbsolutePath());
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirPath;
    }

    // bitmap转成 base64字符串
    public static String Bitmap2StrByBase64(Bitmap bit) {
        // A null bitmap, such as an undecodable file or a missing frame, yields null.
        if (bit == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);// 压缩质量40
        byte[] bytes = bos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and those breaks end up inside the
        // data URI strings.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * Submit checks the content first, then the server path for the post type. The price is passed
     * exactly as typed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_power:
                showSingleChoiceDialog(checkedPowerIndex);
                break;
            case R.id.btn_sub:
                String contentStr = et_issue_content.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)) {
                    showToast("发布内容不能为空");
                    return;
                }
                if ("0".equals(mPicType)) {
                    // 图文
                    if (TextUtils.isEmpty(imgList)) {
                        showToast("请选择图片");
                        return;
                    }
                    // Image-text posts send null for the video path and the cover, and "0" for the
                    // price.
                    mPresenter.sendMessageInfo(contentStr, imgList, location_code, location_lon, location_lat, location_province + location_city, power_type, "0", null, null);
                } else {
                    // 视频
                    if (TextUtils.isEmpty(mVideoUrl)) {
                        showToast("请选择视频");
                        return;
                    }
                    if (CheckedIndexIsCost == 1) {
                        //收费
                        String costStr = et_cost_price.getText().toString().trim();
                        mPresenter.sendMessageInfo(contentStr, null, location_code, location_lon, location_lat, location_province + location_city, power_type, costStr, mVideoUrl, videoImgUrl);
                    } else {
                        // 不收费
                        mPresenter.sendMessageInfo(contentStr, null, location_code, location_lon, location_lat, location_province + location_city, power_type, "0", mVideoUrl, videoImgUrl);
                    }

                }
                break;
            case R.id.tv_is_cost:
                IsCostChoiceDialog(CheckedIndexIsCost);
                break;
            case R.id.tv_agreement:
                // 跳转agreement 界面
                Intent intent = new Intent(getActivity(), H5DemoActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://api.release-demo.example/v1/index/agreement");
                startActivity(intent);
                break;
        }
    }

    /**
     * Each choice sets the stored index, power_type and the label together, so the three never
     * disagree.
     */
    private void showSingleChoiceDialog(int check) {
        final String[] items = new String[]{"平台推广", "自己可见", "主页公开"};
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(check)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                checkedPowerIndex = 0;
                                power_type = "0";
                                tv_power.setText("平台推广");
                                break;
                            case 1:
                                checkedPowerIndex = 1;
                                power_type = "1";
                                tv_power.setText("自己可见");
                                break;
                            case 2:
                                checkedPowerIndex = 2;
                                power_type = "2";
                                tv_power.setText("主页公开");
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * Choosing "是" shows both the agreement view and the price view, and "否" hides both;
     * CheckedIndexIsCost records which was chosen.
     */
    private void IsCostChoiceDialog(int check) {
        final String[] items = new String[]{"否", "是"};
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(check)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                tv_is_cost.setText("否");
                                CheckedIndexIsCost = 0;
                                ll_argeement_view.setVisibility(View.GONE);
                                ll_set_cost_view.setVisibility(View.GONE);
                                break;
                            case 1:
                                tv_is_cost.setText("是");
                                CheckedIndexIsCost = 1;
                                ll_argeement_view.setVisibility(View.VISIBLE);
                                ll_set_cost_view.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                });
        builder.create(mCurrentDialogStyle).show();
    }
}
