/*
 * Lets a user submit identity documents for review, either as an individual (ID card front and
 * back plus name and ID number) or as a company (a business licence), chosen by the "type" intent
 * extra. On start it fetches the saved profile, shows any images already on record and sets
 * isAuthentication, which then gates every picker and the submit button. A picture goes from album
 * or camera through cropping to a background upload. The upload callback stores the returned
 * object key in the field for its slot and posts the local path to the main-thread handler for
 * display. Submitting either sends the individual request and closes on success, or passes the
 * company fields on to the next screen.
 */
package com.evmeza.ui.activity.person;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.CodeBean;
import com.evmeza.contract.OssUpload;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.dialog.UploadPropressDialog;
import com.evmeza.utils.GlideUtil;
import com.evmeza.view.ButtomDialogView;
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
 * Acts as the view for its own presenter, so SuccessFul and Failed below receive only the outcome
 * of presenter.apiIdentify; the profile fetch uses a separate view.
 */
public class UserAuthenticationActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<CodeBean> {


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.relativeIdCardPositive)
    RelativeLayout relativeIdCardPositive;
    @BindView(R.id.relativeIdCardBack)
    RelativeLayout relativeIdCardBack;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.relativeLicense)
    RelativeLayout relativeLicense;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.textSubmission)
    TextView textSubmission;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editCard)
    EditText editCard;


    @BindView(R.id.relativeImage1)
    RelativeLayout relativeImage1;
    @BindView(R.id.relativeImage2)
    RelativeLayout relativeImage2;
    @BindView(R.id.relativeImage3)
    RelativeLayout relativeImage3;
    @BindView(R.id.textState1)
    TextView textState1;
    @BindView(R.id.textState2)
    TextView textState2;
    @BindView(R.id.textState3)
    TextView textState3;
    @BindView(R.id.linearCompany)
    LinearLayout linearCompany;
    @BindView(R.id.linearArtist)
    LinearLayout linearArtist;
    @BindView(R.id.textTitle)
    TextView textTitle;
    private UploadPropressDialog uploadPropressDialog;
    private final int permissionsCode = 101;
    /**
     * Counts how many times the permission request has been repeated after a refusal; it is never
     * reset while this screen lives.
     */
    private int fialIndex = 0;
    private int isAuthentication = 2; //0 审核中 1 已认证 2 未认证或审核失败

    /**
     * Picture slot: 1 front, 2 back, 3 licence. Set by the picker tapped; each upload takes the slot
     * it was started for to its callback and the handler.
     */
    private int types;
    /**
     * Absolute path of the most recent cropped image; the upload runnable gets its own copy as a
     * parameter, so later crops do not change an upload already started.
     */
    private String fileurl;

    /**
     * Object keys returned by the uploads; an empty string means nothing has been uploaded for
     * that slot, which is exactly what the submit checks test with TextUtils.equals.
     */
    private String frontIdentification = "";
    private String backIdentification = "";
    private String businessLicence = "";


    @Override
    protected int bindLayout() {
        return R.layout.activity_user_authentication;

    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    /**
     * Registration is guarded because EventBus throws if the same subscriber registers twice;
     * views are bound before initView because initView writes to them.
     */
    @Override
    protected void initCreate() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // 0 means individual and any other value means company; the click handlers read this extra
        // again each time instead of keeping it.
        int transaction_id = getIntent().getIntExtra("type", 0);
        Map<String, Object> map = new HashMap<>();
        if (transaction_id == 0) { //艺人
            textTitle.setText("身份认证");
            linearArtist.setVisibility(View.VISIBLE);
            linearCompany.setVisibility(View.GONE);
            textSubmission.setText("提交");
        } else {//公司
            textSubmission.setText("下一步");
            textTitle.setText("公司认证");
            linearArtist.setVisibility(View.GONE);
            linearCompany.setVisibility(View.VISIBLE);
        }


        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // A second presenter with an anonymous view, so the profile reply goes to the callback
        // below rather than to this activity's SuccessFul, which would toast and finish.
        UserPresenter userPresenter = new UserPresenter(UserAuthenticationActivity.this);
        // Token and user id come from the "user" preferences; missing entries are sent as empty
        // strings.
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("id", sharedPreferences.getString("userId", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));

        userPresenter.apiPerinfo(map, new MainUser.IView() {
            @Override
            public void SuccessFul(int code, Object data) {
                // The reply arrives as a raw JSON string; only code 0 is handled, and any other
                // code leaves the screen in its default state.
                JSONObject jsonObject_data = JSONObject.parseObject((String) data);
                if (jsonObject_data.getInteger("code") == 0) {

                    JSONObject data1 = jsonObject_data.getJSONObject("data");

                    // The branch depends on whether the profile holds ArtistInformation, not on
                    // the "type" extra, so the individual block runs whenever that object is
                    // present.
                    if (data1.getJSONObject("ArtistInformation") != null) {
                        JSONObject artistInformation = data1.getJSONObject("ArtistInformation");
                        // Verified: shows both stored images, sets state 1, locks the picker
                        // layouts and text fields and hides the status badges.
                        if (artistInformation.getInteger("identityAuthenticatedState") == 1) {
                            Glide.with(UserAuthenticationActivity.this).load("https://files.oss.example/" + artistInformation.getString("frontIdentification")).into(image1);
                            Glide.with(UserAuthenticationActivity.this).load("https://files.oss.example/" + artistInformation.getString("backIdentification")).into(image2);
                            isAuthentication = 1;
                            relativeImage1.setVisibility(View.VISIBLE);
                            relativeImage2.setVisibility(View.VISIBLE);

                            // A disabled view does not fire its click listener, so these pickers
                            // never reach onViewClicked; the isAuthentication checks there still
                            // cover views left enabled, such as the submit button.
                            relativeIdCardPositive.setEnabled(false);
                            relativeIdCardBack.setEnabled(false);
                            textState1.setVisibility(View.GONE);
                            textState2.setVisibility(View.GONE);
                            editCard.setEnabled(false);
                            editName.setEnabled(false);
                            editCard.setText(artistInformation.getString("idNumber") + "");
                            editName.setText(artistInformation.getString("name") + "");


                        } else if (artistInformation.getInteger("identityAuthenticatedState") == 2) { //审核失败
                            Glide.with(UserAuthenticationActivity.this).load("https://files.oss.example/" + artistInformation.getString("frontIdentification")).into(image1);
                            Glide.with(UserAuthenticationActivity.this).load("https://files.oss.example/" + artistInformation.getString("backIdentification")).into(image2);
                            isAuthentication = 2;
                            editCard.setText(artistInformation.getString("idNumber") + "");
                            editName.setText(artistInformation.getString("name") + "");
                            relativeImage1.setVisibility(View.VISIBLE);
                            relativeImage2.setVisibility(View.VISIBLE);
                            relativeIdCardPositive.setEnabled(true);
                            relativeIdCardBack.setEnabled(true);

                            textState1.setVisibility(View.VISIBLE);
                            textState1.setText("审核失败");
                            textState1.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_red_rightbotton));
                            textState1.setTextColor(Color.parseColor("#FFFFFFFF"));


                            textState2.setVisibility(View.VISIBLE);
                            textState2.setText("审核失败");
                            textState2.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_red_rightbotton));
                            textState2.setTextColor(Color.parseColor("#FFFFFFFF"));
                        } else if (artistInformation.getInteger("identityAuthenticatedState") == 0) { //审核中
                            // Pending review is shown only when a front image key is on record;
                            // otherwise the else at the end just enables the fields and
                            // isAuthentication keeps its current value, 2 on first load.
                            if (artistInformation.getString("frontIdentification") != null && !artistInformation.getString("frontIdentification").equals("")){

                            editCard.setEnabled(false);
                            editName.setEnabled(false);
                            editCard.setText(artistInformation.getString("idNumber") + "");
                            editName.setText(artistInformation.getString("name") + "");
                            Glide.with(UserAuthenticationActivity.this).load("https://files.oss.example/" + artistInformation.getString("frontIdentification")).into(image1);
                            Glide.with(UserAuthenticationActivity.this).load("https://files.oss.example/" + artistInformation.getString("backIdentification")).into(image2);
                            isAuthentication = 0;
                            relativeImage1.setVisibility(View.VISIBLE);
                            relativeImage2.setVisibility(View.VISIBLE);

                            relativeIdCardPositive.setEnabled(false);
                            relativeIdCardBack.setEnabled(false);
                            textState1.setVisibility(View.VISIBLE);
                            textState1.setText("审核中");
                            textState1.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_black_rightbotton));
                            textState1.setTextColor(Color.parseColor("#FFFED483"));


                            textState2.setVisibility(View.VISIBLE);
                            textState2.setText("审核中");
                            textState2.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_black_rightbotton));
                            textState2.setTextColor(Color.parseColor("#FFFED483"));
                        } else {
                                editCard.setEnabled(true);
                                editName.setEnabled(true);
                            }


                        }

                    } else {

                        editCard.setEnabled(true);
                        editName.setEnabled(true);

                        // Without ArtistInformation the company record is read; the name and
                        // number fields are enabled first whatever its state.
                        JSONObject companyInformation = data1.getJSONObject("CompanyInformation");

                        // Verified company: shows the licence through GlideUtil.loadCircleImage,
                        // sets state 1 and hides the licence badge.
                        if (companyInformation.getInteger("companyAuthenticatedState") == 1) { //审核通过

                            GlideUtil.loadCircleImage(UserAuthenticationActivity.this, "https://files.oss.example/" + companyInformation.getString("businessLicence"), image3);
                            isAuthentication = 1;
                            relativeImage3.setVisibility(View.VISIBLE);
                            relativeIdCardBack.setEnabled(false);
                            textState3.setVisibility(View.GONE);
                        } else if (companyInformation.getInteger("companyAuthenticatedState") == 2) { //审核失败
                            Glide.with(UserAuthenticationActivity.this).load("https://files.oss.example/" + companyInformation.getString("businessLicence")).into(image3);
                            isAuthentication = 2;
                            relativeImage3.setVisibility(View.VISIBLE);
                            relativeIdCardBack.setEnabled(true);
                            textState3.setVisibility(View.VISIBLE);
                            textState3.setText("审核失败");
                            textState3.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_red_rightbotton));
                            textState3.setTextColor(Color.parseColor("#FFFFFFFF"));
                        } else if (companyInformation.getInteger("companyAuthenticatedState") == 0) { //审核中

                            // Pending with a licence on record locks the screen at state 0;
                            // pending without one returns here, so the copy below is skipped and
                            // the company fields keep their defaults.
                            if (companyInformation.getString("businessLicence") != null && !companyInformation.getString("businessLicence").equals("")) {
                                Glide.with(UserAuthenticationActivity.this).load("https://files.oss.example/" + companyInformation.getString("businessLicence")).into(image3);
                                isAuthentication = 0;
                                relativeImage3.setVisibility(View.VISIBLE);
                                relativeIdCardBack.setEnabled(false);
                                textState3.setVisibility(View.VISIBLE);
                                textState3.setText("审核中");
                                textState3.setBackground(MyApp.getInstance().getResources().getDrawable(R.drawable.btn_bg_black_rightbotton));
                                textState3.setTextColor(Color.parseColor("#FFFED483"));
                            } else {
                                return;
                            }
                        }

                        // Copies the stored company values for gotoStafAuthenticationActivity.
                        // Because businessLicence takes the stored key, the licence check on
                        // submit passes without a new upload whenever this runs.
                        businessLicence = companyInformation.getString("businessLicence");
                        authorizedPersonBackIdentification = companyInformation.getString("authorizedPersonBackIdentification");
                        authorizedPersonFrontIdentification = companyInformation.getString("authorizedPersonFrontIdentification");
                        companyAuthenticatedState = companyInformation.getInteger("companyAuthenticatedState");
                        authorizedPersonOccupation = companyInformation.getString("authorizedPersonOccupation");
                        authorizedPersonIdNumber = companyInformation.getString("authorizedPersonIdNumber");
                        name = companyInformation.getString("name");
                        authorizedPersonName = companyInformation.getString("authorizedPersonName");
                    }


                }
            }

            // Failure is ignored, so isAuthentication stays at its initial 2 and pickers and
            // submission remain open.
            @Override
            public void Failed(String msg) {

            }
        });
    }


    /**
     * Each picker records its slot in types before the state check, so a later crop result knows
     * where its upload belongs. Only state 2 reaches the picture dialog or the submit logic; state
     * 1 shows an "already verified" toast and state 0 an "under review" toast, each worded by the
     * "type" extra.
     */
    @OnClick({R.id.imgBack, R.id.relativeIdCardBack, R.id.relativeIdCardPositive, R.id.relativeLicense, R.id.textSubmission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeIdCardBack:
                types = 2;
                if (isAuthentication==1){
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Toast.makeText(UserAuthenticationActivity.this, "身份已认证,无需认证", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserAuthenticationActivity.this, "公司已认证,无需认证", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }else if (isAuthentication==0){
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Toast.makeText(UserAuthenticationActivity.this, "身份认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserAuthenticationActivity.this, "公司认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                initDlalog();
                break;
            case R.id.relativeIdCardPositive:
                types = 1;

                if (isAuthentication==1){
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Toast.makeText(UserAuthenticationActivity.this, "身份已认证,无需认证", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserAuthenticationActivity.this, "公司已认证,无需认证", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }else if (isAuthentication==0){
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Toast.makeText(UserAuthenticationActivity.this, "身份认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserAuthenticationActivity.this, "公司认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                initDlalog();

                break;
            case R.id.relativeLicense:
                types = 3;

                if (isAuthentication==1){
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Toast.makeText(UserAuthenticationActivity.this, "身份已认证,无需认证", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserAuthenticationActivity.this, "公司已认证,无需认证", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }else if (isAuthentication==0){
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Toast.makeText(UserAuthenticationActivity.this, "身份认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserAuthenticationActivity.this, "公司认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                initDlalog();
                break;
            case R.id.textSubmission:
                if (isAuthentication==1){
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Toast.makeText(UserAuthenticationActivity.this, "身份已认证,无需认证", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserAuthenticationActivity.this, "公司已认证,无需认证", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }else if (isAuthentication==0){
                    if (getIntent().getIntExtra("type", 0) == 0) {
                        Toast.makeText(UserAuthenticationActivity.this, "身份认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserAuthenticationActivity.this, "公司认证审核中,请耐心等候", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // The token and user id go into every submission; the fields below are added only
                // after their checks pass.
                SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                Map<String, Object> map = new HashMap<>();
                map.put("access_token", sharedPreferences.getString("access_token", ""));
                map.put("id", sharedPreferences.getString("userId", ""));
                if (getIntent().getIntExtra("type", 0) == 0) {
                    // For individuals the checks run in this order: ID number, name, front key,
                    // back key; the first empty one shows its toast and stops the submit.
                    if (TextUtils.equals("", editCard.getText().toString())) {
                        Toast.makeText(UserAuthenticationActivity.this, "请输入艺人身份证号码", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.equals("", editName.getText().toString())) {
                        Toast.makeText(UserAuthenticationActivity.this, "请输入艺人姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.equals("", frontIdentification)) {
                        Toast.makeText(UserAuthenticationActivity.this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.equals("", backIdentification)) {
                        Toast.makeText(UserAuthenticationActivity.this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    map.put("name", editName.getText().toString());
                    map.put("idNumber", editCard.getText().toString());
                    map.put("frontIdentification", frontIdentification);
                    map.put("backIdentification", backIdentification);
                } else {
                    // Companies need only a licence key here; the remaining company details are
                    // handled on the next screen.
                    if (TextUtils.equals("", businessLicence)) {
                        Toast.makeText(UserAuthenticationActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    map.put("businessLicence", businessLicence);
                }
                if (getIntent().getIntExtra("type", 0) == 0) {
                    // The reply comes back to this activity's SuccessFul or Failed.
                    presenter.apiIdentify(map, UserAuthenticationActivity.this);
                } else {

                    // The company path sends nothing from here; the next screen receives the
                    // values as intent extras.
                    gotoStafAuthenticationActivity();
                }


                break;
        }
    }

    /**
     * 请求权限
     */
    private void onRequestPermissions() {

        // Storage and camera permissions are asked for together; the library sends the outcome to
        // the annotated methods whose requestCode matches.
        PermissionGen.with(this)
                .addRequestCode(permissionsCode)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    //成功回调
    @PermissionSuccess(requestCode = 101)
    public void onPermissionSuccess() {
        // Called only when all requested permissions are granted; it opens the camera picker.
        HeadImageUtils.getFromCamara(UserAuthenticationActivity.this);
    }

    //失败回调
    @PermissionFail(requestCode = 101)
    public void onPermissionFail() {

        // Trace: first refusal, index 0, asks again and index becomes 1; second refusal asks
        // again, index 2; third refusal shows the "authorise the camera" toast and stops asking.
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", Toast.LENGTH_SHORT).show();
            return;
        }
        onRequestPermissions();

        fialIndex++;
    }

    /**
     * Bottom sheet with album and camera buttons; each button launches its picker and then
     * dismisses the sheet.
     */
    private void initDlalog() {
        final View view1 = View.inflate(this, R.layout.dialog_chosepicture, null);
        final ButtomDialogView buttomDialogView = new ButtomDialogView(this, view1, true, true, ActionBar.LayoutParams.WRAP_CONTENT);
        view1.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeadImageUtils.getFromLocation(UserAuthenticationActivity.this);
                buttomDialogView.dismiss();
            }
        });
        view1.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From API 23 the camera needs a runtime grant, so it goes through the permission
                // request; older versions open the camera directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    onRequestPermissions();
                } else {
                    HeadImageUtils.getFromCamara(UserAuthenticationActivity.this);
                }
                buttomDialogView.dismiss();
            }
        });
        buttomDialogView.show();
    }

    //上传完成后显示所选图片
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The upload may end after the user has left this screen.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1://身份证正面
                    relativeImage1.setVisibility(View.VISIBLE);
                    textState1.setVisibility(View.GONE);
                    Glide.with(UserAuthenticationActivity.this).load((String) msg.obj).into(image1);

                    break;
                case 2: //身份证反面
                    relativeImage2.setVisibility(View.VISIBLE);
                    textState2.setVisibility(View.GONE);
                    Glide.with(UserAuthenticationActivity.this).load((String) msg.obj).into(image2);

                    break;
                case 3: //营业执照
                    relativeImage3.setVisibility(View.VISIBLE);
                    textState3.setVisibility(View.GONE);
                    Glide.with(UserAuthenticationActivity.this).load((String) msg.obj).into(image3);

                    break;
            }
        }
    };

    /**
     * Album (1) and camera (0) results are both sent on to cropping; the crop result (69) starts
     * the upload. These codes must match the ones HeadImageUtils uses when it launches each step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: //相册
                if (data != null) {
                    if (data.getData() != null) {

                        HeadImageUtils.cutCorePhoto(UserAuthenticationActivity.this, data.getData(), 1, 1.1);

                    }
                }
                break;
            case 0: //相机
                // The camera photo URI is a static field on HeadImageUtils; it is cleared after
                // use so a later result cannot reuse an old photo.
                if (HeadImageUtils.photoCamare != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, UserAuthenticationActivity.this)) {
                        Log.e("IOP", HeadImageUtils.getImageAbsolutePath(UserAuthenticationActivity.this, HeadImageUtils.photoCamare));
                        HeadImageUtils.cutCorePhoto(UserAuthenticationActivity.this, HeadImageUtils.photoCamare, 0, 1.1);
                    }
                    HeadImageUtils.photoCamare = null;
                }
                break;
            case 69: //裁剪
                // The cropped-image URI is cleared in the same way once handled, whether or not
                // the file existed.
                if (HeadImageUtils.cutPhoto != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, UserAuthenticationActivity.this)) {
                        fileurl = HeadImageUtils.getImageAbsolutePath(UserAuthenticationActivity.this, HeadImageUtils.cutPhoto);
                        Log.e("fileurl", "fileurl" + fileurl);
                        // The upload runs off the main thread; types is passed by value, so
                        // tapping another picker before it ends does not move this image to
                        // another slot.
                        new Thread(runnable(fileurl, types)).start();
                    }
                    HeadImageUtils.cutPhoto = null;
                }
                break;
        }
    }


    /**
     * Company details filled by the profile reply; when it never fills them, these defaults are
     * forwarded to the next screen.
     */
    String authorizedPersonBackIdentification = "";
    String authorizedPersonFrontIdentification = "";
    int companyAuthenticatedState = 0;
    String authorizedPersonIdNumber = "";
    String authorizedPersonOccupation = "";
    String name = "";
    String authorizedPersonName = "";


    /**
     * Forwards the stored company values and the "type" extra to the next screen; this screen
     * stays open underneath until onfinish or the back button closes it.
     */
    public void gotoStafAuthenticationActivity() {
        Intent intent = new Intent(UserAuthenticationActivity.this, StafAuthenticationActivity.class);
        intent.putExtra("businessLicence", businessLicence);
        intent.putExtra("authorizedPersonBackIdentification", authorizedPersonBackIdentification);
        intent.putExtra("authorizedPersonFrontIdentification", authorizedPersonFrontIdentification);
        intent.putExtra("companyAuthenticatedState", companyAuthenticatedState);
        intent.putExtra("authorizedPersonOccupation", authorizedPersonOccupation);
        intent.putExtra("authorizedPersonIdNumber", authorizedPersonIdNumber);
        intent.putExtra("authorizedPersonName", authorizedPersonName);
        intent.putExtra("type", getIntent().getIntExtra("type", 0));
        startActivity(intent);
    }


    /**
     * Reached only after a successful individual submission: tells the user the request is under
     * review and closes the screen.
     */
    @Override
    public void SuccessFul(int code, CodeBean data) {
        Toast.makeText(UserAuthenticationActivity.this, "认证审核中，请等待", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void Failed(String msg) {
        Toast.makeText(UserAuthenticationActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any post of a UserAuthenticationActivity object on the default bus closes every registered
     * instance, on the main thread, so later screens can close this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(UserAuthenticationActivity activity) {
        finish();
    }

    /**
     * Unregistering here pairs with the guarded registration in initCreate; without it the bus
     * would keep a reference to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the background upload for one cropped image; the object key is derived from the local
     * path by HeadImageUtils.getObjKey.
     */
    Runnable runnable(final String fileurl, final int types) {
        return new Runnable() {
            @Override
            public void run() {
                String name1 = HeadImageUtils.getObjKey(fileurl);
                OssUpload ossUpload = new OssUpload();
                ossUpload.OSSupload(UserAuthenticationActivity.this, fileurl, name1, new MainRelease.IView() {

                    @Override
                    public void SuccessFul(int code, Object data) {
                        // The success payload is the upload request itself; its object key is what
                        // gets stored and later submitted.
                        PutObjectRequest o1 = (PutObjectRequest) data;
                        Log.e("url", o1.getObjectKey());
                        // types is the slot this upload was started for; the key goes there.
                        switch (types) {
                            case 1: //身份证正面
                                frontIdentification = o1.getObjectKey();
                                break;
                            case 2: //身份证反面
                                backIdentification = o1.getObjectKey();

                                break;
                            case 3: //营业执照
                                businessLicence = o1.getObjectKey();

                                break;
                        }


                        // Hands display work to the main thread with the slot as what and the
                        // local path as obj.
                        handler.sendMessage(handler.obtainMessage(types, fileurl));

                    }

                    @Override
                    public void Failed(String msg) {
                        // The toast is posted through runOnUiThread because this callback is not
                        // assumed to run on the main thread.
                        runOnUiThread(() -> Toast.makeText(UserAuthenticationActivity.this, msg, Toast.LENGTH_SHORT).show());
                    }
                });
                Log.e("url", "url" + fileurl);

            }
        };
    }

}
