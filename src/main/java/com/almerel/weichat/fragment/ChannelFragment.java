/*
 * Lists subscription channels and lets the user follow or unfollow each one. initData reads workId
 * from the "myPref" preferences and builds a Retrofit ChannelApi with Gson conversion and RxJava2
 * calls. It then requests the list on an io thread and receives the result on the main thread. A
 * list with code 1 becomes the SubscribeAdapter2 and is kept in dingyueBean. onFollow and
 * onUnfollow index dingyueBean by adapter position to send the item's id and type, and only toast
 * the server's message afterwards.
 */
package com.almerel.weichat.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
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

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * 频道Fragment
 */

public class ChannelFragment extends EasyFragment implements SubscribeAdapter2.ChannelActionListener {

    private ListView listView;
    private List<ChannelBean> channelList;
    /**
     * Created in initData; onFollow and onUnfollow use it, so they depend on initData having run.
     */
    ChannelApi apiService;
    /**
     * Read from preferences, "" when nothing is stored, and sent with every request.
     */
    String workId;
    private SubscribeAdapter2 adapter;
    /**
     * Stays null until a list response with code 1 arrives; onFollow and onUnfollow dereference
     * it.
     */
    private DingyueBean dingyueBean;
    private LoadingDialog progressHelper;
    /**
     * Static, so it is shared by all instances and reset to an empty list by each initData.
     */
    public static List<ChannelBean> channels;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean isSavedInstanceStateNull) {
        // The dialog is set up with the activity before any response can call show or dismiss.
        progressHelper = new LoadingDialog();
        progressHelper.init(getActivity());
        listView = (ListView) findViewById(R.id.lv_channel);
        channelList = new ArrayList<>();
        channels = new ArrayList<>();
        // Reads the same "myPref" file through the application context, as AllOfferFragment does.
        SharedPreferences sharedPreferences=getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId=sharedPreferences.getString("workId","");
        //Retrofit+Rxjava网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();


        // Retrofit builds the ChannelApi implementation from the interface.
        apiService = retrofit.create(ChannelApi.class);
        // The list request carries workId and "0"; subscribeOn moves the network call to an io
        // thread, and observeOn delivers the callbacks on the main thread, so onNext can update
        // listView.
        apiService.getSubscribeList(workId,"0")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object t) {
                        // The Observer is raw, so onNext gets an Object and casts it; any other
                        // response type throws ClassCastException.
                        onResult((DingyueBean) t);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        Log.e("showProgressDialog62","============");
                    }

                    public void onResult(DingyueBean value) {
                        progressHelper.show();
                        // Only code 1 builds the adapter and stores the bean; any other code
                        // toasts the server message and leaves the list unchanged.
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
                    public void onError(Throwable e) {
                        // Failures are only logged, so the list stays empty and the user gets no
                        // message.
                        Log.e("QQQ",e.toString());
                    }

                });
    }

    @Override
    public void onFollow(int position, View view) {
        // position indexes dingyueBean's result list; this lines up because the adapter was built
        // from the same bean.
        apiService.follow(workId, dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object t) {
                        onResult((SucceedBean) t);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        Log.e("showProgressDialog63","============");
                    }

                    // Shows the server's message as a long toast whether or not the follow
                    // succeeded; the list is not reloaded.
                    public void onResult(SucceedBean value) {
                        progressHelper.show();
                        Toast.makeText(getContext(), value.getMsg(), Toast.LENGTH_LONG).show();
                        progressHelper.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ",e.toString());
                    }

                });
    }

    @Override
    public void onUnfollow(int position, View view) {
        // The same flow as onFollow, but it calls unfollow with the item's id and type.
        apiService.unfollow(workId, dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Object t) {
                        onResult((SucceedBean) t);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        Log.e("showProgressDialog64","============");
                    }

                    public void onResult(SucceedBean value) {
                        progressHelper.show();
                        Toast.makeText(getContext(), value.getMsg(), Toast.LENGTH_LONG).show();
                        progressHelper.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unfollow failures are only logged; no toast is shown.
                        Log.e("QQQ",e.toString());
                    }

                });
    }
}
