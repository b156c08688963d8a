/*
 * Binds each ModelnewsBean news entry into an item_layoutnews row. The row has an optional image
 * fetched through the application-wide ImageLoader, then title, name, date and look-count text.
 * The image view's tag under R.id.ri_news records which URL the row currently shows, and the load
 * callback checks it before drawing. Tapping the row container opens WebViewbeiActivity with the
 * entry's news URL as the "url" extra.
 */
package com.pelveno.lqz.adapter.modelAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.ModelnewsBean;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;
import com.pelveno.lqz.util.ImageLoader;
import com.pelveno.lqz.util.RoundImageView;

import java.util.List;

public class ListnewsAdapter extends BaseQuickAdapter<ModelnewsBean.DataBean.MsgdataBean, BaseViewHolder> {
    private List<ModelnewsBean.DataBean.MsgdataBean> dataBeans;

    public ListnewsAdapter(Context context, List<ModelnewsBean.DataBean.MsgdataBean> dataBeanslist) {
        super(R.layout.item_layoutnews, dataBeanslist);
        this.mContext = context;
        this.dataBeans = dataBeanslist;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, final ModelnewsBean.DataBean.MsgdataBean msgdataBean) {

        final RoundImageView ri_news = baseViewHolder.getView(R.id.ri_news);
         LinearLayout ll_all_news = baseViewHolder.getView(R.id.ll_all_news);
        final TextView tv_news_titlea = baseViewHolder.getView(R.id.tv_news_titlea);
        TextView tv_app_modelnewstitle = baseViewHolder.getView(R.id.tv_app_modelnewstitle);
        TextView tv_app_modelnewscontent = baseViewHolder.getView(R.id.tv_app_modelnewscontent);
        TextView tv_app_modelnewstalk = baseViewHolder.getView(R.id.tv_app_modelnewstalk);
        // An empty URL hides the image and clears the tag, so no pending callback from an earlier
        // binding of this view can match. A null URL throws NullPointerException here.
        if (msgdataBean.getNews_imgurl().equals("")) {
            ri_news.setTag(R.id.ri_news, null);
            ri_news.setVisibility(View.GONE);
        } else {
            ri_news.setVisibility(View.VISIBLE);
            // Clears any bitmap left from a previous binding so the old image does not show while
            // the new one loads.
            ri_news.setImageDrawable(null);
            final String imgUrl = msgdataBean.getNews_imgurl();
            ri_news.setTag(R.id.ri_news, imgUrl);
            // The bitmap arrives through the shared ImageLoader callback. It goes into the ri_news
            // view only while that view is still bound to the same image URL.
            MyApplication.getInstance().getImageLoader().loadImage(imgUrl, new ImageLoader.ImageLoadListener() {
                @Override
                public void loadImage(Bitmap bmp) {
                    // For example, a view bound to URL A is rebound to URL B before A's bitmap
                    // arrives. The tag now holds B, so A's callback draws nothing.
                    if (imgUrl.equals(ri_news.getTag(R.id.ri_news))) {
                        ri_news.setImageBitmap(bmp);
                    }
                }
            });
        }
        tv_news_titlea.setText(msgdataBean.getTitle());
        tv_app_modelnewstitle.setText(msgdataBean.getName());
        tv_app_modelnewscontent.setText(msgdataBean.getDate());
        tv_app_modelnewstalk.setText(msgdataBean.getLooknum());
        // msgdataBean is final so this listener captures the entry of this binding; each rebind
        // replaces the listener.
        ll_all_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewbeiActivity.class);
                intent.putExtra("url",msgdataBean.getNews_url());
                mContext.startActivity(intent);
            }
        });

    }
}
