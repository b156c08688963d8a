/*
 * Second-level teacher screen: a horizontal strip of sub-channel tabs above a content area holding
 * one TeacherListFragment per sub-channel. initData parses the sub-channel list from a JSON
 * argument, builds a list fragment for each id in mChannelFragments, shows the first one and sets
 * up the strip. A tab click moves the highlight through curPos, centres the tab and swaps the
 * visible child fragment. The previous child is hidden rather than removed, so each list keeps its
 * loaded rows.
 */
package com.pelveno.lqz.ui.teacher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.almerel.weichat.ui.teacher.BaseFragment;
import com.almerel.weichat.ui.teacher.BasePresenter;
import com.almerel.weichat.ui.teacher.ChooseCenterRecyclerview;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelveno.lqz.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师频道二级界面
 */
public class TeacherSecondFragment extends BaseFragment{


    @BindView(R.id.rv_comment)
    ChooseCenterRecyclerview mRvComment;
    private CommonAdapter mCommonAdapter;
    //选择的频道数据
    private List<StudyChannels.SubCatalogsBean> mSelectedChannels = new ArrayList<>();
    private String mChannelCode;
    private int curPos;
    /**
     * 上次选中的Fragment的ID
     */
    private String mLastFragmentId;
    /**
     * 管理频道页面的Map
     */
    private Map<String, BaseFragment> mChannelFragments = new HashMap<>();

    private Gson mGson = new Gson();


    /**
     * This screen has no presenter; it only hosts the child list fragments.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initData() {
        //设置横向布局
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvComment.setLayoutManager(layoutManager);

        mChannelCode = getArguments().getString("channelCodeList");
        // The TypeToken gives Gson the full List element type, which the plain List class would
        // lose to erasure.
        mSelectedChannels  = mGson.fromJson(mChannelCode,new TypeToken<List<StudyChannels.SubCatalogsBean>>(){}.getType());
        Log.e("CourseSecondFragment","我爱你哈哈哈哈哈哈===CourseSecondFragment======="+mChannelCode);

        //初始化Fragment
        initChannelFragments();

    }

    /**
     * 初始化Fragment
     */
    private void initChannelFragments() {
        Log.e("InfoFragment","我爱你==133===CourseSecondFragment===="+mSelectedChannels.size());
        for (StudyChannels.SubCatalogsBean channel : mSelectedChannels) {
            TeacherListFragment newsFragment = new TeacherListFragment();
            // 将选中的频道ID传入Fragment中
            Bundle bundle = new Bundle();
            bundle.putString("channelCode", channel.getId());
            newsFragment.setArguments(bundle);
            // Keyed by sub-channel id, so changeFragment can find the fragment for a tab; a
            // duplicate id would replace the earlier fragment.
            mChannelFragments.put(channel.getId(), newsFragment);
            Log.e("InfoFragment", "checkedId==133===CourseSecondFragment===="+channel.getId());
        }

        initAdapter();
    }

    /**
     * Needs at least one sub-channel, because the first is shown at once; with an empty list,
     * get(0) throws.
     */
    public void initAdapter() {

        //默认加载第一个fragment
        changeFragment(mSelectedChannels.get(0).getId());


        // Each strip item shows the sub-channel name and is selected only at curPos, so
        // notifyDataSetChanged after a click moves the highlight.
        mCommonAdapter = new CommonAdapter<StudyChannels.SubCatalogsBean>(getContext(),R.layout.item_study,mSelectedChannels){
            @Override
            protected void convert(ViewHolder holder, StudyChannels.SubCatalogsBean subCatalogsBean, int position) {
                holder.setText(R.id.itemName,subCatalogsBean.getName());
                if (curPos == position){
                    holder.itemView.setSelected(true);
                }else {
                    holder.itemView.setSelected(false);
                }
            }
        };

        mRvComment.scrollToPosition(curPos);
        mRvComment.setAdapter(mCommonAdapter);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // curPos is updated before notifyDataSetChanged so that convert sees the new
                // selection.
                curPos = position;
                mCommonAdapter.notifyDataSetChanged();
                //让当前的item的大部分区域居中
                mRvComment.smoothToCenter(position);

                changeFragment(mSelectedChannels.get(position).getId());

            }

           @Override
           public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
               // Returning false leaves long clicks unhandled.
               return false;
           }
       });



    }

    @Override
    public void initListener() {
    }


    @Override
    public void loadData() {

    }

    /**
     * 切换Channel对应的老师列表Fragment
     *
     * @param checkedId Id
     */
    private void changeFragment(String checkedId) {
        // Tapping the tab that is already shown does nothing.
        if (checkedId.equals(mLastFragmentId)) {
            return;
        }
        Log.e("CourseSecondFragment", "checkedId================"+checkedId);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The tag lookup comes first, so a child the manager already holds, such as one restored
        // after recreation, is reused instead of the one from the map.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(String.valueOf(checkedId));
        if (fragment == null) {
            fragment = mChannelFragments.get(checkedId);
        }
        // A fragment is added only once; later switches just hide and show it.
        if (!fragment.isAdded()) {
            transaction.add(R.id.vp_course_content, fragment, String.valueOf(checkedId));
        }
        // On the first switch mLastFragmentId is null, String.valueOf gives "null", and no fragment
        // is found by that tag; any restored child fragments other than this one are hidden instead.
        if (mLastFragmentId == null && getChildFragmentManager().getFragments() != null) {
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                if (restored != null && restored != fragment) {
                    transaction.hide(restored);
                }
            }
        }
        // The tag of the previous id finds the fragment shown before, and hiding it rather than
        // removing it keeps its list and scroll position.
        Fragment lastFragment = getChildFragmentManager().findFragmentByTag(String.valueOf(mLastFragmentId));
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        transaction.show(fragment);
        // commitAllowingStateLoss lets the switch go through even after the state has been saved.
        transaction.commitAllowingStateLoss();
        mLastFragmentId = checkedId;
    }
}
