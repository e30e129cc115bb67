/*
 * Screen where the user builds a personal cover gallery of up to four pictures plus one video,
 * uploading each file through MyUploadService and collecting the object keys it returns. A picture
 * goes from the picker dialog, through the camera or album, into cropping (request 69), then
 * upload; progress and results arrive as EventBus events handled on the main thread, and success
 * appends the key. A picked video (request 1002) is size-checked on a background thread and
 * uploaded; on success Glide grabs a frame, which is saved as a PNG and uploaded in turn. list and
 * activityPictureList are kept in step, offset by one, and the three event handlers share one
 * progress dialog. startIntent forwards the profile extras and all collected keys to XTActivity.
 */
package com.evmeza.ui.activity.person.xtActivity;

import android.Manifest;
import android.app.ActionBar;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.databinding.AaactivityPersonalPublicitBinding;
import com.evmeza.event.upload.BaseUploadEvent;
import com.evmeza.event.upload.UploadImgCoverEvent;
import com.evmeza.event.upload.UploadVideoCoverEvent;
import com.evmeza.event.upload.UploadVideoCoverThumbnailEvent;
import com.evmeza.service.MyUploadService;
import com.evmeza.ui.adapter.PicUploadAdapter;
import com.evmeza.ui.dialog.UploadPropressDialog;
import com.evmeza.utils.AppUtils;
import com.evmeza.utils.FileUtils;
import com.evmeza.utils.ToastUtils;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.HeadImageUtils;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPublicityActivity extends BaseActivtiy<UserPresenter> {
    /**
     * Bound in onCreateView, so it must be set before initCreate reads its views.
     */
    AaactivityPersonalPublicitBinding mb;
    final String TAG = "PersonalPublicity";
    RecyclerView perRecyclerView;
    /**
     * Items shown by the adapter: index 0 holds the upload placeholder text, and each later entry
     * is a local path or URL whose object key sits at the same index minus one in
     * activityPictureList.
     */
    private ArrayList<String> list = new ArrayList<>();
    //上传封面图片后返回的objectKey
    private String coverPicPath;
    /**
     * Absolute path of the latest cropped picture, set before its upload starts and read again on
     * UPLOAD_SUCCESS to add that picture to list.
     */
    private String coverPicLocalUrl;
    /**
     * Written on the background thread in the 1002 branch: the original file when it is under 5
     * MiB, otherwise the target path handed to the service. It is then read on video upload
     * success to grab a frame.
     */
    private String coverVideoLocalUrl;
    /**
     * Object keys from the video upload and the thumbnail upload; startIntent forwards them as
     * "video" and "videoIndex".
     */
    private String coverVideoPath,videoThumbnail;
    private String signingCompany;//前签约公司
    private String trainingInstitutions;//培训机构
    private String graduatedFromGraduate;//毕业院校
    private String nativePlace;//籍贯
    private Uri selectedVideo;
    //缩略图本地地址
    private String localVideoThumbnailPath;
    private PicUploadAdapter adapter;
    /**
     * Object keys of uploaded pictures; its size, not list's, enforces the four-picture limit.
     */
    private ArrayList<String> activityPictureList = new ArrayList<>();
    /**
     * Created lazily by whichever upload handler fires first and then reused by all three.
     */
    private UploadPropressDialog uploadPropressDialog;
    /**
     * Set to 100 by initDlalog; onActivityResult checks it to choose which cutCorePhoto call to
     * make.
     */
    private int picType;
    private final int permissionsCode = 101;
    /**
     * Count of permission re-requests after refusal; it is never reset.
     */
    private int fialIndex = 0;
    @Override
    protected void initCreate() {
        // Registered here so upload events posted by the service reach the @Subscribe handlers
        // below.
        EventBus.getDefault().register(this);
        // Added before any picture so the placeholder stays at index 0, which the delete and
        // onNewIntent logic depend on.
        list.add("点击上传");
        perRecyclerView = mb.perRecyclerView;
        adapter = new PicUploadAdapter(this, list);
        perRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        perRecyclerView.setAdapter(adapter);
        adapter.setMlistener(new PicUploadAdapter.OnItmeClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Any tapped item opens the picker unless four keys exist; at that point list
                // holds five entries, the placeholder plus four pictures.
                if (activityPictureList.size() == 4) {
                    Toast.makeText(PersonalPublicityActivity.this, "个人封面最多传4张", Toast.LENGTH_SHORT).show();
                } else {
                    initDlalog(100);
                }
            }
        });

        adapter.setDlistener(new PicUploadAdapter.OnItmeDeleteClickListener() {
            @Override
            public void onItemClicked(int position) {
                // position indexes list, so the matching key is at position - 1; this assumes
                // position is at least 1, since 0 would map to index -1.
                list.remove(position);
                activityPictureList.remove(position - 1);
                adapter.notifyDataSetChanged();
            }
        });
        mb.relativeAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadImageUtils.getFromVideo(activity);
            }
        });
        //删除封面
        mb.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the forwarded key is cleared, so startIntent sends an empty "video" extra;
                // nothing on the server side is touched here.
                coverVideoPath ="";
                mb.videoPiclayout.setVisibility(View.GONE);
            }
        });

        Log.e("initCreate", "initCreate");
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        mb = DataBindingUtil.setContentView(activity, bindLayout());
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.aaactivity_personal_publicit;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the key list as a whole and rebuilds list, which the adapter shows, to match it.
        ArrayList<String> keys = intent.getStringArrayListExtra("RotationChartList");
        if (keys != null) {
            // The received list itself becomes the key store, so later uploads and deletes modify
            // it directly.
            activityPictureList = keys;
            // Clearing from index 1 keeps the placeholder. For example, [placeholder, a, b] with
            // keys [x] becomes [placeholder, prefix + x], where the prefix is a fixed URL base.
            list.subList(1, list.size()).clear();
            for (String key : keys) list.add("https://media-bucket.example/" + key);
            adapter.notifyDataSetChanged();
        }
    }

    /*
     *设置界面的个人信息
     * */
    private void startIntent() {
        // Copies the profile extras from the launching intent into a new intent for XTActivity,
        // then adds the picture keys and the two video keys.
        Intent intent = getIntent();
        Intent newIntent = new Intent(activity, XTActivity.class);
        newIntent.putExtra("Avatar", intent.getStringExtra("Avatar"));
        newIntent.putExtra("StageName", intent.getStringExtra("StageName"));

        Log.e(TAG, "StageName" + intent.getStringExtra("StageName"));
        newIntent.putExtra("Sex", intent.getStringExtra("Sex"));
        newIntent.putExtra("Birthday", intent.getStringExtra("Birthday"));
        newIntent.putExtra("Height", intent.getStringExtra("Height"));
        newIntent.putExtra("expectedSalaryRange", intent.getStringExtra("expectedSalaryRange"));
        newIntent.putExtra("Weight", intent.getStringExtra("Weight"));
        newIntent.putExtra("BWH", intent.getStringExtra("BWH"));
        newIntent.putExtra("ProvinceId", intent.getStringExtra("ProvinceId"));
        newIntent.putExtra("CityId", intent.getStringExtra("CityId"));
        newIntent.putExtra("AreaId", intent.getStringExtra("AreaId"));

        newIntent.putExtra("personalIntroduction", intent.getStringExtra("personalIntroduction"));
        newIntent.putExtra("RotationChartList", activityPictureList);
        Log.e("startIntent", "activityPictureList.SIZE" + activityPictureList.size());

        newIntent.putExtra("video", coverVideoPath);
        newIntent.putExtra("videoIndex", videoThumbnail);
        Log.e(TAG, "startIntent___videoThumbnail" + videoThumbnail);

        // An occupation id is required: without one, the method toasts and returns before
        // startActivity, so XTActivity is not opened.
        if (TextUtils.isEmpty(intent.getStringExtra("OccupationId"))) {
            Toast.makeText(this, "请选择职业标签", Toast.LENGTH_SHORT).show();
            return;
        }
        newIntent.putExtra("OccupationId", intent.getStringExtra("OccupationId"));
        /*
         * 获取前一个activity的值
         *
         * */

        if (getIntent().getIntExtra("perIs", 0) == 1) {
            // When perIs is 1, the four optional fields are overwritten only by non-null extras,
            // so values already in the fields survive a missing extra.
            if (getIntent().getStringExtra("signingCompany") != null) {
                signingCompany = getIntent().getStringExtra("signingCompany");
            }
            if (getIntent().getStringExtra("trainingInstitutions") != null) {
                trainingInstitutions = getIntent().getStringExtra("trainingInstitutions");
            }
            if (getIntent().getStringExtra("graduatedFromGraduate") != null) {
                graduatedFromGraduate = getIntent().getStringExtra("graduatedFromGraduate");
            }
            if (getIntent().getStringExtra("nativePlace") != null) {
                nativePlace = getIntent().getStringExtra("nativePlace");
            }
        }
        // Forwards only the fields that ended up non-null, and tags the new intent with perIs 1 as
        // well.
        if (getIntent().getIntExtra("perIs", 0) == 1) {
            if (signingCompany!= null) {
                newIntent.putExtra("signingCompany", signingCompany);
            }
            if (trainingInstitutions != null) {
                newIntent.putExtra("trainingInstitutions", trainingInstitutions);
            }
            if (graduatedFromGraduate != null) {
                newIntent.putExtra("graduatedFromGraduate", graduatedFromGraduate);
            }
            if (nativePlace != null) {
                newIntent.putExtra("nativePlace", nativePlace);
            }
            newIntent.putExtra("perIs", 1);
        }

        startActivity(newIntent);
    }

    /**
     * 选择图片弹窗
     */
    private void initDlalog(int type) {
        // Recorded before the dialog opens because the choice is only acted on later, in
        // onActivityResult.
        this.picType = type;
        View view = View.inflate(this, R.layout.dialog_chosepicture, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(this, view, true, true, ActionBar.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadImageUtils.getFromLocation(activity);
                buttomDialogView.dismiss();
            }
        });

        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 6.0 and above the camera is not opened here; it opens from
                // onPermissionSuccess once the runtime permissions are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onRequestPermissions();
                    buttomDialogView.dismiss();
                } else {
                    //跳转系统相机
                    HeadImageUtils.getFromCamara(activity);
                    buttomDialogView.dismiss();
                }
            }
        });
        buttomDialogView.show();
    }

    /***
     * 申请动态权限 在6.0及以上需要动态权限
     */
    private void onRequestPermissions() {

        // The request code 101 routes the outcome to the methods annotated with the same code.
        PermissionGen.with(this)
                .addRequestCode(permissionsCode)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();

    }

    @PermissionSuccess(requestCode = permissionsCode)
    public void onPermissionSuccess() {
        //跳转系统相机
        HeadImageUtils.getFromCamara(this);
    }

    @PermissionFail(requestCode = permissionsCode)
    public void onPermissionFail() {

        // The first two refusals each trigger a new request (fialIndex goes 0 to 1, then 1 to 2);
        // the third and any later refusal only show the toast.
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", Toast.LENGTH_SHORT).show();
        } else {
            onRequestPermissions();
            fialIndex++;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 0://相机返回
                // photoCamare is a static field, reset to null after use so a later result cannot
                // crop a stale photo.
                if (HeadImageUtils.photoCamare != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, this)) {
                        Log.e("IOP", HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.photoCamare));
                        if (picType == 100) {
                            // Picture type 100 uses the four-argument crop call with 0 and 1; any
                            // other type uses the three-argument form.
                            HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0, 1);
                        } else {
                            HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0);
                        }
                    }
                    HeadImageUtils.photoCamare = null;
                }

                break;

            case 1://本地选择返回
                if (data != null && data.getData() != null) {
                    if (picType == 100) {
                        HeadImageUtils.cutCorePhoto(this, data.getData(), 0, 1);
                    } else {
                        HeadImageUtils.cutCorePhoto(this, data.getData(), 1);
                    }

                }
                break;


            case 69:// 裁剪结果
                if (HeadImageUtils.cutPhoto != null) {

                    if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, this)) {

                        //图片文件路径
                        coverPicLocalUrl = HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.cutPhoto);
                        Log.e("MyUploadService", "MyUploadService__UploadImgCoverEvent");
                        // The event class name tells the service which event type to post, so its
                        // progress reaches onMessageEvent. The 100 and 0 are passed through
                        // unchanged.
                        MyUploadService.startUpload(UploadImgCoverEvent.class.getCanonicalName(), activity, coverPicLocalUrl, AppUtils.getPicFile(), 100, 0);


                    }
                    // Cleared like photoCamare so the next crop result starts fresh.
                    HeadImageUtils.cutPhoto = null;
                }

                break;

            case 1002:

                // Returning here has the same effect as break, since no code follows the switch.
                if (data == null)
                    return;

                selectedVideo = data.getData();
                if(selectedVideo==null){
                    Log.e("selectedVideo","selectedVideo==null");
                    break;
                }
                // Resolves the content Uri to a file path through the MediaStore DATA column. A
                // missing column or an empty cursor leaves videoFilePath null, which leads to the
                // toast below.
                String[] proj = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedVideo, proj, null, null, null);
                String videoFilePath = null;
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    if (columnIndex != -1 && cursor.moveToFirst()) {
                        videoFilePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }

                // This local shadows the field of the same name; the field is set only when the
                // video upload succeeds.
                String coverVideoPath = videoFilePath;

                if (TextUtils.isEmpty(coverVideoPath)) {
                    Toast.makeText(activity, "所选视频不存在，请重新选择!", Toast.LENGTH_SHORT).show();
                } else {
                    //判断文件是否存在
                    if (HeadImageUtils.fileIsExists(coverVideoPath)) {
                        if (HeadImageUtils.isSupportVideo(coverVideoPath)) {
                            //获取后缀名
                            final String extensionName = AppUtils.getExtensionName(coverVideoPath);
                            //压缩文件的路径
                            final String newpath = AppUtils.getVideoFile() + File.separator + System.currentTimeMillis() + "." + extensionName;
                            AppUtils.getVideoFile();
                            Log.e("coverVideoPath", "压缩" + coverVideoPath);
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The size is read off the main thread, and the upload starts
                                    // from this background thread.
                                    long videoSize = FileUtils.getFileSize(coverVideoPath);
                                    Log.e("coverVideoPath", "videoSize" + videoSize);
                                    // The limits are 6 MiB (6291456 bytes) and 5 MiB (5242880
                                    // bytes). Over 6 MiB, nothing is uploaded and a toast is
                                    // shown; under 5 MiB, the original path is used with 400;
                                    // anything in between uses newpath with 200. For example, a
                                    // 5.5 MiB file (5767168 bytes) takes the 200 branch.
                                    if (videoSize > 1024 * 1024 * 6) {
                                        ToastUtils.show(MyApp.getInstance(), "视频文件过大!最大不能超过100M");
                                    } else {
                                        // Both branches below overwrite this value, so it only
                                        // matters if neither runs.
                                        coverVideoLocalUrl = newpath;
                                        //小于5M
                                        if (videoSize < 1024 * 1024 * 5) {
                                            coverVideoLocalUrl = coverVideoPath;
                                            MyUploadService.startUpload(UploadVideoCoverEvent.class.getCanonicalName(), activity, coverVideoPath, newpath, 400, 0);
                                        } else {
                                            coverVideoLocalUrl = newpath;
                                            MyUploadService.startUpload(UploadVideoCoverEvent.class.getCanonicalName(), activity, coverVideoPath, newpath, 200, 0);
                                        }
                                    }
                                }
                            };
                            new Thread(runnable).start();
                        } else {
                            Toast.makeText(activity, "只支持MP4，AVI,3GP,!三种格式!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "所选视频不存在啊，请重新选择!", Toast.LENGTH_SHORT).show();
                        ContentUris.parseId(selectedVideo);
                        activity.getContentResolver();
                    }
                }

                break;


        }

    }

    //封面图片上传进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadImgCoverEvent event) {
        // One dialog serves the picture, video and thumbnail uploads. The three checks stop it
        // from being shown again while already attached, visible or being removed.
        if (uploadPropressDialog == null) {
            uploadPropressDialog = new UploadPropressDialog();
            uploadPropressDialog.setOnClickListener(new UploadPropressDialog.OnClickListener() {
                @Override
                public void onClick() {

                }
            });
        }
        if (!uploadPropressDialog.isAdded() && !uploadPropressDialog.isVisible() && !uploadPropressDialog.isRemoving())
            uploadPropressDialog.show(getSupportFragmentManager(), "uploadPropressDialog");
        // Only success and compression failure dismiss the dialog; the start and progress states
        // just update it.
        switch (event.getRunType()) {
            case BaseUploadEvent.UPLOAD_SUCCESS:
                Toast.makeText(activity, "上传成功！", Toast.LENGTH_SHORT).show();
                coverPicPath = event.getObjectKey();
                // Both lists are appended together so that list stays one entry longer than
                // activityPictureList.
                list.add(coverPicLocalUrl);
                activityPictureList.add(event.getObjectKey());
                Log.e("UPLOAD_SUCCESS", "activityPictureList.SIZE" + activityPictureList.size());
                adapter.notifyDataSetChanged();
                uploadPropressDialog.dismiss();
                break;
            case BaseUploadEvent.COMPRESS_START:
                uploadPropressDialog.setText("正在压缩...");
                break;
            case BaseUploadEvent.UPLOAD_START:
                uploadPropressDialog.setText("正在上传...");
                break;
            case BaseUploadEvent.COMPRESS_SUCCESS:
                Toast.makeText(activity, "压缩成功！", Toast.LENGTH_SHORT).show();
                break;
            case BaseUploadEvent.COMPRESS_FAILD:
                uploadPropressDialog.dismiss();
                Toast.makeText(activity, "压缩失败！", Toast.LENGTH_SHORT).show();
                break;

            case BaseUploadEvent.COMPRESS_PROPRESS:
                uploadPropressDialog.setPropress(event.getPropress());
                break;

            case BaseUploadEvent.UPLOAD_PROPRESS:
                uploadPropressDialog.setPropress(event.getPropress());
                break;
        }

    }

    //视频上传进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoMessageEvent(UploadVideoCoverEvent event) {
        if (uploadPropressDialog == null) {
            uploadPropressDialog = new UploadPropressDialog();
            uploadPropressDialog.setOnClickListener(new UploadPropressDialog.OnClickListener() {
                @Override
                public void onClick() {

                }
            });
        }
        if (!uploadPropressDialog.isAdded() && !uploadPropressDialog.isVisible() && !uploadPropressDialog.isRemoving())
            uploadPropressDialog.show(getSupportFragmentManager(), "uploadPropressDialog");

        switch (event.getRunType()) {
            case BaseUploadEvent.UPLOAD_SUCCESS:
                // Stores the key that startIntent forwards as "video"; the thumbnail pipeline then
                // starts from the local file.
                coverVideoPath = event.getObjectKey();
                mb.videoPiclayout.setVisibility(View.VISIBLE);
                uploadPropressDialog.dismiss();
                Log.e("coverVideoLocalUrl","coverVideoLocalUrl"+coverVideoLocalUrl);
                // The frame is taken from the local copy, not from the uploaded object.
                loadVideoScreenshot(MyApp.getInstance(), coverVideoLocalUrl, 1);
                break;
            case BaseUploadEvent.COMPRESS_START:
                uploadPropressDialog.setText("正在压缩...");
                break;
            case BaseUploadEvent.UPLOAD_START:
                uploadPropressDialog.setText("正在上传...");
                break;
            case BaseUploadEvent.COMPRESS_SUCCESS:
                Toast.makeText(activity, "压缩成功！", Toast.LENGTH_SHORT).show();
                break;
            case BaseUploadEvent.COMPRESS_FAILD:
                uploadPropressDialog.dismiss();
                Toast.makeText(activity, "压缩失败！", Toast.LENGTH_SHORT).show();
                break;

            case BaseUploadEvent.COMPRESS_PROPRESS:
                uploadPropressDialog.setPropress(event.getPropress());
                break;

            case BaseUploadEvent.UPLOAD_PROPRESS:
                uploadPropressDialog.setPropress(event.getPropress());
                break;
        }

    }

    //截取视频帧作为缩略图，保存到本地后上传
    public void loadVideoScreenshot(final Context context, String uri, long frameTimeMicros) {

        // Asks Glide for the frame at 20 microseconds. OPTION_CLOSEST takes the frame nearest that
        // time rather than the nearest key frame.
        RequestOptions requestOptions = RequestOptions.frameOf(20L);

        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        // The transformation is used for its side effects: each time it runs, it saves the frame
        // and starts the thumbnail upload.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                       int outWidth, int outHeight) {
                Log.e("loadVideoScreenshot", "transform");
                // A mutable ARGB_8888 copy is what gets saved; the original bitmap is returned, so
                // the displayed image is unchanged.
                Bitmap tmp =  toTransform.copy(Bitmap.Config.ARGB_8888, true);

                // Stored in a field because onUploadVideoThumbnailEvent later loads this same PNG
                // into the view.
                localVideoThumbnailPath= AppUtils.getPicFile() + File.separator + System.currentTimeMillis() + ".png";
                if (HeadImageUtils.saveImageToGallery(context, tmp,localVideoThumbnailPath)) {
                    MyUploadService.startUpload(UploadVideoCoverThumbnailEvent.class.getCanonicalName(), activity, localVideoThumbnailPath, AppUtils.getPicFile(), 100, 0);
                } else {
                    Log.e("loadVideoScreenshot", "保存失敗");
                }
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key is the package name plus a fixed suffix, so every instance of this
                    // transformation hashes the same.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // With both caches disabled, every call decodes the video again and reruns the
        // transformation, producing a new PNG and a new upload.
        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // The frame is shown in videoImage straight away, before the thumbnail upload finishes.
        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(mb.videoImage);
    }

    //视频缩略图上传进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVideoThumbnailEvent(UploadVideoCoverThumbnailEvent event) {
        // Same lazy creation and show guard as the other two handlers, so all three share one
        // dialog.
        if (uploadPropressDialog == null) {
            uploadPropressDialog = new UploadPropressDialog();
            uploadPropressDialog.setOnClickListener(new UploadPropressDialog.OnClickListener() {
                @Override
                public void onClick() {

                }
            });
        }
        if (!uploadPropressDialog.isAdded() && !uploadPropressDialog.isVisible() && !uploadPropressDialog.isRemoving())
            uploadPropressDialog.show(getSupportFragmentManager(), "uploadPropressDialog");
        switch (event.getRunType()) {
            case BaseUploadEvent.UPLOAD_SUCCESS:
                Toast.makeText(activity, "视频上传成功了！", Toast.LENGTH_SHORT).show();
                // This key is what startIntent forwards as "videoIndex".
                videoThumbnail = event.getObjectKey();
                Log.e(TAG, "onUploadVideoThumbnailEvent___videoThumbnail" + videoThumbnail);
                // Reloads the saved PNG with plain options and no transformation, so this load
                // starts no further upload.
                Glide.with(activity).load(localVideoThumbnailPath).apply(new RequestOptions()).into(mb.videoImage);
                mb.videoPiclayout.setVisibility(View.VISIBLE);
                uploadPropressDialog.dismiss();
                break;
            case BaseUploadEvent.COMPRESS_START:
                uploadPropressDialog.setText("正在压缩...");
                break;
            case BaseUploadEvent.UPLOAD_START:
                uploadPropressDialog.setText("正在上传...");
                break;
            case BaseUploadEvent.COMPRESS_SUCCESS:
                Toast.makeText(activity, "压缩成功！", Toast.LENGTH_SHORT).show();
                break;
            case BaseUploadEvent.COMPRESS_FAILD:
                uploadPropressDialog.dismiss();
                // Unlike the other two handlers, this one reports a compression failure with an
                // upload-failed message.
                Toast.makeText(activity, "上传失败！", Toast.LENGTH_SHORT).show();
                break;

            case BaseUploadEvent.COMPRESS_PROPRESS:
                uploadPropressDialog.setPropress(event.getPropress());
                break;

            case BaseUploadEvent.UPLOAD_PROPRESS:
                uploadPropressDialog.setPropress(event.getPropress());
                break;
        }

    }

}
