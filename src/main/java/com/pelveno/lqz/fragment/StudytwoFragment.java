/*
 * Shows a tabbed study page whose tabs come from the server. onCreateView inflates the layout,
 * reads workId from the "myPref" preferences, and wires the title button, popup rows and search
 * box; it also builds a Retrofit service. onViewCreated then calls initValidata, which makes a new
 * page list and FixedPagerAdapter and requests the channels for workId. When the reply arrives,
 * each channel becomes one StudyotherFragment that gets that channel's section data, and the pager
 * and SlidingTabLayout are rebuilt from the names and pages. onHiddenChanged reloads in the same
 * way when the fragment is shown again, and the popup rows open PlatChanActivity.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.FixedPagerAdapter;
import com.pelveno.lqz.bean.RetrofitBean.StudytitlefirstBean;
import com.pelveno.lqz.ui.PlatChanActivity;
import com.pelveno.lqz.ui.base.CoreManager;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.search.SearchPageActivity;
import com.pelveno.lqz.util.DevicePopWindow;
import com.pelveno.lqz.util.Dialogutil;
import com.pelveno.lqz.util.ListDataSave;
import com.pelveno.lqz.util.RetrofitInterface;

import io.reactivex.Observable;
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
 * 首页——学习
 */

public class StudytwoFragment extends Fragment implements View.OnClickListener {
    private LinearLayout ll_title_sousuo;
    /**
     * index is only read in log messages and is never reassigned, so every log line prints 1.
     */
    private int index = 1;//通过显示的角标，观察缓存机制
    /**
     * Parallel to myChannelListid: position i holds the name of the channel whose id is at
     * position i there. Both are refilled from the same reply.
     */
    private List<String> myChannelList;
    private List<String> myChannelListid;
    private LinearLayout ll_select_channel;
    private LinearLayout ll_select_platform;
    private TextView tv_title_connect;
    private TextView tv_title_right;
    private EditText et_manage_sousuo;
    private SlidingTabLayout tl_select_id;
    /**
     * Created anew on each title-button click; the channel and platform row handlers dismiss the
     * most recently created popup.
     */
    private DevicePopWindow devicePopWindow;
    private  FixedPagerAdapter fixedPagerAdapter;
    private  List<EasyFragment> fragments;
    private ViewPager mViewPager;
    /**
     * Written on tab selection and not read anywhere in this class.
     */
    private int tabPosition;
    /**
     * lazyLoad loads only when both this flag and isViewVisible are true. This one is set in
     * onViewCreated; isViewVisible is toggled by onHiddenChanged.
     */
    private boolean isViewCreate=false;
    private boolean isViewVisible=false;
    private ListDataSave listDataSave;
    RetrofitInterface retrofitInterface;
    private Dialogutil dialogutil;
    private SharedPreferences sharedPreferences;
    /**
     * Sent as the only argument of the channel request. It is an empty string when "myPref" has no
     * workId entry.
     */
    String workId;
    /**
     * The arguments bundle is empty, so the fragment takes all of its input from preferences and
     * the network.
     */
    public static StudytwoFragment newInstance() {
        Bundle args = new Bundle();
        StudytwoFragment fragment = new StudytwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_study, container, false);
        // Read here, before any request, because getDataFromSharedPreference uses the value as it
        // stands at that moment.
        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        Log.d("test","onCreateView==================================="+index);
        ll_title_sousuo = (LinearLayout) inflate.findViewById(R.id.ll_title_sousuo);
        inflate.findViewById(R.id.ll_appbar_study).setVisibility(View.VISIBLE);
        // The popup layout is inflated separately with the application context, and the channel
        // and platform click listeners are attached to the rows of this inflated tree.
        View inflateaa= LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_window_device, null);
        ll_select_channel = (LinearLayout) inflateaa.findViewById(R.id.ll_select_channel);
        ll_select_platform = (LinearLayout) inflateaa.findViewById(R.id.ll_select_platform);
        tv_title_right = (TextView) inflate.findViewById(R.id.tv_title_right);
        tv_title_right.setOnClickListener(this);
        ll_select_channel.setOnClickListener(this);
        ll_select_platform.setOnClickListener(this);
        ll_title_sousuo.setVisibility(View.VISIBLE);
        tl_select_id = (SlidingTabLayout) inflate.findViewById(R.id.tl_select_id);
        mViewPager = (ViewPager) inflate.findViewById(R.id.vp_main);
        et_manage_sousuo = (EditText) inflate.findViewById(R.id.et_manage_sousuo);
        dialogutil=new Dialogutil();
        dialogutil.setActivity(getActivity());
        // The Gson converter parses the reply body, and the RxJava2 adapter is what lets
        // retrofitInterface.datas return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_RETROFITURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitInterface = retrofit.create(RetrofitInterface.class);
        // Both lists must exist before a reply arrives, because onNext clears and refills them.
        myChannelList=new ArrayList<>();
        myChannelListid=new ArrayList<>();
        initListener();
        initData();

        // With focus disabled, tapping the box does not open the keyboard; the click listener
        // opens SearchPageActivity instead.
        et_manage_sousuo.setFocusable(false);
        et_manage_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPageActivity.show(StudytwoFragment.this.getContext());
            }
        });
        return inflate;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("test","onViewCreated==================================="+index);
        // The flag must be set before lazyLoad, or lazyLoad's check fails.
        this.isViewCreate = true;
        lazyLoad();
        initValidata();
    }
    public void initListener() {
        tl_select_id.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Takes the index from the tab layout's current tab, not from the position
                // argument.
                tabPosition = tl_select_id.getCurrentTab();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
     List<String> titleList = new ArrayList<>();

    /**
     * Appends 110 labels, "item0" through "item109", to titleList. A second call would add another
     * 110.
     */
    private void initData() {
        for (int i = 0; i < 110; i++) {
            titleList.add("item" + i);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("test","setUserVisibleHint==================================="+index);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only clears the flag. Showing sets it and calls lazyLoad, so each time the
        // fragment becomes visible the channels are fetched again.
        if (hidden) {
            Log.e("qqqqq234","==============");
            this.isViewVisible = false;
        } else {
            Log.e("qqqqq2341","============");
            this.isViewVisible = true;
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isViewCreate && isViewVisible) {
            //加载数据
            Log.d("test","lazyLoad==================================="+index);

            initValidata();
        }
    }

    public void bindData() {
        getDataFromSharedPreference();
    }
    /**
     * Replaces both the page list and the adapter before each fetch, so a reload never adds pages
     * to the previous adapter.
     */
    public void initValidata() {
        fragments = new ArrayList<>();
        fixedPagerAdapter = new FixedPagerAdapter(getChildFragmentManager());
        bindData();
    }

    /**
     * Fetches the channel list for workId over the network; nothing here reads shared preferences.
     */
    private  void getDataFromSharedPreference()  {
        final Observable<StudytitlefirstBean> observable = retrofitInterface.datas(workId);
        // The request runs on the io scheduler and results are delivered on the main thread, which
        // onNext needs because it touches views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StudytitlefirstBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog is shown when the subscription starts and is
                        // dismissed in onError or onComplete.
                        dialogutil.showProgressDialog();
                    }
                    @Override
                    public void onNext(StudytitlefirstBean loginBean) {


                        // Cleared first so a repeated load replaces the tabs instead of appending
                        // to them.
                        myChannelList.clear();
                        myChannelListid.clear();

                        for (int i = 0; i < loginBean.getResult().size(); i++) {
                            myChannelList.add(loginBean.getResult().get(i).getName());
                            myChannelListid.add(loginBean.getResult().get(i).getId());
                        }
                        fragments.clear();
                        for (int i = 0; i < myChannelList.size(); i++) {
                            StudyotherFragment studyotherFragment = new StudyotherFragment();
                            Bundle bundle = new Bundle();

                            // Page i receives the section type of result entry i, the same entry
                            // that gave tab i its name. The value is cast to Serializable to fit
                            // in the bundle.
                            bundle.putSerializable("SubCatalogsBean", (Serializable) loginBean.getResult().get(i).getSectionType());
                            studyotherFragment.setArguments(bundle);

                            fragments.add(studyotherFragment);
                        }
                        fixedPagerAdapter.setChannelBean(myChannelList);
                        fixedPagerAdapter.setFragments(fragments);
                        // The pager gets its adapter before setViewPager, so the tab layout builds
                        // its tabs from a populated pager.
                        mViewPager.setAdapter(fixedPagerAdapter);
                        tl_select_id.setViewPager(mViewPager);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ", e.toString());
                        dialogutil.dismissProgressDialog();
                    }
                    @Override
                    public void onComplete() {
                        dialogutil.dismissProgressDialog();

                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                devicePopWindow = new DevicePopWindow(getActivity(), this, new CoreManager(getActivity()));
                devicePopWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The x offset shifts the popup left so it lines up with the button. For example,
                // a content width of 300 and a button width of 100 give -(300 - 50 - 40) = -210
                // pixels.
                devicePopWindow.showAsDropDown(v, -(devicePopWindow.getContentView().getMeasuredWidth() - v.getWidth()/2 - 40), 0);
                break;
            case R.id.ll_select_channel:
                // Closes the popup, then opens PlatChanActivity with type "0"; the platform row
                // below does the same with type "1".
                devicePopWindow.dismiss();
                Intent intent = new Intent(getActivity(), PlatChanActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.ll_select_platform:
                devicePopWindow.dismiss();
                Intent intenttwo = new Intent(getActivity(), PlatChanActivity.class);
                intenttwo.putExtra("type","1");
                startActivity(intenttwo);
                break;
        }
    }

}
