/*
 * Lists the user's notices and opens a tapped one in WebViewActivity. On first view creation it
 * builds the NoticefileAdapter and registers itself as the adapter's click handler and as the
 * FilenoticeUIP callback. It then asks for notices by the workId saved in myPref. Results arrive
 * in noticesuccess, which swaps the notices list that click_one also reads. The file callbacks of
 * the shared interface stay empty.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.NoticefileAdapter;
import com.pelveno.lqz.bean.MucFileimportBean;
import com.pelveno.lqz.bean.NoticefileBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.ui.uip.FilenoticeUIP;
import com.pelveno.lqz.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的通知：通知公告页，点开在网页中查看
 */
public class notice_tab1_Fragment extends EasyFragment implements FilenoticeUIP.FilenoticeUIPface, NoticefileAdapter.Clickview {
    /**
     * Replaced on each load, never appended to. It starts empty so the adapter and click_one have
     * a list before the response arrives.
     */
    private List<NoticefileBean.DataBean> notices = new ArrayList<>();
    private NoticefileAdapter adapter;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_notice_tab;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        // When createView is false, the adapter, list binding and request from the earlier pass
        // are kept and not built again.
        if (!createView) {
            return;
        }
        adapter = new NoticefileAdapter(getActivity(), notices);
        adapter.setFace(this);
        ((ListView) findViewById(R.id.lv_notice_tab)).setAdapter(adapter);
        // A missing workId becomes an empty string and is still sent.
        String workId = getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        new FilenoticeUIP(getActivity(), this).noticess(workId);
    }

    @Override
    public void noticesuccess(NoticefileBean data) {
        // Both the field and the adapter get the same new list, so click positions stay in step
        // with the rows shown.
        notices = data.getData();
        adapter.setData(notices);
    }

    @Override
    public void noticecook(String data) {
        ToastUtil.showErrorData(getActivity());
    }

    @Override
    public void click_one(int position) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The notice's content field is passed as the page address.
        intent.putExtra("url", notices.get(position).getContent());
        startActivity(intent);
    }

    @Override
    public void noticeInfo(String data) {
    }

    @Override
    public void noticefailed(NoticefileBean data) {
    }

    @Override
    public void fileInfo(String data) {
    }

    @Override
    public void filesuccess(MucFileimportBean data) {
    }

    @Override
    public void filefailed(MucFileimportBean data) {
    }

    @Override
    public void filecook(String data) {
    }
}
