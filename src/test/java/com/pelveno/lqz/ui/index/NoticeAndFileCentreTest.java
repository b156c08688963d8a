/*
 * Checks the notice centre and the file centre. Each test logs in through AppTest, opens the
 * activity and waits until its ListView's adapter has rows, since the lists load asynchronously.
 * It then compares the row titles and checks the Intent that tapping a row starts: the notice
 * opens WebViewActivity with its page URL, and the file opens as an ACTION_VIEW on its file URL.
 */
package com.pelveno.lqz.ui.index;

import android.content.Intent;
import android.widget.ListView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.tool.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class NoticeAndFileCentreTest extends AppTest {

    @Test
    public void theNoticeCentreListsThePublishedNoticesSentToTheUserAndOpensOneAsItsPage() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        NoticefileActivity activity = Robolectric.buildActivity(NoticefileActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_tongzhi_shouye);
        waitUntil(() -> list.getAdapter().getCount() > 0);

        // Sent to everyone and to the teachers' role; not the students' notice, not the draft.
        assertEquals(Arrays.asList("教师职称评审公示", "关于期末考试安排的通知"), texts(list, R.id.tv_noticefile_title));

        // The click goes to the row's ll_tongzhi_all view rather than through the ListView, so the
        // row's own click listener has to start the page.
        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_tongzhi_all).performClick();
        Intent intent = waitForStarted(activity);
        assertStarted(WebViewActivity.class, intent);
        assertEquals("http://platform.school.example:8088/platform/appgetstunotice/page/N1", intent.getStringExtra("url"));
    }

    @Test
    public void theFileCentreListsTheUsersOwnFiles() {
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        FilenoticeActivity activity = Robolectric.buildActivity(FilenoticeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_notice_tab);
        waitUntil(() -> list.getAdapter().getCount() > 0);

        assertEquals(Arrays.asList("入学须知.pdf"), texts(list, R.id.tv_noticefile_title));
        // performItemClick with a null view still reaches the ListView's OnItemClickListener for
        // position 0, the only file.
        list.performItemClick(null, 0, 0);
        Intent open = waitForStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://platform.school.example:8088/files/xuzhi.pdf", open.getDataString());
    }
}
