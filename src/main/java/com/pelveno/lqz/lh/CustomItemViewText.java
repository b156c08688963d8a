/*
 * Builds a read-only labelled row, the display counterpart of CustomItemViewEditText. It inflates
 * comm_text_line_view and reads comm_customitemviewtext attributes in the constructor. From them
 * it sets the label, the content text, an optional right-side icon on the content, a
 * required-field dot, a bottom divider and the label colors. There is no hint: content appears
 * exactly as given, or blank when none was set.
 */
package com.pelveno.lqz.lh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;

public class CustomItemViewText extends LinearLayout {
    private TextView mTvTypeName;
    private TextView mTvTypeIcon;
    private TextView mTvContent;
    private View mTvLine;
    private boolean showBottomLine = true;
    private boolean showMustInputIcon;
    private boolean showRightPoint;
    private String typeName;
    private String contentShow;
    private int typeBgColor = 0;
    private int typeTextColor = 0;
    private Context mContext;


    public CustomItemViewText(Context context) {
        this(context, null);
    }

    public CustomItemViewText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        LayoutInflater.from(context).inflate(R.layout.comm_text_line_view, this);
        // attrs may be null when the one-argument constructor is used, so each getter below
        // returns its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.comm_customitemviewtext);
        if (typedArray != null) {
            // These indexes follow the comm_customitemviewtext array and differ from the edit-text
            // row. The bottom line is index 1 here but 2 there, so the two classes cannot share
            // index constants.
            this.showRightPoint = typedArray.getBoolean(3, false);
            this.showBottomLine = typedArray.getBoolean(1, true);
            this.showMustInputIcon = typedArray.getBoolean(2, false);
            this.typeName = typedArray.getString(5);
            this.contentShow = typedArray.getString(0);

            this.typeBgColor = typedArray.getColor(4, ContextCompat.getColor(mContext, R.color.base_white));
            this.typeTextColor = typedArray.getColor(6, ContextCompat.getColor(mContext, R.color.base_text_color_black));


            typedArray.recycle();
        }

        this.mTvTypeName = findViewById(R.id.tv_typename);
        this.mTvTypeIcon = findViewById(R.id.tv_typenameicon);
        this.mTvContent = findViewById(R.id.tv_content);
        this.mTvLine = findViewById(R.id.tv_line);

        if (this.showBottomLine) {
            this.mTvLine.setVisibility(VISIBLE);
        } else {
            this.mTvLine.setVisibility(GONE);
        }


        if (this.showRightPoint) {
            // The icon needs explicit bounds before setCompoundDrawables will draw it. It sits on
            // the content's right edge, independent of the required dot on the label icon.
            Drawable pointRight = ContextCompat.getDrawable(mContext, R.drawable.daohang);
            pointRight.setBounds(0, 0, pointRight.getMinimumWidth(), pointRight.getMinimumHeight());// 设置显示的大小
            this.mTvContent.setCompoundDrawables(null, null, pointRight, null);// 显示在右边

        }

        if (this.showMustInputIcon) {
            Drawable pointRight = ContextCompat.getDrawable(mContext, R.drawable.comm_small_necessary_dot);
            pointRight.setBounds(0, 0, pointRight.getMinimumWidth(), pointRight.getMinimumHeight());// 设置显示的大小
            this.mTvTypeIcon.setCompoundDrawables(pointRight, null, null, null);// 显示在左边
        }


        // When the content attribute is absent, contentShow is null and the content view stays
        // empty.
        this.mTvContent.setText(this.contentShow);
        this.mTvTypeName.setText(this.typeName);

        // A color resolving to 0, which is fully transparent, leaves the default styling; any
        // other value recolors both the label and its icon area.
        if (this.typeBgColor != 0) {
            this.mTvTypeName.setBackgroundColor(this.typeBgColor);
            this.mTvTypeIcon.setBackgroundColor(this.typeBgColor);
        }
        if (this.typeTextColor != 0) {
            this.mTvTypeName.setTextColor(this.typeTextColor);
        }
    }

    public void setContentStr(String str) {
        // Empty or null strings are skipped, so existing content survives. To blank it, call
        // getContentView().setText("").
        if (!TextUtils.isEmpty(str) && mTvContent != null) {
            this.contentShow = str;
            this.mTvContent.setText(this.contentShow);
        }
    }

    public void setTypeName(String typeName) {
        if (!TextUtils.isEmpty(typeName) && mTvTypeName != null) {
            this.typeName = typeName;
            mTvTypeName.setText(this.typeName);
        }
    }

    public int getTypeNameID() {
        return this.mTvTypeName == null ? 0 : this.mTvTypeName.getId();
    }

    public int getContentID() {
        // Returns 0 when the layout has no tv_content view.
        return this.mTvContent == null ? 0 : this.mTvContent.getId();
    }

    public TextView getTypeNameView() {
        return this.mTvTypeName;
    }

    public TextView getContentView() {
        return this.mTvContent;
    }


}
