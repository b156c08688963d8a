/*
 * Checks a teacher's salary month list and its link to the allowance detail screen, and a
 * student's campus-card record list. Both lists fill asynchronously from the test server, so each
 * test waits for the exact row count before touching rows.
 */
package com.pelveno.lqz.me;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.SalaryActivity;
import com.pelveno.lqz.ui.SchoolActivity;
import com.pelveno.lqz.ui.schoolmoney.FinanceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Salary months and their details, and the campus-card records.
 */
public class SalaryTest extends AppTest {

    @Test
    public void salaryMonthsListTheirRecordsAndOpenTheMonthsDetails() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        SalaryActivity salary = Robolectric.buildActivity(SalaryActivity.class).setup().get();
        ListView months = salary.findViewById(R.id.lv_salary);
        waitUntil(() -> months.getCount() == 3);

        // The adapter builds the second month's row fresh, so its click listener can be fired
        // without laying out the list.
        View november = months.getAdapter().getView(1, null, months);
        november.findViewById(R.id.ll_wages).performClick();
        Intent intent = shadowOf(salary).getNextStartedActivity();
        assertStarted(FinanceActivity.class, intent);

        // The detail screen is built from the intent the row started, so it receives the month
        // that the row put into it.
        FinanceActivity finance = Robolectric.buildActivity(FinanceActivity.class, intent).setup().get();
        assertEquals("11月份校内津贴详情", title(finance));
        assertEquals(View.VISIBLE, finance.findViewById(R.id.ll_content_jintie).getVisibility());
        assertEquals(View.GONE, finance.findViewById(R.id.ll_content_tongfa).getVisibility());

        ((TabLayout) finance.findViewById(R.id.tl_select_year)).getTabAt(3).select();
        assertEquals("9月份校内津贴详情", title(finance));
    }

    @Test
    public void theCardRecordsAreTheUsersOwn() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        SchoolActivity card = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        ListView records = card.findViewById(R.id.lv_school);
        // Exactly one row is expected, so records belonging to other users must not be listed.
        waitUntil(() -> records.getCount() == 1);
    }

    private static String title(FinanceActivity finance) {
        return ((TextView) finance.findViewById(R.id.tv_title_center)).getText().toString();
    }
}
