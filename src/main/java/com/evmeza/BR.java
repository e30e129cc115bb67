/*
 * Property ids for data binding; only _all, value 0, is defined.
 */
package com.evmeza;

public class BR {
    public static final int _all = 0;
}
