/*
 * Wraps a Context to post notifications through NotificationCompat. On Android 8.0 and later, the
 * constructor registers the "default" channel and keeps a reference to it. Both builders then
 * target CHANNEL_ID, while older versions use the channel-less builder with default priority. The
 * text notifications use id 1 or a caller-chosen id. The progress notification always uses id 0,
 * so repeated calls update one entry in place. The NotificationManager is fetched lazily and
 * cached for all send methods.
 */
package com.evmeza.ui.dialog;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evmeza.R;

/**
 * 通知摘要：  Android  --8.0以上所有通知必须要设置Channel,
 * 通知必须绑定一个通道id
 */
public class NotificationUtils extends ContextWrapper {

    private NotificationManager mManager;
    /**
     * Used by both builders on 8.0 and later; it must equal the id registered in
     * createNotificationChannel, or notifications on those versions have no valid channel.
     */
    public static final String CHANNEL_ID = "default";
    // 通道名称
    private static final String CHANNEL_NAME = "Default Channel";
    // 通道描述
    private static final String CHANNEL_DESCRIPTION = "this is default channel!";
    //进度条通道
    private NotificationChannel notificationChannel;


    public NotificationUtils(Context context) {
        super(context);
        //创建通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//如果大于8.0
            // Channels exist only from API 26. Below that, notificationChannel stays null, which
            // the progress builder checks before touching it.
            createNotificationChannel(context);
        }
    }


    /**
     * Registering a channel id that already exists does not create a second channel. The system
     * keeps the first registration's behaviour settings, so new instances of this class do not
     * reset them.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(Context context) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel = channel;
        channel.canBypassDnd();
        channel.enableLights(true);//开启指示灯
        // VISIBILITY_SECRET hides these notifications on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        channel.setLightColor(Color.RED);
        channel.canShowBadge();
        channel.enableVibration(true);
        channel.getAudioAttributes();
        channel.getGroup();
        channel.setBypassDnd(true);
        // The pattern alternates off and on durations in milliseconds: wait 100, vibrate 100, wait
        // 200.
        channel.setVibrationPattern(new long[]{100, 100, 200});//震动
        channel.shouldShowLights();
        manager.createNotificationChannel(channel);
    }


    /**
     * Lazily fetched and cached; every send method goes through here rather than reading mManager
     * directly.
     */
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }


    /**
     * 发送通知
     */
    public void sendNotification(String title, String content) {
        NotificationCompat.Builder nb = getNotification(title, content);
        // The fixed id 1 means each call replaces the previous notification from this method, and
        // a call to the id overload with 1 replaces it too.
        getManager().notify(1, nb.build());
    }

    /**
     * 创建通知
     */
    private NotificationCompat.Builder getNotification(String title, String content) {

        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//如果大于8.0
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            // The builder without a channel id is for pre-8.0 devices, where the priority set next
            // decides how intrusive the notification is.
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }

        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setAutoCancel(true);


        return builder;
    }

    /**
     * 发送通知
     */
    public void sendNotification(int ids, String title, String content) {
        // The caller picks the id, and reusing an id updates that notification. Ids 0 and 1
        // overlap with the progress method and the fixed-id method.
        NotificationCompat.Builder nb = getNotification(title, content);
        getManager().notify(ids, nb.build());
    }


    /**
     * 发送通知
     */
    public void sendNotificationProgress(String title, String content, int progress, PendingIntent contentIntent) {
        NotificationCompat.Builder nb = getNotificationProgress(title, content, progress, contentIntent);
        // The fixed id 0 makes each progress call update one notification instead of stacking new
        // ones.
        getManager().notify(0, nb.build());
    }

    /**
     * 创建通知---进度条
     */
    @TargetApi(Build.VERSION_CODES.O)
    private NotificationCompat.Builder getNotificationProgress(String title, String content, int progress, PendingIntent contentIntent) {

        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//如果大于8.0
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        builder.setContentTitle(title);
        builder.setContentText(content);
        //设置消息框只弹出一次 防止炸裂
        builder.setOnlyAlertOnce(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        // Only values 0 to 99 show a determinate bar. Any other value, including 100, negatives
        // and values over 100, is treated as finished: the bar is removed and the text is
        // replaced.
        if (progress >= 0 && progress < 100) {
            // The maximum is 100 and the bar is determinate; for example, progress 42 shows a bar
            // 42 percent full.
            builder.setProgress(100, progress, false);
            //8.0以下没有通道
            if (notificationChannel != null) {
                notificationChannel.setSound(null, null);
            }
        } else {
            if (notificationChannel != null) {
                notificationChannel.setSound(null, null);
            }
            // A maximum of 0 removes the bar, and the content text passed in is overwritten by the
            // completion text.
            builder.setProgress(0, 0, false);
            builder.setContentText("下载完成");

        }

        // Auto-cancel removes the notification when the user taps it; the tap also sends
        // contentIntent, which may be null.
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        //点击
        builder.setContentIntent(contentIntent);
        return builder;
    }
}
