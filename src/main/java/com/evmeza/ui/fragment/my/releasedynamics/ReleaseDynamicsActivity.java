/*
 * Lets the user write a post, attach up to nine pictures or one video plus up to eight pictures,
 * and publish it. Pictures come from the camera or the album. Each picture is cropped, then sent
 * to OSS on a worker thread, and a Handler adds its object key and tile on the UI thread. A video
 * is size-checked and handed to MyUploadService, which may compress it first, and its progress
 * arrives as EventBus events. Once the video is stored, a frame is saved and uploaded as its
 * thumbnail, and only then does the video tile appear. Publishing joins the stored keys with the
 * text and sends them through the presenter.
 */
package com.evmeza.ui.fragment.my.releasedynamics;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.VideoBean;
import com.evmeza.contract.OssUpload;
import com.evmeza.contract.OssVideoUpload;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.event.upload.BaseUploadEvent;
import com.evmeza.event.upload.UploadVideoCoverEvent;
import com.evmeza.event.upload.UploadVideoCoverThumbnailEvent;
import com.evmeza.service.MyUploadService;
import com.evmeza.ui.adapter.PicVideoUploadAdapter;
import com.evmeza.ui.dialog.UploadPropressDialog;
import com.evmeza.utils.AppUtils;
import com.evmeza.utils.FileUtils;
import com.evmeza.utils.ToastUtils;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.HeadImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态
 */
public class ReleaseDynamicsActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<CodeBean> {

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.textTitle)
    TextView textTitle;

    @BindView(R.id.textRelease)
    TextView textRelease;
    /**
     * The trimmed text typed here must not be empty to publish, and it is sent as the Title field.
     */
    @BindView(R.id.editQualificationsText)
    EditText editQualificationsText;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.image)
    ImageView image;

    /**
     * A single spinner dialog is created on first use and reused for every picture upload, so
     * later calls only change its message.
     */
    private ProgressDialog progressDialog;
    private final Handler dismissHandler = new Handler();
    /**
     * showProgressDialog posts this with a delay, and each new call cancels and reposts it, so
     * only the latest upload's timeout is pending.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // 60秒后自动消失
            dismissProgressDialog();
        }
    };

    private File file;
    private String fileurl;
    /**
     * Backs the grid adapter. Position 0 is always the "点击上传" tile added in initCreate, and
     * pictures and at most one video tile follow it in the order they finished uploading.
     */
    private ArrayList<VideoBean> list = new ArrayList<>();
    private PicVideoUploadAdapter adapter;
    private File videoImageFile;

    private final int permissionsCode = 101;
    /**
     * Counts how many times the camera permission request was repeated after a refusal, and stops
     * further requests at 2.
     */
    private int fialIndex = 0;
    private ArrayList<String> activityPictureList = new ArrayList<>();//已上传图片的objectKey
    private List<LocalMedia> selectList = new ArrayList<>();
    private String path = "";//视频的本地路径
    private int index = 0; //视频在列表中的位置
    private String localVideoThumbnailPath = "";//本地视频截图路径


    /**
     * 图片上传结果
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads activityPicture as it stands when the message is handled, which is the key
            // most recently stored by the upload callback. The key and the tile are added together
            // so the image keys stay one place behind their grid positions.
            activityPictureList.add(activityPicture);

            list.add(new VideoBean(fileurl, "", false));
            adapter.notifyDataSetChanged();
            dismissProgressDialog();
        }
    };
    /**
     * 本地视频上传结果
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The uploaded image here is the video's screenshot, so its key becomes videoIndex and
            // the tile keeps the video key for playback. Its position is recorded in index for the
            // delete logic.
            videoIndex = activityPicture;
            list.add(new VideoBean(fileurl, videoUrl, true));
            index = list.size() - 1;
            adapter.notifyDataSetChanged();
            dismissProgressDialog();

        }
    };
    private String activityPicture;//上传后的objectKey

    /**
     * Uploads the file at fileurl under a key derived from that path. It serves both cropped
     * photos (types 1) and video screenshots produced by imageTask (types 2).
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            final String filepart = HeadImageUtils.getObjKey(fileurl);
            OssUpload ossUpload = new OssUpload();
            ossUpload.OSSupload(ReleaseDynamicsActivity.this, fileurl, filepart, new MainRelease.IView() {
                @Override
                public void SuccessFul(int what, Object msg) {
                    PutObjectRequest request = (PutObjectRequest) msg;
                    activityPicture = request.getObjectKey();
                    Log.e("url", request.getObjectKey());

                    // The callback runs off the UI thread, so the grid changes go through the two
                    // Handlers. types picks which one, and therefore whether the key is treated as
                    // a picture or as the video thumbnail.
                    if (types == 1) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler1.sendEmptyMessage(0);
                    }


                    runOnUiThread(() -> Toast.makeText(ReleaseDynamicsActivity.this, "上传成功", Toast.LENGTH_SHORT).show());
                }

                @Override
                public void Failed(String msg) {
                    // Dismisses the spinner at once on failure instead of waiting for the 60 s
                    // timeout. Nothing is added to the lists.
                    runOnUiThread(() -> { dismissProgressDialog();
                    Toast.makeText(ReleaseDynamicsActivity.this, msg, Toast.LENGTH_SHORT).show(); });
                }
            });
        }
    };
    /**
     * Object key of the uploaded video. While it is non-empty the video button refuses a second
     * video, and it is sent as the video field.
     */
    private String videoUrl = "";
    /**
     * Object key of the video's thumbnail. It stays empty until the thumbnail upload succeeds.
     * While it is set, the picture limit drops from 9 to 8 and deletions take the video-aware
     * branch, and it is sent as videoIndex.
     */
    private String videoIndex = "";

    private int types = 1; //1为拍照图片   2为视频上传

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        // Registration is required for the two @Subscribe methods to receive upload events, and
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        textTitle.setText("发布动态");
        // The upload button tile is inserted before the adapter exists, which is why every
        // picture's key index is its list position minus one.
        list.add(new VideoBean("点击上传", "", false));
        adapter = new PicVideoUploadAdapter(this, list);
        // With three columns, the button tile, eight pictures and one video fill three rows.
        picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picRecyclerView.setAdapter(adapter);
        adapter.setMlistener(new PicVideoUploadAdapter.OnItmeClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The limit is checked against uploaded keys only, so a picture still uploading is
                // not counted. With a video present, 8 pictures plus the video tile give the same
                // nine media tiles.
                if (videoIndex.equals("")){
                    if (activityPictureList.size() == 9) {
                        Toast.makeText(ReleaseDynamicsActivity.this, "图片最多传9张", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (activityPictureList.size() == 8) {
                        Toast.makeText(ReleaseDynamicsActivity.this, "上传视频后,图片最多传8张", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                initDlalog();
            }
        });
        adapter.setDlistener(new PicVideoUploadAdapter.OnItmeDeleteClickListener() {
            @Override
            public void onItemClicked(int position) {
                if (videoIndex.equals("")) {
                    // With no video, the tile at position p holds the key at p - 1 because of the
                    // leading button tile. For example, deleting position 3 removes key index 2.
                    list.remove(position);
                    activityPictureList.remove(position - 1);
                    adapter.notifyDataSetChanged();
                } else {
                    // index is the list position of the video tile. Deleting that tile clears all
                    // video state so the camera button allows a new video. Any other tile is an
                    // image and also drops its key, which sits one place further back when the
                    // video tile comes before it; an image before the video moves the video up.
                    if (position == index) {
                        index = 0;
                        videoIndex = "";
                        videoUrl = "";
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        list.remove(position);
                        activityPictureList.remove(position - (position > index ? 2 : 1));
                        if (position < index) index--;
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onItemClickedVideo(int position) {
                // Plays the tile's stored video path, which is the uploaded video key set when the
                // tile was created.
                PictureSelector.create(ReleaseDynamicsActivity.this).externalPictureVideo(list.get(position).getVideoPath());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initCreate, so the event bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_release_dynamics;
    }

    private void initDlalog() {
        // The layout has three choices: btn_Camera for a video, btn_photoalbum for a gallery
        // picture, and btn_camera for a new photo.
        View contentView = View.inflate(this, R.layout.dialog_chosepicturevideo, null);
        ButtomDialogView alertDialogCamera = new ButtomDialogView(this, contentView, true, true, -2);
        contentView.findViewById(R.id.btn_Camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only one video is allowed per post, and videoUrl becomes non-empty as soon as
                // the video file itself is uploaded.
                if (!videoUrl.equals("")){
                    Toast.makeText(ReleaseDynamicsActivity.this, "只能上传一次视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                HeadImageUtils.getFromVideo(activity);
                alertDialogCamera.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HeadImageUtils.getFromLocation(ReleaseDynamicsActivity.this);
                alertDialogCamera.dismiss();
            }
        });

        contentView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // From API 23 the storage and camera permissions are requested at runtime, and the
                // camera opens from onPermissionSuccess. Older systems open it directly.
                if (Build.VERSION.SDK_INT >= 23) {//6及更高系统则动态处理
                    onRequestPermissions();
                    alertDialogCamera.dismiss();
                } else {
                    HeadImageUtils.getFromCamara(ReleaseDynamicsActivity.this);
                    alertDialogCamera.dismiss();
                }


            }
        });
        alertDialogCamera.show();
    }

    /**
     * Opens the system picker for video with request code 1002, which is the code onActivityResult
     * handles as a selected video.
     */
    public static void getFromVideo(Activity activity) {
        //调用系统视频库获取视频
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
        activity.startActivityForResult(intent, 1002);

    }


    private void onRequestPermissions() {
        // The result is routed by PermissionGen to the methods annotated with the same request
        // code 101.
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
        HeadImageUtils.getFromCamara(ReleaseDynamicsActivity.this);
    }

    @SuppressLint("WrongConstant")
    @PermissionFail(requestCode = permissionsCode)
    public void onPermissionFail() {
        // Traced: on the first refusal fialIndex goes 0→1 and the request is repeated, and on the
        // second it goes 1→2. A third refusal only shows the toast. The literal 0 duration is why
        // the lint warning is suppressed.
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", 0).show();
        } else {
            onRequestPermissions();
            fialIndex++;
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                //拍照
                if (HeadImageUtils.photoCamare == null) {
                    return;
                } else {
                    // Crops the shot only if the file was actually written. photoCamare is then
                    // cleared either way, so a later result cannot reuse a stale picture.
                    if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, this)) {
                        Log.e("IOP", HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.photoCamare));
                        HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0);
                    }
                    HeadImageUtils.photoCamare = null;
                }
                break;
            case 1002:
                //选择视频
                if (data == null)
                    return;
                //Get the Uri of the selected file
                Uri selectedVideo = data.getData();
                if (selectedVideo == null) {
                    Log.e("selectedVideo", "selectedVideo==null");
                    return;
                }
                // Resolves the picked content URI to a file path through the DATA column, because
                // the size check and the upload service work on a file path.
                String[] filePathColumn = {MediaStore.Video.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
                if (cursor == null)
                    return;
                cursor.moveToFirst();
                String coverVideoPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                if (TextUtils.isEmpty(coverVideoPath)) {
                    Toast.makeText(activity, "所选视频不存在，请重新选择!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rejects the pick when the resolved path is not an existing file.
                if (!HeadImageUtils.fileIsExists(coverVideoPath)) {
                    Toast.makeText(activity, "所选视频不存在啊，请重新选择!", Toast.LENGTH_SHORT).show();
                    ContentUris.parseId(selectedVideo);
                    ContentResolver crThumb = activity.getContentResolver();
                    return;
                }
                // Only formats accepted by HeadImageUtils.isSupportVideo pass. Others stop here
                // before any thread or upload starts.
                if (!HeadImageUtils.isSupportVideo(coverVideoPath)) {
                    Toast.makeText(activity, "只支持MP4，AVI,3GP,!三种格式!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Target for a compressed copy: the app's video folder, the current time in
                // milliseconds as the name, and the source extension, so repeated picks never
                // collide.
                final String newpath = AppUtils.getVideoFile() + File.separator + System.currentTimeMillis() + "." + AppUtils.getExtensionName(coverVideoPath);
                AppUtils.getVideoFile();

                Log.e("coverVideoPath", "压缩" + coverVideoPath);
                Runnable uploadImgRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // The size is measured on a worker thread. The limits are 100 × 1024 ×
                        // 1024 = 104857600 bytes and 5 × 1024 × 1024 = 5242880 bytes.
                        long videoSize = FileUtils.getFileSize(coverVideoPath);
                        Log.e("coverVideoPath", "videoSize" + videoSize);
                        if (videoSize > 100 * 1024 * 1024) {//100M
                            ToastUtils.show(MyApp.getInstance(), "视频文件过大!最大不能超过100M");
                            return;
                        } else if (videoSize < 5 * 1024 * 1024) {//5M以下不压缩
                            // Example: a 3 MB file is 3145728 bytes, which is below 5242880, so
                            // the original path is kept as coverVideoLocalUrl for the later
                            // screenshot.
                            coverVideoLocalUrl = coverVideoPath;
                            MyUploadService.startUpload(UploadVideoCoverEvent.class.getCanonicalName(), activity, coverVideoPath, newpath, 400, 0);
                        } else {
                            // Between 5 MB and 100 MB the screenshot is later taken from newpath,
                            // which is the path passed to the service as the second file argument.
                            coverVideoLocalUrl = newpath;
                            MyUploadService.startUpload(UploadVideoCoverEvent.class.getCanonicalName(), activity, coverVideoPath, newpath, 200, 0);
                        }

                    }
                };
                new Thread(uploadImgRunnable).start();

                break;
            case 1:
                //从相册选取
                if (data == null || data.getData() == null)
                    return;
                Uri uri = data.getData();

                // Album pictures are cropped with mode 1, and camera photos with mode 0.
                HeadImageUtils.cutCorePhoto(this, uri, 1);
                break;
            case 69:
                // Picks up the cropped image from HeadImageUtils.cutPhoto and clears that field
                // afterwards so a later result cannot upload it twice.
                if (HeadImageUtils.cutPhoto != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, this)) {
                        fileurl = HeadImageUtils.getImageAbsolutePath(ReleaseDynamicsActivity.this, HeadImageUtils.cutPhoto);

                        Log.e("fileurl", "fileurl" + fileurl);
                        // Setting types to 1 before starting the thread makes runnable's success
                        // path post to handler, adding a picture tile and key.
                        types = 1;
                        showProgressDialog(ReleaseDynamicsActivity.this, "上传资源中,请稍候");
                        new Thread(runnable).start();
                    }
                    HeadImageUtils.cutPhoto = null;
                }
                break;
        }
    }


    public void showProgressDialog(Context context, String msg) {
        // Lazy creation means the context passed on the first call is kept for the dialog's
        // lifetime, while later calls only swap the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Each call replaces any pending dismissal with a new one after 60000 ms = 60 s, so the
        // non-cancellable spinner cannot stay up if an upload never reports back.
        dismissHandler.removeCallbacks(dismissRunnable);
        dismissHandler.postDelayed(dismissRunnable, 60000);
    }

    /**
     * Returns true only if a visible dialog was actually dismissed, so calling it with no dialog
     * or an already hidden one does nothing.
     */
    public Boolean dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 图像压缩方法
     * 按大小压缩
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts from a full-quality JPEG so the loop can tell whether any reduction is needed at
        // all.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Integer division means the loop keeps going only while the size is at least 101 × 1024 =
        // 103424 bytes. For example, 103423 bytes gives 100 and stops.
        int options = 90;
        // 循环判断压缩后图片是否超过限制大小
        while (baos.toByteArray().length / 1024 > 100) {
            // 重置
            baos.reset();
            // 第一个参数：图片压缩的格式；第二个参数是：压缩的比率；第三个参数：压缩的流；
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Quality drops by 10 after each pass, so the passes use 90, 80, 70 and so on, and
            // each re-encodes the source bitmap rather than the previous output.
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The result is a decoded copy of the last JPEG, so the caller gets a bitmap with the
        // compression artefacts applied.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }


    @OnClick({R.id.imgBack, R.id.textRelease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.textRelease:
                // Publishing needs non-blank text and at least one stored key, either the video
                // key or a picture key. Uploads still in flight do not count.
                if (TextUtils.equals(editQualificationsText.getText().toString().trim(), "")) {
                    Toast.makeText(ReleaseDynamicsActivity.this, "请输入分享内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (videoUrl.equals("") && activityPictureList.size() < 1) {
                    Toast.makeText(ReleaseDynamicsActivity.this, "视频或图片请至少上传一种", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // The token and user id come from the "user" preferences, and missing entries are
                // sent as empty strings.
                SharedPreferences userInfo = getSharedPreferences("user", 0);
                map.put("access_token", userInfo.getString("access_token", ""));
                map.put("id", userInfo.getString("userId", ""));
                map.put("Title", editQualificationsText.getText().toString().trim());
                String photo = "";//照片
                // Joins the picture keys in upload order with commas and no trailing comma. For
                // example, keys a, b, c give "a,b,c", and a single key gives just that key.
                for (int i = 0; i < activityPictureList.size(); i++) {
                    if (i == activityPictureList.size() - 1) {
                        photo += activityPictureList.get(i);
                    } else {
                        photo += (activityPictureList.get(i) + ",");
                    }
                }
                map.put("photo", photo);
                map.put("video", videoUrl);
                // Carries the thumbnail key under videoIndex. It may be empty if only a video was
                // uploaded and its thumbnail has not finished.
                map.put("videoIndex", videoIndex);

                // Sends the fields with this activity as the view, and SuccessFul and Failed below
                // handle the outcome.
                presenter.apiIssuedynamic(map, this);

                break;
        }
    }

    @Override
    public void SuccessFul(int what, CodeBean msg) {
        // The activity closes only when publishing succeeds. On failure it stays open with all
        // uploads kept, so the user can try again.
        Toast.makeText(getApplicationContext(), "动态发布成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void Failed(String errMsg) {
        Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
    }


    UploadPropressDialog uploadPropressDialog;
    private String coverVideoLocalUrl;//用来保存本地视频临时值。

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoMessageEvent(UploadVideoCoverEvent event) {
        // One progress dialog fragment is shared by the video and thumbnail events and created
        // only once, and its click listener does nothing.
        if (uploadPropressDialog == null) {
            uploadPropressDialog = new UploadPropressDialog();
            uploadPropressDialog.setOnClickListener(new UploadPropressDialog.OnClickListener() {
                @Override
                public void onClick() {

                }
            });

        }
        // Guards against showing the same fragment again while it is already added, visible or
        // being removed. showNow attaches it synchronously, so the text and progress calls below
        // act on a shown dialog.
        if (!uploadPropressDialog.isAdded() && !uploadPropressDialog.isVisible() && !uploadPropressDialog.isRemoving()) {
            uploadPropressDialog.showNow(getSupportFragmentManager(), "uploadPropressDialog");
        }
        switch (event.getRunType()) {
            case BaseUploadEvent.UPLOAD_SUCCESS:
                // The video key is kept right away, but no tile is added yet. The screenshot from
                // the local or compressed file drives the thumbnail upload, whose success adds the
                // tile.
                videoUrl = event.getObjectKey();
                uploadPropressDialog.dismiss();

                Log.e("coverVideoLocalUrl", "coverVideoLocalUrl" + coverVideoLocalUrl);
                //获取视频的一张图 存放在本地,原始路径更新为本地地址。
                loadVideoScreenshot(MyApp.getInstance(), coverVideoLocalUrl, 1);
                break;
            case BaseUploadEvent.COMPRESS_SUCCESS:
                Toast.makeText(activity, "压缩成功！", Toast.LENGTH_SHORT).show();

                break;
            case BaseUploadEvent.UPLOAD_START:
                uploadPropressDialog.setText("正在上传...");

                break;
            case BaseUploadEvent.COMPRESS_START:
                uploadPropressDialog.setText("正在压缩...");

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

    public void loadVideoScreenshot(final Context context, String uri, long frameTime) {
        // Glide's frameOf takes microseconds, so this asks for the frame nearest to 20 µs.
        // OPTION_CLOSEST picks that exact frame instead of the nearest key frame.
        RequestOptions options = RequestOptions.frameOf(20L);
        options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        options.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                Log.e("coverVideoLocalUrl", "transform");
                // Works on a mutable ARGB_8888 copy for saving, so the bitmap Glide manages is
                // returned untouched and still shown in image.
                Bitmap inBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
                // The timestamped PNG path is stored in a field because
                // onUploadVideoThumbnailEvent later uses it as the tile's local image.
                localVideoThumbnailPath = AppUtils.getPicFile() + File.separator + System.currentTimeMillis() + ".png";
                if (HeadImageUtils.saveImageToGallery(context, inBitmap, localVideoThumbnailPath)) {
                    Log.e("coverVideoLocalUrl", "保存成功");
                    // The thumbnail upload starts only after the PNG is saved. If saving fails,
                    // only a log line is written and no tile will appear for the video.
                    MyUploadService.startUpload(UploadVideoCoverThumbnailEvent.class.getCanonicalName(), activity, localVideoThumbnailPath, AppUtils.getPicFile(), 100, 0);
                } else {
                    Log.e("coverVideoLocalUrl", "保存失敗");
                }

                // The transform is used for its side effect, and the returned frame is displayed
                // unchanged.
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // Gives the transformation a stable cache identity built from the package name
                    // and a fixed label, as Glide requires.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // With both caches off, Glide decodes again on every load, so the transform, and with it
        // the save and upload, runs instead of being served a cached result.
        options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(image);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVideoThumbnailEvent(UploadVideoCoverThumbnailEvent event) {
        if (uploadPropressDialog == null) {
            uploadPropressDialog = new UploadPropressDialog();
            uploadPropressDialog.setOnClickListener(new UploadPropressDialog.OnClickListener() {
                @Override
                public void onClick() {

                }
            });

        }
        if (!uploadPropressDialog.isAdded() && !uploadPropressDialog.isVisible() && !uploadPropressDialog.isRemoving()) {
            uploadPropressDialog.showNow(getSupportFragmentManager(), "uploadPropressDialog");
        }
        switch (event.getRunType()) {
            case BaseUploadEvent.UPLOAD_SUCCESS:
                // The thumbnail key marks the video as complete. From here on the picture limit is
                // 8 and deletions take the video-aware branch.
                videoIndex = event.getObjectKey();

                // The tile shows the local screenshot and keeps the video key for playback, and
                // index records its position so the delete handler can recognise it.
                list.add(new VideoBean(localVideoThumbnailPath, videoUrl, true));
                index = list.size() - 1;
                adapter.notifyDataSetChanged();
                Log.e("videoIndex", "onUploadVideoThumbnailEvent___videoThumbnail" + videoIndex);
                uploadPropressDialog.dismiss();
                break;
            case BaseUploadEvent.COMPRESS_SUCCESS:
                Toast.makeText(activity, "压缩成功！", Toast.LENGTH_SHORT).show();

                break;
            case BaseUploadEvent.UPLOAD_START:
                uploadPropressDialog.setText("正在上传...");

                break;
            case BaseUploadEvent.COMPRESS_START:
                uploadPropressDialog.setText("正在压缩...");

                break;
            case BaseUploadEvent.COMPRESS_FAILD:
                uploadPropressDialog.dismiss();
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

    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            // Uploads the video at path with OssVideoUpload under a key derived from that path,
            // and the screenshot step follows only after this succeeds.
            final String filepart = HeadImageUtils.getObjKey(path);
            OssVideoUpload ossUpload = new OssVideoUpload();
            ossUpload.OssVideoUpload(ReleaseDynamicsActivity.this, path, filepart, new MainRelease.IView() {
                @Override
                public void SuccessFul(int what, Object msg) {
                    PutObjectRequest request = (PutObjectRequest) msg;
                    activityPicture = request.getObjectKey();
                    // The same key is stored as the video key and in activityPicture. The
                    // screenshot upload replaces activityPicture before handler1 reads it.
                    videoUrl = request.getObjectKey();

                    // types must be 2 before imageTask starts runnable, so that runnable posts to
                    // handler1 and the screenshot becomes the video tile.
                    types = 2;
                    new imageTask().execute();
                    Log.e("url", request.getObjectKey());
                }

                @Override
                public void Failed(String msg) {
                    Toast.makeText(ReleaseDynamicsActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * 截取第一帧图片
     */
    class imageTask extends AsyncTask<File, Void, String> {
        private int videoTime;

        @Override
        protected String doInBackground(File... voids) {

            // Screenshots go to an evmeza folder at the root of external storage, and mkdir
            // creates that folder only, without parents.
            String imagePath = Environment.getExternalStorageDirectory() + "/evmeza";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String time = sdf.format(new Date());
            // Names use the time to the second, for example VID_20240101_120000.png.
            String videoimage = "VID_" + time + ".png";

            File temp = new File(imagePath);

            Log.i("图片-----》", file.toString());

            if (!temp.exists()) {
                temp.mkdir();
            }
            videoImageFile = new File(imagePath, videoimage);
            String video = path.toString();
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(video);
            String time1 = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds, so multiplying by 0.001 and casting gives
            // whole seconds. For example, "12500" becomes 12.
            videoTime = (int) (Integer.parseInt(time1) * 0.001);
            Log.i("图片-----》", time1);
            // getFrameAtTime with no time argument returns a representative frame, which is shrunk
            // by compressImage until its JPEG size is at most about 100 KB.
            Bitmap p = compressImage(media.getFrameAtTime());//压缩图片
            try {
                FileOutputStream out = new FileOutputStream(videoImageFile);

                // The frame is written as PNG. Android ignores the quality value for PNG, so the
                // 90 has no effect.
                p.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.i("图片-----》", videoImageFile.getPath());
            // Hands the screenshot path to runnable through the shared fileurl field, so it must
            // be set before the thread starts.
            fileurl = videoImageFile.getPath();//视频截图本地路径
            // Uploads the screenshot on its own thread, while types is still 2 from the video
            // upload callback.
            new Thread(runnable).start();

            return videoImageFile.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }

    }


}
