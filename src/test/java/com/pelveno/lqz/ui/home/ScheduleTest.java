/*
 * Robolectric tests of the calendar (IndexActivity in schedule, duty or teaching mode), the
 * schedule editor DatethingNewActivity and the schedule list DatethingActivity, against the fake
 * server's "schedules" and "teachCalendar" data. dayCell pages the calendar to a day's cell by its
 * date tag; dayTitles reads what the day list shows. Tests add, edit and delete items, then reopen
 * screens to confirm the server kept the change. Data added to the shared store is removed in
 * finally.
 */
package com.pelveno.lqz.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.index.DatethingActivity;
import com.pelveno.lqz.ui.index.DatethingNewActivity;
import com.pelveno.lqz.ui.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ScheduleTest extends AppTest {

    private static ListView dayList(IndexActivity index) {
        return index.findViewById(R.id.lv_date_today);
    }

    /** The titles of the items the calendar lists for the day picked. */
    private static List<String> dayTitles(IndexActivity index) {
        return texts(dayList(index), R.id.tv_today_title);
    }

    /**
     * The "ontype" extra picks the mode: "schedule", "onduty", or empty for the teaching calendar.
     */
    private static IndexActivity openCalendar(String ontype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("ontype", ontype);
        return Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
    }

    /** The cell of a day from today on: pages back to today's month, then forward to the day's. */
    private static View dayCell(IndexActivity index, LocalDate day) {
        View calendar = index.findViewById(R.id.calendarView);
        // Cells are tagged with the date in BASIC_ISO_DATE form (yyyyMMdd); the paging buttons
        // carry the tags "prev" and "next".
        String key = day.format(DateTimeFormatter.BASIC_ISO_DATE);
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        while (calendar.findViewWithTag(key) == null) {
            // If today's cell is not shown, the calendar is past today's month and pages back;
            // otherwise it pages forward. The day must be today or later.
            calendar.findViewWithTag(calendar.findViewWithTag(today) == null ? "prev" : "next").performClick();
        }
        return calendar.findViewWithTag(key);
    }

    private static DatethingNewActivity openEditor(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatethingNewActivity.class).putExtras(extras);
        return Robolectric.buildActivity(DatethingNewActivity.class, intent).setup().get();
    }

    /**
     * Returns the server's stored item with this title, or null when none exists.
     */
    private JSONObject stored(String title) {
        return server.store().find("schedules", "title", title);
    }

    @Test
    public void anAllDayItemAddedTodayIsListedOnTodayAndDeletingItRemovesIt() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // "first" set to "1" with an empty "type" opens the editor to add a new item, as its title
        // confirms.
        DatethingNewActivity editor = openEditor(new Intent().putExtra("first", "1").putExtra("type", ""));
        assertEquals("添加日程", ((TextView) editor.findViewById(R.id.tv_title_center)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_datenew_title)).setText("新增日程测试");
        ((EditText) editor.findViewById(R.id.et_datenew_content)).setText("在会议室");
        // The switch makes the item all-day, so the picker below only sets the date.
        click(editor, R.id.sb_date);
        click(editor, R.id.ll_remeter_time);
        // Accepting the picker unchanged leaves today's date, as the next line checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals(LocalDate.now().toString(), ((TextView) editor.findViewById(R.id.tv_remeter_time)).getText().toString());

        click(editor, R.id.tv_title_right);
        waitUntil(editor::isFinishing);
        assertEquals("添加成功", latestToast());
        JSONObject item = stored("新增日程测试");
        assertEquals("T2001", item.getString("code"));
        // An all-day item ends at "24:00:00" on its day, and its "code" is the logged-in work id.
        assertEquals(LocalDate.now() + " 24:00:00", item.getString("endtime"));

        IndexActivity index = openCalendar("schedule");
        waitUntil(() -> dayTitles(index).contains("新增日程测试"));
        ListView list = dayList(index);
        int position = dayTitles(index).indexOf("新增日程测试");
        // Invokes the long-click listener directly with a null view; only the position is used to
        // pick the item.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        assertNull(stored("新增日程测试"));

        IndexActivity again = openCalendar("schedule");
        // Waiting for another of today's items shows the list has loaded, so the missing title
        // really means the item is gone.
        waitUntil(() -> dayTitles(again).contains("行政楼值班"));
        assertFalse(dayTitles(again).contains("新增日程测试"));
    }

    @Test
    public void tappingAnotherDayListsThatDaysItemsAndDaysWithItemsAreMarked() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        IndexActivity index = openCalendar("schedule");
        waitUntil(() -> dayTitles(index).contains("数据结构"));
        LocalDate later = LocalDate.now().plusDays(2);
        // Marked days get a ColorDrawable background, which appears once the month's items load.
        waitUntil(() -> dayCell(index, later).getBackground() instanceof ColorDrawable);
        assertEquals(0xFFDF1356, ((ColorDrawable) dayCell(index, later).getBackground()).getColor());

        // the start-up asks for today's items twice; a late second answer, handled after the tap's,
        // shows today's items again, as the app does, and the day is tapped once more
        long[] tapped = {0};
        // Taps the next day whenever today's items show again and at least 500 ms have passed
        // since the last tap, so a late answer for today is outlasted.
        waitUntil(() -> {
            if (dayTitles(index).contains("数据结构") && System.currentTimeMillis() - tapped[0] > 500) {
                dayCell(index, LocalDate.now().plusDays(1)).performClick();
                tapped[0] = System.currentTimeMillis();
            }
            // Done once the list shows exactly that day's single item.
            return dayTitles(index).equals(java.util.Collections.singletonList("教研室例会"));
        });
    }

    @Test
    public void dutyModeListsOnlyTheDutyRosterAndPushedItemsCannotBeChanged() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        IndexActivity index = openCalendar("onduty");
        // Duty mode lists the duty roster and leaves out course items such as "数据结构".
        waitUntil(() -> dayTitles(index).contains("行政楼值班"));
        assertFalse(dayTitles(index).contains("数据结构"));

        ListView list = dayList(index);
        // Tapping a pushed item refuses editing at once, with no request.
        list.performItemClick(null, 0, 0);
        assertEquals("推送事项不可修改", latestToast());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // The delete is confirmed, but the refusal comes back asynchronously and the item stays on
        // the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("推送事项不可删除");
        assertNotNull(stored("行政楼值班"));
    }

    /**
     * The title is checked before the start time, so the first save reports the title and the
     * second reports the time.
     */
    @Test
    public void anEmptyTitleOrAMissingTimeIsRefused() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        DatethingNewActivity editor = openEditor(new Intent().putExtra("first", "1").putExtra("type", ""));
        ((EditText) editor.findViewById(R.id.et_datenew_content)).setText("没有标题");
        click(editor, R.id.tv_title_right);
        assertEquals("请填写标题", latestToast());

        ((EditText) editor.findViewById(R.id.et_datenew_title)).setText("没有时间");
        click(editor, R.id.tv_title_right);
        assertEquals("请设置开始时间", latestToast());
    }

    @Test
    public void anItemEditedFromTheListIsChangedAndFoundByItsNewKeyword() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        String day = LocalDate.now().plusDays(3).toString();
        // Seeds an item three days ahead for T2001, from 09:00 to 10:00, so it shows up in the
        // schedule list.
        JSONObject own = new JSONObject();
        own.put("code", "T2001");
        own.put("type", "日程");
        own.put("title", "待修改的日程");
        own.put("content", "原内容");
        own.put("starttime", day + " 09:00:00");
        own.put("endtime", day + " 10:00:00");
        own.put("url", "");
        // The store assigns the item an "id", which finally uses to remove it.
        server.store().add("schedules", own);
        try {
            DatethingActivity list = Robolectric.buildActivity(DatethingActivity.class).setup().get();
            ExpandableListView groups = list.findViewById(R.id.expend_list);
            // Groups are keyed by day text; the seeded item's group appears once the list loads.
            waitUntil(() -> groups.getExpandableListAdapter() != null && groupOf(groups, day) >= 0);
            int group = groupOf(groups, day);
            groups.expandGroup(group);
            View row = groups.getExpandableListAdapter().getChildView(group, 0, false, null, groups);
            assertEquals("待修改的日程", ((TextView) row.findViewById(R.id.tv_child_title)).getText().toString());
            // The click takes the flattened list position of the group's first child, because
            // ExpandableListView handles clicks by flat position.
            groups.performItemClick(row, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);

            Intent opened = waitForStarted(list);
            assertStarted(DatethingNewActivity.class, opened);
            // Copies the extras of the recorded intent into a new editor; a null extras bundle
            // gives an empty intent.
            DatethingNewActivity editor = openEditor(opened.getExtras() == null ? new Intent() : new Intent().putExtras(opened.getExtras()));
            assertEquals(day + " 09:00:00", ((TextView) editor.findViewById(R.id.tv_start_time)).getText().toString());
            ((EditText) editor.findViewById(R.id.et_datenew_title)).setText("已修改的日程");
            click(editor, R.id.tv_title_right);
            waitUntil(editor::isFinishing);
            assertEquals("修改成功", latestToast());
            // own is the object held in the store, so the server's update shows up in it directly.
            assertEquals("已修改的日程", own.getString("title"));

            ((EditText) list.findViewById(R.id.et_manage_sousuo)).setText("已修改");
            click(list, R.id.iv_center_search);
            // Searching for the new keyword leaves one group, the seeded day.
            waitUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
            assertTrue(groups.getExpandableListAdapter().getGroup(0).toString().startsWith(day));
        } finally {
            server.store().remove("schedules", "id", own.getString("id"));
        }
    }

    /**
     * Returns the index of the group whose text equals the day, or -1 while it is not listed.
     */
    private static int groupOf(ExpandableListView groups, String day) {
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) {
            if (groups.getExpandableListAdapter().getGroup(i).toString().equals(day)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theTeachingCalendarMarksItsNamedDays() {
        // A student sees the teaching calendar, whose named days come from "teachCalendar".
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        JSONObject holiday = new JSONObject();
        holiday.put("date", LocalDate.now().plusDays(1).toString());
        holiday.put("name", "校庆日");
        holiday.put("isHoliday", true);
        server.store().list("teachCalendar").add(holiday);
        try {
            IndexActivity index = openCalendar("");
            LocalDate tomorrow = LocalDate.now().plusDays(1);
            // The cell's text gains the day's name once the teaching calendar loads; tomorrow is
            // after today, as dayCell needs.
            waitUntil(() -> ((TextView) dayCell(index, tomorrow)).getText().toString().contains("校庆日"));
            assertEquals(0xFFEDC56D, ((ColorDrawable) dayCell(index, tomorrow).getBackground()).getColor());
            // The student's courses are still listed for the selected day.
            waitUntil(() -> dayTitles(index).contains("高等数学"));
        } finally {
            server.store().list("teachCalendar").remove(holiday);
        }
    }
}
