/*
 * Loads a list of platforms from the server and shows it in a ListView, then lets the user
 * subscribe to or unsubscribe from each row. onActivityCreated reads the stored workId, builds the
 * Retrofit service and requests the list. On a successful response it keeps the response in
 * dingyueBean and gives it to PlatformAdapter. The adapter calls back into click_ding or
 * click_cancel with a row position. Those handlers look up that row's id and type in dingyueBean,
 * so they depend on the list request having succeeded first.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.PlatformAdapter;
import com.pelveno.lqz.bean.PlatformBean;
import com.pelveno.lqz.bean.RetrofitBean.DingyueBean;
import com.pelveno.lqz.bean.RetrofitBean.SucceedBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.util.Dialogutil;
import com.pelveno.lqz.util.RetrofitInterface;
import com.pelveno.lqz.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the adapter's click callback so that row buttons in PlatformAdapter are routed back
 * to this fragment's network calls.
 */
public class PlatformFragment extends EasyFragment implements PlatformAdapter.clickinview {
    private ListView lv_platform;

    /**
     * 是一个装有PlatformBean的list集合
     */
    private List<PlatformBean> platformBeans;
    public static List<PlatformBean> platformBeanList;
    /**
     * Shows a progress dialog from each request's onSubscribe and hides it from onError or
     * onComplete, whichever ends the stream.
     */
    private Dialogutil dialogutil;

    // 引入工具类对象
    RetrofitInterface retrofitInterface;
    private PlatformAdapter platformAdapter;
    /**
     * Last successful list response; click handlers index into its result list by the adapter
     * position.
     */
    private DingyueBean dingyueBean;
    String workId;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_paltform;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        dialogutil = new Dialogutil();
        dialogutil.setActivity(getActivity());
        lv_platform = (ListView) findViewById(R.id.lv_platform);
        platformBeans = new ArrayList<>();
        platformBeanList = new ArrayList<>();
        // Reads the workId saved under "myPref"; if the key is absent it is an empty string, and
        // that value is still sent to the server.
        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        // 配置Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_RETROFITURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The service built here is kept in a field because click_ding and click_cancel reuse it
        // for later requests.
        retrofitInterface = retrofit.create(RetrofitInterface.class);
        Observable<DingyueBean> observable = retrofitInterface.ding(workId, "1");
        observable.subscribeOn(Schedulers.io()) // 执行在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 回调在主线程
                .subscribe(new Observer<DingyueBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(@NonNull DingyueBean loginBean) {

                        // Only code 1 builds the adapter and stores the response; any other code
                        // leaves the list empty and just toasts the server message.
                        if (loginBean.getCode() == 1) {
                            // Passes the whole response plus this fragment as the click listener,
                            // so row positions in the adapter match indexes in
                            // dingyueBean.getResult().
                            platformAdapter = new PlatformAdapter(getActivity(), loginBean, PlatformFragment.this);
                            lv_platform.setAdapter(platformAdapter);
                            dingyueBean = loginBean;
                        } else {
                            ToastUtil.showToast(getContext(), loginBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("QQQ", e.toString());
                        // Dismissal also happens here because RxJava calls either onError or
                        // onComplete, never both, so each path must close the dialog.
                        dialogutil.dismissProgressDialog();
                        ToastUtil.showToast(getContext(), "网络请求失败");
                    }

                    @Override
                    public void onComplete() {
                        dialogutil.dismissProgressDialog();
                    }
                });
    }

    // 订阅
    @Override
    public void click_ding(int position, View v) {
        // position must be a valid index into dingyueBean.getResult(); the request sends that
        // row's id and type together with workId.
        Observable<SucceedBean> observable = retrofitInterface.observe(workId, dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType());
        observable.subscribeOn(Schedulers.io()) // 执行在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 回调在主线程
                .subscribe(new Observer<SucceedBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(@NonNull SucceedBean loginBean) {

                        // Shows the server's message in a long toast whatever the result, so
                        // success and refusal both reach the user as text.
                        Toast.makeText(getContext(), loginBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

    // 取消订阅
    @Override
    public void click_cancel(int position, View v) {
        // Mirrors click_ding but calls cancelobserve with the same workId, id and type taken from
        // the clicked row.
        Observable<SucceedBean> observable = retrofitInterface.cancelobserve(workId, dingyueBean.getResult().get(position).getId(), dingyueBean.getResult().get(position).getType());
        observable.subscribeOn(Schedulers.io()) // 执行在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 回调在主线程
                .subscribe(new Observer<SucceedBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(@NonNull SucceedBean loginBean) {

                        // The outcome is only reported through the returned message; the list
                        // itself is not reloaded after cancelling.
                        Toast.makeText(getContext(), loginBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
