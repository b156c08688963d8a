/*
 * A FragmentPagerAdapter whose page count and titles come from the mTitles array. Every page, at
 * any position, is a new ItemAppFragment given the current dataBeans list as a Serializable
 * argument under "dataBeanList". setdaibanData swaps the list and notifies the pager.
 */
package com.pelveno.lqz.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelveno.lqz.bean.AppBean;
import com.pelveno.lqz.bean.DaibanApprovalBean;
import com.pelveno.lqz.fragment.AllOfferFragment;
import com.pelveno.lqz.fragment.NeedtobeFragment;
import com.pelveno.lqz.item_fragment.ItemAppFragment;

import java.io.Serializable;
import java.util.List;

public class MyFragmentAppAdapter extends FragmentPagerAdapter {
    private DaibanApprovalBean logintwoBean;
    private NeedtobeFragment needtobeFragment;



    private NeedtobeFragment needtobetwoFragment;

    private NeedtobeFragment needtobethreeFragment;
    private AllOfferFragment allOfferFragment;
    private String mTitles[];
    private List<AppBean.DataBean> dataBeans;

    public MyFragmentAppAdapter(FragmentManager fm, String mTitles[],  List<AppBean.DataBean> dataBeans) {
        super(fm);
        this.mTitles = mTitles;
        this.dataBeans =dataBeans;
    }

    /**
     * Only fragments created after this call get the new list. Pages that FragmentPagerAdapter has
     * already created keep their earlier arguments.
     */
    public void setdaibanData( List<AppBean.DataBean> needToBeApprovedCountBean) {
        dataBeans = needToBeApprovedCountBean;
        notifyDataSetChanged();
    }




    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public Fragment getItem(int position) {

        {
            ItemAppFragment studyotherFragment =new ItemAppFragment();
            Bundle bundle = new Bundle();
            // The cast needs the list's runtime class to implement Serializable, such as
            // ArrayList; otherwise it throws ClassCastException.
            bundle.putSerializable("dataBeanList", (Serializable) dataBeans);
            studyotherFragment.setArguments(bundle);
            return studyotherFragment;


        }



    }

    @Override
    public int getCount() {
        return mTitles.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }





}
