/*
 * Shows the image URLs from the intent as full-screen pages of a black ViewPager built in code,
 * one SimpleDraweeView per page, starting at the requested index. Pages are created when the pager
 * needs them and removed when it drops them, and the image view itself serves as the page key.
 * Tapping any image finishes the activity.
 */
package com.velritia.rrdcommon.widget.uk.co.senab.photoview.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velritia.rrdcommon.R;

/**
 * 大图查看：extra "IMAGE_ARRAY" 中的图片左右滑动，从 "POSITION" 开始；点击关闭
 */
public class PicViewerActivity extends Activity {

    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads this array for its page count and for each URL, so it must be present
        // and must hold at least as many entries as the start index needs.
        final String[] urls = getIntent().getStringArrayExtra("IMAGE_ARRAY");
        mViewPager = new ViewPager(this);
        mViewPager.setBackgroundColor(0xFF000000);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView image = new SimpleDraweeView(container.getContext());
                // Fits the whole image inside the page without cropping. A divider-coloured
                // placeholder shows until the image loads.
                image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                image.getHierarchy().setPlaceholderImage(R.color.divider);
                image.setImageURI(urls[position]);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // This runs after setAdapter so the pager has pages to move to. Without a POSITION extra
        // it opens on the first image.
        mViewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
        setContentView(mViewPager);
    }
}
