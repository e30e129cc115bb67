/*
 * Uploads a local file to the OSS bucket "evmeza" under a caller-given object key, using temporary
 * STS credentials cached in the "user" SharedPreferences. OssUpload loads the cached credentials
 * into fields. When the token is absent or within five minutes of expiry, it first calls
 * getOssInfo to fetch new ones from the server, stores them with putOSSLocal and reloads them with
 * getOSSLocal. initMOss then builds a client from those fields, and upload starts an asynchronous
 * put that reports progress, success and failure to the caller's callback. The latest put task is
 * kept so cancle can stop it.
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
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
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

public class OssUploadUtil {
  public static final String MAOMIAOOSS = "https://bucket.example/";
  public  static final String KAccessKeyId = "accessKeyId";
  public  static final String KAccessKeySecret = "accessKeySecret";
  public  static final String KSecurityToken = "securityToken";
  public  static final String KRoleArn = "roleArn";
  public  static final String KExpiration = "expiration";
  private String accessKeyId ;
  private String accessKeySecret;
  private String securityToken;
  private String roleArn;
  private String expiration = "0";
  private ApiServer apiServer;
  private Context context;
  /**
   * Only the most recent put is held; starting another upload replaces it, so cancle reaches only
   * that one.
   */
  private OSSAsyncTask task;

  public OssUploadUtil(){
    apiServer = RetrofitUtils.newInstance("https://api.example").create(ApiServer.class);
  }
  /**
   * Sets the shared context first, because every preferences read and the client construction use
   * it, so this must run before any other method here that touches preferences.
   */
  public void OssUpload(final Context context, final String uploadFilePath, final String objKey, final MainRelease.IViewProgress callBack){
    this.context = context;
    getOSSLocal();
    long nowTime = System.currentTimeMillis();
    // The expiry is read as epoch milliseconds and moved 300000 ms earlier. With expiration
    // 1000000 the cutoff is 700000, so a clock of 800000 triggers a refresh. With the default "0"
    // the cutoff is negative and any current time refreshes.
    long localTime = Long.valueOf(expiration) - 300000;
    // 凭证为空或距过期不足5分钟时重新获取
    if(TextUtils.isEmpty(securityToken) || nowTime > localTime){
      getOssInfo(new MainRelease.IViewProgress() {
        @Override
        public void SuccessFul(int code, Object data) {
          UploadPicBean uploadPicBean = (UploadPicBean) data;
          // Saving and then reloading puts the fresh credentials into the fields that initMOss
          // reads.
          putOSSLocal(uploadPicBean.getData());
          getOSSLocal();
          Runnable runnable = new Runnable() {
            @Override
            public void run() {
              OSS oss = initMOss();
              upload(oss, uploadFilePath, objKey, callBack);
            }
          };
          // The client is built and the put started on a new thread, not on the main thread where
          // this callback arrives.
          new Thread(runnable).start();
        }

        @Override
        public void Failed(String message) {
          // A failed refresh only shows a toast; the caller's callback gets no Failed call and no
          // upload starts.
          Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
          callBack.onProgress(request, currentSize, totalSize);
        }
      });
    }else {
      // The cached credentials are still valid, so the upload starts at once on the calling
      // thread.
      OSS oss = initMOss();
      upload(oss, uploadFilePath, objKey, callBack);
    }
  }

  public void putOSSLocal(UploadPicBean.DataBean uploadPicBean){
    SharedPreferences sp = context.getSharedPreferences("user",Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(KAccessKeyId,uploadPicBean.getAccessKeyId());
    editor.putString(KSecurityToken,uploadPicBean.getSecurityToken());
    editor.putString(KAccessKeySecret,uploadPicBean.getAccessKeySecret());
    editor.putString(KRoleArn,uploadPicBean.getRoleArn());
    editor.putString(KExpiration,uploadPicBean.getExpiration());
    // commit writes synchronously, so the getOSSLocal call that follows in OssUpload sees the new
    // values.
    editor.commit();
  }

  public void getOSSLocal(){
    SharedPreferences sp = context.getSharedPreferences("user",Context.MODE_PRIVATE);
    accessKeyId = sp.getString(KAccessKeyId,null);
    securityToken = sp.getString(KSecurityToken,null);
    accessKeySecret = sp.getString(KAccessKeySecret,null);
    roleArn = sp.getString(KRoleArn,null);
    expiration = sp.getString(KExpiration,null);

    // Turning a missing or empty expiry into "0" keeps Long.valueOf in OssUpload from receiving
    // null.
    if (TextUtils.isEmpty(expiration)){
      expiration = "0";
    }
  }

  /**
   * Builds a new client on every call from whatever credential fields getOSSLocal last loaded;
   * nothing is kept between uploads.
   */
  public OSS initMOss(){
    Log.e("accessKeyId","accessKeyId"+accessKeyId);
    Log.e("expiration","expiration"+expiration);
    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
    conf.setSocketTimeout(15 * 1000); // socket超时15秒
    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
    OSS oss = new OSSClient(context.getApplicationContext(), OssUpload.endpoint(conf), credentialProvider,conf);
    return oss;
  }
  public void upload(OSS oss, final String uploadFilePath, final String objKey, final MainRelease.IViewProgress callBack){
    // 构造上传请求
    PutObjectRequest put = new PutObjectRequest("evmeza", objKey, uploadFilePath);
    // Each progress report is forwarded unchanged to the caller's onProgress.
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        callBack.onProgress(request, currentSize, totalSize);
        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
      }
    });
    task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Log.d("PutObject", "UploadSuccess" + result);

        // Success is reported with code 1007 and the request itself as data, not the put result.
        callBack.SuccessFul(1007,request);
      }

      // The message passed on is the service error code when the server answered, otherwise the
      // client exception's string form. Failed is called before the details are logged.
      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        String errorCode = serviceException != null ? serviceException.getErrorCode() : String.valueOf(clientExcepion);
        Log.e("onFailure",String.valueOf(errorCode));
        callBack.Failed(errorCode);
        if (clientExcepion != null) {
          // 本地异常如网络异常等
          clientExcepion.printStackTrace();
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
   * 取消上传任务
   */
  public void cancle(){
    // Does nothing when this instance has not started an upload.
    if (task != null){
      task.cancel();
    }
  }
  /**
   * Asks the server for new STS credentials, sending the stored userId and access_token, each an
   * empty string when absent.
   */
  public void getOssInfo(final MainRelease.IViewProgress callBack) {
    Map<String, Object> paramsTest = new HashMap<String, Object>();
    SharedPreferences sp = context.getSharedPreferences("user",Context.MODE_PRIVATE);
    paramsTest.put("userId",sp.getString("userId",""));
    paramsTest.put("access_token",sp.getString("access_token",""));
    // The request runs on the io scheduler and its result arrives on the main thread, so the
    // subscriber below runs there.
    apiServer.uploadPic(paramsTest).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<UploadPicBean>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            callBack.Failed(String.valueOf(e));
          }

          @Override
          public void onNext(UploadPicBean uploadPicBean) {
            // Code 0 passes the whole response on with code 1002. Code 1001 or the message
            // "Unauthorized" sends the user to log in without calling the callback. Any other code
            // reaches Failed with the server message.
            if (uploadPicBean.getCode() == 0){
              callBack.SuccessFul(1002,uploadPicBean);
            }else if (uploadPicBean.getCode() == 1001 || uploadPicBean.getMsg().equals("Unauthorized")) {
              ExitLogin.exitLogin(context,"用户未登陆,点击确定进行登陆");
            }else {
              callBack.Failed(uploadPicBean.getMsg());
            }

          }
        });
  }
}
