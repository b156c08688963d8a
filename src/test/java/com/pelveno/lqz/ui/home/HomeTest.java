/*
 * Robolectric tests drive the app's home screen in MainActivity against the test server and
 * helpers inherited from AppTest. Each test gets to the home screen through mainScreen, which logs
 * in and builds MainActivity from the intent the download screen starts. The tests then wait for
 * the asynchronously filled lists, click items by their label through tap, and check the intents
 * the activity starts. Tests that add apps to the server's "apps" list remove them in a finally
 * block, so every other test still sees the usual six shortcuts.
 */
package com.pelveno.lqz.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.almerel.weichat.ui.found.TeacherEvaluateActivity;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.AllappActivity;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.account.DataDownloadActivity;
import com.pelveno.lqz.ui.groupchat.SelectContactsActivity;
import com.pelveno.lqz.ui.index.ApprovalActivity;
import com.pelveno.lqz.ui.index.IndexActivity;
import com.pelveno.lqz.ui.other.CeActivity;
import com.pelveno.lqz.ui.search.SearchPageActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /** Logs in and goes on from the download screen to the main screen, as the app does. */
    private static MainActivity mainScreen() {
        // Login has to come before the download screen is built; the intent that screen starts is
        // then handed to MainActivity unchanged, so the main screen gets whatever extras the
        // download step set.
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        DataDownloadActivity download = Robolectric.buildActivity(DataDownloadActivity.class).setup().get();
        Intent main = waitForStarted(download);
        assertStarted(MainActivity.class, main);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * The top grid shows its labels in tv_appme_namebeifen, while the shortcut grid uses
     * tv_appme_name; the tests pass the matching id each time.
     */
    private static GridView topApps(MainActivity main) {
        return main.findViewById(R.id.grid_app_import);
    }

    private static GridView shortcuts(MainActivity main) {
        return main.findViewById(R.id.grid_app_importshouye);
    }

    /**
     * Finds the item's position by its label and clicks it, using the position as the id too; if
     * the label is absent, indexOf gives -1 and that is clicked. The returned intent is taken off
     * the shadow's queue of started activities, so each call reads only the activity that this
     * click started.
     */
    private static Intent tap(MainActivity main, GridView grid, int nameId, String name) {
        int position = texts(grid, nameId).indexOf(name);
        grid.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds an app record shaped like the server's entries: code repeats the id, the URL ends in
     * the id and both images are empty, so only id and name differ between the added apps.
     */
    private static JSONObject app(String id, String name) {
        JSONObject app = new JSONObject();
        app.put("appid", id);
        app.put("name", name);
        app.put("code", id);
        app.put("wayName", "H5");
        app.put("locationName", "首页");
        app.put("typeName", "综合");
        app.put("url", "http://platform.school.example:8088/platform/h5/" + id);
        app.put("appimg", "");
        app.put("firstimg", "");
        return app;
    }

    @Test
    public void afterLogInTheHomePageShowsTodaysScheduleAndTheApps() {
        MainActivity main = mainScreen();
        ListView today = main.findViewById(R.id.lv_import_gongzuo);
        // The schedule arrives after the screen is set up, so the test polls until both entries
        // are in the adapter before it reads the first row.
        waitUntil(() -> today.getAdapter().getCount() == 2);
        assertEquals("行政楼值班", ((TextView) today.getAdapter().getView(0, null, today).findViewById(R.id.tv_today_title)).getText().toString());
        // With entries present, the tv_import_gongzuo text view must be hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tv_import_gongzuo).getVisibility());

        // Waiting for all six shortcuts also lets the top grid fill before its two labels are
        // compared.
        waitUntil(() -> texts(shortcuts(main), R.id.tv_appme_name).size() == 6);
        assertEquals(Arrays.asList("工作日程", "审批"), texts(topApps(main), R.id.tv_appme_namebeifen));
        assertEquals(Arrays.asList("通知公告", "文件通知", "值班信息", "教师评价", "后勤报修", "成绩查询"),
                texts(shortcuts(main), R.id.tv_appme_name));
    }

    @Test
    public void eachKindOfAppOpensItsScreen() {
        MainActivity main = mainScreen();
        waitUntil(() -> texts(shortcuts(main), R.id.tv_appme_name).size() == 6);

        // Schedule and duty both go through IndexActivity-style routing, told apart only by the
        // "ontype" extra.
        Intent schedule = tap(main, topApps(main), R.id.tv_appme_namebeifen, "工作日程");
        assertStarted(IndexActivity.class, schedule);
        assertEquals("schedule", schedule.getStringExtra("ontype"));
        Intent duty = tap(main, shortcuts(main), R.id.tv_appme_name, "值班信息");
        assertEquals("onduty", duty.getStringExtra("ontype"));
        assertStarted(TeacherEvaluateActivity.class, tap(main, shortcuts(main), R.id.tv_appme_name, "教师评价"));
        Intent template = tap(main, shortcuts(main), R.id.tv_appme_name, "后勤报修");
        assertStarted(CeActivity.class, template);
        assertEquals("a7", template.getStringExtra("appid"));
        Intent web = tap(main, shortcuts(main), R.id.tv_appme_name, "成绩查询");
        assertStarted(WebViewActivity.class, web);
        // The web URL must carry a non-empty token: it starts with "access_token=", never has
        // "access_token=&" directly, and ends with the teacher's username and terminal 3.
        assertTrue(web.getStringExtra("url").startsWith("http://platform.school.example:8088/platform/h5/score?access_token="));
        assertTrue(!web.getStringExtra("url").contains("access_token=&"));
        assertTrue(web.getStringExtra("url").endsWith("&username=T2001&terminal=3"));

        main.findViewById(R.id.et_manage_sousuo).performClick();
        assertStarted(SearchPageActivity.class, shadowOf(main).getNextStartedActivity());
        assertStarted(ApprovalActivity.class, tap(main, topApps(main), R.id.tv_appme_namebeifen, "审批"));
        // The to-do row opens the same approval screen as the "审批" app.
        main.findViewById(R.id.ll_import_daiban).performClick();
        assertStarted(ApprovalActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theHotStudyListsTheMostWatchedTeachersAndATaskCourseOpensTheCourse() {
        MainActivity main = mainScreen();
        GridView teachers = main.findViewById(R.id.grid_hotteacher);
        // Three teachers are expected, in this order.
        waitUntil(() -> texts(teachers, R.id.tv_study_xueyuan).size() == 3);
        assertEquals(Arrays.asList("赵静", "王建国", "李芳"), texts(teachers, R.id.tv_study_xueyuan));
        Intent course = tap(main, main.findViewById(R.id.gv_hotzhuanti), R.id.txt_video_name, "新时代廉洁教育");
        assertStarted(CollegeVideoActivity.class, course);
        assertEquals("k1", course.getStringExtra("courseId"));
    }

    @Test
    public void theTopicPictureOpensItsPage() {
        MainActivity main = mainScreen();
        View picture = main.findViewById(R.id.iv_zhuantipi);
        // The click listener is set only once the topic data has loaded, so the test waits for it
        // before clicking.
        waitUntil(picture::hasOnClickListeners);
        picture.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertStarted(WebViewActivity.class, page);
        assertEquals("http://platform.school.example:8088/platform/topic/graduation", page.getStringExtra("url"));
    }

    @Test
    public void moreThanNineShortcutsEndInMore() {
        // Four added apps plus the usual six make ten; past nine, the grid keeps nine apps and
        // puts "更多" in the tenth cell, index 9.
        List<JSONObject> added = Arrays.asList(app("x1", "图书借阅"), app("x2", "会议室预约"), app("x3", "网上报销"), app("x4", "车辆预约"));
        for (JSONObject app : added) {
            server.store().list("apps").add(app);
        }
        try {
            MainActivity main = mainScreen();
            waitUntil(() -> texts(shortcuts(main), R.id.tv_appme_name).size() == 10);
            assertEquals("更多", texts(shortcuts(main), R.id.tv_appme_name).get(9));
            Intent more = tap(main, shortcuts(main), R.id.tv_appme_name, "更多");
            assertStarted(AllappActivity.class, more);
        } finally {
            // Removing the added apps restores the six-app list for the other tests.
            server.store().list("apps").removeAll(added);
        }
    }

    @Test
    public void withoutANetworkTheHomePageShowsWhatItLastLoaded() {
        MainActivity online = mainScreen();
        waitUntil(() -> texts(shortcuts(online), R.id.tv_appme_name).size() == 6);
        JSONObject added = app("x5", "离线后新增");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // This app goes onto the server only after the device is offline, so the offline screen
        // can show it only if it fetches from the server instead of showing what it stored.
        server.store().list("apps").add(added);
        try {
            MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> texts(shortcuts(offline), R.id.tv_appme_name).size() == 6);
            assertTrue(!texts(shortcuts(offline), R.id.tv_appme_name).contains("离线后新增"));
        } finally {
            server.store().list("apps").remove(added);
        }
    }

    @Test
    public void leavingTheHomePageBeforeItsRequestsAnswerRunsNoneOfTheirReplies() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber are collected here rather than thrown.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // the server answers no request while the screen opens and closes
            synchronized (server.store()) {
                // The whole open-pause-stop-destroy cycle runs while the store's lock is held, so
                // every reply can come back only after the activity is gone.
                Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            }
            // One second gives the held replies time to arrive; any error they cause in the
            // destroyed screen ends up in the errors list.
            long end = System.currentTimeMillis() + 1000;
            waitUntil(() -> System.currentTimeMillis() > end);
        } finally {
            // Resetting the handler puts back RxJava's default error handling for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void thePlusMenuCreatesAGroupAndSaysNoScannerIsAvailable() {
        MainActivity main = mainScreen();
        // Camera permission is granted before the scan item is clicked; the test then expects the
        // no-scanner toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tv_title_right).performClick();
        plusMenu().findViewById(R.id.scanning).performClick();
        assertEquals("没有可用的扫码设备", latestToast());
        // The menu is opened again before the second item is clicked, and plusMenu reads whichever
        // popup was shown last.
        main.findViewById(R.id.tv_title_right).performClick();
        plusMenu().findViewById(R.id.create_group).performClick();
        assertStarted(SelectContactsActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Returns the content of the most recently shown popup, so it must be called after the menu is
     * opened.
     */
    private static View plusMenu() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
