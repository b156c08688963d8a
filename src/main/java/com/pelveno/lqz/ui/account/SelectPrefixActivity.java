/*
 * Shows a fixed list of region names and returns the numeric calling code for the tapped row; it
 * can be reached without signing in.
 */
package com.pelveno.lqz.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

/**
 * 选择手机号的国家和地区区号，结果码 110，区号在 MOBILE_PREFIX
 */
public class SelectPrefixActivity extends BaseActivity {
    /**
     * Parallel to NAMES: the row position indexes both arrays, so tapping row 1, "中国香港 +852",
     * returns 852. Keep the two arrays the same length and order.
     */
    private static final int[] PREFIXES = {86, 852, 853, 886};
    private static final String[] NAMES = {"中国大陆 +86", "中国香港 +852", "中国澳门 +853", "中国台湾 +886"};

    public SelectPrefixActivity() {
        noLoginRequired();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_prefix);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.select_prefix);
        ListView listView = findViewById(R.id.lv_prefix);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra is an int, so callers read it with getIntExtra; backing out instead
                // leaves the default canceled result.
                setResult(110, new Intent().putExtra("MOBILE_PREFIX", PREFIXES[position]));
                finish();
            }
        });
    }
}
