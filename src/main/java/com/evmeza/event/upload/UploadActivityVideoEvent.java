package com.evmeza.event.upload;

/**
 * 上传活动视频
 */
public class UploadActivityVideoEvent extends BaseUploadEvent {
}
