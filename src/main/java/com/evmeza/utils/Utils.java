/*
 * Helpers that read an asset as UTF-8 text, convert dp to pixels, and format or parse timestamps
 * in the device's default time zone.
 */
package com.evmeza.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 读取assets下的文件内容，读取失败返回null
     */
    public static String readAssert(Context context, String fileName) {
        // try-with-resources closes the asset stream both on success and on failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up: 10dp at density 2.75 is 27.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 毫秒时间戳按格式转成字符串
     */
    public static String getDateToString(long milSecond, String pattern) {
        // A new formatter is made for each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern).format(new Date(milSecond));
    }

    /**
     * "yyyy-MM-dd HH:mm" 转成秒级时间戳字符串（与 getDateToString(秒 * 1000, ...) 互逆），格式不对返回null
     */
    public static String transform(String dateText) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateText);
            // Dividing by 1000 drops the milliseconds; the pattern has no seconds, so results are
            // whole minutes.
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
