/*
 * Shows a bottom sheet built from dialog_chosepicture whose two buttons hand off to
 * HeadImageUtils; the camera button first checks the storage and camera permissions.
 */
package com.evmeza.utils.pic;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.evmeza.R;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.HeadImageUtils;

/**
 * 选图片对话框：相册(请求码1)或拍照(请求码0)，结果回到activity的onActivityResult
 */
public class PicUtilManage {
    /**
     * All three must be granted before the camera opens, and they are requested together.
     */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * type 同时作为相机权限的申请码：没有权限时先申请，授权后再点拍照
     */
    public void initDlalog(final Activity activity, final int type) {
        View view = View.inflate(activity, R.layout.dialog_chosepicture, null);
        // The sheet can be closed by the back key and by tapping outside, and is as tall as its
        // content.
        final ButtomDialogView buttomDialogView = new ButtomDialogView(activity, view, true, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album path runs without any permission check here.
                HeadImageUtils.getFromLocation(activity);
                buttomDialogView.dismiss();
            }
        });
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomDialogView.dismiss();
                // The dialog is already dismissed, so at the first missing permission all three
                // are requested under the code type and the method returns without opening the
                // camera.
                for (String permission : CAMERA_PERMISSIONS) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, type);
                        return;
                    }
                }
                HeadImageUtils.getFromCamara(activity);
            }
        });
        buttomDialogView.show();
    }
}
