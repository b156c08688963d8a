/*
 * Lists subscribable items for the stored work id and lets the user subscribe to or unsubscribe
 * from each one. initData builds a Retrofit client and requests the list with the second argument
 * "1". On a code of 1 it hands the whole DingyueBean to a SubscribeAdapter, which calls back into
 * onSubscribe and onUnsubscribe with a row position. Those callbacks look up the item's id and
 * type in the saved DingyueBean and show the server's message. Each request runs on the io
 * scheduler and delivers its result on the main thread.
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
import com.almerel.weichat.adapter.SubscribeAdapter;
import com.almerel.weichat.bean.PlatformBean;
import com.almerel.weichat.bean.RetrofitBean.DingyueBean;
import com.almerel.weichat.bean.RetrofitBean.SucceedBean;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.util.LoadingDialog;
import com.almerel.weichat.util.ToastUtil;
import com.almerel.weichat.util.api.ChannelApi;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlatformFragment extends EasyFragment implements SubscribeAdapter.SubscribeListener {

    private ListView listView;
    private SubscribeAdapter platformAdapter;
    private List<PlatformBean> platformList;

    private LoadingDialog progress;

    /**
     * Last successful list response; the positions the adapter passes index into its result list,
     * so subscribe and unsubscribe depend on this being set.
     */
    private DingyueBean dingyueBean;
    String workId;

    /**
     * Created by initRetrofit, which must run before any request.
     */
    ChannelApi apiService;

    public static List<PlatformBean> platforms ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_paltform;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean isSwitchIn) {
        progress = new LoadingDialog();
        progress.init(getActivity());

        listView = (ListView) findViewById(R.id.lv_platform);
        platformList = new ArrayList<>();
        platforms = new ArrayList<>();
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // Work id saved under "myPref"; if none was stored, the empty default is sent as is.
        workId = sharedPreferences.getString("workId", "");

        // Must come before the apiService call just below.
        initRetrofit();


        apiService
                .getSubscriptions(workId,"1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<DingyueBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(DingyueBean dingyueBean) {
                        handleResult(dingyueBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; no toast or dialog is shown.
                        Log.e("QQQ", e.toString());

                    }
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        Log.e("showProgressDialog79","============");
                    }

                    public void handleResult(DingyueBean dingyueBean) {
                        progress.show();
                        // Only code 1 builds the adapter and stores the bean; any other code shows
                        // the server's message as a toast.
                        if (dingyueBean.getCode() == 1) {

                            // The adapter gets this fragment as its SubscribeListener so row
                            // actions reach onSubscribe and onUnsubscribe.
                            platformAdapter = new SubscribeAdapter(getActivity(), dingyueBean,PlatformFragment.this);
                            listView.setAdapter(platformAdapter);
                            PlatformFragment.this.dingyueBean = dingyueBean;

                        } else {
                            ToastUtil.showToast(getContext(), dingyueBean.getMsg());
                        }
                        progress.dismiss();
                    }
                });

    }


    @Override
    public void onSubscribe(int position,View view) {


        // Uses the position to pick the item's id and type from the saved list, so the position
        // must fall within dingyueBean's result list.
        apiService
                .subscribe(workId,dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<SucceedBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        handleResult(succeedBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ", e.toString());

                    }
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        Log.e("showProgressDialog80","============");
                    }

                    public void handleResult(SucceedBean succeedBean) {
                        progress.show();
                        // Shows the server's message whatever the outcome code.
                        Toast.makeText(getContext(),succeedBean.getMsg(),Toast.LENGTH_LONG).show();
                        progress.dismiss();
                    }
                });


    }

    @Override
    public void onUnsubscribe(int position,View view) {


        // Same flow as onSubscribe, but calls the unsubscribe endpoint.
        apiService
                .unsubscribe(workId,dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<SucceedBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(SucceedBean succeedBean) {
                        handleResult(succeedBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ", e.toString());

                    }
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        Log.e("showProgressDialog81","============");
                    }

                    public void handleResult(SucceedBean succeedBean) {
                        progress.show();
                        Toast.makeText(getContext(),succeedBean.getMsg(),Toast.LENGTH_LONG).show();
                        progress.dismiss();
                    }
                });


    }
    void  initRetrofit(){
        // Base URL comes from ApiConfig; Gson converts JSON bodies, and the RxJava2 call adapter
        // lets ChannelApi methods return observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        apiService = retrofit.create(ChannelApi.class);
    }

}
