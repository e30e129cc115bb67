/*
 * Upload event that adds front and back side codes, 2000 and 2001.
 */
package com.evmeza.event.upload;

/**
 * 上传证件照返回
 */
public class UploadIdStaffCardEvent extends BaseUploadEvent {
    public static final int UPLOAD_FONT=2000;
    public static final int UPLOAD_BACK=2001;
}
