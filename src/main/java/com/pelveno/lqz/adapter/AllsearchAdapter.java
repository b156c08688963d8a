/*
 * ListView adapter for search results: each row shows a title and content parsed as HTML, a
 * category label chosen from the type code, and a department name. Rows reuse their views through
 * a ViewHolder kept in the row's tag. A tap anywhere on the row's outer layout reports the row
 * position to the kClick callback given at construction. setData swaps in a whole new list and
 * redraws.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.AllsearchBean;

import java.util.List;

public class AllsearchAdapter extends BaseAdapter {

    private Context mContext;
    private List<AllsearchBean.DataBean> mSortFriends;
    private AllsearchAdapter.kClick click;
    public AllsearchAdapter(Context context, List<AllsearchBean.DataBean> sortFriends ,AllsearchAdapter.kClick mclick) {
        mContext = context;
        mSortFriends = sortFriends;
        this.click=mclick;
    }

    /**
     * Keeps the caller's list itself, not a copy; getCount reads its size, so the list must not be
     * null.
     */
    public void setData(List<AllsearchBean.DataBean> sortFriends){

        this.mSortFriends=sortFriends;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the bean, so getItem(3) yields 3; the bean is reached by position
        // through the click callback's owner.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AllsearchAdapter.ViewHolder holder = null;
        // A fresh row inflates the layout and caches its five views in the tag; a recycled row
        // reuses them, so each field below is set on every bind to overwrite the previous row's
        // content.
        if(convertView==null){
            holder = new AllsearchAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_search, parent,false);
            holder.tv_allsearch_title=convertView.findViewById(R.id.tv_allsearch_title);
            holder.tv_allsearch_content=convertView.findViewById(R.id.tv_allsearch_content);
            holder.tv_allsearch_plantlam=convertView.findViewById(R.id.tv_allsearch_plantlam);
            holder.tv_allsearch_count=convertView.findViewById(R.id.tv_allsearch_count);
            holder.ll_allsearch_all=convertView.findViewById(R.id.ll_allsearch_all);
            convertView.setTag(holder);
        }else{
            holder = (AllsearchAdapter.ViewHolder) convertView.getTag();

        }
        AllsearchBean.DataBean line = mSortFriends.get(position);

        // Null or empty text becomes an empty string, clearing text left over from a recycled row.
        if (TextUtils.isEmpty(line.getTitle())){
            holder.tv_allsearch_title.setText("");
        } else {
            holder.tv_allsearch_title.setText(Html.fromHtml(line.getTitle()));
        }
        if (TextUtils.isEmpty(line.getContent())){
            holder.tv_allsearch_content.setText("");
        } else {
            // Two full-width spaces are prepended to indent the content; concatenating with a
            // String turns the parsed Spanned into plain text, so tags are stripped and no styling
            // is kept.
            holder.tv_allsearch_content.setText("　　"+Html.fromHtml(line.getContent()));
        }

        if (TextUtils.isEmpty(line.getType())){
            holder.tv_allsearch_plantlam.setText("");
        }else{
            // Type codes "1", "2" and "3" map to three fixed category labels; the comparison is on
            // the string, so "01" matches none.
            if (line.getType().equals("1")){
                holder.tv_allsearch_plantlam.setText("通知公告");
            }else
            if (line.getType().equals("2")){
                holder.tv_allsearch_plantlam.setText("公文/文件上传");
            }else
            if (line.getType().equals("3")){
                holder.tv_allsearch_plantlam.setText("学校新闻");
            }

        }


        if (TextUtils.isEmpty(line.getDeptname())){
            holder.tv_allsearch_count.setText("");
        }else{
            holder.tv_allsearch_count.setText(line.getDeptname());
        }

        // A new listener is set on each bind so the captured position always matches the row's
        // current data.
        holder.ll_allsearch_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.clickone(position);
            }
        });


        return convertView;
    }

    /**
     * Receives the list position of the tapped row.
     */
    public interface  kClick{
        void clickone(int position);
    }

    static class ViewHolder {
        TextView tv_allsearch_title;
        TextView tv_allsearch_content;
        TextView tv_allsearch_plantlam;
        TextView tv_allsearch_count;
        LinearLayout ll_allsearch_all;
    }

}
