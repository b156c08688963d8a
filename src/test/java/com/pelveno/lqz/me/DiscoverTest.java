/*
 * Checks where each entry of the discover page leads. On the full main screen, every entry's
 * started intent is matched against its target screen and type extra. For user type 2, the
 * fragment is hosted alone in a plain activity, where the life circle entry opens the campus card
 * portal carrying the session token. Started intents are popped right after each click, so each
 * click's intent is read in order.
 */
package com.pelveno.lqz.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.almerel.weichat.fragment.FoundFragment;

import com.almerel.weichat.ui.found.MyCourseActivity;
import com.almerel.weichat.ui.found.MyExamActivity;
import com.almerel.weichat.ui.teacher.TeacherActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.PlatChanActivity;
import com.pelveno.lqz.ui.base.CoreManager;
import com.pelveno.lqz.ui.me.SettingActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.life.LifeCircleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover page of the main screen and the screens it opens.
 */
public class DiscoverTest extends AppTest {

    @Test
    public void theDiscoverPageOpensChannelsCoursesExamsTeachersAndTheLifeCircle() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the service that MainActivity starts during setup off the shadow's service queue.
        shadowOf(main).getNextStartedService();
        click(main, R.id.rb_tab_found);

        Intent channels = open(main, R.id.ll_channel, PlatChanActivity.class);
        // PlatChanActivity serves both channels and platforms, told apart by type "0" and "1".
        // MyExamActivity likewise separates exams from exercises by exam_type.
        assertEquals("0", channels.getStringExtra("type"));
        assertEquals("1", open(main, R.id.ll_platform, PlatChanActivity.class).getStringExtra("type"));
        open(main, R.id.ll_renwu, MyCourseActivity.class);
        assertEquals("0", open(main, R.id.ll_kaoshi, MyExamActivity.class).getStringExtra("exam_type"));
        assertEquals("1", open(main, R.id.ll_xiti, MyExamActivity.class).getStringExtra("exam_type"));
        open(main, R.id.ll_small_teacher, TeacherActivity.class);
        open(main, R.id.ll_life_circle, LifeCircleActivity.class);
    }

    @Test
    public void forUserType2TheDiscoverPageOpensTheCampusCardPortalAndTheSettings() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        Bundle args = new Bundle();
        // The s argument carries the user type, and "2" hides the study task entry.
        args.putString("s", "2");
        FoundFragment found = new FoundFragment();
        found.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the very
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, found).commitNow();
        assertEquals(View.GONE, host.findViewById(R.id.ll_renwu).getVisibility());

        click(host, R.id.ll_life_circle);
        Intent portal = shadowOf(host).getNextStartedActivity();
        assertStarted(WebViewActivity.class, portal);
        String token = new CoreManager(host).getSelfStatus().accessToken;
        // The portal address carries the stored session's access token, the work id as username,
        // and terminal 3.
        assertEquals("http://portal.example/platform/yktmobile/toIndexApp?access_token=" + token + "&username=T2001&terminal=3",
                portal.getStringExtra(FoundFragment.urlKey));
        click(host, R.id.tv_title_right);
        assertStarted(SettingActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /**
     * Clicks the entry, pops the next started intent, asserts its target screen and returns the
     * intent for further extra checks.
     */
    private static Intent open(MainActivity main, int id, Class<? extends android.app.Activity> screen) {
        click(main, id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertStarted(screen, intent);
        return intent;
    }
}
