/*
 * Edits a company profile: avatar, name, founding date, region, business scope, website and up to
 * four cover pictures. When started with extra "perIs" set to 2, it loads the saved profile
 * through UserPresenter.apiPerinfo and fills the form. Pictures come from the gallery or camera
 * via HeadImageUtils, pass through a crop step, then upload on a worker thread through OssUpload.
 * The returned object keys go into activityPicture or activityPictureList, and handler puts the
 * local path on screen on the main thread. picType is set when the picker opens and read when
 * results arrive; saving checks the form in order and sends it to apiPersonalData.
 */
package com.evmeza.ui.activity.companies;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.CodeBean;
import com.evmeza.contract.OssUpload;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.adapter.PicUploadAdapter;
import com.evmeza.utils.JsonUtil;
import com.evmeza.utils.Utils;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.ClearEditText;
import com.evmeza.view.HeadImageUtils;

import fule.com.mywheelview.bean.AddressDetailsEntity;
import fule.com.mywheelview.bean.AddressModel;
import fule.com.mywheelview.weight.wheel.ChooseAddressWheel;
import fule.com.mywheelview.weight.wheel.OnAddressChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CompaniesActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<CodeBean> {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.relativeHead)
    RelativeLayout relativeHead;
    @BindView(R.id.editCompanyName)
    EditText editCompanyName;
    @BindView(R.id.textBirthday)
    TextView textBirthday;
    @BindView(R.id.relativeBirthday)
    RelativeLayout relativeBirthday;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.editScopeOfBusiness)
    ClearEditText editScopeOfBusiness;
    @BindView(R.id.relativeAddress)
    RelativeLayout relativeAddress;
    @BindView(R.id.perRecyclerView)
    RecyclerView perRecyclerView;
    @BindView(R.id.textPreservation)
    TextView textPreservation;
    @BindView(R.id.edit_website)
    EditText editWebsite;
    /**
     * Same object as this, so anonymous listeners and runnables can reach the activity without an
     * outer-class qualifier.
     */
    private CompaniesActivity activity;
    private ChooseAddressWheel chooseAddressWheel;
    private String address = "";
    /**
     * Backing list of the picture adapter: index 0 is the upload tile, then one display URL or
     * local path per cover, so cover i in activityPictureList sits at list index i + 1.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * OSS object keys of the cover pictures, sent as rotationChart1 to rotationChart4; its size is
     * what the four-picture limit and the save check use.
     */
    private ArrayList<String> activityPictureList = new ArrayList<>();
    private PicUploadAdapter adapter;
    /**
     * activityPicture is the avatar's object key and stays null until loaded or uploaded, which
     * netWork treats as no avatar; the three region fields hold the text from the wheel or the
     * server and are sent back as is.
     */
    private String activityPicture, CityId, AreaId, ProvinceId,fileurl, website;
    /**
     * 100 means a cover picture, 200 the avatar; set in initDlalog and read by onActivityResult.
     */
    private int picType;
    /**
     * Constant because it must appear in the PermissionSuccess and PermissionFail annotations that
     * route results back here.
     */
    private final int permissionsCode = 101;
    /**
     * Counts permission re-requests: first denial re-asks (0 to 1), second re-asks (1 to 2), third
     * shows the camera toast.
     */
    private int fialIndex = 0;
    /**
     * Order matters: initWheel must create chooseAddressWheel before initData fills it, and the
     * upload tile must be in list before the adapter is built so it stays at index 0.
     */
    @Override
    protected void initCreate() {
        activity = this;
        ButterKnife.bind(this);
        textTitle.setText("公司档案");
        initWheel();
        initData();
        list.add("点击上传");
        adapter = new PicUploadAdapter(CompaniesActivity.this, list);
        perRecyclerView.setLayoutManager(new GridLayoutManager(CompaniesActivity.this, 3));
        perRecyclerView.setAdapter(adapter);
        adapter.setMlistener(new PicUploadAdapter.OnItmeClickListener() {

            @Override
            public void onItemClicked(int position) {
                hideKeyboard();
                // Four is the cap because the server form has only rotationChart1 to
                // rotationChart4.
                if (activityPictureList.size() == 4) {
                    Toast.makeText(CompaniesActivity.this, "公司封面最多传4张", Toast.LENGTH_SHORT).show();
                } else {
                    initDlalog(100);
                }


            }
        });
        adapter.setDlistener(new PicUploadAdapter.OnItmeDeleteClickListener() {
            @Override
            public void onItemClicked(int position) {
                // the first entry of list is the upload button, so pictures are shifted by one
                list.remove(position);
                activityPictureList.remove(position - 1);
                adapter.notifyDataSetChanged();
            }
        });

        // Any other value leaves the form blank for a new profile.
        if (getIntent().getIntExtra("perIs", 0) == 2) {
            // Mode 0 is MODE_PRIVATE; the token and user id stored here accompany both the load
            // and the save request.
            SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
            UserPresenter userPresenter = new UserPresenter(CompaniesActivity.this);
            Map<String, Object> map = new HashMap<>();
            map.put("access_token", sharedPreferences.getString("access_token", ""));
            map.put("id", sharedPreferences.getString("userId", ""));
            userPresenter.apiPerinfo(map, new MainUser.IView() {
                @Override
                public void SuccessFul(int code, Object result) {
                    JSONObject jsonObject = JSONObject.parseObject((String) result);
                    int code1 = jsonObject.getInteger("code");
                    // Only code 0 fills the form; any other code, or a missing CompanyInformation
                    // object, leaves the form as it was.
                    if (code1 == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data.getJSONObject("CompanyInformation") != null) {
                            JSONObject jsonObject1 = data.getJSONObject("CompanyInformation");
                            // The bare key is kept so a save without a new avatar resends the same
                            // key, while Glide needs the full image URL.
                            activityPicture = jsonObject1.getString("avatar");
                            Glide.with(activity).load("https://images.sample-bucket.example/" + jsonObject1.getString("avatar")).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
                            editCompanyName.setText(jsonObject1.getString("name"));
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // establishTime arrives as epoch milliseconds and is shown as
                            // yyyy-MM-dd, the same format the date picker writes.
                            String date = simpleDateFormat.format(new Date(jsonObject1.getLong("establishTime")));
                            textBirthday.setText(date);
                            setTextColor(textBirthday);
                            editScopeOfBusiness.setText(jsonObject1.getString("scopOfBusiness"));
                            // Uses the same space-separated layout as the wheel listener, so the
                            // text no longer matches the "请选择" placeholder that netWork checks.
                            textAddress.setText(jsonObject1.getString("provinceId") + " " + jsonObject1.getString("cityId") + " " + jsonObject1.getString("areaId"));
                            setTextColor(textAddress);
                            ProvinceId = jsonObject1.getString("provinceId");
                            CityId = jsonObject1.getString("cityId");
                            AreaId = jsonObject1.getString("areaId");
                            website = jsonObject1.getString("website");
                            editWebsite.setText(website);
                            // Cleared first so reloading does not duplicate keys; then
                            // rotationChart1 to rotationChart4 are read, empty ones skipped, and
                            // each kept one adds its key here and its full URL to list, keeping
                            // the offset of one.
                            activityPictureList.clear();
                            for (int i = 1; i < 5; i++) {
                                if (!TextUtils.equals(jsonObject1.getString("rotationChart" + i), "")) {
                                    activityPictureList.add(jsonObject1.getString("rotationChart" + i));
                                    list.add("https://images.sample-bucket.example/" + jsonObject1.getString("rotationChart" + i));
                                }

                            }
                            adapter.notifyDataSetChanged();

                        }
                    }
                }

                @Override
                public void Failed(String msg) {

                }
            });

        }

    }

    /**
     * Switches a field from its placeholder look to the filled-in color; called wherever a real
     * value replaces the placeholder.
     */
    private void setTextColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_question));

    }

    /**
     * Stores the target type before showing the bottom dialog, because the picked or cropped image
     * comes back later in onActivityResult, which only has picType to tell cover from avatar.
     */
    private void initDlalog(int type) {
        hideKeyboard();
        picType = type;
        View view = View.inflate(this, R.layout.dialog_chosepicture, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(this, view, true, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HeadImageUtils.getFromLocation(activity);
                buttomDialogView.dismiss();
            }
        });
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // From API 23 on, camera use needs runtime permission, so the camera is opened
                // only from onPermissionSuccess.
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
     * Asks for storage and camera together under permissionsCode; PermissionGen answers through
     * the methods annotated with that code.
     */
    private void onRequestPermissions() {
        PermissionGen.with(CompaniesActivity.this)
                .addRequestCode(permissionsCode)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .request();
    }


    @PermissionSuccess(requestCode = permissionsCode)
    public void onPermissionSuccess() {
        HeadImageUtils.getFromCamara(activity);
    }

    @PermissionFail(requestCode = permissionsCode)
    public void onPermissionFail() {
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", Toast.LENGTH_SHORT).show();
        } else {
            onRequestPermissions();
            fialIndex++;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are both handed to cutCorePhoto, whose cropped result comes
        // back under request code 69; covers use different cutCorePhoto arguments than the avatar.
        if (requestCode == 0) {// 拍照
            if (HeadImageUtils.photoCamare != null) {
                if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, this)) {
                    Log.e("IOP", HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.photoCamare));
                    if (picType == 100) {
                        HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0, 1);
                    } else {
                        HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0);
                    }

                }
                // The captured uri lives in a static field of HeadImageUtils, so it is reset to
                // keep a later result from reusing it.
                HeadImageUtils.photoCamare = null;
            }

        } else if (requestCode == 1) {// 直接从相册获取
            // Skips results without an intent or uri, as when picking is cancelled.
            if (data != null && data.getData()!=null) {
                if (picType == 100) {
                    HeadImageUtils.cutCorePhoto(this, data.getData(),0,1);
                }else{
                    HeadImageUtils.cutCorePhoto(this, data.getData(),1);
                }


            }

        } else if (requestCode == 69) {// 取得裁剪后的图片
            if (HeadImageUtils.cutPhoto != null) {
                if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, this)) {
                    // picType is passed by value, so opening the dialog again before the upload
                    // ends cannot redirect this upload; the upload runs on its own thread, off the
                    // main thread.
                    fileurl = HeadImageUtils.getImageAbsolutePath(this,HeadImageUtils.cutPhoto);
                    Log.e("fileurl","fileurl"+fileurl);
                    new Thread(runnable(fileurl, picType)).start();
                }
                // Reset for the same reason as photoCamare: a later crop must not pick up this
                // file again.
                HeadImageUtils.cutPhoto = null;
            }

        }
    }

    /**
     * 上传头像等图片的逻辑
     */
    Runnable runnable(final String fileurl, final int picType) {
        // Derives the object key from the file path with getObjKey, then uploads; the server gets
        // the key, the screen gets the local path.
        return new Runnable() {
            @Override
            public void run() {
                String objectKey = HeadImageUtils.getObjKey(fileurl);
                new OssUpload().OSSupload(activity, fileurl, objectKey, new MainRelease.IView() {
                    @Override
                    public void SuccessFul(int code, Object result) {
                        PutObjectRequest request = (PutObjectRequest) result;
                        Log.e("url", request.getObjectKey());
                        if (picType == 100) {
                            // The key is added here, off the main thread, but the matching display
                            // entry reaches list only when handler runs, so the two lists line up
                            // again once that message is handled.
                            synchronized (activityPictureList) {
                                activityPictureList.add(request.getObjectKey());
                                handler.sendMessage(handler.obtainMessage(0, fileurl));
                            }
                        } else {
                            // A new avatar replaces the previous key; only the last upload is
                            // saved.
                            activityPicture = request.getObjectKey();
                            handler.sendMessage(handler.obtainMessage(1, fileurl));
                        }
                    }

                    @Override
                    public void Failed(String msg) {
                        // Toast must run on the main thread and this callback may not, so it goes
                        // through runOnUiThread.
                        runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
                    }
                });
                // Logged as soon as OSSupload returns, which may be before either callback has
                // run.
                Log.e("url", "url" + fileurl);
            }
        };
    }
    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there. It
     * shows the local path that each message carries.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The upload may end after the user has left this screen.
            if (isDestroyed()) {
                return;
            }
            // what 0 appends the cover's local path as a new tile; what 1 shows the avatar,
            // circle-cropped, in imgHead.
            switch (msg.what) {
                case 0:
                    list.add((String) msg.obj);
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    Glide.with(activity).load((String) msg.obj).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
                    break;
            }
        }
    };

    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        // Each pick fills both the displayed text and the three fields that netWork sends, so they
        // always match.
        chooseAddressWheel.setOnAddressChangeListener(new OnAddressChangeListener() {
            @Override
            public void onAddressChange(String province, String city, String area) {
                address = province + " " + city + " " + area;
                ProvinceId = province;
                CityId = city;
                AreaId = area;
                textAddress.setText(address);
                setTextColor(textAddress);
            }
        });

    }

    /**
     * Reads the bundled address.txt asset and parses it into AddressModel; if any level down to
     * the province list is missing it returns early and the wheel gets no data or default.
     */
    private void initData() {
        String jsonStr = Utils.readAssert(this, "address.txt");
        AddressModel addressModel = JsonUtil.parseJson(jsonStr, AddressModel.class);
        if (addressModel == null) {
            return;
        }
        AddressDetailsEntity result = addressModel.Result;
        if (result == null) {
            return;
        }
        if (result.ProvinceItems == null || result.ProvinceItems.Province == null) {
            return;
        }
        chooseAddressWheel.setProvince(result.ProvinceItems.Province);
        // Preselects the province, city and area named in the same asset.
        chooseAddressWheel.defaultValue(result.Province, result.City, result.Area);  //设置默认展示省市区
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_companies;
    }

    /**
     * Hides the keyboard first so dialogs and pickers are not covered; the head row opens the
     * picker with 200, marking the avatar.
     */
    @OnClick({R.id.imgBack, R.id.relativeHead, R.id.relativeBirthday, R.id.relativeAddress, R.id.textPreservation})
    public void onViewClicked(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.textPreservation:
                netWork();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeHead:
                initDlalog(200);
                break;
            case R.id.relativeBirthday:
                initTimePickerView(textBirthday);
                break;
            case R.id.relativeAddress:
                chooseAddressWheel.show(view);
                break;
        }
    }

    /**
     * 自定义显示时间
     */
    private void initTimePickerView(TextView tv) {
        // The type array shows only year, month and day; setOutSideCancelable(false) means a tap
        // outside does not dismiss it, and the chosen date is written as yyyy-MM-dd into the given
        // TextView.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String time = formatter.format(date);
                tv.setText(time);
                setTextColor(tv);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();


        pvTime.show();
    }

    /**
     * Checks run in order and the first failure shows its toast and stops; "请选择" is the
     * placeholder of the date and address fields, so unchanged text means nothing was picked.
     */
    private void netWork() {
        if (activityPicture == null) {
            Toast.makeText(this, "请选择公司头像", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(editCompanyName.getText().toString().trim(), "")) {
            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(textBirthday.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择成立时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(textAddress.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择公司地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(editScopeOfBusiness.getText().toString().trim(), "")) {
            Toast.makeText(this, "请输入营业范围", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(editWebsite.getText().toString().trim(), "")) {
            Toast.makeText(this, "请输入官网地址", Toast.LENGTH_SHORT).show();
        } else if (activityPictureList.size() == 0) {
            Toast.makeText(this, "请至少上传一张封面公司", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, Object> map = new HashMap<>();
            SharedPreferences sharedPreferences = getSharedPreferences("user", 0);
            map.put("access_token", sharedPreferences.getString("access_token", ""));
            map.put("id", sharedPreferences.getString("userId", ""));
            map.put("avatar", activityPicture);
            map.put("name", editCompanyName.getText().toString().trim());
            // The date goes out as the yyyy-MM-dd text shown in the field.
            map.put("establishTime", textBirthday.getText().toString().trim());
            map.put("provinceId", ProvinceId);
            // The website is sent untrimmed, unlike the name and business scope.
            map.put("website", editWebsite.getText().toString());
            map.put("cityId", CityId);
            map.put("areaId", AreaId);
            map.put("scopOfBusiness", editScopeOfBusiness.getText().toString().trim());
            // Keys are numbered from 1 in list order, so two covers become rotationChart1 and
            // rotationChart2 and the higher keys are left out.
            for (int i = 0; i < activityPictureList.size(); i++) {
                map.put("rotationChart" + (i + 1), activityPictureList.get(i));
            }
            // presenter comes from bindPresenter; the result returns to this activity's SuccessFul
            // or Failed.
            presenter.apiPersonalData(map, this);

        }
    }

    /**
     * Any success callback counts: code and bean are ignored, a toast is shown and the screen
     * closes.
     */
    @Override
    public void SuccessFul(int code, CodeBean codeBean) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void Failed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
