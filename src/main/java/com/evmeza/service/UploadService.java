/*
 * Compresses and uploads a local file in the background and reports each stage over EventBus.
 * Callers use the static start methods to put a source path, a target path and a numeric upload
 * type into an Intent, and onHandleIntent reads them back on the IntentService worker thread. Some
 * upload types send the given file as it is. Others first compress it with SiliCompressor or
 * VideoCompress into newPath and send that output. Each upload runs on a new thread built by
 * runnable, which hands the file to OssUploadUtil and turns its success, failure and progress
 * callbacks into the event class that matches the upload type.
 */
package com.evmeza.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.iceteck.silicompressorr.SiliCompressor;
import com.iceteck.silicompressorr.VideoCompress;
import com.evmeza.contract.OssUploadUtil;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.event.UploadCoverEvent;
import com.evmeza.event.UploadHeadPicEvent;
import com.evmeza.event.UploadIDCardEvent;
import com.evmeza.event.UploadVideoEvent;
import com.evmeza.event.UploadVideoThumbnailEvent;
import com.evmeza.ui.activity.person.PersonActivity;
import com.evmeza.ui.activity.person.PersonalPublicityActivity;
import com.evmeza.ui.dialog.NotificationUtils;
import com.evmeza.view.HeadImageUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * IntentService runs onHandleIntent for one intent at a time on its worker thread, but the upload
 * threads started here keep running after it returns, so several uploads can be in flight
 * together.
 */
public class UploadService extends IntentService {




    /**
     * 上传开始
     */
    public static final int UPLOAD_Avatar = 100;
    /**
     * Values for the uploadType extra; onHandleIntent and runnable switch on them, together with
     * the plain literals 2000 and 2001.
     */
    public static final int UPLOAD_PICCOVER = 200;
    public static final int UPLOAD_VIDEOCOVER = 300;
    public static final int UploadVideoThumbnail = 400;
    public static final int COMPRESS_PICHEADPIC=500;
    public static final int COMPRESS_PICCOVER=600;
    public static final int COMPRESS_VIDEOCOVER = 700;
    /**
     * Intent extra keys; the start methods write them, and onHandleIntent reads all of them except
     * EVENT_CLASS.
     */
    public static final String EVENT_CLASS = "event_class";
    public static final String filePath_KEY = "filePath";
    public static final String newPath_KEY = "newPath";
    public static final String uploadType_KEY = "uploadType";
    /**
     * Last path handed to an upload; runnable takes the path as a parameter that shadows this
     * field, so the upload thread works from its own value.
     */
    String fileurl;
    Class eventClass;
    /**
     * Replaced at the start of every onHandleIntent; the video compression progress callback draws
     * its notification with it.
     */
    NotificationUtils notificationUtils;

    /**
     * IntentService needs the name of its worker thread passed to super.
     */
    public UploadService() {
        super("UploadService");

    }

    /**
     * Instance method, so it needs an UploadService object to call it; it puts path, target and
     * type into the intent and starts the service through the given context, without an
     * EVENT_CLASS extra.
     */
    public void startUpload(String tag, Context context, String filePath, String newPath, int requestCode) {

        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, requestCode);
        context.startService(intent);
        Log.e("startUploadImg", "开始压缩");
    }

    /**
     * Newpath matters for the compressing types, because onHandleIntent passes it to new
     * File(newPath), which throws NullPointerException on null.
     */
    public static void startUpload3(Context context, String filePath, String newPath, int requestCode) {

        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, requestCode);
        context.startService(intent);

        Log.e("startUploadImg", "开始压缩");

    }

    /**
     * Only overload that stores eventClass; it reads the value back from the intent and throws
     * IllegalArgumentException when it is null or empty, after startService has already queued the
     * intent.
     */
    public static void startUpload(Context context, String filePath, String newPath, int requestCode, String eventClass) {

        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, requestCode);
        intent.putExtra(EVENT_CLASS, eventClass);
        context.startService(intent);
        String pageName = intent.getStringExtra(EVENT_CLASS);

        if (pageName == null || "".equals(pageName)) {

            throw new IllegalArgumentException("can not find page fragmentName");
        } else {

            Log.e("startUploadImg", "开始压缩");
        }


    }

    /**
     * Same extras as startUpload3, with no EVENT_CLASS.
     */
    public static void startUpload2(Context context, String filePath, String newPath, int requestCode) {

        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, requestCode);
        context.startService(intent);

        Log.e("startUploadImg", "开始压缩");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A new NotificationUtils is built from the application for every intent handled.
        notificationUtils = new NotificationUtils(getApplication());


        String filePath = intent.getStringExtra(filePath_KEY);
        String newPath = intent.getStringExtra(newPath_KEY);
        // A missing extra gives 0, which matches no case, so such an intent starts no compression
        // or upload.
        final int uploadType = intent.getIntExtra(uploadType_KEY, 0);
        Log.e("onHandleIntent", "开始压缩");
        // The upload itself runs on a separate thread, so onHandleIntent returns before the upload
        // ends. Each thread gets its own fileurl and uploadType, so a later intent changes neither.
        switch (uploadType) {
            // Direct upload: the file at filePath is sent unchanged, and code 1002 with 0 progress
            // is posted before the upload thread starts.
            case UPLOAD_Avatar:
                //网络请求
                fileurl = filePath;

                EventBus.getDefault().post(new UploadHeadPicEvent(1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            case UPLOAD_PICCOVER:
                //网络请求
                fileurl = filePath;

                EventBus.getDefault().post(new UploadCoverEvent(1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();

                break;
            // Video sent without compression; it reports through the same UploadVideoEvent class
            // as COMPRESS_VIDEOCOVER.
            case UPLOAD_VIDEOCOVER:
                //网络请求
                fileurl = filePath;

                EventBus.getDefault().post(new UploadVideoEvent(1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            // Thumbnail uploads report through their own event class.
            case UploadVideoThumbnail:

                fileurl = filePath;

                EventBus.getDefault().post(new UploadVideoThumbnailEvent(1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            case COMPRESS_PICHEADPIC:
                // SiliCompressor gets filePath and a File for newPath as the destination and
                // returns the path of its output; a null return makes this branch post 1005 and
                // start no upload.
                String compressPath = SiliCompressor.with(getApplication())
                        .compress(filePath, new File(newPath), false);
                if (compressPath != null) {
                    //网络请求
                    fileurl = compressPath;

                    EventBus.getDefault().post(new UploadHeadPicEvent(1002, 0.0F));
                    new Thread(runnable(fileurl, uploadType)).start();
                } else {

                    EventBus.getDefault().post(new UploadHeadPicEvent(1005, 0.0F));
                }
                break;
            case COMPRESS_PICCOVER:
                // Same compress-then-upload flow as the head picture, reported through
                // UploadCoverEvent.
                String compressPathCover = SiliCompressor.with(getApplication())
                        .compress(filePath, new File(newPath), false);
                if (compressPathCover != null) {
                    //网络请求
                    fileurl = compressPathCover;

                    EventBus.getDefault().post(new UploadCoverEvent(1002, 0.0F));
                    new Thread(runnable(fileurl, uploadType)).start();
                } else {

                    EventBus.getDefault().post(new UploadCoverEvent(1005, 0.0F));
                }
                break;

            case COMPRESS_VIDEOCOVER:
                // VideoCompress writes a medium-quality copy of filePath to newPath and reports
                // through this listener; the upload is started only from onSuccess, so nothing is
                // sent when compression fails.
                VideoCompress.compressVideoMedium(filePath, newPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("compressVideoHigh", "开始压缩");
                        // Inside this branch uploadType is COMPRESS_VIDEOCOVER, so
                        // UploadVideoEvent is the class that receives 1004.
                        switch (uploadType) {
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1004, 0.0F));
                                break;
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1004, 0.0F));
                                break;
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1004, 0.0F));
                                break;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        //网络请求
                        fileurl = newPath;
                        switch (uploadType) {
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1002, 0.0F));
                                break;
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1002, 0.0F));
                                break;
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1002, 0.0F));
                                break;
                        }

                        // Uploads the compressed output at newPath, not the source at filePath.
                        new Thread(runnable(newPath, uploadType)).start();
                        Log.e("compressVideoHigh", "成功");

                    }

                    @Override
                    public void onFail() {
                        // Compression failure posts 1005 and starts no upload thread.
                        switch (uploadType) {
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1005, 0.0F));
                                break;
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1005, 0.0F));
                                break;
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1005, 0.0F));
                                break;
                        }
                        Log.e("compressVideoHigh", "失败");
                    }

                    @Override
                    public void onProgress(float percent) {

                        //创建一个通知栏，点击进行跳转目标页面
                        Intent intent = new Intent(getApplicationContext(), PersonActivity.class);

                        // Request code 0 and no flags; for every type the notification opens
                        // PersonActivity when tapped.
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                        switch (uploadType) {
                            case COMPRESS_PICHEADPIC:
                                // Percent is rounded for the notification, so 42.6 shows as 43,
                                // while the event carries the unrounded float.
                                notificationUtils.sendNotificationProgress("上传头像", "压缩中！", Math.round(percent), pendingIntent);
                                EventBus.getDefault().post(new UploadHeadPicEvent(1006, percent));
                                break;
                            case COMPRESS_PICCOVER:

                                Intent intentCover = new Intent(getApplicationContext(), PersonalPublicityActivity.class);
                                notificationUtils.sendNotificationProgress("上传照片封面", "上传中！", Math.round(percent), pendingIntent);
                                EventBus.getDefault().post(new UploadCoverEvent(1006, percent));
                                break;
                            case COMPRESS_VIDEOCOVER:

                                Intent intentVideo = new Intent(getApplicationContext(), PersonalPublicityActivity.class);
                                notificationUtils.sendNotificationProgress("上传视频封面", "上传中！", Math.round(percent), pendingIntent);
                                EventBus.getDefault().post(new UploadVideoEvent(1006, percent));
                                break;
                        }
                        Log.e("compressVideoHigh", "压缩中" + percent);
                    }
                });


                break;


            // ID card uploads use the literal types 2000 and 2001, which are also passed to
            // UploadIDCardEvent as its first argument.
            case 2000:  //开始上传
                fileurl = filePath;
                EventBus.getDefault().post(new UploadIDCardEvent(2000, 1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            case 2001: //开始上传
                fileurl = filePath;
                EventBus.getDefault().post(new UploadIDCardEvent(2001, 1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
        }

    }

    /**
     * Uploads fileurl and reports under uploadType; both are fixed when the thread is created.
     */
    Runnable runnable(final String fileurl, final int uploadType) {
        return new Runnable() {
            @Override
            public void run() {
                // A new OssUploadUtil is made for each upload, and the remote object key is
                // derived from the local path by HeadImageUtils.getObjKey.
                OssUploadUtil ossUploadUtil = new OssUploadUtil();
                final String objKey = HeadImageUtils.getObjKey(fileurl);
                ossUploadUtil.OssUpload(getApplication(), fileurl, objKey, new MainRelease.IViewProgress() {
                    @Override
                    public void SuccessFul(int code, Object obj) {
                        // The success payload is cast to PutObjectRequest; its object key, not the
                        // local path, is what the 1000 events carry.
                        final PutObjectRequest request = (PutObjectRequest) obj;
                        Log.e("url", request.getObjectKey());

                        // Each upload type has a case here; a direct type and its compressing
                        // variant post the same event class.
                        switch (uploadType) {
                            case UPLOAD_Avatar:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1000, request.getObjectKey()));
                                break;
                            case UPLOAD_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1000, request.getObjectKey()));
                                break;
                            case UPLOAD_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1000, request.getObjectKey()));
                                break;
                            case UploadVideoThumbnail:
                                Log.e("UploadVideoThumbnail", "SuccessFul" + uploadType);
                                EventBus.getDefault().post(new UploadVideoThumbnailEvent(1000, request.getObjectKey()));
                                break;
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1000, request.getObjectKey()));
                                break;
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1000, request.getObjectKey()));
                                break;
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1000, request.getObjectKey()));
                                break;

                            case 2000:
                                EventBus.getDefault().post(new UploadIDCardEvent(2000, 1000, request.getObjectKey()));
                                break;
                            case 2001:
                                EventBus.getDefault().post(new UploadIDCardEvent(2001, 1000, request.getObjectKey()));
                                break;
                        }


                    }

                    @Override
                    public void Failed(String error) {
                        // Each type maps to its event class with code 1003; the error text is
                        // received but not forwarded in the event.
                        switch (uploadType) {
                            case UPLOAD_Avatar:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1003, 0.0F));
                                break;
                            case UPLOAD_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1003, 0.0F));
                                break;
                            case UPLOAD_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1003, 0.0F));
                                break;
                            case UploadVideoThumbnail:
                                // Thumbnail failure uses the one-argument constructor, without the
                                // 0.0F progress that the other event classes get.
                                EventBus.getDefault().post(new UploadVideoThumbnailEvent(1003));
                                break;
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1003, 0.0F));
                                break;
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1003, 0.0F));
                                break;
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1003, 0.0F));
                                break;

                            case 2000:
                                EventBus.getDefault().post(new UploadIDCardEvent(2000, 1003));
                                break;
                            case 2001:
                                EventBus.getDefault().post(new UploadIDCardEvent(2001, 1003));
                                break;
                        }
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Bytes sent as a percentage: 512 of 2048 gives 0.25 * 100 = 25.0; because
                        // this is float division, a totalSize of 0 yields NaN or Infinity rather
                        // than an exception.
                        float percent = (float) currentSize * 1.0f / (float) totalSize * 100;
                        Log.e("onProgress", "onProgress" + percent);
                        // Fall-through pairs send a direct upload and its compressing variant to
                        // the same event class with code 1007.
                        switch (uploadType) {
                            case UPLOAD_Avatar:
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1007, percent));
                                break;
                            case UPLOAD_PICCOVER:
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1007, percent));
                                break;
                            case UPLOAD_VIDEOCOVER:
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1007, percent));
                                break;
                            case UploadVideoThumbnail:
                                EventBus.getDefault().post(new UploadVideoThumbnailEvent(1007, percent));
                                break;

                            case 2000:
                                EventBus.getDefault().post(new UploadIDCardEvent(2000, 1007, percent));
                                break;
                            case 2001:
                                EventBus.getDefault().post(new UploadIDCardEvent(2001, 1007, percent));
                                break;
                        }
                    }
                });
            }
        };
    }

}
