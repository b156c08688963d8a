/*
 * Loads the teacher channels and builds one ViewPager page per channel. afterCreate finds the
 * views, reads workId from the "myPref" preferences and calls loadChannels. On a successful
 * response, buildTabFragments makes a list or second-level fragment for each channel, then
 * setupViewPager attaches the adapter and tabs. channels and fragments share indexes, which the
 * adapter titles and getCurrentChannelCode rely on.
 */
package com.almerel.weichat.ui.teacher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;
import com.evmevio.weichat.ApiUrls;
import com.evmevio.weichat.R;
import com.almerel.weichat.dialog.LoadingHelper;
import com.almerel.weichat.ui.base.AppContext;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.teacher.channel.TeacherChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

import okhttp3.Call;

public class TeacherFragment extends EasyFragment {

    ColorTrackTabLayout tabLayout;
    ImageView operationIcon;
    ViewPager viewPager;
    /**
     * Read from preferences, defaulting to an empty string, and sent as the workId request
     * parameter.
     */
    String workId;

    private ChannelAdapter channelAdapter;

    private List<TeacherChannel> channels = new ArrayList<>();
    /**
     * buildTabFragments appends to this list without clearing it first.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private Gson gson = new Gson();

    /**
     * 平台栏目列表
     * */
    private void loadChannels() {
        AppContext.init(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("workId", workId);
        // Both callbacks dismiss this loader, so it closes on success and on error.
        LoadingHelper.show(getActivity());//载入进度条之类的信息
        HttpUtils.get().url(ApiUrls.TEACHER_CHANNELS).params(params).build().execute(new ListCallback<TeacherChannel>(TeacherChannel.class) {
            @Override
            public void onResponse(ArrayResult<TeacherChannel> response) {
                LoadingHelper.dismiss();
                // Any result code other than 1 closes the loader but builds no tabs and shows no
                // message.
                if (response.getResultCode() == 1) {
                    // Replaces the list with the server data; fragments are then built in the same
                    // order, so tab i matches channel i.
                    channels = response.getData();
                    buildTabFragments();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LoadingHelper.dismiss();
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 创建fragment
     * */

    private void buildTabFragments() {
        for (TeacherChannel channel : channels) {
            // A channel with no sub types gets a TeacherListFragment keyed by its id under
            // "channelCode". Otherwise a TeacherSecondFragment gets the sub types as Gson JSON
            // under "channelCodeList".
            if (ListUtils.isEmpty(channel.getSubTypes())) {
                TeacherListFragment fragment = new TeacherListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode", channel.getId());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            else {
                TeacherSecondFragment fragment = new TeacherSecondFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCodeList", gson.toJson(channel.getSubTypes()));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        setupViewPager();
    }

    /**
     * 创建fragment适配器
     * */
    public void setupViewPager() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        channelAdapter = new ChannelAdapter(fragments, channels, getChildFragmentManager());
        Log.e("StudyFragment", "StudyFragment==================mVpContent==" + viewPager);
        viewPager.setAdapter(channelAdapter);
        // Keeps every page alive while switching tabs; with zero channels ViewPager raises the
        // limit to its minimum of 1.
        viewPager.setOffscreenPageLimit(channels.size());//缓存所有页面
        tabLayout.setTabPaddingLeftAndRight(UiUtils.dp2px(10), UiUtils.dp2px(10));
        tabLayout.setupWithViewPager(viewPager);

        // Posted so it runs after layout, when the measured widths exist; it widens the tab strip
        // by the operation icon's width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //Tab栏的最小宽度加上操作按钮的宽度
                ViewGroup viewGroup = (ViewGroup) tabLayout.getChildAt(0);
                viewGroup.setMinimumWidth(viewGroup.getMeasuredWidth() + operationIcon.getMeasuredWidth());
            }
        });
        tabLayout.setSelectedTabIndicatorHeight(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
     * Requires channels to be loaded; before the response the list is empty and get throws
     * IndexOutOfBoundsException.
     */
    public String getCurrentChannelCode() {
        int currentItem = viewPager.getCurrentItem();
        return channels.get(currentItem).getId();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState, boolean isInflate) {
        tabLayout = (ColorTrackTabLayout) this.findViewById(R.id.tab_channel);
        operationIcon = (ImageView) this.findViewById(R.id.iv_operation);
        viewPager = (ViewPager) this.findViewById(R.id.vp_content);
        // Views are found before loadChannels because the response path uses viewPager and
        // tabLayout.
        SharedPreferences sp = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId = sp.getString("workId", "");
        loadChannels();
    }

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_studytwo;
    }
}
