/*
 * Shows one channel's sections as a nested tab strip and ViewPager. The section list comes from
 * the "SubCatalogsBean" argument set by StudyFragment, and each section becomes one ItemFragment
 * page titled with its name and given the section's id.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.ItemFragmentAdapter;
import com.pelveno.lqz.bean.RetrofitBean.StudytitlefirstBean;
import com.pelveno.lqz.item_fragment.ItemFragment;
import com.pelveno.lqz.ui.base.EasyFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyotherFragment extends EasyFragment {
    private SlidingTabLayout tablayout2;
    private ViewPager viewpager;
    private ItemFragmentAdapter imAdapter;
    private Context con;
    private List<Fragment> mFragments = new ArrayList<>();
/**
 * Replaced by the argument list in onActivityCreated; the initial empty list only covers the time
 * before that.
 */
private List<StudytitlefirstBean.ResultBean.SectionTypeBean> subCatalogsBeans = new ArrayList<>();
    private List<String> names = new ArrayList<>();


    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_studyother;
    }


    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {
        con = getActivity();
        // 获取传过来的值
        subCatalogsBeans = (List<StudytitlefirstBean.ResultBean.SectionTypeBean> ) getArguments().getSerializable("SubCatalogsBean");

        viewpager = (ViewPager) findViewById(R.id.viewpager2);
        tablayout2 = (SlidingTabLayout) findViewById(R.id.tablayout2);

        init();



    }


    /**
     * Clears both lists first so calling init again rebuilds the pages instead of adding more;
     * names and mFragments stay aligned by index.
     */
    private void init() {
        mFragments.clear();
        names.clear();
        for (int i = 0; i < subCatalogsBeans.size(); i++) {
            ItemFragment studyotherFragment = new ItemFragment();
            Bundle bundle = new Bundle();
            // Each ItemFragment receives only its section's id, under the key "subCatalogsBeans".
            bundle.putSerializable("subCatalogsBeans", subCatalogsBeans.get(i).getId());
            studyotherFragment.setArguments(bundle);
            mFragments.add(studyotherFragment);
            names.add(subCatalogsBeans.get(i).getName());
        }

        // Uses the child fragment manager because these pages sit inside a page of StudyFragment's
        // own ViewPager.
        imAdapter = new ItemFragmentAdapter(getChildFragmentManager(), names, mFragments, con);
        viewpager.setAdapter(imAdapter);
        tablayout2.setViewPager(viewpager);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
