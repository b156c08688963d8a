/*
 * Runs a keyword search through AllSearchUIP and lists the results with AllsearchAdapter; tapping
 * a result opens a dialog that renders its HTML title and content. Every search moves its keyword
 * to the front of a history of at most ten entries. The history is saved as one newline-joined
 * string in the "search" preferences and redrawn as rows. When the main search reports a transport
 * error, the same keyword is retried once through the alternate search, and a second error shows
 * the network error toast.
 */
package com.pelveno.lqz.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AllsearchAdapter;
import com.pelveno.lqz.bean.AllsearchBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.AllSearchUIP;
import com.pelveno.lqz.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 全局搜索：按关键字搜索通知公告、公文/文件和学校新闻；主搜索出错时改用备用搜索。保留最近的搜索记录
 */
public class SearchPageActivity extends BaseActivity implements AllSearchUIP.AllSearchUIPface, AllsearchAdapter.kClick,
        OnItemClickListener, OnItemDeleteListener {
    /**
     * Page size passed to both searches; only page 1 is ever requested.
     */
    private static final int ROWS = 20;
    private EditText et_search;
    private LinearLayout ll_history;
    private AllsearchAdapter adapter;
    private List<AllsearchBean.DataBean> results = new ArrayList<>();
    private List<String> history = new ArrayList<>();
    private AllSearchUIP allSearchUIP;
    /**
     * Kept so the alternate search can repeat the last keyword after the main one fails.
     */
    private String keyword = "";
    /** Whether the search on screen went to the alternate search after the main one failed. */
    private boolean alternate;

    public static void show(Context context) {
        context.startActivity(new Intent(context, SearchPageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_page);
        getSupportActionBar().hide();
        et_search = findViewById(R.id.et_search);
        ll_history = findViewById(R.id.ll_search_history);
        adapter = new AllsearchAdapter(this, results, this);
        ((ListView) findViewById(R.id.lv_search_result)).setAdapter(adapter);
        allSearchUIP = new AllSearchUIP(this, this);
        findViewById(R.id.iv_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(et_search.getText().toString().trim());
            }
        });
        // An empty saved value is skipped because splitting it would add one empty history entry.
        String saved = prefs().getString(SearchPageConfig.KEY_HISTORY_BAR, "");
        if (!saved.isEmpty()) {
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        showHistory();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("search", MODE_PRIVATE);
    }

    private void search(String key) {
        // Empty or all-space input only shows a toast; the history and the results stay as they
        // were.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showToast(this, getString(R.string.home_search_empty));
            return;
        }
        keyword = key;
        et_search.setText(key);
        // Removing before inserting keeps keywords unique: searching "a" with history [b, a] gives
        // [a, b].
        history.remove(key);
        history.add(0, key);
        // Trims from the end, so the oldest entries are dropped once there are more than ten.
        while (history.size() > 10) {
            history.remove(history.size() - 1);
        }
        prefs().edit().putString(SearchPageConfig.KEY_HISTORY_BAR, TextUtils.join("\n", history)).apply();
        showHistory();
        // Reset so that this new search may fall back once more.
        alternate = false;
        allSearchUIP.searchall(key, "", 1, ROWS);
    }

    private void showHistory() {
        ll_history.removeAllViews();
        for (int i = 0; i < history.size(); i++) {
            // Copied to a final local for the listeners. The rows are rebuilt after every change,
            // so a stored index always matches the current list.
            final int position = i;
            View row = LayoutInflater.from(this).inflate(R.layout.item_search_history, ll_history, false);
            ((TextView) row.findViewById(R.id.tv_history_word)).setText(history.get(i));
            row.findViewById(R.id.tv_history_word).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v, position);
                }
            });
            row.findViewById(R.id.tv_history_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemDelete(v, position);
                }
            });
            ll_history.addView(row);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        search(history.get(position));
    }

    @Override
    public void onItemDelete(View view, int position) {
        // Removes by index and then redraws, which gives the later rows new indexes.
        history.remove(position);
        prefs().edit().putString(SearchPageConfig.KEY_HISTORY_BAR, TextUtils.join("\n", history)).apply();
        showHistory();
    }

    private void showResults(AllsearchBean bean) {
        // A null data list is replaced with an empty one, so the adapter and clickone always get a
        // list.
        results = bean.getData() == null ? new ArrayList<AllsearchBean.DataBean>() : bean.getData();
        adapter.setData(results);
        if (results.isEmpty()) {
            ToastUtil.showToast(this, getString(R.string.home_search_none));
        }
    }

    @Override
    public void success(AllsearchBean bean) {
        showResults(bean);
    }

    @Override
    public void failed(AllsearchBean bean) {
        // Shows the server message; no alternate search is tried in this case.
        ToastUtil.showToast(this, bean.getMsg());
    }

    @Override
    public void appmecook(String error) {
        // This is the second transport error in a row for this keyword, so it stops instead of
        // retrying again.
        if (alternate) {
            ToastUtil.showErrorNet(this);
            return;
        }
        alternate = true;
        allSearchUIP.searchallalt(keyword, "", 1, ROWS);
    }

    @Override
    public void Info(String result) {
    }

    @Override
    public void clickone(int position) {
        // Reads results, which showResults replaces on each search, so the position refers to the
        // list the adapter was last given.
        AllsearchBean.DataBean item = results.get(position);
        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()))
                .setMessage(Html.fromHtml(item.getContent() == null ? "" : item.getContent()))
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
