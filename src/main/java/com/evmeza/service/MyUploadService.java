/*
 * Runs file compression and upload jobs in the background and reports each stage as a
 * BaseUploadEvent on the default EventBus. startUpload packs the file path, output path, job type,
 * task type and subscriber class name into an Intent. onHandleIntent reads them back and switches
 * on the job type, compressing images with SiliCompressor and videos with VideoCompress. It hands
 * files to runnable(), which runs an OSS upload on a new thread. Every event carries the
 * subscriber class name and task type so listeners can tell jobs apart, while the fileurl field is
 * shared by all jobs and holds the most recently set path.
 */
package com.evmeza.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.iceteck.silicompressorr.SiliCompressor;
import com.iceteck.silicompressorr.VideoCompress;
import com.evmeza.contract.OssUploadUtil;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.event.upload.BaseUploadEvent;
import com.evmeza.ui.dialog.NotificationUtils;
import com.evmeza.view.HeadImageUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MyUploadService extends IntentService {
    public static final String TAG = "MyUploadService";
    /**
     * Set from the Intent at the start of each onHandleIntent call and read only by the switch
     * that follows; a missing extra yields 0, which matches no case.
     */
    private int uploadType;
    // 上传文件－
    public static final String filePath_KEY = "filePath";
    /**
     * Extra keys are written by startUpload and read by onHandleIntent, so both sides must use the
     * same constant or the value arrives as null or 0.
     */
    public static final String newPath_KEY = "newPath";
    public static final String TaskType = "taskType";
    public static final String uploadType_KEY = "uploadType";
    /**
     * Job types passed as uploadType. The COMPRESS_ANDUPLOAD_* types compress first and then
     * upload the result, and the UPLOAD_* types upload filePath as it is.
     */
    public static final int COMPRESS_ANDUPLOAD_PIC = 100;//压缩图片并上传
    public static final int COMPRESS_ANDUPLOAD_VIDEO = 200;//压缩视频并上传
    public static final int UPLOAD_PIC = 300;//上传图片
    public static final int UPLOAD_VIDEO = 400;//上传视频
    public static final int COMPRESS_PIC = 500;//压缩图片
    public static final int COMPRESS_VIDEO = 600;//压缩视频
    /**
     * Instance state shared across jobs: each case or compression callback overwrites it, while
     * upload runnables receive their own copy as a parameter instead of reading it.
     */
    String fileurl;
    NotificationUtils notificationUtils;
    public static final String EVENT_CLASS = "event_class";

    public MyUploadService() {
        // IntentService uses this name for its single worker thread.
        super("UploadService");

    }

    /**
     * @param eventClass 接收事件的类名
     * @param context
     * @param filePath 文件路径
     * @param newPath  压缩后的文件路径
     * @param uploadType 处理类型
     * @param taskType 任务类型
     */
    public static void startUpload(String eventClass, Context context, String filePath, String newPath, int uploadType, int taskType) {
        // Only queues the job: startService delivers the Intent to onHandleIntent on the worker
        // thread, and this method returns without waiting for compression or upload.
        Intent intent = new Intent(context, MyUploadService.class);
        intent.putExtra(filePath_KEY, filePath);
        intent.putExtra(newPath_KEY, newPath);
        intent.putExtra(uploadType_KEY, uploadType);
        intent.putExtra(EVENT_CLASS, eventClass);
        intent.putExtra(TaskType, taskType);
        context.startService(intent);
        Log.e(TAG, "startUpload");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        notificationUtils = new NotificationUtils(getApplication());
        String filePath = intent.getStringExtra(filePath_KEY);
        String newPath = intent.getStringExtra(newPath_KEY);
        uploadType = intent.getIntExtra(uploadType_KEY, 0);
        final int taskType = intent.getIntExtra(TaskType, 0);
        Log.e(TAG, "onHandleIntent");
        // Null if the caller passed none; it is forwarded unchanged into every event.
        final String eventClassName = intent.getStringExtra(EVENT_CLASS);
        // 事件码：1001 压缩成功，1002 准备上传，1004 压缩中，1005 压缩失败，1006 压缩进度
        switch (uploadType) {
            case COMPRESS_ANDUPLOAD_PIC://压缩并上传图片
                // Returns the compressed image's path, or null when compression failed, which the
                // check below turns into the failure event.
                String newfileurlamg = SiliCompressor.with(getApplication()).compress(filePath, new File(newPath), false);
                if (newfileurlamg != null) {
                    fileurl = newfileurlamg;
                    // UPLOAD_START is posted before the upload thread exists, ahead of any
                    // progress from that upload.
                    EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.UPLOAD_START, taskType, 0, fileurl));
                    // The upload runs on its own thread, so onHandleIntent returns without waiting
                    // and the service can take the next queued job while the upload continues.
                    new Thread(runnable(fileurl, eventClassName, taskType)).start();
                } else {
                    EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_FAILD, taskType, 0, fileurl));
                }
                break;
            case COMPRESS_PIC://压缩 图片
                String newfileurlamgpic = SiliCompressor.with(getApplication()).compress(filePath, new File(newPath), false);
                if (newfileurlamgpic != null) {
                    fileurl = newfileurlamgpic;
                    // Success here is reported as COMPRESS_SUCCESS, where the combined case
                    // reports UPLOAD_START.
                    EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_SUCCESS, taskType, 0, fileurl));
                    new Thread(runnable(fileurl, eventClassName, taskType)).start();
                } else {
                    EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_FAILD, taskType, 0, fileurl));
                }
                break;
            case UPLOAD_PIC://上传单个图片
                // No compression step: the original path is uploaded, and pictures and videos
                // share the same runnable because it never looks at the file type.
                fileurl = filePath;
                EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.UPLOAD_START, taskType, 0, fileurl));
                new Thread(runnable(fileurl, eventClassName, taskType)).start();
                break;
            case UPLOAD_VIDEO://上传单个视频
                fileurl = filePath;
                EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.UPLOAD_START, taskType, 0, fileurl));
                new Thread(runnable(fileurl, eventClassName, taskType)).start();
                break;
            case COMPRESS_VIDEO://压缩 视频
                // VideoCompress reports back through the listener below, and fileurl becomes
                // newPath only once onSuccess runs.
                VideoCompress.compressVideoMedium(filePath, newPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        Log.e(TAG, "开始压缩");
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_START, taskType, 0, fileurl));
                    }

                    @Override
                    public void onSuccess() {
                        fileurl = newPath;
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_SUCCESS, taskType, 0, fileurl));
                        Log.e(TAG, "压缩成功");
                    }

                    @Override
                    public void onFail() {
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_FAILD, taskType, 0, fileurl));
                        Log.e(TAG, "压缩失败");
                    }

                    @Override
                    public void onProgress(float percent) {
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_PROPRESS, taskType, percent, fileurl));
                        Log.e(TAG, "压缩中" + String.valueOf(percent));
                    }
                });
                break;
            case COMPRESS_ANDUPLOAD_VIDEO://压缩视频并上传
                VideoCompress.compressVideoMedium(filePath, newPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        Log.e(TAG, "开始压缩");
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_START, taskType, 0, fileurl));
                    }

                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, 1004, taskType, 0, fileurl));
                        fileurl = newPath;
                        // Passes newPath itself to the upload, not the shared field.
                        new Thread(runnable(newPath, eventClassName, taskType)).start();
                        Log.e(TAG, "压缩成功");
                    }

                    @Override
                    public void onFail() {
                        // On failure nothing is uploaded; only COMPRESS_FAILD is posted.
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_FAILD, taskType, 0, fileurl));
                        Log.e(TAG, "压缩失败");
                    }

                    @Override
                    public void onProgress(float percent) {
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.COMPRESS_PROPRESS, taskType, percent, fileurl));
                        Log.e("compressVideoHigh", "压缩中" + String.valueOf(percent));
                    }
                });
                break;
            // Posts no event, so a subscriber waiting on such a job hears nothing back.
            default:
        }
    }


    // 上传 fileurl 到 OSS；事件码：1000 成功，1003 失败，1007 上传进度
    // 每个任务带着自己的路径、事件类和任务类型，后来的任务不会改掉它们
    Runnable runnable(final String fileurl, final String eventClassName, final int taskType) {
        // Builds the upload task. It derives the OSS object key from the local path via
        // HeadImageUtils.getObjKey, calls OssUploadUtil.OssUpload, and turns its three callbacks
        // into UPLOAD_SUCCESS, UPLOAD_FAILD and UPLOAD_PROPRESS events.
        return new Runnable() {
            @Override
            public void run() {
                String path = fileurl;
                OssUploadUtil ossUploadUtil = new OssUploadUtil();
                String key = HeadImageUtils.getObjKey(path);
                ossUploadUtil.OssUpload(getApplication(), path, key, new MainRelease.IViewProgress() {
                    @Override
                    public void SuccessFul(int code, Object object) {
                        // The callback's object must be a PutObjectRequest or the cast throws. The
                        // event then carries the remote object key instead of the local path, with
                        // progress fixed at 100.
                        PutObjectRequest put = (PutObjectRequest) object;
                        Log.e(TAG, "onUploadVideo__SuccessFul" + put.getObjectKey());
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.UPLOAD_SUCCESS, taskType, 100, put.getObjectKey()));
                    }

                    @Override
                    public void Failed(String message) {
                        Log.e(TAG, "onUploadVideo__Failed");
                        // The failure message travels in the event's path slot, again with
                        // progress 100.
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.UPLOAD_FAILD, taskType, 100, message.toString()));
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        Log.e(TAG, "onUploadVideo__onProgress" + 1.0f * currentSize / totalSize * 100);
                        // The 1f factor forces float division. For 512 of 2048 bytes it gives 0.25
                        // * 100 = 25.0, whereas long division would give 0 until the upload
                        // completes. The path slot is left empty for progress events.
                        EventBus.getDefault().post(BaseUploadEvent.getInstance(eventClassName, BaseUploadEvent.UPLOAD_PROPRESS, taskType, (1f * currentSize / totalSize * 100), ""));
                    }
                });
            }
        };
    }

}
