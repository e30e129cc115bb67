/*
 * Base upload event whose subclasses are created by reflection and then turned into progress
 * dialog updates and listener callbacks. getInstance loads a class by name, builds it with its
 * no-argument constructor and fills runType, taskType, propress and objectKey through setObjects.
 * pareEvent takes such an event, shows one static progress dialog shared by every call, updates or
 * dismisses it according to the run type, and forwards the event's data to the matching
 * UploadEventListener method. Compression and upload each have start, progress, success and
 * failure codes.
 */
package com.evmeza.event.upload;

import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.evmeza.app.MyApp;
import com.evmeza.ui.dialog.UploadPropressDialog;

import java.lang.reflect.Method;

public class BaseUploadEvent {
    static final String TAG="BaseUploadEvent";
    //上传完成
    public static final int UPLOAD_SUCCESS=1000;
    //压缩完成
    public static final int COMPRESS_SUCCESS=1001;
    //开始上传
    public static final int UPLOAD_START=1002;
    //上传失败
    public static final int UPLOAD_FAILD=1003;
    //开始压缩
    public static final int COMPRESS_START=1004;
    //压缩失败
    public static final int COMPRESS_FAILD=1005;
    //压缩进度
    public static final int COMPRESS_PROPRESS=1006;
    //上传进度
    public static final int UPLOAD_PROPRESS=1007;

    /**
     * Holds one of the eight codes above and picks the branch taken in pareEvent.
     */
    int runType;
    float propress;
    String objectKey;

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public int getRunType() {
        return runType;
    }

    public void setRunType(int runType) {
        this.runType = runType;
    }

    public float getPropress() {
        return propress;
    }

    public void setPropress(float propress) {
        this.propress = propress;
    }

    /**
     * Passed back to every listener callback that takes a tasktype, so one listener can tell
     * several tasks apart.
     */
    int taskType;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
    /**
     * Called reflectively by getInstance with the exact parameters int, int, float, String;
     * changing its name or signature makes that lookup fail at run time, not at compile time.
     */
    public void setObjects(int runType,int taskType,float propress,String objectKey) {
        this.runType = runType;
        this.taskType=taskType;
        this.propress = propress;
        this.objectKey = objectKey;
    }
    /**
     * 上传进度弹窗
     */
    private static UploadPropressDialog uploadPropressDialog;
    /**
     * Returns null if the class cannot be loaded or built; if only the setObjects call fails, the
     * new object is returned with default fields. The cast to T is unchecked, so a type mismatch
     * surfaces at the caller.
     */
    public static <T> T getInstance(String classPath,int runType,int taskType,float propress,String objectKey) {
        T object=null;
        try {
            Class<?> cls = Class.forName(classPath);
            // Needs a public no-argument constructor; the subclasses here declare no constructor,
            // so they get a default one.
            object = (T)cls.newInstance();
            Method method=cls.getMethod("setObjects",int.class,int.class,float.class,String.class);
            method.invoke(object, runType,taskType,propress,objectKey);
        } catch (Exception e) {
            Log.e(TAG,"getInstance__error"+e.toString());
            e.printStackTrace();
        }
        return object;
    }
    /**
     * The listener must not be null for any of the eight codes, since each branch calls it.
     */
    public static void pareEvent(BaseUploadEvent event,FragmentManager supportFragmentManager,UploadEventListener listener) {
        if (uploadPropressDialog==null){
            uploadPropressDialog =new UploadPropressDialog();
            uploadPropressDialog.setOnClickListener(new UploadPropressDialog.OnClickListener() {
                @Override
                public void onClick() {

                }
            });
        }
        // This check prevents adding the same fragment to the manager twice on repeated events; showNow
        // adds it at once, so an event handled right after (in the same batch) sees it added.
        if (!uploadPropressDialog.isAdded()&&!uploadPropressDialog.isVisible()&&!uploadPropressDialog.isRemoving()){
            uploadPropressDialog.showNow(supportFragmentManager,"uploadPropressDialog");
        }
        switch (event.getRunType()) {
            // The dialog is dismissed here, as on compression failure.
            case UPLOAD_FAILD:
                uploadPropressDialog.dismiss();
                Toast.makeText(MyApp.getInstance(),"上传失败！",Toast.LENGTH_SHORT).show();
                listener.upLoadFaild(event.taskType,event.getObjectKey());
                //上传失败

                break;
            case UPLOAD_PROPRESS:
                uploadPropressDialog.setPropress(event.getPropress());
                listener.upLoadPropress(event.taskType,event.getPropress());
                break;
            case UPLOAD_START:
                //开始上传
                uploadPropressDialog.setText("正在上传...");
                listener.upLoadStart();
                break;
            case UPLOAD_SUCCESS:
                //上传成功
                Toast.makeText(MyApp.getInstance(),"上传成功！",Toast.LENGTH_SHORT).show();
                uploadPropressDialog.dismiss();
                listener.upLoadSuccess(event.taskType,event.objectKey);
                break;
            case COMPRESS_FAILD:
                //压缩失败
                uploadPropressDialog.dismiss();
                Toast.makeText(MyApp.getInstance(),"压缩失败！",Toast.LENGTH_SHORT).show();
                listener.compresFaild(event.taskType,event.getObjectKey());
                break;
            case COMPRESS_PROPRESS:
                uploadPropressDialog.setPropress(event.getPropress());
                listener.compresPropress(event.taskType,event.getPropress());
                break;
            case COMPRESS_START:
                //开始压缩
                uploadPropressDialog.setText("正在压缩...");
                listener.compressStart();
                break;
            case COMPRESS_SUCCESS:
                // Unlike upload success, the listener hears of compression success before the
                // toast and the dismiss.
                listener.compresSuccess(event.taskType,event.objectKey);
                //压缩成功
                Toast.makeText(MyApp.getInstance(),"压缩成功！",Toast.LENGTH_SHORT).show();
                uploadPropressDialog.dismiss();
                break;
            // An unknown run type reaches here after the dialog may already have been shown above,
            // and leaves it open.
            default:
                break;
        }
    }
}
