/*
 * Text-only news rows as view type 100; all their content is written by the shared binding in
 * NewsItemProvider.
 */
package com.almerel.weichat.adapter.news;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmevio.weichat.R;
import com.almerel.weichat.bean.InfoListBean;

public class TextNewsProvider extends NewsItemProvider {


    public TextNewsProvider(String c) {
        super(c);
    }

    @Override
    protected void bindContent(BaseViewHolder holder, InfoListBean data) {
    }

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_text_news;
    }
}
