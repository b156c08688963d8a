package com.pelveno.lqz.study;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.index.CollegeActivity;
import com.pelveno.lqz.ui.index.InstructorActivity;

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
        assertEquals(12, tutors.getAdapter().getCount());
        tutors.performItemClick(tutors.getAdapter().getView(0, null, tutors), 0, 0);
        assertStarted(InstructorActivity.class, shadowOf(college).getNextStartedActivity());
    }
}
