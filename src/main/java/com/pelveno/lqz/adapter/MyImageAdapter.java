/*
 * Shows one zoomable PhotoView per image URL, loaded with Glide. Pages are plain views added to
 * and removed from the container, and setData swaps the URL list.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * 课程图片单元的翻页：每页一张可缩放的图片
 */
public class MyImageAdapter extends PagerAdapter {
    private List<String> urls;
    private final Context context;

    public MyImageAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    public void setData(List<String> urls) {
        // Callers still need notifyDataSetChanged. Because getItemPosition returns POSITION_NONE,
        // every page is then rebuilt from the new list.
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    /**
     * Each call creates a new PhotoView and starts a Glide load. destroyItem removes it, so only
     * the pages ViewPager keeps around the current one stay in the container.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView image = new PhotoView(context);
        Glide.with(context).load(urls.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
