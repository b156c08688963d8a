/*
 * Lists title-and-image entries, and tapping a row opens WebViewActivity with the entry's url.
 * Rows are inflated from item_text_img_many without a parent and cache their views in a
 * TextImgViewHolder kept in the tag. Images are handed to the shared AvatarLoader instance for
 * display. A null or empty items list yields no rows.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.almerel.weichat.bean.TextImgBean;
import com.almerel.weichat.loader.AvatarLoader;
import com.almerel.weichat.ui.tool.WebViewActivity;

import java.util.List;

public class TextImgAdapter extends BaseAdapter {

    Context context;
    /**
     * Created once from the constructor's context and reused for every new row.
     */
    LayoutInflater inflater;
    List<TextImgBean> items;

    public TextImgAdapter(Context context, List<TextImgBean> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null && items.size() > 0)
            return items.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the bean itself, unlike the other adapters here; with a null or empty list it
        // returns null.
        if (items != null && items.size() > 0)
            return items.get(i);
        else
            return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        TextImgViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_text_img_many, null);
            holder = new TextImgViewHolder();
            holder.titleView = convertView.findViewById(R.id.textimg_title_tv);
            holder.imageView = convertView.findViewById(R.id.textimg_img_iv);
            holder.rootView = convertView.findViewById(R.id.textimg_rootview);

            convertView.setTag(holder);
        } else {
            holder = (TextImgAdapter.TextImgViewHolder) convertView.getTag();
        }

        // getCount is non-zero only when items is non-null, so this lookup runs only with a list
        // present.
        final TextImgBean item = items.get(i);
        holder.titleView.setText(item.title);
        // Called on every bind, recycled or not, so each row requests the image for the entry it
        // now shows.
        AvatarLoader.getInstance().displayImage(item.img, holder.imageView);

        // The handler captures this bind's item, so a recycled row opens the url of its current
        // entry.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("UUUUUUUUUUUUUUUWR19","=================");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", item.url);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class TextImgViewHolder {
        TextView titleView;
        ImageView imageView;
        LinearLayout rootView;
    }
}
