// Stand-in for the image preview library's preview screen: the images side by side on black, loaded through ZoomMediaLoader's loader, a dot per image, a tap closes it.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;

import java.util.List;

public class GPreviewActivity extends Activity {

    static final String KEY_IMAGES = "preview_images";
    static final String KEY_INDEX = "preview_index";

    private LinearLayout mDots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<IThumbViewInfo> images = getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        mDots = new LinearLayout(this);
        FrameLayout.LayoutParams dotsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = (int) (24 * density);
        root.addView(mDots, dotsParams);
        int dotSize = (int) (7 * density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(this);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = params.rightMargin = dotSize / 2;
            mDots.addView(dot, params);
        }
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView: the items' getBounds and getVideoUrl are never
                // read, so there is no grow-from-thumbnail animation, zoom or video playback,
                // which the library's preview offers.
                ImageView imageView = new ImageView(GPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
                // Without a loader (none was set with init) the page stays black.
                if (loader != null) {
                    loader.displayImage(GPreviewActivity.this, images.get(position).getUrl(), imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        pager.setCurrentItem(index);
        showDot(index);
    }

    private void showDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) mDots.getChildAt(i).getBackground();
            circle.setColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
