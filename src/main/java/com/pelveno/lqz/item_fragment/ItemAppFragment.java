/*
 * Displays a grid of app entries passed in the fragment arguments and opens the matching screen
 * when one is tapped. The tap handler branches first on the entry's way name. Native entries are
 * routed by code to a fixed activity, template entries open CeActivity with their app id, and H5
 * entries open WebViewActivity on the entry's URL with the session token, the stored workId and a
 * terminal value appended. Entries whose way name or code match none of the branches do nothing.
 */
package com.pelveno.lqz.item_fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.almerel.weichat.adapter.AllOfferAdapter;
import com.almerel.weichat.ui.found.TeacherEvaluateActivity;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AppmeAdapter;
import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.index.ApprovalActivity;
import com.pelveno.lqz.ui.index.FilenoticeActivity;
import com.pelveno.lqz.ui.index.IndexActivity;
import com.pelveno.lqz.ui.index.NoticefileActivity;
import com.pelveno.lqz.ui.other.CeActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.uip.CheckoutroomUIP;
import com.pelveno.lqz.util.MyGridView;

import java.util.List;

public class ItemAppFragment extends EasyFragment {
    private MyGridView grid_app,grid_alloffer;
    private AppmeAdapter appmeAdapter;
    private AllOfferAdapter detailsListAdapter;
    private List<AppBean.DataBean> dataBeanList;
    private CheckoutroomUIP checkoutroomUIP;
    String workId;
    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_item_app;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        // workId comes from the "myPref" preferences and is "" when never stored; it is read once
        // here and reused in every H5 link.
        SharedPreferences spf=getActivity().getApplicationContext().getSharedPreferences("myPref", 0);
         workId =spf.getString("workId","");
        // The list must be put in the arguments under "dataBeanList" as a Serializable; the
        // adapter and the click handler are both given this list, so a tapped position indexes it
        // directly.
        dataBeanList= (List<AppBean.DataBean>) getArguments().getSerializable("dataBeanList");

        grid_app=(MyGridView) findViewById(R.id.grid_app_item);
        appmeAdapter=new AppmeAdapter(getContext(),dataBeanList);
        grid_app.setAdapter(appmeAdapter);
        appmeAdapter.setType("1");
        grid_app.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(dataBeanList.get(position).getWayName().equals("APP原生")){
                    if(dataBeanList.get(position).getCode().equals("approval")){
                        ApprovalActivity.show(getActivity());
                    }else if(dataBeanList.get(position).getCode().equals("schedule")){
                        // Schedule and onduty both open IndexActivity and are told apart only by
                        // the "ontype" extra.
                        Intent intent=new Intent(getContext(), IndexActivity.class);
                        intent.putExtra("ontype","schedule");
                        getContext().startActivity(intent);
                    }else if(dataBeanList.get(position).getCode().equals("notice")){
                        Intent intent=new Intent(getContext(), NoticefileActivity.class);
                        getContext().startActivity(intent);
                    }else if(dataBeanList.get(position).getCode().equals("file")){
                        Intent intent=new Intent(getContext(), FilenoticeActivity.class);
                        startActivity(intent);
                    }else if(dataBeanList.get(position).getCode().equals("onduty")){
                        Intent intent=new Intent(getContext(), IndexActivity.class);
                        intent.putExtra("ontype","onduty");
                        getContext().startActivity(intent);
                    }else if(dataBeanList.get(position).getCode().equals("jspj")){
                        Intent intent=new Intent(getContext(), TeacherEvaluateActivity.class);
                        getContext().startActivity(intent);
                    }
                }else if(dataBeanList.get(position).getWayName().equals("原生应用模板")){
                    Intent intent=new Intent(getContext(), CeActivity.class);
                    // Only the app id is passed; the template screen receives nothing else about
                    // the entry.
                    intent.putExtra("appid",dataBeanList.get(position).getAppid());
                    getContext().startActivity(intent);
                }else if(dataBeanList.get(position).getWayName().equals("H5")){
                    Intent intent=new Intent(getContext(), WebViewActivity.class);
                    // Example: URL "/a", token "t" and workId "42" give
                    // "/a?access_token=t&username=42&terminal=3".
                    intent.putExtra("url",dataBeanList.get(position).getUrl()+"?access_token="+coreManager.getSelfStatus().accessToken+"&username="+workId+"&terminal=3");
                    // Only the bare URL is logged, without the appended token.
                    Log.e("BBBBBBBBBBBBBBBBBBB1",dataBeanList.get(position).getUrl());
                    getContext().startActivity(intent);
                }
            }
        });


    }

}
