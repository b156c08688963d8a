/*
 * Shows a grid of app entries passed in through the fragment arguments and opens the matching
 * screen when one is tapped. initData reads the saved workId, takes the entry list from the
 * "dataBeanList" argument, binds it to an AppGridAdapter and installs the click listener. Each tap
 * branches first on the entry's way name and then, for built-in apps, on its code. The adapter and
 * the listener share the same list object, so tapped positions line up with list indexes.
 */
package com.almerel.weichat.item_fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.AppGridAdapter;
import com.almerel.weichat.bean.AppBean;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.request.FormPresenter;
import com.almerel.weichat.ui.found.TeacherEvaluateActivity;
import com.almerel.weichat.ui.index.ApprovalActivity;
import com.almerel.weichat.ui.index.FilenoticeActivity;
import com.almerel.weichat.ui.index.IndexActivity;
import com.almerel.weichat.ui.index.NoticefileActivity;
import com.almerel.weichat.ui.other.CeActivity;
import com.almerel.weichat.ui.tool.WebViewActivity;
import com.almerel.weichat.util.MyGridView;

import java.util.List;

public class ItemAppFragment extends EasyFragment {

    private  List<AppBean.DataBean> appBeans;
    private MyGridView appGridView;
    private AppGridAdapter appAdapter;
    private FormPresenter presenter;
    /**
     * Read once in initData. It is an empty string when "myPref" holds no workId, and is then sent
     * as an empty username in H5 links.
     */
    String  workId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_app;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean fromRestore) {

        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId","");
        // The arguments must carry a serializable List of AppBean.DataBean under "dataBeanList".
        // The cast is unchecked, so a list of another element type fails only when an item is read
        // as a DataBean.
        appBeans = (List<AppBean.DataBean>) getArguments().getSerializable("dataBeanList");


        appGridView = (MyGridView) findViewById(R.id.grid_app_item);
        appAdapter = new AppGridAdapter(getContext(), appBeans);
        appGridView.setAdapter(appAdapter);
        appAdapter.setType("1");

        //点击事件
        appGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // A tap does nothing when the way name matches none of the three branches, or when
                // a built-in entry has a code not listed below.
                if (appBeans.get(position).getWayName().equals("APP原生")){
                     if (appBeans.get(position).getCode().equals("approval")) {
                        ApprovalActivity.start(getActivity());
                    } else if (appBeans.get(position).getCode().equals("schedule")) {
                         Intent intent = new Intent(getContext(), IndexActivity.class);
                         intent.putExtra("ontype","schedule");
                         getContext().startActivity(intent);
                    } else if (appBeans.get(position).getCode().equals("notice")) {
                         Intent intent = new Intent(getContext(), NoticefileActivity.class);
                         getContext().startActivity(intent);
                    } else if (appBeans.get(position).getCode().equals("file")) {
                         Intent intent = new Intent(getContext(), FilenoticeActivity.class);
                         startActivity(intent);
                    } else if (appBeans.get(position).getCode().equals("onduty")) {
                         Intent intent = new Intent(getContext(), IndexActivity.class);
                         intent.putExtra("ontype","onduty");
                         getContext().startActivity(intent);
                    } else if (appBeans.get(position).getCode().equals("jspj")) {
                         Intent intent = new Intent(getContext(), TeacherEvaluateActivity.class);
                         getContext().startActivity(intent);
                    }

                }else if (appBeans.get(position).getWayName().equals("原生应用模板")){
                    Intent intent = new Intent(getContext(), CeActivity.class);
                    intent.putExtra("appid",appBeans.get(position).getAppid());
                    getContext().startActivity(intent);
                }else if (appBeans.get(position).getWayName().equals("H5")){
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // The query starts with '?'. With a stored url "/app", token T and workId W,
                    // the page loads "/app?access_token=T&username=W&terminal=3". sessionManager
                    // is inherited from EasyFragment.
                    intent.putExtra("url",appBeans.get(position).getUrl()+"?access_token="+sessionManager.getSession().accessToken+"&username="+workId+"&terminal=3");
                    Log.e("BBBBBBBBBBBBBBBBBBB1",appBeans.get(position).getUrl());
                    getContext().startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         Log.e("aihduhufaqda","==============");
    }


}
