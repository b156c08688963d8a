/*
 * Shows a room's notices one page at a time and lets the user open, delete or publish notices,
 * then tells the calling activity whether anything changed. Setup reads the work id from
 * preferences and the room id and role from the serialized argument, then asks the RoomnoticeUIP
 * presenter for the first page. The presenter answers through the roomnotice* callbacks, which
 * either swap in the new rows or roll the page counter back. Publish and delete call the server
 * directly through HttpUtils and set needUpdate only on success, and finishWithResult and the back
 * arrow both hand that flag to the caller as the "isNeedUpdate" extra.
 */
package com.almerel.weichat.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.roamer.slidelistview.SlideListView;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.NoticeFileAdapter2;
import com.pelveno.lqz.bean.NoticeListBean;
import com.pelveno.lqz.bean.RoomnoticeBean;
import com.almerel.weichat.bean.message.MucRoom;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.uip.RoomnoticeUIP;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.util.TimeUtils;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.util.ViewHolder;
import com.pelveno.lqz.view.PullToRefreshSlideListView;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves both as the adapter's click listener and as the presenter's view, so taps and load
 * results all arrive on this one instance.
 */
public class NoticeListFragment extends EasyFragment implements NoticeFileAdapter2.NoticeClickListener, RoomnoticeUIP.RoomnoticeUIPface{

    private RoomnoticeUIP noticePresenter;
    private PullToRefreshSlideListView refreshList;
    private NoticeFileAdapter2 noticeListAdapter;
    /**
     * Rows currently shown; each non-empty page replaces them rather than appending. The click
     * handlers index this list by adapter position, so it must stay the list the adapter holds.
     */
    private List<RoomnoticeBean.DataBean> notices;
    private String roomId;
    private String workId;
    private NoticeListBean noticeListBean;
    private int role;
    private TextView rightTitle;
    /**
     * Set after a successful publish or delete and reported to the caller, which can use it to
     * decide whether to refresh its own notice data.
     */
    private boolean needUpdate;
    /**
     * One-based page number sent to the presenter. Pulls move it, and empty or failed loads roll
     * it back; each request asks for pageSize (10) rows.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The page shown before the running load changed it, so a failed load can go back to it.
     */
    private int lastPage = 1;

    @Override
    protected int inflateLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isSwitchIn) {
        // Work id saved under "myPref"; if none was stored, the empty default is sent to the
        // server as is.
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId = sharedPreferences.getString("workId", "");
        // Expects the bean under the "mNoticeIdList" key; if the argument is missing, the next
        // call throws NullPointerException.
        noticeListBean = (NoticeListBean) getArguments().getSerializable("mNoticeIdList");
        noticeListBean.getmNoticeIdList();
        noticeListBean.getmNoticeUserIdList();
        noticeListBean.getmNoticeNickNameIdList();
        noticeListBean.getmNoticeTimeList();
        noticeListBean.getmNoticeTextList();
        noticePresenter = new RoomnoticeUIP(getActivity(), this);
        role = noticeListBean.getRole();
        roomId = noticeListBean.getRoomId();
        // Created before initList because the adapter wraps this list instance.
        notices = new ArrayList<>();
        // Title bar first, then the list. initList sends the first request, so workId, roomId and
        // the presenter must already be set above.
        initTitleBar();
        initList();
    }

    /**
     * Returns needUpdate as a RESULT_OK extra and closes the host activity, giving the same result
     * as the back arrow in initTitleBar.
     */
    public void finishWithResult(){
        Intent intent = new Intent();
        intent.putExtra("isNeedUpdate", needUpdate);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void initTitleBar() {
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        findViewById(R.id.ms_actionbar).setVisibility(View.GONE);

        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isNeedUpdate", needUpdate);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        ((TextView)findViewById(R.id.tv_title_center)).setText(R.string.group_bulletin);
        rightTitle = (TextView) findViewById(R.id.tv_title_right);
    }

    private void initList() {
        refreshList = (PullToRefreshSlideListView) findViewById(R.id.pull_refresh_list);
        // The first request uses the initial page 1 and pageSize 10.
        noticePresenter .roomnotice(workId,roomId,page,pageSize);

        // The adapter starts on the current notices list; later pages reach it through setNotices.
        noticeListAdapter = new NoticeFileAdapter2(getContext(), notices);
        noticeListAdapter.setOnNoticeClickListener(this);
        refreshList.setAdapter(noticeListAdapter);
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SlideListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SlideListView> refreshView) {
                // Remembers the committed page before moving so a failed load can restore it.
                // Pull-down steps back one page, clamped at 1: page 3 becomes 2, and page 1 stays
                // 1 and is reloaded.
                lastPage = page;
                page--;
                if (page < 1) {
                    page = 1;
                }
                noticePresenter.roomnotice(workId,roomId,page,pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SlideListView> refreshView) {
                // Pull-up asks for the next page, e.g. 2 becomes 3; if page 3 comes back empty,
                // roomnoticesuccess steps back to 2.
                lastPage = page;
                page++;
                noticePresenter.roomnotice(workId,roomId,page,pageSize);
            }
        });
    }

    public void publishNotice(final String content) {
        Map<String, String> params = new HashMap<>();
        // The request carries the session access token, the room id and the notice text.
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        params.put("notice", content);

        // The progress dialog is dismissed in both onResponse and onError, so it closes on either
        // outcome.
        DialogHelper.showDefaulteMessageProgressDialog(getActivity());
        HttpUtils.get().url(coreManager.getConfig().roomAddNoticeUrl)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> response) {
                        DialogHelper.dismissProgressDialog();
                        // The server signals success with result code 1; any other code leaves
                        // needUpdate and the views unchanged.
                        if (response.getResultCode() == 1) {
                            //  数据是否需要更新
                            needUpdate = true;
                            // 创建公告
                            MucRoom.Notice notice = new MucRoom.Notice();
                            notice.setUserId(coreManager.getSelf().getUserId());
                            notice.setNickname(coreManager.getSelf().getNickName());
                            notice.setTime(TimeUtils.getCurrentTime());
                            notice.setText(content);
                            // The server returns the new notice id in resultMsg; an empty message
                            // leaves the id unset.
                            if(!TextUtils.isEmpty(response.getResultMsg())){
                                notice.setId(response.getResultMsg());
                            }
                            // After a publish the room has at least one notice, so the empty
                            // placeholder is hidden and the list shown.
                            findViewById(R.id.empty).setVisibility(View.GONE);
                            refreshList.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showNetError(getContext());
                    }
                });
    }

    private void deleteNotice(MucRoom.Notice notice) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", roomId);
        // Only the notice id is sent; onNoticeLongClick builds the notice with just that field
        // set.
        params.put("noticeId", notice.getId());
        DialogHelper.showDefaulteMessageProgressDialog(getActivity());
        HttpUtils.get().url(coreManager.getConfig().roomDeleteNoticeUrl)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {

                    @Override
                    public void onResponse(ObjectResult<Void> response) {
                        DialogHelper.dismissProgressDialog();
                        if (response.getResultCode() == 1) {
                            //  数据是否需要更新
                            needUpdate = true;
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showNetError(getContext());
                    }
                });
    }

    @Override
    public void roomnoticeInfo(String response) {

    }

    @Override
    public void roomnoticesuccess(RoomnoticeBean bean) {
        // A non-empty page replaces the shown rows. An empty page steps page back by one so the
        // next pull-up asks for the same page again, e.g. page 4 empty leaves page 3.
        if (bean.getData().size() > 0){
            notices.clear();
            notices = bean.getData();
            noticeListAdapter.setNotices(notices);
        }else {
            page--;
        }
        // The page left after this load becomes the committed page that onLoadFailed restores.
        lastPage = page;
        // Ends the pull spinner in both branches.
        refreshList.onRefreshComplete();
    }

    @Override
    public void roomnoticefailed(RoomnoticeBean bean) {
        onLoadFailed();
    }

    private void onLoadFailed() {
        // Undoes the pull's page change, e.g. a pull-up from 2 to 3 that fails puts page back to
        // 2.
        page = lastPage;
        refreshList.onRefreshComplete();
    }

    @Override
    public void roomnoticecook(String msg) {
        // Shows a bad-data toast, then rolls back the same way as a failed load.
        ToastUtil.showErrorData(getContext());
        onLoadFailed();
    }

    @Override
    public void onNoticeClick(int position) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The notice's content field is passed as the "url" extra, so WebViewActivity opens it as
        // a web address; position indexes the same list the adapter shows.
        intent.putExtra("url",notices.get(position).getContent());
        startActivity(intent);
    }

    @Override
    public void onNoticeLongClick(int position) {
        // The Notice carries only the id that deleteNotice sends, and the delete runs only after
        // the user confirms with OK.
        final MucRoom.Notice notice = new MucRoom.Notice();
        notice.setId(notices.get(position).getId());
        new AlertDialog.Builder(getContext()).setMessage(R.string.notice_delete)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteNotice(notice);
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Slide-list adapter using row_notice as the front view, no left back view (id 0) and
     * row_item_delete_style as the right back view; it reports zero rows and null items.
     */
    class NoticeRowAdapter extends com.roamer.slidelistview.SlideBaseAdapter {
        public NoticeRowAdapter(Context context) {
            super(context);
        }

        @Override
        public int getFrontViewId(int position) {
            return R.layout.row_notice;
        }

        @Override
        public int getLeftBackViewId(int position) {
            return 0;
        }

        @Override
        public int getRightBackViewId(int position) {
            return R.layout.row_item_delete_style;
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is given; otherwise createConvertView builds a new
            // one from the layouts above.
            if (convertView == null) {
                convertView = createConvertView(position);
            }

            ImageView avatarIv = (ImageView) ViewHolder.get(convertView, R.id.avatar_iv);

            TextView nameTv = (TextView) ViewHolder.get(convertView, R.id.name_tv);

            TextView timeTv = (TextView) ViewHolder.get(convertView, R.id.time_tv);

            TextView contentTv = (TextView) ViewHolder.get(convertView, R.id.content_tv);

            LinearLayout deleteView = (LinearLayout) ViewHolder.get(convertView, R.id.item_delete_style1);

            return convertView;
        }
    }
}
