/*
 * Shows a news list filled locally with ten identical entries and opens one fixed web page in
 * WebViewActivity when any row is tapped. initData builds the entries, stores them in the static
 * news list and hands them to a NewsAdapter through setBeans.
 */
package com.almerel.weichat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.NewsAdapter;
import com.almerel.weichat.bean.NewsBean;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.tool.WebViewActivity;

import java.util.ArrayList;

public class SmallFirstFragment extends EasyFragment {

    private NewsAdapter newsAdapter;
    private ArrayList<NewsBean> newsList = null;
    public static ArrayList<NewsBean> news ;

    private ListView listView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_small_first;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean isSwitchIn) {
        listView = (ListView) findViewById(R.id.lv_small_first);
        newsList = new ArrayList<NewsBean>();
        news = new ArrayList<NewsBean>();
        // The adapter is constructed with newsList, but setBeans below gives it the news list,
        // which is the one that gets filled.
        newsAdapter = new NewsAdapter(getContext(), newsList);

        // Adds ten entries, each with the same title, source, date and count text.
        for (int i = 0;i < 10;i ++){
            NewsBean newsBean = new NewsBean();
            newsBean.setTitle("王明院长检查指导高新校区疫情防控工作和开学准备工作");
            newsBean.setPlatlam("技师学院学习平台");
            newsBean.setTime("2020-03-20");
            newsBean.setCount("1225");
            news.add(newsBean);
        }

        newsAdapter.setBeans(news);
        newsAdapter.notifyDataSetChanged();
        listView.setAdapter(newsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e("UUUUUUUUUUUUUUUWR18","=================");

                // Every row opens the same page, since position is not used; isChat is passed as
                // false.
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url","https://m.gmw.cn/baijia/2020-10/15/1301674837.html");
                intent.putExtra("isChat",false);
                startActivity(intent);
            }
        });
    }
}
