/*
 * Opens one picture full screen in a dialog, scaled to fit, and closes it on a tap.
 */
package com.pelveno.lqz.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows one picture of a list full screen; a tap closes it.
 */
public class ImagesLook {
    private static final ImagesLook INSTANCE = new ImagesLook();

    public static ImagesLook getInstance() {
        return INSTANCE;
    }

    /** Shows the picture at position (a file path or URL); nothing when the list has none there. */
    public void show(Activity activity, View view, List<String> pictures, int position) {
        // A missing list or an out-of-range position shows nothing instead of failing; for
        // example, position 3 of a three-item list returns here.
        if (pictures == null || position < 0 || position >= pictures.size()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        // Glide accepts a file path or a URL alike, so both local and remote pictures work.
        Glide.with(activity).load(pictures.get(position)).into(imageView);
        dialog.show();
    }
}
