/*
 * Lists subscribable channels for the stored workId and lets the user follow or unfollow each one.
 * onActivityCreated builds a Retrofit client with Gson parsing and RxJava2 Observables, and
 * requests the list off the main thread. On a code of 1 it binds SubscribeAdapter2 and keeps the
 * response in dingyueBean. The adapter reports clicks back through onFollow and onUnfollow, which
 * use that stored response and the same retrofitInterface, so neither can run before a successful
 * load. Every request shows the progress dialog when subscribed and hides it on error or
 * completion.
 */
package com.pelveno.lqz.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.R;
import com.almerel.weichat.adapter.SubscribeAdapter2;
import com.pelveno.lqz.bean.ChannelBean;
import com.pelveno.lqz.bean.RetrofitBean.DingyueBean;
import com.pelveno.lqz.bean.RetrofitBean.SucceedBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.util.Dialogutil;
import com.pelveno.lqz.util.RetrofitInterface;
import com.pelveno.lqz.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 频道   fragment
 */

public class ChannelFragment extends EasyFragment implements SubscribeAdapter2.ChannelActionListener {

    private ListView lv_channel;
    private SubscribeAdapter2 platformAdapter;

    private List<ChannelBean> platformBeans;
    /**
     * The static list is replaced each time onActivityCreated runs, so every instance shares the
     * latest empty list.
     */
    public static List<ChannelBean> channelBeanList;

    RetrofitInterface retrofitInterface;
    String workId;
    private Dialogutil dialogutil;
    private DingyueBean dingyueBean;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isExecute) {

        dialogutil = new Dialogutil();
        dialogutil.setActivity(getActivity());
        lv_channel = (ListView) findViewById(R.id.lv_channel);
        platformBeans = new ArrayList<ChannelBean>();
        channelBeanList = new ArrayList<ChannelBean>();

        SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("myPref", 0);
        workId = preferences.getString("workId", "");
        // The Gson converter turns JSON bodies into the bean classes, and the RxJava2 call adapter
        // lets RetrofitInterface methods return Observables.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.BASE_RETROFITURL).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        retrofitInterface = retrofit.create(RetrofitInterface.class);
        // The Observable is cold, so no request is sent until subscribe is called below.
        Observable<DingyueBean> observable2 = retrofitInterface.ding(workId,"0");
        // The network call runs on the io scheduler, while results are delivered on the main
        // thread so the adapter and toasts can touch views.
        observable2.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DingyueBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                            // onSubscribe runs synchronously on the subscribing main thread, so
                            // the dialog appears before the request starts.
                            dialogutil.showProgressDialog();

                    }
                    @Override
                    public void onNext(DingyueBean loginBean) {
                        // A code of 1 means success; any other code shows the server's message and
                        // leaves the list unbound.
                        if (loginBean.getCode() == 1) {
                            platformAdapter = new SubscribeAdapter2(getActivity(), loginBean, ChannelFragment.this);
                            lv_channel.setAdapter(platformAdapter);
                            // The response is kept because onFollow and onUnfollow look up each
                            // row's id and type by position in its result list.
                            dingyueBean = loginBean;
                        } else {
                            ToastUtil.showToast(getContext(), loginBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ", e.toString());
                        // An Observable ends with either onError or onComplete, so the dialog is
                        // dismissed exactly once on either path.
                        dialogutil.dismissProgressDialog();
                        ToastUtil.showToast(getContext(), "网络请求失败");
                    }
                    @Override
                    public void onComplete() {

                            dialogutil.dismissProgressDialog();

                    }
                });
    }


    @Override
    public void onFollow(int position, View v) {
        // The adapter position indexes dingyueBean's result list, and the request sends workId
        // together with that row's id and type.
        Observable<SucceedBean> observable = retrofitInterface.observe(workId,dingyueBean.getResult().get(position).getId(),dingyueBean.getResult().get(position).getType());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SucceedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        dialogutil.showProgressDialog();

                    }
                    @Override
                    public void onNext(SucceedBean loginBean) {
                                // The server message is shown as it is, whatever its code.
                                Toast.makeText(getContext(), loginBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ", e.toString());
                        dialogutil.dismissProgressDialog();
                        ToastUtil.showToast(getContext(), "网络请求失败");
                    }
                    @Override
                    public void onComplete() {

                            dialogutil.dismissProgressDialog();

                    }
                });
    }

    @Override
    public void onUnfollow(int position, View v) {
        // This mirrors onFollow, but calls cancelobserve with the same workId, id and type taken
        // from the row at this position.
        Observable<SucceedBean> observable = retrofitInterface.cancelobserve(workId,dingyueBean.getResult().get(position).getId(),dingyueBean.getResult().get(position).getType());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SucceedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                            dialogutil.showProgressDialog();
                    }
                    @Override
                    public void onNext(SucceedBean loginBean) {

                                Toast.makeText(getContext(), loginBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ", e.toString());
                        dialogutil.dismissProgressDialog();
                        ToastUtil.showToast(getContext(), "网络请求失败");
                    }
                    @Override
                    public void onComplete() {
                            dialogutil.dismissProgressDialog();
                    }
                });
    }
}
