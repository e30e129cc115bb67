/*
 * Clears the stored login data and stops push, then opens the login page. When the context is an
 * Activity it first shows a confirm dialog; otherwise it opens the page straight away.
 */
package com.evmeza.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.evmeza.R;
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.view.CommomDialog;

import cn.jpush.android.api.JPushInterface;

/**
 * 服务器答复未登录(1001)时调用：清掉本地的登录信息，提示用户去登录页
 */
public class ExitLogin {

    public static void exitLogin(final Context context, String msg) {
        // commit() writes synchronously, so the cleared "user" preferences are saved before the
        // login page starts.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit();
        JPushInterface.stopPush(context.getApplicationContext());
        if (context instanceof Activity) {
            new CommomDialog(context, R.style.dialog, msg, new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        context.startActivity(new Intent(context, PwdActivity.class));
                        dialog.dismiss();
                    }
                }
            }).setTitle("温馨提示").show();
        } else {
            // 没有页面可以弹框（如上传服务），直接打开登录页
            Intent intent = new Intent(context, PwdActivity.class);
            // Starting an Activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
