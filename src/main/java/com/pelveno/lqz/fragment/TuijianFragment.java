/*
 * Builds a recommendations page from two server requests. onActivityCreated reads the screen
 * width, finds the banner, grids, picture view and expandable list, and starts
 * StudytuijianUIP.studytuijian and PictureUIP.picture; each presenter reports back through the
 * callback methods of its interface implemented here. tuijiansuccess fills a banner from the slide
 * views and a fully expanded course list from the recommend groups. It also fills a single-row
 * category grid, a recommended-course grid and a live grid, and their child or item clicks open
 * CollegeVideoActivity or LiveActivity. pisuccess shows the first picture result. The info, cook
 * and failed callbacks have empty bodies, so a failed request leaves those views as they are.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sivin.Banner;
import com.sivin.BannerAdapter;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.NewsBean;
import com.pelveno.lqz.bean.PictureBean;
import com.pelveno.lqz.bean.StudytuijianBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.almerel.weichat.ui.index.CollegeVideoActivity;
import com.pelveno.lqz.ui.index.LiveActivity;
import com.pelveno.lqz.ui.secondlist.MyExtendlistviewstudyAdapter;
import com.pelveno.lqz.ui.uip.PictureUIP;
import com.pelveno.lqz.ui.uip.StudytuijianUIP;
import com.pelveno.lqz.util.CustomExpandableListView;
import com.pelveno.lqz.util.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class TuijianFragment extends EasyFragment implements StudytuijianUIP.StudytuijianUIPface, PictureUIP.PictureUIPface {
    BannerAdapter adapter;
    private Banner mBanner;
    private StudytuijianUIP studytuijianUIP;
    private PictureUIP pictureUIP;
    /**
     * Width of the display in pixels, set by basicParamInit; no other code in this class reads it.
     */
    private int screenWidth;
    /**
     * Grows by one copied course per recommended entry on each tuijiansuccess call. The course
     * grid adapter and its click handler both read this list, so a tapped position maps to the
     * course shown there.
     */
    private ArrayList<StudytuijianBean.RecommandCourseBean> mData = null;
    private MyExtendlistviewstudyAdapter myExtendableListViewAdapter;
    private CustomExpandableListView expend_list_study;
    private BaseAdapter mAdapter = null;
    private ArrayList<NewsBean> newsBeanArrayList = null;
    private MyGridView gv_xuexi;
    private MyGridView gv_zhibo;
    private MyGridView grid_xueyuan;
    private ImageView iv_pictureinfo;
    /**
     * Replaced by the reply's slide view list, which the banner adapter then displays.
     */
    private List<StudytuijianBean.SlideViewBean> slideViewBeans;
    @Override
    protected int inflateLayoutId() {
        return  R.layout.fragment_tuijian;
    }
    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean createView) {


        // Runs first so the screen width is known before the views and requests are set up.
        basicParamInit();
        gv_xuexi=(MyGridView)findViewById(R.id.gv_xuexi);
        gv_zhibo=(MyGridView)findViewById(R.id.gv_zhibo);
        grid_xueyuan=(MyGridView)findViewById(R.id.grid_xueyuan);
        mData = new ArrayList<StudytuijianBean.RecommandCourseBean>();
        newsBeanArrayList = new ArrayList<NewsBean>();
        slideViewBeans=new ArrayList<>();
        mBanner=(Banner)findViewById(R.id.id_banner);
        iv_pictureinfo=(ImageView)findViewById(R.id.iv_pictureinfo);
        // The fragment passes itself as the callback, so the result arrives in tuijiansuccess,
        // tuijianfailed or the other StudytuijianUIPface methods.
        studytuijianUIP = new StudytuijianUIP(getActivity(),this);
        studytuijianUIP.studytuijian();
        pictureUIP = new PictureUIP(getActivity(),this);
        // The picture result comes back through pisuccess, which uses only its first entry.
        pictureUIP.picture(3);
        expend_list_study=(CustomExpandableListView)findViewById(R.id.expend_list_study);
        // The adapter starts empty; tuijiansuccess gives it data and then attaches it to the list.
        myExtendableListViewAdapter = new MyExtendlistviewstudyAdapter(getContext());

    }
    private void basicParamInit(){
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;  // 屏幕宽度（像素）
    }

    @Override
    public void tuijianInfo(String result) {

    }
    private void initRecyclerView(){

    }

    /**获取课程分类*/
    private void setGridView(List<StudytuijianBean.StudyChannelBean>_list) {
        int size = _list.size();
        int length = 200;
        DisplayMetrics dm = new DisplayMetrics();
        //根据屏幕大小计算每列大小
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length + 4) * density);
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        grid_xueyuan.setLayoutParams(params);
        grid_xueyuan.setColumnWidth(itemWidth);
        grid_xueyuan.setHorizontalSpacing(5);
        // NO_STRETCH keeps every column at itemWidth instead of spreading columns to fill the
        // grid's width.
        grid_xueyuan.setStretchMode(GridView.NO_STRETCH);
        grid_xueyuan.setNumColumns(size);


        GridViewAdapter adapter = new GridViewAdapter(getContext(), _list);
        grid_xueyuan.setAdapter(adapter);
    }

    /*
       课程分类
        */
    public class GridViewAdapter extends BaseAdapter {

        /**
         * Holds the list passed in, not a copy, so getCount and getView reflect any later change
         * to that list.
         */
        List<StudytuijianBean.StudyChannelBean> list;
        Context context;



        //提供构造方法
        public GridViewAdapter(Context _context, List<StudytuijianBean.StudyChannelBean> _list) {
            list = _list;
            context = _context;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }




        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a fresh row on every call and ignores convertView, so no row view is
            // reused.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_study, null);
            RoundedImageView ri_touxiang_study = (RoundedImageView) view.findViewById(R.id.ri_touxiang_study);
            TextView tv_study_xueyuan= (TextView) view.findViewById(R.id.tv_study_xueyuan);


            StudytuijianBean.StudyChannelBean city = list.get(position);


            // Glide shows the empty placeholder while loading and the error image if the load
            // fails.
            Glide.with(TuijianFragment.this.getContext())
                    .load(city.getPictureUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.empty)
                            .error(R.mipmap.error)).into(ri_touxiang_study);
            Log.e("UUUUUUUUUUUUUUUUU",city.getPictureUrl());
            tv_study_xueyuan.setText(city.getName());

            return view;
        }
    }
    /*
    直播*/
    public class GridViewzhiboAdapter extends BaseAdapter {

        /**
         * The live grid holds the reply's CourseLivesBean list as given; the grid's click handler
         * reads the id from that same list.
         */
        List<StudytuijianBean.CourseLivesBean> list;
        Context context;



        //提供构造方法
        public GridViewzhiboAdapter(Context _context, List<StudytuijianBean.CourseLivesBean> _list) {
            list = _list;
            context = _context;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }




        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView ri_touxiang_study = (ImageView) view.findViewById(R.id.img_video);
            TextView txt_video_name= (TextView) view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher= (TextView) view.findViewById(R.id.txt_video_teacher);

            // Live entries have no teacher line, so that view is hidden in this grid.
            txt_video_teacher.setVisibility(View.GONE);

            StudytuijianBean.CourseLivesBean city = list.get(position);

            Glide.with(TuijianFragment.this.getContext())
                    .load(city.getImage())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.empty)
                            .error(R.mipmap.error)).into(ri_touxiang_study);
            txt_video_name.setText(city.getTitle());

            return view;
        }
    }

    /*
   推荐课程*/
    public class GridViewstudyAdapter extends BaseAdapter {

        /**
         * Backed by mData in this class, so positions here match the positions used by the course
         * grid's click handler.
         */
        List<StudytuijianBean.RecommandCourseBean> list;
        Context context;



        //提供构造方法
        public GridViewstudyAdapter(Context _context, List<StudytuijianBean.RecommandCourseBean> _list) {
            list = _list;
            context = _context;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }




        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_video, null);
            ImageView ri_touxiang_study = (ImageView) view.findViewById(R.id.img_video);
            TextView txt_video_name= (TextView) view.findViewById(R.id.txt_video_name);
            TextView txt_video_teacher= (TextView) view.findViewById(R.id.txt_video_teacher);


            StudytuijianBean.RecommandCourseBean city = list.get(position);


            // getPicture() is appended to a fixed image base address, so the server must return a
            // relative path.
            Glide.with(TuijianFragment.this.getContext())
                    .load("http://images.example/dl"+city.getPicture())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.empty)
                            .error(R.mipmap.error)).into(ri_touxiang_study);
            txt_video_name.setText(city.getName());
            txt_video_teacher.setText(city.getTeacherName());
            return view;
        }
    }


    @Override
    public void piInfo(String result) {

    }

    @Override
    public void pisuccess(PictureBean loginBean) {
            // Only the first result is used; an empty result shows no picture. getImgurl() is
            // appended to a fixed base, so it must be a path.
            if (loginBean.getResult().isEmpty()) {
                return;
            }
            Glide.with(TuijianFragment.this.getContext())
                    .load("http://portal.example:8088/platform" +(loginBean.getResult().get(0)).getImgurl())
                    .into(iv_pictureinfo);
    }

    @Override
    public void pifailed(PictureBean loginBean) {

    }

    @Override
    public void picook(String s) {

    }

    @Override
    public void tuijiansuccess(StudytuijianBean loginBean) {
        // The banner shows each slide's name as its tip text and its picture as the image.
        slideViewBeans = loginBean.getSlideView();
        adapter = new BannerAdapter<StudytuijianBean.SlideViewBean>(slideViewBeans) {
            @Override
            protected void bindTips(TextView tv, StudytuijianBean.SlideViewBean bannerModel) {
                tv.setText(bannerModel.getName());
            }

            @Override
            public void bindImage(ImageView imageView, StudytuijianBean.SlideViewBean bannerModel) {
                Glide.with(TuijianFragment.this.getContext()).load(bannerModel.getPicture()).into(imageView);

            }

        };
        // notifiDataHasChanged is called after the adapter is set so the banner draws the new
        // slides.
        mBanner.setBannerAdapter(adapter);
        mBanner.notifiDataHasChanged();
        // Group titles, one per recommend entry and in the same order as the list passed with them
        // to setData.
        List<String>titletwo=new ArrayList<>();

        for(int s=0;s<loginBean.getRecommand().size();s++){
            titletwo.add(loginBean.getRecommand().get(s).getName());

        }
        myExtendableListViewAdapter.setData(titletwo,loginBean.getRecommand());
        myExtendableListViewAdapter.notifyDataSetChanged();
        expend_list_study.setAdapter(myExtendableListViewAdapter);
        // Returning true consumes group clicks, so groups cannot be collapsed by tapping them.
        expend_list_study.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //屏蔽父项点击事件
                return true;
            }
        });
        // null removes the group expand/collapse indicator.
        expend_list_study.setGroupIndicator(null);   //不显示箭头
        // Expands every group. This runs after setAdapter, because the list can only expand groups
        // its adapter provides.
        for (int i = 0; i < myExtendableListViewAdapter.getGroupCount(); i++) {
            expend_list_study.expandGroup(i);
        }

        expend_list_study.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // The course id comes from the tapped child inside the tapped group; itemId is
                // always sent as an empty string.
                Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                intent.putExtra("itemId", "");
                intent.putExtra("courseId",loginBean.getRecommand().get(groupPosition).getCourse().get(childPosition).getId());
                Log.e("DDDDDDDDDDDDDDDDDDAGAD",loginBean.getRecommand().get(groupPosition).getCourse().get(childPosition).getId());
                startActivity(intent);
                return true;
            }
        });
        /**
        课程分类*/
        setGridView(loginBean.getStudyChannel());
        /**推荐课程*/
        for(int z=0;z<loginBean.getRecommandCourse().size();z++){
            StudytuijianBean.RecommandCourseBean recommandCourseBean=new StudytuijianBean.RecommandCourseBean();
            recommandCourseBean.setId(loginBean.getRecommandCourse().get(z).getId());
            recommandCourseBean.setName(loginBean.getRecommandCourse().get(z).getName());
            recommandCourseBean.setCreateTime(loginBean.getRecommandCourse().get(z).getCreateTime());
            recommandCourseBean.setPicture(loginBean.getRecommandCourse().get(z).getPicture());
            recommandCourseBean.setTeacherName(loginBean.getRecommandCourse().get(z).getTeacherName());
            mData.add(recommandCourseBean);

        }

        GridViewstudyAdapter gridViewstudyAdapter=new GridViewstudyAdapter(getContext(),mData);
        gv_xuexi.setAdapter(gridViewstudyAdapter);
        gv_xuexi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CollegeVideoActivity.class);
                // Indexes mData by the grid position, which matches the course the adapter showed
                // at that position.
                intent.putExtra("courseId",mData.get(position).getId());
                intent.putExtra("itemId", "");
                startActivity(intent);
            }
        });
/**直播*/
        GridViewzhiboAdapter gridViewzhiboAdapter =new GridViewzhiboAdapter(getContext(),loginBean.getCourseLives());
        gv_zhibo.setAdapter(gridViewzhiboAdapter);
        gv_zhibo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), LiveActivity.class);
                // Sends the id of the live entry at the tapped position of the reply's list.
                intent.putExtra("Id",loginBean.getCourseLives().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty, so a failed recommendation request leaves every section unfilled.
     */
    @Override
    public void tuijianfailed(StudytuijianBean loginBean) {

    }

    @Override
    public void tuijiancook(String s) {

    }
}
