/*
 * Shows news items in item_layoutnews rows by overriding getView of BaseListthreeAdapter directly,
 * with its own view holder; the base convert hook is left empty. Each bind writes the title, name,
 * date and view count, starts an asynchronous image load through the application's ImageLoader,
 * and installs a tap that opens the news URL in WebViewbeiActivity when there is one. The image
 * view's plain tag records the URL the row is waiting for, and the load callback compares against
 * it before drawing.
 */
package com.almerel.weichat.adapter.modelAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.MyApplication;
import com.evmevio.weichat.R;
import com.pelveno.lqz.adapter.BaseListthreeAdapter;
import com.pelveno.lqz.adapter.BaseViewthreeHolder;
import com.pelveno.lqz.bean.ModelnewsBean;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;
import com.pelveno.lqz.util.ImageLoader;
import com.pelveno.lqz.util.RoundImageView;

import java.util.List;

public class ModelNewsAdapter<T extends ModelnewsBean.DataBean.MsgdataBean> extends BaseListthreeAdapter<T> {
    public ModelNewsClickListener listener;
    private Context context;
    private List<ModelnewsBean.DataBean.MsgdataBean> items;

    public ModelNewsAdapter(Context context, List<T> items) {
        super(context, items);
        this.context = context;
        // The raw cast views the same list under its base element type; no copy is made, so the
        // caller's later changes show here.
        this.items = (List<ModelnewsBean.DataBean.MsgdataBean>) (List) items;
        // The layout is bound after super returns, but getView here inflates that same layout
        // itself.
        bindLayout(R.layout.item_layoutnews);
    }

    public void setListener(ModelNewsClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewthreeHolder holderInterface, T t, int p) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ModelNewsViewHolder holder;
        // Views are inflated and their children looked up once per new view; recycled views bring
        // their holder in the tag.
        if (convertView == null) {
            holder = new ModelNewsViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layoutnews, parent, false);
            holder.newsImage = (RoundImageView) convertView.findViewById(R.id.ri_news);
            holder.container = (LinearLayout) convertView.findViewById(R.id.ll_all_news);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_titlea);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_app_modelnewstitle);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_app_modelnewscontent);
            holder.talkView = (TextView) convertView.findViewById(R.id.tv_app_modelnewstalk);
            convertView.setTag(holder);
        } else {
            holder = (ModelNewsViewHolder) convertView.getTag();
        }
        final ModelNewsViewHolder finalHolder = holder;
        // Rows are read by position from items, the list given to the constructor.
        final ModelnewsBean.DataBean.MsgdataBean bean = items.get(position);

        if (bean.getNews_imgurl().equals("")) {
            holder.newsImage.setVisibility(View.GONE);
            // Clearing the tag makes any load still pending for an earlier item fail the URL
            // check, so it cannot draw into this row.
            holder.newsImage.setTag(null);
        } else {
            holder.newsImage.setVisibility(View.VISIBLE);
            // Removes the earlier item's picture while the new one loads.
            holder.newsImage.setImageDrawable(null);
            final String imageUrl = bean.getNews_imgurl();
            holder.newsImage.setTag(imageUrl);
            MyApplication.getInstance().getImageLoader().loadImage(imageUrl, new ImageLoader.ImageLoadListener() {
                @Override
                public void loadImage(Bitmap bitmap) {
                    // Only apply the bitmap if the row still shows the same image url.
                    if (imageUrl.equals(finalHolder.newsImage.getTag())) {
                        finalHolder.newsImage.setImageBitmap(bitmap);
                    }
                }
            });
        }
        holder.titleView.setText(bean.getTitle());
        holder.nameView.setText(bean.getName());
        holder.contentView.setText(bean.getDate());
        holder.talkView.setText(bean.getLooknum());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing when the item has no news URL.
                if (!TextUtils.isEmpty(bean.getNews_url())) {
                    Intent intent = new Intent(context, WebViewbeiActivity.class);
                    intent.putExtra("url", bean.getNews_url());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Declares a row tap callback and a child tap callback, both with the index and the view; the
     * child callback also carries paired key and value lists.
     */
    public interface ModelNewsClickListener {
        void onItemClick(int index, View v);

        void onItemChildClick(int index, View v, List<String> keys, List<String> values);
    }

    /**
     * Caches the row's child views so they are looked up once per inflated view.
     */
    static class ModelNewsViewHolder {
        RoundImageView newsImage;
        LinearLayout container;
        TextView titleView;
        TextView nameView;
        TextView contentView;
        TextView talkView;
        TextView unusedView;
    }
}
