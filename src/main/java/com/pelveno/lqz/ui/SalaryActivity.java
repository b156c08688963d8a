/*
 * Loads the signed-in user's salary records by month from the platform and lists them, and the two
 * buttons on each row open FinanceActivity for that row. The records live in a static list that
 * SalaryAdapter reads by row, so onCreate resets it before the request and the callback replaces
 * it with the server's list.
 */
package com.pelveno.lqz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.SalaryAdapter;
import com.pelveno.lqz.bean.SalaryBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.schoolmoney.FinanceActivity;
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
 * 我的工资：按月列出工资记录，点财政统发或校内津贴进入该月的详情
 */
public class SalaryActivity extends BaseActivity implements SalaryAdapter.kinview {
    /** SalaryAdapter 按行号从这里取记录 */
    public static List<SalaryBean> salaryBeanList = new ArrayList<>();
    private SalaryAdapter salaryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.my_salary);
        // Each visit starts with an empty list, so rows from an earlier visit are not shown while
        // the request is pending.
        salaryBeanList = new ArrayList<>();
        salaryAdapter = new SalaryAdapter(this, salaryBeanList, this);
        ((ListView) findViewById(R.id.lv_salary)).setAdapter(salaryAdapter);
        loadSalary();
    }

    private void loadSalary() {
        // The work id saved in the "myPref" preferences is the last path segment; when none is
        // stored it falls back to an empty string.
        String workId = getSharedPreferences("myPref", MODE_PRIVATE).getString("workId", "");
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().url(Urlutils.HOSTHEAD + "platform/stduentEphone/getSalary/" + workId)
                .params(params)
                .build()
                .execute(new ListCallback<SalaryBean>(SalaryBean.class) {
                    @Override
                    public void onResponse(ArrayResult<SalaryBean> result) {
                        // A result code of 1 with a data list counts as success; any other code,
                        // or a null list, shows the server's message instead.
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            // Both the static list and the adapter get the new list, so readers of
                            // salaryBeanList see the same rows as the screen.
                            salaryBeanList = result.getData();
                            salaryAdapter.setData(salaryBeanList);
                        } else {
                            ToastUtil.showToast(SalaryActivity.this, result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showErrorNet(SalaryActivity.this);
                    }
                });
    }

    /** 财政统发 */
    @Override
    public void click_ic(int i) {
        // Type "0" here and "1" in click_wages tell FinanceActivity which detail to show, and the
        // row index i goes along as "position".
        startActivity(new Intent(this, FinanceActivity.class).putExtra("type", "0").putExtra("position", i));
    }

    /** 校内津贴 */
    @Override
    public void click_wages(int i) {
        startActivity(new Intent(this, FinanceActivity.class).putExtra("type", "1").putExtra("position", i));
    }
}
