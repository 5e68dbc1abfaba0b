// Stand-in for PictureSelector 2.x's PictureSelectionModel, written from this app's calls: the picker options, then forResult starts the platform's own picker.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final int mMimeType;
    private int mMaxSelectNum;
    private int mSelectionMode;
    private boolean mCompress;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        mSelector = selector;
        mMimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    // The options below shape the library's own picker screen; the platform's picker has none of them.

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    /**
     * Opens the platform's picker for images or videos (several when the mode is MULTIPLE); the
     * answer comes to onActivityResult with requestCode, read by PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        // Unlike the library's forResult, which opens its own picker screen, this asks the
        // platform's picker, where maxSelectNum is not enforced; it is applied only when
        // obtainMultipleResult trims the answer.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mMimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum > 1);
        PictureSelector.sMimeType = mMimeType;
        PictureSelector.sMaxSelectNum = mMaxSelectNum;
        PictureSelector.sCompress = mCompress;
        mSelector.startForResult(intent, requestCode);
    }
}
