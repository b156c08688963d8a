/*
 * List-view adapter that renders ModelnewsBean news entries into item_layoutnews rows, with the
 * same fields ListnewsAdapter fills. getView inflates and binds each row itself, caching child
 * views in a ViewHolder kept in the row's tag. Images load through the application-wide
 * ImageLoader, and the holder's imgurl decides whether a finished load still belongs to the row.
 * setFace stores a clickinview callback in a public field, while a row tap opens
 * WebViewbeiActivity directly.
 */
package com.pelveno.lqz.adapter.modelAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.BaseListthreeAdapter;
import com.pelveno.lqz.adapter.BaseViewthreeHolder;
import com.pelveno.lqz.bean.ModelnewsBean;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;
import com.pelveno.lqz.util.ImageLoader;
import com.pelveno.lqz.util.RoundImageView;

import java.util.List;

public class SlistnewsAdapter<T extends ModelnewsBean.DataBean.MsgdataBean> extends BaseListthreeAdapter<T> {
    private Context context;
    private List<ModelnewsBean.DataBean.MsgdataBean> dataBeans;
    public SlistnewsAdapter(Context context, List<T> datas) {
        super(context, datas);
        this.context = context;
        // The unchecked cast holds because T is bounded by MsgdataBean, so every element read back
        // is a MsgdataBean.
        this.dataBeans = (List<ModelnewsBean.DataBean.MsgdataBean>) datas;
        // Passes the row layout to the base adapter; getView below inflates the same layout
        // itself.
        bindLayout(R.layout.item_layoutnews);

    }
    @Override
    protected void convert(BaseViewthreeHolder holder, T item, int position) {
    }
    public clickinview clickinview;
    public interface clickinview {
        public void click_one(int p, View tv);
        public void click_two(int p, View tv, List<String> stringList, List<String> duolist);
    }

    /**
     * 设置回调监听
     */
    public void setFace(clickinview face) {
        this.clickinview = face;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // attachToRoot is false so the list view, not the inflater, adds the row to parent.
            // The found children are cached in the holder so a recycled row skips findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_layoutnews,parent, false);
            holder.ri_news = (RoundImageView) convertView.findViewById(R.id.ri_news);
            holder.ll_all_news = (LinearLayout) convertView.findViewById(R.id.ll_all_news);
            holder.tv_news_titlea = (TextView) convertView.findViewById(R.id.tv_news_titlea);
            holder.tv_app_modelnewstitle = (TextView) convertView.findViewById(R.id.tv_app_modelnewstitle);
            holder.tv_app_modelnewscontent = (TextView) convertView.findViewById(R.id.tv_app_modelnewscontent);
            holder.tv_app_modelnewstalk = (TextView) convertView.findViewById(R.id.tv_app_modelnewstalk);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final  ModelnewsBean.DataBean.MsgdataBean  line = (ModelnewsBean.DataBean.MsgdataBean) dataBeans.get(position);
        // Recorded on every bind, including the empty case, so a load started by an earlier
        // binding of this row compares against the newest URL. An empty string never equals a
        // non-empty URL, so such late results are dropped.
        holder.imgurl = line.getNews_imgurl();
        if (line.getNews_imgurl().equals("")) {
            holder.ri_news.setVisibility(View.GONE);
        } else {
            holder.ri_news.setVisibility(View.VISIBLE);
            // holder is assigned on two paths, so the anonymous listener cannot capture it; this
            // final copy can.
            final ViewHolder holder1 = holder;
            final String imgurl = line.getNews_imgurl();
            MyApplication.getInstance().getImageLoader().loadImage(imgurl, new ImageLoader.ImageLoadListener() {
                @Override
                public void loadImage(Bitmap bmp) {
                    // For example, a row bound to URL A is reused for URL B before A finishes.
                    // holder1.imgurl is then B, so A's bitmap is discarded.
                    if (imgurl.equals(holder1.imgurl)) {
                        holder1.ri_news.setImageBitmap(bmp);
                    }
                }
            });
        }
        holder.tv_news_titlea.setText(line .getTitle());
        holder.tv_app_modelnewstitle.setText(line .getName());
        holder.tv_app_modelnewscontent.setText(line .getDate());
        holder.tv_app_modelnewstalk.setText(line .getLooknum());
        holder.ll_all_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewbeiActivity.class);
                intent.putExtra("url",line .getNews_url());
                context.startActivity(intent);


            }
        });

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; one instance lives in each inflated row's
     * tag.
     */
    static class ViewHolder {
        RoundImageView ri_news;
        LinearLayout ll_all_news;
        TextView tv_news_titlea;
        TextView tv_app_modelnewstitle;
        TextView tv_app_modelnewscontent;
        TextView tv_app_modelnewstalk;
        TextView tv_student_name;
        String imgurl;

    }
}
