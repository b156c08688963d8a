/*
 * Shows one app page whose contents all come from a remote call. onCreate reads workId from the
 * "myPref" preferences and appid from the intent, binds the views and creates an AppyyUIP with
 * this activity as its callback. onResume asks AppyyUIP for data on every resume, and the result
 * arrives in success. success rebuilds the icon grid and fills in the header images and title, up
 * to two stat panels, a theme image, up to three bottom links and a message list whose style is
 * picked by msg_type. Most taps open WebViewbeiActivity with a "url" extra. Scrolling the
 * BounceScrollView calls onTranslucent, which fades the toolbar in.
 */
package com.pelveno.lqz.ui.other;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AppmodelAdapter;
import com.almerel.weichat.adapter.modelAdapter.ListAdapter;
import com.almerel.weichat.adapter.modelAdapter.ModelNewsAdapter;
import com.pelveno.lqz.bean.AppyyBean;
import com.pelveno.lqz.bean.ModelBean;
import com.pelveno.lqz.bean.ModelnewsBean;
import com.pelveno.lqz.ui.tool.WebViewbeiActivity;
import com.pelveno.lqz.ui.uip.AppyyUIP;
import com.pelveno.lqz.util.BounceScrollView;
import com.pelveno.lqz.util.ImageLoader;
import com.pelveno.lqz.util.MyGridView;
import com.pelveno.lqz.util.RoundImageView;
import com.pelveno.lqz.util.SListView;
import com.pelveno.lqz.util.TranslucentListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves as the callback target for two sources: AppyyUIP delivers load results, and the
 * BounceScrollView reports scroll alpha through onTranslucent.
 */
public class CeActivity extends AppCompatActivity implements AppyyUIP.AppyyUIPface, TranslucentListener {

    // title
    private Toolbar mToolBar;
    private BounceScrollView scroll_vieww;
    private ImageView mBackgroundImageView = null;//背景图
    private SListView lv_model;//模版列表
    private RecyclerView recyclerView;//模版列表
    private ImageView user_avatar_app;//头像
    private TextView tv_title_app;//应用名称
    private LinearLayout ll_tongji_app;//数据统计布局应用
    private LinearLayout ll_tongji_first;//数据统计第一个布局应用
    private LinearLayout ll_tongji_second;//数据统计第二个布局应用
    private TextView tv_tongjifirst_title;//数据统计第一个布局的标题
    private TextView tv_tongjifirst_content;//数据统计第一个布局的大数字
    private TextView tv_tongjifirst_company;//数据统计第一个布局单位
    private TextView tv_tongjisecond_title;//数据统计第二个布局的标题
    private TextView tv_tongjisecond_content;//数据统计第二个布局的大数字
    private TextView tv_tongjisecond_company;//数据统计第二个布局单位
    private RoundImageView iv_mokuai_zhuti;//模块主题
    private LinearLayout ll_bottom_app;//应用底部视图
    private TextView tv_bottom_first;//应用底部第一个

    private TextView tv_bottom_second;//应用底部第二个
    private TextView tv_bottom_thrid;//应用底部第三个
    private View view;//数据统计中间分隔符
    private MyGridView grid_app_small;//应用九宫格列表
    /**
     * Backing list shared with appmodelAdapter. success clears and refills it, and grid clicks
     * index into it by position, so its order must match what the grid shows.
     */
    private List<AppyyBean> appyyBeans;
    private AppmodelAdapter appmodelAdapter;

    //返回按钮
    private ImageView iv_titleapp_left;//应用左边按钮
    private ImageView iv_titleapp_leftone; //应用左边第二个按钮
    private TextView toolbar_title;//中间标题


    //请求接口
    private String appid;
    /**
     * Read once in onCreate and sent with appid on every resume. It is an empty string when the
     * preference was never stored.
     */
    String workId;

    /**
     * Created in onCreate and first used in onResume, which relies on onCreate having run first.
     */
    private AppyyUIP appyyUIP;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce);
        getWindowManager().getDefaultDisplay().getWidth();

        //声明需要在状态栏填充一个和状态栏大小相同的空间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, content is laid out under a transparent status bar so the
            // background image shows behind it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //去掉自带的标题
        ActionBar actionBar = getSupportActionBar();
        // The layout supplies its own Toolbar, so the theme's action bar is hidden.
        actionBar.hide();
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        workId = preferences.getString("workId", "");

        getResources();

        // init assigns every view field, so it must run before the grid, recycler view and title
        // buttons are used below.
        init();
        if (getIntent() != null) {
            // appid stays null when the launching intent carries no "appid" extra, and that null
            // is what gets passed to AppyyUIP.
            appid = getIntent().getStringExtra("appid");
        }
        appyyBeans = new ArrayList<>();
        // The adapter is given the same list instance that success later clears and refills.
        appmodelAdapter = new AppmodelAdapter(CeActivity.this, appyyBeans);
        grid_app_small.setAdapter(appmodelAdapter);
        // A tapped grid cell opens that entry's ico_url in WebViewbeiActivity, with position used
        // directly as the index into appyyBeans.
        grid_app_small.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CeActivity.this, WebViewbeiActivity.class);
                intent.putExtra("url", appyyBeans.get(position).getIco_url());
                startActivity(intent);
            }
        });
        // Data is not requested here; the first request happens in onResume, which always follows
        // onCreate.
        appyyUIP = new AppyyUIP(CeActivity.this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        iv_titleapp_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both title buttons close the page; onTranslucent hides only the first one once the
        // toolbar shows.
        iv_titleapp_leftone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });




    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from WebViewbeiActivity fetches the data again and
        // redraws the whole page.
        appyyUIP.appyy(workId, appid);
    }

    /**
     * Looks up every view by id. The toolbar starts fully transparent, and registering as the
     * scroll view's translucent listener lets scrolling raise its alpha later.
     */
    private void init() {
        toolbar_title= (TextView) findViewById(R.id.toolbar_title);
        scroll_vieww = (BounceScrollView) findViewById(R.id.scroll_vieww);
        mToolBar = (Toolbar) findViewById(R.id.id_toolbar);
        grid_app_small = (MyGridView) findViewById(R.id.grid_app_small);
        mBackgroundImageView = (ImageView) findViewById(R.id.background_img);
        user_avatar_app = (ImageView) findViewById(R.id.user_avatar_app);
        iv_mokuai_zhuti = (RoundImageView) findViewById(R.id.iv_mokuai_zhuti);
        tv_title_app = (TextView) findViewById(R.id.tv_title_app);
        ll_tongji_app = (LinearLayout) findViewById(R.id.ll_tongji_app);
        ll_tongji_first = (LinearLayout) findViewById(R.id.ll_tongji_first);
        ll_tongji_second = (LinearLayout) findViewById(R.id.ll_tongji_second);
        view = (View) findViewById(R.id.vv_tongji);

        tv_tongjifirst_title = (TextView) findViewById(R.id.tv_tongjifirst_title);
        tv_tongjifirst_content = (TextView) findViewById(R.id.tv_tongjifirst_content);
        tv_tongjifirst_company = (TextView) findViewById(R.id.tv_tongjifirst_Company);

        tv_tongjisecond_title = (TextView) findViewById(R.id.tv_tongjisecond_title);
        tv_tongjisecond_content = (TextView) findViewById(R.id.tv_tongjisecond_content);
        tv_tongjisecond_company = (TextView) findViewById(R.id.tv_tongjisecond_Company);


        ll_bottom_app = (LinearLayout) findViewById(R.id.ll_bottom_app);
        iv_titleapp_left = (ImageView) findViewById(R.id.iv_titleapp_left);
        iv_titleapp_leftone = (ImageView) findViewById(R.id.iv_titleapp_leftone);
        tv_bottom_first = (TextView) findViewById(R.id.tv_bottom_first);

        tv_bottom_second = (TextView) findViewById(R.id.tv_bottom_second);
        tv_bottom_thrid = (TextView) findViewById(R.id.tv_bottom_third);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        lv_model = (SListView) findViewById(R.id.lv_model);
        // Zero alpha makes the toolbar invisible until the first scroll callback arrives.
        mToolBar.setAlpha(0.0f);
        scroll_vieww.setTranslucentListener(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Info messages from AppyyUIP are ignored.
     */
    @Override
    public void Info(String result) {

    }

    /**
     * Each element of the array describes the page: icons in sonicoList, header images and title,
     * stat, theme and bottom sections, and a message list. Every element writes the same views, so
     * when there are several elements the header, panels and lists end up showing the last one's
     * values.
     */
    @Override
    public void success(JSONArray loginBean) {

        // The list is cleared only once, before the loop, so icons from every element pile up in
        // it in array order.
        appyyBeans.clear();
        for (int i = 0; i < loginBean.size(); i++) {
            final JSONObject jsonObjectss = (JSONObject) loginBean.get(i);
            // sonicoList holds a JSON string, not a nested array, so it is parsed a second time to
            // get the icon entries.
            String anut = jsonObjectss.getString("sonicoList");
            JSONArray jsonArray = JSONArray.parseArray(anut);

            for (int j = 0; j < jsonArray.size(); j++) {
                JSONObject jsonObjects = (JSONObject) jsonArray.get(j);
                AppyyBean appyyBean = new AppyyBean();
                appyyBean.setIco_name(jsonObjects.getString("ico_name"));
                appyyBean.setIco_img(jsonObjects.getString("ico_img"));
                appyyBean.setIco_url(jsonObjects.getString("ico_url"));
                appyyBean.setUrltype(jsonObjects.getString("urltype"));
                appyyBean.setOrdernum(jsonObjects.getString("ordernum"));
                appyyBeans.add(appyyBean);
            }


            // Runs once per outer element, so the grid refreshes after each element's icons have
            // been appended.
            appmodelAdapter.setData(appyyBeans);
            appmodelAdapter.notifyDataSetChanged();

            //背景
            loadimg(jsonObjectss.getString("background"), mBackgroundImageView);
            //头像
            loadimg(jsonObjectss.getString("logoimg"), user_avatar_app);
            //应用名称
            tv_title_app.setText(jsonObjectss.getString("title"));
            //应用名称
            toolbar_title.setText(jsonObjectss.getString("title"));

            //数据统计布局
            if (jsonObjectss.getBoolean("istongji")) {
                ll_tongji_app.setVisibility(View.VISIBLE);
                // tongjidata is also a JSON string; each entry carries tjtitle, tongji and tjunit
                // for one panel.
                String tongjidata = jsonObjectss.getString("tongjidata");
                final JSONArray jsonArraytongjidata = JSONArray.parseArray(tongjidata);
                // With no stats the panel is hidden; with one, only the first panel shows and the
                // divider is hidden.
                if (jsonArraytongjidata.isEmpty()) {
                    ll_tongji_app.setVisibility(View.GONE);
                } else if (jsonArraytongjidata.size() < 2) {
                    ll_tongji_first.setVisibility(View.VISIBLE);
                    ll_tongji_second.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    JSONObject jsonObjects = (JSONObject) jsonArraytongjidata.get(0);
                    tv_tongjifirst_title.setText(jsonObjects.getString("tjtitle"));
                    tv_tongjifirst_content.setText(jsonObjects.getString("tongji"));
                    tv_tongjifirst_company.setText(jsonObjects.getString("tjunit"));
                } else {
                    // Two or more entries show both panels and the divider. Only indices 0 and 1
                    // are read, so with three entries the third is not shown.
                    ll_tongji_first.setVisibility(View.VISIBLE);
                    ll_tongji_second.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    JSONObject jsonObjecta = (JSONObject) jsonArraytongjidata.get(0);
                    JSONObject jsonObjectb = (JSONObject) jsonArraytongjidata.get(1);
                    tv_tongjifirst_title.setText(jsonObjecta.getString("tjtitle"));
                    tv_tongjifirst_content.setText(jsonObjecta.getString("tongji"));
                    tv_tongjifirst_company.setText(jsonObjecta.getString("tjunit"));
                    tv_tongjisecond_title.setText(jsonObjectb.getString("tjtitle"));
                    tv_tongjisecond_content.setText(jsonObjectb.getString("tongji"));
                    tv_tongjisecond_company.setText(jsonObjectb.getString("tjunit"));

                }
            } else {
                ll_tongji_app.setVisibility(View.GONE);
            }


            // 模版主题
            if (jsonObjectss.getBoolean("istheme")) {
                // The theme image is shown only when istheme is true, and tapping it opens
                // theme_url.
                iv_mokuai_zhuti.setVisibility(View.VISIBLE);
                loadimg(jsonObjectss.getString("themeimg_url"), iv_mokuai_zhuti);
                // jsonObjectss is final so this listener can capture it; theme_url is read when
                // the image is tapped, not when the listener is attached.
                iv_mokuai_zhuti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CeActivity.this, WebViewbeiActivity.class);
                        intent.putExtra("url", jsonObjectss.getString("theme_url"));
                        startActivity(intent);
                    }
                });
            } else {
                iv_mokuai_zhuti.setVisibility(View.GONE);
            }

//底部视图
            if (jsonObjectss.getBoolean("isbottom")) {
                // valuelist collects button titles and keylist the matching urls. Both are filled
                // entry by entry, so index i in each belongs to the same bottom link.
                final List<String> valuelist = new ArrayList<>();
                final List<String> keylist = new ArrayList<>();
                ll_bottom_app.setVisibility(View.VISIBLE);
                String bottomdata = jsonObjectss.getString("bottomdata");
                final JSONArray jsonArraytongjidata = JSONArray.parseArray(bottomdata);
                for (int j = 0; j < jsonArraytongjidata.size(); j++) {
                    JSONObject jsonObjectbottom = (JSONObject) jsonArraytongjidata.get(j);

                    // Each entry is re-parsed into a LinkedHashMap so its keys are walked in the
                    // order they appear in the JSON.
                    LinkedHashMap hashMap = JSON.parseObject(jsonObjectbottom.toString(), LinkedHashMap.class);

                    try {
                        for (Object key : hashMap.keySet()) {
                            // A null value makes toString throw. The catch below then stops
                            // walking that entry's keys, and the loop moves on to the next entry.
                            String value = hashMap.get(key).toString();
                            // Empty titles and empty urls are left out of their lists, and so is
                            // the other half of the pair, so the two lists stay parallel.
                            if (key.equals("bottomtitle") && !value.equals("") && !TextUtils.isEmpty(jsonObjectbottom.getString("bottomurl"))) {
                                valuelist.add(value);
                            }
                            if (key.equals("bottomurl") && !value.equals("") && !TextUtils.isEmpty(jsonObjectbottom.getString("bottomtitle"))) {
                                keylist.add(value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // Only counts of one, two or three pairs are handled. With zero or more than three
                // pairs none of these branches runs, and the three buttons keep whatever
                // visibility, text and listeners they had before. Example: entries {bottomtitle
                // "A", bottomurl "u1"} and {bottomtitle "", bottomurl "u2"} give valuelist ["A"]
                // and keylist ["u1"], so only the first button shows, labelled "A".
                if (valuelist.size() == 1) {
                    tv_bottom_first.setVisibility(View.VISIBLE);
                    tv_bottom_second.setVisibility(View.GONE);
                    tv_bottom_thrid.setVisibility(View.GONE);
                    tv_bottom_first.setText(valuelist.get(0));
                    tv_bottom_first.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CeActivity.this, WebViewbeiActivity.class);
                            // keylist is final and captured by the listener, so it is read when
                            // the button is tapped.
                            intent.putExtra("url", keylist.get(0));
                            startActivity(intent);
                        }
                    });
                } else if (valuelist.size() == 2) {
                    tv_bottom_first.setVisibility(View.VISIBLE);
                    tv_bottom_second.setVisibility(View.VISIBLE);
                    tv_bottom_thrid.setVisibility(View.GONE);
                    tv_bottom_first.setText(valuelist.get(0));
                    tv_bottom_second.setText(valuelist.get(1));
                    tv_bottom_first.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CeActivity.this, WebViewbeiActivity.class);
                            intent.putExtra("url", keylist.get(0));
                            startActivity(intent);
                        }
                    });
                    tv_bottom_second.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CeActivity.this, WebViewbeiActivity.class);
                            intent.putExtra("url", keylist.get(1));
                            startActivity(intent);
                        }
                    });
                } else if (valuelist.size() == 3) {
                    // Three pairs: all buttons show, and index 2 of keylist backs the third
                    // button.
                    tv_bottom_first.setVisibility(View.VISIBLE);
                    tv_bottom_second.setVisibility(View.VISIBLE);
                    tv_bottom_thrid.setVisibility(View.VISIBLE);
                    tv_bottom_first.setText(valuelist.get(0));
                    tv_bottom_second.setText(valuelist.get(1));
                    tv_bottom_thrid.setText(valuelist.get(2));
                    tv_bottom_first.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CeActivity.this, WebViewbeiActivity.class);
                            intent.putExtra("url", keylist.get(0));
                            startActivity(intent);
                        }
                    });
                    tv_bottom_second.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CeActivity.this, WebViewbeiActivity.class);
                            intent.putExtra("url", keylist.get(1));
                            startActivity(intent);
                        }
                    });
                    tv_bottom_thrid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CeActivity.this, WebViewbeiActivity.class);
                            intent.putExtra("url", keylist.get(2));
                            startActivity(intent);
                        }
                    });
                }


            } else {
                ll_bottom_app.setVisibility(View.GONE);
            }


//模版列表

            List<ModelBean.DataBean.MsgdataBean> dataBeanslist = new ArrayList<>();
            List<ModelnewsBean.DataBean.MsgdataBean> msgdataBeans = new ArrayList<>();
            // msgdata is again a JSON string holding an array of message entries. It is parsed
            // before the branch so either list style can use it.
            String msgdata = jsonObjectss.getString("msgdata");
            String msgtype = jsonObjectss.getString("msg_type");
            JSONArray jsonArraymsgdata = JSONArray.parseArray(msgdata);
//msg_type 决定列表样式
            if (msgtype.equals("1")) {
                recyclerView.setVisibility(View.VISIBLE);
                lv_model.setVisibility(View.GONE);
                for (int k = 0; k < jsonArraymsgdata.size(); k++) {
                    JSONObject jsonObjects = (JSONObject) jsonArraymsgdata.get(k);
                    // For style "1", fastjson binds each entry's fields straight onto MsgdataBean
                    // by name.
                    ModelBean.DataBean.MsgdataBean msgdataBean = (ModelBean.DataBean.MsgdataBean) jsonObjects.toJavaObject(ModelBean.DataBean.MsgdataBean.class);
                    dataBeanslist.add(msgdataBean);
                }
                // A new adapter is built on each call, replacing whatever the RecyclerView showed
                // before.
                ListAdapter mAdapter = new ListAdapter(CeActivity.this, dataBeanslist);
                recyclerView.setAdapter(mAdapter);
            } else if (msgtype.equals("2")) {
                recyclerView.setVisibility(View.GONE);
                lv_model.setVisibility(View.VISIBLE);
                for (int k = 0; k < jsonArraymsgdata.size(); k++) {
                    JSONObject jsonObjects = (JSONObject) jsonArraymsgdata.get(k);
                    ModelnewsBean.DataBean.MsgdataBean msgdataBean = new ModelnewsBean.DataBean.MsgdataBean();
                    // news_imgurl may be missing from an entry; in that case it is stored as an
                    // empty string rather than left unset.
                    if (jsonObjects.containsKey("news_imgurl"))
                        msgdataBean.setNews_imgurl(jsonObjects.getString("news_imgurl"));
                    else
                        msgdataBean.setNews_imgurl("");

                    msgdataBean.setDate(jsonObjects.getString("date"));
                    msgdataBean.setLooknum(jsonObjects.getString("looknum"));
                    msgdataBean.setName(jsonObjects.getString("name"));
                    msgdataBean.setNews_url(jsonObjects.getString("news_url"));
                    msgdataBean.setTitle(jsonObjects.getString("title"));
                    msgdataBeans.add(msgdataBean);
                }
                // The SListView gets a fresh ModelNewsAdapter over the list built just above.
                ModelNewsAdapter mAdapter = new ModelNewsAdapter<ModelnewsBean.DataBean.MsgdataBean>(CeActivity.this, msgdataBeans);
                lv_model.setAdapter(mAdapter);
            }

        }


    }

    /**
     * Passes the url to the ImageLoader owned by MyApplication. The view is final so the listener
     * can set the bitmap on it when the load calls back.
     */
    private void loadimg(String url, final ImageView view) {
        MyApplication.getInstance().getImageLoader().loadImage(url, new ImageLoader.ImageLoadListener() {
            @Override
            public void loadImage(Bitmap bmp) {
                view.setImageBitmap(bmp);

            }

        });
    }

    /**
     * A failed load leaves the page showing whatever it showed before.
     */
    @Override
    public void failed() {

    }

    /**
     * appmecook results are not used by this page.
     */
    @Override
    public void appmecook(String s) {

    }

    /**
     * 滚动监听
     *
     * @param alpha 0-1透明度
     */
    @Override
    public void onTranslucent(float alpha) {
        // The 0.13 cutoff hides the first title button once the toolbar starts to show. For
        // example, alpha 0.5 hides it and alpha 0.1 shows it again.
        if (alpha > 0.13) {
            iv_titleapp_left.setVisibility(View.GONE);
        } else {
            iv_titleapp_left.setVisibility(View.VISIBLE);
        }
        // Toolbar opacity follows the scroll alpha directly, with no smoothing, so scrolling back
        // to the top makes it transparent again.
        mToolBar.setAlpha(alpha);
    }
}
