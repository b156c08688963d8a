/*
 * Seeds a student's study records in the test server's store and follows the study-task screens.
 * The path runs from "my courses" to the task's courses and on to the exam web page. It also
 * covers the home page's continue-study shortcut, an unfinished task's course page and the teacher
 * evaluation tasks. studied writes records straight into the store, and restore removes all of
 * this student's records after each test. coursePage waits until no progress dialog is showing, so
 * chapters are read only after the course and its comments have loaded.
 */
package com.pelveno.lqz.study;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.almerel.weichat.ui.found.MyCourseActivity;
import com.almerel.weichat.ui.found.MyExamActivity;
import com.almerel.weichat.ui.found.TaskCourseActivity;
import com.almerel.weichat.ui.found.TeacherEvaluateActivity;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Study tasks from "my courses" down to a course's exam in the web view, and the teacher
 * evaluation tasks.
 */
public class StudyTasksTest extends AppTest {
    /**
     * Work id for the records seeded and removed here.
     */
    private static final String STUDENT = "S2023001";

    @Before
    public void logIn() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
    }

    @After
    public void restore() {
        server.store().remove("studyRecords", "workId", STUDENT);
    }

    /**
     * Adds one record for an item, finished or not, directly to the store without going through
     * the app.
     */
    private void studied(String item, boolean finished) {
        JSONObject record = new JSONObject();
        record.put("workId", STUDENT);
        record.put("itemId", item);
        record.put("finished", finished);
        server.store().add("studyRecords", record);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void aFinishedTaskCourseLeadsToItsExam() {
        // Marking both items finished is what the second task's exam button and its full progress
        // depend on.
        studied("i31", true);
        studied("i32", true);
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView tasks = mine.findViewById(R.id.rv_mycourse);
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2);
        // Row 1 is the second task.
        View task = row(tasks, 1);
        assertEquals("国学经典学习", text(task, R.id.course_name));
        assertEquals("去考试", text(task, R.id.course_button));
        task.findViewById(R.id.course_button).performClick();
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertStarted(TaskCourseActivity.class, opened);

        TaskCourseActivity courses = Robolectric.buildActivity(TaskCourseActivity.class, opened).setup().get();
        RecyclerView list = courses.findViewById(R.id.rv_course);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View course = row(list, 0);
        assertEquals("论语选读", text(course, R.id.task_course_name));
        assertEquals("已完成100%", text(course, R.id.task_course_progress));
        course.findViewById(R.id.course_button).performClick();
        Intent exam = shadowOf(courses).getNextStartedActivity();
        assertStarted(MyExamActivity.class, exam);
        // Clicking the row itself must also open the exam, and it must carry task2 as its task id.
        row(list, 0).performClick();
        Intent rowExam = shadowOf(courses).getNextStartedActivity();
        assertStarted(MyExamActivity.class, rowExam);
        assertEquals("task2", rowExam.getStringExtra("task_id"));

        // The exam page is built from the button's intent. Its web view's last loaded URL carries
        // the user id, a color and the task id as query parameters.
        MyExamActivity page = Robolectric.buildActivity(MyExamActivity.class, exam).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertEquals("http://platform.school.example:8088//jsedu/framework/app/exam/packList.html?userId=S2023001&bgColor=1296DB&taskId=task2", url);
    }

    /** The course page the intent opens, once the course has been answered. */
    private static CollegeVideoActivity coursePage(Intent intent) {
        assertStarted(CollegeVideoActivity.class, intent);
        CollegeVideoActivity page = Robolectric.buildActivity(CollegeVideoActivity.class, intent).setup().get();
        // the course and its comments each show a progress dialog until answered
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return page;
    }

    private static List<String> chapters(CollegeVideoActivity page) {
        // Reads the video-name text of each chapter cell in grid order.
        return texts(page.findViewById(R.id.grid_classtime), R.id.txt_video_name);
    }

    @Test
    public void studyOnTheHomePageContinuesTheCourseLastStudied() {
        // An unfinished record for i21 makes the shortcut open that record's course at its first
        // chapter.
        studied("i21", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_import_xuexi).performClick();
        CollegeVideoActivity page = coursePage(shadowOf(main).getNextStartedActivity());
        assertEquals("第1节 案例一", text(page, R.id.tv_course_title));
        assertEquals(Arrays.asList("第1节 案例一", "第2节 案例二"), chapters(page));

        // neither a study record nor a task: the page opens with no course
        server.store().remove("studyRecords", "workId", STUDENT);
        // whereListed returns the tasks whose workIds array holds the student. Removing the
        // student from each leaves no task for this login. The finally block adds the student back
        // to the same objects, because they belong to the store.
        List<JSONObject> tasks = server.store().whereListed("studyTasks", "workIds", STUDENT);
        tasks.forEach(task -> task.getJSONArray("workIds").remove(STUDENT));
        try {
            main.findViewById(R.id.ll_import_xuexi).performClick();
            // With no course to show, the page must stay open and not finish.
            assertFalse(coursePage(shadowOf(main).getNextStartedActivity()).isFinishing());
        } finally {
            tasks.forEach(task -> task.getJSONArray("workIds").add(STUDENT));
        }
    }

    @Test
    public void anUnfinishedTaskCourseOpensItsPageFromItsRowItsButtonAndItsPicture() {
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView tasks = mine.findViewById(R.id.rv_mycourse);
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2);
        row(tasks, 0).findViewById(R.id.course_button).performClick();
        TaskCourseActivity courses = Robolectric.buildActivity(TaskCourseActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView list = courses.findViewById(R.id.rv_course);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // No record is seeded in this test, so the task's course shows the start button.
        assertEquals("开始学习", text(row(list, 0), R.id.course_button));
        // NO_ID stands for clicking the row itself. The other two ids click the button and the
        // picture.
        for (int id : new int[]{View.NO_ID, R.id.course_button, R.id.task_course_image}) {
            // the list is answered twice (on create and on resume): the row is looked up again
            View course = row(list, 0);
            (id == View.NO_ID ? course : course.findViewById(id)).performClick();
            Intent opened = shadowOf(courses).getNextStartedActivity();
            // All three ways must open course k1 with its three chapters.
            assertEquals("k1", opened.getStringExtra("courseId"));
            assertEquals(Arrays.asList("第1节 廉洁的内涵", "第2节 廉洁从教", "第3节 图解规定"), chapters(coursePage(opened)));
        }
    }

    @Test
    public void anEvaluationTaskOpensItsForm() {
        TeacherEvaluateActivity activity = Robolectric.buildActivity(TeacherEvaluateActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_mycourse);
        waitUntil(() -> list.getAdapter() != null);
        View task = row(list, 0);
        assertEquals("2025春季学期教师评价", text(task, R.id.course_name));
        assertEquals("去评价", text(task, R.id.course_button));
        task.findViewById(R.id.course_button).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertStarted(WebViewbeiActivity.class, form);
        // The form's URL arrives in the "url" extra and ends with the evaluation's id.
        assertEquals("http://platform.school.example:8088/jsedu/evaluate/e1", form.getStringExtra("url"));
    }
}
