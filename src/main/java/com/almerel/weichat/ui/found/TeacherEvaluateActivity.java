/*
 * Shows the teacher evaluations for the stored workId as a list. Data is loaded through a Retrofit
 * interface that returns an RxJava observable. onCreate builds the Retrofit client on the base
 * address with Gson conversion and the RxJava2 call adapter, prepares the loading dialog, finds
 * the views and starts loadEvaluations. The request runs on the io scheduler and reports on the
 * main thread. A body code of 200 fills the list, and any other code shows a "no data" toast.
 */
package com.almerel.weichat.ui.found;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.TeacherEvaluateAdapter;
import com.pelveno.lqz.bean.TeacherevaluateBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.Dialogutil;
import com.pelveno.lqz.util.RetrofitInterface;
import com.pelveno.lqz.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 教师评价
 */

public class TeacherEvaluateActivity extends BaseActivity {

    PowerfulRecyclerView recyclerView;
    TextView timeText;
    TeacherEvaluateAdapter adapter;
    String workId;
    /**
     * Built once in onCreate; every request goes through its getTeacherEvaluate method.
     */
    RetrofitInterface evaluateApi;
    /**
     * Dialog helper bound to this activity in onCreate and dismissed once a result arrives.
     */
    private Dialogutil loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_evaluate);
        //实现沉浸式状态栏
        //21级以上可以用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //将我们的activity的根布局设置成全屏模式并向上扩展至状态栏，原理就是为根布局添加一个FLAG
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //将状态栏颜色设置为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getSupportActionBar().hide();

        // Falls back to an empty string when no workId has been stored, and that value is passed
        // straight to the request.
        workId = getApplicationContext().
                getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        //构建api
        evaluateApi = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())//将Gson转换器添加到Retorfit实例。
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加RxJava2的CallAdapter工厂类
                .build()
                .create(RetrofitInterface.class);

        loadingDialog = new Dialogutil();
        loadingDialog.setActivity(this);

        initViews();
        new SimpleDateFormat("yyyy");
        loadEvaluations(workId);
    }

    private void initViews() {
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Found here although this screen only sets the title and the list.
        timeText = findViewById(R.id.course_time);
        recyclerView = findViewById(R.id.rv_mycourse);
        TextView title = findViewById(R.id.tv_title_center);
        title.setText("教师评价");
    }

    private void loadEvaluations(String workId) {

        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) is
        // required because the callbacks touch views and show toasts.
        evaluateApi.getTeacherEvaluate(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeacherevaluateBean>() {
                    @Override
                    public void onNext(TeacherevaluateBean o) {
                        TeacherevaluateBean resultBean = (TeacherevaluateBean) o;
                        handleResult(resultBean);
                    }

                    public void handleResult(TeacherevaluateBean result) {
                        loadingDialog.dismissProgressDialog();
                        // Success is judged by the code field in the body, not only by the HTTP
                        // status; a code of 200 with an empty list shows an empty list rather than
                        // the toast.
                        if (result.getCode() == 200) {
                            showEvaluations(result.getData());
                        } else {
                            ToastUtil.showToast(TeacherEvaluateActivity.this, "暂无数据");
                        }
                        loadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e("showProgressDialog85", "============");
                    }

                    @Override
                    public void onError(Throwable o) {
                        Log.e("QQQ", o.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Replaces the adapter on every successful load instead of updating the existing one.
     */
    private void showEvaluations(List<TeacherevaluateBean.DataBean> evaluations) {

        adapter = new TeacherEvaluateAdapter(this, evaluations);
        recyclerView.setAdapter(adapter);

    }

}
