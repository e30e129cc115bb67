/*
 * Drives the staff identity-verification screen: it shows the current verification state, collects
 * ID number, name, job and both ID card photos, and submits them along with a business licence
 * key. State arrives through intent extras in initParam, which sets isAuthentication and decides
 * which fields and image pickers are editable. Each card side goes through picker, crop,
 * background upload, then an EventBus callback that stores the returned object key in a field. The
 * top bar's right button checks those fields and submits through the presenter. The result comes
 * back through the view model's LiveData, whose observer shows the outcome or leaves the screen.
 */
package com.evmeza.ui.activity.person;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.databinding.AaactivityStafauthenticationBinding;
import com.evmeza.event.upload.BaseUploadEvent;
import com.evmeza.event.upload.UploadEventListener;
import com.evmeza.event.upload.UploadIdStaffCardEvent;
import com.evmeza.service.MyUploadService;
import com.evmeza.ui.activity.announcement.AttestationActivity;
import com.evmeza.ui.activity.companies.CompaniesActivity;
import com.evmeza.ui.activity.person.bean.BaseBean;
import com.evmeza.ui.activity.person.viewModel.StafAuthenticationViewModel;
import com.evmeza.ui.activity.web.TopnavBar;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.CommomDialog;
import com.evmeza.view.HeadImageUtils;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述 员工认证
 */
public class StafAuthenticationActivity extends BaseActivtiy<UserPresenter> {

    /**
     * Holds the LiveData that carries the submit outcome from the presenter callbacks to the
     * observer set up in onCreateView.
     */
    StafAuthenticationViewModel authenticationViewModel;
    AaactivityStafauthenticationBinding mb;
    /**
     * Local path of the most recently cropped image; it is set in onActivityResult and read again
     * later when an upload succeeds, to preview that file.
     */
    private String fileurl;

    public static final String BusinessLicence = "businessLicence";//营业执照照片

    /**
     * The three image fields hold storage object keys, not local paths: they come from intent
     * extras or from upload events, and initParam puts the storage base URL in front of them for
     * display.
     */
    String businessLicence = "";
    String authorizedPersonBackIdentification = "";
    String authorizedPersonFrontIdentification = "";
    /**
     * Read from the intent in initParam; 1 means verified, 2 means review failed, and 0 means
     * either not yet submitted or under review, told apart by whether a front photo key exists.
     */
    int companyAuthenticatedState = 0;//认证状态
    String authorizedPersonIdNumber = ""; //认证人身份证号
    String authorizedPersonOccupation = ""; //认证人岗位
    String authorizedPersonName = ""; //认证人姓名
    private int isAuthentication = 2;//是否在认证中 1.已认证 ,0认证审核中,2.可以提交

    /**
     * Shows a prompt whose confirm button sends the user to fill in their profile; dismissing it
     * without confirming leaves the dialog to its own close handling.
     */
    private void initDialog(String msg, final int type) {
        CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, msg,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The "mark" flag in the "user" preferences picks the profile screen:
                            // 0 opens the personal one, any other value the company one.
                            int mark = getSharedPreferences("user", MODE_PRIVATE)
                                    .getInt("mark", 0);
                            if (mark == 0) {
                                //个人版
                                startActivity(new Intent(StafAuthenticationActivity.this, PersonActivity.class));
                            } else {
                                //公司版
                                startActivity(new Intent(StafAuthenticationActivity.this, CompaniesActivity.class));
                            }
                            dialog.dismiss();
                        }
                    }
                });
        commomDialog.setTitle("温馨提示").show();
    }

    @Override
    public void onCreateView(Bundle bundle) {
        // The guard stops a second register call for this same instance, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The observer reacts only to result codes 1002 (failure, data is a message string) and
        // 1000 (submitted); any other code is ignored.
        authenticationViewModel = ViewModelProviders.of(this).get(StafAuthenticationViewModel.class);
        authenticationViewModel.getStafAuthenticationData().observe(this, new Observer<BaseBean<Object>>() {
            @Override
            public void onChanged(@Nullable BaseBean<Object> urlBeanBaseBean) {
                // The values posted from the apiIdentify callbacks below pass 1000 or 1002 as the
                // second constructor argument, matching the cases switched on here.
                switch (urlBeanBaseBean.getResult()) {
                    case 1002:
                        String msg = (String) urlBeanBaseBean.getData();
                        // A failure message asking the user to complete their profile first gets a
                        // dialog that leads to the profile screen; any other failure text is only
                        // shown as a toast.
                        if (msg.equals("请先填写完个人资料再申请认证")) {
                            initDialog("点击确认填写完个人资料再申请认证", 0);
                        } else {
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1000:
                        Toast.makeText(activity, "认证已提交，请等待 ", Toast.LENGTH_SHORT).show();
                        // Posts instances of these two classes as events so their subscribers can
                        // refresh; the screen then closes because the submission is done.
                        EventBus.getDefault().post(new UserAuthenticationActivity());
                        EventBus.getDefault().post(new AttestationActivity());
                        finish();
                        break;
                }
            }
        });
        // The binding must exist before initParam runs, because initParam writes straight into the
        // bound views.
        mb = DataBindingUtil.setContentView(activity, bindLayout());
        initParam();
        //提交认证
        mb.topbar.setTopBarClickListener(new TopnavBar.TopBarClickListener() {
            @Override
            public void onleftClick(View v) {
                finish();
            }

            @Override
            public void onrightClick(View view) {
                // Submission is blocked unless initParam left isAuthentication at 2; the "type"
                // extra only chooses between identity and company wording in the message.
                if (isAuthentication == 1) {
                    if (getIntent().getIntExtra("type" , 0) == 0)
                    {
                        Toast.makeText(activity, "身份已认证,无需认证", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        Toast.makeText(activity, "公司已认证,无需认证", Toast.LENGTH_SHORT).show();
                    }
                } else if (isAuthentication == 0) {
                    if (getIntent().getIntExtra("type" , 0) == 0)
                    {
                        Toast.makeText(activity, "身份认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        Toast.makeText(activity, "公司认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Token and user id come from the "user" preferences; an empty string is sent
                    // if they are missing.
                    Map map = new HashMap<>();
                    SharedPreferences userSP = getSharedPreferences("user", MODE_PRIVATE);
                    map.put("access_token", userSP.getString("access_token", ""));
                    map.put("id", userSP.getString("userId", ""));
                    map.put("userId", userSP.getString("userId", ""));
                    // Checks run in order and stop at the first empty one, so the user sees one
                    // message at a time: ID number, name, job, back photo, front photo, then
                    // business licence.
                    if (TextUtils.equals("", mb.editCard.getText().toString())) {
                        Toast.makeText(activity, "请输入员工身份证号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.equals("", mb.editName.getText().toString())) {
                        Toast.makeText(activity, "请输入员工姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.equals("", mb.editAuthorizedPersonOccupation.getText().toString())) {
                        Toast.makeText(activity, "请输入岗位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.equals("", authorizedPersonBackIdentification)) {
                        Toast.makeText(activity, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.equals("", authorizedPersonFrontIdentification))
                    {
                        Toast.makeText(activity, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.equals("", businessLicence))
                    {
                        Toast.makeText(activity, "请上传营业执照", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("apiIdentify" , "apiIdentify");
                    map.put("authorizedPersonName" , mb.editName.getText().toString());
                    map.put("idNumber" , mb.editCard.getText().toString());
                    map.put("authorizedPersonOccupation" , mb.editAuthorizedPersonOccupation.getText().toString());
                    map.put("authorizedPersonBackIdentification" , authorizedPersonBackIdentification);
                    map.put("authorizedPersonFrontIdentification" , authorizedPersonFrontIdentification);
                    map.put("businessLicence" , businessLicence);
                    //日志中不输出访问令牌
                    Map logMap = new HashMap<>(map);
                    logMap.remove("access_token");
                    Log.e("dataString" , "dataString"+ JSON.toJSONString(logMap));
                    // Both callbacks use postValue rather than setValue, so the result reaches the
                    // observer on the main thread whichever thread the presenter calls back on.
                    presenter.apiIdentify(map, new MainUser.IView() {
                        @Override
                        public void SuccessFul(int type, Object data) {
                            // The presenter's type value is passed on as the last constructor
                            // argument; the observer only looks at the result code.
                            authenticationViewModel.getStafAuthenticationData().postValue(new BaseBean<>(data, 1000, 1, type));
                        }

                        @Override
                        public void Failed(String errorMsg) {
                            // The error message becomes the data, which the 1002 branch of the
                            // observer casts to String.
                            authenticationViewModel.getStafAuthenticationData().postValue(new BaseBean<>(errorMsg, 1002, 1, 0));
                        }
                    });
                }
            }
        });
        // Each card area records which side is being picked before opening the picker;
        // onActivityResult later reads types to tag the upload as 2000 (front) or 2001 (back).
        mb.relativeIdCardPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                types = 1;
                initDlalog();
            }
        });
        mb.relativeIdCardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                types = 2;
                initDlalog();
            }
        });

    }

    /**
     * Supplies the presenter that the submit handler uses through the inherited presenter field.
     */
    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    /**
     * Only calls super and does not call setIntent, so getIntent() keeps returning the intent that
     * created the activity and initParam is not run again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Copies the verification data out of the intent and sets up the views for the state found;
     * any state other than 0, 1 or 2 changes no view and leaves isAuthentication at 2.
     */
    public void initParam() {
        // Missing string extras come back as null; the state extra defaults to 0 when absent.
        businessLicence = getIntent().getStringExtra(BusinessLicence);
        authorizedPersonBackIdentification = getIntent().getStringExtra("authorizedPersonBackIdentification");
        authorizedPersonFrontIdentification = getIntent().getStringExtra("authorizedPersonFrontIdentification");
        companyAuthenticatedState = getIntent().getIntExtra("companyAuthenticatedState", 0);
        authorizedPersonOccupation = getIntent().getStringExtra("authorizedPersonOccupation");
        authorizedPersonIdNumber = getIntent().getStringExtra("authorizedPersonIdNumber");
        authorizedPersonName = getIntent().getStringExtra("authorizedPersonName");
        Log.e("onNewIntent", "identityAuthenticatedState" + companyAuthenticatedState);
        // Verified: both photos are shown, the card pickers are disabled and the status labels are
        // hidden, so only viewing is possible.
        if (companyAuthenticatedState == 1)
        {
            //1.已认证
            Glide.with(this).load("https://storage.example/" + authorizedPersonFrontIdentification).into(mb.image1);
            Glide.with(this).load("https://storage.example/" + authorizedPersonBackIdentification).into(mb.image2);
            isAuthentication = 1;
            mb.relativeImage1.setVisibility(View.VISIBLE);
            mb.relativeImage2.setVisibility(View.VISIBLE);
            mb.relativeIdCardPositive.setEnabled(false);
            mb.relativeIdCardBack.setEnabled(false);
            mb.textState1.setVisibility(View.GONE);
            mb.textState2.setVisibility(View.GONE);
        } else if (companyAuthenticatedState == 2)
        {
            // Review failed: the earlier data is loaded back into editable fields and both labels
            // show a red failed badge, so the user can fix it and submit again with
            // isAuthentication at 2.
            Glide.with(this).load("https://storage.example/" + authorizedPersonFrontIdentification).into(mb.image1);
            Glide.with(this).load("https://storage.example/" + authorizedPersonBackIdentification).into(mb.image2);
            isAuthentication = 2;
            mb.editCard.setEnabled(true);
            mb.editName.setEnabled(true);
            mb.editAuthorizedPersonOccupation.setEnabled(true);
            mb.editCard.setText("" + authorizedPersonIdNumber);
            mb.editName.setText("" + authorizedPersonName);
            mb.editAuthorizedPersonOccupation.setText("" + authorizedPersonOccupation);
            mb.relativeImage1.setVisibility(View.VISIBLE);
            mb.relativeImage2.setVisibility(View.VISIBLE);
            mb.relativeIdCardPositive.setEnabled(true);
            mb.relativeIdCardBack.setEnabled(true);

            mb.textState1.setVisibility(View.VISIBLE);
            mb.textState1.setText("审核失败");
            mb.textState1.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_red_rightbotton));
            mb.textState1.setTextColor(Color.parseColor("#FFFFFFFF"));

            mb.textState2.setVisibility(View.VISIBLE);
            mb.textState2.setText("审核失败");
            mb.textState2.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_red_rightbotton));
            mb.textState2.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else if (companyAuthenticatedState == 0)
        {
            // With state 0, a missing or empty front photo key means nothing has been submitted,
            // so inputs stay open; otherwise the submission is under review and the form is
            // locked.
            if (authorizedPersonFrontIdentification == null || authorizedPersonFrontIdentification.equals(""))
            {
                mb.editCard.setEnabled(true);
                mb.editName.setEnabled(true);
                mb.relativeIdCardPositive.setEnabled(true);
                mb.relativeIdCardBack.setEnabled(true);
            } else
            {
                //审核中
                mb.editCard.setEnabled(false);
                mb.editName.setEnabled(false);
                mb.editAuthorizedPersonOccupation.setEnabled(false);
                mb.editCard.setText("" + authorizedPersonIdNumber);
                mb.editName.setText("" + authorizedPersonName);
                mb.editAuthorizedPersonOccupation.setText("" + authorizedPersonOccupation);
                mb.editAuthorizedPersonOccupation.setText(authorizedPersonOccupation);

                Glide.with(this).load("https://storage.example/" + authorizedPersonFrontIdentification).into(mb.image1);
                Glide.with(this).load("https://storage.example/" + authorizedPersonBackIdentification).into(mb.image2);
                // Setting 0 here makes the right button show the under-review message instead of
                // submitting.
                isAuthentication = 0;
                mb.relativeImage1.setVisibility(View.VISIBLE);
                mb.relativeImage2.setVisibility(View.VISIBLE);
                mb.relativeIdCardPositive.setEnabled(false);
                mb.relativeIdCardBack.setEnabled(false);

                mb.textState1.setVisibility(View.VISIBLE);
                mb.textState1.setText("审核中");
                mb.textState1.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_black_rightbotton));
                mb.textState1.setTextColor(Color.parseColor("#FFFED483"));

                mb.textState2.setVisibility(View.VISIBLE);
                mb.textState2.setText("审核中");
                mb.textState2.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_black_rightbotton));
                mb.textState2.setTextColor(Color.parseColor("#FFFED483"));
            }

        }
    }

    /**
     * Opens a bottom sheet offering the album or the camera; either choice dismisses the sheet
     * right after starting its action.
     */
    private void initDlalog() {
        View view = View.inflate(this, R.layout.dialog_chosepicture, null);
        // The layout is inflated first so the buttons can be found and wired before the sheet is
        // shown.
        final ButtomDialogView buttomDialogView = new ButtomDialogView(this, view, true, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeadImageUtils.getFromLocation(activity);
                buttomDialogView.dismiss();
            }
        });
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permission prompts exist only from API 23 on; older versions open the
                // camera straight away.
                if (Build.VERSION.SDK_INT >= 23) {
                    onRequestPermissions();
                    buttomDialogView.dismiss();
                } else {
                    HeadImageUtils.getFromCamara(activity);
                    buttomDialogView.dismiss();
                }
            }
        });
        buttomDialogView.show();
    }

    /**
     * PermissionGen uses this request code to route the grant or denial to the two annotated
     * methods below.
     */
    private final int permissionsCode = 101;
    /**
     * Counts repeated permission requests after a denial.
     */
    private int fialIndex = 0;

    /**
     * 请求设置权限
     */
    private void onRequestPermissions() {
        PermissionGen.with(this)
                .addRequestCode(permissionsCode)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE

                        , Manifest.permission.WRITE_EXTERNAL_STORAGE

                        , Manifest.permission.CAMERA
                )
                .request();

    }

    /**
     * Called by PermissionGen once storage and camera access are all granted; the camera is opened
     * only from here on API 23 and above.
     */
    @PermissionSuccess(requestCode = permissionsCode)
    public void onPermissionSuccess() {
        HeadImageUtils.getFromCamara(this);
    }

    /**
     * Each denial asks again until the counter hits 2: the first two denials re-request and raise
     * it to 1 and then 2, and the third denial shows a toast and stops.
     */
    @PermissionFail(requestCode = permissionsCode)
    public void onPermissionFail() {

        // The return here skips the increment, so fialIndex stays at 2 and any later denial only
        // shows the toast.
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", Toast.LENGTH_SHORT).show();
            return;
        }
        onRequestPermissions();
        fialIndex++;
    }

    /**
     * Which card side is being picked: 1 front, 2 back, 0 if no area has been tapped yet.
     */
    private int types;

    /**
     * Handles three request codes: 1 for the album, 0 for the camera, 69 for the crop result; both
     * image sources feed into the crop step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            //从相册中取图片
            case 1: {
                // A cancelled album pick returns no data, and nothing happens.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    HeadImageUtils.cutCorePhoto(this, uri, 1, 1.1);
                }
                break;
            }
            //打开照相机拍照
            case 0: {
                // The camera's output location is kept in a static field of HeadImageUtils, so it
                // is read here instead of from the returned intent.
                if (HeadImageUtils.photoCamare != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, this)) {
                        Log.e("IOP" , HeadImageUtils.getImageAbsolutePath(StafAuthenticationActivity.this, HeadImageUtils.photoCamare));
                        HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0, 1.1);
                    }
                    // Cleared whether or not the file exists, so a later camera result cannot
                    // reuse a stale photo.
                    HeadImageUtils.photoCamare = null;
                }
                break;
            }
            //裁剪成功
            case 69: {
                // The crop output also lives in a static field; it is cleared after use for the
                // same reason as the camera photo.
                if (HeadImageUtils.cutPhoto != null) {

                    if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, this)) {

                        // Stored in a field because the upload callback later shows this local
                        // file as the preview.
                        fileurl = HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.cutPhoto);
                        Log.e("fileurl", "fileurl" + fileurl);
                        // With types still 0 nothing is uploaded, so a crop without a chosen side
                        // is dropped.
                        switch (types) {
                            case 1:
                                // The upload is tagged with the event class name so the service
                                // reports progress as UploadIdStaffCardEvent, which the subscriber
                                // below receives; 2000 comes back as the task type.
                                MyUploadService.startUpload(UploadIdStaffCardEvent.class.getCanonicalName(), activity, fileurl, "", 300, 2000);
                                break;
                            case 2:
                                MyUploadService.startUpload(UploadIdStaffCardEvent.class.getCanonicalName(), activity, fileurl, "", 300, 2001);
                                break;
                            default:
                                break;
                        }
                    }
                    // Cleared even if the file was missing, so each crop result is handled at most
                    // once.
                    HeadImageUtils.cutPhoto = null;
                }
                break;
            }
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.aaactivity_stafauthentication;
    }

    @Override
    protected void initCreate() {
    }

    /**
     * Receives upload and compression progress on the main thread and updates the loading overlay,
     * progress bar and card previews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVideoThumbnailEvent(final UploadIdStaffCardEvent stafCardEvent) {
        Log.e("onUploadVideo", "XIANSHI" + stafCardEvent.getRunType());
        // The run type gives the phase: 1002 upload started, 1006 upload progress, 1000 upload
        // done, 1003 upload failed, 1004 compression started, 1007 compression progress, 1001
        // compression done, 1005 compression failed.
        switch (stafCardEvent.getRunType()) {
            case 1002:
                mb.myLoading.setVisibility(View.VISIBLE);
                mb.textInfo.setText("正在上传...");
                Log.e("onUploadVideo", "正在上传");
                break;
            case 1006:
                // The float progress is rounded to an int for the bar, so 42.6 shows as 43.
                mb.propress.setProgress(Math.round(stafCardEvent.getPropress()));
                break;
            case 1000:
                Toast.makeText(MyApp.getInstance(), "上传成功！", Toast.LENGTH_SHORT).show();
                mb.myLoading.setVisibility(View.GONE);
                Log.e("onUploadVideo", "上传成功");
                //上传成功
                switch (stafCardEvent.getTaskType()) {
                    // The task type passed to startUpload picks the side: 2000 fills the front
                    // preview and key, 2001 the back.
                    case 2000:
                        // The work runs later on the view's message queue; the isFinishing check
                        // keeps Glide from loading into an activity that is closing.
                        mb.relativeImage1.post(new Runnable() {
                            @Override
                            public void run() {
                                mb.relativeImage1.setVisibility(View.VISIBLE);
                                mb.textState1.setVisibility(View.GONE);
                                if (!isFinishing())
                                {
                                    Glide.with(StafAuthenticationActivity.this).load(fileurl).into(mb.image1);
                                }

                                // The key returned by the upload replaces any key from the intent,
                                // and the submit handler sends this value.
                                authorizedPersonFrontIdentification = stafCardEvent.getObjectKey();
                            }
                        });
                        //刷新界面
                        break;
                    // This posts through relativeImage1 as the front case does; the posted block
                    // updates the second image and the back key.
                    case 2001:
                        mb.relativeImage1.post(new Runnable() {
                            @Override
                            public void run() {
                                mb.relativeImage2.setVisibility(View.VISIBLE);
                                mb.textState2.setVisibility(View.GONE);
                                if (!isFinishing())
                                {
                                    Glide.with(StafAuthenticationActivity.this).load(fileurl).into(mb.image2);
                                }
                                // Filled here, the back key satisfies the back photo check in the
                                // submit handler.
                                authorizedPersonBackIdentification = stafCardEvent.getObjectKey();
                            }
                        });
                        break;
                }
                break;
            case 1003:
                Toast.makeText(MyApp.getInstance(), "上传失败！", Toast.LENGTH_SHORT).show();
                break;

            case 1004:
                Log.e("onUploadVideo", "正在压缩");
                mb.myLoading.setVisibility(View.VISIBLE);
                mb.textInfo.setText("正在压缩...");
                break;
            case 1007:
                mb.propress.setProgress(Math.round(stafCardEvent.getPropress()));
                break;
            case 1001:
                Toast.makeText(MyApp.getInstance(), "压缩成功！", Toast.LENGTH_SHORT).show();
                mb.myLoading.setVisibility(View.GONE);
                break;
            case 1005:
                mb.myLoading.setVisibility(View.GONE);
                Toast.makeText(MyApp.getInstance(), "压缩失败！", Toast.LENGTH_SHORT).show();
                break;
        }
        // The event is also passed to BaseUploadEvent with the fragment manager; every override
        // here only calls the base listener.
        BaseUploadEvent.pareEvent(stafCardEvent, getSupportFragmentManager(), new UploadEventListener() {
            @Override
            public void compressStart() {
                super.compressStart();
            }

            @Override
            public void compresPropress(int currIndex, float propress) {
                super.compresPropress(currIndex, propress);
            }

            @Override
            public void compresSuccess(int currIndex, String fileUrl) {
                super.compresSuccess(currIndex, fileUrl);
            }

            @Override
            public void compresFaild(int currIndex, String errMsg) {
                super.compresFaild(currIndex, errMsg);
            }

            @Override
            public void upLoadStart() {
                super.upLoadStart();
            }

            @Override
            public void upLoadPropress(int currIndex, float propress) {
                super.upLoadPropress(currIndex, propress);
            }

            @Override
            public void upLoadSuccess(final int currIndex, String fileUrl) {
                super.upLoadSuccess(currIndex, fileUrl);
            }

            @Override
            public void upLoadFaild(int currIndex, String errMsg) {
                super.upLoadFaild(currIndex, errMsg);
            }
        });
    }
}
