/*
 * Binds life-info feed entries into list rows. Each bind fills the text fields, picks a personal
 * or enterprise badge from auth_type and loads the avatar with Glide. When the entry has images,
 * it builds a UserViewInfo list for a nine-grid. The inner grid adapter loads each thumbnail. On a
 * tap it first calls computeBoundsBackward to write each thumbnail's screen rectangle into that
 * same list, then opens GPreviewBuilder on it at the tapped index.
 */
package com.belvavia.xiyan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.previewlibrary.GPreviewBuilder;
import com.belvavia.xiyan.R;
import com.belvavia.xiyan.bean.SiteLifeInfo;
import com.belvavia.xiyan.bean.UserViewInfo;
import com.belvavia.xiyan.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class LifeInfoTabAdapter extends BaseQuickAdapter<SiteLifeInfo.DataBean.ListBean, BaseViewHolder> {

    /**
     * Activity passed to GPreviewBuilder when a grid image is tapped; Glide loads use the base
     * adapter's mContext instead.
     */
    private Activity mActivity;

    public LifeInfoTabAdapter(List<SiteLifeInfo.DataBean.ListBean> data, int layoutResId, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, SiteLifeInfo.DataBean.ListBean item) {
        // Taps on these ids reach the host through the base adapter's child-click listener,
        // together with the row position.
        holder.addOnClickListener(R.id.iv_item_share);
        holder.addOnClickListener(R.id.iv_comment);
        holder.addOnClickListener(R.id.iv_header);
        ImageView company = holder.getView(R.id.iv_auth_company);
        ImageView person = holder.getView(R.id.iv_auth_person);
        ExpandableTextView textView = holder.getView(R.id.tv_text_content);
        textView.setMaxLine(4);
        textView.setText(item.getContent());

        NineGridImageView imageView = holder.getView(R.id.ngiv_image);
        holder.setText(R.id.tv_name, item.getUser_name());
        holder.setText(R.id.tv_address, item.getAddress());
        holder.setText(R.id.tv_time, item.getCreate_time());

        String auth_type = item.getAuth_type();
        // Both badges are set in every branch because the holder may come from a recycled row that
        // showed the other one. Any value other than "1" or "2", including null, hides both.
        if ("1".equals(auth_type)) {//1:个人，2:企业，其他不显示
            person.setVisibility(View.VISIBLE);
            company.setVisibility(View.GONE);
        } else if ("2".equals(auth_type)) {
            company.setVisibility(View.VISIBLE);
            person.setVisibility(View.GONE);
        } else {
            person.setVisibility(View.GONE);
            company.setVisibility(View.GONE);
        }
        // The same space_list image is the placeholder while the avatar loads and the error image
        // if the load fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.space_list);
        options.placeholder(R.mipmap.space_list);
        Glide.with(mContext).load(item.getAvatar()).apply(options).into((RoundedImageView) holder.getView(R.id.iv_header));

        List<String> imgs = item.getImgs();
        // A null or empty image list hides the grid. Otherwise each URL is wrapped in a
        // UserViewInfo so the preview can later carry its bounds: three URLs give three grid
        // entries.
        if (imgs != null && imgs.size() != 0) {
            imageView.setVisibility(View.VISIBLE);
            ArrayList<UserViewInfo> list = new ArrayList<>();
            for (String url : imgs) {
                list.add(new UserViewInfo(url));
            }
            // A new adapter is set on every bind so the tap handler works on this row's list, not
            // on one left over from a recycled row.
            imageView.setAdapter(new myAdapter(list, imageView));
            imageView.setImagesData(list);
            imageView.setShowStyle(NineGridImageView.STYLE_GRID);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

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
     * Stores each grid child's global visible rectangle in the UserViewInfo at the same index; a
     * null child leaves an empty Rect. The list must hold at least getChildCount() entries, or
     * get(i) throws.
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
}
