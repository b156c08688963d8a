/*
 * Builds the study tab screen: a SlidingTabLayout over a ViewPager with one StudyotherFragment
 * page for each channel the server returns for the stored workId. Each time the fragment becomes
 * visible, setUserVisibleHint calls initValidata, which makes a fresh page list and
 * FixedPagerAdapter and then requests the channels. The response callback fills the parallel name
 * and id lists, builds the pages and attaches the adapter to the pager and tab strip. The title
 * bar's 更多 button opens a drop-down popup. Its channel and platform entries open PlatChanActivity
 * with type "0" or "1", and the search box opens SearchPageActivity.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.channelmanager.ProjectChannelBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.FixedPagerAdapter;
import com.pelveno.lqz.bean.RetrofitBean.StudytitlefirstBean;
import com.pelveno.lqz.ui.PlatChanActivity;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.search.SearchPageActivity;
import com.pelveno.lqz.util.DevicePopWindow;
import com.pelveno.lqz.util.Dialogutil;
import com.pelveno.lqz.util.IOUtils;
import com.pelveno.lqz.util.ListDataSave;
import com.pelveno.lqz.util.RetrofitInterface;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StudyFragment extends EasyFragment  {
    /**
     * Pager whose adapter is replaced on every successful channel response, which also resets the
     * tab strip bound to it.
     */
    private ViewPager mViewPager;
    private FixedPagerAdapter fixedPagerAdapter;
    private List<EasyFragment> fragments;
    private Dialogutil dialogutil;
    /**
     * Updated from the tab listener with the tab the strip reports as current.
     */
    private int tabPosition;
    /**
     * Channel names and ids are filled side by side, so index i in both lists always describes the
     * same server result.
     */
    private List<String> myChannelList;
    private List<String> myChannelListid;

    /**
     * Only assigned when 更多 is tapped; the channel and platform click branches dismiss this
     * instance.
     */
    private DevicePopWindow devicePopWindow;

    private SlidingTabLayout tl_select_id;
    private LinearLayout ll_select_channel; //弹窗上的频道
    private LinearLayout ll_select_platform; //弹窗上的平台

    private ListDataSave listDataSave;

    private TextView tv_title_connect;
    private TextView tv_title_right;  // 更多
    private EditText et_manage_sousuo;
    private LinearLayout ll_title_sousuo;

    RetrofitInterface retrofitInterface;
    private SharedPreferences sharedPreferences;
    String workId;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_study;
    }

    /**
     * Filled with 110 generated labels by initData; each call to initData appends another 110.
     */
    List<String> titleList = new ArrayList<>();

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {

        ll_title_sousuo = (LinearLayout) findViewById(R.id.ll_title_sousuo);
        findViewById(R.id.ll_appbar_study).setVisibility(View.VISIBLE);

        // workId comes from the "myPref" preferences and defaults to an empty string when it was
        // never saved.
        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");

        /**
         * 设置pop弹窗上面的频道和平台两个按钮
         *
         */
        View pop_contentview = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_window_device, null);
        ll_select_channel = (LinearLayout) pop_contentview.findViewById(R.id.ll_select_channel);
        ll_select_platform = (LinearLayout) pop_contentview.findViewById(R.id.ll_select_platform);


        tv_title_right = (TextView) findViewById(R.id.tv_title_right);
        // Registers the views so their clicks reach onClick below, which switches on
        // R.id.tv_title_right, ll_select_channel and ll_select_platform.
        appendClick(tv_title_right);
        appendClick(ll_select_channel);
        appendClick(ll_select_platform);

        ll_title_sousuo.setVisibility(View.VISIBLE);
        tl_select_id = (SlidingTabLayout) findViewById(R.id.tl_select_id);
        mViewPager = (ViewPager) findViewById(R.id.vp_main);
        et_manage_sousuo = ((EditText) findViewById(R.id.et_manage_sousuo));

        dialogutil = new Dialogutil();
        dialogutil.setActivity(getActivity());

        // 配置Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_RETROFITURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Created before any request, because the first call to getDataFromSharedPreference needs
        // this service.
        retrofitInterface = retrofit.create(RetrofitInterface.class);


        myChannelList = new ArrayList<>();
        myChannelListid = new ArrayList<>();


        initListener();

        initData();

        // Turning off focus keeps the box from taking focus when tapped, so the tap reaches the
        // click listener and opens SearchPageActivity.
        et_manage_sousuo.setFocusable(false);
        et_manage_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchPageActivity.show(getContext());
            }
        });

        //设置viewpager页面滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("AAAAAAAAAAAAA213", "===============");
        // Rebuilds the pages and requests the channels again on every switch to visible, not only
        // the first time.
        if (isVisibleToUser) {
            initValidata();

        }
    }

    /**
     * Must run before the channel response arrives, because onNext clears and refills the
     * fragments list and passes it to the fixedPagerAdapter created here.
     */
    public void initValidata() {
        fragments = new ArrayList<>();
        fixedPagerAdapter = new FixedPagerAdapter(getChildFragmentManager());

        bindData();
    }

    public void initListener() {
        tl_select_id.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int i) {
                tabPosition = tl_select_id.getCurrentTab();

            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    public void bindData() {
        getDataFromSharedPreference();
    }

    // 请求接口获取标题栏数据
    private void getDataFromSharedPreference() {

        // 调用方法得到Observable对象
        Observable<StudytitlefirstBean> observable = retrofitInterface.datas(workId);

        observable.subscribeOn(Schedulers.io()) // 执行在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 回调在主线程
                .subscribe(new Observer<StudytitlefirstBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        dialogutil.showProgressDialog();
                    }

                    @Override
                    public void onNext(@NonNull StudytitlefirstBean loginBean) {
                        // Both lists are cleared first so a repeated request replaces the channels
                        // instead of appending duplicates.
                        myChannelList.clear();
                        myChannelListid.clear();
                        for (int i = 0; i < loginBean.getResult().size(); i++) {
                            myChannelList.add(loginBean.getResult().get(i).getName());
                            myChannelListid.add(loginBean.getResult().get(i).getId());
                        }
                        // Rebuilds the page list so its size matches the channel count; three
                        // channels give three StudyotherFragment pages in the same order as the
                        // titles.
                        fragments.clear();

                        for (int j = 0; j < myChannelList.size(); j++) {
                            StudyotherFragment media_selectFragment = new StudyotherFragment();
                            Bundle bundle = new Bundle();
                            // The key "SubCatalogsBean" must match the one StudyotherFragment
                            // reads; the value is that channel's section type list, sent as
                            // Serializable.
                            bundle.putSerializable("SubCatalogsBean", (Serializable) loginBean.getResult().get(j).getSectionType());
                            media_selectFragment.setArguments(bundle);
                            fragments.add(media_selectFragment);
                        }
                        fixedPagerAdapter.setChannelBean(myChannelList);
                        fixedPagerAdapter.setFragments(fragments);
                        // Setting the adapter again and then rebinding the tab strip makes the tab
                        // titles follow the new channel list.
                        mViewPager.setAdapter(fixedPagerAdapter);
                        tl_select_id.setViewPager(mViewPager);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("QQQ", e.toString());
                        // Failure only closes the dialog; no message is shown and the earlier
                        // pages remain in place.
                        dialogutil.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dialogutil.dismissProgressDialog();
                    }
                });
    }

    /**
     * The request is asynchronous, so the adapter is first updated with the lists as they stand at
     * call time; onNext later replaces them with the response.
     */
    public void notifyChannelChange() {
        getDataFromSharedPreference();
        fixedPagerAdapter.setChannelBean(myChannelList);
        fixedPagerAdapter.setFragments(fragments);
        fixedPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Sets tabType 2 on every element in place and returns the same list object, not a copy.
     */
    private List<ProjectChannelBean> setType(List<ProjectChannelBean> channelList) {

        Iterator<ProjectChannelBean> iterator = channelList.iterator();
        while (iterator.hasNext()) {
            iterator.next().setTabType(2);

        }

        return channelList;
    }

    /**
     * Reads projectChannel.txt through IOUtils, which must hold a JSON array; each element becomes
     * one ProjectChannelBean in file order.
     */
    public List<ProjectChannelBean> getMoreChannelFromAsset() {
        // 读取配置文件获取所有频道
        String jsonString = IOUtils.readFromFile("projectChannel.txt");
        List<ProjectChannelBean> projectChannelBeanList = new ArrayList<>();
        JsonArray jsonArray = new JsonParser().parse(jsonString).getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
            ProjectChannelBean projectChannelBean = new Gson().fromJson(jsonElement, ProjectChannelBean.class);
            projectChannelBeanList.add(projectChannelBean);
        }

        return projectChannelBeanList;
    }


    private void initData() {
        for (int i = 0; i < 110; i++) {
            titleList.add("item" + i);
        }
    }


    /**
     * 获取窗口高度
     */
    private int getWindowHeight() {
        // Returns the display height in pixels taken from the activity's resource display metrics.
        Resources resources = getActivity().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_title_right: // 更多

                devicePopWindow = new DevicePopWindow(getActivity(),StudyFragment.this,coreManager);
                // Measuring with UNSPECIFIED gives the popup content a measured width before it is
                // shown, which the offset below needs.
                devicePopWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Moves the popup left so its right edge is 40 px past the button's centre:
                // content width 300 and button width 100 give an x offset of -(300 - 50 - 40) =
                // -210.
                devicePopWindow.showAsDropDown(view, -(devicePopWindow.getContentView().getMeasuredWidth() - view.getWidth()/2 - 40), 0);
                break;
            case R.id.ll_select_channel:
                devicePopWindow.dismiss();
                Intent intent = new Intent(getActivity(), PlatChanActivity.class);
                // Type "0" opens PlatChanActivity for channels; the platform branch sends "1" to
                // the same activity.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.ll_select_platform:
                // Like the channel branch, this relies on the popup having been created by the 更多
                // branch, because only that branch assigns devicePopWindow.
                devicePopWindow.dismiss();

                Intent intenttwo= new Intent(getActivity(), PlatChanActivity.class);
                intenttwo.putExtra("type", "1");
                startActivity(intenttwo);


                break;
        }

    }

}
