/*
 * Collects one performance-experience entry (activity name, work time, occupation name, work
 * content), up to eight pictures and an optional video with a thumbnail, then submits it through
 * the presenter. Pictures come from a camera or gallery result, pass through a crop step and are
 * uploaded by MyUploadService. The upload-success event appends the returned object key to
 * activityPictureList. A chosen video is size-checked on a worker thread before upload. Its
 * success event has Glide grab a frame, which is saved and uploaded as a thumbnail, and that
 * upload's event fills activityVideoIndex. The right top-bar button validates the form and sends
 * all collected keys in one map.
 */
package com.evmeza.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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
import com.evmeza.databinding.AaactivityPerformanCeexperienceBinding;
import com.evmeza.event.upload.BaseUploadEvent;
import com.evmeza.event.upload.UploadActivityPicEvent;
import com.evmeza.event.upload.UploadActivityThumbnailEvent;
import com.evmeza.event.upload.UploadActivityVideoEvent;
import com.evmeza.event.upload.UploadEventListener;
import com.evmeza.service.MyUploadService;
import com.evmeza.ui.activity.web.TextUtil;
import com.evmeza.ui.activity.web.TopnavBar;
import com.evmeza.ui.adapter.PicUploadAdapter;
import com.evmeza.utils.AppUtils;
import com.evmeza.utils.FileUtils;
import com.evmeza.utils.GlideUtil;
import com.evmeza.utils.ToastUtils;
import com.evmeza.utils.pckerview.PickerViewManage;
import com.evmeza.utils.pic.PicUtilManage;
import com.evmeza.view.HeadImageUtils;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPerformanceExperienceActivity extends BaseActivtiy<UserPresenter> {
    /**
     * Created in onCreate by DataBindingUtil; every view in this screen is reached through it, so
     * it must not be used before setContentView runs.
     */
    AaactivityPerformanCeexperienceBinding binding;
    String activityName;
    String artisteId;
    String occupationName;
    /**
     * Filled from the launching intent only when the form is submitted, not in onCreate.
     */
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the @Subscribe upload handlers below can receive events from
        // MyUploadService.
        registerEventBus();

        artisteId = getIntent().getStringExtra("artisteId");
        binding=DataBindingUtil.setContentView(activity,bindLayout());
        binding.relativeActivitytime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Log.e("relativeActivitytime","'relativeActivitytime");
                // A new picker replaces the previous one on every tap; submission reads the chosen
                // time from whichever picker was created last.
                pickerViewManage=new PickerViewManage();
                // The selectable range runs from 1980-01-01 00:00 up to the current minute, and
                // the picked value is written into textActivityTime.
                pickerViewManage.initTimePickerViewDay(activity,binding.textActivityTime,"1980-01-01 00:00",new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            }
        });

        // Index 0 of the display list is the upload tile, so picture i of activityPictureList is
        // shown at list index i+1.
        list.add("点击上传");
        perRecyclerView= binding.perRecyclerView;
        adapter=new PicUploadAdapter(this,list);
        // Three tiles per row, upload tile included.
        perRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        perRecyclerView.setAdapter(adapter);
        adapter.setMlistener(new PicUploadAdapter.OnItmeClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The cap counts uploaded keys, not display entries, so a picture whose upload has
                // not finished yet is not counted.
                if (activityPictureList.size()==8){
                    Toast.makeText(activity,"个人封面最多传8张",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Makes the crop results in onActivityResult use the four-argument cutCorePhoto
                // call.
                picType=100;
                PicUtilManage picUtilManage = new PicUtilManage();
                picUtilManage.initDlalog(activity,100);
            }
        });
        adapter.setDlistener(new PicUploadAdapter.OnItmeDeleteClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Because of the leading upload tile, the key index is one less than the clicked
                // position. For example, deleting the first picture (position 1) removes key 0.
                // Both removals keep the two lists aligned.
                list.remove(position);
                activityPictureList.remove(position-1);
                adapter.notifyDataSetChanged();
            }
        });


        binding.relativeAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                HeadImageUtils.getFromVideo(activity);
            }
        });
        binding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both keys is enough to drop the video, because submission adds the
                // video fields only when they are non-empty.
                activityVideoIndex="";
                activityVideo="";
                binding.videoPiclayout.setVisibility(View.GONE);
            }
        });

        binding.topbar.setTopBarClickListener(new TopnavBar.TopBarClickListener() {
            @Override
            public void onleftClick(View view) {
                // Leaving discards everything entered; nothing is saved locally.
                finish();
            }

            @Override
            public void onrightClick(View view) {
                Log.e("getmilsls","getmilsls"+ (pickerViewManage != null ? pickerViewManage.getmilsls() : null));
                hideKeyboard();
                // Checks run in form order, and the first failing one shows its toast and stops
                // the submit.
                if (TextUtil.isEmpty(binding.editActivityName.getText().toString())){
                    Toast.makeText(activity,"请输入通告名称",Toast.LENGTH_SHORT).show();
                        return;
                }
                // The time text still showing the "请选择" placeholder means no time was ever picked.
                if (TextUtils.equals(binding.textActivityTime.getText().toString().trim(),"请选择")){
                    Toast.makeText(activity,"请选择工作时间",Toast.LENGTH_SHORT).show();
                        return;
                }

                if (TextUtil.isEmpty(binding.editOccupationName.getText().toString())){
                    Toast.makeText(activity,"请输入职业名称",Toast.LENGTH_SHORT).show();
                        return;
                }
                if (TextUtil.isEmpty(binding.editworkContent.getText().toString())){
                    Toast.makeText(activity,"请输入工作内容",Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String,Object> dataString=new HashMap<>();
                // Both ids are read fresh from the intent at submit time.
                artisteId = getIntent().getStringExtra("artisteId");
                 userId = getIntent().getStringExtra("userId");
                dataString.put("userId",userId);
                dataString.put("artisteId",artisteId);
                // The token comes from the "user" preferences; a missing token is sent as an empty
                // string.
                dataString.put("access_token",getSharedPreferences("user",MODE_PRIVATE).getString("access_token",""));
                dataString.put("activityName",binding.editActivityName.getText().toString());
                // The submitted time comes from the picker rather than from the displayed text.
                // This relies on the time check above, which only passes once the picker has been
                // opened.
                dataString.put("activityTime",pickerViewManage.getmilsls());
                dataString.put("occupationName",binding.editOccupationName.getText().toString());
                dataString.put("workContent",binding.editworkContent.getText().toString());

                Log.e("dataString","activityVideoIndex"+activityVideoIndex);
                Log.e("dataString","activityVideo"+activityVideo);
               // The video fields are optional and are sent only after their uploads have produced
               // keys.
               if (!TextUtil.isEmpty(activityVideoIndex)) {
                   dataString.put("activityVideoIndex",activityVideoIndex);
               }
               if (!TextUtil.isEmpty(activityVideo)) {
                   dataString.put("activityVideo",activityVideo);
               }
               if (!TextUtil.isEmpty(activityVideo)) {
                   dataString.put("activityVideo",activityVideo);
               }
                // Picture keys are numbered from 1; with three uploaded pictures the map gets
                // activityPicture1, activityPicture2 and activityPicture3.
                for (int i=0;i<activityPictureList.size();i++){
                    dataString.put("activityPicture"+(i+1),activityPictureList.get(i));
                }


                Log.e("dataString","dataString"+ JSON.toJSONString(dataString));


                // On success the screen closes. On failure the message is only logged and the form
                // stays filled so the user can retry.
                presenter.apiPerformanceAdd(dataString, new MainUser.IView() {
                    @Override
                    public void SuccessFul(int data, Object o) {
                        Log.e("","SuccessFul"+data);
                        Toast.makeText(activity,"添加成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void Failed(String message) {
                        Log.e("","Failed"+message);
                    }
                });
            }
        });


    }
    /**
     * activityVideo holds the uploaded video's object key and activityVideoIndex the thumbnail's
     * key; both start null and are set only by upload-success events or cleared by the delete
     * button.
     */
    private String activityVideoIndex,activityVideo;
    private PickerViewManage pickerViewManage;

    @Override
    protected int bindLayout() {
        return R.layout.aaactivity_performan_ceexperience;
    }

    @Override
    protected void initCreate() {

    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }
    /**
     * Read by onActivityResult to choose the crop call; it is set to 100 before the picture dialog
     * opens.
     */
    private int picType;
    private PicUploadAdapter adapter;
    private RecyclerView perRecyclerView;
    /**
     * Display list for the adapter, holding the upload tile followed by local file paths of
     * uploaded pictures.
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * Server object keys of uploaded pictures, in the same order as the display list minus its
     * first entry.
     */
    private ArrayList<String> activityPictureList=new ArrayList<>();
    private String video;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera capture: the photo URI is kept in the static HeadImageUtils.photoCamare,
            // which is reset afterwards so a later result cannot reuse a stale capture.
            case 0:
                if (HeadImageUtils.photoCamare==null)
                    return;
                if (HeadImageUtils.isExist(HeadImageUtils.photoCamare,AddPerformanceExperienceActivity.this))  {
                    Log.e("IOP",HeadImageUtils.getImageAbsolutePath(AddPerformanceExperienceActivity.this,HeadImageUtils.photoCamare));
                    if (picType==100)
                        HeadImageUtils.cutCorePhoto(AddPerformanceExperienceActivity.this,HeadImageUtils.photoCamare,0,1);
                    else
                        HeadImageUtils.cutCorePhoto(AddPerformanceExperienceActivity.this,HeadImageUtils.photoCamare,0);
                }
                HeadImageUtils.photoCamare=null;
                break;
            // Gallery pick: the picked URI arrives in the result intent, and a cancelled pick
            // returns early with no crop.
            case 1:
                if (data==null||data.getData()==null)
                    return;
                if (picType==100)
                    HeadImageUtils.cutCorePhoto(AddPerformanceExperienceActivity.this,data.getData(),0,1);
                else
                    HeadImageUtils.cutCorePhoto(AddPerformanceExperienceActivity.this,data.getData(),1);
                break;
            // Crop result, with the cropped URI held in the static HeadImageUtils.cutPhoto.
            case 69:
                if (HeadImageUtils.cutPhoto==null)
                    return;
                if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto,AddPerformanceExperienceActivity.this)) {
                    // Kept in a field because onUploadEvent later adds this path to the display
                    // list. A second crop finishing before the first upload reports back would
                    // replace it.
                    coverPicLocalUrl=HeadImageUtils.getImageAbsolutePath(this,HeadImageUtils.cutPhoto);
                    //图片上传
                    Log.e("MyUploadService","MyUploadService__UploadImgCoverEvent");

                    // The UploadActivityPicEvent class name selects which event type the service
                    // posts, so the result reaches onUploadEvent.
                    MyUploadService.startUpload(UploadActivityPicEvent.class.getCanonicalName(),
                            activity,
                            coverPicLocalUrl,
                            AppUtils.getPicFile(),
                            300,0);
                }
                HeadImageUtils.cutPhoto=null;
                break;
            // Video pick: the content URI is turned into a file path through the MediaStore DATA
            // column. The cursor is closed on every path once it has been opened.
            case 1002:{

                if (data==null)
                    return;
                selectedVideo=data.getData();
                if (selectedVideo==null) {
                    Log.e("selectedVideo","selectedVideo==null");
                    return;
                }
                String[] filePathColumn = {MediaStore.Video.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedVideo, filePathColumn, null, null, null);
                if (cursor==null)
                    return;
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }
                String coverVideoPath=cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                cursor.close();
                // An empty path shows a toast and falls through to the break with nothing
                // uploaded.
                if (TextUtils.isEmpty(coverVideoPath)){
                    Toast.makeText(activity, "所选视频不存在，请重新选择!", Toast.LENGTH_SHORT).show();

                }
                else {
                    if (!HeadImageUtils.fileIsExists(coverVideoPath)){
                        Toast.makeText(activity, "所选视频不存在啊，请重新选择!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Unsupported formats only show a toast; the selection is not kept.
                    boolean isSupportVideo=HeadImageUtils.isSupportVideo(coverVideoPath);
                    if (!isSupportVideo){
                        Toast.makeText(activity, "只支持MP4，AVI,3GP,!三种格式!", Toast.LENGTH_SHORT).show();
                    }else {

                        String extensionName= AppUtils.getExtensionName(coverVideoPath);
                        // Destination file in the video folder, named by the current millisecond
                        // with the source extension. For example, a source ending in mp4 gets a
                        // destination like 1700000000000.mp4.
                        String newpath=AppUtils.getVideoFile()
                                + File.separator
                                +System.currentTimeMillis()+"."+extensionName;
                        String newVideoPath=AppUtils.getVideoFile();
                        Log.e("coverVideoPath","压缩"+coverVideoPath);


                        // File size is read off the main thread; the toast uses the application
                        // context because this runs on the worker thread.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                long videoSize=FileUtils.getFileSize(coverVideoPath);
                                Log.e("coverVideoPath","videoSize"+videoSize);

                                // The limit is 100 MiB, that is 104,857,600 bytes; anything larger
                                // is rejected with a toast.
                                long longOneVideoSzie=1024*1024*100;
                                if (videoSize>longOneVideoSzie){
                                    ToastUtils.show(MyApp.getInstance(),"视频文件过大!最大不能超过100M");
                                }else {
                                    // Below 5 MiB (5,242,880 bytes) the thumbnail is later taken
                                    // from the original file; otherwise it is taken from newpath.
                                    // The two branches also pass different numeric arguments to
                                    // the service. For example, a 3 MB clip uses its own path,
                                    // while a 20 MB clip uses newpath.
                                    long longSize=1024*1024*5;
                                    if (videoSize<longSize){
                                        coverVideoLocalUrl=coverVideoPath;
                                        MyUploadService.startUpload(UploadActivityVideoEvent.class.getCanonicalName(),
                                                activity,
                                                coverVideoPath,
                                                newpath,
                                                400,0);
                                    }else {
                                        coverVideoLocalUrl=newpath;
                                        MyUploadService.startUpload(UploadActivityVideoEvent.class.getCanonicalName(),
                                                activity,
                                                coverVideoPath,
                                                newpath,
                                                200,0);
                                    }

                                }

                            }


                        };
                        new Thread(runnable).start();
                    }
                }
            }
            break;

        }
    }
    private String coverPicLocalUrl;
    private String coverVideoLocalUrl;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(final UploadActivityPicEvent uploadMessageEvent) {
        // pareEvent dispatches the event to the listener's success or failure callback. A failure
        // adds nothing, so no key or path is recorded.
        BaseUploadEvent.pareEvent(uploadMessageEvent, getSupportFragmentManager(), new UploadEventListener() {
            @Override
            public void upLoadSuccess(int request, String s) {
                super.upLoadSuccess(request, s);
                Toast.makeText(activity, "上传成功！", Toast.LENGTH_SHORT).show();
                String objectKey=uploadMessageEvent.getObjectKey();
                // The local path and the server key are appended together, which keeps the display
                // list exactly one entry longer than the key list.
                list.add(coverPicLocalUrl);
                activityPictureList.add(objectKey);
                Log.e("UPLOAD_SUCCESS","activityPictureList.SIZE"+activityPictureList.size());

                adapter.notifyDataSetChanged();
            }
            @Override
            public void upLoadFaild(int request, String s) {
                super.upLoadFaild(request, s);

            }
        });
    }



    private Uri selectedVideo;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoMessageEvent(final UploadActivityVideoEvent uploadVideoEvent) {
        // Video success is the first half of the video step. The thumbnail is produced and
        // uploaded next, and only then is activityVideoIndex set.
        BaseUploadEvent.pareEvent(uploadVideoEvent, getSupportFragmentManager(), new UploadEventListener() {
            @Override
            public void upLoadSuccess(int request, String s) {
                super.upLoadSuccess(request, s);

                activityVideo=uploadVideoEvent.getObjectKey();


                binding.videoPiclayout.setVisibility(View.VISIBLE);
                Log.e("onVideoMessageEvent","coverVideoLocalUrl"+coverVideoLocalUrl);
                Log.e("onVideoMessageEvent","activityVideo"+activityVideo);
                // coverVideoLocalUrl was set by the worker thread in onActivityResult before the
                // upload started, so it names the file to grab a frame from.
                loadVideoScreenshot(MyApp.getInstance(),coverVideoLocalUrl,1);

            }

            @Override
            public void upLoadFaild(int request, String s) {
                super.upLoadFaild(request, s);

            }
        });
    }
    private String localVideoThumbnailPath;

    /**
     * Loads one frame of the video through Glide purely for the side effect in the transformation,
     * which saves the frame and starts the thumbnail upload; the frame itself is not shown here.
     */
    public void loadVideoScreenshot(final Context context, String uri, long frameTimeMicros) {
        Log.e("loadVideoScreenshot","loadVideoScreenshot");
        // frameOf(1) asks for the frame at 1 microsecond, and OPTION_CLOSEST takes the frame
        // nearest that time instead of the nearest sync frame.
        RequestOptions requestOptions = RequestOptions.frameOf(1);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                Log.e("coverVideoLocalUrl", "transform");
                // A mutable ARGB_8888 copy is saved, so the bitmap Glide owns is returned
                // unchanged.
                Bitmap dst = toTransform.copy(Bitmap.Config.ARGB_8888,true);

                // Stored in a field because onUploadVideoThumbnailEvent later displays this same
                // local file.
                localVideoThumbnailPath =AppUtils.getPicFile()
                        + File.separator
                        +System.currentTimeMillis()+".png";
                boolean isSave=HeadImageUtils.saveImageToGallery(context,dst,localVideoThumbnailPath);
                if(isSave){
                    Log.e("coverVideoLocalUrl", "保存成功");
                    // The UploadActivityThumbnailEvent class name routes the result to
                    // onUploadVideoThumbnailEvent.
                    MyUploadService.startUpload(UploadActivityThumbnailEvent.class.getCanonicalName(),
                            activity,
                            localVideoThumbnailPath,
                            AppUtils.getPicFile(),
                            100,0);

                }else{
                    Log.e("coverVideoLocalUrl", "保存失敗");
                }
                return toTransform;
            }


            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    Log.e("loadVideoScreenshot","e"+e);
                    e.printStackTrace();
                }
            }
        });
        // Both caches are bypassed so the frame is decoded each time and the transformation, with
        // its save-and-upload step, runs again for every new video.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // submit() starts the load without a view target, so the load exists only to drive the
        // transformation.
        Glide.with(context)
                .load(uri)
                .apply(requestOptions).submit();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVideoThumbnailEvent(final UploadActivityThumbnailEvent uploadActivityThumbnailEvent) {
        BaseUploadEvent.pareEvent(uploadActivityThumbnailEvent, getSupportFragmentManager(), new UploadEventListener() {
            @Override
            public void upLoadSuccess(int request, String s) {
                super.upLoadSuccess(request, s);
                String objectKey=uploadActivityThumbnailEvent.getObjectKey();
                // Setting the thumbnail key completes the video step; the submit map includes
                // activityVideoIndex once it is non-empty.
                activityVideoIndex=objectKey;
                Log.e("videoThumbnail","videoThumbnail"+activityVideoIndex);
                // The preview shows the locally saved frame rather than downloading the uploaded
                // copy.
                GlideUtil.loadImage(activity,localVideoThumbnailPath,binding.videoImage);
                binding.videoPiclayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void upLoadFaild(int request, String s) {
                super.upLoadFaild(request, s);

            }
        });
    }
}
