/*
 * Binds a text-only news row as view type 100; the base class fills every field, so setData adds
 * nothing.
 */
package com.pelveno.lqz.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.teacher.InfoListBean;

public class TextNewsItemProvider extends BaseNewsItemProvider {

    public TextNewsItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_text_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, InfoListBean news) {

    }
}
