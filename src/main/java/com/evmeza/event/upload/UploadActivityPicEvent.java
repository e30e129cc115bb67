package com.evmeza.event.upload;

/**
 * 上传活动图片返回
 */
public class UploadActivityPicEvent extends BaseUploadEvent {
}
