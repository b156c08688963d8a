/*
 * Fetches the study screen's first-level titles over Retrofit and shows each one as a tab whose
 * page is a StudyotherFragment. onCreateView reads the stored workId and registers with a
 * BaseLoginActivity host when that host has a login context. It also wires the title bar, search
 * box and pull-to-refresh, and builds the ChannelApi client. Loading always runs resetPager, then
 * requestTabs, then InitView: resetPager makes a new fragments list and adapter, and the Rx
 * subscriber in InitView fills titles, ids and fragments on the main thread and attaches that
 * adapter. onViewCreated and each pull-to-refresh start this chain.
 */
package com.almerel.weichat.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.MyApplication;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.FixedPagerAdapter;
import com.almerel.weichat.bean.RetrofitBean.StudytitlefirstBean;
import com.almerel.weichat.ui.PlatChanActivity;
import com.almerel.weichat.ui.base.AppContext;
import com.almerel.weichat.ui.base.BaseLoginActivity;
import com.almerel.weichat.ui.base.BaseView;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.search.SearchPageActivity;
import com.almerel.weichat.util.LoadingDialog;
import com.almerel.weichat.util.SelectPopupWindow;
import com.almerel.weichat.util.UserHelper;
import com.almerel.weichat.util.api.ChannelApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 学习主页面
 */
public class StudytwoFragment extends Fragment implements View.OnClickListener, BaseView {

    private LinearLayout channelLayout;
    private LinearLayout platformLayout;
    private TextView titleText;
    private LinearLayout titleSearchLayout;
    private SelectPopupWindow popupWindow;
    private TextView titleRight;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PullToRefreshScrollView refreshLayout;
    private int currentTab;
    private SharedPreferences preferences;
    private UserHelper userHelper;
    private EditText searchEdit;
    List<String> items = new ArrayList<>();
    private FixedPagerAdapter pagerAdapter;
    private List<EasyFragment> fragments;
    private List<String> titles;
    /**
     * Work id read from the myPref preferences and passed to getStudyTitles; it is an empty string
     * when none was stored.
     */
    String workId;
/**
 * Ids of the first-level titles, kept index-aligned with titles by onStudySuccess.
 */
private List<String> ids;
    private LoadingDialog helper;
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static StudytwoFragment newInstance() {
        Bundle bundle = new Bundle();
        StudytwoFragment fragment = new StudytwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private int pageIndex = 1;
    /**
     * Login context taken from a BaseLoginActivity host; it stays null for any other host and is
     * passed to SelectPopupWindow.
     */
    protected AppContext loader = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        // Read once per view creation, so a workId saved later is seen only after the view is
        // created again.
        SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId = preferences.getString("workId", "");
        FragmentActivity activity = getActivity();
        // This fragment is registered as a BaseView only when the host is a BaseLoginActivity with
        // a non-null login context.
        if (activity instanceof BaseLoginActivity) {
            BaseLoginActivity baseActivity = (BaseLoginActivity) activity;
            loader = baseActivity.loginContext;
            if (loader != null) {
                baseActivity.registerView(this);
            }
        }
        Log.d("test", "onCreateView===================================" + pageIndex);
        titleSearchLayout = view.findViewById(R.id.ll_title_sousuo);
        view.findViewById(R.id.ll_appbar_study).setVisibility(View.VISIBLE);
        // A separate copy of the popup layout is inflated only to reach its channel and platform
        // rows, whose ids onClick handles.
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.pop_window_device, null);
        channelLayout = contentView.findViewById(R.id.ll_select_channel);
        platformLayout = contentView.findViewById(R.id.ll_select_platform);
        titleRight = view.findViewById(R.id.tv_title_right);
        refreshLayout = view.findViewById(R.id.pl_scrollView);
        titleRight.setOnClickListener(this);
        channelLayout.setOnClickListener(this);
        platformLayout.setOnClickListener(this);

        titleSearchLayout.setVisibility(View.VISIBLE);
        tabLayout = view.findViewById(R.id.tl_select_id);
        viewPager = view.findViewById(R.id.vp_main);
        searchEdit = view.findViewById(R.id.et_manage_sousuo);
        helper = new LoadingDialog();
        helper.init(getActivity());
        // Built here so it exists before onViewCreated starts the first request; responses are
        // converted by Gson and returned as RxJava 2 streams.
        apiService = new Retrofit.Builder().baseUrl(ApiConfig.BASE_URL).addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ChannelApi.class);
        // titles and ids are created once per view and reused, and each successful response clears
        // and refills them.
        titles = new ArrayList<>();
        ids = new ArrayList<>();
        initPager();
        initItems();
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPageActivity.start(getContext());
            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                lazyLoad();
                // The request runs on an io thread, so the refresh indicator closes right away
                // rather than when the titles arrive.
                refreshLayout.onRefreshComplete();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("test", "onViewCreated===================================" + pageIndex);
        // lazyLoad itself ends in resetPager, so these two calls each start a separate
        // getStudyTitles request and each builds its own adapter.
        lazyLoad();
        resetPager();
    }

    public void initPager() {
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

    private void initItems() {
        // Appends item0 through item109; another call would add 110 more entries.
        for (int i = 0; i < 110; i++) {
            items.add("item" + i);
        }
    }

    private void lazyLoad() {
        Log.d("test", "lazyLoad===================================" + pageIndex);


        resetPager();
    }

    /**
     * 重新加载页面
     */
    public void requestTabs() {
        InitView();
    }

    ChannelApi apiService;

    /**
     * 刷新页面
     */
    public void resetPager() {
        // A new list and adapter replace the old ones before the request, and the subscriber fills
        // whichever list and adapter these fields hold when the response is handled.
        fragments = new ArrayList<>();
        pagerAdapter = new FixedPagerAdapter(getChildFragmentManager());
        requestTabs();
    }

    /**
     * 获取一级标签
     */
    private void InitView() {
        // subscribeOn moves the network call to an io thread, and observeOn delivers the result on
        // the main thread, where onStudySuccess updates the views.
        apiService.getStudyTitles(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.e("showProgressDialog83","============");

                    }

                    @Override
                    public void onNext(@NonNull Object bean) {
                        // Assumes the emitted item is a StudytitlefirstBean.
                        onStudySuccess((StudytitlefirstBean) bean);
                    }

                    public void onStudySuccess(StudytitlefirstBean result) {
                        helper.show();
                        // titles and ids are rebuilt together in result order, so index i names
                        // the same entry in titles, ids and result; entries A with id 5 and B with
                        // id 7 give titles [A, B], ids [5, 7] and two pages.
                        titles.clear();
                        ids.clear();
                        for (int i = 0; i < result.getResult().size(); i++) {
                            titles.add(result.getResult().get(i).getName());
                            ids.add(result.getResult().get(i).getId());
                        }
                        fragments.clear();
                        for (int i = 0; i < titles.size(); i++) {
                            StudyotherFragment studytwoFragment = new StudyotherFragment();

                            Bundle bundle = new Bundle();
                            // Each page receives its entry's section types under SubCatalogsBean,
                            // the key StudyotherFragment reads.
                            bundle.putSerializable("SubCatalogsBean", (Serializable) result.getResult().get(i).getSectionType());
                            studytwoFragment.setArguments(bundle);
                            fragments.add(studytwoFragment);
                        }
                        pagerAdapter.setTitles(titles);
                        pagerAdapter.setFragments(fragments);
                        // Setting the adapter and then rebinding the tab layout makes both show
                        // the rebuilt lists.
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setViewPager(viewPager);
                        helper.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request only logs the error and shows a long toast; tabs from
                        // an earlier success stay as they were.
                        Log.e("QQQ", e.toString());
                        Toast.makeText(getContext(), "网络加载异常，暂无数据！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_title_right:
                // loader is null here when the host is not a BaseLoginActivity.
                popupWindow = new SelectPopupWindow(getActivity(), this,loader);
                popupWindow.getContentView().measure(0, 0);
                // The offset puts the popup's right edge 40 px right of the anchor's centre: a 300
                // px popup over a 100 px anchor gets x = -(300 - 50 - 40) = -210.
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
    public void onStateChanged() {
    }

}
