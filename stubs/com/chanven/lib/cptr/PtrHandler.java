/** Stand-in for the unserved com.chanven.lib.cptr (CommonPullToRefresh) library: the refresh callback of PtrFrameLayout. */
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {

    /** Asked when the user starts pulling down: may the content be pulled now? */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /** The refresh starts; the caller ends it with {@link PtrFrameLayout#refreshComplete()}. */
    void onRefreshBegin(PtrFrameLayout frame);
}
