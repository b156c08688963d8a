/*
 * Speeds up repeated child lookups in recycled list rows by remembering each view found, per id.
 */
package com.pelveno.lqz.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行里按 id 找子控件，找到的控件缓存在行的 tag 里
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be unset or this cache, because any other tag fails the cast.
        SparseArray<View> views = (SparseArray<View>) view.getTag();
        if (views == null) {
            views = new SparseArray<>();
            view.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = view.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
