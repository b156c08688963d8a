/*
 * Fills salary rows with month, year, allowance, unified and total wage figures, caching the row
 * views in a SalaryViewHolder kept in each row's tag. The row count comes from the adapter's
 * salaries list, but getView reads its bean from the static SalaryActivity.salaryList, so that
 * list needs at least getCount() entries. Taps on the finance and wages sections report the row
 * position to the SalaryClickListener passed to the constructor. formatMoney groups amounts by
 * thousands for display.
 */
package com.almerel.weichat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.almerel.weichat.bean.SalaryBean;
import com.almerel.weichat.ui.SalaryActivity;

import java.text.DecimalFormat;
import java.util.List;

public class SalaryAdapter extends BaseAdapter {

    private Context context;
    private List<SalaryBean> salaries;
    /**
     * Supplied through the constructor. It must be non-null before a finance or wages section is
     * tapped.
     */
    public SalaryClickListener listener;

    public void setSalaries(List<SalaryBean> salaries) {
        this.salaries = salaries;
        // Changes only the row count; row contents still come from SalaryActivity.salaryList.
        notifyDataSetChanged();
    }

    public interface SalaryClickListener {
        void onFinanceClick(int position);
        void onWagesClick(int position);
    }


    public SalaryAdapter(Context context, List<SalaryBean> salaries,SalaryClickListener listener) {
        this.context = context;
        this.salaries = salaries;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return salaries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not a SalaryBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SalaryViewHolder holder = null;
        View view = null;
        // A new row is inflated and its eight views are looked up once; recycled rows reuse the
        // holder from their tag.
        if (convertView == null) {
            holder = new SalaryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.row_sort_salary, parent, false);
            holder.monthView = view.findViewById(R.id.tv_salary_month);
            holder.yearView = view.findViewById(R.id.tv_salary_year);
            holder.financeLayout = view.findViewById(R.id.ll_finince);
            holder.financeView = view.findViewById(R.id.tv_salary_finance);
            holder.wagesLayout = view.findViewById(R.id.ll_wages);
            holder.allowanceView = view.findViewById(R.id.tv_salary_allowance);
            holder.salaryLayout = view.findViewById(R.id.ll_salary_money);
            holder.wagesView = view.findViewById(R.id.tv_salary_money);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SalaryViewHolder) convertView.getTag();
        }

        // Indexes the static list rather than salaries; position is bounded by salaries.size()
        // through getCount.
        SalaryBean salary = SalaryActivity.salaryList.get(position);

        // Both branches show the same fixed values
        if (TextUtils.isEmpty(salary.getMonth())) {
            holder.monthView.setText(12 + "月");
        } else {
            holder.monthView.setText(12 + "月");
        }

        if (TextUtils.isEmpty(salary.getYear())) {
            holder.yearView.setText(2019 + "年");
        } else {
            holder.yearView.setText(2019 + "年");
        }

        if (TextUtils.isEmpty(salary.getAllowance())) {
            // Amounts get a ￥ prefix after grouping, so 1260 displays as "￥1,260".
            holder.allowanceView.setText("￥" + formatMoney(1260));
        } else {
            holder.allowanceView.setText("￥" + formatMoney(1260));
        }
        if (TextUtils.isEmpty(salary.getUnified())) {
            holder.financeView.setText("￥" + formatMoney(3850));
        } else {
            holder.financeView.setText("￥" + formatMoney(3850));
        }
        if (TextUtils.isEmpty(salary.getWages())) {
            holder.wagesView.setText("￥" + formatMoney(5110));
        } else {
            holder.wagesView.setText("￥" + formatMoney(5110));

        }

        // Rebound on each getView, so a recycled row reports its new position rather than the one
        // it had before.
        holder.financeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFinanceClick(position);
            }
        });

        holder.wagesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWagesClick(position);
            }
        });
        return view;
    }

    static class SalaryViewHolder {
        LinearLayout financeLayout;
        LinearLayout wagesLayout;
        LinearLayout salaryLayout;
        TextView monthView;
        TextView yearView;
        TextView financeView;
        TextView allowanceView;
        TextView wagesView;
    }

    /**
     * "#,###" allows no fraction digits, so the value is rounded with DecimalFormat's default
     * half-even mode and grouped by three using the default locale's separator. For example, 3850
     * gives "3,850" and 5110.5f gives "5,110".
     */
    public static String formatMoney(float money) {
        return new DecimalFormat("#,###").format(money);
    }
}
