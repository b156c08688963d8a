/*
 * Shows items fetched for a stored workId as tabbed pages, one page for each distinct
 * processTypeName. onActivityCreated reads workId from the "myPref" preferences, binds the pager
 * and tab layout, and hands the request to NeedtobeUIP with this fragment as its callback. When
 * zhutisuccess arrives, it keeps the response, builds the list of distinct titles, and calls init,
 * which builds one ItemgridFragment per title and attaches the adapter and tabs. onActivityCreated
 * must run before zhutisuccess, because it creates the title lists and finds the views that the
 * success path uses.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.ItemGridfragmentAdapter;
import com.pelveno.lqz.bean.AllOffBean;
import com.pelveno.lqz.item_fragment.ItemgridFragment;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.uip.NeedtobeUIP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部  fragment
 *
 */

public class AllOfferFragment extends EasyFragment implements NeedtobeUIP.NeedtobeUIPface {

    private List<EasyFragment> mFragments;
    private NeedtobeUIP needtobeUIP;
    private Context con;
    /* 一级标题 */
    private List<String> titlestrings, titleList;
    private AllOffBean allOffBean;
    private ItemGridfragmentAdapter imAdapter;
    private ViewPager viewpager;
    private SlidingTabLayout tablayout2;


    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_alloffer;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isExecute) {
        // When no workId has been stored, the empty default is what gets sent with the request.
        SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("myPref", 0);
        String workId = preferences.getString("workId", "");
        titlestrings = new ArrayList<String>();
        titleList = new ArrayList<String>();
        con = getActivity();
        viewpager = (ViewPager) findViewById(R.id.viewpager3);
        tablayout2 = (SlidingTabLayout) findViewById(R.id.tablayout3);
        // NeedtobeUIP receives this fragment as its listener, so results come back through the
        // zhuti callbacks below.
        needtobeUIP = new NeedtobeUIP(getActivity(), AllOfferFragment.this);
        needtobeUIP.needtobe(workId);


    }

    /**
     * Each title in titleList gets one page whose "dataBeans" argument holds the items with that
     * processTypeName, keeping response order; with items typed A, B, A, page A gets two items and
     * page B gets one. The help array carries the same titles as tab labels.
     */
    private void init(String[] help) {
        mFragments = new ArrayList<EasyFragment>();
        for (int i = 0; i < titleList.size(); i++) {
            final ItemgridFragment studyotherFragment = new ItemgridFragment();
            List<AllOffBean.DataBean> dataBeans = new ArrayList<AllOffBean.DataBean>();
            Bundle bundle = new Bundle();
            for (int j = 0; j < allOffBean.getData().size(); j++) {
                if (titleList.get(i).equals(allOffBean.getData().get(j).getProcessTypeName())) {
                    dataBeans.add(allOffBean.getData().get(j));
                }
            }

            // The cast holds because dataBeans is an ArrayList, which implements Serializable.
            bundle.putSerializable("dataBeans", (Serializable) dataBeans);
            studyotherFragment.setArguments(bundle);

            mFragments.add(studyotherFragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        imAdapter = new ItemGridfragmentAdapter(getChildFragmentManager(), titleList, mFragments, con);
        viewpager.setAdapter(imAdapter);
        tablayout2.setViewPager(viewpager, help);
    }

    @Override
    public void zhutieventidtokens() {

    }

    @Override
    public void zhutisendInfo(String result) {

    }

    @Override
    public void zhutisuccess(AllOffBean loginBean) {
        // Both lists are cleared first, so a repeated success replaces the earlier titles instead
        // of appending to them.
        titlestrings.clear();
        titleList.clear();
        for (int i = 0; i < loginBean.getData().size(); i++) {
            titlestrings.add(loginBean.getData().get(i).getProcessTypeName());
        }
        allOffBean = loginBean;
        // Duplicates are removed while keeping first-seen order, so titles A, B, A, C become A, B,
        // C. The contains check scans the list, which makes this quadratic in the number of items.
        for (String sMap : titlestrings) {
            //判断是否在集合titleList出现过，如果没有者执行if下的代码
            if (!titleList.contains(sMap)) {
                //存入新数组,也就是把所有没有出现过的元素放到这个新数组中，这样新数组中的元素就是不重复的
                titleList.add(sMap);
            }
        }
        String[] help = titleList.toArray(new String[titleList.size()]);
        init(help);
    }

    @Override
    public void zhutifailed(AllOffBean loginBean) {

    }

    @Override
    public void zhuticook(String message) {

    }
}
