/*
 * Abstract listener whose eight callbacks all have empty bodies, so a subclass overrides only the
 * steps it cares about; BaseUploadEvent.pareEvent calls the one matching each event's run type.
 */
package com.evmeza.event.upload;

public abstract class UploadEventListener {
    /**上传完成*/
    public void upLoadSuccess(int tasktype,String objectKey){
    };
    /**上传失败*/
    public void upLoadFaild(int tasktype,String objectKey){
    };
    /**开始上传*/
    public void upLoadStart(){
    };
    /**压缩完成*/
    public void compresSuccess(int tasktype,String objectKey){
    };
    /**压缩失败*/
    public void compresFaild(int tasktype,String objectKey){
    };
    /**开始压缩*/
    public void compressStart(){
    };

    /**压缩进度*/
    public void compresPropress(int tasktype,float propress){
    };
    /**上传进度*/
    public void upLoadPropress(int tasktype,float propress){
    };
}
