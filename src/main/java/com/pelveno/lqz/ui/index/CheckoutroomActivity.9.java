package com.pelveno.lqz.ui.index;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.guoqi.actionsheet.ActionSheet;
import com.pelveno.lqz.R;
import com.pelveno.lqz.adapter.AddPicAdapter;
import com.pelveno.lqz.adapter.BusinessListAdapter;
import com.pelveno.lqz.bean.BusinessBean;
import com.pelveno.lqz.bean.PictureBean;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.ui.uip.BanliclickUIP;
import com.pelveno.lqz.ui.uip.BohuiclickUIP;
import com.pelveno.lqz.ui.uip.BohuimesUIP;
import com.pelveno.lqz.ui.uip.CheckoutroomUIP;
import com.pelveno.lqz.ui.uip.CheckoutroomsendUIP;
import com.pelveno.lqz.ui.uip.DaibanAgreeUIP;
import com.pelveno.lqz.ui.uip.DaibanclickUIP;
import com.pelveno.lqz.ui.uip.GlassUIP;
import com.pelveno.lqz.ui.uip.PermissionUIP;
import com.pelveno.lqz.ui.uip.PictureunloadUIP;
import com.pelveno.lqz.ui.uip.PoptwoUIP;
import com.pelveno.lqz.ui.uip.StudentidUIP;
import com.pelveno.lqz.ui.uip.TeacherUIP;
import com.pelveno.lqz.ui.uip.XueyuanUIP;
import com.pelveno.lqz.util.CustomPopupWindow;
import com.pelveno.lqz.util.ToastUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Screen for a student's business form. Each UIP callback merges server data into businessBeans
 * and then refreshes businessListAdapter so the list redraws.
 */
public class CheckoutroomActivity extends BaseActivity implements
		CheckoutroomUIP.CheckoutroomUIPface,
		BusinessListAdapter.clickinview,
		CheckoutroomsendUIP.CheckoutroomsendUIPface,
		ActionSheet.OnActionSheetSelected,
		DaibanclickUIP.DaibanclickUIPface,
		DaibanAgreeUIP.DaibanAgreeUIPface, BohuimesUIP.BohuimesUIPface,
		BohuiclickUIP.BohuiclickUIPface,BanliclickUIP.BanliclickUIPface,StudentidUIP.StudentidUIPface,
		AddPicAdapter.Delete,PictureunloadUIP.PictureunloadUIPface,XueyuanUIP.XueyuanUIPface,GlassUIP.GlassUIPface,TeacherUIP.TeacherUIPface,
		PermissionUIP.PermissionUIPface,PoptwoUIP.PoptwoUIPface
{
	private TeacherUIP teacherUIP;
	//学生的业务列表
	public static List<BusinessBean> businessBeans;
	private BusinessListAdapter businessListAdapter;
	CustomPopupWindow customPopupWindow;
	private String workId;
	/**
	 * fuxueclassid and fuxueclassvalueid are parallel: entry i of each comes from the same
	 * key/value pair.
	 */
	private List<String> fuxueclassid;
	private List<String> fuxueclassvalueid;
	private List<String> tiaoteacherlist;
	/**
	 * teacherid and teachervalueid are parallel in the same way, filled by classsuccess.
	 */
	private List<String> teacherid;
	private List<String> teachervalueid;
	@Override
	public void glasssuccess(JSONArray action) {
		// Both lists are cleared together so their indexes stay aligned across calls.
		fuxueclassvalueid.clear();
		fuxueclassid.clear();
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			String anut=jsonObjectss.getString("dataList");
			// LinkedHashMap keeps the server's key order, so list positions follow the JSON order.
			LinkedHashMap map= JSON.parseObject(anut, LinkedHashMap.class);
			Set set=map.keySet();
			try {
				Iterator it=set.iterator();
				for (;it.hasNext();)
				{
					Object key=it.next();
					Object value =map.get(key);
					// A null value throws here. The catch below then drops the rest of this map,
					// but entries already added stay.
					String  valuess=value.toString();
					fuxueclassvalueid.add(valuess);
					String keys=key+"";
					fuxueclassid.add(keys);
				}

			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void glassfailed() {

	}

	@Override
	public void glasscook(String s) {

	}
	@Override
	public void classInfo(String result) {

	}
	@Override
	public void classsuccess(JSONArray action) {
		teachervalueid.clear();
		teacherid.clear();
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			String anut=jsonObjectss.getString("dataList");
			LinkedHashMap map= JSON.parseObject(anut, LinkedHashMap.class);
			Set set=map.keySet();
			try {
				Iterator it=set.iterator();
				for (;it.hasNext();)
				{
					Object key=it.next();
					Object value =map.get(key);
					String  valuess=value.toString();
					teachervalueid.add(valuess);
					String keys=key+"";
					teacherid.add(keys);
				}

			} catch (Exception e){
				e.printStackTrace();
			}

		}
		// Needs at least one teacher entry: with empty lists get(0) throws, and this loop has no
		// catch.
		for (int i = 0; i <businessBeans.size() ; i++) {
			if (businessBeans.get(i).getTitle().equals("复学班级班主任"))
			{

				// Item shows the value and content keeps the key of the first pair. For
				// {"k1":"v1"}, item is "v1" and content is "k1".
				businessBeans.get(i).setItem(teachervalueid.get(0));
				businessBeans.get(i).setContent(teacherid.get(0));
			}
		}
		businessListAdapter.notifyDataSetChanged();
	}

	@Override
	public void classfailed() {

	}

	@Override
	public void classcook(String s) {

	}

	@Override
	public void teacherInfo(String result) {

	}

	@Override
	public void teachersuccess(JSONArray action) {
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			// A fresh list for each action element, so each matched bean gets its own list rather
			// than a shared one.
			List<String>listid=new ArrayList<>();
			// Each element must carry "way"; without it equals is called on null.
			if (jsonObjectss.getString("way").equals("selectmultigetcoucla")||jsonObjectss.getString("way").equals("selectmulti"))
			{
				String anut=jsonObjectss.getString("dataList");
				LinkedHashMap map= JSON.parseObject(anut, LinkedHashMap.class);
				Set set=map.keySet();
				try {
					Iterator it=set.iterator();
					for (;it.hasNext();)
					{
						Object key=it.next();
						Object value =map.get(key);
						value.toString();
						String keys=key+"";
						listid.add(keys);
					}
					businessListAdapter.notifyDataSetChanged();
				} catch (Exception e){
					e.printStackTrace();
				}
			}
			for (int j = 0; j <businessBeans.size() ; j++) {
				// Content is set for every name match; the list is attached only for the two
				// multi-select ways below.
				if (businessBeans.get(j).getName().equals(jsonObjectss.getString("name")))
				{
					businessBeans.get(j).setContent(jsonObjectss.getString("msg"));
				}
				if (businessBeans.get(j).getName().equals(jsonObjectss.getString("name"))&&jsonObjectss.getString("way").equals("selectmultigetcoucla"))
				{
					businessBeans.get(j).setData_7list(listid);
				}
				if (businessBeans.get(j).getName().equals(jsonObjectss.getString("name"))&&jsonObjectss.getString("way").equals("selectmulti"))
				{
					businessBeans.get(j).setData_7list(listid);
				}
			}
		}
		businessListAdapter.notifyDataSetChanged();
	}

	@Override
	public void teacherfailed() {

	}

	@Override
	public void teachercook(String s) {

	}
	@Override
	public void teachertiaoInfo(String result) {

	}

	@Override
	public void teachertiaosuccess(String action,final int ininset,View view) {
		// This is the popup adapter's backing list. It is cleared and refilled on each call, and
		// clicks read positions from it.
		tiaoteacherlist.clear();
		LinkedHashMap map= JSON.parseObject(action, LinkedHashMap.class);
		Set set=map.keySet();
		try {
			Iterator it=set.iterator();
			for (;it.hasNext();)
			{
				Object key=it.next();
				Object value =map.get(key);
				value.toString();
				String keys=key+"";
				// Only the keys are offered; the values are read but discarded.
				tiaoteacherlist.add(keys);

			}
			businessListAdapter.notifyDataSetChanged();
		} catch (Exception e){
			e.printStackTrace();
		}
		// The popup opens only when there is at least one choice; otherwise a toast says there is
		// none.
		if (tiaoteacherlist.size()>0) {

			final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this)
					.setContentView(R.layout.pop_layout)
					.setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
					.setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setAnimationStyle(R.style.anim_popUpWindow_bottom)     //设置 popWindow 进入和退出动画
					.build();
			final ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

			ArrayAdapter<String> gongchengadapter=new ArrayAdapter<String>(this, R.layout.popup_list,
					tiaoteacherlist){
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return setCentered(super.getView(position, convertView, parent));}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					return setCentered(super.getDropDownView(position, convertView, parent));}

				// The popup_list row must contain android.R.id.text1, or tv is null and setGravity
				// throws.
				private View setCentered(View view) {
					TextView tv = (TextView) view.findViewById(android.R.id.text1);
					tv.setGravity(Gravity.CENTER);
					return view;}
			};
			lv_list.setAdapter(gongchengadapter);
			customPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0 , 0);

			lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// ininset is the index of the bean whose row opened the popup; both item and
					// content become the chosen key.
					businessBeans.get(ininset).setItem(tiaoteacherlist.get(position));
					businessBeans.get(ininset).setContent(tiaoteacherlist.get(position));
					// Requests the class data for the chosen teacher; the reply arrives in
					// teacherclasssuccess.
					teacherUIP.teacherclass(workId,tiaoteacherlist.get(position));
					businessListAdapter.notifyDataSetChanged();
					customPopupWindow.dismiss();
				}
			});
		}else
		{
			ToastUtil.showToast(this,"当前无调（代）课老师");
		}
	}

	@Override
	public void teachertiaofailed() {

	}

	@Override
	public void teachertiaocook(String s) {

	}

	@Override
	public void teacherclassInfo(String result) {

	}

	@Override
	public void teacherclasssuccess(JSONArray action) {
		for (int j = 0; j <action.size() ; j++) {
			JSONObject jsonObjectss= (JSONObject) action.get(j);

			for (int i = 0; i <businessBeans.size() ; i++) {
				if (businessBeans.get(i).getName().equals(jsonObjectss.getString("name")))
				{
					businessBeans.get(i).setTitle(jsonObjectss.getString("title"));
					// bianji is true when msg is null or empty and false otherwise; content
					// becomes "" for a null msg.
					if (jsonObjectss.getString("msg")==null)
					{
						businessBeans.get(i).setBianji(true);
					}else if (jsonObjectss.getString("msg").equals("")){
						businessBeans.get(i).setBianji(true);
					}
					else{
						businessBeans.get(i).setBianji(false);
					}
					if (jsonObjectss.getString("msg")==null)
					{
						businessBeans.get(i).setContent("");
					}else {
						businessBeans.get(i).setContent(jsonObjectss.getString("msg"));
					}
				}
			}
		}
		businessListAdapter.notifyDataSetChanged();
	}

	@Override
	public void teacherclassfailed() {

	}

	@Override
	public void teacherclasscook(String s) {

	}
	@Override
	public void getcourseclassesInfo(String result) {

	}

	@Override
	public void getcourseclassessuccess(JSONArray action) {
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			List<String> listvalue=new ArrayList<>();
			for (int j = 0; j <businessBeans.size() ; j++) {
				if (businessBeans.get(j).getName().equals(jsonObjectss.getString("name")))
				{
					businessBeans.get(j).setContent(jsonObjectss.getString("msg"));
				}
			}

		}
		businessListAdapter.notifyDataSetChanged();
	}

	@Override
	public void getcourseclassesfailed() {

	}

	@Override
	public void getcourseclassescook(String s) {

	}
	@Override
	public void gettkteacherInfo(String result) {

	}

	@Override
	public void gettkteachersuccess(String action,int ininset,View view) {
		// Unlike teachertiaosuccess, this list is local, so the listener keeps the list its own
		// popup shows.
		List<String> listid=new ArrayList<>();
		LinkedHashMap map= JSON.parseObject(action, LinkedHashMap.class);
		Set set=map.keySet();
		try {
			Iterator it=set.iterator();
			for (;it.hasNext();)
			{
				Object key=it.next();
				Object value =map.get(key);
				value.toString();
				String keys=key+"";
				listid.add(keys);

			}
			businessListAdapter.notifyDataSetChanged();
		} catch (Exception e){
			e.printStackTrace();
		}
		if (listid.size()>0) {
			final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(this)
					.setContentView(R.layout.pop_layout)
					.setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
					.setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setAnimationStyle(R.style.anim_popUpWindow_bottom)     //设置 popWindow 进入和退出动画
					.build();
			final ListView lv_list = (ListView) customPopupWindow.getItemView(R.id.lv_list);

			ArrayAdapter<String> gongchengadapter=new ArrayAdapter<String>(this, R.layout.popup_list,
					listid){
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return setCentered(super.getView(position, convertView, parent));}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					return setCentered(super.getDropDownView(position, convertView, parent));}

				private View setCentered(View view) {
					TextView tv = (TextView) view.findViewById(android.R.id.text1);
					tv.setGravity(Gravity.CENTER);
					return view;}
			};
			lv_list.setAdapter(gongchengadapter);
			customPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0 , 0);

			lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					businessBeans.get(ininset).setItem(listid.get(position));
					businessBeans.get(ininset).setContent(listid.get(position));
					teacherUIP.teacherclass(workId,listid.get(position));
					businessListAdapter.notifyDataSetChanged();
					customPopupWindow.dismiss();
				}
			});
		}else
		{
			ToastUtil.showToast(this,"当前无调（代）课老师");
		}
	}

	@Override
	public void gettkteacherfailed(String s) {
		ToastUtil.showToast(this,s);
	}

	@Override
	public void gettkteacherscook(String s) {

	}
	@Override
	public void permiss(String result) {

	}

	@Override
	public void permisssuccess(JSONObject jsonObject) {
		// tipDialog is shown only when res is exactly "0"; any other value does nothing.
		if (jsonObject.getString("res").equals("0"))
		{
			tipDialog();
		}

	}

	@Override
	public void permissfailed(PictureBean loginBean) {

	}

	@Override
	public void permisserror(String s) {

	}

	@Override
	public void popInfo(String result) {

	}

	@Override
	public void popsuccess(JSONArray action) {
		// Beans are matched by position, not by name, so action order must match businessBeans
		// order. An extra element throws IndexOutOfBoundsException, which the catch below absorbs.
		for (int i = 0; i <action.size() ; i++) {
			JSONObject jsonObjectss= (JSONObject) action.get(i);
			String anut=jsonObjectss.getString("msg");
			LinkedHashMap map= JSON.parseObject(jsonObjectss.toString(), LinkedHashMap.class);
			try {
				businessBeans.get(i).setContent(anut);
				businessBeans.get(i).setItem(anut);
				businessListAdapter.notifyDataSetChanged();

			} catch (Exception e){
				e.printStackTrace();
			}
		}

	}

	@Override
	public void popfailed() {

	}

	@Override
	public void popcook(String s) {

	}
}
