/*
 * Receives JPush broadcasts and branches on the intent action. Registration, custom-message and
 * notification-arrival actions only write log lines. A tapped notification opens BootPageActivity
 * with the push extras attached, and any other action is logged as unhandled.
 */
package com.evmeza.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evmeza.ui.activity.BootPageActivity;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";
    private String extra_extra;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Each action is compared with the constant on the left, so a null action falls
            // through to the final else.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "JPush 用户注册成功" + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "接受到推送下来的自定义消息");
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                String notifactionTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String msg = bundle.getString("cn.jpush.android.ALERT");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                String inbox = bundle.getString("cn.jpush.android.INBOX");
                Log.d(TAG, "接受到推送下来的通知" + notifactionTitle + "," + extras + "," + msg + "," + inbox);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Intent i = new Intent(context, BootPageActivity.class);
                i.putExtras(bundle);
                // NEW_TASK is needed because a receiver's Context is not an Activity. CLEAR_TOP
                // drops activities above an existing BootPageActivity in its task.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else {
                Log.d(TAG, "Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // 推送处理中的异常被忽略
        }
    }


}
