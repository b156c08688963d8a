// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh, not served by any registry): the
// header of a refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
