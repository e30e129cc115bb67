package com.evmeza.bean;

/**
 * Reply type of the wallet contract (OnMyWalletLister). Nothing calls that contract, so no reply
 * is read into it.
 */
public class MyWalletBean {
}
