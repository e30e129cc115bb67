/*
 * Runs media uploads as an IntentService: callers pack a source path, an output path and an
 * integer upload type into an intent, and onHandleIntent reads them on the service's worker
 * thread. Types 100, 200, 300, 301, 2000 and 2001 upload the source file directly. Types 400 and
 * 500 first compress an image with SiliCompressor, and 600 compresses a video with VideoCompress,
 * uploading the output afterwards. Each upload runs on its own thread built by runnable, which
 * hands the file to OssUploadUtil. Progress, success and failure are reported by posting typed
 * events with numeric status codes on the default EventBus, plus a notification while a video
 * compresses.
 */
package com.evmeza.service.copy;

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

public class UploadService extends IntentService {

    public static final String filePath_KEY = "filePath";
    public static final String newPath_KEY = "newPath";
    public static final String uploadType_KEY = "uploadType";
    /**
     * Values stored under uploadType_KEY, which onHandleIntent switches on; 2000 and 2001 are
     * matched as bare literals instead of constants. A missing extra reads as 0, which matches no
     * case, so such an intent does nothing beyond creating the notification helper.
     */
    public static final int UPLOAD_PICHEADPIC = 100;
    public static final int UPLOAD_PICCOVER = 200;
    public static final int UPLOAD_VIDEOCOVER = 300;
    public static final int COMPRESS_PICHEADPIC = 400;
    public static final int COMPRESS_PICCOVER = 500;
    public static final int COMPRESS_VIDEOCOVER = 600;
    /**
     * A direct upload with no compression step; its start, progress, success and failure events
     * all go to UploadVideoThumbnailEvent rather than UploadVideoEvent.
     */
    public static final int UploadVideoThumbnail = 301;
    public static final String EVENT_CLASS = "event_class";
    /**
     * Recreated at the start of every onHandleIntent call and used only by the video compression
     * progress callback.
     */
    NotificationUtils notificationUtils;
    Class eventClass;

    public UploadService() {
        // The name passed to IntentService labels its single worker thread, on which intents are
        // handled one at a time in arrival order.
        super("TimeService");
    }

    /**
     * Instance form of the launcher; the type argument is never put into the intent, so it has no
     * effect on how the upload is handled.
     */
    public void startUpload(String type, Context context, String filePath, String newPath, int uploadType) {
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, uploadType);
        context.startService(intent);
        Log.e("startUploadImg", "开始压缩");
    }

    /**
     * Builds the three extras that onHandleIntent reads and starts the service; it returns at
     * once, and compression and upload happen later on the service's threads.
     */
    public static void startUpload3(Context context, String filePath, String newPath, int uploadType) {
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, uploadType);
        context.startService(intent);
        Log.e("startUploadImg", "开始压缩");
    }

    /**
     * Also stores eventClass under EVENT_CLASS. The null-or-empty check reads that value back only
     * after startService has been called, so an IllegalArgumentException reaches the caller with
     * the intent already sent to the service.
     */
    public static void startUpload(Context context, String filePath, String newPath, int uploadType, String eventClass) {
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, uploadType);
        intent.putExtra(EVENT_CLASS, eventClass);
        context.startService(intent);
        String fragmentName = intent.getStringExtra(EVENT_CLASS);
        if (fragmentName == null || "".equals(fragmentName)) {
            throw new IllegalArgumentException("can not find page fragmentName");
        }
        Log.e("startUploadImg", "开始压缩");
    }

    /**
     * Same extras and the same effect as startUpload3.
     */
    public static void startUpload2(Context context, String filePath, String newPath, int uploadType) {
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, uploadType);
        context.startService(intent);
        Log.e("startUploadImg", "开始压缩");
    }

    /**
     * The last path chosen for upload, written on the worker thread and, for video, from the
     * compression listener; upload threads receive their own copy through runnable's parameter.
     */
    String fileurl;

    @Override
    protected void onHandleIntent(Intent intent) {
        notificationUtils = new NotificationUtils(getApplication());
        String filePath = intent.getStringExtra(filePath_KEY);
        String newPath = intent.getStringExtra(newPath_KEY);
        final int uploadType = intent.getIntExtra(uploadType_KEY, 0);
        Log.e("onHandleIntent", "开始压缩");
        // Each direct-upload case posts status 1002 with zero progress to its event type before
        // starting the upload thread, and onHandleIntent then returns without waiting for that
        // upload to finish.
        switch (uploadType) {
            case UPLOAD_PICHEADPIC:
                fileurl = filePath;
                EventBus.getDefault().post(new UploadHeadPicEvent(1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            case UPLOAD_PICCOVER:
                fileurl = filePath;
                EventBus.getDefault().post(new UploadCoverEvent(1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            case UPLOAD_VIDEOCOVER:
                fileurl = filePath;
                EventBus.getDefault().post(new UploadVideoEvent(1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            case UploadVideoThumbnail:
                fileurl = filePath;
                EventBus.getDefault().post(new UploadVideoThumbnailEvent(1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            case COMPRESS_PICHEADPIC:
                // SiliCompressor writes the compressed image under newPath and returns a path,
                // which is then uploaded; a null result posts 1005, and no upload thread is
                // started.
                String out3 = SiliCompressor.with(getApplication()).compress(filePath, new File(newPath), false);
                if (out3 != null) {
                    fileurl = out3;
                    EventBus.getDefault().post(new UploadHeadPicEvent(1002, 0.0F));
                    new Thread(runnable(fileurl, uploadType)).start();
                } else {
                    EventBus.getDefault().post(new UploadHeadPicEvent(1005, 0.0F));
                }
                break;
            case COMPRESS_PICCOVER:
                String out2 = SiliCompressor.with(getApplication()).compress(filePath, new File(newPath), false);
                if (out2 != null) {
                    fileurl = out2;
                    EventBus.getDefault().post(new UploadCoverEvent(1002, 0.0F));
                    new Thread(runnable(fileurl, uploadType)).start();
                } else {
                    EventBus.getDefault().post(new UploadCoverEvent(1005, 0.0F));
                }
                break;
            case COMPRESS_VIDEOCOVER:
                // Results arrive through this listener rather than through a return value: onStart
                // posts 1004, onProgress posts 1006 with the percentage and updates a
                // notification, onFail posts 1005, and onSuccess posts 1002 and starts the upload
                // of newPath.
                VideoCompress.compressVideoMedium(filePath, newPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        Log.e("compressVideoHigh", "开始压缩");
                        // The event class is picked from this intent's uploadType.
                        switch (uploadType) {
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1004, 0.0F));
                                break;
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1004, 0.0F));
                                break;
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1004, 0.0F));
                                break;
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // Records the compressed output as the current file; the upload thread
                        // below is given newPath directly, not this field.
                        fileurl = newPath;
                        switch (uploadType) {
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1002, 0.0F));
                                break;
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1002, 0.0F));
                                break;
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1002, 0.0F));
                                break;
                        }
                        new Thread(runnable(newPath, uploadType)).start();
                        Log.e("compressVideoHigh", "成功");
                    }

                    @Override
                    public void onFail() {
                        switch (uploadType) {
                            case COMPRESS_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1005, 0.0F));
                                break;
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1005, 0.0F));
                                break;
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1005, 0.0F));
                                break;
                        }
                        Log.e("compressVideoHigh", "失败");
                    }

                    @Override
                    public void onProgress(float percent) {
                        // Tapping the progress notification opens PersonActivity, whichever upload
                        // type is being compressed.
                        Intent intent = new Intent(getApplicationContext(), PersonActivity.class);
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                        switch (uploadType) {
                            case COMPRESS_VIDEOCOVER:
                                Intent intent1 = new Intent(getApplicationContext(), PersonalPublicityActivity.class);
                                // The notification takes an int, so the float percent is rounded,
                                // for example 49.6 becomes 50, while the posted event keeps the
                                // unrounded value.
                                notificationUtils.sendNotificationProgress("上传视频封面", "上传中！", Math.round(percent), pendingIntent);
                                EventBus.getDefault().post(new UploadVideoEvent(1006, percent));
                                break;
                            case COMPRESS_PICCOVER:
                                Intent intent2 = new Intent(getApplicationContext(), PersonalPublicityActivity.class);
                                notificationUtils.sendNotificationProgress("上传照片封面", "上传中！", Math.round(percent), pendingIntent);
                                EventBus.getDefault().post(new UploadCoverEvent(1006, percent));
                                break;
                            case COMPRESS_PICHEADPIC:
                                notificationUtils.sendNotificationProgress("上传头像", "压缩中！", Math.round(percent), pendingIntent);
                                EventBus.getDefault().post(new UploadHeadPicEvent(1006, percent));
                                break;
                        }
                        Log.e("compressVideoHigh", "压缩中" + percent);
                    }
                });
                break;
            // ID-card uploads pass their own type as the first event argument so subscribers can
            // tell 2000 from 2001; the status code 1002 comes second.
            case 2000:
                fileurl = filePath;
                EventBus.getDefault().post(new UploadIDCardEvent(2000, 1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
            case 2001:
                fileurl = filePath;
                EventBus.getDefault().post(new UploadIDCardEvent(2001, 1002, 0.0F));
                new Thread(runnable(fileurl, uploadType)).start();
                break;
        }
    }

    /**
     * Uploads fileurl and reports under uploadType; both are fixed when the thread is created, so a
     * later intent changes neither.
     */
    Runnable runnable(final String fileurl, final int uploadType) {
        return new Runnable() {
            @Override
            public void run() {
                // A new OssUploadUtil is made for each upload, and the remote object key is
                // derived from the local path by HeadImageUtils.getObjKey.
                OssUploadUtil ossUploadUtil = new OssUploadUtil();
                String objectName = HeadImageUtils.getObjKey(fileurl);
                ossUploadUtil.OssUpload(getApplication(), fileurl, objectName, new MainRelease.IViewProgress() {
                    @Override
                    public void SuccessFul(int request, Object msg) {
                        // The success payload is cast to PutObjectRequest, so any other object
                        // type would throw ClassCastException; its object key is what every status
                        // 1000 event carries.
                        PutObjectRequest key = (PutObjectRequest) msg;
                        Log.e("url", key.getObjectKey());
                        // The compressed and direct variants of each kind share one case, so
                        // subscribers receive the same event type either way; the failure and
                        // progress callbacks below use the same grouping.
                        switch (uploadType) {
                            case COMPRESS_VIDEOCOVER:
                            case UPLOAD_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1000, key.getObjectKey()));
                                break;
                            case UPLOAD_PICCOVER:
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1000, key.getObjectKey()));
                                break;
                            case UPLOAD_PICHEADPIC:
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1000, key.getObjectKey()));
                                break;
                            case UploadVideoThumbnail:
                                Log.e("UploadVideoThumbnail", "SuccessFul301");
                                EventBus.getDefault().post(new UploadVideoThumbnailEvent(1000, key.getObjectKey()));
                                break;
                            case 2000:
                                EventBus.getDefault().post(new UploadIDCardEvent(2000, 1000, key.getObjectKey()));
                                break;
                            case 2001:
                                EventBus.getDefault().post(new UploadIDCardEvent(2001, 1000, key.getObjectKey()));
                                break;
                        }
                    }

                    @Override
                    public void Failed(String msg) {
                        // Failure posts status 1003, and the failure message is not passed on; the
                        // thumbnail and ID-card events use constructors that take no progress
                        // value here.
                        switch (uploadType) {
                            case COMPRESS_VIDEOCOVER:
                            case UPLOAD_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1003, 0.0F));
                                break;
                            case UPLOAD_PICCOVER:
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1003, 0.0F));
                                break;
                            case UPLOAD_PICHEADPIC:
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1003, 0.0F));
                                break;
                            case UploadVideoThumbnail:
                                EventBus.getDefault().post(new UploadVideoThumbnailEvent(1003));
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
                        // Percentage of bytes sent, computed in float: 512 of 2048 gives 0.25,
                        // times 100, which is 25.0. A totalSize of 0 yields Infinity, or NaN when
                        // currentSize is also 0, and that value is posted unchanged with status
                        // 1007.
                        float progress = currentSize * 1.0F / totalSize * 100.0F;
                        Log.e("onProgress", "onProgress" + progress);
                        switch (uploadType) {
                            case COMPRESS_VIDEOCOVER:
                            case UPLOAD_VIDEOCOVER:
                                EventBus.getDefault().post(new UploadVideoEvent(1007, progress));
                                break;
                            case UPLOAD_PICCOVER:
                            case COMPRESS_PICCOVER:
                                EventBus.getDefault().post(new UploadCoverEvent(1007, progress));
                                break;
                            case UPLOAD_PICHEADPIC:
                            case COMPRESS_PICHEADPIC:
                                EventBus.getDefault().post(new UploadHeadPicEvent(1007, progress));
                                break;
                            case UploadVideoThumbnail:
                                EventBus.getDefault().post(new UploadVideoThumbnailEvent(1007, progress));
                                break;
                            case 2000:
                                EventBus.getDefault().post(new UploadIDCardEvent(2000, 1007, progress));
                                break;
                            case 2001:
                                EventBus.getDefault().post(new UploadIDCardEvent(2001, 1007, progress));
                                break;
                        }
                    }
                });
            }
        };
    }

}
