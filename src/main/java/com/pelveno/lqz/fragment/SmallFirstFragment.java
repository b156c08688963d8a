/*
 * Fills a ListView with ten identical NewsBean rows built in code and opens the same web page in
 * WebViewActivity for whichever row is tapped.
 */
package com.pelveno.lqz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.NewsintentAdapter;
import com.pelveno.lqz.bean.NewsBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.tool.WebViewActivity;

import java.util.ArrayList;

public class SmallFirstFragment extends EasyFragment {

    private ListView lv_small_first;
    public static ArrayList<NewsBean> newsBeanss = null;
    private NewsintentAdapter newAdapter;
    private ArrayList<NewsBean> newsBeanList = null;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_small_first;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        lv_small_first = (ListView) findViewById(R.id.lv_small_first);
        newsBeanList = new ArrayList<>();
        newsBeanss = new ArrayList<>();
        // The adapter is created with the empty newsBeanList; the setData call below replaces it
        // with newsBeanss before the list is shown.
        newAdapter = new NewsintentAdapter(getContext(),newsBeanList);
        // Builds exactly 10 rows, all with the same title, platform name, date and count, so every
        // row looks alike.
        for (int i = 0; i <10; i++) {
            NewsBean newsBean = new NewsBean();
            newsBean.setTitle("张明院长检查指导高新校区疫情防控工作和开学准备工作");
            newsBean.setPlatlam("技师学院学习平台");
            newsBean.setTime("2020-03-20");
            newsBean.setCount("1225");
            newsBeanss.add(newsBean);
        }
        // notifyDataSetChanged runs before setAdapter, so the rows come from setData itself rather
        // than from this refresh.
        newAdapter.setData(newsBeanss);
        newAdapter.notifyDataSetChanged();
        lv_small_first.setAdapter(newAdapter);
        lv_small_first.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("UUUUUUUUUUUUUUUWR18", "=================");
                Intent intent = new Intent(getContext(),WebViewActivity.class);

                intent.putExtra("url","https://m.gmw.cn/baijia/2020-10/15/1301674837.html");
                // isChat is passed as false to WebViewActivity alongside the url.
                intent.putExtra("isChat",false);
                startActivity(intent);
            }
        });

    }
}
