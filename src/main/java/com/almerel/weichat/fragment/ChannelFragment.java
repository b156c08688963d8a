package com.almerel.weichat.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.jakewharton.retrofit2.adapter.rxjava2.f;
import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.SubscribeAdapter2;
import com.almerel.weichat.bean.ChannelBean;
import com.almerel.weichat.bean.RetrofitBean.DingyueBean;
import com.almerel.weichat.bean.RetrofitBean.SucceedBean;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.util.ToastUtil;
import com.almerel.weichat.util.LoadingDialog;
import com.almerel.weichat.util.api.ChannelApi;

import io.reactivex.ac;

import java.util.ArrayList;
import java.util.List;

import retrofit2.a.a.a_2;
import retrofit2.m;

/**
 * 频道Fragment
 */

public class ChannelFragment extends EasyFragment implements SubscribeAdapter2.ChannelActionListener {

    private ListView listView;
    private List<ChannelBean> channelList;
    ChannelApi apiService;
    String workId;
    private SubscribeAdapter2 adapter;
    private DingyueBean dingyueBean;
    private LoadingDialog progressHelper;
    public static List<ChannelBean> channels;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean isSavedInstanceStateNull) {
        progressHelper = new LoadingDialog();
        progressHelper.init(getActivity());
        listView = (ListView) findViewById(R.id.lv_channel);
        channelList = new ArrayList<>();
        channels = new ArrayList<>();
        SharedPreferences sharedPreferences=getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId=sharedPreferences.getString("workId","");
        //Retrofit+Rxjava网络请求
        m retrofit = new m.a_2()
                .a(ApiConfig.BASE_URL)
                .a(a_2.a())
                .a(f.a())
                .a();


        apiService = retrofit.a(ChannelApi.class);
        apiService.getSubscribeList(workId,"0")
                .c(io.reactivex.e.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .f(new ac() {
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a_(Object t) {
                        onResult((DingyueBean) t);
                    }

                    @Override
                    public void a(io.reactivex.disposables.b_2 d) {
                        Log.e("showProgressDialog62","============");
                    }

                    public void onResult(DingyueBean value) {
                        progressHelper.show();
                        if (value.getCode() == 1) {
                            adapter = new SubscribeAdapter2(getActivity(), value,ChannelFragment.this);
                            listView.setAdapter(adapter);
                            dingyueBean = value;

                        } else {
                            ToastUtil.show(getContext(), value.getMsg());
                        }
                        progressHelper.dismiss();
                    }




                    @Override
                    public void a(Throwable e) {
                        Log.e("QQQ",e.toString());
                    }

                });
    }

    @Override
    public void onFollow(int position, View view) {
        apiService.follow(workId, dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType())
                .c(io.reactivex.e.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .f(new ac() {
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a_(Object t) {
                        onResult((SucceedBean) t);
                    }

                    @Override
                    public void a(io.reactivex.disposables.b_2 d) {
                        Log.e("showProgressDialog63","============");
                    }

                    public void onResult(SucceedBean value) {
                        progressHelper.show();
                        Toast.makeText(getContext(), value.getMsg(), Toast.LENGTH_LONG).show();
                        progressHelper.dismiss();
                    }

                    @Override
                    public void a(Throwable e) {
                        Log.e("QQQ",e.toString());
                    }

                });
    }

    @Override
    public void onUnfollow(int position, View view) {
        apiService.unfollow(workId, dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType())
                .c(io.reactivex.e.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .f(new ac() {
                    @Override
                    public void W_() {

                    }

                    @Override
                    public void a_(Object t) {
                        onResult((SucceedBean) t);
                    }

                    @Override
                    public void a(io.reactivex.disposables.b_2 d) {
                        Log.e("showProgressDialog64","============");
                    }

                    public void onResult(SucceedBean value) {
                        progressHelper.show();
                        Toast.makeText(getContext(), value.getMsg(), Toast.LENGTH_LONG).show();
                        progressHelper.dismiss();
                    }

                    @Override
                    public void a(Throwable e) {
                        Log.e("QQQ",e.toString());
                    }

                });
    }
}
