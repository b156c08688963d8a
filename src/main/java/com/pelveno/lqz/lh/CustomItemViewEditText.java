/*
 * Builds a labelled single-line input row. It inflates comm_edit_text_line_view into this
 * LinearLayout and reads the styled attributes once in the constructor. From them it sets the
 * label, the initial content or hint, a required-field dot, a bottom divider and the label colors.
 * The setters ignore empty strings, and the accessors hand out the inner views for callers that
 * need more control.
 */
package com.pelveno.lqz.lh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveno.lqz.R;

public class CustomItemViewEditText extends LinearLayout {
    private TextView mTvTypeName;
    private TextView mTvTypeIcon;
    private EditText mEtContent;
    private View mTvLine;
    private boolean showBottomLine = true;
    private boolean showMustInputIcon;
    private String typeName;
    private String contentShow;
    private String contentHintShow;
    private int typeBgColor = 0;
    private int typeTextColor = 0;
    private Context mContext;


    public CustomItemViewEditText(Context context) {
        this(context, null);
    }

    public CustomItemViewEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        LayoutInflater.from(context).inflate(R.layout.comm_edit_text_line_view, this);
        // attrs is null when the one-argument constructor is used, and every read below then falls
        // back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.comm_customitemviewedittext);
        if (typedArray != null) {
            // The numeric indexes point into the comm_customitemviewedittext styleable array. They
            // must match that declaration's attribute order, so adding or renaming an attribute
            // can shift which value each index reads.
            this.showBottomLine = typedArray.getBoolean(2, true);
            this.showMustInputIcon = typedArray.getBoolean(3, false);
            this.typeName = typedArray.getString(5);
            this.contentShow = typedArray.getString(1);
            this.contentHintShow = typedArray.getString(0);

            // The defaults are resolved colors, so typeBgColor is normally nonzero. It is 0 only
            // when the resolved color is fully transparent, for example #00000000, and the
            // background is then left untouched.
            this.typeBgColor = typedArray.getColor(4, ContextCompat.getColor(mContext, R.color.base_white));
            this.typeTextColor = typedArray.getColor(6, ContextCompat.getColor(mContext, R.color.base_text_color_black));


            // Recycling happens after every value is copied into a field; the typed array must not
            // be read past this point.
            typedArray.recycle();
        }

        this.mTvTypeName = findViewById(R.id.tv_typename);
        this.mTvTypeIcon = findViewById(R.id.tv_typenameicon);
        this.mEtContent = findViewById(R.id.et_content);
        this.mTvLine = findViewById(R.id.tv_line);

        if (this.showBottomLine) {
            this.mTvLine.setVisibility(VISIBLE);
        } else {
            this.mTvLine.setVisibility(GONE);
        }

        if (this.showMustInputIcon) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's minimum size first.
            Drawable pointRight = ContextCompat.getDrawable(mContext, R.drawable.comm_small_necessary_dot);
            pointRight.setBounds(0, 0, pointRight.getMinimumWidth(), pointRight.getMinimumHeight());// 设置显示的大小
            this.mTvTypeIcon.setCompoundDrawables(pointRight, null, null, null);// 显示在左边
        }


        // The hint is set only when no initial content was given. With content "abc" the field
        // shows "abc" and the hint attribute is not applied.
        if (TextUtils.isEmpty(this.contentShow)) { //内容是否为空
            this.mEtContent.setHint(this.contentHintShow);
        } else {
            this.mEtContent.setText(this.contentShow);
        }

        this.mTvTypeName.setText(this.typeName);

        if (this.typeBgColor != 0) {
            this.mTvTypeName.setBackgroundColor(this.typeBgColor);
            this.mTvTypeIcon.setBackgroundColor(this.typeBgColor);
        }
        if (this.typeTextColor != 0) {
            this.mTvTypeName.setTextColor(this.typeTextColor);
        }
    }

    public void setContentStr(String str) {
        // Null or empty input is ignored, so this cannot clear the field; use
        // getContentView().setText("") for that.
        if (!TextUtils.isEmpty(str) && mEtContent != null) {
            this.contentShow = str;
            this.mEtContent.setText(this.contentShow);
        }
    }

    public void setTypeName(String typeName) {
        if (!TextUtils.isEmpty(typeName) && mTvTypeName != null) {
            this.typeName = typeName;
            mTvTypeName.setText(this.typeName);
        }
    }

    public int getTypeNameID() {
        // Returns 0 if the layout lacks the view; otherwise it returns the id assigned in
        // comm_edit_text_line_view.
        return this.mTvTypeName == null ? 0 : this.mTvTypeName.getId();
    }

    public int getContentID() {
        return this.mEtContent == null ? 0 : this.mEtContent.getId();
    }

    public TextView getTypeNameView() {
        return this.mTvTypeName;
    }

    public TextView getContentView() {
        return this.mEtContent;
    }

    public String getInputStr() {
        // Surrounding whitespace is removed, so " 12 " comes back as "12" and input made only of
        // spaces comes back empty.
        return this.mEtContent.getText().toString().trim();
    }


    public void setDigits(String digits) {
        // This restricts the accepted characters to those in digits. setInputType also replaces
        // the key listener, so the later of these two calls decides what input is accepted.
        this.mEtContent.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    public void setInputType(int type) {
        this.mEtContent.setInputType(type);
    }
}
