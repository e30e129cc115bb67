/*
 * Uploads a local file to an Aliyun OSS bucket using short-lived STS credentials cached in the
 * app's "user" SharedPreferences. OSSupload is the entry point: it stores the Context that every
 * other method reads, loads the cached credentials, and either uploads at once or first calls
 * getOssInfo to fetch new credentials from the app server. After a fetch it saves them with
 * putOSSLocal, reloads them with getOSSLocal and builds a client with initMOss. upload sends the
 * file asynchronously and reports the outcome through the same MainRelease.IView callback, with
 * type 1007 on success.
 */
package com.evmeza.contract;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evmeza.base.ExitLogin;
import com.evmeza.bean.payment.UploadPicBean;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.net.ApiServer;
import com.evmeza.utils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 此类用来封装阿里OSS的上传功能
 */

public class OssUpload {
    /**
     * Preference keys under which putOSSLocal saves and getOSSLocal reads each credential field.
     */
    public static final String KRoleArn = "roleArn";//arn
    public static final String KAccessKeyId = "accessKeyId";
    public static final String KAccessKeySecret = "accessKeySecret";
    public static final String KSecurityToken = "securityToken";
    public static final String KExpiration = "expiration";//失效

    /**
     * Built once per OssUpload instance, when the object is created.
     */
    private ApiServer apiServer= RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
    private String accessKeyId;
    private String accessKeySecret ;
    private String securityToken;
    private String roleArn;
    /**
     * Starts at "0" and is reset to "0" when nothing is stored, so a missing expiry always counts
     * as expired.
     */
    private String expiration="0";
    /**
     * Assigned only in OSSupload; putOSSLocal, getOSSLocal, initMOss and getOssInfo all
     * dereference it, so they need OSSupload to have run first on this instance.
     */
    private Context context;
    public static final String MAOMIAOOSS="https://media.oss.example/";


    /**
     * 封装OSS上传功能
     * @param context
     * @param uploadFilePath 本地文件地址
     * @param objKey 上传OSS文件地址
     * @param callBack 回调
     */

    public void OSSupload(Context context, final String uploadFilePath, final String objKey,
                          final MainRelease.IView callBack){
        this.context=context;
        getOSSLocal();
        long time=System.currentTimeMillis();
        // The stored expiration must be a decimal number of milliseconds comparable with
        // currentTimeMillis; Long.valueOf cannot parse anything else.
        long l=Long.valueOf(expiration);
        // For example, with expiration 1,000,000 the cutoff is 700,000, so a time of 700,001
        // fetches new credentials while 699,999 reuses the cached ones.
        if (TextUtils.isEmpty(securityToken)||time>l-300000){//存储的token不存在或距到期不足5分钟时获取新的token
            getOssInfo(new MainRelease.IView() {
                @Override
                public void SuccessFul(int type, Object data) {
                    // The cast relies on getOssInfo passing an UploadPicBean with its success
                    // callback.
                    UploadPicBean uploadPicBean= (UploadPicBean) data;
                    UploadPicBean.DataBean bean=uploadPicBean.getData();
                    putOSSLocal(bean);//保存到本地
                    getOSSLocal();//更新到变量中
                    OSS oss=initMOss();//初始化OSS
                    upload(oss,uploadFilePath,objKey,callBack);//传递
                }
                @Override
                public void Failed(String msg) {
                    // Runs on the main thread because getOssInfo observes results there, which
                    // Toast needs; the caller still receives the same message.
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    callBack.Failed(msg);
                }
            });
        }else {
            OSS oss=initMOss();//初始化OSS
            upload(oss,uploadFilePath,objKey,callBack);//传递
        }
    }
    /**
     * 保存到本地
     */
    public void putOSSLocal(UploadPicBean.DataBean dataBean){
        // Writes all five credential fields in one edit; commit persists them before returning,
        // and getOSSLocal is called right after to copy them into the fields.
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(KAccessKeyId,dataBean.getAccessKeyId());
        edit.putString(KSecurityToken,dataBean.getSecurityToken());
        edit.putString(KAccessKeySecret,dataBean.getAccessKeySecret());
        edit.putString(KRoleArn,dataBean.getRoleArn());
        edit.putString(KExpiration,dataBean.getExpiration());
        edit.commit();
    }

    /**
     * 读取本地
     */
    public void getOSSLocal(){
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing keys become null; a null or empty token makes OSSupload fetch new credentials.
        accessKeyId=preferences.getString(KAccessKeyId,null);
        securityToken=preferences.getString(KSecurityToken,null);
        accessKeySecret=preferences.getString(KAccessKeySecret,null);
        roleArn=preferences.getString(KRoleArn,null);
        expiration=preferences.getString(KExpiration,null);
        // An empty or missing expiry becomes "0" so Long.valueOf in OSSupload always gets a number
        // here.
        if (TextUtils.isEmpty(expiration)){
            expiration="0";
        }
    }

    /**
     * 初始化OSS
     */
    public OSS initMOss(){
        Log.e("expiration","expiration"+expiration);

        // Uses whatever key id, secret and token getOSSLocal last loaded; a new client is built on
        // every upload.
        final OSSStsTokenCredentialProvider credentialProvider = new
                OSSStsTokenCredentialProvider(accessKeyId,accessKeySecret,securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);//连接超时15秒
        conf.setSocketTimeout(15 * 1000);   //Socket超时15秒
        conf.setMaxConcurrentRequest(5);    //最大并发请求数5个
        conf.setMaxErrorRetry(2);           //失败后最大重试次数2次
        OSS oss = new OSSClient(context.getApplicationContext(),
                endpoint(conf), credentialProvider,conf);
        return oss;
    }

    /**
     * OSS地址：设置了系统属性 evmeza.oss 时用它（IP地址，Host头由 setIpWithHeader 给出），否则用北京节点
     */
    static String endpoint(ClientConfiguration conf) {
        String endpoint = System.getProperty("evmeza.oss");
        if (TextUtils.isEmpty(endpoint)) {
            return "https://oss-cn-beijing.aliyuncs.com";
        }
        // Only the override branch changes conf, setting the Host header to the default host so
        // requests sent to the override address still name that host.
        conf.setIpWithHeader(android.net.Uri.parse("https://oss-cn-beijing.aliyuncs.com").getHost());
        return endpoint;
    }

    /**
     * 上传
     * @param oss
     */
    public void upload(OSS oss, String filePath, String objectKey, final MainRelease.IView callBack){
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("evmeza", objectKey,filePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the callback is not told about it.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        //开始上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess"+result);
                // The request object, carrying the bucket and key, is what reaches the callback;
                // the PutObjectResult is only logged.
                callBack.SuccessFul(1007, request);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 本地异常时serviceException为空
                String errorMessage = serviceException != null ? serviceException.getErrorCode() : String.valueOf(clientException);
                Log.e("onFailure",String.valueOf(errorMessage));
                // The callback is notified before the detailed logging below runs.
                callBack.Failed(errorMessage);
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }



    /**
     * 调用服务器接口获取OSS密钥
     */
    public void getOssInfo(final MainRelease.IView callBack){
        Map<String,Object> map=new HashMap<>();
        SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing login values are sent as empty strings rather than left out of the map.
        String userId=preferences.getString("userId","");
        String accessToken=preferences.getString("access_token","");
        map.put("userId",userId);
        map.put("access_token",accessToken);
        // The request runs on an IO thread and results are delivered on the Android main thread.
        apiServer.uploadPic(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadPicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into "null" rather than
                        // passing null on.
                        callBack.Failed(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(UploadPicBean uploadPicBean) {
                        // Code 0 means success and forwards the whole bean with type 1002;
                        // OSSupload's callback then saves and uses its data.
                        if (uploadPicBean.getCode()==0){
                            callBack.SuccessFul(1002,uploadPicBean);
                        }else if (uploadPicBean.getCode()==1001||uploadPicBean.getMsg().equals("Unauthorized")){
                            ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
                        }else {
                            callBack.Failed( uploadPicBean.getMsg());
                        }
                    }
                });
    }
}
