/*
 * Shows a list of image URLs in a full-screen dialog of swipeable, zoomable pages, starting at the
 * given position. The listener also hears about a tap on a page. Nothing is kept between previews,
 * so the one shared instance serves every screen.
 */
package com.pelveno.lqz.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * 全屏翻看一组图片：翻页时告诉监听者，关闭时把当前页交回
 */
public class ImagePreviewManager {

    public interface ImagePreviewListener {
        void onImageSelected(int position);

        void onImageChanged(int position);

        void onPreviewClick(View view, int position);
    }

    private static final ImagePreviewManager INSTANCE = new ImagePreviewManager();

    public static ImagePreviewManager getInstance() {
        return INSTANCE;
    }

    /**
     * 每次预览都带上自己的监听者，这里无需保存
     */
    public void register(ImagePreviewListener listener) {
    }

    public void showPreview(Activity activity, View anchor, final List<String> urls, int position, final ImagePreviewListener target) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ViewPager pager = new ViewPager(activity);
        // Each page is created when needed and removed when the pager drops it, so only pictures
        // near the current page stay loaded.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object returned by instantiateItem is the view itself, so the test is
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int index) {
                PhotoView image = new PhotoView(container.getContext());
                Glide.with(container.getContext()).load(urls.get(index)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (target != null) {
                            target.onPreviewClick(v, index);
                        }
                        // A tap reports the click first, and closing the dialog then fires
                        // onImageSelected, so the listener hears both for the same page.
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        // The jump to the start page happens before the listener is added, so it is not reported
        // as onImageChanged.
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                if (target != null) {
                    target.onImageChanged(index);
                }
            }
        });
        dialog.setContentView(pager);
        // Runs however the dialog closes, by a tap or the back key, and reports the page current
        // at that moment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (target != null) {
                    target.onImageSelected(pager.getCurrentItem());
                }
            }
        });
        dialog.show();
    }
}
