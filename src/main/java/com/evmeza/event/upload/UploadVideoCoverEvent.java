package com.evmeza.event.upload;

/**
 * 上传视频封面返回
 */
public class UploadVideoCoverEvent extends BaseUploadEvent {
}
