/*
 * Shows one month's detail page in one of two modes, chosen by the "type" and "position" intent
 * extras. onCreate builds a spinner that switches between the tongfa and jintie layouts, plus a
 * tab strip of twelve months. Both listeners rewrite the title and share two fields. The spinner
 * writes type and the tab listener reads it. The tab listener writes month and the spinner reads
 * it. show starts the page with no extras.
 */
package com.pelveno.lqz.ui.schoolmoney;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class FinanceActivity extends BaseActivity {
    private TextView tv_title_center;
    private TabLayout tl_select_year;
    private LinearLayout ll_title_tongfa;
    private LinearLayout ll_title_jintie;
    private LinearLayout ll_content_tongfa;
    private LinearLayout ll_content_jintie;

    /**
     * Tab labels run from month 12 down to month 1, so tab index i stands for month 12 - i; the
     * text before the month character is the month number.
     */
    private String[] items = {"12月\n2019", "11月\n2019", "10月\n2019", "9月\n2019",
            "8月\n2019", "7月\n2019", "6月\n2019", "5月\n2019",
            "4月\n2019", "3月\n2019", "2月\n2019", "1月\n2019"};
    private List<String> list = new ArrayList<>();

    List<String> titleList = new ArrayList<>();
    private String type = "";
    private int position = -1;
    /**
     * Month number as text, kept in step with the selected tab and read when the spinner rebuilds
     * the title.
     */
    private String month;
    private NiceSpinner spinner;

    /**
     * Launches without extras, so type is null and position reads as 0.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, FinanceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        getSupportActionBar().hide();
        tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinanceActivity.this.finish();
            }
        });

        // Must run before the type branches below, which call setSelectedIndex on the spinner
        // assigned here; its listener uses the layout fields only on later selections, after they
        // are set.
        setupDefault();

        tl_select_year = (TabLayout) findViewById(R.id.tl_select_year);
        ll_title_tongfa = (LinearLayout) findViewById(R.id.ll_title_tongfa);
        ll_title_jintie = (LinearLayout) findViewById(R.id.ll_title_jintie);
        ll_content_tongfa = (LinearLayout) findViewById(R.id.ll_content_tongfa);
        ll_content_jintie = (LinearLayout) findViewById(R.id.ll_content_jintie);

        type = getIntent().getStringExtra("type");
        // Defaults to 0 and must lie in 0..11 for getTabAt below to find a tab; for example,
        // position 3 gives month "9", matching items[3].
        position = getIntent().getIntExtra("position", 0);
        month = String.valueOf(12 - position);
        // A type other than "0" or "1", such as the null that show produces, leaves the layouts as
        // inflated and the title unset.
        if ("0".equals(type)) {
            ll_title_tongfa.setVisibility(View.VISIBLE);
            ll_content_tongfa.setVisibility(View.VISIBLE);
            ll_title_jintie.setVisibility(View.GONE);
            ll_content_jintie.setVisibility(View.GONE);
            spinner.setSelectedIndex(0);
            tv_title_center.setText((12 - position) + "月份财政统发工资详情");
        } else if ("1".equals(type)) {
            ll_title_tongfa.setVisibility(View.GONE);
            ll_content_tongfa.setVisibility(View.GONE);
            ll_title_jintie.setVisibility(View.VISIBLE);
            ll_content_jintie.setVisibility(View.VISIBLE);
            spinner.setSelectedIndex(1);
            tv_title_center.setText((12 - position) + "月份校内津贴详情");
        }

        tl_select_year.setTabTextColors(Color.BLACK, Color.RED);
        tl_select_year.setTabMode(TabLayout.MODE_SCROLLABLE);
        list = Arrays.asList(items);
        //对tablayout进行处理
        tl_select_year.removeAllTabs();
        // Each distinct label becomes one tab in items order; a repeated label would be skipped
        // and shift every later index.
        for (String s : list) {
            if (!titleList.contains(s)) {
                titleList.add(s);
                TabLayout.Tab tab = tl_select_year.newTab();
                tab.setText(s);
                tl_select_year.addTab(tab);
            }
        }
        // Selected before the listener is added, so this first selection does not rewrite the
        // title or month set above.
        tl_select_year.getTabAt(position).select();
        tl_select_year.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("0".equals(type)) {
                    // Splitting "9月\n2019" on the month character gives "9", which becomes the
                    // month number in the title.
                    tv_title_center.setText(tab.getText().toString().split("月")[0] + "月份财政统发工资详情");
                } else if ("1".equals(type)) {
                    tv_title_center.setText(tab.getText().toString().split("月")[0] + "月份校内津贴详情");
                }
                // Stored so a later spinner change titles the page with this month.
                month = tab.getText().toString().split("月")[0];
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupDefault() {
        spinner = (NiceSpinner) findViewById(R.id.nice_spinner);

        List<String> dataset = new LinkedList<>(Arrays.asList("财政统发", "校内津贴"));
        spinner.attachDataSource(dataset);
        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // The chosen row view is cast to TextView, then recoloured red and centred on
                // every selection.
                String string = parent.getItemAtPosition(position).toString();
                TextView tv = ((TextView) view);
                tv.setTextColor(Color.RED);
                tv.setGravity(Gravity.CENTER);
                if (string.equals("财政统发")) {
                    ll_title_tongfa.setVisibility(View.VISIBLE);
                    ll_content_tongfa.setVisibility(View.VISIBLE);
                    ll_title_jintie.setVisibility(View.GONE);
                    ll_content_jintie.setVisibility(View.GONE);
                    // Stored so later tab changes build the title for this mode.
                    type = "0";
                    // Uses the month from the current tab, or 12 - position if no tab has been
                    // picked yet.
                    tv_title_center.setText(month + "月份财政统发工资详情");
                } else if (string.equals("校内津贴")) {
                    ll_title_tongfa.setVisibility(View.GONE);
                    ll_content_tongfa.setVisibility(View.GONE);
                    ll_title_jintie.setVisibility(View.VISIBLE);
                    ll_content_jintie.setVisibility(View.VISIBLE);
                    type = "1";
                    tv_title_center.setText(month + "月份校内津贴详情");

                }
            }
        });
    }
}
