package com.evmeza.event.upload;

/**
 * 上传视频预览图返回
 */
public class UploadVideoCoverThumbnailEvent extends BaseUploadEvent {
}
