// Stand-in for sivin's Banner (com.sivin, not served by any registry): the adapter that fills a
// banner page's image and tip text from one item.
package com.sivin;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {
    private final List<T> data;

    public BannerAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract void bindTips(TextView tv, T t);

    public abstract void bindImage(ImageView imageView, T t);

    int getCount() {
        return data == null ? 0 : data.size();
    }

    void showImage(ImageView imageView, int position) {
        bindImage(imageView, data.get(position));
    }

    void showTips(TextView tips, int position) {
        bindTips(tips, data.get(position));
    }
}
