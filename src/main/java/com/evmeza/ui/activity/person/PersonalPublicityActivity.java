/*
 * Lets the user edit a profile's publicity media: up to four cover pictures, plus one video with a
 * thumbnail frame taken from it. initCreate loads the existing picture keys, video key and
 * thumbnail key from the intent and shows them in a three-column grid. New pictures go through a
 * chooser dialog, then camera or album, then crop, then MyUploadService, and new videos go from
 * the picker to a size check and an upload. Upload progress and results come back as EventBus
 * events on the main thread, and the handlers update the lists, the shared progress dialog and the
 * video panel. The top-bar right button checks the collected keys and then either submits them
 * through the presenter (perIs == 1) or forwards everything to XTActivity.
 */
package com.evmeza.ui.activity.person;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.databinding.AaactivityPersonalPublicitBinding;
import com.evmeza.event.FinishEvent;
import com.evmeza.event.upload.BaseUploadEvent;
import com.evmeza.event.upload.UploadImgCoverEvent;
import com.evmeza.event.upload.UploadVideoCoverEvent;
import com.evmeza.event.upload.UploadVideoCoverThumbnailEvent;
import com.evmeza.service.MyUploadService;
import com.evmeza.ui.activity.person.xtActivity.XTActivity;
import com.evmeza.ui.activity.web.TopnavBar;
import com.evmeza.ui.adapter.PicUploadAdapter;
import com.evmeza.ui.dialog.UploadPropressDialog;
import com.evmeza.utils.AppUtils;
import com.evmeza.utils.FileUtils;
import com.evmeza.utils.GlideUtil;
import com.evmeza.utils.SharedPreferenceUtil;
import com.evmeza.utils.ToastUtils;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.HeadImageUtils;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPublicityActivity extends BaseActivtiy<UserPresenter> {

    final String TAG = "PersonalPublicity";
    /**
     * Object key of the uploaded video. It comes from the intent or from a successful
     * UploadVideoCoverEvent, the delete button clears it, and it must be non-empty before the
     * right button proceeds.
     */
    private String video;
    /**
     * Object key of the video's thumbnail image. It is shown by prefixing the media base URL, is
     * set by a successful UploadVideoCoverThumbnailEvent, and is checked before submitting.
     */
    private String videoIndex;
    /**
     * Assigned in onCreateView; initCreate reads it, so the binding must already exist when
     * initCreate runs.
     */
    AaactivityPersonalPublicitBinding mb;
    RecyclerView perRecyclerView;
    /**
     * Display list for the grid adapter. Index 0 is always the upload placeholder, and each later
     * entry is a full URL or local path, so entry n matches activityPictureList entry n - 1.
     */
    private ArrayList<String> list = new ArrayList<>();
    private PicUploadAdapter adapter;
    /**
     * Raw object keys of the cover pictures, without the URL prefix. These are what get submitted
     * as rotationChart1..4 or forwarded to XTActivity, and initCreate replaces this list with the
     * intent's "RotationChartList".
     */
    private ArrayList<String> activityPictureList = new ArrayList<>();
    /**
     * These four values are filled in startIntent only when perIs == 1 and the matching extra is
     * present.
     */
    private String signingCompany;
    private String trainingInstitutions;
    private String graduatedFromGraduate;
    private String nativePlace;

    @Override
    protected void initCreate() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The placeholder goes in first so that grid position 0 acts as the upload button and real
        // pictures start at index 1.
        list.add("点击上传");
        activityPictureList = getIntent().getStringArrayListExtra("RotationChartList");
        video = getIntent().getStringExtra("video");
        videoIndex = getIntent().getStringExtra("videoIndex");
        Log.e("PersonalPublic", "videoIndex" + videoIndex);
        // The video panel is shown only when a thumbnail key came in; otherwise it stays as the
        // layout defines it until an upload succeeds.
        if (!TextUtils.isEmpty(videoIndex)) {
            String videoThumbnail = "https://media-bucket.example/" + videoIndex;
            Log.e("PersonalPublic", "isEmpty_videoIndex" + videoIndex);
            GlideUtil.loadImage(activity, videoThumbnail, mb.videoImage);
            mb.videoPiclayout.setVisibility(View.VISIBLE);
        }
        // Keys are prefixed for display only, while activityPictureList keeps the raw keys. For
        // example, two incoming keys give a list of three items: the placeholder and two URLs.
        for (int i = 0; i < activityPictureList.size(); i++) {
            list.add("https://media-bucket.example/" + activityPictureList.get(i));
        }

        perRecyclerView = mb.perRecyclerView;
        adapter = new PicUploadAdapter(this, list);
        perRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        perRecyclerView.setAdapter(adapter);
        // The picture limit is checked against the key list, not the display list, so the
        // placeholder does not count toward the four.
        adapter.setMlistener(new PicUploadAdapter.OnItmeClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Four is the cap because submission only has the slots rotationChart1 to
                // rotationChart4.
                if (activityPictureList.size() == 4) {
                    Toast.makeText(PersonalPublicityActivity.this, "个人封面最多传4张", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Type 100 makes onActivityResult use the four-argument crop call for camera and
                // album results.
                initDlalog(100);
            }
        });
        adapter.setDlistener(new PicUploadAdapter.OnItmeDeleteClickListener() {
            @Override
            public void onItemClicked(int position) {
                // list 第一项是上传按钮，所以图片下标要减一
                list.remove(position);
                // Both lists must shrink together to stay aligned. For example, deleting grid
                // position 2 removes list[2] and key [1].
                activityPictureList.remove(position - 1);
                adapter.notifyDataSetChanged();
            }
        });

        mb.relativeAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked video comes back through onActivityResult's video branch.
                HeadImageUtils.getFromVideo(activity);
            }
        });
        mb.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both keys makes the right button refuse to continue until a new video
                // and thumbnail have been uploaded.
                video = "";
                videoIndex = "";
                mb.videoPiclayout.setVisibility(View.GONE);
            }
        });
        mb.topbar.setTopBarClickListener(new TopnavBar.TopBarClickListener() {
            @Override
            public void onleftClick(View v) {
                finish();
            }

            @Override
            public void onrightClick(View v) {
                // Checks run in a fixed order: at least one picture, then a thumbnail key, then a
                // video key. The first one missing shows its toast and stops.
                if (activityPictureList.size() < 1) {
                    Toast.makeText(activity, "请选择一个图片封面！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(videoIndex)) {
                    Toast.makeText(activity, "没有视频封面", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(video)) {
                    Toast.makeText(activity, "请选择一个视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With perIs == 1 the data is submitted here directly; any other value hands the
                // collected data on to XTActivity through startIntent.
                if (getIntent().getIntExtra("perIs", 0) == 1) {
                    Map<String, Object> map = new HashMap<>();

                    if (activityPictureList.size() < 1) {
                        Toast.makeText(activity, "请选择一个图片封面！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(videoIndex)) {
                        Toast.makeText(activity, "没有视频封面", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(video)) {
                        Toast.makeText(activity, "请选择一个视频", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Always fills exactly four slots, padding with empty strings. For example,
                    // with keys [a, b] the map gets rotationChart1=a, rotationChart2=b, and
                    // rotationChart3 and rotationChart4 as "".
                    for (int i = 1; i < 5; i++) {
                        if (activityPictureList != null && activityPictureList.size() > 0) {
                            if (i < activityPictureList.size() + 1) {
                                map.put("rotationChart" + i, activityPictureList.get(i - 1));

                            } else {
                                map.put("rotationChart" + i, "");
                            }
                        } else {
                            map.put("rotationChart" + i, "");
                        }

                    }
                    Log.e("PersonalPublic", "videoIndex" + videoIndex);
                    Log.e("video", "video" + video);
                    if (TextUtils.isEmpty(videoIndex)) {
                        Toast.makeText(activity, "没有视频封面", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(video)) {
                        Toast.makeText(activity, "请选择一个视频！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    map.put("videoIndex", videoIndex);
                    map.put("video", video);
                    SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
                    if (getIntent().getIntExtra("perIs", 0) == 1) {
                        // The id comes from the stored "homeid" value, which falls back to "11"
                        // when nothing is stored.
                        map.put("id", SharedPreferenceUtil.get(MyApp.getInstance(), "homeid", "11"));
                    } else {
                        map.put("id", sp.getString("userId", ""));
                    }
                    // The map is logged before the access token is added, so the token does not
                    // appear in this log line.
                    Log.e("dataString", "dataString" + JSON.toJSONString(map));
                    map.put("access_token", sp.getString("access_token", ""));
                    // On success a FinishEvent is posted and the screen closes. On failure only
                    // the server message is toasted, so the user can retry with the same data.
                    presenter.apiPersonalUpData(map, new MainUser.IView() {
                        @Override
                        public void SuccessFul(int code, Object data) {
                            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        }

                        @Override
                        public void Failed(String message) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    startIntent();
                }

            }
        });
        Log.e("onNewIntent", "list" + list.size());
        Log.e("initCreate", "initCreate");
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Data binding both sets the content view and returns the binding that every other method
        // reaches through mb.
        mb = DataBindingUtil.setContentView(activity, bindLayout());
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super and never calls setIntent, so getIntent() keeps returning the original
        // launch extras.
        super.onNewIntent(intent);
    }

    private void startIntent() {
        // Copies the profile extras received by this screen, plus the current picture keys, video
        // key and thumbnail key, into an intent for XTActivity. The occupation check comes after
        // the extras are built, but when it fails nothing is started.
        Intent intent = getIntent();
        Intent tagIntent = new Intent(activity, XTActivity.class);
        tagIntent.putExtra("Avatar", intent.getStringExtra("Avatar"));
        tagIntent.putExtra("StageName", intent.getStringExtra("StageName"));
        Log.e(TAG, "StageName" + intent.getStringExtra("StageName"));
        tagIntent.putExtra("Sex", intent.getStringExtra("Sex"));
        tagIntent.putExtra("Birthday", intent.getStringExtra("Birthday"));
        tagIntent.putExtra("Height", intent.getStringExtra("Height"));
        tagIntent.putExtra("expectedSalaryRange", intent.getStringExtra("expectedSalaryRange"));
        tagIntent.putExtra("Weight", intent.getStringExtra("Weight"));
        tagIntent.putExtra("BWH", intent.getStringExtra("BWH"));
        tagIntent.putExtra("ProvinceId", intent.getStringExtra("ProvinceId"));
        tagIntent.putExtra("CityId", intent.getStringExtra("CityId"));
        tagIntent.putExtra("AreaId", intent.getStringExtra("AreaId"));
        tagIntent.putExtra("personalIntroduction", intent.getStringExtra("personalIntroduction"));
        tagIntent.putExtra("RotationChartList", activityPictureList);
        Log.e("startIntent", "activityPictureList.SIZE" + activityPictureList.size());
        tagIntent.putExtra("video", video);
        tagIntent.putExtra("videoIndex", videoIndex);
        Log.e(TAG, "startIntent___videoThumbnail" + videoIndex);
        if (TextUtils.isEmpty(intent.getStringExtra("OccupationId"))) {
            Toast.makeText(this, "请选择职业标签", Toast.LENGTH_SHORT).show();
            return;
        }
        tagIntent.putExtra("OccupationId", intent.getStringExtra("OccupationId"));
        // The optional profile fields are cached only when present in the intent. The next block
        // forwards only non-null values and also marks the target with perIs = 1.
        if (getIntent().getIntExtra("perIs", 0) == 1) {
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

        if (getIntent().getIntExtra("perIs", 0) == 1) {
            if (signingCompany != null) {
                tagIntent.putExtra("signingCompany", signingCompany);
            }

            if (trainingInstitutions != null) {
                tagIntent.putExtra("trainingInstitutions", trainingInstitutions);
            }

            if (graduatedFromGraduate != null) {
                tagIntent.putExtra("graduatedFromGraduate", graduatedFromGraduate);
            }

            if (nativePlace != null) {
                tagIntent.putExtra("nativePlace", nativePlace);
            }

            tagIntent.putExtra("perIs", 1);
        }
        startActivity(tagIntent);
    }

    /**
     * Set by initDlalog and read later in onActivityResult to pick the crop variant. Only the
     * picture grid sets it, to 100.
     */
    private int picType;

    private void initDlalog(int type) {
        // The type must be stored before the dialog opens, because the camera or album result
        // arrives later in onActivityResult.
        this.picType = type;
        View view = View.inflate(this, R.layout.dialog_chosepicture, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(this, view, true, true, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // On Android 6.0 and later the camera opens only after the runtime permission
                // request succeeds, through onPermissionSuccess; older versions open it right
                // away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onRequestPermissions();
                    buttomDialogView.dismiss();
                    return;
                }
                HeadImageUtils.getFromCamara(activity);
                buttomDialogView.dismiss();
            }
        });
        buttomDialogView.show();
    }

    /**
     * This request code links the PermissionGen request to the annotated success and fail
     * callbacks below.
     */
    private final int permissionsCode = 101;

    private void onRequestPermissions() {
        PermissionGen.with(this)
                .addRequestCode(permissionsCode)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .request();
    }

    /**
     * Counts how many times the permission request has been repeated. The first two failures
     * request again (0 to 1, then 1 to 2), and the third failure shows the toast, so there are at
     * most three requests.
     */
    private int fialIndex = 0;

    @PermissionSuccess(requestCode = permissionsCode)
    public void onPermissionSuccess() {
        // Permissions were granted, so the camera opens directly here rather than from the dialog.
        HeadImageUtils.getFromCamara(this);
    }

    @PermissionFail(requestCode = permissionsCode)
    public void onPermissionFail() {
        // After two repeats the user gets a toast instead of another request.
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", Toast.LENGTH_SHORT).show();
            return;
        }
        onRequestPermissions();
        fialIndex++;
    }

    /**
     * Local path of the last cropped picture; the image-upload success handler adds it to the
     * display list.
     */
    private String coverPicLocalUrl;
    private String coverPicPath;
    /**
     * Content URI returned by the video picker.
     */
    private Uri selectedVideo;
    /**
     * Local path of the picked video, kept so that a frame can be grabbed from it after the upload
     * succeeds.
     */
    private String coverVideoLocalUrl;
    /**
     * Where the grabbed frame is saved as a PNG; the thumbnail success handler displays it.
     */
    private String localVideoThumbnailPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pictures follow a chain: camera (0) or album (1) leads to a crop, and the crop result
        // (69) starts the upload. Request 1002 handles the picked video.
        switch (requestCode) {
            case 0: // 拍照
                // photoCamare is static state filled before the camera opens. It is cleared after
                // use so a later result cannot crop the same photo again.
                if (HeadImageUtils.photoCamare != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, this)) {
                        Log.e("IOP", HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.photoCamare));
                        if (picType == 100) {
                            HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0, 1);
                        } else {
                            HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0);
                        }
                    }
                    HeadImageUtils.photoCamare = null;
                }
                break;
            case 1: // 相册
                // A cancelled album pick gives null data or a null URI, and nothing happens.
                if (data != null && data.getData() != null) {
                    if (picType == 100) {
                        HeadImageUtils.cutCorePhoto(this, data.getData(), 0, 1);
                    } else {
                        HeadImageUtils.cutCorePhoto(this, data.getData(), 1);
                    }
                }
                break;

            case 69: // 裁剪完成
                // cutPhoto is static state holding the crop output. It is reset after upload so
                // the next result starts clean.
                if (HeadImageUtils.cutPhoto != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, this)) {
                        coverPicLocalUrl = HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.cutPhoto);
                        Log.e("MyUploadService", "MyUploadService__UploadImgCoverEvent");
                        // The cropped file is uploaded from its local path. Progress and the
                        // resulting object key come back as UploadImgCoverEvent.
                        MyUploadService.startUpload(UploadImgCoverEvent.class.getCanonicalName(), activity,
                                coverPicLocalUrl, AppUtils.getPicFile(), 100, 0);
                    }
                    HeadImageUtils.cutPhoto = null;
                }
                break;

            case 1002: // 选择视频
                // A cancelled video pick returns null data, so the method ends here.
                if (data == null)
                    return;
                selectedVideo = data.getData();
                if (selectedVideo == null) {
                    Log.e("selectedVideo", "selectedVideo==null");
                    return;
                }
                // Turns the content URI into a file path by reading its DATA column. If the cursor
                // is null, empty, or lacks the column, pickedPath stays null and the "video does
                // not exist" toast appears.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                String pickedPath = null;
                Cursor cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex != -1) {
                            pickedPath = cursor.getString(columnIndex);
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even if reading the
                        // column throws.
                        cursor.close();
                    }
                }
                final String coverVideoPath = pickedPath;
                if (TextUtils.isEmpty(coverVideoPath)) {
                    Toast.makeText(activity, "所选视频不存在，请重新选择!", Toast.LENGTH_SHORT).show();
                } else {
                    if (HeadImageUtils.fileIsExists(coverVideoPath)) {
                        if (!HeadImageUtils.isSupportVideo(coverVideoPath)) {
                            Toast.makeText(activity, "只支持MP4，AVI,3GP,!三种格式!", Toast.LENGTH_SHORT).show();
                        } else {
                            String extensionName = AppUtils.getExtensionName(coverVideoPath);
                            // Destination path made of the video directory, the current
                            // milliseconds and the source extension. For example, an .mp4 source
                            // picked at 123456 ms gives "<videoDir>/123456.mp4".
                            final String newpath = AppUtils.getVideoFile() + File.separator + System.currentTimeMillis() + "." + extensionName;
                            AppUtils.getVideoFile();
                            Log.e("coverVideoPath", "压缩" + coverVideoPath);
                            // The file size is read and the upload started on a worker thread so
                            // the main thread stays free.
                            Runnable thread = new Runnable() {
                                @Override
                                public void run() {
                                    long videoSize = FileUtils.getFileSize(coverVideoPath);
                                    Log.e("coverVideoPath", "videoSize" + videoSize);
                                    // There are three size bands: over 100 MiB (104,857,600 bytes)
                                    // is refused, under 5 MiB (5,242,880 bytes) is passed 400, and
                                    // anything in between is passed 200. For example, an 8 MiB
                                    // file takes the 200 branch.
                                    if (videoSize > 1024 * 1024 * 100) {
                                        ToastUtils.show(MyApp.getInstance(), "视频文件过大!最大不能超过100M");
                                    } else if (videoSize < 1024 * 1024 * 5) {
                                        // The local path is kept for loadVideoScreenshot, which
                                        // runs when the video upload succeeds.
                                        coverVideoLocalUrl = coverVideoPath;
                                        MyUploadService.startUpload(UploadVideoCoverEvent.class.getCanonicalName(),
                                                activity, coverVideoPath, newpath, 400, 0);
                                    } else {
                                        coverVideoLocalUrl = coverVideoPath;
                                        MyUploadService.startUpload(UploadVideoCoverEvent.class.getCanonicalName(),
                                                activity, coverVideoPath, newpath, 200, 0);
                                    }
                                }
                            };
                            new Thread(thread).start();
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

    private UploadPropressDialog uploadPropressDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadImgCoverEvent event) {
        if (uploadPropressDialog == null) {
            uploadPropressDialog = new UploadPropressDialog();
            uploadPropressDialog.setOnClickListener(new UploadPropressDialog.OnClickListener() {
                @Override
                public void onClick() {

                }
            });
        }
        // showNow on a fragment that is already added would fail, so the dialog is shown only when
        // it is not already added, visible or being removed.
        if (!uploadPropressDialog.isAdded() && !uploadPropressDialog.isVisible() && !uploadPropressDialog.isRemoving())
            uploadPropressDialog.showNow(getSupportFragmentManager(), "uploadPropressDialog");
        switch (event.getRunType()) {
            case BaseUploadEvent.UPLOAD_SUCCESS: // 上传成功
                Toast.makeText(activity, "上传成功！", Toast.LENGTH_SHORT).show();
                // The local path goes to the display list and the object key to the key list.
                // Adding both at once keeps the offset of one between them intact.
                coverPicPath = event.getObjectKey();

                list.add(coverPicLocalUrl);

                activityPictureList.add(event.getObjectKey());
                Log.e("UPLOAD_SUCCESS", "activityPictureList.SIZE" + activityPictureList.size());
                adapter.notifyDataSetChanged();
                uploadPropressDialog.dismiss();
                break;
            case BaseUploadEvent.UPLOAD_START: // 开始上传
                uploadPropressDialog.setText("正在上传...");

                break;
            case BaseUploadEvent.COMPRESS_PROPRESS: // 进度
                
                uploadPropressDialog.setPropress(event.getPropress());

                break;
            case BaseUploadEvent.UPLOAD_PROPRESS: // 进度

                uploadPropressDialog.setPropress(event.getPropress());

                break;
            case BaseUploadEvent.COMPRESS_FAILD: // 压缩失败
                // A compression failure closes the dialog and leaves both lists unchanged.
                uploadPropressDialog.dismiss();
                Toast.makeText(activity, "压缩失败！", Toast.LENGTH_SHORT).show();

                break;
            case BaseUploadEvent.COMPRESS_START: // 开始压缩
                uploadPropressDialog.setText("正在压缩...");

                break;
            case BaseUploadEvent.COMPRESS_SUCCESS: // 压缩成功
                Toast.makeText(activity, "压缩成功！", Toast.LENGTH_SHORT).show();

                break;
        }
    }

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
            uploadPropressDialog.showNow(getSupportFragmentManager(), "uploadPropressDialog");
        switch (event.getRunType()) {
            case BaseUploadEvent.UPLOAD_SUCCESS: // 上传成功
                // Only the video key is set here. The thumbnail key is set later, after the frame
                // grabbed below has been uploaded in turn, so submission stays blocked until both
                // steps finish.
                video = event.getObjectKey();
                mb.videoPiclayout.setVisibility(View.VISIBLE);
                uploadPropressDialog.dismiss();
                Log.e("coverVideoLocalUrl", "coverVideoLocalUrl" + coverVideoLocalUrl);
                // Starts grabbing a frame from the local video; that frame then becomes the
                // thumbnail upload.
                loadVideoScreenshot(MyApp.getInstance(), coverVideoLocalUrl, 1);


                break;
            case BaseUploadEvent.UPLOAD_START: // 开始上传
                uploadPropressDialog.setText("正在上传...");

                break;
            case BaseUploadEvent.COMPRESS_PROPRESS: // 进度

                uploadPropressDialog.setPropress(event.getPropress());

                break;
            case BaseUploadEvent.UPLOAD_PROPRESS: // 进度

                uploadPropressDialog.setPropress(event.getPropress());

                break;
            case BaseUploadEvent.COMPRESS_FAILD: // 压缩失败
                uploadPropressDialog.dismiss();
                Toast.makeText(activity, "压缩失败！", Toast.LENGTH_SHORT).show();

                break;
            case BaseUploadEvent.COMPRESS_START: // 开始压缩
                uploadPropressDialog.setText("正在压缩...");

                break;
            case BaseUploadEvent.COMPRESS_SUCCESS: // 压缩成功
                Toast.makeText(activity, "压缩成功！", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    /**
     * 截取本地视频的一帧显示到 videoImage 上，并把截图保存后作为视频封面上传。
     *
     * @param context     上下文
     * @param videoPath   视频本地绝对路径
     * @param frameTimeUs 未使用
     */
    public void loadVideoScreenshot(final Context context, String videoPath, long frameTimeUs) {
        // Requests the frame at 20 microseconds, which is near the start of the video.
        // OPTION_CLOSEST takes the frame nearest that time rather than only the nearest sync
        // frame.
        RequestOptions requestOptions = RequestOptions.frameOf(20);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        // The transformation serves as a hook on the decoded frame. It saves a copy as a PNG and
        // starts the thumbnail upload, then returns the frame unchanged so mb.videoImage still
        // shows it.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                Log.e("coverVideoLocalUrl", "transform");

                // The frame is copied first, and the copy is saved, while toTransform itself is
                // returned.
                Bitmap b = toTransform.copy(Bitmap.Config.ARGB_8888, true);
                // The file name comes from the current milliseconds, so each grab writes a new PNG
                // in the picture directory.
                localVideoThumbnailPath = AppUtils.getPicFile() + File.separator + System.currentTimeMillis() + ".png";

                if (HeadImageUtils.saveImageToGallery(context, b, localVideoThumbnailPath)) {
                    Log.e("coverVideoLocalUrl", "保存成功");
                    // The saved PNG is uploaded, and its result comes back as
                    // UploadVideoCoverThumbnailEvent.
                    MyUploadService.startUpload(UploadVideoCoverThumbnailEvent.class.getCanonicalName(),
                            activity, localVideoThumbnailPath, AppUtils.getPicFile(), 100, 0);
                } else {
                    Log.e("coverVideoLocalUrl", "保存失敗");
                }
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // With no disk cache and the memory cache skipped, Glide decodes again on every call, so
        // the transform and its save-and-upload step run each time.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context)
                .load(videoPath)
                .apply(requestOptions)
                .into(mb.videoImage);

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
        if (!uploadPropressDialog.isAdded() && !uploadPropressDialog.isVisible() && !uploadPropressDialog.isRemoving())
            uploadPropressDialog.showNow(getSupportFragmentManager(), "uploadPropressDialog");
        switch (event.getRunType()) {
            case BaseUploadEvent.UPLOAD_SUCCESS: // 上传成功
                Toast.makeText(activity, "视频上传成功了！", Toast.LENGTH_SHORT).show();
                videoIndex = event.getObjectKey();

                Log.e(TAG, "onUploadVideoThumbnailEvent___videoThumbnail" + videoIndex);
                // The locally saved PNG is loaded, not the remote key, so the picture appears
                // without downloading it again.
                GlideUtil.loadImage(activity, localVideoThumbnailPath, mb.videoImage);
                mb.videoPiclayout.setVisibility(View.VISIBLE);
                uploadPropressDialog.dismiss();
                break;
            case BaseUploadEvent.UPLOAD_START: // 开始上传
                uploadPropressDialog.setText("正在上传...");

                break;
            case BaseUploadEvent.COMPRESS_PROPRESS: // 进度

                uploadPropressDialog.setPropress(event.getPropress());

                break;
            case BaseUploadEvent.UPLOAD_PROPRESS: // 进度

                uploadPropressDialog.setPropress(event.getPropress());

                break;
            case BaseUploadEvent.COMPRESS_FAILD: // 失败
                // A failure closes the progress dialog and leaves videoIndex as it was.
                uploadPropressDialog.dismiss();
                Toast.makeText(activity, "上传失败！", Toast.LENGTH_SHORT).show();

                break;
            case BaseUploadEvent.COMPRESS_START: // 开始压缩
                uploadPropressDialog.setText("正在压缩...");

                break;
            case BaseUploadEvent.COMPRESS_SUCCESS: // 压缩成功
                Toast.makeText(activity, "压缩成功！", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oNfinishEvent(PersonalPublicityActivity mEvent) {
        finish();
    }

    @Override
    protected int bindLayout() {
        return R.layout.aaactivity_personal_publicit;
    }
}
