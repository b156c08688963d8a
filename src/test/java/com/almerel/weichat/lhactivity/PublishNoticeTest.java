/*
 * Drives the notice publishing screen as a teacher: fill in the title and body, attach a file from
 * the file centre, pick a role as recipient and confirm. It then checks what the server stored and
 * that a student of that role sees the notice. A second case shows that publishing with no
 * recipient is refused with a toast before any confirmation appears.
 */
package com.almerel.weichat.lhactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.almerel.weichat.ui.mucfile.AddMucFileActivity1;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.index.NoticefileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishNoticeTest extends AppTest {

    private static void choose(noticeActivity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Scans the spinner's items for one equal to the text, then idles the looper after
        // selecting so the screen's selection handler runs before the next step.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // If the spinner lacks the item, the test fails with the item's text as the message.
        throw new AssertionError(item);
    }

    /** The publish screen once the departments, roles and groups have arrived. */
    private static ActivityController<noticeActivity> openPublishScreen(String title) {
        ActivityController<noticeActivity> controller = Robolectric.buildActivity(noticeActivity.class).setup();
        noticeActivity activity = controller.get();
        // roleNames becomes non-null once the server has answered, which is the point where the
        // screen is ready for input.
        waitUntil(() -> activity.roleNames != null);
        ((EditText) activity.findViewById(R.id.biaoti_tv)).setText(title);
        choose(activity, R.id.spinner1, "通知");
        return controller;
    }

    @Test
    public void aNoticePublishedToARoleWithAnAttachmentIsListedForThatRolesMembers() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        ActivityController<noticeActivity> controller = openPublishScreen("期中教学检查");
        noticeActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.blackOutNumber)).setText("请各位同学配合。");

        // Attach a file from the file centre.
        click(activity, R.id.iv_title_right);
        // The attach button starts the file picker, and its intent is used here to build that
        // picker.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertStarted(AddMucFileActivity1.class, pick);
        AddMucFileActivity1 picker = Robolectric.buildActivity(AddMucFileActivity1.class, pick).setup().get();
        ListView files = picker.findViewById(R.id.lv_muc_file);
        // The picker lists three files from the server; the first is checked and then confirmed.
        waitUntil(() -> files.getAdapter() != null && files.getAdapter().getCount() == 3);
        files.setItemChecked(0, true);
        click(picker, R.id.tv_title_right);
        assertTrue(picker.isFinishing());
        // The publish screen has to be paused and resumed before its attachment list shows the
        // chosen file.
        controller.pause().resume();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.fujianRecyclerView)).getAdapter().getItemCount());

        choose(activity, R.id.spinner2, "角色选择");
        choose(activity, R.id.spinner4, "学生");
        choose(activity, R.id.spinnerfabu, "是");
        click(activity, R.id.fabuBtn);
        // The publish button asks for confirmation, and accepting it sends the notice and finishes
        // the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);

        JSONObject stored = server.store().find("notices", "title", "期中教学检查");
        // The finally block deletes the stored notice, so the server's data is as before for later
        // tests even when an assertion fails.
        try {
            assertEquals("msg_notice_school", stored.getString("mess_scope"));
            assertEquals("Role", stored.getString("rec_group"));
            assertEquals("R02", stored.getString("rec_user"));
            assertEquals("http://platform.school.example:8088/files/jiaoxue.docx", stored.getString("docurl"));

            login(STUDENT_PHONE, STUDENT_PASSWORD);
            NoticefileActivity centre = Robolectric.buildActivity(NoticefileActivity.class).setup().get();
            ListView list = centre.findViewById(R.id.lv_tongzhi_shouye);
            // The student's notice centre has to list three notices.
            waitUntil(() -> list.getAdapter().getCount() == 3);
        } finally {
            server.store().remove("notices", "title", "期中教学检查");
        }
    }

    @Test
    public void publishingWithoutARecipientIsRefused() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        noticeActivity activity = openPublishScreen("没有接收对象").get();
        choose(activity, R.id.spinnerfabu, "是");
        // Clearing earlier dialogs makes the null check below see only what this click opens.
        ShadowAlertDialog.reset();

        click(activity, R.id.fabuBtn);

        assertEquals("接受对象不能为空", latestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no "publish?" confirmation
    }
}
