/*
 * Collects the time range, sign-up deadline, address and workplace photos for an announcement,
 * then publishes it through the presenter. Photos go from an album or camera pick, through
 * cropping in onActivityResult, to a background upload whose callback records the object key and
 * posts the local path to the handler for the grid. Two shared lists run in parallel: list holds
 * grid tiles, with the upload tile first, and activityPictureList holds the uploaded keys, so tile
 * i pairs with key i-1. The publish buttons open a choice dialog that sets publishType before
 * netWork checks the fields, builds the request from them and the intent extras, and sends it.
 * SuccessFul then either returns to the main screen or continues to deposit or payment.
 */
package com.evmeza.ui.activity.announcement;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.payment.SuccessBean;
import com.evmeza.contract.OssUpload;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.release.ReleasePresenter;
import com.evmeza.event.ReleaseContentEvent;
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.mywallet.MyDdepositAcitivity;
import com.evmeza.ui.adapter.PicUploadAdapter;
import com.evmeza.utils.JsonUtil;
import com.evmeza.utils.Utils;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.CommomDialog;
import com.evmeza.view.HeadImageUtils;

import fule.com.mywheelview.bean.AddressDetailsEntity;
import fule.com.mywheelview.bean.AddressModel;
import fule.com.mywheelview.weight.wheel.ChooseAddressWheel;
import fule.com.mywheelview.weight.wheel.OnAddressChangeListener;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布公告界面
 */
public class ReleaseActivity extends BaseActivtiy<ReleasePresenter> implements MainRelease.IView<SuccessBean> {
    @BindView(R.id.imgBack)
    ImageView imgBack;//返回
    @BindView(R.id.textTitle)              //标题
            TextView textTitle;
    @BindView(R.id.relativeStartTime)           //选择开始时间
            RelativeLayout relativeStartTime;
    @BindView(R.id.textStartTime)         //开始时间
            TextView textStartTime;
    @BindView(R.id.relativeEndTime)           //结束时间的布局
            RelativeLayout relativeEndTime;
    @BindView(R.id.textEndTime)           //结束时间
            TextView textEndTime;
    @BindView(R.id.relativeSignUpEndTime)             //报名截止时间的布局
            RelativeLayout relativeSignUpEndTime;
    @BindView(R.id.textSignUpEndTime)            //报名截止时间
            TextView textSignUpEndTime;
    @BindView(R.id.relativeAddress)                 //地址的布局
            RelativeLayout relativeAddress;
    @BindView(R.id.textAddress)                  //地址
            TextView textAddress;
    @BindView(R.id.editDetailedAddress)                 //详细地址
            EditText editDetailedAddress;
    @BindView(R.id.picRecyclerView)            //图片上传
            RecyclerView picRecyclerView;
    /**
     * 选择器
     */
    private ChooseAddressWheel chooseAddressWheel;
    /**
     * Shows list in a three-column grid; initView sets its tap and delete listeners.
     */
    private PicUploadAdapter adapter;
    /**
     * Set to the tapped tile's grid position just before the picture-source dialog opens.
     */
    private int pos;
    /**
     * fileurl is the absolute local path of the latest cropped image, set when request code 69
     * returns; activityPicture is the object key from the latest finished upload.
     */
    private String fileurl, activityPicture;

    /**
     * netWork later sends the request through the inherited presenter field, with this activity as
     * the view that gets SuccessFul or Failed.
     */
    @Override
    public ReleasePresenter bindPresenter() {
        return new ReleasePresenter(this);
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_release;
    }

    @Override
    protected void initCreate() {
        // Must run before initView, because initView and everything after it use the @BindView
        // fields, which are null until bound.
        ButterKnife.bind(this);
        initView();//初始化控件
    }

    /**
     * 初始化控件
     */
    private void initView() {
        textTitle.setText("发布通告");

        // The placeholder tile always sits at index 0, so grid position p shows the photo whose
        // key is at activityPictureList index p-1.
        list.add("点击上传");
        adapter = new PicUploadAdapter(this, list);

        picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picRecyclerView.setAdapter(adapter);
        adapter.setMlistener(new PicUploadAdapter.OnItmeClickListener() {
            @Override
            public void onItemClicked(int position) {

                //如果图片张数达到9 提示最多上传9张
                if (activityPictureList.size() == 9) {
                    Toast.makeText(ReleaseActivity.this, "工作环境图片最多传9张", Toast.LENGTH_SHORT).show();
                } else {
                    pos = position;
                    initDlalog();
                }

            }


        });

        /**
         * 点击图片的删除按钮，删除对应的item
         */
        adapter.setDlistener(new PicUploadAdapter.OnItmeDeleteClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Both lists shrink together to keep the one-place offset; deleting the tile at
                // position 2 removes list[2] and key 1.
                list.remove(position);
                activityPictureList.remove(position - 1);
                adapter.notifyDataSetChanged();
            }
        });

        // initWheel must come first, because initData calls setProvince and defaultValue on the
        // wheel that initWheel creates.
        initWheel();
        initData();

    }

    /**
     * 读取草稿和暂存的填写内容
     */
    private void writeDraft() {
        // The draft is a JSON string stored under "draftTime"; its fields are read only when
        // "code" is 0, and each field is applied only when present.
        SharedPreferences preferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        String s = preferences.getString("draftTime", "");
        if (!s.isEmpty()) {

            JSONObject json = JSONObject.parseObject(s);
            if (json.getInteger("code") == 0) {

                JSONObject data = json.getJSONObject("data");

                if (data.getString("activityStartTime") != null) {

                    // The stored times are seconds since the epoch, so they are multiplied by 1000
                    // to milliseconds before formatting as "yyyy-MM-dd HH:mm".
                    String startTime = Utils.getDateToString(Long.parseLong(data.getString("activityStartTime")) * 1000, "yyyy-MM-dd HH:mm");
                    textStartTime.setText(startTime);
                }
                if (data.getString("activityEndTime") != null) {

                    String endTime = Utils.getDateToString(Long.parseLong(data.getString("activityEndTime")) * 1000, "yyyy-MM-dd HH:mm");
                    textEndTime.setText(endTime);
                }
                if (data.getString("activityRegistrationDeadline") != null) {

                    String registrationTime = Utils.getDateToString(Long.parseLong(data.getString("activityRegistrationDeadline")) * 1000, "yyyy-MM-dd HH:mm");
                    textSignUpEndTime.setText(registrationTime);
                }
                if (data.getString("activityAddress") != null) {
                    textAddress.setText(data.getString("activityAddress"));
                }
                if (data.getString("detailAddress") != null) {
                    editDetailedAddress.setText(data.getString("detailAddress"));
                }

            }
        }
        //清除上一次保存草稿信息
        SharedPreferences.Editor edit = preferences.edit();
        // clear() empties the whole "user" preferences file, not only the draft key, and commit()
        // writes it before the method goes on.
        edit.clear();
        edit.commit();

        // Values saved by closeAndSave are set last, so they replace whatever the draft put in;
        // "请选择" is the unselected marker that closeAndSave and netWork test for.
        SharedPreferences preferences1 = this.getSharedPreferences("temporary", Context.MODE_PRIVATE);
        //重写设置内容
        textStartTime.setText(preferences1.getString("startTime", "请选择"));
        textEndTime.setText(preferences1.getString("endTime", "请选择"));
        textSignUpEndTime.setText(preferences1.getString("deadTime", "请选择"));
        textAddress.setText(preferences1.getString("activityAddress", "请选择"));
        editDetailedAddress.setText(preferences1.getString("editDetailedAddress", ""));

        /**
         * 拼接图片的完整地址
         */
        if (!"".equals(preferences1.getString("picture1", ""))) {
            // Each stored key picture1 to picture9 that is not empty becomes a full address by
            // adding a fixed base, and is appended as a grid tile after the upload tile.
            list.add("https://media.example/" + preferences1.getString("picture1", ""));
        }
        if (!"".equals(preferences1.getString("picture2", ""))) {
            list.add("https://media.example/" + preferences1.getString("picture2", ""));
        }
        if (!"".equals(preferences1.getString("picture3", ""))) {
            list.add("https://media.example/" + preferences1.getString("picture3", ""));
        }
        if (!"".equals(preferences1.getString("picture4", ""))) {
            list.add("https://media.example/" + preferences1.getString("picture4", ""));
        }
        if (!"".equals(preferences1.getString("picture5", ""))) {
            list.add("https://media.example/" + preferences1.getString("picture5", ""));
        }
        if (!"".equals(preferences1.getString("picture6", ""))) {
            list.add("https://media.example/" + preferences1.getString("picture6", ""));
        }
        if (!"".equals(preferences1.getString("picture7", ""))) {
            list.add("https://media.example/" + preferences1.getString("picture7", ""));
        }
        if (!"".equals(preferences1.getString("picture8", ""))) {
            list.add("https://media.example/" + preferences1.getString("picture8", ""));
        }
        if (!"".equals(preferences1.getString("picture9", ""))) {
            list.add("https://media.example/" + preferences1.getString("picture9", ""));
        }
        // Sends the current fileurl through the handler, which appends it as one more tile and
        // refreshes the grid.
        handler.sendMessage(handler.obtainMessage(0, fileurl));
        preferences1.edit().commit();
    }

    /**
     * 初始化选择器
     */
    private void initWheel() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(new OnAddressChangeListener() {
            @Override
            public void onAddressChange(String s, String s1, String s2) {

                // The province, city and area names are joined with single spaces; netWork later
                // joins this text directly to the detailed address.
                address = s + " " + s1 + " " + s2;
                textAddress.setText(address);
            }
        });

    }

    private void initData() {
        // Loads the region tree from the bundled asset address.txt; when the parse yields no model
        // or no Result, the wheel stays unset.
        String content = Utils.readAssert(this, "address.txt");

        AddressModel model = JsonUtil.parseJson(content, AddressModel.class);

        if (model != null) {
            AddressDetailsEntity result = model.Result;

            if (result == null) {
                return;
            }


            if (result.ProvinceItems != null && result.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(result.ProvinceItems.Province);
                // Preselects the province, city and area named in the parsed Result.
                chooseAddressWheel.defaultValue(result.Province, result.City, result.Area);
            }

        }


    }

    /**
     * 时间选择器
     *
     * @param textView
     */

    private void initTimePickerView(TextView textView, String startTime, String endTime) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Both bounds are "yyyy-MM-dd HH:mm" strings and must not be null. An empty start means
        // now plus 1000*60*60*24 = 86,400,000 ms, the same clock time tomorrow.
        if (startTime.equals("")) {

            startDate.setTime(new Date(System.currentTimeMillis() + 1000L * 60 * 60 * 24));
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            try {
                // If parsing fails, the trace is printed and startDate keeps its
                // Calendar.getInstance() value, the current moment.
                startDate.setTime(format.parse(startTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (endTime.equals("")) {

            // Calendar months are zero-based, so 11 is the twelfth month; the end of next year is
            // the upper bound whenever no end is passed.
            endDate.set(endDate.get(Calendar.YEAR) + 1, 11, 31, 00, 00);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            try {
                endDate.setTime(format.parse(endTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //时间选择器
        TimePickerView pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The picked time is written back as text in the same pattern, and later pickers,
                // getDay and netWork all parse that text again.
                String dateString = df.format(date);
                textView.setText(dateString);
            }

        }).setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, endDate)
                .build();
        pvCustomLunar.show();

    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Does nothing when no view has focus, because there is then no window token to hide from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, opens the confirm dialog and is
        // consumed; repeats from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            closeInitDialog("修改的信息还未保存,确认返回吗?");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.imgBack, R.id.relativeStartTime, R.id.relativeEndTime, R.id.relativeSignUpEndTime, R.id.relativeAddress, R.id.butRecharge, R.id.butAdditional})
    public void onViewClicked(View view) {
        // Runs before every branch, so the picker, wheel or dialog that follows is not covered by
        // the keyboard.
        hideSoftKeyboard(ReleaseActivity.this);

        switch (view.getId()) {
            case R.id.imgBack:
                //返回确认提示框
                closeInitDialog("修改的信息还未保存,确认返回吗?");
                break;
            //选择开始时间
            case R.id.relativeStartTime:
                // With both bounds empty, the start can range from tomorrow at this time to the
                // end of next year.
                initTimePickerView(textStartTime, "", "");
                hideSoftKeyboard(ReleaseActivity.this);
                break;
            //选择结束时间
            case R.id.relativeEndTime:
                // The end picker needs a start first, and uses the start text as its lower bound,
                // so an end before the start cannot be picked.
                if (textStartTime.getText().toString().equals("请选择")) {
                    Toast.makeText(getApplicationContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "结束时间请不要小于开始时间", Toast.LENGTH_SHORT).show();
                    initTimePickerView(textEndTime, textStartTime.getText().toString(), "");
                }

                break;
            //选择报名截止时间
            case R.id.relativeSignUpEndTime:
                if (textStartTime.getText().toString().equals("请选择")) {
                    Toast.makeText(getApplicationContext(), "请选择开始时间", Toast.LENGTH_SHORT).show();
                } else if (textEndTime.getText().toString().equals("请选择")) {
                    Toast.makeText(getApplicationContext(), "请选择结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "报名截止时间请不要大于开始时间", Toast.LENGTH_SHORT).show();
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    // The deadline picker's lower bound is the current minute and its upper bound
                    // is the end of next year; the chosen start and end times do not bound it.
                    String totalTime = (format2.format(new Date(System.currentTimeMillis())));
                    initTimePickerView(textSignUpEndTime, totalTime, "");
                }

                break;

            //选择地址
            case R.id.relativeAddress:
                // Shows the wheel anchored to the tapped row; a pick comes back through the
                // listener set in initWheel.
                chooseAddressWheel.show(view);
                break;

            case R.id.butAdditional:
                // Type 0 opens the free-publish dialog, which can lead on to the escrow dialog.
                initDialog("免费发布后,艺人可以免保证金报名,为保证通告顺利进行,建议您使用佣金托管发布!", 0);
                break;

            case R.id.butRecharge:
                // Type 1 opens the escrow dialog directly.
                initDialog("活动结束后佣金将由系统自动打入艺人账户,猫喵客服免费提供协调通告中的问题与矛盾", 1);
                break;
        }
    }


    //保存当前填写的内容，并通过事件通知发布页面

    private void closeAndSave() {
        // Builds a ReleaseContentEvent from the fields. Unselected times and address, a blank
        // detail and an empty photo list become null, and the chosen times are converted by
        // Utils.transform.
        ReleaseContentEvent event = new ReleaseContentEvent();

        event.setSaveFinish(true);

        if (!TextUtils.equals(textStartTime.getText().toString().trim(), "请选择")) {
            event.setActivityStartTime(Utils.transform(textStartTime.getText().toString().trim()));
        } else {
            event.setActivityStartTime(null);
        }
        if (!TextUtils.equals(textEndTime.getText().toString().trim(), "请选择")) {

            event.setActivityEndTime(Utils.transform(textEndTime.getText().toString().trim()));
        } else {
            event.setActivityEndTime(null);
        }
        if (!TextUtils.equals(textSignUpEndTime.getText().toString().trim(), "请选择")) {

            event.setActivityRegistrationDeadline(Utils.transform(textSignUpEndTime.getText().toString().trim()));
        } else {
            event.setActivityRegistrationDeadline(null);
        }
        if (!TextUtils.equals(textAddress.getText().toString(), "请选择")) {

            event.setActivityAddress(textAddress.getText().toString().trim());
        } else {
            event.setActivityAddress(null);
        }
        if (!editDetailedAddress.getText().toString().trim().equals("")) {
            event.setActivityDetailedAddress(editDetailedAddress.getText().toString().trim());
        } else {
            event.setActivityDetailedAddress(null);
        }
        if (activityPictureList.size() > 0) {
            event.setActivityPictureList(activityPictureList);
        } else {
            event.setActivityPictureList(null);
        }

        // The event is posted before the raw field text is written to "temporary", the same keys
        // that writeDraft reads back.
        EventBus.getDefault().post(event);

        SharedPreferences preferences = this.getSharedPreferences("temporary", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("startTime", textStartTime.getText().toString());
        edit.putString("endTime", textEndTime.getText().toString());
        edit.putString("deadTime", textSignUpEndTime.getText().toString());
        edit.putString("activityAddress", textAddress.getText().toString());
        edit.putString("editDetailedAddress", editDetailedAddress.getText().toString());
        // Keys are numbered from 1, so the first uploaded key is stored as "picture1".
        for (int i = 0; i < activityPictureList.size(); i++) {
            edit.putString("picture" + (i + 1), activityPictureList.get(i));
        }
        edit.commit();

    }

    private void tzPickerView() {
        // options1 indexes this two-item list, so selecting "免费发布" gives type 0 and the other item
        // gives type 1; setSelectOptions(0) preselects the first.
        final List<String> list = new ArrayList<>();
        list.add("免费发布");
        list.add("资金托管");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (list.get(options1).equals("免费发布")) {
                    initDialog("免费发布后,艺人可以免保证金报名,为保证通告顺利进行,建议您使用佣金托管发布!", 0);
                } else {
                    initDialog("活动结束后佣金将由系统自动打入艺人账户,猫喵客服免费提供协调通告中的问题与矛盾", 1);
                }

            }
        })

                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 发布方式提示框
     *
     * @param msg
     * @param type 0 免费发布;1 资金托管
     */
    private void initDialog(String msg, final int type) {

        // With type 0, confirm ("预付佣金") opens the type 1 dialog instead of publishing, and cancel
        // ("免费发布") publishes with publishType 0. With type 1, only confirm publishes, with
        // publishType 1. publishType is set before netWork because netWork sends it and SuccessFul
        // branches on it.
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, msg,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (type == 0) {
                            if (confirm) {
                                initDialog("活动结束后佣金将由系统自动打入艺人账户,猫喵客服免费提供协调通告中的问题与矛盾", 1);
                            } else {
                                publishType = 0;
                                netWork();
                            }
                        } else if (confirm) {
                            publishType = 1;
                            netWork();
                        }
                        // Every branch closes the current dialog after handling, including the one
                        // that opens the next dialog.
                        dialog.dismiss();
                    }
                }).setTitle("温馨提示");
        // Only the free-publish dialog gets two custom button labels and setImageReturn(false);
        // the escrow dialog only renames its positive button.
        if (type == 0) {
            dialog.setNegativeButton("免费发布");
            dialog.setPositiveButton("预付佣金");
            dialog.setImageReturn(false);
        } else {
            dialog.setPositiveButton("去付款");
        }
        dialog.show();

    }


    private final int permissionsCode = 101;
    /**
     * Created during field initialisation on the UI thread, so handleMessage runs there; the
     * upload callback posts here instead of touching the adapter itself. Each message appends the
     * local path it carries, so the grid shows local paths while activityPictureList holds object
     * keys.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message object is the local file path, and it is appended after any existing
            // tiles.
            list.add((String) msg.obj);

            adapter.notifyDataSetChanged();

        }
    };
    /**
     * Counts re-requests after a denial. Failures one and two each request again and add one; the
     * third failure, at count 2, only shows a toast. Nothing in this class resets it.
     */
    private int fialIndex = 0;//相机权限申请失败的次数

    /**
     * 选择图片来源
     */
    private void initDlalog() {
        //填充弹框布局
        View view = View.inflate(this, R.layout.dialog_chosepicture, null);

        //1.实例化一个弹框类，传入构造方法参数
        final ButtomDialogView buttomDialogView = new ButtomDialogView(this, view, true, true, WindowManager.LayoutParams.WRAP_CONTENT);

        //2.找到控件并设置点击事件
        view.findViewById(R.id.btn_photoalbum).setOnClickListener(new View.OnClickListener() {//从图库里面选择
            @Override
            public void onClick(View v) {
                // Opens the album; the picked image returns to onActivityResult as request code 1.
                HeadImageUtils.getFromLocation(ReleaseActivity.this);
                buttomDialogView.dismiss();
            }
        });
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //Android版本在6.0以上
                if (Build.VERSION.SDK_INT >= 23) {

                    //运行时权限申请
                    onRequestPermissions();
                    buttomDialogView.dismiss();
                } else {
                    HeadImageUtils.getFromCamara(ReleaseActivity.this);
                    buttomDialogView.dismiss();
                }
            }
        });
        //3.展示弹出框
        buttomDialogView.show();
    }

    /**
     * 申请拍照所需的权限
     */
    private void onRequestPermissions() {

        // Storage read, storage write and camera are requested together under permissionsCode;
        // PermissionGen then calls the method annotated with that code.
        PermissionGen.with(this)
                .addRequestCode(permissionsCode)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .request();
    }

    /**
     * 请求权限成功返回调用
     */
    @PermissionSuccess(requestCode = permissionsCode)
    public void onPermissionSuccess() {
        // Opens the camera once the grant arrives; the shot returns as request code 0.
        HeadImageUtils.getFromCamara(ReleaseActivity.this);
    }

    /**
     * 请求权限失败返回调用
     */
    @PermissionFail(requestCode = permissionsCode)
    public void onPermissionFail() {
        if (fialIndex == 2) {
            Toast.makeText(getApplicationContext(), "请授权相机", Toast.LENGTH_SHORT).show();
        } else {
            onRequestPermissions();
            fialIndex++;
        }

    }


    /**
     * The parameter hides the field, so each upload thread keeps the path it started with even if
     * a later crop changes fileurl.
     */
    Runnable runnable(final String fileurl) {
        return new Runnable() {
            @Override
            public void run() {

                // The object key is derived from the local path by HeadImageUtils.getObjKey and
                // passed to OssUpload along with the path.
                String key = HeadImageUtils.getObjKey(fileurl);
                OssUpload ossUpload = new OssUpload();
                ossUpload.OSSupload(ReleaseActivity.this, fileurl, key, new MainRelease.IView() {
                    @Override
                    public void SuccessFul(int code, Object bean) {
                        // The success object is a PutObjectRequest, and its object key is the
                        // value that netWork sends as activityPictureN.
                        PutObjectRequest por = (PutObjectRequest) bean;

                        // Two uploads can end at once: each adds its key and posts its tile in one
                        // step, so keys and tiles keep the same order.
                        synchronized (activityPictureList) {
                            activityPicture = por.getObjectKey();
                            activityPictureList.add(activityPicture);

                            Log.e("url", por.getObjectKey());
                            handler.sendMessage(handler.obtainMessage(0, fileurl));
                        }
                    }

                    @Override
                    public void Failed(String Message) {
                        // The toast is sent to the UI thread with runOnUiThread, because this
                        // callback runs on the upload side instead of through the handler.
                        runOnUiThread(() -> Toast.makeText(ReleaseActivity.this, Message, Toast.LENGTH_SHORT).show());
                    }
                });

                Log.e("url", "url" + fileurl);

            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the camera shot, 1 is the album pick and 69 is the finished crop; only
        // the crop result starts an upload.
        switch (requestCode) {
            //拍照
            case 0:
                if (HeadImageUtils.photoCamare != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.photoCamare, ReleaseActivity.this)) {
                        Log.e("IOP", HeadImageUtils.getImageAbsolutePath(ReleaseActivity.this, HeadImageUtils.photoCamare));
                        // Crops the camera image only if its file exists. The static photoCamare
                        // is then reset so a later result cannot reuse it.
                        HeadImageUtils.cutCorePhoto(ReleaseActivity.this, HeadImageUtils.photoCamare, 0, 1.1);

                    }
                    HeadImageUtils.photoCamare = null;
                }
                break;
            //相册
            case 1:
                if (data != null) {
                    if (data.getData() != null) {
                        // The album result's content Uri goes straight to cropping, with 1 as the
                        // source argument instead of the camera's 0.
                        HeadImageUtils.cutCorePhoto(ReleaseActivity.this, data.getData(), 1, 1.1);
                    }
                }
                break;

            //裁剪完成后上传
            case 69:
                if (HeadImageUtils.cutPhoto != null) {
                    if (HeadImageUtils.isExist(HeadImageUtils.cutPhoto, ReleaseActivity.this)) {
                        // Resolves the cropped image's absolute path and then resets cutPhoto to
                        // null, in the same way the camera case resets photoCamare.
                        fileurl = HeadImageUtils.getImageAbsolutePath(ReleaseActivity.this, HeadImageUtils.cutPhoto);
                        Log.e("fileurl", "fileurl" + fileurl);
                        // The upload runs off the UI thread with the fileurl it is given here.
                        new Thread(runnable(fileurl)).start();
                    }
                    HeadImageUtils.cutPhoto = null;
                }
                break;
        }

    }

    @Override
    public void SuccessFul(int code, SuccessBean bean) {
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("draftNotice", "");
        edit.putInt("isDraft", 0);
        edit.commit();
        // Free publish shows a toast, opens MainActivity, posts the string "免费发布成功" on the default
        // EventBus and finishes this screen.
        if (publishType == 0) {
            Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivity.class));
            EventBus.getDefault().post("免费发布成功");

            finish();

        } else {
            // In escrow mode, a deposit reported as not enough opens the deposit dialog and stops
            // here, so no payment screen opens.
            if (!bean.getData().isDepositIsEnough()) {
                initDialog("在发布通告前,您还需要缴纳保证金");
                return;
            }
            // Passes the announcement details to the payment screen with bizType 1; the count and
            // days are sent as strings through ""+ concatenation. This activity stays open.
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("ids", bean.getData().getAnnouncementId());
            intent.putExtra("activityName", bean.getData().getAnnouncementName());
            intent.putExtra("activityNumber", "" + bean.getData().getActivityNumber());
            intent.putExtra("day", "" + bean.getData().getDays());
            intent.putExtra("activityEmolument", bean.getData().getActivityEmolument());  //活动报酬
            intent.putExtra("activityTime", bean.getData().getActivityTime());
            intent.putExtra("amount", bean.getData().getAmount());
            intent.putExtra("total", bean.getData().getTotal());
            intent.putExtra("platformFee", bean.getData().getPlatformFee());
            intent.putExtra("bizType", 1);
            startActivity(intent);

        }
    }

    @Override
    public void Failed(String Message) {
        // Shows the presenter's failure message in a long toast; the form stays as it is for
        // another try.
        Toast.makeText(this, Message, Toast.LENGTH_LONG).show();

    }


    /**
     * Last address picked on the wheel, in the form "province city area".
     */
    private String address = "";
    /**
     * Object keys in the order their uploads finished. The upload callback changes it while
     * holding its lock; netWork needs at least two keys and closeAndSave saves all of them.
     */
    private ArrayList<String> activityPictureList = new ArrayList<>();
    /**
     * Grid tiles: the upload placeholder first, then local paths or full addresses.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * 保证金提示框
     *
     * @param msg
     */
    private void initDialog(String msg) {

        // Uses the widget-package CommomDialog, a different class from the one in the publish
        // dialogs. Confirm opens MyDdepositAcitivity with state 1, and either choice closes the
        // dialog.
        com.evmeza.view.widget.CommomDialog dialog = new com.evmeza.view.widget.CommomDialog(this, R.style.dialog, msg,
                new com.evmeza.view.widget.CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent intent = new Intent(ReleaseActivity.this, MyDdepositAcitivity.class);
                            intent.putExtra("state", 1);
                            startActivity(intent);
                            dialog.dismiss();


                        } else {
                            dialog.dismiss();

                        }
                    }
                }).setTitle("保证金");
        dialog.setTips(false);
        dialog.show();


    }

    private void closeInitDialog(String msg) {

        // Confirming closes the screen with finish(); nothing is saved to preferences on this
        // path.
        CommomDialog initDialog = new CommomDialog(this, R.style.dialog, msg,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            finish();


                        } else {
                            dialog.dismiss();

                        }
                    }
                }).setTitle("温馨提示");
        initDialog.show();

    }

    /**
     * Written by the publish dialogs, then read by netWork for the request and by SuccessFul to
     * pick the next screen.
     */
    private int publishType = 0;//0 免费发布;1 资金托管

    /**
     * 计算相差天数
     *
     * @return
     */
    public int getDay() {

        // Parses the start and end text and floors their gap to whole days, then adds 1. For
        // example, start day D 10:00 and end day D+2 09:00 give 47 hours, which is 1 day, so it
        // returns 2. Equal times return 1, and a parse failure leaves day at 0, which also returns
        // 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowTime = textStartTime.getText().toString().trim();
        String afterTime = textEndTime.getText().toString().trim();


        Calendar cd = Calendar.getInstance();
        Calendar cd2 = Calendar.getInstance();
        int day = 0;
        try {
            Date date = sdf.parse(nowTime);
            Date date1 = sdf.parse(afterTime);
            cd.setTime(date);
            cd2.setTime(date1);

            long nowDate = cd.getTime().getTime();
            long afterDate = cd2.getTime().getTime();
            day = (int) ((afterDate - nowDate) / (24 * 60 * 60 * 1000L));
            Log.e("time", day + "天数");
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return day + 1;
    }

    private void netWork() {

        // Checks run in order, and the first one that fails shows its toast and stops the publish;
        // nothing is sent until all pass.
        if (TextUtils.equals(textStartTime.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textEndTime.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.equals(textSignUpEndTime.getText().toString().trim(), "请选择")) {
            Toast.makeText(this, "请选择报名截止时间", Toast.LENGTH_SHORT).show();
            return;
        }


        if (TextUtils.equals(textAddress.getText().toString(), "请选择")) {
            Toast.makeText(this, "请把地址填写完整", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editDetailedAddress.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请把地址填写完整", Toast.LENGTH_SHORT).show();
            return;
        }
        // At least two uploaded keys are required; tiles still uploading do not count.
        if (activityPictureList.size() < 2) {
            Toast.makeText(this, "工作环境图片请至少上传两张", Toast.LENGTH_SHORT).show();
            return;
        }


        Map<String, Object> params = new HashMap<>();
        Intent intent = getIntent();
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // The token and publisher id come from "user" preferences and fall back to empty strings
        // when missing.
        params.put("access_token", preferences.getString("access_token", ""));

        //发布人ID
        params.put("publisherId", preferences.getString("userId", ""));
        // The name, occupation, requirements, job content, contacts, scale and number come from
        // the launching intent's extras; only sex is read as an int, defaulting to 0.
        params.put("activityName", intent.getStringExtra("activityName"));
        params.put("occupationId", intent.getStringExtra("occupationId"));
        params.put("sex", getIntent().getIntExtra("sex", 0));
        params.put("activityRequireDescription", intent.getStringExtra("activityRequireDescription"));
        params.put("activityJobContent", intent.getStringExtra("activityJobContent"));
        // Seconds are added to the minute text, so a time ending in 14:30 is sent ending in
        // 14:30:00.
        params.put("activityStartTime", textStartTime.getText().toString().trim() + ":00");
        params.put("activityEndTime", textEndTime.getText().toString().trim() + ":00");

        // The wheel text and the trimmed detailed address are joined with no separator.
        params.put("activityAddress", (textAddress.getText().toString() + editDetailedAddress.getText().toString().trim()));
        params.put("activityContacts", intent.getStringExtra("activityContacts"));
        params.put("activityContactWay", intent.getStringExtra("activityContactWay"));

        params.put("activityRegistrationDeadline", textSignUpEndTime.getText().toString().trim() + ":00");

        // The fee extra is parsed as a decimal, times 100, and longValue drops any fraction:
        // "12.5" becomes 1250 and "12.345" becomes 1234.
        BigDecimal money = new BigDecimal(intent.getStringExtra("activityEmolument"));

        BigDecimal b = new BigDecimal("100");
        params.put("activityEmolument", money.multiply(b).longValue());
        params.put("activitiesScale", intent.getStringExtra("activitiesScale"));
        // The inclusive day count from getDay, which is 1 even when the start and end are in the
        // same day.
        params.put("activityDays", getDay());
        params.put("activityNumber", intent.getStringExtra("activityNumber"));

        // Numbered keys activityPicture1 to activityPictureN follow upload-completion order.
        for (int i = 0; i < activityPictureList.size(); i++) {
            params.put("activityPicture" + (i + 1), activityPictureList.get(i));
        }
        params.put("publishType", publishType);
        //日志中不输出访问令牌
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("access_token");
        Log.e("JsonString", logParams.toString());
        // The result comes back through SuccessFul or Failed on this activity.
        presenter.announcementAdd(params, this);


    }
}
