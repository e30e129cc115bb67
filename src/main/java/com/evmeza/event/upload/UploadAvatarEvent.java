package com.evmeza.event.upload;

/**
 * 用户头像上传结果发布
 */
public class UploadAvatarEvent extends BaseUploadEvent {
}
