/*
 * Shows the contacts screen: three room entries, an organization entry, iPhone and
 * Windows-computer entries, and a list of the user's logged-in devices. onCreate starts a
 * background load of the current user's rooms into mSortFriends and reads device records into
 * mDeviceData at once, then wires the views. A room entry opens a group chat for the room whose id
 * matches its field, but only when the XMPP state is 2. Device entries and list rows open a
 * one-to-one ChatActivity with the device's Friend record. Online labels come from MachineDao, set
 * in initViewtwo and again each time DeviceAdapter renders a row.
 */
package com.pelveno.lqz.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.Reporter;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.broadcast.MsgBroadcast;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.db.dao.login.MachineDao;
import com.pelveno.lqz.fragment.mail_tab1_Fragment;
import com.pelveno.lqz.lh.L;
import com.pelveno.lqz.sortlist.BaseSortModel;
import com.pelveno.lqz.sortlist.SortHelper;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.contacts.GroupmyActivity;
import com.pelveno.lqz.ui.contacts.MyFriendActivity;
import com.pelveno.lqz.ui.contacts.SearchFriendActivity;
import com.pelveno.lqz.ui.groupchat.SelectContactsActivity;
import com.pelveno.lqz.ui.me.NearPersonActivity;
import com.pelveno.lqz.ui.me.SelectFriendsActivity;
import com.pelveno.lqz.ui.message.ChatActivity;
import com.pelveno.lqz.ui.message.MucChatNewActivity;
import com.pelveno.lqz.ui.nearby.UserSearchActivity;
import com.pelveno.lqz.util.AsyncUtils;
import com.pelveno.lqz.util.CommonAdapter;
import com.pelveno.lqz.util.CommonViewHolder;
import com.pelveno.lqz.util.PermissionsUtil;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.view.MessagePopupWindow;
import com.pelveno.lqz.xmpp.XmppConnectionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人activity
 */
public class ConnectionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Device records of the current user. The list stays empty unless multi-login is supported,
     * and loadDatatwo replaces it wholesale, so the adapter and click handlers must read it only
     * after that call.
     */
    private List<Friend> mDeviceData;
    private DeviceAdapter mDeviceAdapter;
    private ListView mDeviceList;
    private MessagePopupWindow mMessagePopupWindow;
    private LinearLayout ll_bumen;
    private TextView tv_bumen;
    private LinearLayout ll_gonghui;
    private TextView tv_gonghui;
    private LinearLayout ll_dangzhibu;
    private TextView tv_dangzuzhi;
    private LinearLayout ll_shebei;
    private LinearLayout ll_iphone;
    private TextView tv_iphone_zai;
    private TextView tv_iphone_li;
    private LinearLayout ll_computer;
    private TextView tv_computer_zai;
    private TextView tv_computer_li;
    private ImageView iv_add;
    private LinearLayout ll_tongxunlu;
    private boolean isCreate;
    private int mCurrtTabId;
    /**
     * Tag, as a view-id string, of the fragment changeFragment showed last; it is hidden before
     * the next one is shown. It starts at 0.
     */
    private int mLastFragmentId;
    private TextView mRbTab1;
    private TextView mRbTab2;

    private String gongroomid;//工会房间id
    private String dangroomid;//党支部房间id
    private String bumenid;//部门房间id
    private List<BaseSortModel<Friend>> mSortFriends;//好友数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        String workId = preferences.getString("workId", "");
        // mSortFriends gets an empty list before loadData so the room click handlers can loop over
        // it before the background load finishes. Until then a click finds no room and does
        // nothing.
        mSortFriends = new ArrayList<>();
        // loadData returns at once and fills mSortFriends later. loadDatatwo runs to completion
        // here, which initViewtwo relies on.
        loadData();
        loadDatatwo();
        // 初始化组件

        TextView tv_title_center = (TextView) findViewById(R.id.tv_title_center);
        tv_title_center.setText("通讯录");
        findViewById(R.id.iv_title_left).setVisibility(View.VISIBLE);
        ll_tongxunlu = (LinearLayout) findViewById(R.id.ll_tongxunlu);
        ll_tongxunlu.setVisibility(View.VISIBLE);
        ll_gonghui = (LinearLayout) findViewById(R.id.ll_gonghui);
        ll_bumen = (LinearLayout) findViewById(R.id.ll_bumen);
        ll_dangzhibu = (LinearLayout) findViewById(R.id.ll_dangzhibu);

        tv_bumen = (TextView) findViewById(R.id.tv_bumen);
        tv_dangzuzhi = (TextView) findViewById(R.id.tv_dangzuzhi);
        tv_gonghui = (TextView) findViewById(R.id.tv_gonghui);
        ll_shebei = (LinearLayout) findViewById(R.id.ll_shebei);

        tv_iphone_zai = (TextView) findViewById(R.id.tv_iphone_zai);
        tv_iphone_li = (TextView) findViewById(R.id.tv_iphone_li);
        tv_computer_zai = (TextView) findViewById(R.id.tv_computer_zai);
        tv_computer_li = (TextView) findViewById(R.id.tv_computer_li);
        ll_computer = (LinearLayout) findViewById(R.id.ll_computer);
        ll_iphone = (LinearLayout) findViewById(R.id.ll_iphone);

        findViewById(R.id.iv_title_right_right).setVisibility(View.GONE);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        // The add button is hidden but still wired, so the popup in onClick opens only if iv_add
        // is made visible elsewhere.
        iv_add.setVisibility(View.GONE);
        iv_add.setOnClickListener(this);
        LinearLayout ll_zuzhijiagou = (LinearLayout) findViewById(R.id.ll_zuzhijiagou);
        // The organization entry simply opens LifeCircletwoActivity.
        ll_zuzhijiagou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ConnectionActivity.this, LifeCircletwoActivity.class);
                startActivity(intent);
            }
        });
        ll_iphone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Scans every device record and opens a chat for each one whose nickname is
                // exactly "我的iPhone". With no match the tap does nothing; with two matches two
                // chat screens start.
                for (int i = 0; i < mDeviceData.size(); i++) {
                    if (mDeviceData.get(i).getNickName().equals("我的iPhone")) {
                        Intent intent = new Intent(ConnectionActivity.this, ChatActivity.class);
                        // The Friend record is passed whole under the key "friend", cast to
                        // Serializable for the extra.
                        intent.putExtra("friend", (Serializable) mDeviceData.get(i));
                        startActivity(intent);
                    }
                }
            }
        });
        ll_computer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same scan as the iPhone entry, matching the nickname "我的Windows电脑".
                for (int i = 0; i < mDeviceData.size(); i++) {
                    if (mDeviceData.get(i).getNickName().equals("我的Windows电脑")) {
                        Intent intent = new Intent(ConnectionActivity.this, ChatActivity.class);
                        intent.putExtra("friend", (Serializable) mDeviceData.get(i));
                        startActivity(intent);
                    }
                }
            }
        });
        ll_gonghui.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 0、1：正在连接；2：已连接
                if (XmppConnectionManager.mXMPPCurrentState == 0
                        || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                    return;
                } else if (XmppConnectionManager.mXMPPCurrentState == 2) {
                    // The linear scan keeps the last room whose getRoomId() equals gongroomid. If
                    // gongroomid is null, equals is never true, so friend stays null and the tap
                    // is ignored.
                    Friend friend = null;
                    for (int i = 0; i < mSortFriends.size(); i++) {
                        if (mSortFriends.get(i).getBean().getRoomId().equals(gongroomid)) {
                            friend = mSortFriends.get(i).getBean();
                        }
                    }
                    if (friend != null) {
                        // The group chat is identified by the room's userId and nickName, with
                        // isGroupChat set to true.
                        Intent intent = new Intent(ConnectionActivity.this, MucChatNewActivity.class);
                        intent.putExtra("userId", friend.getUserId());
                        intent.putExtra("nickName", friend.getNickName());

                        intent.putExtra("isGroupChat", true);
                        startActivity(intent);
                        // The reset and UI-update broadcasts are sent only when the room had
                        // unread messages, so the message page's unread count is refreshed only
                        // then.
                        if (friend.getUnReadNum() > 0) {
                            MsgBroadcast.broadcastMsgNumReset(getBaseContext());
                            MsgBroadcast.broadcastMsgUiUpdate(getBaseContext());// 更新消息页面的未读数
                        }
                    }
                } else {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ll_dangzhibu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same three-way state check as the entry above; only the room id differs, here
                // dangroomid.
                if (XmppConnectionManager.mXMPPCurrentState == 0
                        || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                    return;
                } else if (XmppConnectionManager.mXMPPCurrentState == 2) {
                    Friend friend = null;
                    for (int i = 0; i < mSortFriends.size(); i++) {
                        if (mSortFriends.get(i).getBean().getRoomId().equals(dangroomid)) {
                            friend = mSortFriends.get(i).getBean();
                        }
                    }
                    if (friend != null) {
                        Intent intent = new Intent(ConnectionActivity.this, MucChatNewActivity.class);
                        intent.putExtra("userId", friend.getUserId());
                        intent.putExtra("nickName", friend.getNickName());

                        intent.putExtra("isGroupChat", true);
                        startActivity(intent);
                        if (friend.getUnReadNum() > 0) {
                            MsgBroadcast.broadcastMsgNumReset(getBaseContext());
                            MsgBroadcast.broadcastMsgUiUpdate(getBaseContext());// 更新消息页面的未读数
                        }
                    }
                } else {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ll_bumen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow again, matched against bumenid.
                if (XmppConnectionManager.mXMPPCurrentState == 0
                        || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                    return;
                } else if (XmppConnectionManager.mXMPPCurrentState == 2) {
                    Friend friend = null;
                    for (int i = 0; i < mSortFriends.size(); i++) {
                        if (mSortFriends.get(i).getBean().getRoomId().equals(bumenid)) {
                            friend = mSortFriends.get(i).getBean();
                        }
                    }
                    if (friend != null) {
                        Intent intent = new Intent(ConnectionActivity.this, MucChatNewActivity.class);
                        intent.putExtra("userId", friend.getUserId());
                        intent.putExtra("nickName", friend.getNickName());

                        intent.putExtra("isGroupChat", true);
                        startActivity(intent);
                        if (friend.getUnReadNum() > 0) {
                            MsgBroadcast.broadcastMsgNumReset(getBaseContext());
                            MsgBroadcast.broadcastMsgUiUpdate(getBaseContext());// 更新消息页面的未读数
                        }
                    }
                } else {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The search icon was set to GONE above, so this listener only fires if the icon is shown
        // again.
        findViewById(R.id.iv_title_right_right)
                .setOnClickListener(v -> startActivity(new Intent(ConnectionActivity.this, SearchFriendActivity.class)));

        // initView hides the action bar and wires the two tab labels. initViewtwo needs the
        // mDeviceData filled by loadDatatwo.
        initView();
        initViewtwo();//初始化设备列表
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    private void loadDatatwo() {
        // Starting with an empty list gives initViewtwo and the device clicks something to iterate
        // when multi-login is off.
        mDeviceData = new ArrayList<Friend>();
        if (MyApplication.IS_SUPPORT_MULTI_LOGIN) {
            // The DAO result for the current user's id replaces the empty list.
            mDeviceData = FriendDao.getInstance().getDevice(coreManager.getSelf().getUserId());
        }
    }

    private void initViewtwo() {
        for (int i = 0; i < mDeviceData.size(); i++) {
            String onLine;
            // Each device's online flag is looked up by userId and turned into status text; that
            // text then picks which of the two labels shows.
            if (MachineDao.getInstance().getMachineOnLineStatus(mDeviceData.get(i).getUserId())) {
                onLine = getString(R.string.status_online);
            } else {
                onLine = getString(R.string.status_offline);
            }
            if (mDeviceData.get(i).getNickName().equals("我的iPhone")) {
                // The status text is compared with the literal "(在线)". The online label therefore
                // appears only if status_online resolves to exactly that text; any other text
                // shows the offline label.
                if (onLine.equals("(在线)")) {
                    tv_iphone_zai.setVisibility(View.VISIBLE);
                    tv_iphone_li.setVisibility(View.GONE);
                } else {
                    tv_iphone_zai.setVisibility(View.GONE);
                    tv_iphone_li.setVisibility(View.VISIBLE);
                }
            }
            if (mDeviceData.get(i).getNickName().equals("我的Windows电脑")) {
                if (onLine.equals("(在线)")) {
                    tv_computer_zai.setVisibility(View.VISIBLE);
                    tv_computer_li.setVisibility(View.GONE);
                } else {
                    tv_computer_zai.setVisibility(View.GONE);
                    tv_computer_li.setVisibility(View.VISIBLE);
                }
            }

        }
        mDeviceList = (ListView) findViewById(R.id.device_list_two);
        // The adapter is built on the same list instance as mDeviceData, so a clicked row's
        // position indexes straight into mDeviceData.
        mDeviceAdapter = new DeviceAdapter(ConnectionActivity.this, mDeviceData);
        mDeviceList.setAdapter(mDeviceAdapter);
        mDeviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(ConnectionActivity.this, ChatActivity.class);
                intent.putExtra("friend", (Serializable) mDeviceData.get(position));
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        // The second lambda does the loading. The first handles an exception by reporting it and
        // then showing a data-error toast through runOnUiThread.
        AsyncUtils.doAsync(this, e -> {
            Reporter.post("加载数据失败，", e);
            AsyncUtils.runOnUiThread(getApplicationContext(),
                    ctx -> ToastUtil.showToast(ctx, R.string.data_exception));
        }, c -> {
            long startTime = System.currentTimeMillis();
            List<Friend> friends = FriendDao.getInstance().getAllRooms(coreManager.getSelf().getUserId());
            Map<String, Integer> existMap = new HashMap<>();
            // Rooms are wrapped in BaseSortModel and sorted by Friend::getShowName, with existMap
            // passed alongside to SortHelper.
            List<BaseSortModel<Friend>> sortedList = SortHelper.toSortedModelList(friends, existMap, Friend::getShowName);
            // startTime minus the current time is zero or negative, so the delay equals 200 plus
            // the elapsed milliseconds. A 50 ms load gives 250 ms, so the clamp to 0 below applies
            // only if the clock goes backwards.
            long delayTime = 200 - (startTime - System.currentTimeMillis());
            if (delayTime < 0) {
                delayTime = 0;
            }
            // mSortFriends is swapped only when the delayed task runs; clicks before then search
            // the earlier list.
            c.postDelayed(r -> {
                mSortFriends = sortedList;
            }, delayTime);
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化界面组件
     */
    private void initView() {
        // 隐藏原导航栏
        getSupportActionBar().hide();

        /**导航切换按钮*/
        mRbTab1 = (TextView) findViewById(R.id.rb_tab_1LH);
        mRbTab2 = (TextView) findViewById(R.id.rb_tab_2LH);
        mRbTab1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentGroup = new Intent(ConnectionActivity.this, MyFriendActivity.class);
                startActivity(intentGroup);
            }
        });
        mRbTab2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentGroup = new Intent(ConnectionActivity.this, GroupmyActivity.class);
                startActivity(intentGroup);
            }
        });
        isCreate = false;
    }


    /**
     * Looks up a fragment by the tag String.valueOf(checkedId). A new fragment is created only for
     * rb_tab_2LH, which also hides the contacts block. It is added if not yet attached, the
     * previously shown fragment is hidden, and the new one is shown.
     */
    private void changeFragment(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(checkedId));
        if (fragment == null) {
            switch (checkedId) {
                case R.id.rb_tab_1LH:
                    Intent intentGroup = new Intent(ConnectionActivity.this, MyFriendActivity.class);
                    startActivity(intentGroup);
                    break;
                case R.id.rb_tab_2LH:
                    ll_tongxunlu.setVisibility(View.GONE);
                    fragment = new mail_tab1_Fragment();
                    break;
            }
        }
        if (!fragment.isAdded()) {
            L.e("fragment00:" + fragment);
            transaction.add(R.id.main_contentLH, fragment, String.valueOf(checkedId));
        }
        Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(mLastFragmentId));
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        // Running the pending transaction now attaches the fragment before the method returns and
        // before mLastFragmentId moves on.
        getSupportFragmentManager().executePendingTransactions();
        mLastFragmentId = checkedId;
    }

    @Override
    public void onClick(View v) {
        // Handles both the add button and the popup's item ids, since the popup items report their
        // clicks to this listener.
        switch (v.getId()) {
            case R.id.iv_add:
                // A new popup is built on every press of iv_add. The other cases dismiss the
                // instance stored here, so they assume iv_add was pressed first.
                mMessagePopupWindow = new MessagePopupWindow(this, this, coreManager);
                mMessagePopupWindow.getContentView().measure(0, 0);
                // The x offset is -(popupWidth - anchorWidth/2 - 40). For a 300 px popup under a
                // 60 px anchor it is -230, which puts the popup's right edge 40 px past the
                // anchor's center.
                mMessagePopupWindow.showAsDropDown(v, -(mMessagePopupWindow.getContentView().getMeasuredWidth() - v.getWidth() / 2 - 40), 0);
                break;
            case R.id.create_group:
                mMessagePopupWindow.dismiss();
                Intent intent = new Intent(this, SelectContactsActivity.class);
                startActivity(intent);
                break;
            case R.id.add_friends:
                mMessagePopupWindow.dismiss();

                Intent intent1 = new Intent(this, UserSearchActivity.class);
                startActivity(intent1);
                break;
            case R.id.scanning:
                mMessagePopupWindow.dismiss();
                // The QR scan starts only when the camera permission check returns true.
                if (PermissionsUtil.permisscamera(this)) {
                    MainActivity.requestQrCodeScan(this);
                }
                break;
            case R.id.many_news:
                mMessagePopupWindow.dismiss();
                Intent intent2 = new Intent(this, SelectFriendsActivity.class);
                startActivity(intent2);
                break;
            case R.id.near_person:
                mMessagePopupWindow.dismiss();
                Intent intent3 = new Intent(this, NearPersonActivity.class);
                startActivity(intent3);
                break;
            case R.id.net_error_ll:
                mMessagePopupWindow.dismiss();
                // Opens the system settings screen.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                break;
        }
    }


    /**
     * 自定义适配器
     */
    class DeviceAdapter extends CommonAdapter<Friend> {
        /**
         * Wraps the device list shown under the device entries.
         */
        DeviceAdapter(Context ctx, List<Friend> objs) {
            super(ctx, objs);

        }

        @Override
        @SuppressLint("SetTextI18n")
        public View getView(int position, View convertView, ViewGroup vg) {
            // Rows are recycled through CommonViewHolder using the row_device layout.
            CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, vg, R.layout.row_device, position);
            ImageView avatarView = (ImageView) holder.getView(R.id.device_ava);
            TextView nameView = (TextView) holder.getView(R.id.device_name);
            // The row's avatar and name views are looked up. For each rendered row the method
            // reapplies initViewtwo's status rule to the activity's iPhone and computer labels, so
            // those labels refresh whenever the list redraws.
            Friend friend = data.get(position);
            if (friend != null) {
                String onLine;
                if (MachineDao.getInstance().getMachineOnLineStatus(friend.getUserId())) {
                    onLine = getString(R.string.status_online);
                } else {
                    onLine = getString(R.string.status_offline);
                }
                if (friend.getNickName().equals("我的iPhone")) {
                    if (onLine.equals("(在线)")) {
                        tv_iphone_zai.setVisibility(View.VISIBLE);
                        tv_iphone_li.setVisibility(View.GONE);
                    } else {
                        tv_iphone_zai.setVisibility(View.GONE);
                        tv_iphone_li.setVisibility(View.VISIBLE);
                    }
                }
                if (friend.getNickName().equals("我的Windows电脑")) {
                    if (onLine.equals("(在线)")) {
                        tv_computer_zai.setVisibility(View.VISIBLE);
                        tv_computer_li.setVisibility(View.GONE);
                    } else {
                        tv_computer_zai.setVisibility(View.GONE);
                        tv_computer_li.setVisibility(View.VISIBLE);
                    }
                }
            }

            return holder.getConvertView();
        }
    }


}
