/*
 * Drives the teachers screen after a teacher logs in. openTeachers waits for the server-built
 * channel tabs. tab() then selects a page and fetches its fragment from the pager adapter. The
 * texts helper reads only the rows a RecyclerView has laid out, so the tests scroll before they
 * read. Every check waits through waitUntil because each list loads asynchronously. One test edits
 * the shared server store and restores it in a finally block, so the later tests still see three
 * channels.
 */
package com.pelveno.lqz.ui.teacher;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.almerel.weichat.ui.found.CourseDetailActivity;
import com.almerel.weichat.ui.teacher.TeacherActivity;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teachers page as the discover page opens it: channel tabs, each channel's teachers page by
 * page, a teacher's profile and courses.
 */
public class TeacherTest extends AppTest {
    private TeacherActivity activity;
    private TabLayout tabs;
    private ViewPager pager;

    @Before
    public void openTeachers() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        activity = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        tabs = activity.findViewById(R.id.tab_channel);
        pager = activity.findViewById(R.id.vp_content);
        // The tabs come from the server, so the tests start only once all three exist.
        waitUntil(() -> tabs.getTabCount() == 3);
    }

    /** The texts of the given id in the rows a list shows. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only children already laid out are read, so rows scrolled out of view are absent from
        // the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without the id, such as a load-more footer, are skipped instead of failing.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static RecyclerView teachers(Fragment page) {
        return page.getView().findViewById(R.id.rv_news);
    }

    private Fragment tab(int index) {
        tabs.getTabAt(index).select();
        // The view of the fragment handed back may not exist yet, which is why every caller waits
        // on getView() first.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static void waitForTeachers(Fragment page, String... names) {
        // The wait ends only on an exact, ordered match, so it also waits out rows left from an
        // earlier list.
        waitUntil(() -> page.getView() != null && texts(teachers(page), R.id.teacherName).equals(Arrays.asList(names)));
    }

    @Test
    public void eachChannelTabListsItsTeachersAndScrollingDownLoadsTheNextPage() {
        assertEquals("名师风采", tabs.getTabAt(0).getText());
        assertEquals("专业教师", tabs.getTabAt(2).getText());
        Fragment first = tab(0);
        waitUntil(() -> first.getView() != null && teachers(first).getChildCount() > 0);
        RecyclerView list = teachers(first);
        // The first page holds four teachers (the 4 + 1 below), but only the first three names are
        // compared.
        assertEquals(Arrays.asList("王建国", "李芳", "陈志远"), texts(list, R.id.teacherName).subList(0, 3));
        assertEquals("教授", texts(list, R.id.teacherTitle).get(0));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 6 + 1); // two pages and the "no more" footer
        // Position 5 is the sixth teacher and the last of the second page; it must be laid out for
        // texts() to see it.
        list.scrollToPosition(5);
        waitUntil(() -> texts(list, R.id.teacherName).contains("周敏"));

        BGARefreshLayout refresh = first.getView().findViewById(R.id.refresh_layout);
        // the rows at each change: the footer, in view again, at once asks for the second page,
        // whose answer may be handled together with the first's
        List<Integer> rows = new ArrayList<>();
        // Only onChanged is overridden, so a count is recorded only for whole-list notifications,
        // not item-range ones.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rows.add(list.getAdapter().getItemCount());
            }
        });
        refresh.beginRefreshing(); // a pull-down starts again from the first page
        waitUntil(() -> refresh.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING);
        // 4 + 1 means the refresh replaced both loaded pages with the first page alone before the
        // footer asked again.
        assertEquals(4 + 1, (int) rows.get(0)); // the first page again, and the footer

        waitForTeachers(tab(1), "吴磊");
    }

    @Test
    public void aChannelWithSubTypesListsTheTeachersOfTheSubTypePicked() {
        Fragment second = tab(2);
        // The sub-type page adds one child fragment per sub-type, found by tag; "31" is the one
        // shown first.
        waitUntil(() -> second.getView() != null && second.getChildFragmentManager().findFragmentByTag("31") != null);
        RecyclerView subTypes = second.getView().findViewById(R.id.rv_comment);
        waitUntil(() -> subTypes.getChildCount() == 2);
        assertEquals(Arrays.asList("信息工程", "机电工程"), texts(subTypes, R.id.itemName));
        assertTrue(subTypes.getChildAt(0).isSelected());
        waitForTeachers(second.getChildFragmentManager().findFragmentByTag("31"), "郑凯");

        subTypes.getChildAt(1).performClick();
        // Tapping the second sub-type adds "32"; the assertions below show that "31" is hidden,
        // not removed, and so keeps its list.
        waitUntil(() -> second.getChildFragmentManager().findFragmentByTag("32") != null);
        waitForTeachers(second.getChildFragmentManager().findFragmentByTag("32"), "钱伟");
        assertTrue(subTypes.getChildAt(1).isSelected());
        assertTrue(second.getChildFragmentManager().findFragmentByTag("31").isHidden());
    }

    @Test
    public void aTeacherOpensWithProfileAndCoursesAndACourseOpensItsDetail() {
        Fragment first = tab(0);
        waitUntil(() -> first.getView() != null && teachers(first).getChildCount() > 0);
        teachers(first).getChildAt(0).performClick();
        Intent opened = waitForStarted(activity);
        assertStarted(TeacherInfotwoActivity.class, opened);
        assertEquals("501", opened.getStringExtra("teacherId"));

        // Robolectric records the started intent without launching it, so the profile activity is
        // built here from that intent.
        TeacherInfotwoActivity profile = Robolectric.buildActivity(TeacherInfotwoActivity.class, opened).setup().get();
        TextView name = profile.findViewById(R.id.teacherName);
        RecyclerView courses = profile.findViewById(R.id.rv_course);
        // The name and the course list fill in separately, so the wait covers both before the
        // counters are read.
        waitUntil(() -> "王建国".equals(name.getText().toString()) && courses.getChildCount() == 1);
        assertEquals("1", ((TextView) profile.findViewById(R.id.course_count)).getText().toString());
        assertEquals("48小时", ((TextView) profile.findViewById(R.id.course_time)).getText().toString());
        assertEquals(Arrays.asList("新时代廉洁教育"), texts(courses, R.id.tv_title));

        courses.getChildAt(0).performClick();
        Intent course = waitForStarted(profile);
        assertStarted(CourseDetailActivity.class, course);
        assertEquals("k1", course.getStringExtra("channelCode"));
    }

    @Test
    public void aChannelWhoseTeachersFailToLoadShowsTheRetryPageAndTheTip() {
        // The store is shared by all the tests, so removing index 1 must be undone in the finally
        // block below.
        JSONArray channels = server.store().list("teacherChannels");
        JSONObject removed = (JSONObject) channels.remove(1);
        try {
            Fragment page = tab(1);
            // The tabs were already built, so the second tab still exists while its channel is
            // gone from the store; the wait ends once the state view shows a TextView page.
            waitUntil(() -> page.getView() != null && stateShown(page) instanceof TextView);
            assertEquals(activity.getString(R.string.net_exception), ((TextView) stateShown(page)).getText().toString());
            assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tip_view).getVisibility());
            assertEquals(0, teachers(page).getAdapter().getItemCount());
        } finally {
            // Putting the channel back at index 1 keeps the tab order that the other tests assert.
            channels.add(1, removed);
        }
    }

    /** The page the state view shows over a teacher list, or null while the list shows. */
    private static View stateShown(Fragment page) {
        // The state view is taken to be fl_content's last child, laid over the list.
        ViewGroup content = page.getView().findViewById(R.id.fl_content);
        ViewGroup state = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return state.getVisibility() == View.VISIBLE && state.getChildCount() > 0 ? state.getChildAt(0) : null;
    }
}
