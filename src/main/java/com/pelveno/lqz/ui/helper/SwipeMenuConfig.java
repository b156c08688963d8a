/*
 * Builds a SwipeMenuCreator that fills each swipe menu with two fixed buttons, a grey edit button
 * then a red delete button, each 90 dp wide with white size-18 titles. The private dp2px helper
 * turns those widths into pixels using the context's display metrics.
 */
package com.pelveno.lqz.ui.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

public class SwipeMenuConfig {
	

	public static SwipeMenuCreator initCreator(final Context context){
		// The anonymous creator keeps the captured context, so every time create runs, the items
		// and their pixel widths are built from it.
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			
			@Override
			public void create(SwipeMenu menu) {
				// 创建item
				SwipeMenuItem editItem = new SwipeMenuItem(context);
				// 设置背景
				editItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
						0xCE)));
				// 设置宽度
				editItem.setWidth(dp2px(context,90));
				// 设置标题
				editItem.setTitle("编辑");
				// 设置标题大小
				editItem.setTitleSize(18);
				// 设置标题颜色
				editItem.setTitleColor(Color.WHITE);
				// 添加这个条目到菜单
				menu.addMenuItem(editItem);

				// 创建删除item
				SwipeMenuItem deleteItem = new SwipeMenuItem(context);
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				deleteItem.setWidth(dp2px(context,90));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				// Items are added in this order, so edit sits before delete in the menu.
				menu.addMenuItem(deleteItem);
			}
		};
		
		return creator;
	}

	private static int dp2px(Context contex, int dp) {
	    // applyDimension multiplies dp by the display density; for example, 90 dp at density 2.0
	    // gives 180.0, and the int cast drops any fraction.
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	    		dp, contex.getResources().getDisplayMetrics());
	}

}
