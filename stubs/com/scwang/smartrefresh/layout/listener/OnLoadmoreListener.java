/** Stand-in for the unserved com.scwang.smartrefresh.layout (SmartRefreshLayout 1.0.x) library: called when a pull up is released past the footer. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
