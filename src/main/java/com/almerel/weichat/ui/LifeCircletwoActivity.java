/*
 * Opens the member list for the room id passed as the "mRoomId" extra. Members are read from the
 * local member table in onCreate and handed, together with the room id, to GroupMoreFragment as
 * its arguments.
 */
package com.almerel.weichat.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.pelveno.lqz.bean.RoomMember;
import com.pelveno.lqz.db.dao.RoomMemberDao;
import com.pelveno.lqz.fragment.GroupMoreFragment;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.contacts.MyFriendActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the members of one room in GroupMoreFragment, reading them from the local member
 * table instead of the network.
 */
public class LifeCircletwoActivity extends BaseActivity  {

    private List<RoomMember> members;
    private GroupMoreFragment groupFragment;

    private String workId;
    private String unusedText;
    private String unusedValue;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_life_circletwo);

        getSupportActionBar().hide();

        SharedPreferences myPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId = myPreferences.getString("workId", "");

        members = new ArrayList<>();

        // Without the extra, roomId stays null and the member lookup below is made with null.
        if (getIntent().getStringExtra("mRoomId") != null) {
            roomId = getIntent().getStringExtra("mRoomId");
        }
        // Replaces the empty list created above with the stored rows for this room, which
        // loadRoomInfo in ConnectionActivity fills.
        members = RoomMemberDao.getInstance().getMembers(roomId);

        // Must follow the member lookup, because the fragment's bundle is built from members.
        loadFragment();

            findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView textView = findViewById(R.id.tv_title_center);
        textView.setText("我的同学");

        ImageView searchImage = (ImageView) findViewById(R.id.iv_add);
        // The icon is hidden but keeps its click listener, which opens MyFriendActivity.
        searchImage.setVisibility(View.GONE);
        searchImage.setBackgroundResource(R.drawable.searchh);
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LifeCircletwoActivity.this, MyFriendActivity.class);
                startActivity(intent);

            }
        });


    }

    private void loadFragment() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        groupFragment = new GroupMoreFragment();
        Bundle bundle = new Bundle();

        // The cast requires the list returned by the DAO to be serializable at runtime.
        bundle.putSerializable("data", (Serializable) members);
        Log.e("HHHHHHHHHH", members.size() + "");
        bundle.putString("mucRoomid", roomId);
        groupFragment.setArguments(bundle);


        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.add_fragment, groupFragment);
        transaction.commit();

    }


}
