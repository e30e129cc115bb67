/*
 * Event object for one step of uploading a video thumbnail, using run type codes 1000 to 1007 with
 * the same values as the constants in BaseUploadEvent, so a receiver may compare against either
 * set. propress and objectKey hold the step's value and key; constructors that omit them leave 0
 * and null.
 */
package com.evmeza.event;

public class UploadVideoThumbnailEvent {
    public static final int UPLOAD_SUCCESS=1000;
    public static final int COMPRESS_SUCCESS=1001;
    public static final int UPLOAD_START=1002;
    public static final int UPLOAD_FAILD=1003;
    public static final int COMPRESS_START=1004;
    public static final int COMPRESS_FAILD=1005;
    public static final int COMPRESS_PROPRESS=1006;
    public static final int UPLOAD_PROPRESS=1007;

    /**
     * Holds one of the eight codes above; nothing checks that a given value is among them.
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
     * For progress steps without a key, such as COMPRESS_PROPRESS, where objectKey stays null.
     */
    public UploadVideoThumbnailEvent(int runType, float propress) {
        this.runType = runType;
        this.propress = propress;
    }

    public UploadVideoThumbnailEvent(int runType) {
        this.runType = runType;
    }

    public UploadVideoThumbnailEvent(int runType, String objectKey, float propress) {
        this.runType = runType;
        this.propress = propress;
        this.objectKey = objectKey;
    }

    public UploadVideoThumbnailEvent(int runType, String objectKey) {
        this.runType = runType;
        this.objectKey = objectKey;
    }
}
