package com.evmeza.event.upload;

/**
 * 上传活动预览图
 */
public class UploadActivityThumbnailEvent extends BaseUploadEvent {
}
