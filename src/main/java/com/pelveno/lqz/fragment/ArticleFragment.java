/*
 * Lists the items of one course and gates item clicks on a purchase flag. initData reads the
 * course code, cover image and watch flag from the fragment arguments. It then requests the course
 * item list, and on a response it fills data and builds the adapter. lazyInitView must already
 * have set up recyclerView, because initAdapter attaches the adapter to it. Network errors dismiss
 * the progress dialog and show the exception message.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.pelveno.lqz.R;
import com.pelveno.lqz.ServerAddress;
import com.pelveno.lqz.adapter.MineArticleAdapter;
import com.pelveno.lqz.bean.CourseItem;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.util.NormalDecoration;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ArticleFragment extends LazyFragment {

    /**
     * These are the argument keys read in initData; callers place the cover image URL and a
     * boolean watch permission under them.
     */
    public static final String ITEM_IMG = "itemImg";
    public static final String CAN_WATCH = "canWatch";
    private String mChannelCode;
    private String coverImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Gson mGson = new Gson();
    private boolean hasBuy;
    List<CourseItem> data;
    private MineArticleAdapter adapter;

    public static ArticleFragment getInstance(){
        ArticleFragment sf = new ArticleFragment();
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    public void lazyInitView(View rootView, Bundle savedInstanceState) {
        // Rows are separated by a divider in main_background_color, with a height of the
        // about_us_size dimension truncated to whole pixels.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new NormalDecoration(ContextCompat.getColor(mActivity,
                R.color.main_background_color), (int)mActivity.getResources().getDimension(R.dimen.about_us_size)));
    }

    @Override
    protected void initData() {
        // getArguments must not be null here. A missing CAN_WATCH key reads as false, so every
        // click then shows the no-permission toast.
        mChannelCode = getArguments().getString("channelCode");
        coverImg = getArguments().getString(ITEM_IMG);
        hasBuy = getArguments().getBoolean(CAN_WATCH);
        data = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        // The course code passed in as channelCode is sent as the courseId query parameter.
        params.put("courseId", mChannelCode);
        HttpUtils.get().url(ServerAddress.courseItemList).params(params).build().execute(new ListCallback<CourseItem>(CourseItem.class) {
            @Override
            public void onResponse(ArrayResult<CourseItem> response) {
                // data and the adapter receive the same items in the same order, so a click
                // position can index data directly.
                data.addAll(response.getData());
                initAdapter();
            }

            @Override
            public void onError(Call call, Exception e) {
                DialogHelper.dismissProgressDialog();
                Toast.makeText(getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initListener() {


    }


    /**
     * Each call creates a fresh adapter over the full data list and replaces any earlier one on
     * recyclerView.
     */
    private void initAdapter(){
        adapter = new MineArticleAdapter(mActivity,coverImg);
        recyclerView.setAdapter(adapter);
        adapter.addAll(data);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Without the purchase flag, any item click shows a "no viewing permission" toast
                // instead of opening the item.
                if (hasBuy){
                    if (data.get(position).getType().equals("0")) {
                        //单文章
                    } else if (data.get(position).getType().equals("1")) {
                        //文章组
                    } else if (data.get(position).getType().equals("2")) {
                        //pdf
                    }else if (data.get(position).getType().equals("3")){
                        //pdf组
                    }
                }else {
                    Toast.makeText(getContext(),"暂无观看权限",Toast.LENGTH_LONG).show();
                }
            }
        });


    }


}
