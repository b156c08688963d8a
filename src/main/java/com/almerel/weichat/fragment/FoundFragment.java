/*
 * Builds the discovery screen, whose entries change with the role string passed in the arguments
 * under "s". onActivityCreated looks up every entry view, shows or hides entries per role, and
 * attaches click handlers that open other screens. onResume then checks shouldRefresh, which some
 * of those handlers clear, to decide whether refreshTipAvatar updates the like-tip avatar. role,
 * the view fields and shouldRefresh are shared between these callbacks.
 */
package com.almerel.weichat.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmevio.weichat.R;
import com.almerel.weichat.ui.found.MyCourseActivity;
import com.almerel.weichat.ui.found.MyExamActivity;
import com.almerel.weichat.ui.teacher.TeacherActivity;
import com.pelveno.lqz.bean.MyZan;
import com.pelveno.lqz.db.dao.MyZanDao;
import com.pelveno.lqz.helper.AvatarHelper;
import com.pelveno.lqz.ui.PlatChanActivity;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.life.LifeCircleActivity;
import com.pelveno.lqz.ui.me.SettingActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.view.CircleImageView;

import java.util.List;

/**
 * 发现界面
 */

public class FoundFragment extends EasyFragment {
    /**
     * Intent extra key under which the page address is handed to WebViewActivity.
     */
    public static final String urlKey = "url";
    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isVisibleToUser) {
        // workId is read from the app-private preferences file and later becomes the username
        // query parameter for role "2"; when nothing is stored, the given default is used.
        SharedPreferences sharedPref = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        String workId=sharedPref.getString("workId","");
        // role must be present in the arguments; a missing value leaves it null and the first
        // equals call below throws.
        role = getArguments().getString("s");
        titleRight=(TextView) findViewById(R.id.tv_title_right);
        channelLayout= (LinearLayout) findViewById(R.id.ll_channel);
        platformLayout= (LinearLayout) findViewById(R.id.ll_platform);
        // Channel and platform open the same screen and are told apart by the type extra: "0" for
        // channel, "1" for platform.
        channelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), PlatChanActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });
        platformLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), PlatChanActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        lifeCircleLayout= (LinearLayout) findViewById(R.id.ll_life_circle);
        smallTeacherLayout= (LinearLayout) findViewById(R.id.ll_small_teacher);
        publicNumberLayout= (LinearLayout) findViewById(R.id.ll_publicnumber);
        taskLayout= (LinearLayout) findViewById(R.id.ll_renwu);
        exerciseLayout= (LinearLayout) findViewById(R.id.ll_xiti);
        examLayout= (LinearLayout) findViewById(R.id.ll_kaoshi);
        tipAvatar = (CircleImageView) findViewById(R.id.tip_avatar_found);
        //角色为2时的显示处理
        if (role.equals("2")){
            channelLayout.setVisibility(View.GONE);
            platformLayout.setVisibility(View.GONE);
            exerciseLayout.setVisibility(View.GONE);
            examLayout.setVisibility(View.GONE);
            taskLayout.setVisibility(View.GONE);
            smallTeacherLayout.setVisibility(View.GONE);
            titleRight.setVisibility(View.VISIBLE);
            titleRight.setBackgroundResource(R.drawable.setuptwo);
            titleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
            });
        }
        //角色为1时的显示处理
        else if (role.equals("1")){
            channelLayout.setVisibility(View.VISIBLE);
            platformLayout.setVisibility(View.VISIBLE);
            exerciseLayout.setVisibility(View.VISIBLE);
            examLayout.setVisibility(View.VISIBLE);
            taskLayout.setVisibility(View.VISIBLE);
            smallTeacherLayout.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.GONE);
        }
        // Clearing shouldRefresh before leaving makes onResume hide the tip avatar on return, and
        // nothing in this class sets it back to true. Role "2" opens a web page with the current
        // access token and workId as query parameters, role "1" opens the native life-circle
        // screen, and other roles do nothing.
        lifeCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldRefresh = false;
                if (role.equals("2")){
                    Intent intent=new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra(urlKey,"http://portal.example/platform/yktmobile/toIndexApp?access_token="+coreManager.getSelfStatus().accessToken+"&username="+workId+"&terminal=3");
                    getContext().startActivity(intent);
                }else if (role.equals("1")){
                    Intent intent = new Intent(getContext(), LifeCircleActivity.class);
                    getContext().startActivity(intent);
                }

            }
        });


        smallTeacherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), TeacherActivity.class);
                getContext().startActivity(intent);
            }
        });

        // Like the life-circle entry, this turns off the tip refresh for every later onResume.
        taskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldRefresh = false;
                Intent intent = new Intent(getContext(), MyCourseActivity.class);
                getContext().startActivity(intent);
            }
        });

        // Exam and exercise share MyExamActivity and are told apart by exam_type: "0" for exam,
        // "1" for exercise.
        examLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyExamActivity.class);
                intent.putExtra("exam_type","0");
                startActivity(intent);
            }
        });
        exerciseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyExamActivity.class);
                intent.putExtra("exam_type","1");
                startActivity(intent);
            }
        });
        publicNumberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh) {
            refreshTipAvatar();
        } else {
            tipAvatar.setVisibility(View.GONE);
        }
    }

    /**
     * 显示最新一条赞的用户头像，有新赞时头像可见
     */
    public void refreshTipAvatar() {
        // 赞列表
        List<MyZan> myZanList = MyZanDao.getInstance().getZanList(
                coreManager.getSelf().getUserId());
        // With no likes at all the method returns early and leaves the tip's visibility as it was.
        if (myZanList == null || myZanList.size() == 0) {
            return;
        }

        // Visibility follows the unread count, but the avatar is loaded in either case; e.g. three
        // likes with one new shows the tip with the sender of the last entry, index 2.
        if (MyZanDao.getInstance().getNewZanCount(coreManager.getSelf().getUserId()) > 0) {
            tipAvatar.setVisibility(View.VISIBLE);
        } else {
            tipAvatar.setVisibility(View.GONE);
        }
        MyZan tipZan = myZanList.get(myZanList.size() - 1);
        AvatarHelper.getInstance().displayAvatar(tipZan.getFromUserId(),tipAvatar, true);
    }
    /**
     * View fields are assigned in onActivityCreated and stay null until then.
     */
    private LinearLayout channelLayout, platformLayout,publicNumberLayout;
    private LinearLayout lifeCircleLayout;
    private LinearLayout smallTeacherLayout,examLayout,taskLayout,exerciseLayout;
    private TextView titleRight,titleView;
    private CircleImageView tipAvatar;
    /**
     * Starts true so the first resume refreshes the tip.
     */
    private boolean shouldRefresh = true;
    private String role = "";//当前角色

    @Override
    protected int inflateLayoutId() {
        return R.layout.found_fragment;
    }
}
