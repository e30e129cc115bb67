/*
 * String checks for emptiness and for whether a URL already starts with an http or https scheme.
 */
package com.evmeza.ui.activity.web;

/**
 * 字符串判断
 */
public class TextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否已带 http:// 或 https:// 前缀
     */
    public static boolean isFullUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
