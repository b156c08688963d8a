/*
 * Base for BaseItemAdapter's row holders. The subclass passes a layout id, and the base builds the
 * row view and fills its annotated fields.
 */
package com.almerel.weichat.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.xutils.x;

/**
 * One row of a BaseItemAdapter: inflates its layout, fills its @ViewInject fields and binds data.
 */
public abstract class BaseViewHolder2<T> {
    public final View itemView;
    protected T data;

    public BaseViewHolder2(Context context, int layoutId) {
        // Inflated with no parent, so the root's layout_ attributes are not applied.
        itemView = LayoutInflater.from(context).inflate(layoutId, null);
        // Injection runs inside the base constructor, before subclass field initializers. An
        // initializer on an injected field would overwrite the view.
        x.view().inject(this, itemView);
    }

    protected abstract void bindView();
}
