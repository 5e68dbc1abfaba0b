/*
 * Shows media thumbnails from UserViewInfo items in the fixed item_video_image layout. Each item's
 * URL is loaded into the image with Glide, using ic_launcher as both placeholder and error image,
 * and a play button is shown only when the item carries a video URL.
 */
package com.belvavia.xiyan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.UserViewInfo;

public class VideoBaseQuickAdapter extends BaseQuickAdapter<UserViewInfo, BaseViewHolder> {

    public static final String TAG = "MyBaseQuickAdapter";
    private Context context;

    public VideoBaseQuickAdapter(Context context) {
        super(R.layout.item_video_image);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserViewInfo item) {
        ImageView iv = helper.getView(R.id.iv);
        // Only a null video URL hides btnVideo; an empty string still counts as a video and shows
        // the button.
        if (item.getVideoUrl() == null) {
            helper.getView(R.id.btnVideo).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btnVideo).setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(item.getUrl())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(iv);

        // Stores the image URL on the view under the R.id.iv key, so code holding the view can
        // read it back with getTag(R.id.iv).
        iv.setTag(R.id.iv, item.getUrl());
    }
}
