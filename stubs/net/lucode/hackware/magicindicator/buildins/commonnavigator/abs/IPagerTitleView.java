// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry):
// a tab title that shows whether its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has onEnter and onLeave, which report scroll progress between
 * pages; here titles only hear selected and deselected.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
