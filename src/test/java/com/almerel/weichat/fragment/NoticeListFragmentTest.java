package com.almerel.weichat.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.NoticeListBean;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.roamer.slidelistview.SlideListView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NoticeListFragmentTest extends AppTest {

    /** The room's notice page as the chat room's pager shows it (MyFragmentPageChatAdapter, page 3). */
    private AppCompatActivity openRoomNotices(String roomId) {
        NoticeListBean room = new NoticeListBean();
        room.setRoomId(roomId);
        Bundle args = new Bundle();
        args.putSerializable("mNoticeIdList", room);
        NoticeListFragment fragment = new NoticeListFragment();
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static ListAdapter rows(AppCompatActivity host) {
        return ((ListView) host.findViewById(android.R.id.list)).getAdapter();
    }

    /** A pull-down: the list asks for its page again. */
    private static void refresh(AppCompatActivity host) {
        PullToRefreshBase<SlideListView> list = host.findViewById(R.id.pull_refresh_list);
        ReflectionHelpers.<PullToRefreshBase.OnRefreshListener2<SlideListView>>getField(list, "mOnRefreshListener2")
                .onPullDownToRefresh(list);
    }

    @Test
    public void aNoticeAddedToARoomIsListedAndDeletingItRemovesIt() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        AppCompatActivity host = openRoomNotices("room100");
        waitUntil(() -> rows(host).getCount() == 1);

        click(host, R.id.tv_title_right);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("明天停课");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> server.store().where("roomNotices", "title", "明天停课").size() == 1);
        refresh(host); // the list shows the new notice once it is pulled down
        waitUntil(() -> rows(host).getCount() == 2);

        ListView list = host.findViewById(android.R.id.list);
        rows(host).getView(0, null, list).findViewById(R.id.ll_tongzhi_all).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> server.store().where("roomNotices", "title", "明天停课").isEmpty());
        refresh(host);
        waitUntil(() -> rows(host).getCount() == 1);
    }
}
