/*
 * Builds a menu screen whose rows open other activities, with the visible rows chosen by the "s"
 * fragment argument. onActivityCreated reads the stored work id and that argument, binds the rows
 * and attaches click handlers. onResume then either refreshes a small avatar badge from stored
 * like records or hides it, depending on a flag that some clicks clear.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.MyZan;
import com.pelveno.lqz.db.dao.MyZanDao;
import com.pelveno.lqz.helper.AvatarHelper;
import com.pelveno.lqz.ui.PlatChanActivity;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.found.MyCourseActivity;
import com.pelveno.lqz.ui.found.MyExamActivity;
import com.pelveno.lqz.ui.life.LifeCircleActivity;
import com.pelveno.lqz.ui.teacher.TeacherActivity;
import com.pelveno.lqz.ui.tool.WebViewActivity;
import com.pelveno.lqz.view.CircleImageView;

import java.util.List;

public class FoundFragment extends EasyFragment{
	private LinearLayout ll_channel,ll_platform,ll_life_circle,ll_small_teacher,ll_renwu,ll_kaoshi,ll_xiti,ll_publicnumber,ll_small_intent;
	private TextView tv_title_connect, tv_title_right;
	private CircleImageView tip_avatar_found;
	/**
	 * Starts true and is cleared by the life-circle and course-task clicks; nothing in this class
	 * sets it back, so after either click every later onResume hides the badge.
	 */
	private boolean isimage = true;
	public static final String EXTRA_URL = "url";
	/**
	 * Mode read from the fragment arguments: "2" hides the channel, platform, exercise, exam, task
	 * and teacher rows and sends the life-circle row to a web page, while "1" shows them all.
	 */
	private String s ="";

	@Override
	protected int inflateLayoutId() {
		return R.layout.found_fragment;
	}

	@Override
	protected void onActivityCreated(Bundle savedInstanceState,boolean createView) {
		// Captured once as a final local so the web-page click handler can append it to the URL;
		// an absent value becomes the empty string.
		SharedPreferences config = getActivity().getApplicationContext().getSharedPreferences("myPref",  Context.MODE_PRIVATE  );
		final String workId = config.getString("workId", ""); 
		Bundle args = this.getArguments();
		s= args.getString("s");
		tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		tv_title_right.setVisibility(View.GONE);
		ll_channel = (LinearLayout) findViewById(R.id.ll_channel);
		ll_platform = (LinearLayout) findViewById(R.id.ll_platform);
		ll_channel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(), PlatChanActivity.class);
				// Both rows open the same activity and differ only in the "type" extra: "0" here
				// and "1" for the platform row.
				intent.putExtra("type", "0");
				startActivity(intent);
			}
		});
		ll_platform.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intenttwo=new Intent(getActivity(), PlatChanActivity.class);
				intenttwo.putExtra("type", "1");
				startActivity(intenttwo);
			}
		});
		ll_life_circle = (LinearLayout) findViewById(R.id.ll_life_circle);
		ll_small_teacher = (LinearLayout) findViewById(R.id.ll_small_teacher);
		ll_publicnumber = (LinearLayout) findViewById(R.id.ll_publicnumber);
		ll_renwu = (LinearLayout) findViewById(R.id.ll_renwu);
		ll_xiti = (LinearLayout) findViewById(R.id.ll_xiti);
		ll_kaoshi = (LinearLayout) findViewById(R.id.ll_kaoshi);
		tip_avatar_found = (CircleImageView) findViewById(R.id.tip_avatar_found);
		// Any value other than "1" or "2" changes no visibility, leaving the rows as the layout
		// declares them.
		if(s.equals("2")){
			ll_channel.setVisibility(View.GONE);
			ll_platform.setVisibility(View.GONE);
			ll_xiti.setVisibility(View.GONE);
			ll_kaoshi.setVisibility(View.GONE);
			ll_renwu.setVisibility(View.GONE);
			ll_small_teacher.setVisibility(View.GONE);
			
		}else if(s.equals("1")){
			ll_channel.setVisibility(View.VISIBLE);
			ll_platform.setVisibility(View.VISIBLE);
			ll_xiti.setVisibility(View.VISIBLE);
			ll_kaoshi.setVisibility(View.VISIBLE);
			ll_renwu.setVisibility(View.VISIBLE);
			ll_small_teacher.setVisibility(View.VISIBLE);
		}
		ll_life_circle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isimage = false;
				if(s.equals("2")){
					Intent intent = new Intent(getContext(), WebViewActivity.class);
					// The query string carries the current session's access token, the stored work
					// id and a fixed terminal value.
					intent.putExtra(EXTRA_URL, "http://signup.portal.example/platform/yktmobile/toIndexApp?access_token="+coreManager.getSelfStatus().accessToken+"&username="+workId+"&terminal=3");
					getContext().startActivity(intent);
				}else if(s.equals("1")){
					Intent intent = new Intent(getContext(),LifeCircleActivity.class);;
					getContext().startActivity(intent);
				}
			}
		});
		ll_small_teacher.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent =new Intent(getContext(), TeacherActivity.class);
				getContext().startActivity(intent);
			}
		});
		ll_renwu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isimage = false;
				Intent intent = new Intent(getContext(),MyCourseActivity.class);
				getContext().startActivity(intent);
				
			}
		});
		ll_kaoshi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),MyExamActivity.class);
				// The exam and exercise rows share one activity, and "exam_type" selects between
				// them: "0" here and "1" for exercises.
				intent.putExtra("exam_type", "0"); 
				startActivity(intent);
				
			}
		});
		ll_xiti.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),MyExamActivity.class);
				intent.putExtra("exam_type", "1");
				startActivity(intent);
			}
		});
		
		// Clicks on this row are consumed with no action.
		ll_publicnumber.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the fragment, so the badge picks up like records written while
		// other screens were open.
		if (isimage) {
			updateTip();
		}else {
			tip_avatar_found.setVisibility(View.GONE);
		}
	
	}
	/**
	 * 更新小点head
	 */

	public void updateTip() {
		// A null or empty list for the signed-in user leaves the badge's visibility as it was.
		List<MyZan> zanList = MyZanDao.getInstance().queryZan(coreManager.getSelf().getUserId());
		if(zanList != null && zanList.size() != 0){
			// Visibility follows this separate count rather than the list length, so a non-empty
			// list with a count of 0 hides the badge.
			int numCircle = MyZanDao.getInstance().getZanSize(coreManager.getSelf().getUserId());
			if (numCircle > 0) {
				tip_avatar_found.setVisibility(View.VISIBLE);
			} else {
				tip_avatar_found.setVisibility(View.GONE);
			}
			
			MyZan zan = zanList.get(zanList.size() - 1);//取出最新的一条点赞信息
			// The avatar is loaded into the badge even when the badge was just hidden.
			AvatarHelper.getInstance().displayAvatar(zan.getFromUserId(), tip_avatar_found, true);
		}
	}
}
