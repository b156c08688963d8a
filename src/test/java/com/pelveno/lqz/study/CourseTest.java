/*
 * Covers the course detail page (comments, the catalogue and likes), the chapter video page and
 * the progress shown in "my courses" for one logged-in student. restore removes the comment text,
 * study records and likes that the tests may add, so each test starts from the seeded store.
 * detail returns only once the course has loaded. comments and shown move the pager to its comment
 * page and lay the list out by hand, because under Robolectric the list has no child rows until
 * that is done.
 */
package com.pelveno.lqz.study;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.almerel.weichat.ui.found.CourseDetailActivity;
import com.almerel.weichat.ui.found.MyCourseActivity;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A course: its detail page (intro, chapters, comments, like), the video page with its chapters,
 * and the study progress that "my courses" shows.
 */
public class CourseTest extends AppTest {
    /**
     * The student's work id, used to find and remove the records the app writes for this login.
     */
    private static final String STUDENT = "S2023001";

    @Before
    public void logIn() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
    }

    @After
    public void restore() {
        // Removing by content targets the one comment the first test writes.
        server.store().remove("comments", "content", "收获很大");
        server.store().remove("studyRecords", "workId", STUDENT);
        server.store().remove("thumbs", "workId", STUDENT);
    }

    private CourseDetailActivity detail(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra(CourseDetailActivity.CHANNEL_CODE, courseId);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager gets its adapter only after the course detail is answered, so a non-null
        // adapter means the course has loaded.
        waitUntil(() -> pager.getAdapter() != null);
        return activity;
    }

    private RecyclerView comments(CourseDetailActivity activity) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rv_news);
    }

    /** The comments the list shows, top to bottom. */
    private String shown(RecyclerView list) {
        // A detached RecyclerView has no children until it is measured and laid out. A 1000 by
        // 2000 box lays out as many rows as fit, so only those rows are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) {
                // Each text is followed by a bar, so "a|b|" means a is above b, and an empty list
                // gives an empty string.
                texts.append(content.getText()).append('|');
            }
        }
        return texts.toString();
    }

    private void writeComment(CourseDetailActivity activity, String text) {
        click(activity, R.id.course_pinglun);
        // The comment dialog is found by its fragment tag, so the click must have added it by the
        // time of the lookup.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getView().findViewById(R.id.et_comment)).setText(text);
        dialog.getView().findViewById(R.id.tv_comment_send).performClick();
    }

    @Test
    public void aWrittenCommentIsListedUnderTheCourse() {
        CourseDetailActivity activity = detail("k1");
        assertEquals("新时代廉洁教育", ((TextView) activity.findViewById(R.id.toolbar_username)).getText().toString());
        RecyclerView list = comments(activity);
        waitUntil(() -> list.getAdapter() != null && shown(list).equals("讲得很清楚|"));

        writeComment(activity, "收获很大");

        // The new comment must appear above the seeded one.
        waitUntil(() -> shown(list).equals("收获很大|讲得很清楚|"));
    }

    @Test
    public void anEmptyCommentIsRefusedAndItsDialogStaysOpen() {
        CourseDetailActivity activity = detail("k1");
        // Text made only of spaces must be treated as empty.
        writeComment(activity, "   ");
        assertEquals("请输入评论内容", latestToast());
        // After idling, the dialog fragment must still be attached, so the refusal does not
        // dismiss it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("comment"));
    }

    @Test
    public void theCatalogueOfACourseThatCannotBeWatchedRefusesToOpenAChapter() {
        CourseDetailActivity activity = detail("k2");
        // Course k2 shows the buy label, which marks it as a course that cannot be watched.
        assertEquals("立即购买", ((TextView) activity.findViewById(R.id.course_pay)).getText().toString());
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView catalogue = activity.findViewById(R.id.recycler_view);
        // Page 1 is the catalogue, and the test waits until its two chapters are listed.
        waitUntil(() -> catalogue.getAdapter() != null && catalogue.getAdapter().getItemCount() == 2);
        catalogue.measure(0, 0);
        catalogue.layout(0, 0, 1000, 2000);
        assertEquals("第1节 案例一", ((TextView) catalogue.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        catalogue.getChildAt(0).performClick();
        assertEquals("暂无观看权限", latestToast());
    }

    @Test
    public void likingACourseFillsTheIconAndLikingAgainTakesItBack() {
        CourseDetailActivity activity = detail("k3");
        ImageView thumb = activity.findViewById(R.id.course_thumb);
        thumb.performClick();
        // The drawable's source resource shows which icon is set. Once the icon turns full,
        // exactly one like record must exist for the student.
        waitUntil(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() == R.mipmap.thumb_full);
        assertEquals(1, server.store().where("thumbs", "workId", STUDENT).size());
        thumb.performClick();
        waitUntil(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() == R.mipmap.thumb);
        assertEquals(0, server.store().where("thumbs", "workId", STUDENT).size());
    }

    @Test
    public void studyingAChapterShowsAsProgressInMyCourses() {
        // An empty itemId opens the course at its first chapter, as the next check shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollegeVideoActivity.class)
                .putExtra("courseId", "k1").putExtra("itemId", "");
        CollegeVideoActivity video = Robolectric.buildActivity(CollegeVideoActivity.class, intent).setup().get();
        GridView chapters = video.findViewById(R.id.grid_classtime);
        waitUntil(() -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 3);
        TextView title = video.findViewById(R.id.tv_course_title);
        assertEquals("第1节 廉洁的内涵", title.getText().toString());

        // chapter 2 is a text chapter: opening it reads it through
        View second = chapters.getAdapter().getView(1, null, chapters);
        // Position 1 and id 1 select the second chapter, and the title must change at once.
        chapters.performItemClick(second, 1, 1);
        assertEquals("第2节 廉洁从教", title.getText().toString());
        // Opening the text chapter must leave exactly one study record for the student, and that
        // record must be marked finished.
        waitUntil(() -> server.store().where("studyRecords", "workId", STUDENT).size() == 1
                && server.store().where("studyRecords", "workId", STUDENT).get(0).getBooleanValue("finished"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_picture).getVisibility());

        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_mycourse);
        waitUntil(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View task = list.getChildAt(0);
        assertEquals("廉洁教育专题学习", ((TextView) task.findViewById(R.id.course_name)).getText().toString());
        // The value 33 matches one finished record out of the three chapters the video page
        // listed: 100 / 3, rounded down.
        assertEquals(33, ((com.pelveno.lqz.util.CircleProgressBar) task.findViewById(R.id.circleProgressBar)).getProgress());
    }
}
