/*
 * Shows the details of one live item. onActivityCreated reads the item id from the fragment
 * arguments and requests details through LiveUIP.livexiangqing, sending the user's phone number
 * along. livexiangqingsuccess then fills the text views and the avatar. The list callbacks of
 * LiveUIPface and all failure callbacks are empty, so a failed detail request leaves the views as
 * the layout set them.
 */
package com.pelveno.lqz.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.LiveBean;
import com.pelveno.lqz.bean.LivedetailBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.uip.LiveUIP;
import com.pelveno.lqz.util.CustomExpandableListView;

public class LivejianFragment extends EasyFragment implements LiveUIP.LiveUIPface {
    private TextView tv_livedetail_name, tv_class_introduce, tv_livedetails_techer, tv_livedetails_location, tv_detailslive_time;
    private RoundedImageView avatar_img_livetail;
    private String id;
    private LiveUIP liveUIP;
    private CustomExpandableListView expandableListView;

    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_livejian;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean isVisibleToUser) {
        // The arguments must carry "id"; without them getArguments returns null and this line
        // throws.
        id = getArguments().getString("id");
        expandableListView = (CustomExpandableListView) findViewById(R.id.expend_list_live);
        // Drops the first two characters of the user's telephone, so "xy12345" becomes "12345"; a
        // number shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException.
        String cellphone = coreManager.getSelf().getTelephone().substring(2,coreManager.getSelf().getTelephone().length());
        liveUIP = new LiveUIP(getActivity(), this);
        liveUIP.livexiangqing(id, cellphone);
        tv_livedetail_name = (TextView) findViewById(R.id.tv_livedetail_name);
        tv_class_introduce = (TextView) findViewById(R.id.tv_class_introduce);
        tv_livedetails_techer = (TextView) findViewById(R.id.tv_livedetails_techer);
        tv_livedetails_location = (TextView) findViewById(R.id.tv_livedetails_location);
        tv_detailslive_time = (TextView) findViewById(R.id.tv_detailslive_time);
        avatar_img_livetail = (RoundedImageView) findViewById(R.id.avatar_img_livetail);
    }

    @Override
    public void liveInfo(String info) {

    }

    @Override
    public void livesuccess(LiveBean loginBean) {

    }

    @Override
    public void livefailed(LiveBean loginBean) {

    }

    @Override
    public void livecook(String s) {

    }

    @Override
    public void livexiangqingInfo(String info) {

    }

    @Override
    public void livexiangqingsuccess(LivedetailBean loginBean) {
        tv_livedetail_name.setText(loginBean.getData().getName());
        tv_class_introduce.setText(loginBean.getData().getIntroduction());
        tv_livedetails_techer.setText(loginBean.getData().getTeacher());
        // Mapping as written: the location view shows getTeacherTilte and the time view shows
        // getCreatetime.
        tv_livedetails_location.setText(loginBean.getData().getTeacherTilte());
        tv_detailslive_time.setText(loginBean.getData().getCreatetime());
        // Glide loads the avatar URL in the background and then puts the image into the rounded
        // view.
        Glide.with(getContext()).load(loginBean.getData().getAvatar()).into(avatar_img_livetail);
    }

    @Override
    public void livexiangqingfailed(LivedetailBean loginBean) {

    }

    @Override
    public void livexiangqingcook(String s) {

    }
}
