/*
 * Package-private callback whose single method delivers a MyWalletBean on success.
 */
package com.evmeza.ui.activity.mywallet.Mvp;

import com.evmeza.bean.MyWalletBean;

interface OnMyWalletLister {
    void success(MyWalletBean myWalletBean);
}
