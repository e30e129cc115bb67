/*
 * Event object for one step of an ID card image upload, which adds an uploadType to the shared run
 * type codes so a receiver can tell the front image, UPLOAD_FONT, from the back, UPLOAD_BACK. The
 * side codes sit in the 2000 range, apart from the 1000 to 1007 run codes that match
 * BaseUploadEvent. Constructors set only the fields they take; the others stay 0 or null.
 */
package com.evmeza.event;

public class UploadIDCardEvent {
    public static final int UPLOAD_FONT=2000;
    public static final int UPLOAD_BACK=2001;


    public static final int UPLOAD_SUCCESS=1000;
    public static final int COMPRESS_SUCCESS=1001;
    public static final int UPLOAD_START=1002;
    public static final int UPLOAD_FAILD=1003;
    public static final int COMPRESS_START=1004;
    public static final int COMPRESS_FAILD=1005;
    public static final int COMPRESS_PROPRESS=1006;
    public static final int UPLOAD_PROPRESS=1007;

    /**
     * Which side the event is about, expected to be UPLOAD_FONT or UPLOAD_BACK; nothing here
     * checks it.
     */
    int uploadType;
    int runType;
    float propress;
    String objectKey;

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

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
     * Both leading parameters are int, so passing runType first still compiles; new
     * UploadIDCardEvent(UPLOAD_BACK, UPLOAD_START) is the right order.
     */
    public UploadIDCardEvent(int uploadType, int runType, float propress) {
        this.runType = runType;
        this.propress = propress;
        this.uploadType = uploadType;
    }

    public UploadIDCardEvent(int uploadType, int runType) {
        this.uploadType = uploadType;
        this.runType = runType;
    }

    public UploadIDCardEvent(int uploadType, int runType, String objectKey, float propress) {
        this.runType = runType;
        this.propress = propress;
        this.objectKey = objectKey;
        this.uploadType = uploadType;
    }

    public UploadIDCardEvent(int uploadType, int runType, String objectKey) {
        this.uploadType = uploadType;
        this.runType = runType;
        this.objectKey = objectKey;
    }

}
