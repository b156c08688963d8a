/*
 * A FragmentPagerAdapter with four fixed tabs titled from mTitles. getItem builds a new fragment
 * for each position: HandledFragment at 1, MyapplyFragment at 2, AllOfferFragment at 3, and
 * NeedtobeFragment at 0 or any other position. None of these pages is given arguments.
 */
package com.pelveno.lqz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelveno.lqz.bean.DaibanApprovalBean;
import com.pelveno.lqz.fragment.AllOfferFragment;
import com.pelveno.lqz.fragment.HandledFragment;
import com.pelveno.lqz.fragment.MyapplyFragment;
import com.pelveno.lqz.fragment.NeedtobeFragment;

public class MyFragmentPageApprovalAdapter extends FragmentPagerAdapter {
    private DaibanApprovalBean logintwoBean;
    private NeedtobeFragment needtobeFragment;



    private NeedtobeFragment needtobetwoFragment;

    private NeedtobeFragment needtobethreeFragment;
    private AllOfferFragment allOfferFragment;
    /**
     * The array length fixes getCount at four. Each index is both a tab title and the position
     * that getItem branches on.
     */
    private String mTitles[] = new String[]{"我的待办","我的办理","我的发起", "全部服务"};


    public MyFragmentPageApprovalAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setdaibanData(DaibanApprovalBean needToBeApprovedCountBean) {
        logintwoBean = needToBeApprovedCountBean;
        notifyDataSetChanged();
    }



    /**
     * Returning the position keeps the default id, so FragmentPagerAdapter reuses a fragment it
     * already created for that position instead of calling getItem again.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public Fragment getItem(int position) {

        if (position ==1){
            HandledFragment needtobethreeFragment =new HandledFragment();
            return  needtobethreeFragment;
        }else if (position ==2){
            MyapplyFragment needtobethreeFragment =new MyapplyFragment();
            return  needtobethreeFragment;
        }else if (position ==3){
            AllOfferFragment allOfferFragment =new AllOfferFragment();
            return  allOfferFragment;
        }else {
            NeedtobeFragment needtobetwoFragment =new NeedtobeFragment();
            return needtobetwoFragment;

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
