/** Stand-in for the unserved com.chanven.lib.cptr (CommonPullToRefresh) library: called when the list has been scrolled to its end. */
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {

    void loadMore();
}
