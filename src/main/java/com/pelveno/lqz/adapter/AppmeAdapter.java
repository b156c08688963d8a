/*
 * Adapter for app entries showing a name and an icon fetched through the application's shared
 * ImageLoader. The type string, set through setType, picks the image field: "0" uses the first
 * image and falls back to a built-in drawable when that field is empty, while "1" uses the app
 * image. Each request tags the ImageView with its URL, and the load callback paints only if the
 * view still carries that URL, so recycled rows do not show another row's icon.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.util.ImageLoader;

import java.util.List;

public class AppmeAdapter extends BaseAdapter {

    private Context mContext;
    private List<AppBean.DataBean> mSortFriends;
    private String type;
    public AppmeAdapter(Context context, List<AppBean.DataBean> sortFriends) {
        mContext = context;
        mSortFriends = sortFriends;
    }

    /**
     * Read by getView with equals on every bind, so it must be set before rows are drawn; a change
     * shows after the next redraw.
     */
    public void setType(String sortFriends){
        this.type=sortFriends;
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<AppBean.DataBean> sortFriends){

        this.mSortFriends=sortFriends;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppmeAdapter.ViewHolder holder;
        if(convertView==null){
            holder = new AppmeAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appme, parent,false);
            holder.iv_appme_tu = (ImageView) convertView.findViewById(R.id.iv_appme_tu);
            holder.tv_appme_name = (TextView) convertView.findViewById(R.id.tv_appme_name);
            convertView.setTag(holder);
        }else{
            holder = (AppmeAdapter.ViewHolder) convertView.getTag();

        }
        AppBean.DataBean line = mSortFriends.get(position);

        if (TextUtils.isEmpty(line.getName())){
            holder.tv_appme_name.setText("");
        } else {
            holder.tv_appme_name.setText(line.getName());
        }
        if (type.equals("0")){
            if (line.getFirstimg().equals("")){
                // The tag is cleared so a pending load for an earlier URL fails the tag check and
                // cannot overwrite the fallback drawable.
                holder.iv_appme_tu.setTag(null);
                holder.iv_appme_tu.setImageResource(R.drawable.moremore);
            }else {
                // The entry's image path is appended to a fixed server base to form the request
                // URL.
                final String url = "http://platform.school.example:8088/platform/dl" + line.getFirstimg();
                holder.iv_appme_tu.setTag(url);
                MyApplication.getInstance().getImageLoader()
                        .loadImage(url, new ImageLoader.ImageLoadListener() {
                            @Override
                            public void loadImage(Bitmap bmp) {

                                // Example: a view bound to URL A, then recycled and rebound to URL
                                // B, carries tag B; A's late callback fails equals and its bitmap
                                // is dropped.
                                if (url.equals(holder.iv_appme_tu.getTag())) {
                                    holder.iv_appme_tu.setImageBitmap(bmp);
                                }

                            }
                        });
            }
        }else
        if (type.equals("1")){

            // Same load-and-check flow as type "0", but from the app image and without an
            // empty-field fallback.
            final String url = "http://platform.school.example:8088/platform/dl" + line.getAppimg();
            holder.iv_appme_tu.setTag(url);
            MyApplication.getInstance().getImageLoader()
                    .loadImage(url, new ImageLoader.ImageLoadListener() {
                        @Override
                        public void loadImage(Bitmap bmp) {

                            if (url.equals(holder.iv_appme_tu.getTag())) {
                                holder.iv_appme_tu.setImageBitmap(bmp);
                            }

                        }
                    });

        }

        return convertView;
    }

    /**
     * Also used by AppmebeifenAdapter, whose rows store this holder type in their tag.
     */
    static class ViewHolder {
        ImageView iv_appme_tu;
        TextView tv_appme_name;

    }

}
