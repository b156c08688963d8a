/*
 * Opens the main screen on its study tab before each test and drives the channel pager, whose
 * pages are fragments. page switches to one channel and returns its fragment's view. row lays out
 * a list so that row views exist. commentSheet taps the comment button on a video page and
 * collects the comment texts from the bottom sheet. Most lists fill from the test server, so each
 * check first waits for an adapter or a row count.
 */
package com.pelveno.lqz.study;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.index.LiveActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study tab of the main screen: channels from the server as tabs, a channel's sections and
 * their courses, the recommended page (with a course's comments on its video page) and the live lessons.
 */
public class StudyTabTest extends AppTest {
    /**
     * Rebuilt by openStudyTab for every test.
     */
    private MainActivity main;
    private ViewPager channels;

    @Before
    public void openStudyTab() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_tab_study);
        channels = main.findViewById(R.id.vp_main);
        // The adapter is set once the channels arrive from the server.
        waitUntil(() -> channels.getAdapter() != null);
    }

    private View page(int index) {
        channels.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The method relies on the adapter returning the fragment already added at this index, so
        // that getView gives the view the pager created during idle.
        return ((android.support.v4.app.Fragment) channels.getAdapter().instantiateItem(channels, index)).getView();
    }

    private static View row(ListView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // getChildAt counts header views too, so the header count is added to map a data position
        // to a child index. Only rows that fit in 3000 px exist.
        return list.getChildAt(position + list.getHeaderViewsCount());
    }

    @Test
    public void aChannelShowsItsSectionsAndASectionsCourseOpensTheCourse() {
        assertEquals(4, channels.getAdapter().getCount());
        assertEquals("党风廉政", channels.getAdapter().getPageTitle(1));
        View channel = page(1);
        ViewPager sections = channel.findViewById(R.id.viewpager2);
        assertEquals("理论学习", sections.getAdapter().getPageTitle(0));
        assertEquals("案例警示", sections.getAdapter().getPageTitle(1));

        ListView courses = ((PullToRefreshListView) channel.findViewById(R.id.lv_item_fragment)).getRefreshableView();
        // The pull-to-refresh list can carry header and footer views, so the test waits until at
        // least one data row exists beyond them.
        waitUntil(() -> courses.getAdapter() != null && courses.getAdapter().getCount() > courses.getHeaderViewsCount() + courses.getFooterViewsCount());
        View course = row(courses, 0);
        assertEquals("新时代廉洁教育", ((TextView) course.findViewById(R.id.tv_item_titletwo)).getText().toString());
        course.findViewById(R.id.ll_itemstudy_all).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertStarted(CollegeVideoActivity.class, started);
        assertEquals("k1", started.getStringExtra("courseId"));
    }

    @Test
    public void theRecommendedPageListsRecommendedCoursesThatOpenTheCourse() {
        View recommended = page(0);
        GridView courses = recommended.findViewById(R.id.gv_xuexi);
        waitUntil(() -> courses.getAdapter() != null);
        assertEquals(2, courses.getAdapter().getCount());
        View first = courses.getAdapter().getView(0, null, courses);
        assertEquals("新时代廉洁教育", ((TextView) first.findViewById(R.id.txt_video_name)).getText().toString());
        // The listener goes by the position argument, not by the view: the view of item 0 clicked
        // with position 1 must open course k3.
        courses.performItemClick(first, 1, 1);
        assertEquals("k3", shadowOf(main).getNextStartedActivity().getStringExtra("courseId"));
    }

    private CollegeVideoActivity openRecommended(GridView courses, int position) {
        // The position is passed as both the position and the id, and the course page is built
        // from whatever intent the click started.
        courses.performItemClick(courses.getAdapter().getView(position, null, courses), position, position);
        return Robolectric.buildActivity(CollegeVideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps 评论 on the video page and returns the comments its sheet shows once it is up. */
    private static List<String> commentSheet(CollegeVideoActivity video) {
        click(video, R.id.tv_message);
        // The sheet is shown only after the comments are answered, so the test waits for a
        // BottomSheetDialog that is actually showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottomsheet_rv_lists);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a comment text view, such as a footer, are skipped.
            if (list.getChildAt(i).findViewById(R.id.tv_comment_content) != null) {
                shown.add(text(list.getChildAt(i), R.id.tv_comment_content));
            }
        }
        return shown;
    }

    @Test
    public void aCoursesVideoPageShowsItsOwnCommentsEachTimeItsCommentButtonIsTapped() {
        GridView courses = page(0).findViewById(R.id.gv_xuexi);
        waitUntil(() -> courses.getAdapter() != null);
        CollegeVideoActivity withComments = openRecommended(courses, 0);
        assertEquals(Arrays.asList("讲得很清楚"), commentSheet(withComments));
        ShadowDialog.getLatestDialog().dismiss();
        // Tapping again after a dismiss must show the same single comment, not a doubled list.
        assertEquals(Arrays.asList("讲得很清楚"), commentSheet(withComments));
        ShadowDialog.getLatestDialog().dismiss();

        // The second recommended course has no comments, so its sheet must be empty.
        assertEquals(Arrays.asList(), commentSheet(openRecommended(courses, 1)));
    }

    @Test
    public void theCommentSheetLoadsPagesUntilNoneAreLeftAndARelatedCourseShowsItsOwnComments() {
        GridView courses = page(0).findViewById(R.id.gv_xuexi);
        waitUntil(() -> courses.getAdapter() != null);
        CollegeVideoActivity video = openRecommended(courses, 0);
        commentSheet(video);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottomsheet_rv_lists);
        // The list is laid out again on each poll, because every loaded page adds rows. The wait
        // ends when the last child is a text footer reading the no-more label.
        waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            View footer = list.getChildAt(list.getChildCount() - 1);
            return footer instanceof TextView && "没有更多了".equals(((TextView) footer).getText().toString());
        });
        ShadowDialog.getLatestDialog().dismiss();

        GridView related = video.findViewById(R.id.grid_allxue);
        waitUntil(() -> related.getAdapter() != null && related.getAdapter().getCount() > 0);
        related.performItemClick(related.getAdapter().getView(0, null, related), 0, 0);
        // commentSheet runs inside the wait, so each poll taps the button again. The wait ends
        // once the sheet for the related course shows no comments.
        waitUntil(() -> commentSheet(video).isEmpty());
    }

    @Test
    public void aLiveLessonOpensWithItsIntroduction() {
        ListView lives = ((PullToRefreshListView) page(3).findViewById(R.id.lv_live)).getRefreshableView();
        waitUntil(() -> lives.getAdapter() != null && lives.getAdapter().getCount() > lives.getHeaderViewsCount() + lives.getFooterViewsCount());
        View live = row(lives, 0);
        assertEquals("考研政治直播答疑", ((TextView) live.findViewById(R.id.nick_name_live)).getText().toString());
        live.findViewById(R.id.ll_live_all).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertStarted(LiveActivity.class, started);

        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class, started).setup().get();
        TextView teacher = activity.findViewById(R.id.tv_livedetails_techer);
        // The teacher field fills only after the live lesson's details arrive.
        waitUntil(() -> "陈老师".equals(teacher.getText().toString()));
        assertEquals("考研政治大纲解析与答疑", ((TextView) activity.findViewById(R.id.tv_class_introduce)).getText().toString());
    }
}
