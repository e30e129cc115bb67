/*
 * Turns a JSON string into an instance of the given class using fastjson.
 */
package com.evmeza.utils.json;

import com.alibaba.fastjson.JSON;

/**
 * json解析
 */
public class ParseUtil {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
