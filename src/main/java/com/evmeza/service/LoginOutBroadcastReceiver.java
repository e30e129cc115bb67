/*
 * Handles a logout broadcast by calling BaseActivtiy.finishAll() and then starting MainActivity.
 * FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an Activity.
 */
package com.evmeza.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.ui.activity.MainActivity;

public class LoginOutBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseActivtiy.finishAll();
        Intent intent1 = new Intent(context, MainActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }
}
