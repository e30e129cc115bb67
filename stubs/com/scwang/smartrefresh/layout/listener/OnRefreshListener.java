/** Stand-in for the unserved com.scwang.smartrefresh.layout (SmartRefreshLayout 1.0.x) library: called when a pull down is released past the header. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
