// Stand-in for BaseRecyclerViewAdapterHelper's BaseItemProvider (com.chad.library, not served by
// any registry): draws the rows of one view type of a MultipleItemRvAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * This provider has no mData field and no onClick or onLongClick hooks, all of which the library's
 * provider has.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    /** The context of the list the provider draws into; set before each convert. */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
