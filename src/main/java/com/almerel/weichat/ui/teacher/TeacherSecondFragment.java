/*
 * Hosts a horizontal strip of teacher channels and shows one TeacherListFragment per channel below
 * it. initData parses the channelCodeList argument as JSON into channels, creates a child fragment
 * for each channel keyed by its id, then setupChannelTabs shows the first channel and builds the
 * tab adapter. Tapping a tab moves the highlight, centers the tab and calls switchChannel, which
 * adds a child on first use, hides the previous one and shows the chosen one.
 */
package com.almerel.weichat.ui.teacher;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.evmevio.weichat.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherSecondFragment extends BaseFragment {
    @BindView(R.id.rv_comment)
    ChooseCenterRecyclerview mRvComment;



    /**
     * Position of the highlighted tab; 0 until a tab is tapped, matching the first channel shown
     * at start.
     */
    private int selectedIndex;
    private String channelCodesJson;
    private List<TeacherChannelGroup.ChannelItem> channels = new ArrayList<>();
    /**
     * Child list fragments keyed by channel id; a repeated id replaces the earlier entry.
     */
    private Map<String, BaseFragment> channelFragments = new HashMap<>();
    private  com.zhy.adapter.recyclerview.CommonAdapter channelAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }


    private com.google.gson.Gson gson = new com.google.gson.Gson();


    /**
     * Null until the first switchChannel, which is how that method knows to hide fragments
     * restored from saved state.
     */
    private String selectedChannelCode;

    @Override
    public void initData() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvComment.setLayoutManager(layoutManager);
        this.channelCodesJson = getArguments().getString("channelCodeList");
        // The TypeToken keeps the element type of the list for Gson. The argument needs a JSON
        // array with at least one channel, since setupChannelTabs reads element 0.
        this.channels = gson.fromJson(channelCodesJson,
                new com.google.gson.reflect.TypeToken<List<TeacherChannelGroup.ChannelItem>>() {
                }.getType());
        Log.e("CourseSecondFragment", "我爱你哈哈哈哈哈哈===CourseSecondFragment======="+channelCodesJson);
        createChannelFragments();
    }

    private void createChannelFragments() {
        Log.e("InfoFragment", "我爱你==133===CourseSecondFragment===="+channels.size());
        for (TeacherChannelGroup.ChannelItem channel : channels) {
            TeacherListFragment fragment = new TeacherListFragment();
            Bundle bundle=new Bundle();
            // Each child receives its channel id as channelCode, which TeacherListFragment reads
            // in initData and matches against tab event titles.
            bundle.putString("channelCode",channel.getId());
            fragment.setArguments(bundle);
            channelFragments.put(channel.getId(), fragment);
            Log.e("InfoFragment", "checkedId==133===CourseSecondFragment===="+channel.getId());
        }
        setupChannelTabs();
    }

    public void setupChannelTabs() {
        // Shows the first channel before the tab adapter exists, so content appears without a tap.
        switchChannel(channels.get(0).getId());
        channelAdapter=new com.zhy.adapter.recyclerview.CommonAdapter<TeacherChannelGroup.ChannelItem>(this.getContext(), R.layout.item_study, channels) {
            @Override
            protected void convert(ViewHolder holder, TeacherChannelGroup.ChannelItem channelItem, int position) {
                holder.setText(R.id.itemName,channelItem.getName());
                // Only the row at selectedIndex is drawn selected; the click handler redraws all
                // rows after changing it.
                if(selectedIndex==position){
                    holder.itemView.setSelected(true);
                }else{
                    holder.itemView.setSelected(false);
                }

            }
        };
        mRvComment.scrollToPosition(selectedIndex);
        mRvComment.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectedIndex=position;
                channelAdapter.notifyDataSetChanged();
                mRvComment.centerItem(position);
                switchChannel(channels.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * checkedId must be an id from channels, since an unknown id finds no fragment. A repeat of
     * the current code returns at once, so a tapped tab is not re-added or re-shown.
     */
    private void switchChannel(String checkedId) {
        if (checkedId.equals(selectedChannelCode)) {
            return;
        }
        Log.e("CourseSecondFragment", "checkedId================" + checkedId);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The tag lookup comes first so a fragment the manager restored is reused instead of
        // adding the fresh one from channelFragments.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(String.valueOf(checkedId));
        if (fragment == null) {
            fragment = channelFragments.get(checkedId);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.vp_course_content, fragment, String.valueOf(checkedId));
        }

        // On the first switch every other restored channel fragment is hidden, so only the chosen
        // one shows.
        if (selectedChannelCode == null) {
            for (TeacherChannelGroup.ChannelItem channel : channels) {
                Fragment restored = getChildFragmentManager().findFragmentByTag(String.valueOf(channel.getId()));
                if (restored != null && restored != fragment) {
                    transaction.hide(restored);
                }
            }
        }
        // On the first switch String.valueOf gives the tag null, so nothing is hidden here unless
        // a channel uses that id.
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(String.valueOf(selectedChannelCode));
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        // commitAllowingStateLoss lets the switch commit even after state is saved, at the cost
        // that such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
        this.selectedChannelCode = checkedId;
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is made; this fragment only hosts the channel children.
        return null;
    }
}
