/*
 * Shows a second row of tabs for one study category. initViews reads the section list passed under
 * SubCatalogsBean, and setupPager turns each section into an ItemFragment page titled with that
 * section's name. Each page receives only its section's id, under the key subCatalogsBeans. The
 * adapter, built from the parallel titles and fragments lists, is attached to the ViewPager and
 * bound to the sliding tab layout.
 */
package com.almerel.weichat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.ItemFragmentAdapter;
import com.almerel.weichat.bean.RetrofitBean.StudytitlefirstBean;
import com.almerel.weichat.item_fragment.ItemFragment;
import com.almerel.weichat.ui.base.EasyFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyotherFragment extends EasyFragment {
    private List<Fragment> fragments = new ArrayList<>();
    private List<StudytitlefirstBean.ResultBean.SectionTypeBean> sectionTypeBeans = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ItemFragmentAdapter adapter;
    private List<String> titles = new ArrayList<>();
    private Context context;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_studyother;
    }

    @Override
    protected void initViews(Bundle savedInstanceState, boolean isNewCreate) {
        context = getActivity();
        // Requires arguments set by the creating fragment; an empty list yields a pager with no
        // pages.
        sectionTypeBeans =(List<StudytitlefirstBean.ResultBean.SectionTypeBean> ) getArguments().getSerializable("SubCatalogsBean");
        viewPager = (ViewPager) findView(R.id.viewpager2);
        tabLayout = (SlidingTabLayout) findView(R.id.tablayout2);
        setupPager();
    }

    private void setupPager() {
        // Clearing first keeps titles and fragments in step if setupPager runs more than once.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < sectionTypeBeans.size(); i++) {
            ItemFragment itemFragment = new ItemFragment();
            Bundle bundle = new Bundle();
            // Entry i of sectionTypeBeans supplies both this page's id and its title, so tab i and
            // page i always match.
            bundle.putSerializable("subCatalogsBeans",sectionTypeBeans.get(i).getId());
            itemFragment.setArguments(bundle);
            fragments.add(itemFragment);
            titles.add(sectionTypeBeans.get(i).getName());
        }
        adapter = new ItemFragmentAdapter(getChildFragmentManager(), titles, fragments, context);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
