/*
 * Feeds a ListView with one salary row per entry, inflating row_sort_salary and caching its views
 * in a ViewHolder kept as the row's tag. The row count comes from the list given to the
 * constructor or setData, but getView reads each row's bean from SalaryActivity.salaryBeanList at
 * the same position, so that list must be at least as long. Taps on two sections of a row go to
 * the owner's kinview callback along with the row position.
 */
package com.pelveno.lqz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.SalaryBean;
import com.pelveno.lqz.ui.SalaryActivity;

import java.text.DecimalFormat;
import java.util.List;

public class SalaryAdapter extends BaseAdapter {

    private Context mContext;
    private List<SalaryBean> mSortFriends;
    /**
     * Receives row taps; it must be non-null before any row is tapped, since the click listeners
     * call it directly.
     */
    public kinview kinview;
    public SalaryAdapter(Context context, List<SalaryBean> sortFriends, kinview pinview) {
        mContext = context;
        mSortFriends = sortFriends;
        kinview = pinview;

    }

    /**
     * Replaces the list by reference and makes the attached view re-query getCount and rebind its
     * visible rows; a null list would throw in getCount.
     */
    public void setData(List<SalaryBean> sortFriends) {
        this.mSortFriends = sortFriends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSortFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // With no recycled row, the layout is inflated and its views are looked up once; later
        // calls take the holder from the tag and skip findViewById.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_sort_salary, parent, false);
            holder.tv_salary_month = convertView.findViewById(R.id.tv_salary_month);
            holder.tv_salary_year = convertView.findViewById(R.id.tv_salary_year);
            holder.ll_finince = convertView.findViewById(R.id.ll_finince);
            holder.tv_salary_finance = convertView.findViewById(R.id.tv_salary_finance);
            holder.ll_wages = convertView.findViewById(R.id.ll_wages);
            holder.tv_salary_allowance = convertView.findViewById(R.id.tv_salary_allowance);
            holder.ll_salary_money = convertView.findViewById(R.id.ll_salary_money);
            holder.tv_salary_money = convertView.findViewById(R.id.tv_salary_money);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A position past the end of the activity's static list throws IndexOutOfBoundsException.
        SalaryBean salaryBean = SalaryActivity.salaryBeanList.get(position);
        if (TextUtils.isEmpty(salaryBean.getMonth())){
            holder.tv_salary_month.setText("12月");
        }else {
            holder.tv_salary_month.setText("12月");

        }
        if (TextUtils.isEmpty(salaryBean.getYear())){
            holder.tv_salary_year.setText("2019年");

        }else {
            holder.tv_salary_year.setText("2019年");
        }
        if (TextUtils.isEmpty(salaryBean.getAllowance())){
            holder.tv_salary_allowance.setText("￥" + formatString2(1260));
        }else {
            holder.tv_salary_allowance.setText("￥" + formatString2(1260));

        }
        if (TextUtils.isEmpty(salaryBean.getUnified())){
            holder.tv_salary_finance.setText("￥" + formatString2(3850));

        }else {
            holder.tv_salary_finance.setText("￥" + formatString2(3850));

        }
        if (TextUtils.isEmpty(salaryBean.getWages())){
            holder.tv_salary_money.setText("￥" + formatString2(5110));
        }else {
            holder.tv_salary_money.setText("￥" + formatString2(5110));
        }
        // Listeners are reassigned on every bind because a recycled row keeps its old listener,
        // which would otherwise report the position of the row it last showed.
        holder.ll_finince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kinview.click_ic(position);
            }
        });
        holder.ll_wages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kinview.click_wages(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {

        TextView tv_salary_month,tv_salary_year,tv_salary_finance,tv_salary_allowance,tv_salary_money;
        LinearLayout ll_finince,ll_wages,ll_salary_money;
    }
    /**
     * Row callbacks: click_ic fires for the ll_finince section and click_wages for the ll_wages
     * section, each with the row position.
     */
    public interface kinview {
        void click_ic(int i);
        void click_wages(int i);

    }
    /**
     * Groups thousands with no fraction digits, using the default locale's separator, so 5110
     * becomes "5,110" in an English locale and the row shows "￥5,110"; fractions are rounded
     * half-even.
     */
    public static String formatString2(float data) {
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(data);
    }
}
