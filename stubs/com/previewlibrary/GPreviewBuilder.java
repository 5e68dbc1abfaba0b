// Stand-in for the image preview library's GPreviewBuilder, written from this app's calls: opens GPreviewActivity on the given images at the given index.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {

    public enum IndicatorType {
        Dot
    }

    private final Activity mActivity;
    private final Intent mIntent;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        mIntent.putParcelableArrayListExtra(GPreviewActivity.KEY_IMAGES, new ArrayList<IThumbViewInfo>(list));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    /**
     * Dots are the only indicator here.
     */
    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        mActivity.startActivity(mIntent);
    }
}
