/*
 * Opens every activity the manifest declares, after a teacher logs in, along with every page
 * reachable through view pagers and radio-button tab groups. It records a failure for each screen
 * that throws, or that logs a resource, inflation, cast or null-pointer fault. Screens that read
 * extras unchecked get them from intent(), set as their callers pass them. After each screen or
 * page change, settle lets server answers arrive. A second test hosts a study fragment that
 * nothing else hosts and checks its first channel title.
 */
package com.pelveno.lqz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.almerel.weichat.ui.found.CourseDetailActivity;
import com.almerel.weichat.ui.found.TaskCourseActivity;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.fragment.StudytwoFragment;
import com.pelveno.lqz.lhactivity.BasiceditActivity;
import com.pelveno.lqz.lhactivity.ContentActivity;
import com.pelveno.lqz.ui.PlatChanActivity;
import com.pelveno.lqz.ui.groupchat.SelectTransferActivity;
import com.pelveno.lqz.ui.message.ChatActivity;
import com.pelveno.lqz.ui.other.QRcodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen the manifest declares opens after log-in (no missing resource, layout view of the
 * wrong type or missing view), and so does every page its pagers and the main screen's tabs host.
 */
public class ScreensTest extends AppTest {
    /**
     * The pattern is matched against a log message plus its throwable; "\$NotFoundException"
     * catches nested names such as Resources$NotFoundException.
     */
    private static final Pattern FAULT =
            Pattern.compile("\\$NotFoundException|InflateException|ClassCastException|NullPointerException");

    @Test
    public void everyDeclaredScreenAndItsPagesOpen() throws Exception {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] declared = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // If the manifest declares 60 screens or fewer, the test fails before any screen is
        // opened.
        assertTrue(declared.length > 60);
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : declared) {
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            // Failures are gathered rather than thrown, so one broken screen does not hide the
            // others, and all of them are reported together at the end.
            open(intent(screen), failures);
        }
        // the channel page of the channel/platform screen (the found page's other entry)
        open(new Intent(context, PlatChanActivity.class).putExtra("type", "0"), failures);
        // The failure message lists every failure, one per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void theSecondStudyTabThatNothingHostsListsTheChannels() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before the pager is looked
        // up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StudytwoFragment.newInstance()).commitNow();
        ViewPager channels = host.findViewById(R.id.vp_main);
        waitUntil(() -> channels.getAdapter() != null);
        assertEquals("党风廉政", channels.getAdapter().getPageTitle(0));
    }

    private static void open(Intent intent, List<String> failures) {
        try {
            // Building with setup runs the activity's lifecycle through resume, using the prepared
            // extras.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
            // Each screen gets a fresh identity set, so one screen's pagers never count as already
            // seen for another.
            openPages(activity.getWindow().getDecorView(), Collections.newSetFromMap(new IdentityHashMap<>()));
        } catch (RuntimeException | Error | ClassNotFoundException e) {
            e.printStackTrace();
            // Errors are caught as well, so assertion failures, linkage failures and a missing
            // class are recorded instead of ending the run.
            failures.add(intent.getComponent().getClassName() + ": " + e);
        }
        // an answer handler that throws inside xUtils is handed to the request's onError, which logs it
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The log is scanned even when setup succeeded, because faults that the app catches
            // and logs leave no exception behind.
            if (FAULT.matcher(item.msg + " " + item.throwable).find()) {
                failures.add(intent.getComponent().getClassName() + ": " + item.tag + " " + item.msg);
            }
        }
        // Clearing the log keeps one screen's log lines from being charged to the next screen.
        ShadowLog.clear();
    }

    /** A screen's intent, with the extras it reads unchecked in onCreate as its callers pass them. */
    private Intent intent(Class<? extends Activity> screen) {
        // Screens without a branch below get no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (screen == SelectTransferActivity.class) {
            // the participant picker of a new schedule entry (DatethingNewActivity)
            intent.putExtra("type", "date");
        } else if (screen == ContentActivity.class) {
            // a notice's text (nothing in the build opens it yet)
            intent.putExtra("title", "校历调整").putExtra("content", "<p>第10周起调整</p>");
        } else if (screen == TaskCourseActivity.class) {
            // a study task of the me page
            intent.putExtra("myTask", server.store().find("studyTasks", "id", "task1").toJSONString());
        } else if (screen == CollegeVideoActivity.class) {
            // a course of the home page's hot list
            intent.putExtra("courseId", "k1").putExtra("itemId", "");
        } else if (screen == CourseDetailActivity.class) {
            // a course of a teacher's course list
            intent.putExtra("channelCode", "k1");
        } else if (screen == ChatActivity.class) {
            // a device of the contacts screen
            Friend device = new Friend();
            device.setUserId("10001");
            device.setNickName("我的iPhone");
            intent.putExtra("friend", device);
        } else if (screen == BasiceditActivity.class) {
            // the me page's avatar URL, empty until the profile has loaded
            intent.putExtra("impic", "");
        } else if (screen == QRcodeActivity.class) {
            // the me page's QR card
            intent.putExtra("isgroup", false).putExtra("userid", "10001");
        }
        return intent;
    }

    /** Shows each page of every pager and each tab of every tab group, pages inside pages too. */
    private static void openPages(View root, Set<View> seen) {
        // The whole tree is collected again on each call, so hosts that a newly shown page adds
        // are found.
        List<View> hosts = new ArrayList<>();
        collectHosts(root, hosts);
        for (View host : hosts) {
            // The seen set stops a host from being walked twice, which also ends the recursion,
            // since a host already handled is skipped on every later scan.
            if (!seen.add(host)) {
                continue;
            }
            // A pager with no adapter yet is still marked seen and then skipped.
            if (host instanceof ViewPager && ((ViewPager) host).getAdapter() != null) {
                ViewPager pager = (ViewPager) host;
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    // Switching without animation makes page i current at once; once it settles,
                    // the whole tree is searched again for pagers and tab groups the page brought
                    // in.
                    pager.setCurrentItem(i, false);
                    settle();
                    openPages(root, seen);
                }
            } else if (host instanceof RadioGroup) {
                RadioGroup tabs = (RadioGroup) host;
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    // Only RadioButton children are checked, by their ids, and any other child of
                    // the group is passed over.
                    if (tabs.getChildAt(i) instanceof RadioButton) {
                        tabs.check(tabs.getChildAt(i).getId());
                        settle();
                        openPages(root, seen);
                    }
                }
            }
        }
    }

    private static void collectHosts(View view, List<View> hosts) {
        // Pagers and tab groups are listed in depth-first order with their own children searched
        // too, so nested ones come after their parent.
        if (view instanceof ViewPager || view instanceof RadioGroup) {
            hosts.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectHosts(((ViewGroup) view).getChildAt(i), hosts);
            }
        }
    }

    /** Lets the server's answers to what the screen asked for arrive and be shown. */
    private static void settle() {
        // Ten rounds each advance the main looper's clock by 50 ms, 500 ms in all, with 20 ms of
        // real sleep between rounds so server threads can answer. A request posted with a 300 ms
        // delay therefore runs within the rounds.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
