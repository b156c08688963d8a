/*
 * Shows the user's group-chat friends as an alphabetized, searchable checklist and acts on the
 * picks according to the "type" intent extra. Friends load in the background into mSortFriends,
 * which feeds the adapter, the sidebar and the search filter. Each tap toggles a friend's status
 * and adds or removes its workId and nickname in two parallel lists. The OK button then posts an
 * EventBus event, calls TransferUIP or DaibanfenyueUIP (which report back through this activity's
 * callbacks), or returns the picks as an activity result.
 */
package com.pelveno.lqz.ui.groupchat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.Reporter;
import com.pelveno.lqz.bean.DaibanfenyueBean;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.bean.MessageWrap;
import com.pelveno.lqz.bean.ZhuanbanBean;
import com.pelveno.lqz.db.InternationalizationHelper;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.helper.AvatarHelper;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.lh.Base;
import com.pelveno.lqz.sortlist.BaseComparator;
import com.pelveno.lqz.sortlist.BaseSortModel;
import com.pelveno.lqz.sortlist.SideBar;
import com.pelveno.lqz.sortlist.SortHelper;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.index.CheckoutroomActivity;
import com.pelveno.lqz.ui.uip.DaibanfenyueUIP;
import com.pelveno.lqz.ui.uip.TransferUIP;
import com.pelveno.lqz.util.AsyncUtils;
import com.pelveno.lqz.util.ToastUtil;
import com.pelveno.lqz.util.ViewHolder;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择好友
 */
public class SelectTransferActivity extends BaseActivity implements TransferUIP.TransferUIPface,DaibanfenyueUIP.DaibanfenyueUIPface{
    /**
     * Shows either the full sorted list or the search results; setData swaps which list it draws.
     */
    private ListViewAdapter mAdapter;
    private SideBar mSideBar;
    private TextView mTextDialog;
    private ListView mListView;
    private EditText mEditText;
    /**
     * 确定
     */
    private Button mOkBtn;
    /**
     * 搜索出来的好友
     */
    private List<BaseSortModel<Friend>> mSearchSortFriends;
    /**
     * Raw friend list from the database, replaced when loading finishes.
     */
    private List<Friend> mFriendList;
    /**
     * Master sorted list; the search filter reads from it and clicks look up friends in it by
     * userId.
     */
    private List<BaseSortModel<Friend>> mSortFriends;
    private BaseComparator<Friend> mBaseComparator;
    /**
     * WorkIds of the picked friends in tap order, kept index-aligned with nickNames so position i
     * in both lists refers to the same pick.
     */
    private List<String> mSelectPositions;
    private List<String> nickNames;// 姓名集合
    /**
     * Row position passed in by the caller for the biaodanlaoshi types and handed back unchanged
     * in the result.
     */
    private int position;
    /**
     * True while the search box is non-empty; tells the click handler which list a tapped row
     * position indexes into.
     */
    private boolean isSearch;
    private String mLoginUserId;

    /**
     * Current user's workId read from the "myPref" preferences, or "" if absent; sent as the first
     * argument of every UIP request.
     */
    private String workId;
    /**
     * Set only for the zhuanban, daibanfenyue and banlifenyue types, whose requests need it.
     */
    private String taskid;
    private TransferUIP transferUIP;
    private DaibanfenyueUIP daibanfenyueUIP;
    private StringBuffer stringBuffer = null;

    /**
     * Starts the activity with a bare intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, SelectTransferActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_transfer);
        mLoginUserId = coreManager.getSelf().getUserId();
        // The lists and the adapter are created before initView, because initView binds the
        // adapter and reads mSelectPositions.size() for the button label.
        mFriendList = new ArrayList<>();
        mSortFriends = new ArrayList<>();
        mSearchSortFriends = new ArrayList<>();
        mBaseComparator = new BaseComparator<>();
        mAdapter = new ListViewAdapter();
        mSelectPositions = new ArrayList<>();
        nickNames = new ArrayList<>();
        initActionBar();
        initView();
    }


    private void initActionBar() {
        // The layout supplies its own title bar, so the platform action bar is hidden.
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @SuppressLint("StringFormatMatches")
    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);

        mListView = (ListView) findViewById(R.id.list_view_transfer);
        mListView.setAdapter(mAdapter);
        mEditText = (EditText) findViewById(R.id.search_et_transfer);
        mOkBtn = (Button) findViewById(R.id.ok_btn_transfer);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPref", Context
                .MODE_PRIVATE);
        workId = preferences.getString("workId", "");




        // The "type" extra selects the title and which extra is captured: taskid for the request
        // types, position for the two biaodanlaoshi types; "date" needs neither.
        if (getIntent().getStringExtra("type").equals("date")){
            tvTitle.setText("选择参与者");
        }else if (getIntent().getStringExtra("type").equals("zhuanban")){
            taskid = getIntent().getStringExtra("taskid");
            tvTitle.setText("选择转办人");
        }else if (getIntent().getStringExtra("type").equals("daibanfenyue")){
            taskid = getIntent().getStringExtra("taskid");
            tvTitle.setText("选择分阅人");
        }else if (getIntent().getStringExtra("type").equals("banlifenyue")){
            taskid = getIntent().getStringExtra("taskid");
            tvTitle.setText("选择分阅人");
        }else if (getIntent().getStringExtra("type").equals("biaodanlaoshi")){
            position = getIntent().getIntExtra("position",0);
            tvTitle.setText("选择老师");
        }else if (getIntent().getStringExtra("type").equals("biaodanlaoshitwo")){
            position = getIntent().getIntExtra("position",0);

            tvTitle.setText("选择老师");
        }

        // Both presenters are created for every type; their results come back through the
        // TransferUIPface and DaibanfenyueUIPface methods below.
        transferUIP = new TransferUIP(this,this);
        daibanfenyueUIP = new DaibanfenyueUIP(this,this);



        mSideBar = (SideBar) findViewById(R.id.sidebartwo);
        mSideBar.setVisibility(View.VISIBLE);
        mTextDialog = (TextView) findViewById(R.id.text_dialogtwo);
        // The sidebar shows the touched letter in this overlay TextView.
        mSideBar.setTextView(mTextDialog);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with the touched letter, so the list is left where it is.
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

        mEditText.setHint(InternationalizationHelper.getString("JX_Seach"));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the filtered list from scratch on every edit; clearing the box returns
                // to the full list.
                isSearch = true;
                mSearchSortFriends.clear();
                String search = mEditText.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    isSearch = false;
                    mAdapter.setData(mSortFriends);
                } else {
                    for (int i = 0; i < mSortFriends.size(); i++) {
                        String name;
                        // The remark name is preferred over the nickname, the same choice as the
                        // row label.
                        if (!TextUtils.isEmpty(mSortFriends.get(i).getBean().getRemarkName())) {
                            name = mSortFriends.get(i).getBean().getRemarkName();
                        } else {
                            name = mSortFriends.get(i).getBean().getNickName();
                        }
                        // The department comes from Base.department4map, keyed by the id that
                        // Base.person4map gives for this name.
                        String department = (String) Base.department4map.get(Base.person4map.get(name));
                        // Name and department are joined before matching, e.g. name "Li" with
                        // department "Math" gives "LiMath", which matches the search "Math".
                        if ((name + department).contains(search)) {// 按姓名和部门匹配
                            mSearchSortFriends.add(mSortFriends.get(i));
                        }
                    }
                    mAdapter.setData(mSearchSortFriends);
                }
            }
        });
        // Shows the selected count, 0 at this point, through the add_chat_ok_btn format string.
        mOkBtn.setText(getString(R.string.add_chat_ok_btn, mSelectPositions.size()));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes whichever list the adapter is showing, so the friend
                // must come from the matching list.
                Friend friend;
                if (isSearch) {
                    friend = mSearchSortFriends.get(position).getBean();
                } else {
                    friend = mSortFriends.get(position).getBean();
                }
                // Search results hold the same model objects as mSortFriends, so setting the
                // status here also shows up in the filtered view.
                for (int i = 0; i < mSortFriends.size(); i++) {
                    if (mSortFriends.get(i).getBean().getUserId().equals(friend.getUserId())) {
                        // Status 100 marks a friend as picked (the adapter checks its box); 101
                        // marks it unpicked. Each tap flips between them, so one friend cannot be
                        // added twice.
                        if (friend.getStatus() != 100) {// 选中状态
                            friend.setStatus(100);
                            mSortFriends.get(i).getBean().setStatus(100);
                            // The workId and nickname are stored, not the userId or remark name.
                            addSelect(friend.getWorkId(),friend.getNickName());
                        } else {
                            friend.setStatus(101);
                            mSortFriends.get(i).getBean().setStatus(101);
                            removeSelect(friend.getWorkId(),friend.getNickName());
                        }
                        // Redraws whichever list is showing so the checkbox follows the new
                        // status.
                        if (isSearch) {
                            mAdapter.setData(mSearchSortFriends);

                        } else {
                            mAdapter.setData(mSortFriends);
                        }

                    }
                }
            }
        });
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops if the core connection is not logged in.
                if (!coreManager.isLogin()) {
                    ToastUtil.showToast(mContext, R.string.service_start_failed);
                    return;
                }
                if (mSelectPositions.size() <= 0) {
                    ToastUtil.showToast(mContext, "至少选择一位");
                    return;
                }

                // "date" hands all picked workIds and nicknames to EventBus subscribers as a
                // MessageWrap and closes.
                if (getIntent().getStringExtra("type").equals("date")){
                    EventBus.getDefault().post(new MessageWrap(mSelectPositions,nickNames));
                    finish();
                }else if (getIntent().getStringExtra("type").equals("zhuanban")){
                    // A transfer accepts exactly one person; with more, it shows a toast and
                    // stops.
                    if (mSelectPositions.size() > 1) {
                        ToastUtil.showToast(mContext, "只能选择一个转办人");
                        return;
                    }
                    // The result arrives later in transfersuccess or transferfailed.
                    transferUIP.transfer(workId,taskid,mSelectPositions.get(0),"2");


                }else if (getIntent().getStringExtra("type").equals("daibanfenyue")){
                    // Joins the workIds with commas and drops the trailing one, e.g. ["a","b"]
                    // becomes "a,b," and then "a,b". The size check above keeps the buffer from
                    // being empty.
                    stringBuffer = new StringBuffer();
                    for (int i = 0; i<mSelectPositions.size(); i++){
                        stringBuffer.append(mSelectPositions.get(i) + ",");

                    }
                    String worknumbers = String.valueOf(stringBuffer).substring(0, String.valueOf(stringBuffer).length()-1);
                    daibanfenyueUIP.daibanfen(workId,taskid,worknumbers,"2");

                }else if (getIntent().getStringExtra("type").equals("banlifenyue")){
                    // Same comma-joined list as above, sent through banlifen instead.
                    stringBuffer = new StringBuffer();
                    for (int i = 0; i<mSelectPositions.size(); i++){
                        stringBuffer.append(mSelectPositions.get(i) + ",");

                    }
                    String worknumbers = String.valueOf(stringBuffer).substring(0, String.valueOf(stringBuffer).length()-1);
                    daibanfenyueUIP.banlifen(workId,taskid,worknumbers,"2");

                }else if (getIntent().getStringExtra("type").equals("biaodanlaoshi")){
                    // The result reuses the incoming intent, so its original extras go back along
                    // with the nickname list and position, under result code 0.
                    Intent intent = getIntent();
                    intent.setClass(SelectTransferActivity.this,CheckoutroomActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("nickNames", (Serializable) nickNames);
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    SelectTransferActivity.this.setResult(0,intent);
                    finish();


                }else if (getIntent().getStringExtra("type").equals("biaodanlaoshitwo")){
                    // This variant returns a single teacher, so more than one pick is rejected
                    // before building the result.
                    if (mSelectPositions.size() > 1) {
                        ToastUtil.showToast(mContext, "只能选择一位老师");
                        return;
                    }
                    Intent intent = getIntent();
                    intent.setClass(SelectTransferActivity.this,CheckoutroomActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the first pick's nickname and workId are returned, under result code 3,
                    // letting the caller tell the two variants apart.
                    bundle.putString("nickNames", nickNames.get(0));
                    bundle.putString("mSelectPositions", mSelectPositions.get(0));
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    SelectTransferActivity.this.setResult(3,intent);
                    finish();
                }



            }
        });
        // Loading starts only after all listeners are in place.
        loadData();
    }

    @SuppressLint("StringFormatMatches")
    private void addSelect(String userId,String nickName) {
        // The workId and nickname are appended together so both lists keep the same index.
        mSelectPositions.add(userId);
        nickNames.add(nickName);
        mOkBtn.setText(getString(R.string.add_chat_ok_btn, mSelectPositions.size()));
    }
    @SuppressLint("StringFormatMatches")
    private void removeSelect(String userId,String nickName) {
        // Removes matching entries from both lists at the same index to keep them aligned, then
        // refreshes the count label.
        for (int i = 0; i < mSelectPositions.size(); i++) {
            if (mSelectPositions.get(i).equals(userId)) {
                mSelectPositions.remove(i);
                nickNames.remove(i);
            }
        }
        mOkBtn.setText(getString(R.string.add_chat_ok_btn, mSelectPositions.size()));
    }
    private void loadData() {
        // The progress dialog is closed on both the success and failure paths.
        DialogHelper.showDefaulteMessageProgressDialog(this);
        AsyncUtils.doAsync(this, e -> {
            // On failure, reports the exception and shows the data-exception toast on the UI
            // thread.
            Reporter.post("加载数据失败，", e);
            AsyncUtils.runOnUiThread(this,
                    c -> {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showToast(c, R.string.data_exception);
                    });

        }, c -> {
            // Runs off the UI thread and reads the current user's group-chat friends from
            // FriendDao.
            List<Friend> friendList = FriendDao.getInstance().getFriendsGroupChat(mLoginUserId);
            Map<String, Integer> existMap = new HashMap<>();
            // SortHelper orders the friends by show name and fills existMap with the letters that
            // occur, which the sidebar uses.
            List<BaseSortModel<Friend>> sortFriends = SortHelper.toSortedModelList(friendList, existMap,
                    Friend::getShowName);
            // The fields and views are updated on the UI thread, because the adapter and sidebar
            // are views.
            c.uiThread(r -> {
                DialogHelper.dismissProgressDialog();
                mSideBar.setExistMap(existMap);// 屏幕可以划动的字母
                mFriendList = friendList;
                mSortFriends = sortFriends;
                mAdapter.setData(sortFriends);
            });
        });
    }


    @Override
    public  void transfersendInfo(String result){
    }
    @Override
    public void transfersuccess(ZhuanbanBean dataBean) {
        // A successful transfer closes this screen and the CheckoutroomActivity instance behind
        // it.
        ToastUtil.showToast(this,dataBean.getData());
       finish();
        CheckoutroomActivity.instance.finish();

    }
    @Override
    public void transferfailed(ZhuanbanBean loginBean) {
        // On failure the screen stays open so the user can pick again.
        ToastUtil.showToast(this,loginBean.getData());
    }

    @Override
    public void transfercook(String message) {
    }



    @Override
    public  void daibanfenInfo(String result){
    }
    @Override
    public void daibanfensuccess(DaibanfenyueBean dataBean) {
        // A successful daibanfen request shows the server text and closes only this screen.
        ToastUtil.showToast(this,dataBean.getData());
        finish();

    }
    @Override
    public void daibanfenfailed(DaibanfenyueBean loginBean) {
        ToastUtil.showToast(this,loginBean.getData());
    }

    @Override
    public void daibanfencook(String message) {
    }


    @Override
    public  void banlifenInfo(String result){
    }
    @Override
    public void banlisuccess(DaibanfenyueBean dataBean) {
        // Same handling as daibanfensuccess, for the banlifen request.
        ToastUtil.showToast(this,dataBean.getData());
        finish();

    }
    @Override
    public void banlifailed(DaibanfenyueBean loginBean) {
        ToastUtil.showToast(this,loginBean.getData());
    }

    @Override
    public void banlicook(String message) {
    }
    /**
     * Draws the rows of whichever list setData gave it. SectionIndexer maps first-letter character
     * codes to rows, which drives the section headers and the sidebar jump.
     */
    private class ListViewAdapter extends BaseAdapter implements SectionIndexer {

        List<BaseSortModel<Friend>> mSortFriends = new ArrayList<>();

        public ListViewAdapter() {
        }

        /**
         * Keeps the given list itself, so later changes to that list show up on the next redraw.
         */
        public void setData(List<BaseSortModel<Friend>> array) {
            mSortFriends = array;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mSortFriends.size();
        }

        @Override
        public Object getItem(int i) {
            return mSortFriends.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Recycled rows are reused; the ViewHolder helper looks up the child views.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.row_select_contacts, viewGroup, false);
            }
            TextView catagoryTitleTv = (TextView) ViewHolder.get(convertView, R.id.catagory_title);
            CheckBox checkBox = (CheckBox) ViewHolder.get(convertView, R.id.check_box);
            ImageView avatarImg = (ImageView) ViewHolder.get(convertView, R.id.avatar_img);
            TextView userNameTv = (TextView) ViewHolder.get(convertView, R.id.user_name_tv);

            TextView dv = (TextView) ViewHolder.get(convertView, R.id.department_tv1);



            // A row shows its letter header only if it is the first row with that letter. E.g.
            // with first letters A, A, B, rows 0 and 2 get headers and row 1 does not.
            int section = getSectionForPosition(i);
            if (i == getPositionForSection(section)) {
                catagoryTitleTv.setVisibility(View.VISIBLE);
                catagoryTitleTv.setText(mSortFriends.get(i).getFirstLetter());
            } else {
                catagoryTitleTv.setVisibility(View.GONE);
            }
            Friend friend = mSortFriends.get(i).getBean();
            if (friend != null) {
                AvatarHelper.getInstance().displayAvatar(friend.getUserId(), avatarImg, true);
                userNameTv.setText(TextUtils.isEmpty(friend.getRemarkName()) ? friend.getNickName() : friend
                        .getRemarkName());
                // The department is looked up by nickname, even when the label shows the remark
                // name.
                String department = (String) Base.department4map.get(Base.person4map.get(friend.getNickName()));


                dv.setText(department);

                // The checkbox is set on every bind because recycled rows still hold the previous
                // friend's state.
                checkBox.setChecked(false);
                if (friend.getStatus() == 100) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            return convertView;
        }

        @Override
        public Object[] getSections() {
            // No section objects are provided; sections are plain character codes.
            return null;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Linear scan returning the first row whose upper-cased first letter equals the
            // section code, or -1 if none matches.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = mSortFriends.get(i).getFirstLetter();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int i) {
            // The section is the character code of the row's first letter, e.g. 'A' gives 65.
            return mSortFriends.get(i).getFirstLetter().charAt(0);
        }
    }
}
