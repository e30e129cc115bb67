/*
 * Reports a file's length in bytes and treats a missing path as zero.
 */
package com.evmeza.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件大小(字节)，文件不存在为0
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }
}
