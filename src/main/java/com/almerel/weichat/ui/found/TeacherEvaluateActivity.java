package com.almerel.weichat.ui.found;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.jakewharton.retrofit2.adapter.rxjava2.f;
import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.TeacherEvaluateAdapter;
import com.almerel.weichat.bean.TeacherevaluateBean;
import com.almerel.weichat.ui.base.BaseActivity;
import com.almerel.weichat.util.LoadingDialog;
import com.almerel.weichat.util.ToastUtil;
import com.almerel.weichat.util.api.ChannelApi;

import io.reactivex.ac;

import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.m;

/**
 * 教师评价
 */

public class TeacherEvaluateActivity extends BaseActivity {

    PowerfulRecyclerView recyclerView;
    TextView timeText;
    TeacherEvaluateAdapter adapter;
    String workId;
    ChannelApi evaluateApi;
    private LoadingDialog loadingDialog;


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
        S_().n();

        workId = getApplicationContext().
                getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        //构建api
        evaluateApi = new m.a_2()
                .a(ApiConfig.BASE_URL)
                .a(retrofit2.a.a.a_2.a())//将Gson转换器添加到Retorfit实例。
                .a(f.a())//添加RxJava2的CallAdapter工厂类
                .a()
                .a(ChannelApi.class);

        loadingDialog = new LoadingDialog();
        loadingDialog.init(this);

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
        timeText = findViewById(R.id.course_time);
        recyclerView = findViewById(R.id.rv_mycourse);
        TextView title = findViewById(R.id.tv_title_center);
        title.setText("教师评价");
    }

    private void loadEvaluations(String workId) {

        evaluateApi.getTeacherEvaluate(workId)
                .c(io.reactivex.e.a_2.b())
                .a(io.reactivex.android.b.a_2.a())
                .f(new ac() {
                    @Override
                    public void a_(Object o) {
                        TeacherevaluateBean resultBean = (TeacherevaluateBean) o;
                        handleResult(resultBean);
                    }

                    public void handleResult(TeacherevaluateBean result) {
                        loadingDialog.dismiss();
                        if (result.getCode() == 200) {
                            showEvaluations(result.getData());
                        } else {
                            ToastUtil.show(TeacherEvaluateActivity.this, "暂无数据");
                        }
                        loadingDialog.release();
                    }

                    @Override
                    public void a(io.reactivex.disposables.b_2 d) {
                        Log.e("showProgressDialog85", "============");
                    }

                    @Override
                    public void a(Throwable o) {
                        Log.e("QQQ", o.toString());
                    }

                    @Override
                    public void W_() {

                    }
                });
    }

    private void showEvaluations(List<TeacherevaluateBean.DataBean> evaluations) {

        adapter = new TeacherEvaluateAdapter(this, evaluations);
        recyclerView.setAdapter(adapter);

    }

}
