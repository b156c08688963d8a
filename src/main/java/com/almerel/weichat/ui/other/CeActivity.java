/*
 * Shows one app module's page. The page has a header with background, logo and title, a grid of
 * icon links, optional statistics, a theme image and a bottom link bar, plus a message list drawn
 * in one of two styles. onCreate reads the work id from shared preferences and the app id from the
 * launching intent, then wires views and adapters; onResume asks AppListPresenter to load the page
 * for those two ids. The presenter answers through the AppListCallback methods, where
 * onAppListLoaded parses the JSON and fills the views. Every link opens WebViewbeiActivity with
 * its target in the "url" extra, and BounceScrollView reports scroll progress through
 * TranslucentListener so the toolbar fades in.
 */
package com.almerel.weichat.ui.other;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evmevio.weichat.MyApplication;
import com.evmevio.weichat.R;
import com.almerel.weichat.adapter.AppAdapter;
import com.almerel.weichat.adapter.modelAdapter.ListAdapter;
import com.almerel.weichat.adapter.modelAdapter.ModelNewsAdapter;
import com.almerel.weichat.bean.AppyyBean;
import com.almerel.weichat.bean.ModelBean;
import com.almerel.weichat.bean.ModelnewsBean;
import com.almerel.weichat.ui.request.AppListPresenter;
import com.almerel.weichat.ui.tool.WebViewbeiActivity;
import com.almerel.weichat.util.BitmapLoader;
import com.almerel.weichat.util.BounceScrollView;
import com.almerel.weichat.util.MyGridView;
import com.almerel.weichat.util.RoundImageView;
import com.almerel.weichat.util.SListView;
import com.almerel.weichat.util.TranslucentListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as both the presenter's callback and the scroll view's listener, so load results and scroll
 * events both arrive on this activity and update the fields below.
 */
public class CeActivity extends AppCompatActivity implements AppListPresenter.AppListCallback,TranslucentListener{


  /**
   * Read once in onCreate and sent together with appId on every load in onResume.
   */
  String workId;
  private ImageView backgroundImage = null;
  private BounceScrollView scrollView;//滚动监听
  private ImageView avatarImage;
  private RoundImageView themeImage;
  private TextView appTitleText;
  private View tongjiView;
  private LinearLayout tongjiFirstLayout, tongjiSecondLayout, tongjiAppLayout,bottomLayout;
  private TextView tongjiFirstTitle, tongjiFirstContent, tongjiFirstCompany,bottomFirstText,bottomSecondText,bottomThirdText;
  private TextView tongjiSecondTitle, tongjiSecondContent, tongjiSecondCompany;
  private AppListPresenter appLoader;
  private AppAdapter appAdapter;
  /**
   * The same list instance is handed to AppAdapter and read by the grid's click listener, so a
   * tapped position indexes the bean that the grid shows.
   */
  private List<AppyyBean> appList;
  private MyGridView appGrid;
  private Toolbar toolbar;
  private ImageView leftButton,leftOneButton;
  /**
   * Stays null when the launching intent carries no "appid" extra.
   */
  private String appId;
  private RecyclerView recycleView;
  private SListView modelListView;
  private TextView toolbarTitle;

  @SuppressWarnings("deprecation")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ce);
    WindowManager m = getWindowManager();
    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
    d.getWidth();   //获取屏幕的宽
    // The two layout flags let content draw under the status bar. The transparent status bar
    // color, only available from API 21, lets the header image show through it.
    if (Build.VERSION.SDK_INT >= 21){
      View decorView = getWindow().getDecorView();
      int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;//平铺？内容带着颜色
      decorView.setSystemUiVisibility(option);
      Window window = this.getWindow();
      window.setStatusBarColor(Color.TRANSPARENT);
    }
    // The window's action bar is hidden; the layout's own Toolbar, faded in by onScrollAlpha, is
    // shown instead.
    getSupportActionBar().hide();
    // A missing "workId" entry falls back to the default given here, and that value is still sent
    // on each load.
    SharedPreferences sp = this.getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
    workId = sp.getString("workId", "");
    Resources resources = getResources();
    // Must run before the adapter and listener setup below, which uses the views it looks up.
    initViews();
    if (getIntent() != null) {
      appId = getIntent().getStringExtra("appid");
    }

    // Starts empty; onAppListLoaded fills it once the presenter answers.
    appList = new ArrayList<>();
    appAdapter = new AppAdapter(this, appList);
    appGrid.setAdapter(appAdapter);
    appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the tapped icon's ico_url in the in-app web view activity.
        Intent i = new Intent(CeActivity.this,WebViewbeiActivity.class);
        i.putExtra("url",appList.get(position).getIco_url());
        startActivity(i);

      }
    });
    // Passing this activity as the callback routes the presenter's results to onAppListLoaded,
    // onAppListRejected and onFailure.
    appLoader = new AppListPresenter(this, this);

    // The RecyclerView has no layout manager by default and draws nothing without one, so it is
    // set before any adapter arrives.
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    // Both back images simply close the screen; onScrollAlpha hides only leftButton, so
    // leftOneButton stays usable after scrolling.
    leftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    leftOneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every resume, including the return from a web page opened here. onAppListLoaded
    // clears the icon list first, so repeated loads do not stack duplicate icons.
    appLoader.loadAppList(workId, appId);
  }
  private void initViews() {
    toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
    scrollView = (BounceScrollView)findViewById(R.id.scroll_vieww);
    toolbar=(Toolbar)findViewById(R.id.id_toolbar);
    appGrid = (MyGridView) findViewById(R.id.grid_app_small);
    backgroundImage = (ImageView) findViewById(R.id.background_img);
    avatarImage = (ImageView) findViewById(R.id.user_avatar_app);
    themeImage = (RoundImageView) findViewById(R.id.iv_mokuai_zhuti);
    appTitleText = (TextView) findViewById(R.id.tv_title_app);
    tongjiAppLayout = (LinearLayout) findViewById(R.id.ll_tongji_app);
    tongjiFirstLayout = (LinearLayout) findViewById(R.id.ll_tongji_first);
    tongjiSecondLayout = (LinearLayout) findViewById(R.id.ll_tongji_second);
    tongjiView = (View) findViewById(R.id.vv_tongji);
    tongjiFirstTitle = (TextView) findViewById(R.id.tv_tongjifirst_title);
    tongjiFirstContent = (TextView) findViewById(R.id.tv_tongjifirst_content);
    tongjiFirstCompany = (TextView) findViewById(R.id.tv_tongjifirst_Company);
    tongjiSecondTitle = (TextView) findViewById(R.id.tv_tongjisecond_title);
    tongjiSecondContent = (TextView) findViewById(R.id.tv_tongjisecond_content);
    tongjiSecondCompany = (TextView) findViewById(R.id.tv_tongjisecond_Company);
    bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom_app);
    leftButton = (ImageView) findViewById(R.id.iv_titleapp_left);
    leftOneButton = (ImageView) findViewById(R.id.iv_titleapp_leftone);
    bottomFirstText = (TextView) findViewById(R.id.tv_bottom_first);
    bottomSecondText = (TextView) findViewById(R.id.tv_bottom_second);
    bottomThirdText = (TextView) findViewById(R.id.tv_bottom_third);
    recycleView = (RecyclerView)findViewById(R.id.recycle_view);
    modelListView = (SListView)findViewById(R.id.lv_model);

    // Puts initial focus on the top background image, so focus does not start on a lower child of
    // the scroll view.
    backgroundImage.setFocusable(true);
    backgroundImage.setFocusableInTouchMode(true);
    backgroundImage.requestFocus();
    // The toolbar starts fully transparent and only gains opacity through onScrollAlpha as the
    // page scrolls.
    toolbar.setAlpha(0);
    scrollView.setTranslucentListener(this);
  }
  /**
   * Left empty; pointer capture changes do not affect this screen.
   */
  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
  }

  /**
   * The raw response text is not used; the page is built only from the parsed array in
   * onAppListLoaded.
   */
  @Override
  public void onRawResponse(String response) {
  }

  @Override
  public void onAppListLoaded(JSONArray result) {
    appList.clear();
    // Each array element describes a page. Its icons are appended to the shared list, but the
    // header, statistics, theme, bottom bar and message list views are overwritten, so with
    // several elements the last one decides what those views show.
    for (int i=0;i<result.size();i++) {
      final JSONObject item = (JSONObject) result.get(i);
      // The icons come as a nested JSON string, which is parsed again into its own array.
      JSONArray sonicoList = JSONArray.parseArray(item.getString("sonicoList"));
      for (int j=0;j<sonicoList.size();j++){
        JSONObject sonicoItem = (JSONObject) sonicoList.get(j);
        AppyyBean bean = new AppyyBean();
        bean.setIco_name(sonicoItem.getString("ico_name"));
        bean.setIco_img(sonicoItem.getString("ico_img"));
        bean.setIco_url(sonicoItem.getString("ico_url"));
        bean.setUrltype(sonicoItem.getString("urltype"));
        bean.setOrdernum(sonicoItem.getString("ordernum"));
        appList.add(bean);
      }
      // Refreshes the grid after each element's icons are added, so the grid shows every icon
      // gathered so far.
      appAdapter.setData(appList);
      appAdapter.notifyDataSetChanged();
      loadImage(item.getString("background"), backgroundImage);
      loadImage(item.getString("logoimg"), avatarImage);
      appTitleText.setText(item.getString("title"));
      toolbarTitle.setText(item.getString("title"));
          // Hides the whole statistics block unless the flag is true.
          if (item.getBoolean("istongji")) {
            tongjiAppLayout.setVisibility(View.VISIBLE);
            JSONArray tonJiData = JSONArray.parseArray(item.getString("tongjidata"));
            // With one entry only the first block shows, and the divider and second block are
            // hidden. With two or more, the first two entries fill both blocks and any later
            // entries are ignored.
            if (tonJiData.size() < 2) {
              tongjiFirstLayout.setVisibility(View.VISIBLE);
              tongjiSecondLayout.setVisibility(View.GONE);
              tongjiView.setVisibility(View.GONE);
              JSONObject object1 = (JSONObject) tonJiData.get(0);
              tongjiFirstTitle.setText(object1.getString("tjtitle"));
              tongjiFirstContent.setText(object1.getString("tongji"));
              tongjiFirstCompany.setText(object1.getString("tjunit"));
            } else {
              tongjiFirstLayout.setVisibility(View.VISIBLE);
              tongjiSecondLayout.setVisibility(View.VISIBLE);
              tongjiView.setVisibility(View.VISIBLE);
              JSONObject object1 = (JSONObject) tonJiData.get(0);
              JSONObject object2 = (JSONObject) tonJiData.get(1);
              tongjiFirstTitle.setText(object1.getString("tjtitle"));
              tongjiFirstContent.setText(object1.getString("tongji"));
              tongjiFirstCompany.setText(object1.getString("tjunit"));
              tongjiSecondTitle.setText(object2.getString("tjtitle"));
              tongjiSecondContent.setText(object2.getString("tongji"));
              tongjiSecondCompany.setText(object2.getString("tjunit"));
            }
          } else {
            tongjiAppLayout.setVisibility(View.GONE);
          }

          if (item.getBoolean("istheme")) {
            themeImage.setVisibility(View.VISIBLE);
            loadImage(item.getString("themeimg_url"), themeImage);
            // The listener captures the final item and reads theme_url only when tapped.
            themeImage.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Intent i = new Intent(CeActivity.this,WebViewbeiActivity.class);
                i.putExtra("url",item.getString("theme_url"));
                startActivity(i);
              }
            });

          } else {
            themeImage.setVisibility(View.GONE);
          }

          if (item.getBoolean("isbottom")){
            // These two lists are built in step, so index i in titleList belongs with index i in
            // urlList; the click listeners below rely on that pairing.
            final List<String>titleList = new ArrayList<String>();
            final List<String> urlList = new ArrayList<String>();
            bottomLayout.setVisibility(View.VISIBLE);
            JSONArray bottomList = JSONArray.parseArray(item.getString("bottomdata"));
            for (int j=0;j<bottomList.size();j++){
              JSONObject object1 = (JSONObject) bottomList.get(j);
              // Copies the entry into a LinkedHashMap so each of its keys can be checked in the
              // entry's own order.
              LinkedHashMap map = JSON.parseObject(object1.toString(), LinkedHashMap.class);
              try {
                for (Object str : map.keySet()) {
                  String value = map.get(str).toString();
                  // A title is kept only if its own entry also has a non-empty bottomurl, and a
                  // url only if its entry has a non-empty bottomtitle. So an entry adds to both
                  // lists or to neither. For example, entries {A,u1}, {B,no url}, {C,u3} give
                  // titles [A,C] and urls [u1,u3].
                  if (str.equals("bottomtitle")&&!value.equals("")&&!TextUtils.isEmpty(object1.getString("bottomurl"))){
                titleList.add(value);
              }
                  if (str.equals("bottomurl")&&!value.equals("")&&!TextUtils.isEmpty(object1.getString("bottomtitle"))){
                    urlList.add(value);
              }
                }
              }catch (Exception e){
                e.printStackTrace();
              }
            }
            // The number of kept titles picks how many of the three bottom texts are shown. Counts
            // of zero or above three match no branch, so the texts keep whatever state they had
            // before.
            if (titleList.size()==1){
              bottomFirstText.setVisibility(View.VISIBLE);
              bottomSecondText.setVisibility(View.GONE);
              bottomThirdText.setVisibility(View.GONE);
              bottomFirstText.setText(titleList.get(0));
              bottomFirstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  Intent i = new Intent(CeActivity.this,WebViewbeiActivity.class);
                  // urlList is captured as a final local and indexed at click time, so the first
                  // title opens the first kept url.
                  i.putExtra("url",urlList.get(0));
                  startActivity(i);
                }
              });
            }else if (titleList.size()==2){
              bottomFirstText.setVisibility(View.VISIBLE);
              bottomSecondText.setVisibility(View.VISIBLE);
              bottomThirdText.setVisibility(View.GONE);
              bottomFirstText.setText(titleList.get(0));
              bottomSecondText.setText(titleList.get(1));
              bottomFirstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  Intent i = new Intent(CeActivity.this,WebViewbeiActivity.class);
                  i.putExtra("url",urlList.get(0));
                  startActivity(i);
                }
              });
              bottomSecondText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  Intent i = new Intent(CeActivity.this,WebViewbeiActivity.class);
                  i.putExtra("url",urlList.get(1));
                  startActivity(i);
                }
              });
            }else if (titleList.size()==3){
              bottomFirstText.setVisibility(View.VISIBLE);
              bottomSecondText.setVisibility(View.VISIBLE);
              bottomThirdText.setVisibility(View.VISIBLE);
              bottomFirstText.setText(titleList.get(0));
              bottomSecondText.setText(titleList.get(1));
              bottomThirdText.setText(titleList.get(2));
              bottomFirstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  Intent i = new Intent(CeActivity.this,WebViewbeiActivity.class);
                  i.putExtra("url",urlList.get(0));
                  startActivity(i);
                }
              });
              bottomSecondText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  Intent i = new Intent(CeActivity.this,WebViewbeiActivity.class);
                  i.putExtra("url",urlList.get(1));
                  startActivity(i);
                }
              });
              bottomThirdText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  Intent i = new Intent(CeActivity.this,WebViewbeiActivity.class);
                  i.putExtra("url",urlList.get(2));
                  startActivity(i);
                }
              });
            }
          }else {
            bottomLayout.setVisibility(View.GONE);
          }


          // One of these two lists is filled, depending on msg_type below.
          List<ModelBean.DataBean.MsgdataBean> dataList = new ArrayList<ModelBean.DataBean.MsgdataBean>();
          List<ModelnewsBean.DataBean.MsgdataBean> newsDataList = new ArrayList<ModelnewsBean.DataBean.MsgdataBean>();
          String dataStr = item.getString("");
          // "1" shows the RecyclerView list and "2" shows the SListView news list. For any other
          // value, neither branch runs and neither list's visibility or adapter changes.
          String msgtype = item.getString("msg_type");
          JSONArray dataArray = JSONArray.parseArray(dataStr);
          if (msgtype.equals("1")){
            recycleView.setVisibility(View.VISIBLE);
            modelListView.setVisibility(View.GONE);
          for (int j=0;j<dataArray.size();j++){
            JSONObject object = (JSONObject) dataArray.get(j);
            // fastjson maps the entry's fields onto the bean by property name, unlike the news
            // branch, which copies its fields one by one.
            ModelBean.DataBean.MsgdataBean bean = object.toJavaObject(ModelBean.DataBean.MsgdataBean.class);
            dataList.add(bean);
          }
          // A new adapter is created on each load, replacing the previous list contents entirely.
          ListAdapter adapter = new ListAdapter(this,dataList);
          recycleView.setAdapter(adapter);
        }else if (msgtype.equals("2")){
            recycleView.setVisibility(View.GONE);
            modelListView.setVisibility(View.VISIBLE);
            for (int j=0;j<dataArray.size();j++){
              JSONObject object = (JSONObject) dataArray.get(j);
              ModelnewsBean.DataBean.MsgdataBean bean = new ModelnewsBean.DataBean.MsgdataBean();
              if (object.containsKey("")){
                bean.setNews_imgurl(object.getString(""));
              }else {
                bean.setNews_imgurl("");
              }
              // Copies each news field by its key into the bean for ModelNewsAdapter.
              bean.setDate(object.getString("date"));
              bean.setLooknum(object.getString("looknum"));
              bean.setName(object.getString("name"));
              bean.setNews_url(object.getString("news_url"));
              bean.setTitle(object.getString("title"));
              newsDataList.add(bean);
            }
            ModelNewsAdapter adapter = new ModelNewsAdapter(this,newsDataList);
            modelListView.setAdapter(adapter);


          }


    }
  }

  /**
   * A rejected load changes nothing, so the screen keeps its current content.
   */
  @Override
  public void onAppListRejected() {
  }

  /**
   * Failures are not shown to the user; the previously loaded content stays on screen.
   */
  @Override
  public void onFailure(String message) {
  }
  /**
   * Fetches through the application-wide BitmapLoader and sets the view only from the loader's
   * callback. The target view is final so the callback can reach it.
   */
  private void loadImage(String url,final ImageView imageView){
    MyApplication.getInstance().getBitmapLoader().loadBitmap(url, new BitmapLoader.BitmapCallback() {
      @Override
      public void onBitmapLoaded(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
      }
    });
  }

  @Override
  public void onScrollAlpha(float alpha) {

    // Above the threshold, the overlay back button is hidden while the toolbar fades in. For
    // example, alpha 0.5 hides leftButton and draws the toolbar at half opacity, while alpha 0.1
    // keeps leftButton visible with the toolbar nearly transparent.
    if (alpha > 0.13) {
      leftButton.setVisibility(View.GONE);

    } else {
      leftButton.setVisibility(View.VISIBLE);

    }
    toolbar.setAlpha(alpha);
  }
}
