/** Stand-in for the unserved com.gyf.barlibrary (ImmersionBar) library: which system bars to hide. */
package com.gyf.barlibrary;

public enum BarHide {
    /** Both bars shown (the default). */
    FLAG_SHOW_BAR,
    /** Status bar and navigation bar hidden. */
    FLAG_HIDE_BAR
}
