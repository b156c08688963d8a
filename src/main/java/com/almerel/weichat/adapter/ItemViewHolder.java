/*
 * Caches the child views of one inflated list row so that repeated binds skip findViewById. obtain
 * either inflates a new row and stores the holder in its tag, or returns the holder found in the
 * tag of a recycled row, so any row passed back in must have come from obtain. The findView
 * methods fill a SparseArray keyed by view id on the first lookup. The chained setters go through
 * that cache to bind text and images, and each returns the holder so calls can be chained.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder {
    private View itemView;
    /**
     * Lookup cache keyed by view id. An entry is filled on the first lookup of an id and reused
     * for as long as the row lives.
     */
    private final SparseArray<View> views;
    private int position;

    private ItemViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        views = new SparseArray<>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder in the row's tag is what lets obtain recover it when the row comes
        // back as convertView.
        itemView.setTag(this);
    }

    public static ItemViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (null == convertView) {
            synchronized (ItemViewHolder.class) {
                if (null == convertView) {
                    return new ItemViewHolder(context, parent, layoutId, position);
                }
            }
        }
        // A non-null convertView must carry an ItemViewHolder tag. Its stored position is not
        // updated here, so getPosition keeps reporting the position the row was first built for.
        return (ItemViewHolder) convertView.getTag();
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * find view by id
     */
    public <T extends View> T findView(int viewId) {
        return findView(viewId, null);
    }

    /**
     * find view by id and set the given LayoutParams when the view is looked up for the first time
     */
    public <T extends View> T findView(int viewId, ViewGroup.LayoutParams layoutParams) {
        View view = views.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            if (null != layoutParams) {
                // Layout params take effect only on the first lookup of an id. Later calls with
                // other params get the cached view back unchanged.
                view.setLayoutParams(layoutParams);
            }
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's T must match the real view type, or a ClassCastException is
        // thrown at the call site.
        return (T) view;
    }

    /**
     * Shares the cache with findView. The strike style is applied only when this is the first
     * lookup of the id, and only if the view is a TextView.
     */
    public <T extends View> T findViewStrike(int viewId, boolean isStrikeThru) {
        View view = views.get(viewId);
        if (null == view) {
            view = itemView.findViewById(viewId);
            if (isStrikeThru) {
                if (view instanceof TextView) {
                    applyStrikeStyle((TextView) view);
                }
            }
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void applyStrikeStyle(TextView textView) {
        // setFlags replaces the paint's whole flag set with strike-through alone, which is why
        // anti-aliasing is switched back on right after.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);// 抗锯齿
    }

    /**
     * set the text of a TextView or one of its subclasses
     */
    public ItemViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public ItemViewHolder setImageResource(int viewId, int srcId) {
        return setImageResource(viewId, srcId, null);
    }

    public ItemViewHolder setImageResource(int viewId, int srcId, ViewGroup.LayoutParams layoutParams) {
        ImageView view = findView(viewId, layoutParams);
        view.setImageResource(srcId);
        return this;
    }

    public ItemViewHolder setImageBitmap(int viewId, Bitmap bitmap, ViewGroup.LayoutParams layoutParams) {
        ImageView view = findView(viewId, layoutParams);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ItemViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        return setImageBitmap(viewId, bitmap, null);
    }

    /**
     * This is the position given when the holder was created, not the row's current adapter
     * position after recycling.
     */
    public int getPosition() {
        return position;
    }
}
