/*
 * Adapter for module icons: each row shows an AppyyBean's icon name and an icon fetched by the
 * shared ImageLoader from its icon URL. On every bind the ImageView is blanked and tagged with the
 * URL, and the load callback paints only if the tag still matches. Recycled rows therefore never
 * show another row's icon, and a row with no URL stays blank.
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
import com.pelveno.lqz.bean.AppyyBean;
import com.pelveno.lqz.util.ImageLoader;

import java.util.List;

public class AppmodelAdapter extends BaseAdapter {

    private Context mContext;
    private List<AppyyBean> mSortFriends;
    private String type;
    public AppmodelAdapter(Context context, List<AppyyBean> sortFriends) {
        mContext = context;
        mSortFriends = sortFriends;
    }

    public void setType(String sortFriends){
        this.type=sortFriends;
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<AppyyBean> sortFriends){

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
        // Holder is assigned exactly once in either branch, so the anonymous listener below can
        // capture it.
        AppmodelAdapter.ViewHolder holder;
        if(convertView==null){
            holder = new AppmodelAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appmodel, parent,false);
            holder.iv_appme_tu = (ImageView) convertView.findViewById(R.id.iv_appme_model);
            holder.tv_appme_name = (TextView) convertView.findViewById(R.id.tv_appme_model);
            convertView.setTag(holder);
        }else{
            holder = (AppmodelAdapter.ViewHolder) convertView.getTag();

        }
        AppyyBean line = mSortFriends.get(position);

        if (TextUtils.isEmpty(line.getIco_name())){
            holder.tv_appme_name.setText("");
        } else {
            holder.tv_appme_name.setText(line.getIco_name());
        }

        final String icoUrl = line.getIco_img();
        // Clearing first makes the row blank until the new bitmap arrives, instead of showing the
        // recycled row's old icon.
        holder.iv_appme_tu.setImageBitmap(null);
        // The tag records the URL this row now wants; even a null or empty URL replaces an older
        // tag, so any earlier in-flight load is ignored.
        holder.iv_appme_tu.setTag(icoUrl);
        // No request is made for an empty URL.
        if (!TextUtils.isEmpty(icoUrl)){
            MyApplication.getInstance().getImageLoader()
                    .loadImage(icoUrl, new ImageLoader.ImageLoadListener() {
                        @Override
                        public void loadImage(Bitmap bmp) {

                            // Example: a view tagged with URL A, rebound to URL B before A
                            // finishes, now carries B; A's callback fails equals and is discarded.
                            if (icoUrl.equals(holder.iv_appme_tu.getTag())) {
                                holder.iv_appme_tu.setImageBitmap(bmp);
                            }

                        }
                    });
        }


        return convertView;
    }

    static class ViewHolder {
        ImageView iv_appme_tu;
        TextView tv_appme_name;

    }

}
