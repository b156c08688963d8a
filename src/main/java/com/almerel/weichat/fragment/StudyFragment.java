/*
 * Builds the study screen's top-level tabs from categories delivered by a StudyCategoryLoader.
 * onActivityCreated wires the title bar and search box, creates the loader and the titles list,
 * then calls initPager, which starts the load. When the loader answers through onCategories, the
 * category names become the tab titles, and each title gets a page fragment chosen by its name.
 * The pager adapter is then attached to the ViewPager and bound to the sliding tab layout. The
 * titles and fragments lists are rebuilt in place on each answer. A title-bar popup offers channel
 * or platform selection, and each choice opens PlatChanActivity with a different type extra.
 */
package com.almerel.weichat.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.channelmanager.Channel;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.evmevio.weichat.R;
import com.almerel.weichat.ui.request.StudyCategoryLoader;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.adapter.FixedPagerAdapter;
import com.pelveno.lqz.bean.StudyTuiBean;
import com.pelveno.lqz.fragment.LiveFragment;
import com.pelveno.lqz.fragment.StudyotherFragment;
import com.pelveno.lqz.fragment.TuijianFragment;
import com.pelveno.lqz.ui.PlatChanActivity;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.search.SearchPageActivity;
import com.pelveno.lqz.util.DevicePopWindow;
import com.pelveno.lqz.util.IOUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends EasyFragment implements StudyCategoryLoader.StudyCategoryCallback {

    private LinearLayout channelLayout;
    private LinearLayout platformLayout;
    private List<Channel> channels;
    private TextView titleText;
    private ImageButton backButton;
    private LinearLayout titleSearchLayout;
    private DevicePopWindow popupWindow;
    private TextView titleRight;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private EasyFragment currentFragment;
    /**
     * Set by the tab listener from initTabListener to the tab layout's current position.
     */
    private int currentTab;
    private SharedPreferences preferences;
    private boolean initialized;
    /**
     * Fixed tab labels; the pager's tabs come from the loaded titles list, not from this array.
     */
    private String[] tabNames = {"推荐", "动态", "党风廉政", "综合", "传统文化", "直播"};
    private EditText searchEdit;
    private List<String> pendingTitles = new ArrayList<>();
    /**
     * Filled with 110 placeholder strings by initItems.
     */
    List<String> items = new ArrayList<>();
    private BottomSheetBehavior bottomSheetBehavior;
    private RecyclerView recyclerView;
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    private ImageView imageView;
    private TabLayout.Tab tabFirst, tabSecond, tabThird;

    private StudyCategoryLoader presenter;
    /**
     * Page fragments and their tab titles: entry i of one belongs to entry i of the other, and
     * onCategories rebuilds both.
     */
    private List<EasyFragment> fragments;
    private List<String> titles;
    private FixedPagerAdapter fixedPagerAdapter;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isNewCreate) {
        titleSearchLayout = (LinearLayout) findViewById(R.id.ll_title_sousuo);
        findViewById(R.id.ll_appbar_study).setVisibility(View.VISIBLE);
        // A separate copy of the popup layout is inflated only to reach its channel and platform
        // rows; their ids are the ones handled in onClick.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_window_device, null);
        channelLayout = view.findViewById(R.id.ll_select_channel);
        platformLayout = view.findViewById(R.id.ll_select_platform);
        titleRight = (TextView) findViewById(R.id.tv_title_right);
        // The view that opens the popup starts hidden, although its click is still registered.
        titleRight.setVisibility(View.GONE);
        appendClick(titleRight);
        appendClick(channelLayout);
        appendClick(platformLayout);
        titleSearchLayout.setVisibility(View.VISIBLE);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_select_id);
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        searchEdit = (EditText) findViewById(R.id.et_manage_sousuo);
        // The loader and the titles list must exist before initPager, because initPager leads to
        // presenter.loadStudyCategories and onCategories writes into titles.
        presenter = new StudyCategoryLoader(getActivity(), this);
        titles = new ArrayList<>();
        initPager();
        initTabListener();
        initItems();
        // With focus disabled the field takes no typed input here; a tap opens the search page
        // instead.
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPageActivity.show(getContext());
            }
        });
    }

    public void initPager() {
        // A fresh fragments list and adapter are created before the load so that onCategories has
        // somewhere to put the pages.
        fragments = new ArrayList<>();
        fixedPagerAdapter = new FixedPagerAdapter(getChildFragmentManager());
        reloadData();
    }

    public void initTabListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Reads the position back from the tab layout rather than using the callback
                // argument.
                currentTab = tabLayout.getCurrentTab();
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }
    /**
     * 重新加载页面
     */
    public void reloadData() {
        loadTabs();
    }

    private void loadTabs() {
        presenter.loadStudyCategories();
    }

    /**
     * 刷新页面
     */
    public void refreshPager() {
        // Starts a new load, then at once hands the adapter whatever titles and fragments the
        // lists hold now and asks it to redraw; onCategories rebuilds both lists whenever the
        // loader answers.
        loadTabs();
        fixedPagerAdapter.setChannelBean(titles);
        fixedPagerAdapter.setFragments(fragments);
        fixedPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Sets type 2 on every channel in place and returns the same list, so the change is visible
     * through either reference.
     */
    private List<Channel> markChannelType(List<Channel> channels) {
        for (Channel channel : channels) {
            channel.setType(2);
        }
        return channels;
    }

    /**
     * Reads projectChannel.txt through IOUtils, parses it as a JSON array and maps each element to
     * a Channel with Gson, keeping file order; Gson's getAsJsonArray throws if the top level is
     * not an array.
     */
    public List<Channel> loadChannelsFromFile() {
        String json = IOUtils.readFromFile("projectChannel.txt");
        List<Channel> channels = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(json);
        JsonArray arrays = jsonElement.getAsJsonArray();
        for (JsonElement element : arrays) {
            Channel channel = new Gson().fromJson(element, Channel.class);
            channels.add(channel);
        }
        return channels;
    }


    /**
     * Appends item0 through item109; a second call would add another 110 entries rather than
     * replace them.
     */
    private void initItems() {
        for (int i = 0; i < 110; i++) {
            items.add("item" + i);
        }
    }

    /**
     * Screen height in pixels, taken from the activity's display metrics.
     */
    private int getScreenHeight() {
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_title_right:
                popupWindow = new DevicePopWindow(getActivity(), this, coreManager);
                popupWindow.getContentView().measure(0, 0);
                // The x offset places the popup's right edge 40 px right of the anchor's centre:
                // for a 300 px popup and a 100 px anchor it is -(300 - 50 - 40) = -210, so the
                // right edge falls at anchor left + 90.
                popupWindow.showAsDropDown(v, -(popupWindow.getContentView().getMeasuredWidth() - v.getWidth() / 2 - 40), 0);
                break;
            case R.id.ll_select_channel:
                // Requires that the popup was first created by a tap on the title-right view.
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), PlatChanActivity.class);
                // PlatChanActivity receives type "0" for channel selection and "1" for platform
                // selection, both as strings.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;

            case R.id.ll_select_platform:
                popupWindow.dismiss();
                intent = new Intent(getActivity(), PlatChanActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCategories(StudyTuiBean categoryBean) {
        // Titles are refilled in data order, so titles.get(i) always names
        // categoryBean.getData().get(i); the fragment loop below relies on that shared index.
        titles.clear();
        for (int i = 0; i < categoryBean.getData().size(); i++) {
            titles.add(categoryBean.getData().get(i).getName());
        }
        fragments.clear();
        // For names [推荐, 综合, 直播] this yields a TuijianFragment, a StudyotherFragment holding entry
        // 1's sub-catalogs, and a LiveFragment; any name other than those two literals gets a
        // StudyotherFragment.
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).equals("推荐")) {
                TuijianFragment tuijianFragment = new TuijianFragment();
                fragments.add(tuijianFragment);
            } else if (titles.get(i).equals("直播")) {
                LiveFragment liveFragment = new LiveFragment();
                fragments.add(liveFragment);
            } else {
                StudyotherFragment studytwoFragment = new StudyotherFragment();

                Bundle bundle = new Bundle();
                // The sub-catalog list reaches the page as a Serializable under the key
                // SubCatalogsBean, which StudyotherFragment reads back.
                bundle.putSerializable("SubCatalogsBean", (Serializable) categoryBean.getData().get(i).getSubCatalogs());
                studytwoFragment.setArguments(bundle);
                fragments.add(studytwoFragment);
            }
        }
        fixedPagerAdapter.setChannelBean(titles);
        fixedPagerAdapter.setFragments(fragments);
        // Setting the adapter again and then rebinding the tab layout makes both reflect the
        // rebuilt lists.
        viewPager.setAdapter(fixedPagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * The failure callbacks do nothing, so a failed load leaves the earlier tabs and pages in
     * place.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onRawResponse(String rawJson) {

    }

    @Override
    public void onCategoriesFailure(StudyTuiBean tuijianAllBaen) {

    }

}
