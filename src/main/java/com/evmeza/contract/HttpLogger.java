/*
 * Forwards every line the OkHttp logging interceptor produces to Android's debug log under one
 * fixed tag.
 */
package com.evmeza.contract;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

     @Override
     public void log(String message) {
          Log.d("HttpLogInfo", message);
     }
}
