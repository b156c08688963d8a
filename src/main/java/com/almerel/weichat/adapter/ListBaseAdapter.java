/*
 * Generic ListView adapter base in which a subclass supplies a list and a layout id and implements
 * bindItem to fill one row. getView obtains a CommonViewHolder, reusing the one tagged on
 * convertView, then calls bindItem and returns the holder's root view. Each mutating method
 * changes the held list and then calls notifyDataSetChanged so the ListView redraws.
 * CommonViewHolder caches child views by id, so repeated binds skip findViewById.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class ListBaseAdapter<T> extends BaseAdapter {

    /**
     * The constructor's list is held by reference, so add and remove here also change the caller's
     * list; null counts as zero rows until add or insert creates a list.
     */
    private ArrayList<T> items;
    private int layoutId;

    public ListBaseAdapter() {
    }

    public ListBaseAdapter(ArrayList<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CommonViewHolder holder = CommonViewHolder.get(viewGroup.getContext(), convertView, viewGroup, layoutId, i);
        bindItem(holder, getItem(i));
        return holder.getItemView();
    }

    public abstract void bindItem(CommonViewHolder holder, T t);


    public void add(T item) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.add(item);
        notifyDataSetChanged();
    }

    public void insert(int pos, T item) {
        if (items == null) {
            items = new ArrayList<T>();
        }
        // pos must be between 0 and the current size; ArrayList throws for any other value.
        items.add(pos, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        if (items != null) {
            // Removes the first element equal to item; an absent item leaves the list unchanged
            // but still triggers a refresh.
            items.remove(item);
        }
        notifyDataSetChanged();
    }

    public void removeAt(int pos) {
        if (items != null) {
            // Because pos is an int, this calls ArrayList.remove(int) and deletes by position,
            // even when T is Integer.
            items.remove(pos);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public static class CommonViewHolder {

        private SparseArray<View> views;

        private Context context;

        private View rootView;

        private int position;

        private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
            this.views = new SparseArray<View>();
            this.context = context;
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // Tagging the inflated view with its holder lets get() recover the holder when
            // ListView hands the view back as convertView.
            view.setTag(this);
            this.rootView = view;
        }

        public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
            CommonViewHolder commonViewHolder = null;
            if (convertView == null) {
                commonViewHolder = new CommonViewHolder(context, parent, layoutId);
            } else {
                // convertView is expected to come from this class, so its tag is a
                // CommonViewHolder. position is refreshed on every call because recycled views
                // move between rows.
                commonViewHolder = (CommonViewHolder) convertView.getTag();
                commonViewHolder.rootView = convertView;
            }
            commonViewHolder.position = position;
            return commonViewHolder;
        }

        public <T extends View> T findView(int viewId) {
            // Lookup by id: the first request walks the hierarchy with findViewById and stores the
            // result, and later requests reuse it.
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }


        public View getItemView() {
            return rootView;
        }

        public int getPosition() {
            return position;
        }


        public CommonViewHolder setText2(int viewId, CharSequence charSequence) {
            View view = findView(viewId);
            // Targets that are not TextViews are ignored, so the call does nothing for them.
            if (view instanceof TextView) {
                ((TextView) view).setText(charSequence);
            }
            return this;
        }

        public CommonViewHolder setImageResource2(int viewId, int resId) {
            View view = findView(viewId);
            // An ImageView gets the drawable as its image; any other view gets it as its
            // background.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(resId);
            } else {
                view.setBackgroundResource(resId);
            }
            return this;
        }

        public CommonViewHolder setOnClick(int viewId, View.OnClickListener listener) {
            View view = findView(viewId);
            view.setOnClickListener(listener);
            return this;
        }

        public CommonViewHolder setVisible(int viewId, int visibility) {
            View view = findView(viewId);
            view.setVisibility(visibility);
            return this;
        }

        public CommonViewHolder setItemTag(int viewId, Object obj) {
            View view = findView(viewId);
            view.setTag(obj);
            return this;
        }
    }

}
