/*
 * Covers two screens. The notice screen has two tabs, which are fragments shown and hidden in
 * turn. The document screen renders HTML content and shows one link per attachment extra. Notices
 * and files arrive from the server after login, so list counts are polled rather than read at
 * once.
 */
package com.pelveno.lqz.lhactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MyNoticesAndContentTest extends AppTest {

    /**
     * Returns the list of the last fragment that is not hidden, or null when every tab is hidden.
     */
    private static ListView visibleList(MyoticeActivity activity) {
        ListView shown = null;
        for (android.support.v4.app.Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                shown = tab.getView().findViewById(R.id.lv_notice_tab);
            }
        }
        return shown;
    }

    @Test
    public void myNoticesShowsTheNoticesInTheFirstTabAndTheFilesInTheSecond() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        MyoticeActivity activity = Robolectric.buildActivity(MyoticeActivity.class).setup().get();
        // The first tab is shown on start. Its two notices load asynchronously, so the count is
        // polled.
        waitUntil(() -> visibleList(activity).getAdapter().getCount() == 2);

        click(activity, R.id.rb_tab_2LHN);
        waitUntil(() -> visibleList(activity).getAdapter().getCount() == 3);

        click(activity, R.id.rb_tab_1LHN);
        assertEquals(2, visibleList(activity).getAdapter().getCount());
        // Switching back still leaves exactly two fragments, so tab switches reuse the existing
        // fragments instead of adding new ones.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aDocumentShowsItsTextAndOpensOnlyTheAttachmentsItHas() {
        // Attachment extras are paired by index: doc0 holds the address and docN0 its display
        // name. No doc1 is given, so the second link stays hidden.
        Intent intent = new Intent()
                .putExtra("title", "校历调整")
                .putExtra("content", "<p>第<b>10</b>周起调整</p>")
                .putExtra("doc0", "http://platform.school.example:8088/files/xiaoli.pdf")
                .putExtra("docN0", "校历.pdf");
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();

        // The tags are gone from the rendered text. trim ignores any whitespace around the
        // converted paragraph.
        assertEquals("第10周起调整", ((TextView) activity.findViewById(R.id.TzContent)).getText().toString().trim());
        TextView first = activity.findViewById(R.id.fujian1);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("校历.pdf", first.getText().toString());
        // isShown is false when the view itself or any of its ancestors is not visible.
        assertFalse(activity.findViewById(R.id.fujian2).isShown());

        // click idles the looper, which ends the tap's debounce: a static flag that the taps of
        // later tests would otherwise still find set
        click(activity, R.id.fujian1);
        // Tapping an attachment hands its address to an ACTION_VIEW intent.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://platform.school.example:8088/files/xiaoli.pdf", open.getDataString());
    }
}
