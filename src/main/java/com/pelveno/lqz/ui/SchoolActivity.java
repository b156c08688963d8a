/*
 * Fetches the signed-in user's campus card records and lists them through SchoolAdapter. The
 * records are held in a static list that the adapter reads by row. onCreate empties it and sends
 * one GET keyed by the stored work id, and the callback either swaps in the server's list or shows
 * a message.
 */
package com.pelveno.lqz.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.SchoolAdapter;
import com.pelveno.lqz.bean.SchoolBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.util.Urlutils;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 一卡通消费记录
 */
public class SchoolActivity extends BaseActivity {
    /** SchoolAdapter 按行号从这里取记录 */
    public static List<SchoolBean> schoolBeanList = new ArrayList<>();
    private SchoolAdapter schoolAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.card_records);
        // Emptied first so that rows left from an earlier visit are not shown while the request
        // runs.
        schoolBeanList = new ArrayList<>();
        schoolAdapter = new SchoolAdapter(this, schoolBeanList);
        ((ListView) findViewById(R.id.lv_school)).setAdapter(schoolAdapter);
        // The work id from the "myPref" preferences ends the request path; an empty string is used
        // when none is stored.
        String workId = getSharedPreferences("myPref", MODE_PRIVATE).getString("workId", "");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().url(Urlutils.HOSTHEAD + "platform/stduentEphone/getCardRecord/" + workId)
                .params(params)
                .build()
                .execute(new ListCallback<SchoolBean>(SchoolBean.class) {
                    @Override
                    public void onResponse(ArrayResult<SchoolBean> result) {
                        // Result code 1 with a non-null list is success; otherwise the server's
                        // message is shown and the list stays empty.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            schoolBeanList = result.getData();
                            schoolAdapter.setData(schoolBeanList);
                        } else {
                            ToastUtil.showToast(SchoolActivity.this, result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Request failures show the shared network-error toast.
                        ToastUtil.showErrorNet(SchoolActivity.this);
                    }
                });
    }
}
