/*
 * Tests that AllappActivity lists every app the fake server holds and that tapping one opens the
 * screen for its kind. tap finds an app's grid position by its label and returns the intent the
 * tap started.
 */
package com.pelveno.lqz.ui.home;

import android.content.Intent;
import android.widget.GridView;

import com.almerel.weichat.ui.found.TeacherEvaluateActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.AllappActivity;
import com.pelveno.lqz.ui.index.IndexActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AllAppsTest extends AppTest {

    /**
     * The position is the label's index in the grid's visible texts; a missing name gives -1 and
     * the click starts nothing, so the test fails at the following assertion.
     */
    private static Intent tap(AllappActivity all, GridView grid, String name) {
        int position = texts(grid, R.id.tv_appme_name).indexOf(name);
        grid.performItemClick(null, position, position);
        // getNextStartedActivity removes the intent it returns, so each tap is checked against its
        // own intent only.
        return shadowOf(all).getNextStartedActivity();
    }

    @Test
    public void allAppsListsEveryAppAndEachOpensItsScreen() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        AllappActivity all = Robolectric.buildActivity(AllappActivity.class).setup().get();
        // The grid view is found only after the app list loads, so the test waits for it to exist.
        waitUntil(() -> all.findViewById(R.id.grid_app_item) != null);
        GridView grid = all.findViewById(R.id.grid_app_item);
        // Every app in the server's "apps" list gets exactly one cell.
        assertEquals(server.store().list("apps").size(), grid.getAdapter().getCount());

        Intent duty = tap(all, grid, "值班信息");
        assertStarted(IndexActivity.class, duty);
        // Duty information reuses the calendar screen; the "ontype" extra picks duty mode.
        assertEquals("onduty", duty.getStringExtra("ontype"));
        assertStarted(TeacherEvaluateActivity.class, tap(all, grid, "教师评价"));
        // A template app opens with its id, here "a10", as the "appid" extra.
        assertEquals("a10", tap(all, grid, "校园新闻").getStringExtra("appid"));
        Intent web = tap(all, grid, "校园一卡通");
        assertStarted(WebViewActivity.class, web);
        // A web app's URL gets a non-empty word-character access token, the user's work id T2001
        // and terminal 3 appended as query parameters.
        assertTrue(web.getStringExtra("url").matches("http://platform.school.example:8088/platform/h5/card\\?access_token=\\w+&username=T2001&terminal=3"));
    }
}
