/*
 * Lists the courses of one sub-catalog with load-more paging and opens a course's video screen on
 * tap. onActivityCreated builds the adapter over sortFriends, creates a Retrofit client, and
 * fetches the first batch at offset 0. Each pull from the bottom raises pageNum by 10 and fetches
 * again, appending to the same list. Both requests run on an IO thread, deliver on the main
 * thread, and show a progress dialog that is dismissed on completion or error.
 */
package com.pelveno.lqz.item_fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pelveno.lqz.AppConfig;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.ItemFragmentoneAdapter;
import com.pelveno.lqz.bean.CoursedetailBean;
import com.pelveno.lqz.bean.CourselistBean;
import com.pelveno.lqz.bean.RetrofitBean.StudythridBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.pelveno.lqz.ui.uip.CourseUIP;
import com.pelveno.lqz.util.Dialogutil;
import com.pelveno.lqz.util.RetrofitInterface;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ItemFragment extends EasyFragment implements CourseUIP.CourseUIPface, ItemFragmentoneAdapter.klickinview {
    private boolean ismore;
    private CourseUIP courseUIP;
    private Dialogutil dialogutil;
    /**
     * Backing list for the adapter; it grows by each batch and is never cleared, so it holds every
     * course loaded so far, in order.
     */
    private List<StudythridBean.ResultBean> sortFriends;
    private ItemFragmentoneAdapter itemFragmentoneAdapter;
    private PullToRefreshListView lv_item_fragment;
    private String subCatalogsBeans;
    private int page = 1;
    /**
     * Offset sent as the third argument of classes(): 0 for the first fetch, then 10, 20 and so
     * on, one step per pull; a failed pull steps it back.
     */
    private int pageNum = 0;


    private String workId;
    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_item;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        sortFriends = new ArrayList<>();



        // Read from the "subCatalogsBeans" argument and passed unchanged to every classes() call;
        // it is null if the argument is absent.
        subCatalogsBeans = getArguments().getString("subCatalogsBeans");
        Log.e("MMMMMMMMMMMMMMADG", "onActivityCreated");
        lv_item_fragment = (PullToRefreshListView) findViewById(R.id.lv_item_fragment);
        courseUIP = new CourseUIP(getActivity(), this);
        SharedPreferences spf=getActivity().getApplicationContext().getSharedPreferences("myPref", 0);
        workId =spf.getString("workId","");
        itemFragmentoneAdapter = new ItemFragmentoneAdapter(getContext(), sortFriends);
        // Registering this fragment lets the adapter call click_two when a row is tapped.
        itemFragmentoneAdapter.setFace(this);

        lv_item_fragment.getRefreshableView().setAdapter(itemFragmentoneAdapter);

        // Only pulling up past the last row fires onRefresh, so the listener acts as load-more
        // rather than reload.
        lv_item_fragment.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        dialogutil = new Dialogutil();
        dialogutil.setActivity(getActivity());
        Retrofit retrofit1 = new Retrofit.Builder().baseUrl(AppConfig.BASE_RETROFITURL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Kept in a field because the refresh listener issues later requests through it.
        retrofitInterface=retrofit1.create(RetrofitInterface.class);
        Observable<StudythridBean> observable=retrofitInterface.classes(workId,subCatalogsBeans,pageNum);



        // subscribeOn moves the request to an IO thread; observeOn runs the callbacks on the main
        // thread, where touching the adapter and views is allowed.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理结果
                .subscribe(new Observer<StudythridBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                        dialogutil.showProgressDialog();


                    }
                    @Override
                    public void onNext(StudythridBean loginBean) {
                        // Appends rather than replaces, then hands the grown list to the adapter
                        // again.
                        sortFriends.addAll(loginBean.getResult());
                        itemFragmentoneAdapter.setData(sortFriends);
                        itemFragmentoneAdapter.notifyDataSetChanged();

                        // Stops the pull indicator; onError does the same, so a failed request
                        // also releases the list.
                        lv_item_fragment.onRefreshComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ1", e.toString());
                        dialogutil.dismissProgressDialog();
                        lv_item_fragment.onRefreshComplete();

                    }

                    @Override
                    public void onComplete() {
                        // The dialog closes on whichever terminal event arrives, onComplete here
                        // or onError above, since RxJava ends a stream with only one of them.
                        dialogutil.dismissProgressDialog();

                    }
                });


        lv_item_fragment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances the offset by one batch of 10 before requesting.
                pageNum = pageNum + 10;
                Observable<StudythridBean> observable=retrofitInterface.classes(workId,subCatalogsBeans,pageNum);
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())//在主线程中处理结果
                        .subscribe(new Observer<StudythridBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {


                                dialogutil.showProgressDialog();


                            }
                            @Override
                            public void onNext(StudythridBean loginBean) {
                                sortFriends.addAll(loginBean.getResult());
                                itemFragmentoneAdapter.setData(sortFriends);
                                itemFragmentoneAdapter.notifyDataSetChanged();

                                lv_item_fragment.onRefreshComplete();

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("QQQ1", e.toString());
                                // Example: after two successful pulls pageNum is 20; the third
                                // pull sends 30, and if it fails this brings it back to 20, so the
                                // next pull retries offset 30.
                                pageNum = pageNum - 10;
                                dialogutil.dismissProgressDialog();
                                lv_item_fragment.onRefreshComplete();

                            }

                            @Override
                            public void onComplete() {
                                dialogutil.dismissProgressDialog();

                            }
                        });

            }




        });

    }
    RetrofitInterface retrofitInterface;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.e("MMMMMMMMMMMMMMADG1", "onViewCreated");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    /**
     * The CourseUIP callbacks are required by the interface and are left empty here.
     */
    @Override
    public void courseInfo(String result) {

    }

    @Override
    public void coursesuccess(CoursedetailBean dataBean) {

    }

    @Override
    public void coursefailed(CoursedetailBean loginBean) {

    }

    @Override
    public void coursecook(String s) {

    }


    @Override
    public void courselistInfo(String result) {

    }

    @Override
    public void courselistsuccess(CourselistBean dataBean) {

    }

    @Override
    public void courselistfailed(CourselistBean loginBean) {

    }

    @Override
    public void courselistcook(String s) {

    }

    @Override
    public void click_two(int position) {
        // position indexes sortFriends, matching the rows built from it; the course id goes as
        // "courseId" and "itemId" is sent empty.
        Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
        intent.putExtra("itemId", "");
        intent.putExtra("courseId", sortFriends.get(position).getId());
        startActivity(intent);

    }


}
