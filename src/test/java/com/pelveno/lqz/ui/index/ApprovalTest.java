/*
 * Exercises the approval workflow end to end against the in-process server. Each test logs in as a
 * student or teacher through enter, which passes the download screen and home to reach the
 * approvals pager. Helpers then start processes, fill the form screen's dropdown, date, text and
 * picture rows, and submit or act on to-dos. Outcomes are checked on screen through polling waits
 * and toasts, and in the server store's applications and approval tasks. Only one approvals page
 * and one home are kept alive at a time, through the shown and home controllers.
 */
package com.pelveno.lqz.ui.index;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.account.DataDownloadActivity;
import com.pelveno.lqz.view.PullToRefreshSlideListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The approval jobs, from log-in through the approvals pages and the form screen, against the
 * server replacement. Each test starts its own applications (newest first in every list).
 */
public class ApprovalTest extends AppTest {
    /**
     * Pager positions of the approvals pages; page maps the first three to list ids, and ALL holds
     * the category pager that startProcess searches.
     */
    private static final int TODO = 0, HANDLED = 1, MINE = 2, ALL = 3;

    /**
     * Kept so that approvals can destroy the previous page before it builds the next one.
     */
    private ActivityController<ApprovalActivity> shown;
    /**
     * Home controller from the last enter, destroyed in the same way before a new log-in builds
     * another.
     */
    private ActivityController<MainActivity> home;

    /**
     * Opens the approvals pages, closing the ones opened before: their lists read the pages' shared
     * static lists, which a new page replaces (as one screen at a time in the app).
     */
    private ApprovalActivity approvals() {
        // Running pause, stop and destroy in lifecycle order lets the old page release its lists
        // before the new page fills them.
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        shown = Robolectric.buildActivity(ApprovalActivity.class).setup();
        return shown.get();
    }

    /** Logs in, lets the start-up download the address book, and opens the approvals pages from home. */
    private ApprovalActivity enter(String phone, String password) {
        login(phone, password);
        // The download screen runs after log-in and then starts home; waitForStarted returns that
        // start intent, and home is built from it so it gets the same extras.
        DataDownloadActivity download = Robolectric.buildActivity(DataDownloadActivity.class).setup().get();
        Intent started = waitForStarted(download);
        assertStarted(MainActivity.class, started);
        if (home != null) {
            home.pause().stop().destroy();
        }
        home = Robolectric.buildActivity(MainActivity.class, started).setup();
        // Tapping the to-do entry on home must start ApprovalActivity; after the navigation is
        // asserted, a fresh page is built through approvals.
        home.get().findViewById(R.id.ll_import_daiban).performClick();
        assertStarted(ApprovalActivity.class, waitForStarted(home.get()));
        return approvals();
    }

    /** The list of one approvals page, once it shows at least one row. */
    private static ListView page(ApprovalActivity approvals, int index) {
        ((ViewPager) approvals.findViewById(R.id.vp_approval)).setCurrentItem(index);
        int id = index == TODO ? R.id.lv_small_need : index == HANDLED ? R.id.lv_small_handled : R.id.lv_small_myapply;
        // The pager may not have built the page yet, and its adapter fills only after the server
        // answers, so all three conditions are polled; this never returns while the list is empty.
        waitUntil(() -> approvals.findViewById(id) != null && list(approvals, id).getAdapter() != null
                && list(approvals, id).getAdapter().getCount() > 0);
        return list(approvals, id);
    }

    private static ListView list(Activity activity, int id) {
        // The id names the pull-to-refresh wrapper; the rows live in its inner ListView.
        return ((PullToRefreshSlideListView) activity.findViewById(id)).getRefreshableView();
    }

    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // Each call inflates a fresh row with no recycled view, so the row need not be on screen,
        // and clicks on it run the adapter's own listeners.
        return adapter.getView(position, null, list);
    }

    /** Starts the process of that name from a category page of "all services"; returns its form. */
    private static CheckoutroomActivity startProcess(ApprovalActivity approvals, int page, String name) {
        ((ViewPager) approvals.findViewById(R.id.vp_approval)).setCurrentItem(ALL);
        // The category pager exists only after the ALL page is built, so its view and adapter are
        // polled for.
        waitUntil(() -> approvals.findViewById(R.id.viewpager3) != null
                && ((ViewPager) approvals.findViewById(R.id.viewpager3)).getAdapter() != null);
        ViewPager categories = approvals.findViewById(R.id.viewpager3);
        // The jump is made without smooth scrolling, and the looper is then idled so that the
        // pager builds the pages around the chosen one before they are scanned.
        categories.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Every built category page is scanned, not only the current one, and each tile whose
        // label equals name is clicked; if nothing matches, nothing starts and the extra check
        // below fails on a null intent.
        for (int p = 0; p < categories.getChildCount(); p++) {
            GridView grid = categories.getChildAt(p).findViewById(R.id.grid_alloffer_item);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View tile = grid.getAdapter().getView(i, null, grid);
                if (name.equals(text(tile, R.id.tv_alloffer))) {
                    grid.performItemClick(tile, i, i);
                }
            }
        }
        Intent intent = shadowOf(approvals).getNextStartedActivity();
        // isshenqingtype "0" marks a new application; a to-do opens with "1" and a handled row
        // with "2".
        assertEquals("0", intent.getStringExtra("isshenqingtype"));
        return form(intent);
    }

    /** Opens the form screen as the program opens it and waits for its rows. */
    private static CheckoutroomActivity form(Intent intent) {
        CheckoutroomActivity form = Robolectric.buildActivity(CheckoutroomActivity.class, intent).setup().get();
        // The form's rows arrive from the server after setup and are read through the static
        // businessBeans, so the wait ends once that list has any entry.
        waitUntil(() -> !CheckoutroomActivity.businessBeans.isEmpty());
        return form;
    }

    /** Opens the newest to-do of the signed-in handler. */
    private static CheckoutroomActivity openNewestTodo(ApprovalActivity approvals) {
        // Row 0 is the newest, because every list is ordered newest first.
        row(page(approvals, TODO), 0).performClick();
        Intent intent = waitForStarted(approvals);
        assertEquals("1", intent.getStringExtra("isshenqingtype"));
        return form(intent);
    }

    private static View formRow(CheckoutroomActivity form, int position) {
        return row(form.findViewById(R.id.lv_checkoutroom), position);
    }

    /** Picks an entry of a dropdown row of the form. */
    private static void choose(CheckoutroomActivity form, int position, String label) {
        // The dropdown opens as a popup window, taken as the application's latest popup; the
        // option whose adapter item equals label is clicked by position.
        formRow(form, position).findViewById(R.id.tv_spinner_item).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(R.id.lv_list);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (label.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
            }
        }
    }

    /** Picks a date (the picker's default, today) for a date row. */
    private static void pickDate(CheckoutroomActivity form, int position) {
        formRow(form, position).findViewById(R.id.tv_business_teacher).performClick();
        // The date dialog's confirm button is found by its text in the decor view rather than by
        // id; the date stays at the picker's default.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private static void type(CheckoutroomActivity form, int position, String value) {
        ((EditText) formRow(form, position).findViewById(R.id.et_business_content)).setText(value);
    }

    /**
     * Depth-first search for a TextView whose text equals label; a match whose performClick
     * returns false lets the search go on to later views, and false comes back when nothing was
     * clicked.
     */
    private static boolean clickText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The dialog on screen that shows that message, or null. */
    private static Dialog showing(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that are no longer showing are skipped, so only a dialog still on screen can
            // match.
            TextView text = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (text != null && message.equals(text.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    /** A student's leave request with the given reason, submitted through its form. */
    private CheckoutroomActivity submitLeave(ApprovalActivity approvals, String reason) {
        // Category page 0 holds the leave form; its dropdown is row 0, its date row 2 and its
        // reason row 3, which is stored as data_3 where application looks it up.
        CheckoutroomActivity form = startProcess(approvals, 0, "请假申请");
        choose(form, 0, "病假");
        pickDate(form, 2);
        type(form, 3, reason);
        click(form, R.id.ll_checkout_tijiao);
        waitForToast("提交成功");
        // The form finishes itself after a successful submit; a refused submit leaves it open.
        assertTrue(form.isFinishing());
        return form;
    }

    /** The stored application whose field holds that value. */
    private JSONObject application(String field, String value) {
        // Linear scan in which the first application whose values hold field equal to value wins,
        // so each test uses its own reason text to keep matches unique; null when none matches.
        for (Object o : server.store().list("applications")) {
            JSONObject app = (JSONObject) o;
            if (value.equals(app.getJSONObject("values").getString(field))) {
                return app;
            }
        }
        return null;
    }

    /** Who holds the application's open to-do. */
    private String handlerOf(JSONObject app) {
        for (JSONObject task : server.store().where("approvalTasks", "applicationId", app.getString("id"))) {
            if ("todo".equals(task.getString("state"))) {
                return task.getString("handler");
            }
        }
        return null;
    }

    @Test
    public void aSubmittedApplicationIsInMyApplicationsAndTheHandlersToDo() {
        ApprovalActivity approvals = enter(STUDENT_PHONE, STUDENT_PASSWORD);
        submitLeave(approvals, "发烧就医");

        // approvals reopens the pages, so My applications loads again and includes the new
        // submission.
        ApprovalActivity mine = approvals();
        View newest = row(page(mine, MINE), 0);
        assertEquals("请假申请", text(newest, R.id.tv_apply_handled));
        assertEquals("审批中", text(newest, R.id.tv_apply_type));
        assertEquals("张老师", text(newest, R.id.tv_apply_banliname));
        // data_0 holds the dropdown's stored value, which for the picked entry "病假" is "2" rather
        // than the label.
        assertEquals("2", application("data_3", "发烧就医").getJSONObject("values").getString("data_0"));

        // enter as the teacher replaces both the home and the approvals pages before the to-do
        // list is read.
        View todo = row(page(enter(TEACHER_PHONE, TEACHER_PASSWORD), TODO), 0);
        assertEquals("请假申请", text(todo, R.id.tv_title_approval));
        assertEquals("李同学", text(todo, R.id.tv_approval_name));
    }

    @Test
    public void aFormTheServerRefusesShowsItsMessageAndStaysOpen() {
        ApprovalActivity approvals = enter(STUDENT_PHONE, STUDENT_PASSWORD);
        CheckoutroomActivity form = startProcess(approvals, 0, "请假申请");
        choose(form, 0, "事假");
        type(form, 3, "回家"); // the start date (required) is left empty

        click(form, R.id.ll_checkout_tijiao);

        waitForToast("请选择开始时间");
        assertTrue(!form.isFinishing());
    }

    @Test
    public void theHandlerApprovesAToDoAndItMovesToHandled() {
        submitLeave(enter(STUDENT_PHONE, STUDENT_PASSWORD), "参加竞赛");
        ApprovalActivity approvals = enter(TEACHER_PHONE, TEACHER_PASSWORD);
        CheckoutroomActivity task = openNewestTodo(approvals);
        // Row 3 is the reason row, so the handler's form shows the student's text.
        assertEquals("参加竞赛", CheckoutroomActivity.businessBeans.get(3).getContent());

        click(task, R.id.tv_checkoutroom_agree);

        waitForToast("审批成功");
        assertTrue(task.isFinishing());
        assertEquals("已办结", application("data_3", "参加竞赛").getString("status"));
        View handled = row(page(approvals(), HANDLED), 0);
        assertEquals("已办结", text(handled, R.id.tv_handled_type));
        assertEquals("申请人:", text(handled, R.id.tv_name_one));

        ApprovalActivity again = approvals();
        row(page(again, HANDLED), 0).performClick();
        // A handled row reopens the form with isshenqingtype "2", where the opinions list shows
        // the one decision recorded and who signed it.
        Intent intent = waitForStarted(again);
        assertEquals("2", intent.getStringExtra("isshenqingtype"));
        CheckoutroomActivity filled = form(intent);
        ListView opinions = filled.findViewById(R.id.lv_checkoutroom_banlishenpi);
        waitUntil(() -> opinions.getAdapter().getCount() == 1);
        assertEquals("同意", text(row(opinions, 0), R.id.tv_banliclick_opinion));
        assertEquals("张老师", text(row(opinions, 0), R.id.tv_banliclick_qianzi));
    }

    /** Taps a row action and confirms the dialog it asks. */
    private static void confirm(View action) {
        action.performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Idling runs the work that the confirm handler posts before the caller checks toasts or
        // stored state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myApplicationCanBeUrgedFollowedTakenBackAndVoided() {
        ApprovalActivity approvals = enter(STUDENT_PHONE, STUDENT_PASSWORD);
        submitLeave(approvals, "出差办事");
        JSONObject app = application("data_3", "出差办事");
        ApprovalActivity mine = approvals();
        View newest = row(page(mine, MINE), 0);

        // The steps run in this order because take-back and voiding both change the same stored
        // application, and the progress check needs it still pending.
        confirm(newest.findViewById(R.id.tv_myapply_cuiban));
        waitForToast("已催办张老师");

        newest.findViewById(R.id.tv_apply_liucehng).performClick();
        // The progress screen is built from the intent the row started; its static node list is
        // read for the second node, which is still unfinished.
        Intent intent = shadowOf(mine).getNextStartedActivity();
        JiedianActivity progress = Robolectric.buildActivity(JiedianActivity.class, intent).setup().get();
        ListView nodes = progress.findViewById(R.id.lv_jiedian);
        waitUntil(() -> nodes.getAdapter().getCount() == 3);
        assertEquals("辅导员审批", JiedianActivity.jiediannormalBeanList.get(1).getTitle());
        assertTrue(!JiedianActivity.jiediannormalBeanList.get(1).isState());

        confirm(newest.findViewById(R.id.tv_myapply_shou));
        waitForToast("收回成功");
        assertEquals("已收回", app.getString("status"));
        // After the take-back, the open to-do sits with the applicant's own id.
        assertEquals("S2023001", handlerOf(app));

        confirm(newest.findViewById(R.id.tv_myapply_banjie));
        waitForToast("已作废");
        assertEquals("已作废", app.getString("status"));
        // Voiding leaves no to-do open at all.
        assertEquals(null, handlerOf(app));
    }

    @Test
    public void aRejectionNeedsAnOpinionSendsTheApplicationBackAndItCanBeResubmitted() {
        submitLeave(enter(STUDENT_PHONE, STUDENT_PASSWORD), "家中有事");
        CheckoutroomActivity task = openNewestTodo(enter(TEACHER_PHONE, TEACHER_PASSWORD));

        click(task, R.id.tv_checkourroom_bohui);
        // The rejection dialog is polled for until it shows its opinion field.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvShow) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with an empty opinion is refused with a toast, and the dialog stays up for the second
        // try.
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals("请填写驳回意见", latestToast());
        // the opinion travels in the URL path, which the JVM's HttpURLConnection (unlike Android's)
        // sends without percent-encoding non-ASCII text
        ((EditText) dialog.findViewById(R.id.tvShow)).setText("add a doctor's note");
        dialog.findViewById(R.id.btnOk).performClick();
        waitForToast("驳回成功");
        JSONObject app = application("data_3", "家中有事");
        assertEquals("已驳回", app.getString("status"));

        ApprovalActivity student = enter(STUDENT_PHONE, STUDENT_PASSWORD);
        // A rejected application comes back into the applicant's own to-do list, and its form
        // shows the submit button again for resubmission.
        CheckoutroomActivity again = openNewestTodo(student);
        assertEquals("家中有事", CheckoutroomActivity.businessBeans.get(3).getContent());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_checkout_tijiao).getVisibility());
        type(again, 3, "家中有事，已补充证明");
        click(again, R.id.ll_checkout_tijiao);
        waitForToast("提交成功");
        assertEquals("审批中", app.getString("status"));
        assertEquals("家中有事，已补充证明", app.getJSONObject("values").getString("data_3"));
        // Resubmitting stores the new reason in data_3 and hands the open to-do back to the
        // teacher T2001.
        assertEquals("T2001", handlerOf(app));
    }

    /** Picks a person on the person picker the form opened and confirms. */
    private static void pickPerson(Activity opener, String type, String name) {
        // The form starts the person picker itself; the picker intent's type extra names the
        // action it serves, "daibanfenyue" or "zhuanban".
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(type, intent.getStringExtra("type"));
        Activity picker = Robolectric.buildActivity(
                com.pelveno.lqz.ui.groupchat.SelectTransferActivity.class, intent).setup().get();
        ListView people = picker.findViewById(R.id.list_view_transfer);
        waitUntil(() -> people.getAdapter().getCount() > 0);
        // Every row whose name matches is clicked before the OK button confirms the choice.
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            View person = people.getAdapter().getView(i, null, people);
            if (name.equals(text(person, R.id.user_name_tv))) {
                people.performItemClick(person, i, i);
            }
        }
        click(picker, R.id.ok_btn_transfer);
    }

    @Test
    public void aToDoIsSentForReadingTransferredToAnotherUserAndTakenBack() {
        submitLeave(enter(STUDENT_PHONE, STUDENT_PASSWORD), "实习面试");
        ApprovalActivity approvals = enter(TEACHER_PHONE, TEACHER_PASSWORD);
        CheckoutroomActivity task = openNewestTodo(approvals);
        JSONObject app = application("data_3", "实习面试");

        click(task, R.id.tv_need_fenyue);
        pickPerson(task, "daibanfenyue", "王老师");
        waitForToast("分阅成功");
        // Sending for reading only adds the reader's id; the to-do stays with the teacher until
        // the transfer below moves it to T2002 and closes the form.
        assertTrue(app.getJSONArray("readers").contains("T2002"));

        click(task, R.id.tv_checkoutroom_zhuanban);
        pickPerson(task, "zhuanban", "王老师");
        waitForToast("转办成功");
        assertEquals("T2002", handlerOf(app));
        assertTrue(task.isFinishing());

        ApprovalActivity handled = approvals();
        View transferred = row(page(handled, HANDLED), 0);
        // The transferred to-do shows in Handled with a visible take-back action, which returns
        // the open to-do to T2001.
        assertEquals(View.VISIBLE, transferred.findViewById(R.id.tv_handled_shou).getVisibility());
        confirm(transferred.findViewById(R.id.tv_handled_shou));
        waitForToast("收回成功");
        assertEquals("T2001", handlerOf(app));
    }

    @Test
    public void aDormitoryCheckOutApprovalSendsTheDormAndTextbookFees() {
        ApprovalActivity student = enter(STUDENT_PHONE, STUDENT_PASSWORD);
        CheckoutroomActivity form = startProcess(student, 0, "宿舍退宿");
        List<?> rows = CheckoutroomActivity.businessBeans;
        // The dorm check-out form has 15 rows; the positions used below index into that list.
        assertEquals(15, rows.size());
        formRow(form, 0).findViewById(R.id.tv_spinner_item).performClick();
        // Row 0's dropdown starts TableActivity for a result instead of opening a popup.
        Intent table = forResult(form);
        TableActivity records = Robolectric.buildActivity(TableActivity.class, table).setup().get();
        ListView list = records.findViewById(R.id.lv_table);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("一号楼 203 李同学", list.getAdapter().getItem(0));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The records screen's result is not passed back on its own, so its code and intent are
        // delivered to the form by hand.
        shadowOf(form).receiveResult(table, shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());
        // Picking the record fills row 4 with "203" and row 3 with "1"; the wait covers the form
        // handling the result.
        waitUntil(() -> "203".equals(CheckoutroomActivity.businessBeans.get(4).getContent()));
        assertEquals("1", CheckoutroomActivity.businessBeans.get(3).getContent());
        pickDate(form, 5);
        type(form, 6, "毕业离校");
        choose(form, 9, "是");
        choose(form, 12, "是");
        click(form, R.id.ll_checkout_tijiao);
        waitForToast("提交成功");

        CheckoutroomActivity task = openNewestTodo(enter(TEACHER_PHONE, TEACHER_PASSWORD));
        click(task, R.id.tv_checkoutroom_agree);
        // Approving before the fee rows are filled is refused with a toast; rows 11 and 14 are
        // then typed and stored as data_11 and data_14.
        assertEquals("请填写应退宿舍费", latestToast());
        type(task, 11, "350.5");
        type(task, 14, "120");
        click(task, R.id.tv_checkoutroom_agree);

        waitForToast("审批成功");
        JSONObject values = application("data_6", "毕业离校").getJSONObject("values");
        assertEquals("350.5", values.getString("data_11"));
        assertEquals("120", values.getString("data_14"));
    }

    /** Picks pictures for the form's picture grid as the picker returns them. */
    private static void pickPictures(CheckoutroomActivity form, File... files) {
        GridView grid = form.findViewById(R.id.gv_publish_event_pic);
        // The grid's last tile is the add button, so its index is the count minus one.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        ListView sheet = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Sheet entry 0 leads to the picker answered here with ClipData; entry 1 opens the camera,
        // which the photo test uses.
        sheet.performItemClick(sheet.getAdapter().getView(0, null, sheet), 0, 0);
        Intent picker = forResult(form);
        Intent picked = new Intent();
        // The first file creates the ClipData with an empty label, and the rest are appended as
        // further items.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
        for (int i = 1; i < files.length; i++) {
            picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    /** The activity the form started for a result. */
    private static Intent forResult(Activity form) {
        // Takes the next plain started intent first, so that it is not left behind for a later
        // getNextStartedActivity, then returns the one recorded for a result.
        shadowOf(form).getNextStartedActivity();
        return shadowOf(form).getNextStartedActivityForResult().intent;
    }

    /** The paths of the uploaded photos the form sends, as it keeps them once the server answered. */
    private static List<?> uploaded(CheckoutroomActivity form) {
        // The private field stringBuffers is read by reflection; it fills only after the server
        // has answered each upload.
        return ReflectionHelpers.getField(form, "stringBuffers");
    }

    /** A picture of one colour, as large as the form loads its tiles (500 x 500), so that no crop redraws it. */
    private static File picture(File file, Color colour) throws Exception {
        BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(colour);
        graphics.fillRect(0, 0, 500, 500);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static File cached(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    /** The centre colours of the pictures the grid's photo tiles show. */
    private static Set<Integer> tileColours(GridView grid) {
        Set<Integer> colours = new HashSet<>();
        // The add tile is skipped; the centre pixel of each one-colour tile stands for the whole
        // picture.
        for (int i = 0; i < grid.getAdapter().getCount() - 1; i++) {
            ImageView tile = grid.getAdapter().getView(i, null, grid).findViewById(R.id.iv_gridview_item);
            colours.add(centre(((BitmapDrawable) tile.getDrawable()).getBitmap()));
        }
        return colours;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void formPhotosAreUploadedDeletedSubmittedAndShownToTheApprover() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApprovalActivity approvals = enter(STUDENT_PHONE, STUDENT_PASSWORD);
        CheckoutroomActivity form = startProcess(approvals, 0, "请假申请");
        assertEquals(View.VISIBLE, form.findViewById(R.id.gv_publish_event_pic).getVisibility());
        // Counting the stored photos first makes later checks relative to it, whatever other tests
        // stored.
        int stored = server.store().list("approvalPhotos").size();

        // one at a time, so that the uploaded paths keep the tiles' order
        pickPictures(form, picture(cached("a.jpg"), Color.RED));
        waitUntil(() -> uploaded(form).size() == 1);
        pickPictures(form, picture(cached("b.jpg"), Color.GREEN));
        waitUntil(() -> server.store().list("approvalPhotos").size() == stored + 2 && uploaded(form).size() == 2);
        GridView grid = form.findViewById(R.id.gv_publish_event_pic);
        waitUntil(() -> grid.getAdapter().getCount() == 3);
        // Tile 0 is the red gallery picture, so deleting it also removes its stored photo and
        // leaves stored + 1.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_grid_delete).performClick();
        waitForToast("删除成功");
        assertEquals(stored + 1, server.store().list("approvalPhotos").size());

        // With one picture left the grid has two tiles, so position 1 is the add tile; sheet entry
        // 1 then asks for the camera.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ListView sheet = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sheet.performItemClick(sheet.getAdapter().getView(1, null, sheet), 1, 1);
        Intent camera = forResult(form);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri's path begins with /external/; stripping that prefix maps it to a file
        // under external storage, where the photo is written before the empty result arrives.
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", ""));
        picture(photo, Color.BLUE);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        waitUntil(() -> server.store().list("approvalPhotos").size() == stored + 2 && grid.getAdapter().getCount() == 3
                && uploaded(form).size() == 2);

        choose(form, 0, "病假");
        pickDate(form, 2);
        type(form, 3, "附带病历");
        click(form, R.id.ll_checkout_tijiao);
        waitForToast("提交成功");
        // After the deletion, index stored holds the green upload and stored + 1 the camera photo;
        // the application's fujian joins their paths with a comma in tile order.
        String kept = server.store().list("approvalPhotos").getJSONObject(stored).getString("path");
        String taken = server.store().list("approvalPhotos").getJSONObject(stored + 1).getString("path");
        assertEquals(kept + "," + taken, application("data_3", "附带病历").getString("fujian"));

        // the approver's form shows the kept gallery picture and the photo, not the deleted one
        GridView shown = openNewestTodo(enter(TEACHER_PHONE, TEACHER_PASSWORD)).findViewById(R.id.gv_publish_event_pic);
        waitUntil(() -> shown.getAdapter().getCount() == 3);
        Set<Integer> sent = new HashSet<>();
        // The files are decoded with the same decoder, so JPEG losses are compared like for like
        // instead of assuming pure colours.
        for (File file : new File[]{cached("b.jpg"), photo}) {
            sent.add(centre(BitmapFactory.decodeFile(file.getPath())));
        }
        assertEquals(sent, tileColours(shown));
    }

    /** Picks an entry of the bottom list the form shows; false when it does not list it. */
    private static boolean pickFromPopup(String label) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(R.id.lv_list);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            View option = options.getAdapter().getView(i, null, options);
            if (label.equals(((TextView) option.findViewById(R.id.popup_item)).getText().toString())) {
                // Returns performItemClick's own result; false also covers a label the list does
                // not show.
                return options.performItemClick(option, i, i);
            }
        }
        return false;
    }

    @Test
    public void aCounsellorPicksAStudentOfAClassAndTheFormFillsWithTheStudentsData() {
        ApprovalActivity approvals = enter(TEACHER_PHONE, TEACHER_PASSWORD);
        CheckoutroomActivity form = startProcess(approvals, 1, "学籍异动");

        formRow(form, 0).findViewById(R.id.tv_spinner_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The class row opens a popup of classes; pickFromPopup selects one there.
        dialog.findViewById(R.id.ll_dialog_class).performClick();
        assertTrue(pickFromPopup("计算机2301"));
        // the student list shows the class's students once the server's answer has been handled
        waitUntil(() -> dialog.findViewById(R.id.ll_business_studentTWO).performClick() && pickFromPopup("赵同学"));
        dialog.findViewById(R.id.btnOkstudent).performClick();

        waitUntil(() -> "赵同学".equals(CheckoutroomActivity.businessBeans.get(1).getContent()));
        // Picking the student fills rows 1 to 3 with the name, the id number and the class.
        assertEquals("330100200502020022", CheckoutroomActivity.businessBeans.get(2).getContent());
        assertEquals("计算机2301", CheckoutroomActivity.businessBeans.get(3).getContent());
    }

    @Test
    public void theLessonSwapFormAsksForTheApplicationTypeFirstAndASubstitutionHasNoNewTime() {
        CheckoutroomActivity form = startProcess(enter(TEACHER_PHONE, TEACHER_PASSWORD), 1, "教师调(代)课");
        assertEquals(16, CheckoutroomActivity.businessBeans.size());

        // Row 2's picker refuses until row 0's application type is chosen; after "代课" row 8
        // refuses because a substitution has no new time, while row 10 still asks for the lesson
        // time.
        formRow(form, 2).findViewById(R.id.tv_business_teacher).performClick();
        assertEquals("请选择申请类型", latestToast());
        choose(form, 0, "代课");
        formRow(form, 8).findViewById(R.id.tv_business_teacher).performClick();
        assertEquals("无需选择调整后上课时间", latestToast());
        formRow(form, 10).findViewById(R.id.tv_business_teacher).performClick();
        assertEquals("请选择上课时间", latestToast());
    }

    @Test
    public void aProcessTheUserMayNotStartShowsTheNoPermissionMessage() {
        ApprovalActivity approvals = enter(TEACHER_PHONE, TEACHER_PASSWORD);
        // The teacher may not start the dorm process; the form still opens, and the message dialog
        // appears once the server answers.
        CheckoutroomActivity form = startProcess(approvals, 0, "宿舍退宿");

        // A one-element array lets the lambda keep the dialog it finds, because captured locals
        // must be effectively final.
        Dialog[] tip = new Dialog[1];
        waitUntil(() -> (tip[0] = showing("您暂无权限发起该流程!!!")) != null);
        clickText(tip[0].getWindow().getDecorView(), "确定");
        // Idling lets the dialog's confirm handler run, which finishes the form.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }
}
