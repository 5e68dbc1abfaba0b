/*
 * Binds each feed entry to a recycled list row and fills in its text, its badges, its vote icons
 * and one of three media layouts chosen by the entry's type code. For image posts, it attaches a
 * NineGridImageView backed by an inner adapter that loads each thumbnail with Glide. When a
 * thumbnail is tapped, that adapter records every thumbnail's on-screen rectangle and then opens a
 * full-screen preview from the stored Activity. Because views are reused, each type branch sets
 * the visibility of both the video frame and the grid, so a new entry does not inherit an earlier
 * layout.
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
import com.belvavia.xiyan.bean.FindFineInfo;
import com.belvavia.xiyan.bean.UserViewInfo;
import com.belvavia.xiyan.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class FindFineAdapter extends BaseQuickAdapter<FindFineInfo.DataBean.ListBean, BaseViewHolder> {

    private String urlImg = "http://pic.qiantucdn.com/58pic/11/90/83/96a58PICrRx.jpg";
    private String urlVideo = "http://lmp4.vjshi.com/2017-09-13/f55a900d89679ac1c9837d5b5aaf632a.mp4";
    /**
     * Activity from which the full-screen preview is launched when a grid thumbnail is tapped.
     */
    private Activity mActivity;

    /**
     * The base adapter keeps the list and inflates the given layout for each row, then calls
     * convert once per entry.
     */
    public FindFineAdapter(List<FindFineInfo.DataBean.ListBean> data, int layoutResId, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FindFineInfo.DataBean.ListBean item) {

        // Registering these ids sends taps on them to the adapter's item-child click listener,
        // where the handler tells them apart by view id. The targets are the share, vote, comment,
        // media frame and avatar views.
        helper.addOnClickListener(R.id.iv_item_share);
        helper.addOnClickListener(R.id.tv_praise);
        helper.addOnClickListener(R.id.tv_bad);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.rl_video_artic);
        helper.addOnClickListener(R.id.iv_header);

        // Long post text starts collapsed to four lines in the expandable view.
        ExpandableTextView extv_content = helper.getView(R.id.tv_text_content);
        extv_content.setMaxLine(4);
        extv_content.setText(item.getContent());

        helper.setText(R.id.tv_username, item.getUser_name());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_create_time, item.getCreate_time());

        NineGridImageView<UserViewInfo> ngiv_image = helper.getView(R.id.ngiv_image);
        RoundedImageView iv_video = helper.getView(R.id.iv_video_thumb);

        TextView tv_praise = helper.getView(R.id.tv_praise);
        TextView tv_bad = helper.getView(R.id.tv_bad);

        ImageView iv_auth_company = helper.getView(R.id.iv_auth_company);
        ImageView iv_auth_person = helper.getView(R.id.iv_auth_person);

        RelativeLayout rl_video = helper.getView(R.id.rl_video_artic);

        ImageView iv_pay = helper.getView(R.id.iv_is_pay);
        ImageView iv_tui = helper.getView(R.id.iv_is_tui);

        //头像
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.space_list);
        // The avatar loads asynchronously; a failed load shows the list placeholder instead.
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(((RoundedImageView) helper.getView(R.id.iv_header)));


        tv_praise.setText(item.getNum_zan());
        tv_bad.setText(item.getNum_cai());

        String isTui = item.getIs_tui();
        // Writing the check as "1".equals(...) keeps a null flag from throwing. Null or any value
        // other than "1" hides the badge, which also clears a badge left on a recycled row.
        if ("1".equals(isTui)) {
            iv_tui.setVisibility(View.VISIBLE);
        } else {
            iv_tui.setVisibility(View.GONE);
        }

        String isPay = item.getIs_pay();
        if ("1".equals(isPay)) {
            iv_pay.setVisibility(View.VISIBLE);
        } else {
            iv_pay.setVisibility(View.GONE);
        }

        String isAuth = item.getAuth_type();

        // Only "1" shows the person badge. Every other value, null included, shows the company
        // badge, so exactly one of the two badges is visible.
        if ("1".equals(isAuth)) {
            iv_auth_company.setVisibility(View.GONE);
            iv_auth_person.setVisibility(View.VISIBLE);
        } else {
            iv_auth_company.setVisibility(View.VISIBLE);
            iv_auth_person.setVisibility(View.GONE);
        }

        String is_zan = item.getIs_zan();
        // There are three vote states: "0" means neither vote, "1" means praised, and anything
        // else, null included, is drawn as voted bad. Each branch sets both icons, so a recycled
        // row never keeps the previous entry's highlight.
        if ("0".equals(is_zan)) {
            //点赞black   踩black
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            // setCompoundDrawables draws a drawable within its own bounds, so the bounds are first
            // set to its minimum size. Without this step the icon would not appear at its proper
            // size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            tv_bad.setCompoundDrawables(drawable_cai, null, null, null);
        } else if ("1".equals(is_zan)) {
            //点赞红色   踩black
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_praise_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_normal);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            tv_bad.setCompoundDrawables(drawable_cai, null, null, null);
        } else {
            //点赞black  踩red
            Drawable drawable_cai = mContext.getResources().getDrawable(R.mipmap.icon_bad_press);
            drawable_cai.setBounds(0, 0, drawable_cai.getMinimumWidth(), drawable_cai.getMinimumHeight());
            tv_bad.setCompoundDrawables(drawable_cai, null, null, null);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_praise_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise.setCompoundDrawables(drawable, null, null, null);
        }

        /************************************  类型   ********************************************/
        String type_cate = item.getType_cate();
        // Type "1" is a video with a cover image and a play overlay. Type "3" shows only the first
        // image, inside the same frame a video uses. Any other value, null included, uses the
        // image grid.
        if ("1".equals(type_cate)) {
            //视频
            rl_video.setVisibility(View.VISIBLE);
            ngiv_image.setVisibility(View.GONE);
            helper.getView(R.id.iv_video_play).setVisibility(View.VISIBLE);

            String video_img = item.getVideo_img();

            RequestOptions coverOptions = new RequestOptions()
                    .error(R.mipmap.space_list);
            Glide.with(mContext).load(video_img).apply(coverOptions).into(iv_video);

        } else if ("3".equals(type_cate)) {
            //硬广
            ngiv_image.setVisibility(View.GONE);
            // The play overlay is hidden because this type shows a still image. The frame appears
            // only if at least one image exists; for example, imgs = [a, b] shows a alone.
            helper.getView(R.id.iv_video_play).setVisibility(View.GONE);
            List<String> imgs = item.getImgs();
            if (imgs != null && imgs.size() != 0) {
                String img_path = imgs.get(0);
                RequestOptions coverOptions = new RequestOptions()
                        .error(R.mipmap.space_list);
                Glide.with(mContext).load(img_path).apply(coverOptions).into(iv_video);
                rl_video.setVisibility(View.VISIBLE);
            } else {
                rl_video.setVisibility(View.GONE);
            }

        } else {
            //普通图片
            List<String> imgs = item.getImgs();
            // A null list and an empty list both skip the grid and hide both media areas.
            if (imgs != null && imgs.size() != 0) {
                ngiv_image.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.GONE);
                helper.getView(R.id.iv_video_play).setVisibility(View.GONE);
                // Each URL is wrapped in an object so the preview can later carry the thumbnail's
                // screen bounds along with it.
                ArrayList<UserViewInfo> userViewInfoList = new ArrayList<>();
                for (String img : imgs) {
                    UserViewInfo userViewInfo = new UserViewInfo(img);
                    userViewInfoList.add(userViewInfo);
                }
                // A new grid adapter is made on every bind and holds this entry's list and grid
                // view. As a result, a tap on a recycled row previews the current entry's images.
                myAdapter adapter = new myAdapter(userViewInfoList, ngiv_image);
                ngiv_image.setAdapter(adapter);
                ngiv_image.setImagesData(userViewInfoList);
                ngiv_image.setShowStyle(NineGridImageView.STYLE_GRID);
            } else {
                ngiv_image.setVisibility(View.GONE);
                rl_video.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 不带视频的
     *
     * @param ngiv_images
     * @param mMThumbViewInfoList
     */
    private void computeBoundsBackward(NineGridImageView<UserViewInfo> ngiv_images, ArrayList<UserViewInfo> mMThumbViewInfoList) {
        // Walks the grid's children in order and stores each child's visible screen rectangle on
        // the list entry at the same index; a null child leaves an empty Rect. The list must have
        // at least as many entries as the grid has children, and entries past the child count keep
        // their earlier bounds.
        for (int i = 0; i < ngiv_images.getChildCount(); i++) {
            View itemView = ngiv_images.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                // Global coordinates give the thumbnail's position on the whole screen rather than
                // inside the row.
                thumbView.getGlobalVisibleRect(bounds);
            }

            mMThumbViewInfoList.get(i).setBounds(bounds);
            mMThumbViewInfoList.get(i).setUrl(mMThumbViewInfoList.get(i).getUrl());
        }
    }

    /**
     * 带视频的
     *
     * @param i
     * @param mMThumbViewInfoList
     * @param manager
     */
    private void computeBoundsBackwardVideo(int i, ArrayList<UserViewInfo> mMThumbViewInfoList, LinearLayoutManager manager) {
        while (i < mMThumbViewInfoList.size()) {
            View itemView = manager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mMThumbViewInfoList.get(i).setBounds(bounds);
            i++;
        }
    }


    /**
     * Per-row grid adapter that loads each cell with Glide. On a tap it opens the preview using
     * the list and grid captured when the row was bound.
     */
    private class myAdapter extends NineGridImageViewAdapter<UserViewInfo> {

        ArrayList<UserViewInfo> mMThumbViewInfoList;
        NineGridImageView<UserViewInfo> mNgiv_image;

        private myAdapter(ArrayList<UserViewInfo> thumbViewInfoList, NineGridImageView<UserViewInfo> ngiv_image) {
            mMThumbViewInfoList = thumbViewInfoList;
            mNgiv_image = ngiv_image;
        }

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, UserViewInfo info) {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.space_list);
            // A cell whose image fails to load shows the list placeholder.
            Glide.with(mContext).load(info.getUrl()).apply(options).into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, int index, final List<UserViewInfo> list) {
            // Bounds are measured at tap time because thumbnails move as the list scrolls. The
            // preview then opens at the tapped index with a dot indicator, using the captured list
            // rather than the callback's list.
            computeBoundsBackward(mNgiv_image, mMThumbViewInfoList);
            GPreviewBuilder.from(mActivity)
                    .setData(mMThumbViewInfoList).setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }

    }

}
