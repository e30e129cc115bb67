/*
 * Startup screen that waits 1.5 seconds, then opens the guide when no guide flag is stored and the
 * main screen otherwise, and closes itself.
 */
package com.evmeza.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

/**
 * 程序启动页
 */

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Any message delivered here triggers navigation; the only message sent is the delayed one
     * from onCreate.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getHome();
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler.sendEmptyMessageDelayed(0, 1500);
        Log.d("Time111", "startTime");
    }

    @Override
    protected void onDestroy() {
        // Drops the pending message so navigation cannot start after the screen is destroyed, for
        // example when it is closed within the 1500 ms.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getHome() {
        SharedPreferences preferences = getSharedPreferences("guide", MODE_PRIVATE);
        // The flag defaults to false, so with no stored value the guide screen opens.
        boolean isGuide = preferences.getBoolean("isGuide", false);
        if (isGuide) {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes this screen from the back stack in both branches.
            finish();
            Log.d("Time111", "endTime");
        } else {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        }
    }
}
