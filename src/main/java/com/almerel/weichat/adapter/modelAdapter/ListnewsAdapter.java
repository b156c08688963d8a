/*
 * Binds news items into item_layoutnews rows for a BaseQuickAdapter list. Each row shows the
 * title, name, date and view count, plus an optional image loaded through the application's
 * BitmapLoader. A tap opens the item's news URL in WebViewbeiActivity. The image view is tagged
 * with the URL it is waiting for, so a late callback cannot overwrite a row reused for another
 * item.
 */
package com.almerel.weichat.adapter.modelAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.MyApplication;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.ModelnewsBean;
import com.almerel.weichat.ui.tool.WebViewbeiActivity;
import com.almerel.weichat.util.BitmapLoader;
import com.almerel.weichat.util.RoundImageView;

import java.util.List;

public class ListnewsAdapter extends BaseQuickAdapter {
    //创建一个list集合来存储数据
    private List<ModelnewsBean.DataBean.MsgdataBean> items;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object data) {
        bindItem(holder, (ModelnewsBean.DataBean.MsgdataBean) data);
    }

    public ListnewsAdapter(Context context, List<ModelnewsBean.DataBean.MsgdataBean> items) {
        super(R.layout.item_layoutnews, items);
        this.mContext = context;
        this.items = items;
    }

    protected void bindItem(@NonNull final BaseViewHolder holder, final ModelnewsBean.DataBean.MsgdataBean bean) {
        final RoundImageView newsImage = holder.getView(R.id.ri_news);
        LinearLayout container = holder.getView(R.id.ll_all_news);
        TextView titleView = holder.getView(R.id.tv_news_titlea);
        TextView nameView = holder.getView(R.id.tv_app_modelnewstitle);
        TextView contentView = holder.getView(R.id.tv_app_modelnewscontent);
        TextView talkView = holder.getView(R.id.tv_app_modelnewstalk);
        // An empty image URL hides the image, and the view stays GONE until an item with an image
        // rebinds it.
        if (bean.getNews_imgurl().equals("")) {
            newsImage.setVisibility(View.GONE);
        } else {
            newsImage.setVisibility(View.VISIBLE);
            // Clearing first keeps the previous item's bitmap from showing while the new one
            // loads.
            newsImage.setImageDrawable(null);
            final String imageUrl = bean.getNews_imgurl();
            // The tag is stored under the view's own id as key, which leaves the plain tag free
            // for other uses.
            newsImage.setTag(R.id.ri_news, imageUrl);
            // The load is asynchronous, and the callback writes into the view captured at this
            // bind only while that view is still bound to the same URL.
            MyApplication.getInstance().getBitmapLoader().loadBitmap(imageUrl, new BitmapLoader.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (imageUrl.equals(newsImage.getTag(R.id.ri_news))) {
                        newsImage.setImageBitmap(bitmap);
                    }
                }
            });
        }
        titleView.setText(bean.getTitle());
        nameView.setText(bean.getName());
        // The content view shows the date, not body text.
        contentView.setText(bean.getDate());
        talkView.setText(bean.getLooknum());
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is passed as it is, even when it is empty.
                Intent intent = new Intent(mContext, WebViewbeiActivity.class);
                intent.putExtra("url", bean.getNews_url());
                mContext.startActivity(intent);
            }
        });
    }

}
