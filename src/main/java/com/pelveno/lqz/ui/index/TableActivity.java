/*
 * Lets a form pick one record. It loads the user's records with a single xUtils GET, shows their
 * titles, and on a tap returns the matching id with RESULT_OK. The ids field and the local titles
 * list are filled side by side, so a row's position is also the index of its id.
 */
package com.pelveno.lqz.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.util.Urlutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校/退宿数据表：列出当前用户的记录（type 为 getoutstudata 或 getoutdormdata），
 * 选中一条后把它的 id 作为 "valuelist" 返回给表单。
 */
public class TableActivity extends BaseActivity {
    private final List<String> ids = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        getSupportActionBar().hide();
        // Any type other than "getoutdormdata", including a missing extra, selects the
        // leave-school title and URL.
        boolean dorm = "getoutdormdata".equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tv_title_center)).setText(dorm ? "退宿数据" : "离校数据");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final List<String> titles = new ArrayList<>();
        // The adapter wraps titles directly, so rows appear only after the callback fills the list
        // and calls notifyDataSetChanged.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.popup_list, titles);
        ListView listView = (ListView) findViewById(R.id.lv_table);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // This works because ids and titles get one entry each per row, in the same order.
                data.putExtra("valuelist", ids.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The work id from "myPref" is appended to the base URL; with none stored it adds an empty
        // string.
        String workId = getSharedPreferences("myPref", MODE_PRIVATE).getString("workId", "");
        x.http().get(new RequestParams((dorm ? Urlutils.POPDORM : Urlutils.POP) + workId), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject reply = JSON.parseObject(result);
                JSONArray rows = reply.getJSONArray("data");
                // resultCode is read as a string, so a number 1 or a string "1" both pass; a
                // missing data array also counts as a failure.
                if (!"1".equals(reply.getString("resultCode")) || rows == null) {
                    ToastUtil.showErrorData(TableActivity.this);
                    return;
                }
                for (int i = 0; i < rows.size(); i++) {
                    // Each row reads both fields from the same object, which keeps the two lists
                    // aligned.
                    ids.add(rows.getJSONObject(i).getString("id"));
                    titles.add(rows.getJSONObject(i).getString("title"));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showErrorNet(TableActivity.this);
            }

            // Cancel and finish need no handling: the list simply stays as it is.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
