/*
 * Builds the teacher tab screen. Once the fragment's activity exists, it reads workId from the
 * myPref preferences, fetches the teacher channel list from the server and turns each channel into
 * one ViewPager page. A channel without sub-types gets a TeacherListFragment keyed by its id, and
 * one with sub-types gets a TeacherSecondFragment that receives those sub-types as JSON.
 * mSelectedChannels and mChannelFragments are parallel lists, matched index for index, and both
 * ChannelAdapter and getCurrentChannelCode rely on that.
 */
package com.pelveno.lqz.ui.teacher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.almerel.weichat.ui.teacher.BaseFragment;
import com.almerel.weichat.ui.teacher.ChannelAdapter;
import com.google.gson.Gson;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.ui.base.CoreManager;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.teacher.TeacherBean.TeacherChannels;
import com.pelveno.lqz.util.UiUtils;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

import okhttp3.Call;

public class TeacherFragment extends EasyFragment {
    /**
     * 滑动选项卡
     */
    ColorTrackTabLayout mTabChannel;
    /**
     * 加号按钮
     */
    ImageView ivAddChannel;
    /**
     * 分栏加载fragment
     */
    ViewPager mVpContent;
    private ChannelAdapter mChannelAdapter;                //滑动选项卡适配器
    /**
     * Replaced wholesale by the server's list on a successful load, so it stays empty until then.
     */
    private List<TeacherChannels> mSelectedChannels = new ArrayList<>(); //选择的频道
    /**
     * Rebuilt from mSelectedChannels in the same order, so position i holds the page for channel
     * i.
     */
    private List<BaseFragment> mChannelFragments = new ArrayList<>();                  //滑动选项卡fragment
    private Gson mGson = new Gson();
    /**
     * Shared with initChannelData, which sends it as the workId query parameter.
     */
    String workId;


    /**
     * 获取频道列表
     */
    private void initChannelData() {
        CoreManager.requireSelf(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("workId",workId);
        // The dialog is dismissed in both callbacks, so every finished request closes it.
        DialogHelper.showDefaulteMessageProgressDialog(getActivity());
        HttpUtils.get().url(ServerAddress.teacherType)
                .params(params)
                .build()
                .execute(new ListCallback<TeacherChannels>(TeacherChannels.class) {
                    @Override
                    public void onResponse(ArrayResult<TeacherChannels> result) {
                        DialogHelper.dismissProgressDialog();
                        // Any result code other than 1 closes the dialog but builds no pages, so
                        // the pager stays empty.
                        if (result.getResultCode() == 1) {
                            mSelectedChannels = result.getData();
                            //生成对应fragment
                            initChannelFragments();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 生成fragment
     */
    private void initChannelFragments() {
        // Cleared first so that a second load does not stack the old pages in front of the new
        // ones.
        mChannelFragments.clear();
        for (TeacherChannels channel : mSelectedChannels) {
            // Null and empty sub-type lists both count as none; e.g. channel A with no subs and
            // channel B with two subs yield [TeacherListFragment(A's id),
            // TeacherSecondFragment(JSON of B's two subs)].
            if (ListUtils.isEmpty(channel.getSubTeacherType())) {
                TeacherListFragment newsFragment = new TeacherListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode", (channel.getId()));
                newsFragment.setArguments(bundle);
                mChannelFragments.add(newsFragment);
            } else {
                TeacherSecondFragment secondFragment = new TeacherSecondFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCodeList", mGson.toJson(channel.getSubTeacherType()));
                secondFragment.setArguments(bundle);
                mChannelFragments.add(secondFragment);
            }
        }
        initAdapter();
    }

    /**
     * 初始化 Adapter
     */
    public void initAdapter() {
        // 设置适配器
        mChannelAdapter = new ChannelAdapter(mChannelFragments, mSelectedChannels, getChildFragmentManager());
        Log.e("StudyFragment", "StudyFragment==================mVpContent==" + mVpContent);
        // Needs mVpContent from onActivityCreated; the adapter pairs each fragment with its
        // channel by index.
        mVpContent.setAdapter(mChannelAdapter);

        //预加载全部页面
        mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
        // 给tab设置间隔
        mTabChannel.setTabPaddingLeftAndRight(UiUtils.dip2Px(10), UiUtils.dip2Px(10));
        // 将tab与viewpager绑定通过setupWithViewPager
        mTabChannel.setupWithViewPager(mVpContent);

        // Posted so it runs after layout, when measured widths are known; the strip's minimum
        // width grows by the add button's width, e.g. 600 px of tabs plus a 48 px button gives 648
        // px.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() + ivAddChannel.getMeasuredWidth());
            }
        });

        mTabChannel.setSelectedTabIndicatorHeight(3);
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Maps the pager's current page to its channel id through the shared index; call only after
     * channels have loaded, since get on an empty list throws IndexOutOfBoundsException.
     */
    public String getCurrentChannelCode() {
        int currentItem = mVpContent.getCurrentItem();
        return mSelectedChannels.get(currentItem).getId();
    }


    // --------- fragment默认代码 ---------

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_studytwo;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        // Looked up before initChannelData, whose success path hands them on to initAdapter.
        mTabChannel = (ColorTrackTabLayout) findViewById(R.id.tab_channel);
        ivAddChannel = (ImageView) findViewById(R.id.iv_operation);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
        SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
         // Falls back to an empty string when the key is missing, and that value is sent as-is in
         // the request.
         workId = preferences.getString("workId", "");
        initChannelData();

    }


}
