/*
 * Collects a performer's profile (avatar, stage name, sex, birthday, address, occupation tags,
 * height, weight, measurements, salary range, introduction and up to four cover pictures) and
 * forwards it to the next screen. When started with the extra perIs == 1, it first asks
 * UserPresenter.apiPerinfo for the stored profile and fills every field from the response. Each
 * picker writes both the visible TextView and a backing field. Images go from the camera or album
 * through HeadImageUtils cropping to MyUploadService, and the result comes back as an EventBus
 * UploadAvatarEvent; picType, set when the chooser dialog opens, decides whether the uploaded key
 * becomes the avatar or a cover. The Next button validates the form and passes everything as
 * Intent extras to PersonalPublicityActivity, or to XTActivity when perIs == 1.
 */
package com.evmeza.ui.activity.person;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.contract.OssUploadUtil;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.event.CareerChoiceEvent;
import com.evmeza.event.FinishEvent;
import com.evmeza.event.upload.BaseUploadEvent;
import com.evmeza.event.upload.UploadAvatarEvent;
import com.evmeza.event.upload.UploadEventListener;
import com.evmeza.service.MyUploadService;
import com.evmeza.ui.activity.announcement.CareerChoiceActivity;
import com.evmeza.ui.activity.person.persenpresenter.PersenPresenter;
import com.evmeza.ui.activity.person.xtActivity.XTActivity;
import com.evmeza.ui.adapter.PicUploadAdapter;
import com.evmeza.utils.AppUtils;
import com.evmeza.utils.GlideUtil;
import com.evmeza.utils.JsonUtil;
import com.evmeza.utils.Utils;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.ClearEditText;
import com.evmeza.view.HeadImageUtils;

import fule.com.mywheelview.bean.AddressDetailsEntity;
import fule.com.mywheelview.bean.AddressModel;
import fule.com.mywheelview.weight.wheel.ChooseAddressWheel;
import fule.com.mywheelview.weight.wheel.OnAddressChangeListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife in initCreate, and the activity is registered on EventBus in
 * initView, so every field below is usable only after initCreate has run.
 */
public class PersonActivity extends BaseActivtiy<PersenPresenter> {
    @BindView(R.id.imgBack)
    ImageView imgBack;//返回

    /**
     * Video value taken from the prefilled profile and only forwarded as the "video" extra;
     * nothing on this screen changes it.
     */
    String video;
    /**
     * Holds this activity so anonymous listeners and upload callbacks can pass it as a Context.
     */
    private PersonActivity activity;
    /**
     * Local absolute path of the most recently cropped image; upLoadSuccess shows this local file
     * instead of the remote key, so it must be set before the upload starts.
     */
    private String fileurl;
    @BindView(R.id.textTitle)
    TextView textTitle;//个人档案
    @BindView(R.id.person_next)
    TextView personNext;  //下一步
    @BindView(R.id.btn_nan)
    Button btnNan;
    @BindView(R.id.btn_nv)
    Button btnNv;
    @BindView(R.id.imgHead)
    ImageView imgHead;//头像
    @BindView(R.id.editStageName)
    EditText editStageName;
    @BindView(R.id.relativeHead)
    RelativeLayout relativeHead;
    @BindView(R.id.relativeBirthday)
    RelativeLayout relativeBirthday;
    @BindView(R.id.textBirthday)
    TextView textBirthday;//生日
    @BindView(R.id.relativePay)
    RelativeLayout relativePay;//请选择 薪资范围
    @BindView(R.id.textPay)
    TextView textPay;//请选择 薪资范围
    @BindView(R.id.textAddress)
    TextView textAddress;//常住地
    @BindView(R.id.relativeAddress)
    RelativeLayout relativeAddress;
    @BindView(R.id.textOccupation)
    TextView textOccupation;//职业标签
    @BindView(R.id.relativeOccupation)
    RelativeLayout relativeOccupation;
    @BindView(R.id.textHeight)
    TextView textHeight;//身高
    @BindView(R.id.relativeHeight)
    RelativeLayout relativeHeight;
    @BindView(R.id.textWeight)
    TextView textWeight;//体重
    @BindView(R.id.relativeWeight)
    RelativeLayout relativeWeight;
    @BindView(R.id.textThreeCircles)
    TextView textThreeCircles;//三围
    @BindView(R.id.relativeThreeCircles)
    RelativeLayout relativeThreeCircles;
    @BindView(R.id.perRecyclerView)
    RecyclerView perRecyclerView;
    @BindView(R.id.editPersonalIntroduction)
    ClearEditText editPersonalIntroduction;
    /**
     * Display string "province city area" built by the address wheel listener; startIntent never
     * reads it.
     */
    private String address = "";
    /**
     * Last "bust-waist-hip" string from swPickerView; the value actually forwarded is read back
     * from textThreeCircles.
     */
    private String personSw;
    /**
     * Height as a bare number such as "165"; the "cm" suffix is added only to the TextView.
     */
    private String personHeight = "";//身高
    private String personTz;//体重
    /**
     * Salary range text exactly as listed by getPayData, or as returned by the server during
     * prefill.
     */
    private String personPay = "";
    private ChooseAddressWheel chooseAddressWheel;
    private PicUploadAdapter adapter;
    /**
     * Backing list of the cover grid adapter: index 0 is always the "点击上传" add tile, and each
     * later entry is a displayable path or URL, so it stays one longer than activityPictureList.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Uploaded storage keys of the cover pictures, in display order; its size is capped at 4 by
     * the grid click listener and it is forwarded as "RotationChartList".
     */
    private ArrayList<String> activityPictureList = new ArrayList<>();
    /**
     * Storage key of the avatar; null means no avatar yet, and startIntent refuses to continue
     * while it is null.
     */
    private String activityPicture;
    //地址id
    private String ProvinceId;
    private String CityId;
    private String AreaId;
    /**
     * Written by initDlalog before the picture source dialog opens and read later in
     * onActivityResult and upLoadSuccess, so it reflects the dialog that was opened last.
     */
    private int picType;//图片类型 100 封面 200 头像
    private final int permissionsCode = 101;
    /**
     * Counts automatic permission re-requests after a denial; see onPermissionFail.
     */
    private int fialIndex = 0;
    /**
     * 1 is set by btn_nan and 2 by btn_nv; it is sent as a String in the "Sex" extra.
     */
    private int sex = 2;
    /**
     * Comma-joined occupation ids with no trailing comma, e.g. "3,7"; an empty value blocks
     * startIntent.
     */
    private String idOccupationList = "";
    //***************************************信息完善************************************************
    private String signingCompany;//所属公司
    private String trainingInstitutions;//培训机构
    private String graduatedFromGraduate;//毕业于XX学院
    private String nativePlace;//籍贯
    private String videoIndex;//视频下标

    @Override
    protected int bindLayout() {
        return R.layout.activity_person;
    }

    /**
     * Views must be bound before initView runs, because initView sets text and adapters on them.
     */
    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Pairs with registerEventBus() in initView; without this the bus would keep delivering events
     * to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No presenter is bound here; the profile request in initView builds its own UserPresenter.
     */
    @Override
    public PersenPresenter bindPresenter() {
        return null;
    }

    /**
     * Recolors a field with text_question once it holds a chosen value rather than its initial
     * text.
     */
    private void setTextColor(TextView textTitle) {
        textTitle.setTextColor(toGetColor(R.color.text_question));
    }

    /**
     * The wheel must be created before initData, because initData loads the province data into
     * chooseAddressWheel.
     */
    private void initView() {
        registerEventBus();
        activity = this;
        //个人档案
        textTitle.setText("个人档案");
        initWheel();
        initData();

        // Seeds the add tile at index 0; every delete and upload relies on this one-slot offset.
        list.add("点击上传");
        adapter = new PicUploadAdapter(this, list);
        perRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        perRecyclerView.setAdapter(adapter);
        adapter.setMlistener(new PicUploadAdapter.OnItmeClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Tapping any tile opens the chooser unless four covers already exist; picType 100
                // marks the upload as a cover.
                if (activityPictureList.size() == 4) {
                    Toast.makeText(PersonActivity.this, "个人封面最多传4张", Toast.LENGTH_SHORT).show();
                    return;
                }
                initDlalog(100);
            }


        });
        //删除
        adapter.setDlistener(new PicUploadAdapter.OnItmeDeleteClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Grid positions are shifted by the add tile, so tapping delete on grid position 2
                // removes list[2] and activityPictureList[1].
                list.remove(position);
                activityPictureList.remove(position - 1);
                adapter.notifyDataSetChanged();
            }
        });
        //信息完善  回显数据========================================
        int perIs = getIntent().getIntExtra("perIs", 0);
        if (perIs == 1) {
            // Token and user id come from the "user" preferences; missing keys are sent as empty
            // strings.
            SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
            final UserPresenter userPresenter = new UserPresenter(PersonActivity.this);
            Map<String, Object> personInformation = new HashMap<>();
            personInformation.put("access_token", user.getString("access_token", ""));
            personInformation.put("id", user.getString("userId", ""));
            userPresenter.apiPerinfo(personInformation, new MainUser.IView() {
                @Override
                public void SuccessFul(int code, Object result) {
                    JSONObject jsonObject2 = JSONObject.parseObject((String) result);
                    // Only a response whose "code" is 0 and that contains ArtistInformation fills
                    // the form; otherwise nothing changes.
                    if (jsonObject2.getInteger("code") == 0) {
                        JSONObject jsonObject = jsonObject2.getJSONObject("data");
                        if (jsonObject.getJSONObject("ArtistInformation") != null) {
                            JSONObject arObject = jsonObject.getJSONObject("ArtistInformation");
                            // Storing the avatar key here lets startIntent pass its avatar check
                            // without a new upload.
                            activityPicture = arObject.getString("avatar");
                            GlideUtil.loadCircleImage(activity, "https://oss.storage.example/" + arObject.getString("avatar"), imgHead);
                            editStageName.setText(arObject.getString("stageName"));
                            // Repaints the two sex buttons the same way as onViewClicked; any
                            // value other than 1 highlights btn_nv.
                            sex = arObject.getInteger("sex");
                            if (sex == 1) {
                                btnNan.setBackground(getResources().getDrawable(R.drawable.btn_sex_true));
                                btnNan.setTextColor(getResources().getColor(R.color.but_release));
                                btnNv.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                                btnNv.setTextColor(getResources().getColor(R.color.grey_color3));
                            } else {
                                btnNv.setBackground(getResources().getDrawable(R.drawable.btn_sex_true));
                                btnNv.setTextColor(getResources().getColor(R.color.but_release));
                                btnNan.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                                btnNan.setTextColor(getResources().getColor(R.color.grey_color3));
                            }
                            // The server sends the birthday as epoch milliseconds, formatted in
                            // the device's time zone as yyyy-MM-dd to match initTimePickerView.
                            Long aLong = arObject.getLong("birthday");
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String sd = sdf.format(new Date(aLong));
                            textBirthday.setText(sd);
                            setTextColor(textBirthday);
                            // The text view shows the raw provinceId, cityId and areaId values
                            // separated by spaces, and the same values are kept as the ids to
                            // forward.
                            textAddress.setText(arObject.getString("provinceId") + " " + arObject.getString("cityId") + " " + arObject.getString("areaId"));
                            setTextColor(textAddress);
                            ProvinceId = arObject.getString("provinceId");
                            CityId = arObject.getString("cityId");
                            AreaId = arObject.getString("areaId");
                            // Builds display names and ids in one pass, adding a comma after every
                            // item but the last; ids 3 and 7 give "3,7". listCareer is refilled so
                            // the occupation chooser opens with this selection.
                            if (jsonObject.getJSONArray("ArtistOccupation") != null) {
                                if (jsonObject.getJSONArray("ArtistOccupation").size() > 0) {
                                    JSONArray ArtistOccupation = jsonObject.getJSONArray("ArtistOccupation");
                                    String ArtistName = "";
                                    idOccupationList = "";
                                    listCareer.clear();
                                    int liSize = ArtistOccupation.size();
                                    for (int i = 0; i < liSize; i++) {
                                        JSONObject occuObject = ArtistOccupation.getJSONObject(i);
                                        if (i == (ArtistOccupation.size() - 1)) {
                                            ArtistName += occuObject.getString("name");
                                            idOccupationList = idOccupationList + occuObject.getString("id");
                                        } else {
                                            ArtistName += occuObject.getString("name") + ",";
                                            idOccupationList = idOccupationList + occuObject.getString("id") + ",";
                                        }
                                        listCareer.add(new CareerChoiceEvent.DataBean(occuObject.getString("name"),
                                                occuObject.getString("id")));


                                    }
                                    textOccupation.setText(ArtistName);
                                    setTextColor(textOccupation);
                                }
                            }
                            textThreeCircles.setText(arObject.getString("bwh"));
                            setTextColor(textThreeCircles);
                            // The bare height and weight are kept in fields while the views get
                            // "cm" and "kg" suffixes, matching what the pickers store.
                            textHeight.setText(arObject.getString("height") + "cm");
                            setTextColor(textHeight);
                            textWeight.setText(arObject.getString("weight") + "kg");
                            setTextColor(textWeight);
                            personHeight = arObject.getString("height");
                            personPay = arObject.getString("expectedSalaryRange");
                            editPersonalIntroduction.setText(arObject.getString("personalIntroduction"));
                            textPay.setText(personPay);
                            setTextColor(textPay);
                            personTz = arObject.getString("weight");
                            videoIndex = arObject.getString("videoIndex");
                            video = arObject.getString("video");
                            // Rebuilds the covers from rotationChart1 to rotationChart4, skipping
                            // entries equal to ""; each kept key goes to activityPictureList and
                            // its full URL to list, preserving the one-slot offset.
                            activityPictureList.clear();
                            for (int i = 1; i < 5; i++) {
                                if (!TextUtils.equals(arObject.getString("rotationChart" + i), "")) {
                                    activityPictureList.add(arObject.getString("rotationChart" + i));
                                    list.add("https://oss.storage.example/" + arObject.getString("rotationChart" + i));
                                }
                            }
                            adapter.notifyDataSetChanged();
                            //添加 所属公司 ，培训机构，毕业于XX学院,籍贯
                            signingCompany = arObject.getString("signingCompany");
                            trainingInstitutions = arObject.getString("trainingInstitutions");
                            graduatedFromGraduate = arObject.getString("graduatedFromGraduate");
                            nativePlace = arObject.getString("nativePlace");


                        }
                    }
                }

                // Failures are ignored, so the form stays unfilled and the user must enter
                // everything.
                @Override
                public void Failed(String msg) {

                }
            });
        }


    }

    //dialog 选择图片来源
    private void initDlalog(final int picType) {
        this.picType = picType;
        View contentView = View.inflate(this, R.layout.dialog_chosepicture, null);
        final ButtomDialogView buttomDialogView = new ButtomDialogView(this, contentView, true, true, ActionBar.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeadImageUtils.getFromLocation(activity);
                buttomDialogView.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 23 the camera needs a runtime permission, so the camera is opened only
                // from onPermissionSuccess; older versions open it directly.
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

    //拍照 请求权限
    private void onRequestPermissions() {
        PermissionGen.with(this)
                .addRequestCode(permissionsCode)
                .permissions(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA)
                .request();

    }

    /**
     * Called when all three permissions are granted; opens the camera, whose result arrives with
     * request code 0.
     */
    @PermissionSuccess(requestCode = permissionsCode)
    public void onPermissionSuccess() {
        HeadImageUtils.getFromCamara(this);
    }

    /**
     * Each denial re-requests until fialIndex reaches 2: first denial asks again (index 1), second
     * asks again (index 2), third only shows a toast, so three requests are made in all. The
     * counter is never reset, so later denials go straight to the toast.
     */
    @PermissionFail(requestCode = permissionsCode)
    public void onPermissionFail() {
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", Toast.LENGTH_SHORT).show();
            return;
        }
        onRequestPermissions();
        fialIndex++;

    }

    /**
     * A resultCode of 200 is handled as the occupation chooser's result whatever the request code
     * is; the requestCode switch below still runs afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            // The chooser returns the full selection, which replaces listCareer and rebuilds the
            // names and the comma-joined ids exactly as in prefill.
            ArrayList<CareerChoiceEvent.DataBean> listCareer = data.getParcelableArrayListExtra("list");
            idOccupationList = "";
            this.listCareer.clear();
            this.listCareer.addAll(listCareer);
            String ArtistName = "";
            for (int i = 0; i < listCareer.size(); i++) {
                if (i == (listCareer.size() - 1)) {

                    ArtistName += listCareer.get(i).getName();
                    idOccupationList += listCareer.get(i).getId();
                } else {
                    ArtistName += listCareer.get(i).getName() + ",";
                    idOccupationList += listCareer.get(i).getId() + ",";
                }
            }
            Log.e("idOccupationList", "idOccupationList");
            textOccupation.setText(ArtistName);
            setTextColor(textOccupation);

            //**************选择了职业后重设推送别名和标签

            JPushInterface.stopPush(getApplicationContext());
            SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
            JPushInterface.setAlias(getApplicationContext(), new Random().nextInt(899999999), user.getString("userId", ""));
            //*****************************************
            HashSet<String> stringHashSet = new HashSet<>();
            for (int i = 0; i < listCareer.size(); i++) {
                stringHashSet.add(listCareer.get(i).getId());
            }
            JPushInterface.setTags(getApplicationContext(), new Random().nextInt(899999999), stringHashSet);

            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(getApplicationContext());
            }
        }

        switch (requestCode) {
            // Camera capture: the photo Uri is static state in HeadImageUtils; it is cropped with
            // arguments chosen by picType and then cleared so a later result cannot reuse the old
            // photo.
            case 0:
                if (HeadImageUtils.photoCamare != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, this)) {
                        Log.e("IOP", HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.photoCamare));
                        if (picType == 100) {
                            HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0, 1);
                        } else {
                            HeadImageUtils.cutCorePhoto(this, HeadImageUtils.photoCamare, 0);
                        }
                    }
                    HeadImageUtils.photoCamare = null;
                }
                break;
            // Album pick: a cancelled pick has no data and returns early; otherwise the chosen Uri
            // is cropped, with arguments chosen by picType.
            case 1:
                if (data == null || data.getData() == null) {
                    return;
                } else {
                    if (picType == 100) {
                        HeadImageUtils.cutCorePhoto(this, data.getData(), 0, 1);
                    } else {
                        HeadImageUtils.cutCorePhoto(this, data.getData(), 1);
                    }
                }
                break;
            // Crop result: the cropped file's Uri is kept in HeadImageUtils.cutPhoto; its path is
            // stored in fileurl and handed to MyUploadService, which reports back as an
            // UploadAvatarEvent handled in onMessageEvent.
            case 69:
                if (HeadImageUtils.cutPhoto != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, this)) {
                        fileurl = HeadImageUtils.getImageAbsolutePath(this, HeadImageUtils.cutPhoto);
                        MyUploadService.startUpload(UploadAvatarEvent.class.getCanonicalName(), activity, fileurl, AppUtils.getPicFile(), 100,0);

                    }
                    HeadImageUtils.cutPhoto = null;
                }
                break;
            // Video pick: the file path is read from the MediaStore DATA column of the returned
            // Uri, and only that cursor value is checked for existence and supported format.
            case 1002:
                if (data == null) {
                    return;
                }
                Uri selectedVideo = data.getData();
                if (selectedVideo == null) {
                    Log.e("selectedVideo", "selectedVideo==null");
                    return;
                }
                String selectedVideoPath = HeadImageUtils.getPath(PersonActivity.this, selectedVideo);
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(
                        selectedVideo, filePathColumn, null, null, null);
                if (cursor == null)
                    return;
                cursor.moveToFirst();
                String videoPath = cursor.getString(cursor
                        .getColumnIndex(filePathColumn[0]));
                String videoPath2 = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                cursor.close();
                if (TextUtils.isEmpty(videoPath)) {
                    Toast.makeText(activity, "所选视频不存在，请重新选择!", Toast.LENGTH_SHORT)
                            .show();
                } else if (!HeadImageUtils.isSupportVideo(videoPath)) {
                    Toast.makeText(activity, "只支持MP4，AVI,3GP,!三种格式!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    String extensionName = AppUtils.getExtensionName(videoPath);
                    final String destPath = AppUtils.getVideoFile() + File.separator
                            + System.currentTimeMillis() + "." + extensionName;
                    String appPath = AppUtils.getVideoFile();
                    Log.e("videopath", "压缩" + videoPath);
                    Runnable registerRunnable = new Runnable() {
                        public void run() {
                            OssUploadUtil ossUploadUtil = new OssUploadUtil();
                        }
                    };
                    new Thread(registerRunnable).start();

                }

                Log.e("videopath", "videopath" + videoPath);
                Log.e("videoPath2", "videoPath2" + videoPath2);
                Log.e("videoPath3", "videoPath3" + selectedVideoPath);
                break;
        }
    }

    //添加显示城市地址
    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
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
     * Province data comes from the bundled address.txt asset; if it cannot be parsed the method
     * returns silently and the wheel has no data to show.
     */
    private void initData() {
        String jsonStr = Utils.readAssert(this, "address.txt");

        AddressModel data = JsonUtil.parseJson(jsonStr, AddressModel.class);
        if (data == null || data.Result == null) {
            return;
        } else {
            AddressDetailsEntity addressModel = data.Result;
            if (addressModel.ProvinceItems != null && addressModel.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(addressModel.ProvinceItems.Province);
                chooseAddressWheel.defaultValue(addressModel.Province, addressModel.City, addressModel.Area);
            }
        }

    }

    /**
     * The keyboard is hidden first so pickers and dialogs are not covered by it.
     */
    @OnClick({R.id.relativeWeight, R.id.relativeHeight, R.id.relativeAddress, R.id.imgBack, R.id.relativeOccupation, R.id.btn_nan, R.id.btn_nv, R.id.person_next, R.id.relativeThreeCircles, R.id.relativeBirthday, R.id.relativeHead, R.id.relativePay})
    public void onViewClicked(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.relativePay:
                showPayView();
                break;
            case R.id.btn_nan:
                // Each sex button sets the value and swaps the selected and unselected styles
                // between the two buttons.
                sex = 1;
                btnNan.setBackground(getResources().getDrawable(R.drawable.btn_sex_true));
                btnNan.setTextColor(getResources().getColor(R.color.but_release));
                btnNv.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                btnNv.setTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.btn_nv:
                sex = 2;
                btnNv.setBackground(getResources().getDrawable(R.drawable.btn_sex_true));
                btnNv.setTextColor(getResources().getColor(R.color.but_release));
                btnNan.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                btnNan.setTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.person_next://校验后把所有参数传到下一步
                startIntent();
                break;

            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeAddress://选择地址
                chooseAddressWheel.show(view);
                break;
            case R.id.relativeOccupation://选择职业标签
                // The chooser receives type 2 and the current selection; its answer is recognized
                // in onActivityResult by resultCode 200, not by the request code 0 used here.
                final Intent intent = new Intent(this, CareerChoiceActivity.class);
                intent.putExtra("type", 2);
                if (listCareer != null && listCareer.size() > 0) {
                    intent.putExtra("bean", listCareer);
                }
                startActivityForResult(intent, 0);
                break;
            case R.id.relativeBirthday:
                initTimePickerView(textBirthday);
                break;
            case R.id.relativeHead://选择头像
                initDlalog(200);
                break;
            case R.id.relativeHeight:
                showPickerView();
                break;
            case R.id.relativeWeight:
                tzPickerView();
                break;
            case R.id.relativeThreeCircles:
                swPickerView();
                break;

        }
    }

    /**
     * Checks run in form order and stop at the first failure with a toast; a field counts as unset
     * while its text is still "请选择", so its initial layout text must stay exactly that.
     */
    private void startIntent() {
        if (activityPicture == null) {
            Toast.makeText(this, "请选择个人头像", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(editStageName.getText().toString().trim(), "")) {
            Toast.makeText(this, "请输入艺名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textBirthday.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textAddress.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择常住地", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textOccupation.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择职业标签", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textHeight.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择身高", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textWeight.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择体重", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textThreeCircles.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择三围", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textPay.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择薪酬", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(editPersonalIntroduction.getText().toString().trim())) {
            Toast.makeText(this, "请填写自我介绍", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new profile goes to PersonalPublicityActivity; an existing one (perIs == 1) goes to
        // XTActivity instead.
        Intent intent = new Intent(activity, PersonalPublicityActivity.class);

        int perIs = getIntent().getIntExtra("perIs", 0);
        if (perIs == 1) {
            intent = new Intent(activity, XTActivity.class);
        }
        intent.putExtra("Avatar", activityPicture);
        intent.putExtra("StageName", "" + editStageName.getText().toString().trim());
        Log.e("PersonActivity", "StageName" + editStageName.getText().toString().trim());
        intent.putExtra("Sex", sex + "");
        intent.putExtra("Birthday", textBirthday.getText().toString().trim());
        // Height and weight are sent as bare numbers from fields, while birthday and BWH are read
        // from the visible text.
        intent.putExtra("Height", personHeight);
        intent.putExtra("expectedSalaryRange", personPay);
        intent.putExtra("Weight", personTz);
        intent.putExtra("BWH", textThreeCircles.getText().toString().trim());
        intent.putExtra("ProvinceId", ProvinceId);
        intent.putExtra("CityId", CityId);
        intent.putExtra("AreaId", AreaId);
        intent.putExtra("personalIntroduction", editPersonalIntroduction.getText().toString().trim());
        intent.putExtra("RotationChartList", activityPictureList);
        intent.putExtra("videoIndex", videoIndex);
        intent.putExtra("video", video);
        // Even with occupation text shown, an empty id string stops here, so listCareer and
        // idOccupationList must be updated together.
        if (!TextUtils.isEmpty(idOccupationList)) {//职业标签
            intent.putExtra("OccupationId", idOccupationList);
        } else {
            Toast.makeText(this, "请选择职业标签", Toast.LENGTH_SHORT).show();;
            return;
        }
        //信息完善 回显的数据一并传递
        if (perIs == 1) {
            if (this.signingCompany != null) {
                intent.putExtra("signingCompany", this.signingCompany);
            }
            if (this.trainingInstitutions != null) {
                intent.putExtra("trainingInstitutions", this.trainingInstitutions);
            }
            if (this.graduatedFromGraduate != null) {
                intent.putExtra("graduatedFromGraduate", this.graduatedFromGraduate);
            }
            if (nativePlace != null) {
                intent.putExtra("nativePlace",this.nativePlace);
            }
            intent.putExtra("perIs",1);
        }

        startActivity(intent);

    }


    /**
     * Closes this screen whenever a FinishEvent is posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
        finish();
    }

    //时间dialog
    private void initTimePickerView(final TextView tv) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String Dates = formatter.format(date);
                tv.setText(Dates);
                setTextColor(tv);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒").build().show();

    }

    //****************************************身高*********************************************
    private void showPickerView() {// 弹出选择器
        final List<String> heightList = getData();
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                personHeight = heightList.get(options1);
                textHeight.setText(personHeight + "cm");
                setTextColor(textHeight);

            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        pvNoLinkOptions.setPicker(heightList);//添加数据
        pvNoLinkOptions.show();

    }
    //*******************************************薪资*******************************************
    private void showPayView() {// 弹出选择器
        final List<String> payList = getPayData();

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The list is built again here; it holds the same 9 entries as the one passed to
                // setPicker, so options1 lands on the same item.
                personPay = getPayData().get(options1);
                textPay.setText(personPay);
                setTextColor(textPay);
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        pvNoLinkOptions.setPicker(payList);//添加数据
        pvNoLinkOptions.show();

    }

    //体重
    private void tzPickerView() {// 弹出选择器
        final List<String> weightList = getData1();

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                personTz = getData1().get(options1);
                textWeight.setText(personTz + "kg");
                setTextColor(textWeight);
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        pvNoLinkOptions.setPicker(weightList);//添加数据
        pvNoLinkOptions.show();

    }

    //三围
    private void swPickerView() {
        final List<String> bustList = getData2();
        final List<String> options2Items = getData3();
        final List<String> options3Items = getData4();

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                personSw = getData2().get(options1) + "-" + getData3().get(option2) + "-" + getData4().get(options3);
                textThreeCircles.setText(personSw);
                setTextColor(textThreeCircles);
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        pvNoLinkOptions.setNPicker(bustList, options2Items, options3Items);
        pvNoLinkOptions.show();

    }

    /**
     * Heights 150 to 200 inclusive as strings: 51 entries, index 0 is "150" and index 50 is "200".
     */
    public List<String> getData() {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < 51; i++) {
            lists.add((i + 150) + "");
        }
        return lists;

    }

    /**
     * Nine fixed ranges in increasing order; the text chosen here is sent unchanged as
     * "expectedSalaryRange".
     */
    public List<String> getPayData() {
        List<String> lists = new ArrayList<>();
        lists.add("0元-100元");
        lists.add("100元-200元");
        lists.add("200元-500元");
        lists.add("500元-1000元");
        lists.add("1000元-2000元");
        lists.add("2000元-5000元");
        lists.add("5000元-10000元");
        lists.add("10000元-20000元");
        lists.add("20000元-50000元");
        return lists;

    }

    /**
     * Weights 40 to 100 inclusive: 61 entries, index i is i + 40.
     */
    public List<String> getData1() {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < 61; i++) {
            lists.add((i + 40) + "");
        }
        return lists;

    }


    /**
     * Bust values 40cm to 120cm inclusive: 81 entries, index i is i + 40 with the "cm" suffix.
     */
    public List<String> getData2() {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            lists.add((i+40) + "cm");
        }
        return lists;

    }

    /**
     * Waist column, built the same way as getData2.
     */
    public List<String> getData3() {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            lists.add((i+40) + "cm");
        }
        return lists;

    }

    /**
     * Hip column, built the same way as getData2.
     */
    public List<String> getData4() {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            lists.add((i+40) + "cm");
        }
        return lists;

    }


    /**
     * Current occupation selection, filled by prefill and by the chooser result and sent back to
     * the chooser; it must stay in step with idOccupationList and textOccupation.
     */
    public ArrayList<CareerChoiceEvent.DataBean> listCareer = new ArrayList<>();


    //******************图片上传*******************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final UploadAvatarEvent event) {
        // Only upload success is acted on: the returned key becomes activityPicture, or for a cover
        // is added to activityPictureList, and the local cropped file is shown so no download is
        // needed.
        BaseUploadEvent.pareEvent(event, getSupportFragmentManager(), new UploadEventListener() {
            @Override
            public void compressStart() {
                super.compressStart();
            }

            @Override
            public void compresPropress(int procress, float f) {
                super.compresPropress(procress, f);
            }

            @Override
            public void compresSuccess(final int position, String url) {
                super.compresSuccess(position, url);
            }


            @Override
            public void compresFaild(int position, String msg) {
                super.compresFaild(position, msg);
            }

            @Override
            public void upLoadStart() {
                super.upLoadStart();
            }

            @Override
            public void upLoadPropress(int position, float propress) {
                super.upLoadPropress(position, propress);

            }

            @Override
            public void upLoadSuccess(int position, String url) {
                super.upLoadSuccess(position, url);
                // Covers append the key to activityPictureList and the local path to list
                // together, keeping the one-slot offset; an avatar replaces activityPicture and
                // shows the local cropped file in the circle.
                if (picType == 100) {
                    activityPictureList.add(url);
                    list.add(fileurl);
                    adapter.notifyDataSetChanged();
                } else {
                    activityPicture = url;
                    GlideUtil.loadCircleImage(activity,fileurl,imgHead);
                }

            }

            @Override
            public void upLoadFaild(int position, String msg) {
                super.upLoadFaild(position, msg);
            }
        });


    }

    /**
     * Also finishes when a PersonActivity instance itself is posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oNfinishEvent(com.evmeza.ui.activity.person.PersonActivity activity1) {
        finish();
    }
}
