/*
 * Shows the items of one course in a vertical RecyclerView. initData reads channelCode, itemImg
 * and canWatch from the arguments and requests the item list, sending channelCode as courseId. On
 * success the items go into courseItems and initAdapter builds the adapter from them. On failure
 * the loading helper is dismissed and the exception message is toasted. Item clicks check canWatch
 * before anything else.
 */
package com.almerel.weichat.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.google.gson.Gson;
import com.evmevio.weichat.ApiUrls;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.CourseAdapter2;
import com.almerel.weichat.bean.CourseItem;
import com.almerel.weichat.helper.LoadingHelper;
import com.almerel.weichat.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ArticleFragment extends LazyFragment {

    /**
     * Argument keys a caller must put into the fragment's Bundle; a missing KEY_CAN_WATCH reads as
     * false, because getBoolean defaults to false.
     */
    public static final String KEY_ITEM_IMG = "itemImg";
    public static final String KEY_CAN_WATCH = "canWatch";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The click handler indexes this list by adapter position, so it must hold the same items, in
     * the same order, that were added to the adapter.
     */
    List<CourseItem> courseItems;
    private CourseAdapter2 adapter;

    private String channelCode;
    private String itemImg;
    private boolean canWatch;

    private Gson gson = new Gson();

    /**
     * No arguments are set here, and initData calls getArguments() directly, so the caller must
     * call setArguments before the fragment loads its data.
     */
    public static ArticleFragment newInstance() {
        return new ArticleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Divider colour and thickness come from resources; the cast to int truncates the
        // dimension, e.g. 1.5 px becomes 1.
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getColor(activity, R.color.main_background_color),
                (int) activity.getResources().getDimension(R.dimen.about_us_size)));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        channelCode = getArguments().getString("channelCode");
        itemImg = getArguments().getString(KEY_ITEM_IMG);
        canWatch = getArguments().getBoolean(KEY_CAN_WATCH);

        courseItems = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        // The course item endpoint takes channelCode under the name courseId.
        params.put("courseId", channelCode);

        com.xuan.xuanhttplibrary.okhttp.HttpUtils.get().url(ApiUrls.COURSE_ITEM_URL)
                .params(params)
                .build()
                .execute(new ListCallback<CourseItem>(CourseItem.class) {
                    @Override
                    public void onResponse(com.xuan.xuanhttplibrary.okhttp.result.ArrayResult<CourseItem> response) {
                        // Items are appended, not replaced, and the adapter is only built once
                        // data has arrived.
                        courseItems.addAll(response.getData());
                        initAdapter();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure no adapter is set, so the list stays empty.
                        LoadingHelper.dismiss();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initAdapter() {
        // A new adapter is made on each call and given itemImg.
        adapter = new CourseAdapter2(activity, itemImg);
        recyclerView.setAdapter(adapter);
        adapter.addAll(courseItems);

        adapter.setOnItemClickListener(new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // canWatch, read from the arguments, gates every click; without it a long toast is
                // shown and the item's type is never read.
                if (canWatch) {
                    if (courseItems.get(position).getType().equals("0")) {

                    } else if (courseItems.get(position).getType().equals("1")) {

                    } else if (courseItems.get(position).getType().equals("2")) {

                    } else if (courseItems.get(position).getType().equals("3")) {

                    }

                }else{
                    Toast.makeText(getContext(), "暂无观看权限", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
