package com.pelveno.lqz.ui.index;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.tool.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class NoticeAndFileCentreTest extends AppTest {

    private static String rowTitle(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_noticefile_title)).getText().toString();
    }

    @Test
    public void theNoticeCentreListsThePublishedNoticesSentToTheUserAndOpensOneAsItsPage() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        NoticefileActivity activity = Robolectric.buildActivity(NoticefileActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_tongzhi_shouye);
        waitUntil(() -> list.getAdapter().getCount() > 0);

        // Sent to everyone and to the teachers' role; not the students' notice, not the draft.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("教师职称评审公示", rowTitle(list, 0));
        assertEquals("关于期末考试安排的通知", rowTitle(list, 1));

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

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("入学须知.pdf", rowTitle(list, 0));
        list.performItemClick(null, 0, 0);
        Intent open = waitForStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://platform.school.example:8088/files/xuzhi.pdf", open.getDataString());
    }
}
