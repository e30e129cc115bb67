/*
 * Returns the app's external picture and movie directories, creating them on first use, and splits
 * off a file name's extension.
 */
package com.evmeza.utils;

import android.os.Environment;

import com.evmeza.app.MyApp;

import java.io.File;

/**
 * 应用目录：压缩后的图片、视频放在应用的外部文件目录下
 */
public class AppUtils {

    /**
     * 图片目录(已创建)
     */
    public static String getPicFile() {
        return getDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * 视频目录(已创建)
     */
    public static String getVideoFile() {
        return getDir(Environment.DIRECTORY_MOVIES);
    }

    private static String getDir(String type) {
        File dir = MyApp.getInstance().getExternalFilesDir(type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 文件扩展名(不带点)，没有扩展名时返回原文件名
     */
    public static String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            // The dot must leave at least one character after it: "a.jpg" gives "jpg", ".png"
            // gives "png", while "a." and "name" come back unchanged.
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }
}
