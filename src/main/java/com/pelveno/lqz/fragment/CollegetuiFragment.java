/*
 * Builds a course home screen from four grids filled with hard-coded sample data. When the
 * activity is created, three grids get MyAdapter instances that copy bean getters into item views
 * by id. The teacher grid gets a list of CityItem entries built by setData and a single-row layout
 * sized by setGridView. setData must run before setGridView, because the grid's column count and
 * width come from the size of cityList. Tapping any teacher cell shows its position in a toast and
 * opens InstructorActivity.
 */
package com.pelveno.lqz.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.MyAdapter;
import com.pelveno.lqz.bean.CurriculumBean;
import com.pelveno.lqz.bean.Icon;
import com.pelveno.lqz.bean.SpecialBean;
import com.pelveno.lqz.ui.base.EasyFragment;
import com.pelveno.lqz.ui.index.InstructorActivity;
import com.pelveno.lqz.util.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CollegetuiFragment extends EasyFragment {

    /**
     * Grid views looked up from the inflated layout in onActivityCreated; they stay null until
     * that method runs.
     */
    private MyGridView grid_photo, grid_curriculum, grid_teacher,grid_special;
    private ArrayList<Icon> mData = null;
    private ArrayList<CurriculumBean> curriculumBeans = null;
    private ArrayList<SpecialBean> specialBeans = null;
    /**
     * Adapters for the live, course and special grids, in that order; each is replaced whenever
     * onActivityCreated runs.
     */
    private BaseAdapter mAdapter = null,getmAdapter = null,getGetmAdapter=null;
    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_collegetui;
    }

    /**
     * The first flag is never checked, so every call rebuilds all lists and adapters and resets
     * every grid.
     */
    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean first) {
            grid_photo = findViewById(R.id.grid_photo);
            grid_curriculum = findViewById(R.id.grid_curriculum);
            grid_teacher = findViewById(R.id.grid_teacher);
            grid_special=findViewById(R.id.grid_special);
            mData = new ArrayList<Icon>();
            curriculumBeans = new ArrayList<CurriculumBean>();
            specialBeans=new ArrayList<SpecialBean>();
            mData.add(new Icon(R.drawable.zhibo, "17考研大纲 解析直播预告", "讲师：李华", "时间：3月2日-3月5日", "参与100人"));
            mData.add(new Icon(R.drawable.zhibo, "17考研大纲 解析直播预告", "讲师：李华", "时间：3月2日-3月5日", "参与100人"));
            mData.add(new Icon(R.drawable.zhibo, "17考研大纲 解析直播预告", "讲师：李华", "时间：3月2日-3月5日", "参与100人"));
            // Each bindView call copies one Icon's image and four text fields into the views with
            // matching ids in item_grid_icon, so that row layout must contain all five ids.
            mAdapter = new MyAdapter<Icon>(mData, R.layout.item_grid_icon) {
                @Override
                public void bindView(ViewHolder holder, Icon obj) {
                    holder.setImageResource(R.id.img_icon, obj.getiId());
                    holder.setText(R.id.txt_name, obj.getiName());
                    holder.setText(R.id.txt_teacher_name, obj.getTeacherName());
                    holder.setText(R.id.txt_time, obj.getTime());
                    holder.setText(R.id.txt_people_count, obj.getPeopleCount());
                }
            };
            curriculumBeans.add(new CurriculumBean(R.drawable.zhibo, "创新津 云课堂", "1225"));
            curriculumBeans.add(new CurriculumBean(R.drawable.zhibo, "创新津 云课堂", "1225"));
            curriculumBeans.add(new CurriculumBean(R.drawable.zhibo, "创新津 云课堂", "1225"));
            curriculumBeans.add(new CurriculumBean(R.drawable.zhibo, "创新津 云课堂", "1225"));
            curriculumBeans.add(new CurriculumBean(R.drawable.zhibo, "创新津 云课堂", "1225"));
            curriculumBeans.add(new CurriculumBean(R.drawable.zhibo, "创新津 云课堂", "1225"));
            getmAdapter = new MyAdapter<CurriculumBean>(curriculumBeans, R.layout.item_grid_curriculum) {
                @Override
                public void bindView(ViewHolder holder, CurriculumBean obj) {
                    holder.setImageResource(R.id.img_curriculum, obj.getiId());
                    holder.setText(R.id.txt_curriculum, obj.getiName());
                    holder.setText(R.id.txt_curriculum_count, obj.getCount());
                }
            };
            specialBeans.add(new SpecialBean(R.drawable.zhibo,"C4D课堂","1225","共12门课程"));
            specialBeans.add(new SpecialBean(R.drawable.zhibo,"C4D课堂","1225","共12门课程"));
            specialBeans.add(new SpecialBean(R.drawable.zhibo,"C4D课堂","1225","共12门课程"));
            specialBeans.add(new SpecialBean(R.drawable.zhibo,"C4D课堂","1225","共12门课程"));
            getGetmAdapter=new MyAdapter<SpecialBean>(specialBeans,R.layout.item_grid_special) {
                @Override
                public void bindView(ViewHolder holder, SpecialBean obj) {
                    holder.setImageResource(R.id.img_specal,obj.getiId());
                    holder.setText(R.id.txt_special,obj.getiName());
                    holder.setText(R.id.txt_special_count,obj.getCount());
                    holder.setText(R.id.txt_special_college,obj.getColleagecount());
                }
            };
            grid_photo.setAdapter(mAdapter);
            grid_curriculum.setAdapter(getmAdapter);
            grid_special.setAdapter(getGetmAdapter);
            // setData fills cityList, and setGridView then reads it for both the grid width and
            // the column count, so this order matters.
            setData();//设置导师栏目
            setGridView();//设置导师栏目
            // Apart from the toast text, the listener ignores which cell was hit: every position
            // opens the same InstructorActivity.
            grid_teacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Toast.makeText(getActivity(),"你点击了~"+position+"~项",Toast.LENGTH_SHORT).show();
                    InstructorActivity.show(getActivity());
                }
            });
    }

    /**
     * Name and label pair shown in one teacher cell; as an inner class it keeps a reference to the
     * fragment.
     */
    public class CityItem{
        private String cityName;//传递地址名字
        private String cityCode;//传递地址code
        public String getCityName() {
            return cityName;
        }
        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
        public String getCityCode() {
            return cityCode;
        }
        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
    List<CityItem> cityList;
    /**
     * Replaces cityList with six identical entries, then appends the list to itself.
     */
    private void setData() {
        cityList = new ArrayList<CityItem>();
        //测试数据
        CityItem city = new CityItem();
        city.setCityName("李华");
        city.setCityCode("热门讲师");
        cityList.add(city);
        city = new CityItem();
        city.setCityName("李华");
        city.setCityCode("热门讲师");
        cityList.add(city);
        city = new CityItem();
        city.setCityName("李华");
        city.setCityCode("热门讲师");
        cityList.add(city);
        city = new CityItem();
        city.setCityName("李华");
        city.setCityCode("热门讲师");
        cityList.add(city);
        city = new CityItem();
        city.setCityName("李华");
        city.setCityCode("热门讲师");
        cityList.add(city);
        city = new CityItem();
        city.setCityName("李华");
        city.setCityCode("热门讲师");
        cityList.add(city);
        // ArrayList.addAll copies its argument to an array before appending, so adding the list to
        // itself doubles it from 6 to 12 entries.
        cityList.addAll(cityList);
    }

    /**
     * Lays out the teacher grid as one row with one column per entry, so its width grows with the
     * data.
     */
    private void setGridView() {
        int size = cityList.size();
        // Column width in dp, before it is scaled by the display density.
        int length = 200;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        // Worked example: 12 entries at density 2.0 give a grid width of 12 * (200 + 4) * 2 = 4896
        // px and a column width of 200 * 2 = 400 px.
        int gridviewWidth = (int) (size * (length + 4) * density);
        int itemWidth = (int) ((length) * density);

        // The LinearLayout params type assumes the grid's parent is a LinearLayout; the height
        // follows the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        grid_teacher.setLayoutParams(params);
        grid_teacher.setColumnWidth(itemWidth);
        // NO_STRETCH keeps each column at exactly itemWidth instead of spreading leftover width,
        // and the 5 px spacing is in raw pixels, not dp.
        grid_teacher.setHorizontalSpacing(5);
        grid_teacher.setStretchMode(GridView.NO_STRETCH);
        // One column per entry forces every item into a single row.
        grid_teacher.setNumColumns(size);
        GridViewAdapter gridviewAdapter = new GridViewAdapter(getContext(), cityList);//setAdapter
        grid_teacher.setAdapter(gridviewAdapter);
    }

    //自定义GridView 要有Layout
    public class GridViewAdapter extends BaseAdapter {
        Context context;
        List<CityItem> list;
        /**
         * Keeps the given list itself rather than a copy, so it shares entries with cityList.
         */
        public GridViewAdapter(Context _context,List<CityItem> _list){
            this.list = _list;
            this.context = _context;
        }
        @Override
        public int getCount() {
            return this.list.size();
        }
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids stay stable only while the list order does not
            // change.
            return position;
        }
        /**
         * Inflates a fresh list_item view on each call without using convertView, then puts the
         * name into tvCity and the label into tvCode.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item, null);
            TextView tvCity = view.findViewById(R.id.tvCity);
            TextView tvCode = view.findViewById(R.id.tvCode);
            CityItem city = list.get(position);
            tvCity.setText(city.getCityName());
            tvCode.setText(city.getCityCode());
            return view;
        }
    }


}
