package com.evmeza.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.evmeza.R;

/**
 * 引导页: shown once, on the first launch. Entering marks the guide as seen (prefs "guide",
 * "isGuide", read by WelcomeActivity) and opens the home screen.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_enter).setOnClickListener(v -> {
            SharedPreferences.Editor editor = getSharedPreferences("guide", MODE_PRIVATE).edit();
            editor.putBoolean("isGuide", true);
            editor.apply();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
