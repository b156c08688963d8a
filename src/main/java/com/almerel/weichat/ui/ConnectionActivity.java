/*
 * Builds the contacts screen from three loads: the user's rooms sorted by show name, the user's
 * own device entries, and, through QunzuUIP keyed by the stored work id, the main and secondary
 * room ids. When QunzuUIP calls zhutisuccess, the room ids are stored and the main room's details
 * are fetched over HTTP. The room's member list is then rewritten into the local member table off
 * the UI thread. The room entries look up their room in groupedFriends by room id and open a group
 * chat, and the device rows open a one-to-one chat. groupedFriends, friends and the room id fields
 * are shared between these asynchronous loads and the click handlers, so a tap that comes before a
 * load finishes sees the earlier value.
 */
package com.almerel.weichat.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.evmevio.weichat.R;
import com.evmevio.weichat.AppLog;
import com.almerel.weichat.adapter.ItemViewHolder;
import com.almerel.weichat.bean.message.MucRoom;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.bean.QunzucodeBean;
import com.pelveno.lqz.bean.RoomMember;
import com.pelveno.lqz.broadcast.MsgBroadcast;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.db.dao.RoomMemberDao;
import com.pelveno.lqz.db.dao.login.MachineDao;
import com.pelveno.lqz.fragment.mail_tab1_Fragment;
import com.pelveno.lqz.lh.L;
import com.pelveno.lqz.sortlist.BaseSortModel;
import com.pelveno.lqz.sortlist.SortHelper;
import com.pelveno.lqz.ui.MainActivity;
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
import com.pelveno.lqz.ui.uip.QunzuUIP;
import com.pelveno.lqz.util.AsyncUtils;
import com.pelveno.lqz.util.CommonAdapter;
import com.pelveno.lqz.util.PermissionsUtil;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.view.MessagePopupWindow;
import com.pelveno.lqz.xmpp.XmppConnectionManager;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as its own click listener for the add popup and as the QunzuUIPface callback target, so
 * QunzuUIP reports results straight into this activity.
 */
public class ConnectionActivity extends BaseActivity implements View.OnClickListener, QunzuUIP.QunzuUIPface {
    private ListView deviceListView;
    private TextView iPhoneOnlineText, iPhoneOfflineText, windowsOnlineText, windowsOfflineText;
    private LinearLayout deviceLayout, unionLayout, departmentLayout, partyLayout, computerLayout, iPhoneLayout;
    private String unionRoomId, partyRoomId, departmentRoomId;
    private MessagePopupWindow addMenu;
    private ImageView addButton;
    /**
     * Starts empty and is replaced as a whole by loadGroupedContacts once the sorted list is
     * posted back. The room-entry handlers scan it, so they find nothing until that post runs.
     */
    private List<BaseSortModel<Friend>> groupedFriends;
    private LinearLayout contactsLayout;
    private int currentTabId;
    private TextView contactsTabText, groupTabText;
    private TextView unionText, partyText, departmentText;
    private boolean loaded;
    /**
     * Device entries of the current user. The list is empty unless multi-login is supported, and
     * it is read by refreshDeviceList, DeviceAdapter and the two device-row handlers.
     */
    private List<Friend> friends;
    private DeviceAdapter deviceAdapter;

    private String mainRoomId, secondaryRoomId,roomIdentifier;
    private String secondaryLabel;
    private QunzuUIP presenter;
    /**
     * Latest room returned by loadRoomInfo. The background member-saving task also reads it.
     */
    MucRoom room;
    private int unusedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);

        // The work id is read once per onCreate and passed to QunzuUIP. An empty string is
        // used when no value has been stored.
        SharedPreferences myPreferences=getApplicationContext().getSharedPreferences("myPref",MODE_PRIVATE);
        String id_work =  myPreferences.getString("workId","");

        // Must be non-null before any room-entry click can run, because loadGroupedContacts only
        // replaces it after its background query and delay.
        groupedFriends = new ArrayList<>();
        loadGroupedContacts();
        // Must run before refreshDeviceList below, which iterates friends and binds it to the
        // adapter.
        loadFriends();

        ((TextView) findViewById(R.id.tv_title_center)).setText("通讯录");
        findViewById(R.id.iv_title_left).setVisibility(View.VISIBLE);
        contactsLayout = findViewById(R.id.ll_tongxunlu);
        contactsLayout.setVisibility(View.VISIBLE);

        unionLayout = findViewById(R.id.ll_gonghui);
        departmentLayout = findViewById(R.id.ll_bumen);
        partyLayout = findViewById(R.id.ll_dangzhibu);
        departmentText = findViewById(R.id.tv_bumen);
        partyText = findViewById(R.id.tv_dangzuzhi);
        unionText = findViewById(R.id.tv_gonghui);

        deviceLayout = findViewById(R.id.ll_shebei);
        iPhoneOnlineText = findViewById(R.id.tv_iphone_zai);
        iPhoneOfflineText = findViewById(R.id.tv_iphone_li);
         windowsOnlineText = findViewById(R.id.tv_computer_zai);
        windowsOfflineText = findViewById(R.id.tv_computer_li);
        computerLayout = findViewById(R.id.ll_computer);
        iPhoneLayout = findViewById(R.id.ll_iphone);
        findViewById(R.id.iv_title_right_right).setVisibility(View.GONE);


       // The button is hidden but still registered. Its tap builds addMenu, which every other
       // onClick case dismisses.
       addButton=(ImageView) findViewById(R.id.iv_add);
        addButton.setVisibility(View.GONE);
        addButton.setOnClickListener(this);

        // The room ids arrive asynchronously through zhutisuccess. Until then mainRoomId is
        // null, so an early tap on the organization entry passes a null room id on.
        presenter=new QunzuUIP(this, this);
        presenter.qunzugong(id_work);



       final LinearLayout zuzhijiagou=  findViewById(R.id.ll_zuzhijiagou);
       zuzhijiagou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConnectionActivity.this, LifeCircletwoActivity.class);
                intent.putExtra("mRoomId", mainRoomId);
                startActivity(intent);
            }
        });

        iPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop does not stop at a match, so each entry with this nickname starts its
                // own ChatActivity. If no entry matches, nothing is started.
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getNickName().equals("我的iPhone")) {
                        Intent intent = new Intent(ConnectionActivity.this, ChatActivity.class);
                        intent.putExtra("friend", (Serializable) friends.get(i));
                        startActivity(intent);
                    }
                }

            }
        });

        computerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < friends.size(); i++) {
                    if (friends.get(i).getNickName().equals("我的Windows电脑")) {
                        Intent intent = new Intent(ConnectionActivity.this, ChatActivity.class);
                        intent.putExtra("friend", (Serializable) friends.get(i));
                        startActivity(intent);
                    }
                }
            }
        });


        unionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 and 1: still connecting, 2: connected
                if (XmppConnectionManager.mXMPPCurrentState == 0 || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (XmppConnectionManager.mXMPPCurrentState != 2) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                    return;
                }
                Friend  friend1=null;
                // The scan keeps going after a match, so the last entry with the room id wins.
                // getRoomId() is the receiver of equals, so every entry scanned must carry a room
                // id.
                for (int i = 0; i < groupedFriends.size(); i++) {
                    if (groupedFriends.get(i).getBean().getRoomId().equals(unionRoomId)) {
                        friend1 = groupedFriends.get(i).getBean();

                    }

                }
                if (friend1 != null) {
                    Intent intent = new Intent(ConnectionActivity.this, MucChatNewActivity.class);
                    intent.putExtra("userId", friend1.getUserId());
                    intent.putExtra("nickName", friend1.getNickName());
                    intent.putExtra("isGroupChat", true);
                    startActivity(intent);
                    // The reset and UI-update broadcasts are sent only when the room had unread
                    // messages, and only after the chat has been started.
                    if (friend1.getUnReadNum() > 0) {
                        MsgBroadcast.broadcastMsgNumReset(getBaseContext());
                        MsgBroadcast.broadcastMsgUiUpdate(getBaseContext());
                    }
                }

            }
        });



        partyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 and 1: still connecting, 2: connected
                if (XmppConnectionManager.mXMPPCurrentState == 0 || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (XmppConnectionManager.mXMPPCurrentState != 2) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                    return;
                }
                Friend  friend1=null;
                for (int i = 0; i < groupedFriends.size(); i++) {
                    // Same lookup as the union handler, matched against partyRoomId, which
                    // zhutisuccess sets from the type 0 entry.
                    if (groupedFriends.get(i).getBean().getRoomId().equals(partyRoomId)) {
                        friend1 = groupedFriends.get(i).getBean();

                    }

                }
                if (friend1 != null) {
                    Intent intent = new Intent(ConnectionActivity.this, MucChatNewActivity.class);
                    intent.putExtra("userId", friend1.getUserId());
                    intent.putExtra("nickName", friend1.getNickName());
                    intent.putExtra("isGroupChat", true);
                    startActivity(intent);
                    if (friend1.getUnReadNum() > 0) {
                        MsgBroadcast.broadcastMsgNumReset(getBaseContext());
                        MsgBroadcast.broadcastMsgUiUpdate(getBaseContext());
                    }
                }


            }
        });

        departmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 and 1: still connecting, 2: connected
                if (XmppConnectionManager.mXMPPCurrentState == 0 || XmppConnectionManager.mXMPPCurrentState == 1) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_connecting, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (XmppConnectionManager.mXMPPCurrentState != 2) {
                    Toast.makeText(getBaseContext(), R.string.tip_xmpp_offline, Toast.LENGTH_SHORT).show();
                    return;
                }
                Friend  friend1=null;
                for (int i = 0; i < groupedFriends.size(); i++) {
                    // Matched against departmentRoomId, which zhutisuccess sets equal to
                    // mainRoomId from the type 1 entry.
                    if (groupedFriends.get(i).getBean().getRoomId().equals(departmentRoomId)) {
                        friend1 = groupedFriends.get(i).getBean();

                    }

                }
                if (friend1 != null) {
                    Intent intent = new Intent(ConnectionActivity.this, MucChatNewActivity.class);
                    intent.putExtra("userId", friend1.getUserId());
                    intent.putExtra("nickName", friend1.getNickName());
                    intent.putExtra("isGroupChat", true);
                    startActivity(intent);
                    if (friend1.getUnReadNum() > 0) {
                        MsgBroadcast.broadcastMsgNumReset(getBaseContext());
                        MsgBroadcast.broadcastMsgUiUpdate(getBaseContext());
                    }
                }

            }
        });


        findViewById(R.id.iv_title_right_right).setOnClickListener(v -> {
            Intent intent1 = new Intent(ConnectionActivity.this, SearchFriendActivity.class);
            ConnectionActivity.this.startActivity(intent1);
        });

        // Hides the action bar and wires the two tab labels. It runs after setContentView, so
        // findViewById can resolve the labels.
        initTabs();

         // Depends on friends from loadFriends and on the four status labels found above.
         refreshDeviceList();


        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * A fresh empty list is assigned first, so when multi-login is off the device loops and the
     * adapter still get a non-null list.
     */
    private void loadFriends() {
        friends = new ArrayList<>();
        if (MyApplication.IS_SUPPORT_MULTI_LOGIN) {
            friends = FriendDao.getInstance().getDevice(coreManager.getSelf().getUserId());
        }

    }

    /**
     * For each device entry, asks MachineDao whether it is online and toggles the matching header
     * labels for the iPhone and Windows rows. It then binds the same list to the device ListView.
     */
    private void refreshDeviceList() {
        for (int i = 0; i < friends.size(); i++) {
            String UID = friends.get(i).getUserId();
            String state;
            if (MachineDao.getInstance().getMachineOnLineStatus(UID)) {
                state = getString(R.string.status_online);
            } else {
                state = getString(R.string.status_offline);
            }

            if (friends.get(i).getNickName().equals("我的iPhone")) {
                // The online branch is taken only when the resolved status_online text equals this
                // literal exactly. Any other text shows the offline label.
                if (state.equals("(在线)")) {
                    iPhoneOnlineText.setVisibility(View.VISIBLE);
                    iPhoneOfflineText.setVisibility(View.GONE);
                } else {
                    iPhoneOnlineText.setVisibility(View.GONE);
                    iPhoneOfflineText.setVisibility(View.VISIBLE);
                }
            }

            if (friends.get(i).getNickName().equals("我的Windows电脑")) {
                if (state.equals("(在线)")) {
                    windowsOnlineText.setVisibility(View.VISIBLE);
                    windowsOfflineText.setVisibility(View.GONE);
                } else {
                    windowsOnlineText.setVisibility(View.GONE);
                    windowsOfflineText.setVisibility(View.VISIBLE);
                }
            }
        }

        deviceListView = (ListView) findViewById(R.id.device_list_two);
        deviceAdapter = new DeviceAdapter(this, friends);
        deviceListView.setAdapter(deviceAdapter);
        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 Intent intent = new Intent(ConnectionActivity.this, ChatActivity.class);
                 // position indexes friends, the same list the adapter was built from, so row n
                 // opens a chat with friends.get(n).
                 intent.putExtra("friend", (Serializable) friends.get(position));
                 startActivity(intent);

            }
        });
    }

    /**
     * An entry of type 1 sets the main room, which is also the department room, and type 0 sets
     * the secondary one, which is also the party room. Other types are ignored, and later entries
     * of the same type overwrite earlier ones. If no type 1 entry is present, mainRoomId keeps its
     * previous value, which is null on the first load.
     */
    @Override
    public void zhutisuccess(QunzucodeBean result) {
        for(int i=0;i<result.getResult().size();i++){
            if(result.getResult().get(i).getType()==1){
                mainRoomId=result.getResult().get(i).getRoomid();
                departmentRoomId=mainRoomId;
            }else if(result.getResult().get(i).getType() ==0){
                secondaryRoomId=result.getResult().get(i).getRoomid();
                partyRoomId=secondaryRoomId;
            }
        }

        // Runs after every successful result, even when no type 1 entry was present. The request
        // then carries whatever mainRoomId already held.
        loadRoomInfo();
    }

    /**
     * Fetches the main room by id using the session access token. On success it caches the room,
     * pushes the room's settings to MyApplication and rebuilds that room's local member rows in
     * the background.
     */
    private void loadRoomInfo(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("roomId", mainRoomId);
        BaseCallback<MucRoom> callback = new BaseCallback<MucRoom>(MucRoom.class) {
            @Override
            public void onResponse(ObjectResult<MucRoom> result) {
                // Both a result code of 1 and a non-null payload are required. Any other
                // combination shows the data-error toast and leaves room unchanged.
                if (result.getResultCode() == 1 && result.getData() != null) {
                    room = result.getData();
                    roomIdentifier = room.getId();
                    MyApplication.getInstance().updateRoomSettings(room.getJid(), room.getShowRead(), room.getAllowSendCard(), room.getAllowConference(), room.getAllowSpeakCourse(), room.getTalkTime());
                    // Runs the member rewrite off the UI thread. An exception in it is only logged
                    // through AppLog.
                    AsyncUtils.doAsync(this, e -> AppLog.logError("保存群成员失败，", e), helper -> {

                        // Deletes the old rows first, so after the loop the table holds exactly
                        // the members in this response, and members removed on the server do not
                        // linger.
                        RoomMemberDao.getInstance().deleteRoomMembers(room.getId());
                        for (int i = 0; i < room.getMembers().size(); i++) {
                            RoomMember member = new RoomMember();
                            member.setRoomId(room.getId());
                            member.setUserId(room.getMembers().get(i).getUserId());
                            member.setUserName(room.getMembers().get(i).getNickName());
                            // The card name falls back to the nickname when the remark is null or
                            // empty. For example, nickname "Li" with remark "" stores card name
                            // "Li", while remark "Teacher Li" stores "Teacher Li".
                            if (TextUtils.isEmpty(room.getMembers().get(i).getRemarkName())) {
                                member.setCardName(room.getMembers().get(i).getNickName());
                            } else {
                                member.setCardName(room.getMembers().get(i).getRemarkName());
                            }
                            member.setRole(room.getMembers().get(i).getRole());
                            member.setCreateTime(room.getMembers().get(i).getCreateTime());
                            RoomMemberDao.getInstance().saveMember(room.getId(), member);
                        }


                    });

                } else {
                    ToastUtil.showErrorData(ConnectionActivity.this);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.showNetError(ConnectionActivity.this);

            }
        };

        // The request goes to the configured roomGetUrl, and the callback above runs when the
        // response or error arrives.
        HttpUtils.get().url(coreManager.getConfig().roomGetUrl).params(params).build().execute(callback);
    }

    /**
     * Failure and the other QunzuUIPface callbacks do nothing here. After a failed lookup the room
     * ids keep their previous values and no message is shown.
     */
    @Override
    public void zhutifailed(QunzucodeBean result) {

    }

    @Override
    public void zhutisendInfo(String response) {

    }

    @Override
    public void zhuticook(String error) {

    }

    @Override
    public void bumencook(String id) {

    }

    @Override
    public void bumenidsuccess(JSONArray errorArray) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Queries all rooms of the current user in the background and sorts them by show name. It then
     * hands the result to the UI side through a delayed post.
     */
    private void loadGroupedContacts() {
        AsyncUtils.doAsync(this, (error) -> {
            AppLog.logError("加载数据失败，", error);
            // The error callback may not be on the UI thread, so the toast is posted there
            // explicitly.
            AsyncUtils.runOnUiThread(getApplicationContext(), (helper) -> {
                ToastUtil.showToast(helper, R.string.data_exception);
            });
        }, (helper) -> {
            long start = System.currentTimeMillis();
            List<Friend> friends = FriendDao.getInstance().getAllRooms(coreManager.getSelf().getUserId());
            List<BaseSortModel<Friend>> sortedFriends = SortHelper.toSortedModelList(friends, new HashMap<>(), Friend::getShowName);
            // keep the total loading time at no less than 200 ms
            long cost = 200 - (System.currentTimeMillis() - start);
            if(cost < 0) {
                cost = 0;
            }
            helper.postDelayed(activity -> {
                // Only this assignment runs through the helper post. The click handlers then read
                // either the old empty list or the complete sorted one, never a list being filled.
                groupedFriends = sortedFriends;
            }, cost);
        });
    }







    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both tab labels launch separate activities rather than swapping fragments in this screen.
     */
    private void initTabs() {
        getSupportActionBar().hide();
        contactsTabText = findViewById(R.id.rb_tab_1LH);
        groupTabText =findViewById(R.id.rb_tab_2LH);

        contactsTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConnectionActivity.this, MyFriendActivity.class);
                startActivity(intent);
            }
        });

        groupTabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConnectionActivity.this, GroupmyActivity.class);
                startActivity(intent);
            }
        });


        loaded = false;
    }

    /**
     * Shows the fragment tagged with the given id and creates it on first use. It then hides the
     * fragment tagged with currentTabId, commits, and records the new id.
     */
    private void switchTab(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
        if (fragment == null) {
            switch (id) {
                case R.id.rb_tab_1LH:
                    Intent intent = new Intent(ConnectionActivity.this, MyFriendActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rb_tab_2LH:
                contactsLayout.setVisibility(View.GONE);
                    fragment = new mail_tab1_Fragment();
                    break;

            }
        }

        if (!fragment.isAdded()) {
            L.e("fragment00:" + fragment);
            transaction.add(R.id.main_contentLH, fragment, String.valueOf(id));
        }

        Fragment current = getSupportFragmentManager().findFragmentByTag(String.valueOf(currentTabId));
          if (current != null) {
            transaction.hide(current);
        }
        transaction.show(fragment);
        // Commits even if the activity state has already been saved. A change made after that
        // point is lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Runs the transaction right away, so the fragment just added can be found by its tag on
        // the next call.
        getSupportFragmentManager().executePendingTransactions();
        currentTabId = id;

    }
    /**
     * Only iv_add is registered in this class. The other ids belong to menu items, where
     * MessagePopupWindow receives this activity as listener, so those cases rely on addMenu having
     * been built by the iv_add case first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                addMenu = new MessagePopupWindow(this, this, coreManager);
                // measure(0, 0) uses unspecified size specs, so the popup's natural width is known
                // before it is shown.
                addMenu.getContentView().measure(0, 0);
                int popupWidth = addMenu.getContentView().getMeasuredWidth();
                // Shifts the popup left of the button. For example, a 300 px popup and a 100 px
                // button give -(300 - 50 - 40) = -210 px.
                addMenu.showAsDropDown(v, -(popupWidth - v.getWidth() / 2 - 40), 0);
                break;
            case R.id.add_friends:
                addMenu.dismiss();
                startActivity(new Intent(ConnectionActivity.this, UserSearchActivity.class));
                break;
            case R.id.create_group:
                addMenu.dismiss();
                startActivity(new Intent(ConnectionActivity.this, SelectContactsActivity.class));
                break;
            case R.id.many_news:
                addMenu.dismiss();
                startActivity(new Intent(ConnectionActivity.this, SelectFriendsActivity.class));
                break;
            case R.id.near_person:
                addMenu.dismiss();
                startActivity(new Intent(ConnectionActivity.this, NearPersonActivity.class));
                break;
            case R.id.scanning:
                addMenu.dismiss();
                // The scan starts only when the camera permission check returns true.
                if (PermissionsUtil.permisscamera(this)) {
                    MainActivity.requestQrCodeScan(this);
                }
                break;
            case R.id.net_error_ll:
                addMenu.dismiss();
                startActivity(new Intent(Settings.ACTION_SETTINGS));

                break;

        }
    }

    /**
     * Renders each device row as nickname plus status text. Binding a row also re-syncs the header
     * online/offline labels for the iPhone and Windows entries.
     */
    class DeviceAdapter extends CommonAdapter<Friend> {


        DeviceAdapter(Context ctx, List<Friend> list) {
            super(ctx, list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int pos, View view, ViewGroup p) {
            // obtain receives the recycled view, so rows can be reused while the list scrolls.
            ItemViewHolder holder = ItemViewHolder.obtain(mContext, view, p, R.layout.row_device, pos);
            ImageView device_ava = (ImageView) holder.findView(R.id.device_ava);
            TextView device_name = (TextView) holder.findView(R.id.device_name);
            Friend friend = data.get(pos);

            if (friend != null) {
                String UID = friend.getUserId();
                String state;
                if (MachineDao.getInstance().getMachineOnLineStatus(UID)) {
                    state = getString(R.string.status_online);
                } else {
                    state = getString(R.string.status_offline);
                }
                // The status text is appended directly after the nickname, so the row shows the
                // nickname followed by the resolved status_online or status_offline text.
                device_name.setText(friend.getNickName() + state);
                if (friend.getNickName().equals("我的iPhone")) {
                    if (state.equals("(在线)")) {
                        iPhoneOnlineText.setVisibility(View.VISIBLE);
                        iPhoneOfflineText.setVisibility(View.GONE);
                    } else {
                        iPhoneOnlineText.setVisibility(View.GONE);
                        iPhoneOfflineText.setVisibility(View.VISIBLE);
                    }

                }
                if (friend.getNickName().equals("我的Windows电脑")) {
                    if (state.equals("(在线)")) {
                        windowsOnlineText.setVisibility(View.VISIBLE);
                        windowsOfflineText.setVisibility(View.GONE);
                    } else {
                        windowsOnlineText.setVisibility(View.GONE);
                        windowsOfflineText.setVisibility(View.VISIBLE);
                    }

                }
            }


            return holder.getItemView();
        }
    }
}
