/*
 * Shows a profile form with three free-text fields and a native-place picker, and on save sends
 * them with the profile values passed in as intent extras to one of two presenter calls. The
 * picker is a ChooseAddressWheel: initWheel creates it and initData fills it from the asset
 * "address.txt". The int extra "perIs" picks the path. With 1 the form is prefilled from extras
 * and apiPersonalUpData is used. With 0 video and rotation-chart entries are added,
 * apiPersonalData is used, and a successful save opens UserAuthenticationActivity.
 */
package com.evmeza.ui.activity.person.xtActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.app.MyApp;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.CodeBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.event.FinishEvent;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;
import com.evmeza.utils.JsonUtil;
import com.evmeza.utils.SharedPreferenceUtil;
import com.evmeza.utils.Utils;

import fule.com.mywheelview.bean.AddressDetailsEntity;
import fule.com.mywheelview.bean.AddressModel;
import fule.com.mywheelview.weight.wheel.ChooseAddressWheel;
import fule.com.mywheelview.weight.wheel.OnAddressChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives presenter results through SuccessFul and Failed, since the activity passes itself as
 * the view to UserPresenter and to both API calls.
 */
public class XTActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<CodeBean> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textPreservation)
    TextView textPreservation;
    @BindView(R.id.editSigningCompany)
    EditText editSigningCompany;
    @BindView(R.id.editGraduationSchool)
    EditText editGraduationSchool;
    @BindView(R.id.editTrainingInstitutions)
    EditText editTrainingInstitutions;
    @BindView(R.id.textNativePlace)
    TextView textNativePlace;
    @BindView(R.id.relativeNativePlace)
    RelativeLayout relativeNativePlace;

    final String TAG = "XTActivity";

    private ChooseAddressWheel chooseAddressWheel;
    /**
     * Written only by the wheel listener; the value sent as nativePlace is read back from
     * textNativePlace instead.
     */
    private String address = "";

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_xt;
    }

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("个人档案");
        initView();
    }

    private void initView() {
        // initWheel must run first: initData calls setProvince on chooseAddressWheel, which would
        // still be null otherwise.
        initWheel();
        initData();
        // Each prefilled field is set only when its extra is present, so a missing extra leaves
        // the layout's own text in place.
        if (getIntent().getIntExtra("perIs", 0) == 1) {
            if (getIntent().getStringExtra("signingCompany") != null) {
                editSigningCompany.setText(getIntent().getStringExtra("signingCompany"));
            }
            if (getIntent().getStringExtra("trainingInstitutions") != null) {
                editTrainingInstitutions.setText(getIntent().getStringExtra("trainingInstitutions"));
            }
            if (getIntent().getStringExtra("graduatedFromGraduate") != null) {
                editGraduationSchool.setText(getIntent().getStringExtra("graduatedFromGraduate"));
            }
            if (getIntent().getStringExtra("nativePlace") != null) {
                textNativePlace.setText(getIntent().getStringExtra("nativePlace"));
                // The color change marks the native place as chosen, the same as the wheel
                // listener does.
                textNativePlace.setTextColor(getResources().getColor(R.color.text_question));
            }
        }
    }

    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(new OnAddressChangeListener() {
            @Override
            public void onAddressChange(String province, String city, String area) {
                // Parts are joined with single spaces, so province "A", city "B", area "C" gives
                // "A B C".
                address = province + " " + city + " " + area;
                textNativePlace.setText(address);
                textNativePlace.setTextColor(getResources().getColor(R.color.text_question));

            }
        });
    }

    /**
     * Any null stage, whether unparsed JSON, no Result or no province list, returns quietly and
     * leaves the wheel with no data.
     */
    private void initData() {
        String json = Utils.readAssert(this, "address.txt");
        AddressModel addressModel = JsonUtil.parseJson(json, AddressModel.class);
        if (addressModel == null)
            return;
        AddressDetailsEntity addressDetailsEntity = addressModel.Result;
        if (addressDetailsEntity == null) return;
        if (addressDetailsEntity.ProvinceItems != null && addressDetailsEntity.ProvinceItems.Province != null) {
            chooseAddressWheel.setProvince(addressDetailsEntity.ProvinceItems.Province);
            chooseAddressWheel.defaultValue(addressDetailsEntity.Province, addressDetailsEntity.City, addressDetailsEntity.Area);
        }
    }

    /**
     * Builds the whole request map, checks the occupation, then picks the API by "perIs"; it runs
     * only from the save click.
     */
    private void netWork() {
        Intent intent = getIntent();
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // With perIs 1 the id comes from the stored "homeid" value, which falls back to "11" when
        // unset; otherwise it is the stored userId or "" if none.
        if (getIntent().getIntExtra("perIs", 0) == 1) {
            //获取首页的个主播id
            map.put("id", (String) SharedPreferenceUtil.get(MyApp.getInstance(), "homeid", "11"));
        } else {
            //获取user的id
            map.put("id", sp.getString("userId", ""));

        }
        //用户认证
        map.put("access_token", sp.getString("access_token", ""));
        // getStringExtra returns null for a missing extra, and HashMap accepts that, so absent
        // fields go to the presenter as null values rather than being left out.
        map.put("avatar", intent.getStringExtra("Avatar"));
        map.put("stageName", intent.getStringExtra("StageName"));
        Log.e("xTActivity", "StageName" + intent.getStringExtra("StageName"));
        map.put("sex", intent.getStringExtra("Sex"));
        map.put("birthday", intent.getStringExtra("Birthday"));
        map.put("height", intent.getStringExtra("Height"));
        map.put("weight", intent.getStringExtra("Weight"));
        map.put("bWH", intent.getStringExtra("BWH"));
        map.put("provinceId", intent.getStringExtra("ProvinceId"));
        map.put("cityId", intent.getStringExtra("CityId"));
        map.put("areaId", intent.getStringExtra("AreaId"));
        map.put("occupationId", intent.getStringExtra("OccupationId"));
        //个人介绍
        map.put("personalIntroduction", intent.getStringExtra("personalIntroduction"));
        // 预期薪资
        map.put("expectedSalaryRange", intent.getStringExtra("expectedSalaryRange"));
        //签约公司
        map.put("signingCompany", editSigningCompany.getText().toString().trim());
        //培训机构
        map.put("trainingInstitutions", editTrainingInstitutions.getText().toString().trim());
        //毕业院校
        map.put("graduatedFromGraduate", editGraduationSchool.getText().toString().trim());
        Log.e("XTActivity", "videoThumbnail" + intent.getStringExtra("videoIndex"));
        //当注册的时候，才这么做。

        if (getIntent().getIntExtra("perIs", 0) == 0) {
            // Missing video extras are only logged, and the key is then left out of the map.
            if (intent.getStringExtra("videoIndex") != null) {
                map.put("videoIndex", intent.getStringExtra("videoIndex"));
            } else {
                Log.e("netWork", "videoIndex没有啊");
            }
            if (intent.getStringExtra("video") != null) {
                map.put("video", intent.getStringExtra("video"));
            } else {
                Log.e("netWork", "video没有注册啊");
            }
            //轮播图
            ArrayList<String> imgUrlList = intent.getStringArrayListExtra("RotationChartList");
            // Always writes exactly four keys, rotationChart1 to rotationChart4; with two URLs,
            // keys 1 and 2 get list items 0 and 1 and keys 3 and 4 get "", while a null or empty
            // list gives "" for all four and URLs past the fourth are not sent.
            for (int i = 1; i < 5; i++) {
                if (imgUrlList == null || imgUrlList.size() <= 0) {
                    map.put("rotationChart" + i, "");
                    continue;
                }
                if (i < imgUrlList.size() + 1)
                    map.put("rotationChart" + i, imgUrlList.get(i - 1));
                else {
                    map.put("rotationChart" + i, "");
                }
            }
        }
        // If the label still reads "请选择", nativePlace is sent as "", so an untouched picker sends
        // no place.
        if (textNativePlace.getText().toString().equals("请选择")) {
            map.put("nativePlace", "");
        } else {
            map.put("nativePlace", textNativePlace.getText().toString());
        }
        // The occupation check comes after the map is built, so an empty or missing OccupationId
        // shows a toast and returns with no request sent.
        if (TextUtils.isEmpty(intent.getStringExtra("OccupationId"))) {
            Toast.makeText(this, "请选择职业标签", Toast.LENGTH_SHORT).show();
            return;
        } else {
            intent.putExtra("occupationId", intent.getStringExtra("OccupationId"));
        }

        if (getIntent().getIntExtra("perIs", 0) == 1) {
            Log.e("apiPersonalUpData", "apiPersonalUpData");

            presenter.apiPersonalUpData(map, this);
        } else {
            Log.e("apiPersonalData", "apiPersonalData");
            presenter.apiPersonalData(map, this);
        }

    }


    /**
     * Posts two events, closes the screen, and for perIs 0 moves on to the authentication screen
     * with type 0.
     */
    @Override
    public void SuccessFul(int type, CodeBean data) {
        EventBus.getDefault().post(new FinishEvent());
        EventBus.getDefault().post(new com.evmeza.ui.activity.person.PersonalPublicityActivity());
        // finish() only schedules the close, so the lines below still run and can start the next
        // activity and show the toast.
        finish();
        if (getIntent().getIntExtra("perIs", 0) == 0) {
            Intent intent = new Intent(activity, UserAuthenticationActivity.class);//用户认证
            intent.putExtra("type", 0);
            startActivity(intent);
            Toast.makeText(this, "资料填写成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "资料修改成功", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void Failed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * The three ids here match the views the binding class sets click listeners on; other clicks
     * fall through the switch.
     */
    @OnClick({R.id.imgBack, R.id.textPreservation, R.id.relativeNativePlace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            //保存
            case R.id.textPreservation:
                netWork();
                break;
            case R.id.relativeNativePlace:
                chooseAddressWheel.show(view);
                break;
        }
    }

    /**
     * Inner, non-static class, so each instance also holds a reference to its XTActivity.
     */
    public class PrettyPrintingMap<K, V> {
        private Map<K, V> map;

        public PrettyPrintingMap(Map<K, V> map) {
            this.map = map;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            Iterator<Map.Entry<K, V>> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<K, V> entry = iter.next();
                sb.append(entry.getKey());
                sb.append('=').append('"');
                sb.append(entry.getValue());
                sb.append('"');
                if (iter.hasNext()) {
                    sb.append(',').append(' ');
                }
            }
            return sb.toString();

        }

    }
}
