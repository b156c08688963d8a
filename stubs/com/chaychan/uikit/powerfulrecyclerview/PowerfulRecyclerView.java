// Stand-in for chaychan UIKit's PowerfulRecyclerView (com.chaychan.uikit, not served by any
// registry): its callers use it as a plain RecyclerView.
package com.chaychan.uikit.powerfulrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * It draws no dividers and reads no attributes, unlike the library's list.
 */
public class PowerfulRecyclerView extends RecyclerView {

    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
