/*
 * Shows the course list of one sub-catalog, taken from a disk cache when possible and otherwise
 * from the study-list endpoint, and fetches more rows when the user pulls up at the end of the
 * list. initData wires the pull-to-refresh list to a CourseAdapter over results, builds the
 * Retrofit service, then fills results from the cache entry keyed by the sub-catalog or calls
 * loadPage. Both loadPage and the refresh listener append server rows to the same results list.
 * Both also show the shared LoadingDialog from subscription until a result or error arrives.
 * offset is the only paging state.
 */
package com.almerel.weichat.item_fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.evmevio.weichat.ApiConfig;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.CourseAdapter;
import com.almerel.weichat.bean.RetrofitBean.StudythridBean;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.request.CourseRequest;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.almerel.weichat.util.api.ChannelApi;
import com.almerel.weichat.util.LoadingDialog;
import com.almerel.weichat.util.CacheManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 课程列表
 */
public class ItemFragment extends EasyFragment implements CourseAdapter.CourseAdapterListener, CourseRequest.CourseCallback {

    /**
     * Key for both the server request and the cache entry, taken from the "subCatalogsBeans"
     * argument.
     */
    private String subCatalogs;
    private PullToRefreshListView listView;
    private CourseRequest presenter;
    private CourseAdapter adapter;
    ChannelApi courseService;
    private LoadingDialog loadingHelper;
    /**
     * offset is the start position sent to getStudyList. It begins at 0 and moves in steps of 10
     * with each pull-up.
     */
    private int page = 1, offset = 0;
    private String workId;

    /**
     * The one list the adapter shows and openCourse indexes. initData creates it fresh, and after
     * that rows are only appended to it.
     */
    private List<StudythridBean.ResultBean> results;
    private boolean hasMore;
    /**
     * Static, so every ItemFragment shares one manager, and each initData replaces it with a new
     * one over the "item" cache.
     */
    public static CacheManager cacheManager = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean fromRestore) {

        results = new ArrayList<>();
        subCatalogs = getArguments().getString("subCatalogsBeans");
        Log.e("MMMMMMMMMMMMMMADG", "onActivityCreated");

        listView = (PullToRefreshListView) findViewById(R.id.lv_item_fragment);

        presenter = new CourseRequest(getActivity(), this);
        // If the constructor throws, the field keeps its earlier value, which is null until some
        // instance has succeeded. The null checks below then skip reading and writing the cache.
        try {
            cacheManager = new CacheManager(getContext(), "item");
        } catch (IOException e) {
            e.printStackTrace();
        }
        workId = getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("workId", "");
        adapter = new CourseAdapter(getContext(), results);
        adapter.setListener(this);
        listView.getRefreshableView().setAdapter(adapter);

        // Only a pull at the bottom triggers onRefresh, so the listener below loads more rows
        // instead of reloading.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        loadingHelper = new LoadingDialog();
        // The dialog must be attached here, before loadPage or a pull-up can call show on it.
        loadingHelper.attach(getActivity());

        // The RxJava2 call adapter lets getStudyList return an observable, and Gson turns the body
        // into the StudythridBean that onNext casts to.
        courseService = new    Retrofit.Builder()
                .baseUrl( ApiConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ChannelApi.class);

        // A cached entry with at least one row is shown as is and no request is made. An empty
        // cache, a missing entry or an entry with no rows falls through to loadPage at offset 0.
        if (cacheManager != null && cacheManager.getCacheSize() > 0) {
            StudythridBean studythridBean = (StudythridBean) cacheManager.getCache(subCatalogs);
            if (studythridBean != null && studythridBean.getResult() != null && studythridBean.getResult().size() > 0) {
                Log.e("IAHSIUDHFISID", studythridBean.getResult().size() + "==");
                results.addAll(studythridBean.getResult());
                adapter.setData(results);
                adapter.notifyDataSetChanged();
            } else {
                loadPage();
            }
        } else {
            loadPage();
        }

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The offset is advanced before the call so the request asks for the next block.
                // Starting from 0, the first pull-up requests from 10 and the second from 20.
                offset = offset + 10;
                courseService.getStudyList(workId, subCatalogs, offset)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Observer() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                Log.e("showProgressDialog74", "============");
                                loadingHelper.show();
                            }

                            @Override
                            public void onNext(Object result) {
                                onStudyResult((StudythridBean) result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("QQQ1", e.toString());
                                // Rolling the offset back means a failed pull-up skips no block,
                                // and the next pull retries the same offset. onRefreshComplete
                                // ends the list's pulling state.
                                offset = offset - 10;
                                loadingHelper.dismiss();
                                listView.onRefreshComplete();
                            }

                            public void onStudyResult(StudythridBean result) {
                                loadingHelper.dismiss();
                                // The entry is saved only at offset 0, so it keeps holding the
                                // first block and later blocks are not stored over it.
                                if (cacheManager != null && offset == 0) {
                                    cacheManager.saveCache(subCatalogs, result);
                                }
                                // New rows go after the existing ones, and setData receives the
                                // same list object again.
                                results.addAll(result.getResult());
                                adapter.setData(results);
                                adapter.notifyDataSetChanged();
                                listView.onRefreshComplete();
                            }
                        }
                );
            }
        });
    }

    /**
     * Requests the block at the current offset, which is 0 when called from initData, and always
     * overwrites the sub-catalog's cache entry with the response.
     */
    private void loadPage() {
        courseService.getStudyList(workId,subCatalogs, offset)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        Log.e("showProgressDialog73", subCatalogs + "============");
                        loadingHelper.show();

                    }

                    @Override
                    public void onNext(Object result) {
                        onStudyResult((StudythridBean) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("QQQ1", e.toString());
                        // No onRefreshComplete is needed here, because loadPage is called only
                        // from initData, before any pull-up can start.
                        loadingHelper.dismiss();
                    }

                    public void onStudyResult(StudythridBean result) {
                        loadingHelper.dismiss();

                        if (cacheManager != null) {
                            cacheManager.saveCache(subCatalogs, result);
                        }

                        results.addAll(result.getResult());
                        adapter.setData(results);
                        adapter.notifyDataSetChanged();
                        listView.onRefreshComplete();
                    }
                }
        );
    }

    @Override
    public void openCourse(int pos) {
        // pos must be a valid index into results, the row the adapter reports. itemId is sent
        // empty and courseId carries that row's id.
        Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
        intent.putExtra("itemId", "");
        intent.putExtra("courseId", results.get(pos).getId());
        startActivity(intent);
    }

    @Override
    public void onCourseSuccess(String catalogId) {

    }

    @Override
    public void onCourseFailed() {

    }

    @Override
    public void onCourseRawResponse(String response) {

    }

    @Override
    public void onCourseError(String error) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("MMMMMMMMMMMMMMADG1", "onViewCreated");
    }

    @Override
    public void onItemSuccess(JSONObject item, String courseId) {

    }

    @Override
    public void onItemError(String error) {

    }

    @Override
    public void onItemFailed() {

    }

    @Override
    public void onItemRawResponse(String response) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



}
