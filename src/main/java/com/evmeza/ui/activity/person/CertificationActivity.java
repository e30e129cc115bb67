/*
 * Lets a user submit a qualification made of a typed name and one picture taken with the camera or
 * picked from the gallery. Tapping the add-image area opens a bottom dialog, and on API 23 and up
 * the camera path first requests storage and camera permissions. onActivityResult sends the chosen
 * photo to be cropped. On the crop result it starts a thread that uploads the file to OSS, whose
 * callback stores the object key in picture and messages handler to show the local file. Save
 * proceeds only when both the name and picture are non-empty, then posts them with the stored
 * token and user id through the presenter, whose reply arrives in SuccessFul or Failed.
 */
package com.evmeza.ui.activity.person;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.CodeBean;
import com.evmeza.contract.OssUpload;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.HeadImageUtils;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Serves both as the screen and as the MainUser.IView<CodeBean> callback handed to the presenter,
 * so the reply to the save request lands in SuccessFul or Failed at the end of the class.
 */
public class CertificationActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<CodeBean> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textSave)
    TextView textSave;
    @BindView(R.id.editQualificationsText)
    EditText editQualificationsText;
    @BindView(R.id.relativeAddImage)
    RelativeLayout relativeAddImage;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Absolute path of the cropped image. It is set in onActivityResult and handed to the upload
     * thread, whose message gives it to the handler that shows the picture.
     */
    private String fileurl;
    /**
     * Shared by the PermissionGen request and both annotated callbacks; annotation values must be
     * compile-time constants, so this field has to stay final with its initializer.
     */
    private final int permissionsCode = 101;
    /**
     * Counts how many times a denied permission request has been asked again; onPermissionFail
     * reads and raises it.
     */
    private int fialIndex = 0;

    /**
     * Holds the object key of a finished upload and stays empty until one succeeds; the save
     * branch refuses to submit while it is empty.
     */
    private String picture = "";

    @Override
    protected void initCreate() {
        // Binding must come before any view field is used, otherwise textTitle on the next line is
        // still null.
        ButterKnife.bind(this);
        textTitle.setText("资质认证");
    }
    /**
     * Created during construction with no Looper argument, so it runs on the thread that builds
     * the activity, the main thread, and lets the upload callback hand display work back to it;
     * msg.obj carries the local file path.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The upload may end after the user has left this screen.
            if (isDestroyed()) {
                return;
            }

                   /*
            把图片加载到imageview
             */
            Glide.with(CertificationActivity.this)
                    .load((String) msg.obj)
                    .into(image);
        }
    };
    /**
     * The runnable captures its own fileurl parameter rather than reading the field, so a later
     * crop that reassigns the field does not change which file this upload sends.
     */
    Runnable runnable(final String fileurl) {
        return new Runnable() {
            @Override
            public void run() {
                //在这里一般要写Oss的Key
                String url = HeadImageUtils.getObjKey(fileurl);
        /*
        调取Oss的上传功能
         */
                OssUpload oss = new OssUpload();
                // OSSupload gets this activity, the local path and the object key; its result
                // returns through this anonymous MainRelease.IView, whose success data is cast to
                // PutObjectRequest.
                oss.OSSupload(CertificationActivity.this, fileurl, url, new MainRelease.IView() {
                    @Override
                    public void SuccessFul(int code, Object data) {
                        PutObjectRequest p = (PutObjectRequest) data;
                        Log.e("url", p.getObjectKey());
                        // The remote key, not the local path, is what save submits; the local path
                        // is used only for display.
                        picture =  p.getObjectKey();
                        // obtainMessage(0, fileurl) takes a pooled Message with what set to 0 and
                        // obj set to the path; handleMessage ignores what.
                        handler.sendMessage(handler.obtainMessage(0, fileurl));
                    }

                    @Override
                    public void Failed(String msg) {
                        // The thread this callback arrives on is not fixed here, so runOnUiThread
                        // moves the toast onto the main thread.
                        runOnUiThread(() -> Toast.makeText(CertificationActivity.this,msg,Toast.LENGTH_SHORT).show());
                    }
                });
                Log.e("url", "url" + fileurl);
            }
        };
    }
    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_certification;
    }


    @OnClick({R.id.imgBack, R.id.relativeAddImage, R.id.textSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeAddImage:
                //弹出选图框
                initDlalog();
                break;
            case R.id.textSave:
                // The text is trimmed before being compared to "", so a name made only of spaces
                // counts as missing and stops the save with a toast.
                if(TextUtils.equals("", editQualificationsText.getText().toString().trim())){
                    Toast.makeText(CertificationActivity.this,"请输入资质名称",Toast.LENGTH_SHORT).show();
                    return;
                }
                // A picture that was chosen but whose upload has not succeeded leaves this empty,
                // so saving is also blocked while an upload is still running or after one failed.
                if(TextUtils.equals("",picture)){
                    Toast.makeText(CertificationActivity.this,"请上传资质图片",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Token and user id are read from the "user" preferences; a missing entry is sent
                // as an empty string instead of stopping the request.
                SharedPreferences shared = getSharedPreferences("user", Context.MODE_PRIVATE);
                Map<String, Object> map = new HashMap<>();
                map.put("access_token", shared.getString("access_token", ""));
                map.put("id", shared.getString("userId", ""));
                map.put("Name", editQualificationsText.getText().toString().trim());
                map.put("picture", picture);
                // Passing this makes the activity the receiver of the result, so the screen closes
                // only through SuccessFul.
                presenter.apiCertificationqualification(map, this);
                break;
        }
    }

    /**
     * 权限请求
     */
    private void onRequestPermissions() {
        // All three permissions are asked for together under permissionsCode, and PermissionGen
        // picks onPermissionSuccess or onPermissionFail by matching that code.
        PermissionGen.with(this)
                .addRequestCode(permissionsCode)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    /**
     * 权限通过回调
     */
    @PermissionSuccess(requestCode = permissionsCode)
    public void onPermissionSuccess() {
        // Reached only after the permissions are granted; the camera result comes back through
        // onActivityResult.
        HeadImageUtils.getFromCamara(CertificationActivity.this);
    }

    /**
     * 权限失败回调
     */
    @PermissionFail(requestCode = permissionsCode)
    public void onPermissionFail() {
        // Example: the first denial sees 0, asks again and sets 1; the second sees 1, asks again
        // and sets 2; the third shows the toast. The counter is never reset, so every later denial
        // on this screen goes straight to the toast.
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", Toast.LENGTH_SHORT).show();
        } else {
            onRequestPermissions();
            fialIndex++;
        }
    }

    /**
     * 加载Dialog
     */
    private void initDlalog() {
        //初始化获取dialog
        View picdlalog = View.inflate(CertificationActivity.this, R.layout.dialog_chosepicture, null);
        // Declared final so both button listeners below can dismiss the same dialog.
        final ButtomDialogView buttomDialogView = new ButtomDialogView(CertificationActivity.this, picdlalog, true, true, -2);
        //相册
        picdlalog.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadImageUtils.getFromLocation(CertificationActivity.this);
                buttomDialogView.dismiss();
            }
        });

        //相机
        picdlalog.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runtime permissions exist from API 23, so only there is the camera gated behind
                // the request; older versions open it directly, and both branches dismiss the
                // dialog.
                if (Build.VERSION.SDK_INT >= 23) {
                    onRequestPermissions();
                    buttomDialogView.dismiss();
                } else {
                    HeadImageUtils.getFromCamara(CertificationActivity.this);
                    buttomDialogView.dismiss();
                }
            }
        });

        buttomDialogView.show();

    }

    /**
     * 图像切割辅助类回调部分
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Case 0 reads the capture URI from HeadImageUtils.photoCamare instead of the
                // Intent, and clears it whether or not the file exists, so the same URI is never
                // cropped twice.
                if (HeadImageUtils.photoCamare != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, this)) {
                        Log.e("IOP", HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.photoCamare));
                        HeadImageUtils.cutCorePhoto(CertificationActivity.this, HeadImageUtils.photoCamare, 0, 1.1);
                    }
                    HeadImageUtils.photoCamare = null;
                }
                break;
            case 1:
                // Case 1 takes the URI from the returned Intent; when the pick is cancelled, data
                // is null and nothing happens.
                if (data != null && data.getData() != null) {
                    HeadImageUtils.cutCorePhoto(CertificationActivity.this, data.getData(), 1, 1.1);
                }
                break;
            case 69:
                // 裁剪完成，上传裁剪后的图片
                if (HeadImageUtils.cutPhoto != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, this)) {
                        fileurl = HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.cutPhoto);
                        Log.e("fileurl", "fileurl" + fileurl);
                        new Thread(runnable(fileurl)).start();
                    }
                    HeadImageUtils.cutPhoto = null;
                }
                break;
        }
    }

    @Override
    public void SuccessFul(int code, CodeBean data) {
        // Called only once the server has accepted the submission; the screen then closes.
        Toast.makeText(CertificationActivity.this,"认证审核中，请等待",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void Failed(String msg) {
        // The screen stays open with the typed name and uploaded key intact, so the user can tap
        // save again.
        Toast.makeText(CertificationActivity.this,msg,Toast.LENGTH_SHORT).show();
    }

}
