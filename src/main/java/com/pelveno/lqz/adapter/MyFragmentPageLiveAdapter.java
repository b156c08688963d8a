/*
 * A FragmentPagerAdapter with four tabs titled from mTitles. Only the page at position 0 gets the
 * id passed to the constructor, as an "id" string argument to LivejianFragment. Position 1 builds
 * a DynamicFragment, and positions 2 and 3 each build a separate GovernmentFragment, all without
 * arguments.
 */
package com.pelveno.lqz.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelveno.lqz.fragment.DynamicFragment;
import com.pelveno.lqz.fragment.GovernmentFragment;
import com.pelveno.lqz.fragment.LivejianFragment;

public class MyFragmentPageLiveAdapter extends FragmentPagerAdapter {
    private String id;
    /**
     * There are four titles, so getCount returns 4 and the pager asks getItem only for positions 0
     * to 3.
     */
    private String[] mTitles = new String[]{"简介","互动","在线","提问"};


    public MyFragmentPageLiveAdapter(FragmentManager fm, String id) {
        super(fm);
        this.id =id;
    }
    @Override
    public Fragment getItem(int position) {
         if (position ==1){
            DynamicFragment needtobethreeFragment =new DynamicFragment();
            return  needtobethreeFragment;
        }else if (position ==2){
             GovernmentFragment governmentFragment=new GovernmentFragment();
             return  governmentFragment;
        }else if (position ==3){
             GovernmentFragment governmentFragment=new GovernmentFragment();
             return  governmentFragment;
        }else {
             // Reached for position 0; the else branch also covers any other value.
             LivejianFragment needtobetwoFragment =new LivejianFragment();
             Bundle mBundle = new Bundle();
             //放入要传递的数据
             mBundle.putString("id",id);
             needtobetwoFragment.setArguments(mBundle);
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
