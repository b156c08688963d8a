/*
 * Shows one image, from the URL argument, in a PhotoView with a circular progress indicator.
 * initData wraps the PhotoView in b_2 and registers a progress callback. It then builds one
 * request and first loads it into a SimpleTarget. Only when that resource is ready are the heights
 * compared, and the same request is loaded into mIvPic.
 */
package com.almerel.weichat.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.evmevio.weichat.R;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.teacher.UiUtils;
import com.sunfusheng.glideimageview.b.a_2;
import com.sunfusheng.glideimageview.b_2;
import com.sunfusheng.glideimageview.progress.CircleProgressView;
import com.sunfusheng.glideimageview.progress.e;

public class BigImageFragment extends EasyFragment {

    public static final String KEY_IMG_URL = "imgUrl";

    @BindView(R.id.pv_pic)
    PhotoView mIvPic;
    @BindView(R.id.progressView)
    CircleProgressView mCircleProgressView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_big_image;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean isSavedInstanceStateNull) {
        // The caller must have set KEY_IMG_URL in the arguments.
        String url = getArguments().getString(KEY_IMG_URL);
        b_2 imageView = new b_2(mIvPic);
        imageView.a(url, new e() {
            @Override
            public void a(int progress, boolean isComplete, GlideException ex) {
                // A toast is shown only when the exception carries a non-empty message; the
                // progress indicator is updated either way.
                if (ex != null && !TextUtils.isEmpty(ex.getMessage())) {
                    UiUtils.showToast(getString(R.string.net_error_msg));
                }
                mCircleProgressView.setProgress(progress);
                // The indicator stays visible until isComplete is true.
                mCircleProgressView.setVisibility(isComplete ? View.GONE : View.VISIBLE);
            }
        });

        // Declared final so the inner target can load this same builder into mIvPic later.
        final RequestBuilder<Drawable> requestBuilder = imageView.a((Object) url, imageView.b(R.color.placeholder_color)
                .m()
                .b(Integer.MIN_VALUE, Integer.MIN_VALUE));

        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(new SimpleTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int windowHeight = a_2.b(getContext());
                        int imgHeight = resource.getIntrinsicHeight();
                        // E.g. an image 3000 px tall with windowHeight 1920 switches to
                        // CENTER_CROP; at 1000 px the PhotoView keeps its existing scale type.
                        if (imgHeight > windowHeight) {
                            mIvPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        // The display load comes after the scale type decision, so the image is
                        // shown with the chosen scale type.
                        requestBuilder.into(mIvPic);
                    }
                });
    }
}
