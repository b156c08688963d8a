/*
 * Wraps a PopupWindow built from one layout resource given at construction. Each show* method
 * inflates a fresh copy of that layout into inflate and replaces popupWindow with a new focusable
 * window on a transparent background. The variants differ only in size and in whether a touch
 * outside dismisses the window. None of them displays the window, so the caller shows popupWindow
 * afterwards, and dismiss() works only after one of them has run, since popupWindow starts out
 * null.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelveno.lqz.R;

import java.util.HashMap;

public class PopupWindowUtil<T> implements CompoundButton.OnCheckedChangeListener,View.OnClickListener {
	public PopupWindow popupWindow;
	public LinearLayout ll_config;
	public View inflate;
	private GridView gv_color;
	private CheckBox cb_if_mark;
	private CheckBox cb_border;
	private CheckBox cb_fill_color;
	private LinearLayout ll_mark;
	private TextView tv_fill_color;
	private Spinner sp_mark_size;
	private Spinner sp_line_width;
	private EditText et_alpha;
	private LinearLayout ll_check;
	private LinearLayout ll_fill_color;
	private EditText editText;
	private SeekBar seek_bar_shp_high_min;
	private TextView tv_show_shp_high_min;
	private SeekBar seek_bar_shp_high_max;
	private TextView tv_show_shp_high_max;
	private Spinner sp_mark;
	private String type;
	private HashMap<String,Integer> map=new HashMap<String, Integer>();
	private HashMap<String,String> colorMap=new HashMap<String, String>();
	private HashMap<String,Integer> textMap=new HashMap<String, Integer>();
	private TextView tv_mark_color;
	int record=0;
	private String fieldname;
	private ListView lv_select_dlmc;
	private Spinner sp_layer_max_display;
	private Spinner sp_label_max_display;
	private LinearLayout ll_border_color;
	private TextView tv_border_color;
	private String colorType;
	//记录 可见图层 最小级别 最大级别
	private int curlayerminposition=0;
	private int curlayermaxposition=0;
	
	//记录 可见标注 最小级别  最大级别
	private int curlabelminposition=0;
	private int curlabelmaxposition=0;
	private Context context;
	private int resId;


	public PopupWindowUtil( Context context,int resId) {
		this.context=context;
		this.resId=resId;
	}
	public void showWrap(View tv) {
		 // Inflating with a null parent drops the root view's layout params, so the size set on
		 // the window below decides the popup size.
		 inflate = LayoutInflater.from(context).inflate(resId, null);  
		 popupWindow = new PopupWindow(inflate);
		 // The size comes from the anchor view's current size plus 20 and 100 pixels, e.g. a
		 // 300x50 view gives a 320x150 popup; a view that is not yet laid out reports 0 and gives
		 // 20x100.
		 popupWindow.setWidth(tv.getWidth()+20);
		 popupWindow.setHeight(tv.getHeight()+100);
		 popupWindow.setFocusable(true); 
		 // Setting a background drawable, even a fully transparent one, lets the window react to
		 // outside touches and the back key and dismiss itself.
		 ColorDrawable dw = new ColorDrawable(0x00000000); 
		 popupWindow.setBackgroundDrawable(dw); 
		popupWindow.setOutsideTouchable(true);
		  }
	
	/**
	 * 全屏
	 */
	public void showWraptwo() {
		 inflate = LayoutInflater.from(context).inflate(resId, null);  
		 // The true constructor argument already makes the window focusable, so the setFocusable
		 // call below repeats it.
		 popupWindow = new PopupWindow(inflate,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,true);
		 popupWindow.setFocusable(true); 
		 ColorDrawable dw = new ColorDrawable(0x00000000); 
		 popupWindow.setBackgroundDrawable(dw); 
		popupWindow.setOutsideTouchable(true);
		  }
	
	
	public void showWrapthree() {
		 inflate = LayoutInflater.from(context).inflate(resId, null);  
		 // The width is the R.dimen.dm150 dimension converted to pixels and truncated to an int;
		 // the height wraps the content.
		 popupWindow = new PopupWindow(inflate,(int)context.getResources().getDimension(R.dimen.dm150), LayoutParams.WRAP_CONTENT,true);
		 
		 popupWindow.setFocusable(true); 
		 ColorDrawable dw = new ColorDrawable(0x00000000); 
		 popupWindow.setBackgroundDrawable(dw); 
		popupWindow.setOutsideTouchable(true);
		  }

	public void dismiss(){
		popupWindow.dismiss();
	}
	public void showpic() {
		 inflate = LayoutInflater.from(context).inflate(resId, null);  
		 popupWindow = new PopupWindow(inflate,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,true);
		 popupWindow.setFocusable(true); 
		 ColorDrawable dw = new ColorDrawable(0x00000000); 
		 popupWindow.setBackgroundDrawable(dw); 
		// Unlike the other variants, a touch outside this full-screen window does not dismiss it.
		popupWindow.setOutsideTouchable(false);
		  }
	@Override
	public void onClick(View v) {
		v.getId();
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

}
