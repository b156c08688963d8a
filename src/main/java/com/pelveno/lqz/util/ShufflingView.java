/*
 * Shows a list of strings as a rotating one-line ticker: each string becomes a TextView child of a
 * ViewFlipper, which swaps children using the shuffling_in and shuffling_out animations. Each
 * child carries its list index as a tag. A click on a child is turned back into that index and its
 * string and passed to the registered listener. Callers supply data with addShufflingView and set
 * the delay with setInterval, but nothing here calls startFlipping.
 */
package com.pelveno.lqz.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelveno.lqz.R;

import java.util.List;

public class ShufflingView extends ViewFlipper implements View.OnClickListener {

    private Context mContext;
    private List<String> mShufflingList;

    private onShufflingChildClickListener mShufflingChildClickListener;

    public ShufflingView(Context context) {
        super(context);
        init(context);
    }

    public ShufflingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // 设置内边距
        setPadding(dp2px(10),dp2px(5),dp2px(10),dp2px(5));
        // 设置默认的切换动画
        setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shuffling_in));
        setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shuffling_out));
    }

    /**
     * 添加轮播数据
     * @param shufflingList
     */
    public void addShufflingView(List<String> shufflingList){
        // A null or empty list is ignored, which leaves the existing children and the stored list
        // untouched.
        if (shufflingList == null || shufflingList.size() <= 0) return ;
        this.mShufflingList = shufflingList;
        for (int i = 0; i < shufflingList.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setText(shufflingList.get(i));
            textView.setSingleLine();
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // #80000000 is ARGB: black at alpha 0x80, which is about half transparent.
            textView.setTextColor(Color.parseColor("#80000000"));
            textView.setTag(i);
            textView.setOnClickListener(this);
            addView(textView ,new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
        }

    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        String content = mShufflingList.get(position);
        if (mShufflingChildClickListener != null){
            mShufflingChildClickListener.onShufflingChildClick(position, content);
        }
    }

    /**
     * 设置轮播的时间间隔
     * @param interval
     */
    public void setInterval(int interval){
        setFlipInterval(interval);
    }

    /**
     * 设置Item点击回调监听器方法
     * @param shufflingChildClickListener
     */
    public void setOnShufflingChildClickListener(onShufflingChildClickListener shufflingChildClickListener){
        this.mShufflingChildClickListener = shufflingChildClickListener;
    }

    /**
     * dp 转 px
     * @param dpValue
     * @return
     */
    private int dp2px(float dpValue){
        // The cast truncates the float result; at density 2.0, dp2px(10) gives 20 and dp2px(5.3)
        // gives 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Item点击事件回调方法
     */
    public interface onShufflingChildClickListener{
        void onShufflingChildClick(int position, String content);
    }


}
