/*
 * Loads all service offers through AllOffRequest and shows them in a ViewPager with one tab per
 * distinct process type name. initData looks up the views, creates the request with this fragment
 * as its callback and starts the fetch. The result arrives in onOffLoaded, which stores the bean
 * and collects the distinct type names in first-seen order. setupViewPager then builds one
 * ItemgridFragment per name, holding only the entries with that name. The adapter and the tab
 * titles both take the same name list, so tab i always matches page i.
 */
package com.almerel.weichat.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.ItemGridfragmentAdapter;
import com.almerel.weichat.bean.AllOffBean;
import com.almerel.weichat.item_fragment.ItemgridFragment;
import com.almerel.weichat.ui.base.EasyFragment;
import com.almerel.weichat.ui.request.AllOffRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部服务-fragment
 */
public class AllOfferFragment extends EasyFragment implements AllOffRequest.AllOffCallback {

    /**
     * Pages in the same order as uniqueTypeNames; replaced with a new list each time
     * setupViewPager runs.
     */
    private List<EasyFragment> fragments;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ItemGridfragmentAdapter adapter;
    private AllOffRequest presenter;
    private List<String> typeNames;
    /**
     * Distinct names from typeNames, kept in first-seen order, e.g. A, B, A, C gives A, B, C.
     */
    private List<String> uniqueTypeNames;
    private Context context;
    /**
     * Latest loaded result; setupViewPager reads its data, so onOffLoaded assigns it before
     * calling setupViewPager.
     */
    private AllOffBean offBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alloffer;
    }

    @Override
    protected void initData(Bundle savedInstanceState, boolean isSavedInstanceStateNull) {

        SharedPreferences sharedPreferences=getActivity().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        String  workId=sharedPreferences.getString("workId","");
        typeNames = new ArrayList<>();
        uniqueTypeNames = new ArrayList<>();


        context = getActivity();
        viewPager = (ViewPager) findViewById(R.id.viewpager3);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tablayout3);
        // The views must be found before the fetch starts, because onOffLoaded uses viewPager and
        // tabLayout.
        presenter = new AllOffRequest(getActivity(), this);
        presenter.fetchAllOff();
    }

    /**
     * 建立ViewPager与其页面之间的关系
     */
    private void setupViewPager(String[] array) {
        fragments = new ArrayList<>();
        // For each distinct name, every entry is scanned and kept if its process type name equals
        // that name, so the cost is names × entries; a null name in the list throws in equals.
        for (int i = 0; i < uniqueTypeNames.size(); i++) {
            ItemgridFragment offerfragment = new ItemgridFragment();
            List<AllOffBean.DataBean> dataBeans = new ArrayList<>();
            Bundle args = new Bundle();
            for (int j = 0; j < offBean.getData().size(); j++) {
                if (uniqueTypeNames.get(i).equals(offBean.getData().get(j).getProcessTypeName())) {
                    dataBeans.add(offBean.getData().get(j));
                }

            }
            // The cast holds because dataBeans is an ArrayList; the page gets it under the key
            // "dataBeans".
            args.putSerializable("dataBeans", (Serializable) dataBeans);
            offerfragment.setArguments(args);
            fragments.add(offerfragment);
        }
        //ViewPager的适配器
        adapter = new ItemGridfragmentAdapter(getChildFragmentManager(), uniqueTypeNames, fragments, context);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager, array);


    }


    @Override
    public void onOffLoaded(AllOffBean offBean) {
        // Clearing both lists makes a repeated load replace the old tabs instead of adding to
        // them.
        typeNames.clear();
        uniqueTypeNames.clear();
        for (int i = 0; i < offBean.getData().size(); i++) {
            typeNames.add(offBean.getData().get(i).getProcessTypeName());
        }
        this.offBean = offBean;
        // contains is a linear search, so removing duplicates is quadratic in the entry count, but
        // it keeps first-seen order.
        for (String item : typeNames) {
            if (uniqueTypeNames.contains(item)) {
            } else
                uniqueTypeNames.add(item);
        }
        setupViewPager(uniqueTypeNames.toArray(new String[uniqueTypeNames.size()]));

    }

    /**
     * Rejection, error, empty and raw results do nothing here, so the pager keeps whatever it
     * showed before.
     */
    @Override
    public void onOffRejected(AllOffBean bean) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onRaw(String raw) {

    }
}
