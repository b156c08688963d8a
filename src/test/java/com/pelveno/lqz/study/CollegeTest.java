/*
 * Opens the college showcase and the school news screens for a student, checks their fixed tab
 * sets and list sizes, and checks that a tutor tile opens the tutor page. Every count is asserted
 * right after setup without waiting, so these pages are expected to fill synchronously from
 * content the app already holds.
 */
package com.pelveno.lqz.study;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.index.CollegeActivity;
import com.pelveno.lqz.ui.index.InstructorActivity;
import com.pelveno.lqz.ui.index.SmallIntentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The college showcase: category tabs, the recommended page's sample content and a tutor's page.
 */
public class CollegeTest extends AppTest {

    @Test
    public void aTutorOfTheRecommendedPageOpensTheTutorsPage() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        CollegeActivity college = Robolectric.buildActivity(CollegeActivity.class).setup().get();
        TabLayout tabs = college.findViewById(R.id.tl_select_xueyuan);
        assertEquals(5, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());

        GridView tutors = college.findViewById(R.id.grid_teacher);
        // Twelve tutor tiles must be present as soon as the activity is set up.
        assertEquals(12, tutors.getAdapter().getCount());
        // Clicking a freshly built item view at position 0 fires the grid's item listener as a tap
        // would, and the listener must start the instructor page.
        tutors.performItemClick(tutors.getAdapter().getView(0, null, tutors), 0, 0);
        assertStarted(InstructorActivity.class, shadowOf(college).getNextStartedActivity());
    }

    @Test
    public void theSchoolNewsPagesShowTheNewsFirst() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        SmallIntentActivity news = Robolectric.buildActivity(SmallIntentActivity.class).setup().get();
        TabLayout tabs = news.findViewById(R.id.tl_select_small);
        assertEquals(3, tabs.getTabCount());
        assertEquals("新闻", tabs.getTabAt(0).getText().toString());
        ListView list = news.findViewById(R.id.lv_small_first);
        // The news list on the first tab must already hold ten rows after setup.
        assertEquals(10, list.getAdapter().getCount());
    }
}
