// Stand-in for ColorTrackTabLayout (me.weyye.library.colortrackview, not served by any registry):
// the support TabLayout with a settable left and right padding for its tabs.
package me.weyye.library.colortrackview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tab titles stay plain TabLayout text here, whereas the library's tabs shift their title color
 * gradually while the pages scroll.
 */
public class ColorTrackTabLayout extends TabLayout {
    private int tabPaddingLeft = -1;
    private int tabPaddingRight;

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabPaddingLeftAndRight(int left, int right) {
        tabPaddingLeft = left;
        tabPaddingRight = right;
        for (int i = 0; i < getTabCount(); i++) {
            applyPadding(getTabAt(i));
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyPadding(tab);
    }

    private void applyPadding(Tab tab) {
        View view = tab == null ? null : tab.view;
        if (tabPaddingLeft >= 0 && view != null) {
            ViewCompat.setPaddingRelative(view, tabPaddingLeft, view.getPaddingTop(), tabPaddingRight,
                    view.getPaddingBottom());
        }
    }
}
