/*
 * Binds followed or collected posts into list rows. Each bind fills in the author, text and vote
 * counts, and marks the praise or bad counter from is_zan. It then picks one media layout from
 * type_cate: a video cover with a play icon, a single image cover in the same frame, or a
 * nine-grid. Grid taps go through the inner adapter, which records thumbnail bounds with
 * computeBoundsBackward before opening GPreviewBuilder at the tapped image. Share, vote, comment,
 * video and avatar taps are handed to the host as child clicks.
 */
package com.belvavia.xiyan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.GPreviewBuilder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.CollectFollowListInfo;
import com.belvavia.xiyan.bean.UserViewInfo;
import com.belvavia.xiyan.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class MineConcernFineAdapter extends BaseQuickAdapter<CollectFollowListInfo.DataBean.ListBean, BaseViewHolder> {
    /**
     * Activity that GPreviewBuilder needs to launch the image preview.
     */
    private Activity mActivity;
    private String urlImg = "http://pic.qiantucdn.com/58pic/11/90/83/96a58PICrRx.jpg";
    private String urlVideo = "http://lmp4.vjshi.com/2017-09-13/f55a900d89679ac1c9837d5b5aaf632a.mp4";

    public MineConcernFineAdapter(List<CollectFollowListInfo.DataBean.ListBean> data, int layoutResId, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectFollowListInfo.DataBean.ListBean item) {

        // Each id registered here reaches the host's child-click listener with the row position,
        // so the host decides what a vote, share or video tap does.
        holder.addOnClickListener(R.id.iv_item_share);
        holder.addOnClickListener(R.id.tv_praise);
        holder.addOnClickListener(R.id.tv_bad);
        holder.addOnClickListener(R.id.tv_comment);
        holder.addOnClickListener(R.id.rl_video);
        holder.addOnClickListener(R.id.iv_header);

        ExpandableTextView textView = holder.getView(R.id.tv_text_content);
        textView.setMaxLine(4);
        textView.setText(item.getContent());

        holder.setText(R.id.tv_username, item.getUser_name());
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_create_time, item.getCreate_time());

        NineGridImageView imageView = holder.getView(R.id.ngiv_image);
        RoundedImageView videoView = holder.getView(R.id.iv_video_thumb);
        TextView praise = holder.getView(R.id.tv_praise);
        TextView bad = holder.getView(R.id.tv_bad);
        ImageView certified = holder.getView(R.id.iv_auth_company);
        RelativeLayout layout = holder.getView(R.id.rl_video_artic);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.space_list);
        Glide.with(mContext).load(item.getAvatar()).apply(options).into((RoundedImageView) holder.getView(R.id.iv_header));
        praise.setText(item.getNum_zan());
        bad.setText(item.getNum_cai());
        // Only "1" hides the enterprise badge, so a null or unknown auth_type still shows it.
        String auth_type = item.getAuth_type();//1:个人，其他显示企业标识
        if ("1".equals(auth_type)) {
            certified.setVisibility(View.GONE);
        } else {
            certified.setVisibility(View.VISIBLE);
        }

        // Each branch sets both counters' icons because rows are recycled, and a counter could
        // otherwise keep a pressed icon from an earlier item. Any value other than "0" or "1",
        // including null, marks the bad counter as pressed.
        String is_zan = item.getIs_zan();
        if ("0".equals(is_zan)) {//0:未点赞，1:点赞，其他:点踩
            // setCompoundDrawables draws each drawable with its own bounds, so they are set to the
            // drawable's minimum size first; without bounds the icon would not show.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praise.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            bad.setCompoundDrawables(drawable_cai, null, null, null);
        } else if ("1".equals(is_zan)) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_praise_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praise.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            bad.setCompoundDrawables(drawable_cai, null, null, null);
        } else {
            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_press);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            bad.setCompoundDrawables(drawable_cai, null, null, null);

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praise.setCompoundDrawables(drawable, null, null, null);


        }
        // type_cate picks the media area. "1" shows the video cover with the play icon, "3" reuses
        // the same frame for the first image without the icon, and any other value uses the
        // nine-grid.
        String type_cate = item.getType_cate();

        if ("1".equals(type_cate)) {
            layout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            holder.getView(R.id.iv_video_play).setVisibility(View.VISIBLE);
            // The cover comes from video_img, not from the imgs list, and falls back to space_list
            // if it fails to load.
            String video_img = item.getVideo_img();
            RequestOptions coverOptions = new RequestOptions();
            coverOptions.error(R.mipmap.space_list);
            Glide.with(mContext).load(video_img).apply(coverOptions).into(videoView);
        } else if ("3".equals(type_cate)) {
            layout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            holder.getView(R.id.iv_video_play).setVisibility(View.GONE);
            List<String> imgs = item.getImgs();
            // Only the first image is loaded as the cover; with no images, nothing is loaded into
            // the frame on this bind.
            if (imgs != null && imgs.size() != 0) {
                String img_path = imgs.get(0);
                RequestOptions coverOptions = new RequestOptions();
                coverOptions.error(R.mipmap.space_list);
                Glide.with(mContext).load(img_path).apply(coverOptions).into(videoView);
            }
        } else {
            List<String> imgs = item.getImgs();
            // With images, the grid is shown and the cover frame and play icon are hidden; four
            // URLs give four UserViewInfo entries shared by the grid and its tap adapter. Without
            // images, both the grid and the frame are hidden.
            if (imgs != null && imgs.size() != 0) {
                imageView.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                holder.getView(R.id.iv_video_play).setVisibility(View.GONE);
                ArrayList<UserViewInfo> list = new ArrayList<>();
                for (String url : imgs) {
                    list.add(new UserViewInfo(url));
                }
                // A new adapter on each bind ties tap handling to this row's own list.
                imageView.setAdapter(new myAdapter(list, imageView));
                imageView.setImagesData(list);
                imageView.setShowStyle(NineGridImageView.STYLE_GRID);
            } else {
                imageView.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the row's UserViewInfo list and its grid view so that a tap can compute bounds and
     * open the preview on that list.
     */
    private class myAdapter extends NineGridImageViewAdapter<UserViewInfo> {
        ArrayList<UserViewInfo> mMThumbViewInfoList;
        NineGridImageView<UserViewInfo> mNgiv_image;

        private myAdapter(ArrayList<UserViewInfo> thumbViewInfoList, NineGridImageView<UserViewInfo> gridView) {
            mMThumbViewInfoList = thumbViewInfoList;
            mNgiv_image = gridView;
        }

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, UserViewInfo info) {
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.space_list);
            Glide.with(mContext).load(info.getUrl()).apply(options).into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<UserViewInfo> list) {
            computeBoundsBackward(mNgiv_image, mMThumbViewInfoList);
            GPreviewBuilder.from(mActivity)
                    .setData(mMThumbViewInfoList)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }
    }

    /**
     * Copies each grid child's global visible rectangle into the UserViewInfo at the same index
     * and leaves an empty Rect for a null child. The list must hold at least getChildCount()
     * entries.
     */
    private void computeBoundsBackward(NineGridImageView<UserViewInfo> gridView, ArrayList<UserViewInfo> thumbInfoList) {
        for (int i = 0; i < gridView.getChildCount(); i++) {
            View itemView = gridView.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            thumbInfoList.get(i).setBounds(bounds);
            thumbInfoList.get(i).setUrl(thumbInfoList.get(i).getUrl());
        }
    }

    /**
     * Walks positions from lastGlideVideoPosition to the end of list and asks the layout manager
     * for each row's view. A row that is not laid out returns null and keeps an empty Rect; a
     * laid-out row gives the global rectangle of its iv image. Starting at 2 with five entries,
     * positions 2, 3 and 4 are updated and earlier entries are left untouched.
     */
    private void computeBoundsBackwardVideo(int lastGlideVideoPosition, ArrayList<UserViewInfo> list,
                                            LinearLayoutManager mLayoutManager) {
        for (int i = lastGlideVideoPosition; i < list.size(); i++) {
            View itemView = mLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv);
                thumbView.getGlobalVisibleRect(bounds);
            }
            list.get(i).setBounds(bounds);
        }
    }
}
