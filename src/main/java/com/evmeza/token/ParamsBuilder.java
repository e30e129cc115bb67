/*
 * Collects string key-value pairs through chained addParam calls into a HashMap that is created on
 * the first call.
 */
package com.evmeza.token;

import java.util.HashMap;

public class ParamsBuilder {
    private HashMap<String,String> params;
    public ParamsBuilder addParam(String key,String value){
        if(params == null){
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    /**
     * Returns null until addParam has run; the map itself is returned, and a repeated key keeps
     * its last value.
     */
    public HashMap<String, String> getParams() {
        return params;
    }
}
