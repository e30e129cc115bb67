/*
 * Parses a JSON string into the given class with fastjson.
 */
package com.evmeza.utils;

import com.alibaba.fastjson.JSON;

/**
 * json解析
 */
public class JsonUtil {

    public static <T> T parseJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
