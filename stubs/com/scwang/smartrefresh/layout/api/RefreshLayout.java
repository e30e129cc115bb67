/** Stand-in for the unserved com.scwang.smartrefresh.layout (SmartRefreshLayout 1.0.x) library: what a listener may do with the layout. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh: the header closes. */
    RefreshLayout finishRefresh();

    /** Ends the load: the footer closes. */
    RefreshLayout finishLoadmore();
}
