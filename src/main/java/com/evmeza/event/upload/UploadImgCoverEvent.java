package com.evmeza.event.upload;

/**
 * 图片封面上传返回
 */
public class UploadImgCoverEvent extends BaseUploadEvent {
}
