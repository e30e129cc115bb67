/*
 * Provides the form screen for composing a recruitment announcement, and lets the user reopen a
 * saved draft to edit it. When started with the extra isUpdate equal to 1, it asks the presenter
 * for the draft at the index given by the extra position and fills the fields from the JSON reply.
 * Leaving by the back key or the back image opens a dialog. Confirming saves the form as a new
 * draft, or updates the draft at that index, through the presenter and then closes. Declining
 * closes the screen without saving, and both choices also close ReleaseActivity. The release
 * button checks every required field in a fixed order and hands the trimmed values to
 * ReleaseActivity as intent extras. The occupation comes back from CareerChoiceActivity, and the
 * activity scale comes from an options picker.
 */
package com.evmeza.ui.activity.announcement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.CodeBean;
import com.evmeza.bean.homeaclist.DraftNoticeBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;
import com.evmeza.view.ClearEditText;
import com.evmeza.view.CommomDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布通告页面
 */
public class InitReleasActivity extends BaseActivtiy<HomeAcPresenter> {
    
    @BindView(R.id.textTitle)
    TextView textTitle;
    
    @BindView(R.id.imgBack)
    ImageView imgBack;
    
    
    @BindView(R.id.editActivityName)
    EditText editActivityName;
    
    @BindView(R.id.textScaleOfActivities)
    TextView textScaleOfActivities;
    
    @BindView(R.id.textEmployOccupation)
    TextView textEmployOccupation;
    
    @BindView(R.id.btn_all)
    Button btnAll;
    
    @BindView(R.id.btn_nan)
    Button btnNan;
    
    @BindView(R.id.btn_nv)
    Button btnNv;
    
    @BindView(R.id.editSingleCommission)
    EditText editSingleCommission;
    
    @BindView(R.id.editRecruitNum)
    EditText editRecruitNum;
    
    @BindView(R.id.editContacts)
    EditText editContacts;
    
    @BindView(R.id.editPhone)
    EditText editPhone;
    
    @BindView(R.id.editPersonnelRequirements)
    ClearEditText editPersonnelRequirements;
    
    @BindView(R.id.editJobContent)
    ClearEditText editJobContent;
    
    @BindView(R.id.butRelease)
    Button butRelease;
    
    @BindView(R.id.relativeEmployOccupation)
    RelativeLayout relativeEmployOccupation;
    
    /**
     * Always kept in step with the sex buttons, because updateSex sets both the field and the
     * button styles; saveBean and startIntent read this field and never the buttons.
     */
    private int sex = 0;// 0 -男女不限 1-男 2-女
    
    /**
     * Label of the last entry chosen in the scale picker; the text view shown on screen is what is
     * actually saved and sent.
     */
    private String scaleOfActivities;
    
    private boolean saveFinish = false;
    
    private String activityStartTime;
    
    private String activityEndTime;
    
    private String activityRegistrationDeadline;
    
    private String activityAddress;
    
    private String activityDetailedAddress;
    
    private ArrayList<String> activityPictureList;
    
    private String TAG = "InitReleasActivity";
    
    /**
     * 1 means the screen edits an existing draft, and any other value means a new one. It picks
     * the dialog text, decides between updating and saving in draftNotice, and is reset to 0 once
     * the dialog has been answered.
     */
    private int isUpdate = 0;
    
    /**
     * Draft index sent to the server as "index" when loading or updating a draft, and forwarded to
     * ReleaseActivity; stays 0 unless the intent supplies it.
     */
    private int position = 0;
    
    //职业id
    private String occupationId;
    
    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }
    
    @Override
    protected int bindLayout() {
        return R.layout.activity_init_releas_activity;
    }
    
    @Override
    protected void initCreate() {
        // Views must be bound before initView runs, since the draft callback writes into them.
        ButterKnife.bind(this);
        initView();
    }
    
    private void initView() {
        textTitle.setText("发布通告");
    
        // Both extras default to 0 when absent, so a plain launch opens an empty form in "new"
        // mode.
        isUpdate = getIntent().getIntExtra("isUpdate",0);
        position = getIntent().getIntExtra("position",0);
        if (isUpdate==1){
    
            // The request identifies the user by the id and token stored in the private "user"
            // preferences, falling back to empty strings, plus the draft index.
            Map<String,Object> map = new HashMap<>();
            SharedPreferences preferences= getSharedPreferences("user", Context.MODE_PRIVATE);
            map.put("publisherId",preferences.getString("userId",""));
            map.put("access_token",preferences.getString("access_token",""));
            map.put("index",position);
            presenter.apiGetDraft(map, new MainHomeAc.IView() {
                @Override
                public void SuccessFul(int code,Object object) {
                    
                    // The reply arrives as a raw JSON string; a "code" of 0 marks success, and any
                    // other code leaves the form untouched.
                    String data = (String) object;
                    com.alibaba.fastjson.JSONObject dataJson = com.alibaba.fastjson.JSONObject.parseObject(data);
                    if (dataJson.getInteger("code")==0){
                        JSONObject jsonObject = dataJson.getJSONObject("data");
                        // Each field is copied only when the draft holds a value, so fields
                        // missing from the draft keep their layout defaults, such as the "请选择"
                        // placeholder.
                        if (jsonObject.getString("activityName")!=null){
                            editActivityName.setText(jsonObject.getString("activityName"));
                        }
                        if (jsonObject.get("sex").toString()!=null){
                            // The draft's sex value goes through updateSex so the buttons match. A
                            // value outside 0 to 2 matches no case there and leaves the current
                            // selection as it is.
                            int s = Integer.parseInt(jsonObject.get("sex").toString());
                            updateSex(s);
                        }
                        if (jsonObject.getString("activitiesScale")!=null){
                            textScaleOfActivities.setText(jsonObject.getString("activitiesScale"));
                        }
                        if (jsonObject.getString("occupationName")!=null){
                            textEmployOccupation.setText(jsonObject.getString("occupationName"));
                        }
                        if (jsonObject.getString("activityEmolument")!=null){
                            // The server stores the commission scaled by 100 and the form shows
                            // whole units, so the value is multiplied by 0.01 and then truncated
                            // by longValue. For example, 12345 becomes 123.45 and is shown as 123.
                            BigDecimal bigDecimal = new BigDecimal(jsonObject.getString("activityEmolument")).multiply(new BigDecimal("0.01"));
                            editSingleCommission.setText(bigDecimal.longValue()+"");
                        }
                        if (jsonObject.getString("activityNumber")!=null){
                            editRecruitNum.setText(jsonObject.getString("activityNumber"));
                        }
                        if (jsonObject.getString("activityContacts")!=null){
                            editContacts.setText(jsonObject.getString("activityContacts"));
                        }
                        if (jsonObject.getString("activityContactWay")!=null){
                            editPhone.setText(jsonObject.getString("activityContactWay"));
                        }
                        if (jsonObject.getString("activityRequireDescription")!=null){
                            editPersonnelRequirements.setText(jsonObject.getString("activityRequireDescription"));
                        }
                        if (jsonObject.getString("activityJobContent")!=null){
                            editJobContent.setText(jsonObject.getString("activityJobContent"));
                        }
                        if (jsonObject.getString("occupationId")!=null){
                            // Restoring the id matters because the occupation text view holds only
                            // the name; without the id a later save or release would send no
                            // occupation code.
                            occupationId = jsonObject.getString("occupationId");
                        }
    
                    }
    
                }
                
                @Override
                public void Failed(String string) {
    
                    Log.e(TAG,"Failed: "+string);
                }
            });
        }
        
    }
    
    private void initDialog(String msg) {
        new CommomDialog(this, R.style.dialog, msg,
            new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // On confirm, ReleaseActivity is closed first and then the draft is saved;
                    // draftNotice itself finishes this screen, except when the name is empty.
                    if (confirm) {
                        activityManagerUtil.finishActivity(ReleaseActivity.class);
                       dialog.dismiss();
                       draftNotice();
                    } else {
                        // On decline, nothing is saved, and both this screen and ReleaseActivity
                        // are closed.
                        activityManagerUtil.finishActivity(ReleaseActivity.class);
                        finish();
                    }
                    // The reset runs after draftNotice has already read isUpdate and position into
                    // its request map, so it only affects calls made afterwards.
                    position = 0;
                    isUpdate = 0;
                }
            }).setTitle("温馨提示").show();
    }
    
    /**
     * 保存到草稿箱
     */
    private void draftNotice() {
        
        SharedPreferences preferences= getSharedPreferences("user", Context.MODE_PRIVATE);
        // An existing draft is updated in place at index position; otherwise a new draft is
        // created. Both branches send the same fields and differ only in the index entry and the
        // presenter call.
        if (isUpdate==1){//更新草稿箱信息
            // A draft needs at least an activity name. Without one, a toast is shown and the
            // method returns before finish(), so the user stays on the form.
            if (saveBean().getActivityName()==null){
                Toast.makeText(activity,"活动名称不可为空",Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String,Object> map = new HashMap<>();
            map.put("publisherId",preferences.getString("userId",""));
            map.put("access_token",preferences.getString("access_token",""));
            
            map.put("index",position);
    
            // saveBean rebuilds a fresh bean from the current view text on each call. Empty fields
            // come back as null and are left out of the map, so the server receives only the keys
            // that have values.
            if (saveBean().getActivityName()!=null){
                map.put("activityName",saveBean().getActivityName());
            }
            if (saveBean().getActivitiesScale()!=null){
                map.put("activitiesScale",saveBean().getActivitiesScale());
            }
            if (saveBean().getEmployOccupation()!=null){
                map.put("occupationName",saveBean().getEmployOccupation());
            }
            if (saveBean().getOccupationId()!=null){
                map.put("occupationId",saveBean().getOccupationId());
            }
            if (saveBean().getActivityRequireDescription()!=null){
                map.put("activityRequireDescription",saveBean().getActivityRequireDescription());
            }
            if (saveBean().getActivityJobContent()!=null){
                map.put("activityJobContent",saveBean().getActivityJobContent());
            }
            if (saveBean().getActivityContacts()!=null){
                map.put("activityContacts",saveBean().getActivityContacts());
            }
            if (saveBean().getActivityContactWay()!=null){
                map.put("activityContactWay",saveBean().getActivityContactWay());
            }
            if (saveBean().getActivityNumber()!=null){
                map.put("activityNumber",saveBean().getActivityNumber());
            }
            if (saveBean().getActivityEmolument()!=null){
                // The commission text is turned into units of 1/100 and truncated to a long. For
                // example, "12.5" becomes 1250. The text must parse as a decimal number for the
                // BigDecimal constructor.
                map.put("activityEmolument",new BigDecimal(saveBean().getActivityEmolument()).multiply(new BigDecimal("100")).longValue());
            }
            
            // Sex is always sent, as 0, 1 or 2, because it has no empty state.
            map.put("sex",saveBean().getSex());
    
            // The save time is sent in epoch milliseconds.
            map.put("createTime",getCurTimeLong());
            // The reply is cast to CodeBean and not inspected, and failures are only logged; the
            // screen closes through the finish() below without waiting for either callback.
            presenter.apiUpdDraft(map, new MainHomeAc.IView() {
                @Override
                public void SuccessFul(int code,Object object) {
                    CodeBean bean = (CodeBean) object;
                }
    
                @Override
                public void Failed(String string) {
                    Log.e(TAG,"Failed: "+string);
                }
            });
            
        }else {//保存信息到草稿箱
            if (saveBean().getActivityName()==null){
                Toast.makeText(activity,"活动名称不可为空",Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String,Object> map = new HashMap<>();
            map.put("publisherId",preferences.getString("userId",""));
            map.put("access_token",preferences.getString("access_token",""));
            
            if (saveBean().getActivityName()!=null){
                map.put("activityName",saveBean().getActivityName());
            }
            if (saveBean().getActivitiesScale()!=null){
                map.put("activitiesScale",saveBean().getActivitiesScale());
            }
            if (saveBean().getOccupationId()!=null){
                map.put("occupationId",saveBean().getOccupationId());
            }
            if (saveBean().getEmployOccupation()!=null){
                map.put("occupationName",saveBean().getEmployOccupation());
            }
            if (saveBean().getActivityRequireDescription()!=null){
                map.put("activityRequireDescription",saveBean().getActivityRequireDescription());
            }
            if (saveBean().getActivityJobContent()!=null){
                map.put("activityJobContent",saveBean().getActivityJobContent());
            }
            if (saveBean().getActivityContacts()!=null){
                map.put("activityContacts",saveBean().getActivityContacts());
            }
            if (saveBean().getActivityContactWay()!=null){
                map.put("activityContactWay",saveBean().getActivityContactWay());
            }
            if (saveBean().getActivityNumber()!=null){
                map.put("activityNumber",saveBean().getActivityNumber());
            }
            if (saveBean().getActivityEmolument()!=null){
                map.put("activityEmolument",new BigDecimal(saveBean().getActivityEmolument()).multiply(new BigDecimal("100")).longValue());
            }
            
            map.put("sex",saveBean().getSex());
    
            map.put("createTime",getCurTimeLong());
            
            presenter.apiSaveDraft(map, new MainHomeAc.IView() {
                @Override
                public void SuccessFul(int code,Object object) {
                    CodeBean bean = (CodeBean) object;
                }
    
                @Override
                public void Failed(String string) {
                    Log.e(TAG,"Failed: "+string);
                }
            });
        }
        // Reached only when the name check passed, so the screen closes right after the request is
        // issued.
        finish();
    }
    
    /**
     * 更新性别选择
     *
     * @param i
     */
    private void updateSex(int i) {
        // The chosen button gets the "true" drawable and the release colour, and the other two get
        // the "false" drawable and grey text, so exactly one button looks selected. Values other
        // than 0, 1 or 2 change nothing.
        switch (i) {
            case 0:
                sex = 0;
                btnAll.setBackground(getResources().getDrawable(R.drawable.btn_sex_true));
                btnAll.setTextColor(getResources().getColor(R.color.but_release));
                btnNan.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                btnNan.setTextColor(getResources().getColor(R.color.grey_color3));
                btnNv.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                btnNv.setTextColor(getResources().getColor(R.color.grey_color3));
                break;
            
            case 1:
                sex = 1;
                btnNan.setBackground(getResources().getDrawable(R.drawable.btn_sex_true));
                btnNan.setTextColor(getResources().getColor(R.color.but_release));
                btnAll.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                btnAll.setTextColor(getResources().getColor(R.color.grey_color3));
                btnNv.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                btnNv.setTextColor(getResources().getColor(R.color.grey_color3));
                break;
            
            case 2:
                sex = 2;
                btnNv.setBackground(getResources().getDrawable(R.drawable.btn_sex_true));
                btnNv.setTextColor(getResources().getColor(R.color.but_release));
                btnNan.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                btnNan.setTextColor(getResources().getColor(R.color.grey_color3));
                btnAll.setBackground(getResources().getDrawable(R.drawable.btn_sex_false));
                btnAll.setTextColor(getResources().getColor(R.color.grey_color3));
                break;
        }
        
    }
    
    /**
     * 获取当前时间Long
     */
    public long getCurTimeLong() {
        // Milliseconds since the Unix epoch, used as the draft's createTime.
        return  System. currentTimeMillis();
    }
    
    //隐藏键盘
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to close the keyboard with, so the
        // method does nothing then.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    //监听系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled, so holding the key does not stack several
        // dialogs. Returning true consumes the key, so the activity stays open until the dialog is
        // answered.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isUpdate==1){
                initDialog("请问您是否要将修改的信息存入草稿箱");
            }else {
                initDialog("请问您是否要将编辑的信息存入草稿箱");
            }
    
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private DraftNoticeBean saveBean(){
        // Builds a fresh snapshot of the form on every call, mapping trimmed empty text to null so
        // that draftNotice can skip those fields.
        DraftNoticeBean bean = new DraftNoticeBean();
        
        // For example, a name of "  " trims to "" and becomes null, which draftNotice rejects with
        // the empty-name toast.
        if (!TextUtils.equals(editActivityName.getText().toString().trim(),"")){
            bean.setActivityName(editActivityName.getText().toString().trim());
        }else {
            bean.setActivityName(null);
        }
        // Only an empty text counts as unset here, so the scale view's placeholder text would be
        // kept as a value.
        if (!TextUtils.equals(textScaleOfActivities.getText().toString().trim(),"")){
            bean.setActivitiesScale(textScaleOfActivities.getText().toString().trim());
        }else {
            bean.setActivitiesScale(null);
        }
        // The occupation counts as unset while the view still shows the "请选择" placeholder; then
        // both the name and the id are cleared, so a stale occupationId is never saved without its
        // name.
        if (!TextUtils.equals(textEmployOccupation.getText().toString().trim(),"请选择")){
            bean.setEmployOccupation(textEmployOccupation.getText().toString().trim());
            bean.setOccupationId(occupationId);
        }else {
            bean.setEmployOccupation(null);
            bean.setOccupationId(null);
        }
        if (!TextUtils.equals(editSingleCommission.getText().toString().trim(),"")){
            bean.setActivityEmolument(editSingleCommission.getText().toString().trim());
        }else {
            bean.setActivityEmolument(null);
        }
        if (!TextUtils.equals(editRecruitNum.getText().toString().trim(),"")){
            bean.setActivityNumber(editRecruitNum.getText().toString().trim());
        }else {
            bean.setActivityNumber(null);
        }
        if (!TextUtils.equals(editContacts.getText().toString().trim(),"")){
            bean.setActivityContacts(editContacts.getText().toString().trim());
        }else {
            bean.setActivityContacts(null);
        }
        if (!TextUtils.equals(editPhone.getText().toString().trim(),"")){
            bean.setActivityContactWay(editPhone.getText().toString().trim());
        }else {
            bean.setActivityContactWay(null);
        }
        if (!TextUtils.equals(editPersonnelRequirements.getText().toString().trim(),"")){
            bean.setActivityRequireDescription(editPersonnelRequirements.getText().toString().trim());
        }else {
            bean.setActivityRequireDescription(null);
        }
        if (!TextUtils.equals(editJobContent.getText().toString().trim(),"")){
            bean.setActivityJobContent(editJobContent.getText().toString().trim());
        }else {
            bean.setActivityJobContent(null);
        }
    
    
        bean.setSex(sex);
        
        // The time, address and picture fields are added only while saveFinish is true; otherwise
        // the bean carries just the form fields above.
        if (saveFinish){//确认发布时才保存下面的数据
            if (!TextUtils.equals(activityStartTime,"")){
                bean.setActivityStartTime(activityStartTime);
            }else {
                bean.setActivityStartTime(null);
            }
    
            if (!TextUtils.equals(activityEndTime,"")){
                bean.setActivityEndTime(activityEndTime);
            }else {
                bean.setActivityEndTime(null);
            }
    
            if (!TextUtils.equals(activityRegistrationDeadline,"")){
                bean.setActivityRegistrationDeadline(activityRegistrationDeadline);
            }else {
                bean.setActivityRegistrationDeadline(null);
            }
    
            if (!TextUtils.equals(activityAddress,"")){
                bean.setActivityAddress(activityAddress);
            }else {
                bean.setActivityAddress(null);
            }
    
            if (!TextUtils.equals(activityDetailedAddress,"")){
                bean.setActivityDetailedAddress(activityDetailedAddress);
            }else {
                bean.setActivityDetailedAddress(null);
            }
    
            if (activityPictureList!=null&&activityPictureList.size()>0){
                bean.setActivityPictureList(activityPictureList);
            }else {
                bean.setActivityPictureList(null);
            }
            bean.setSaveFinish(saveFinish);
        }
        return bean;
    }
    
    @OnClick({R.id.imgBack, R.id.relativeScaleOfActivities, R.id.relativeEmployOccupation, R.id.btn_all, R.id.btn_nan, R.id.btn_nv,R.id.butRelease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                if (isUpdate==1){
                    initDialog("请问您是否要将修改的信息存入草稿箱");
                }else {
                    initDialog("请问您是否要将编辑的信息存入草稿箱");
                }
                break;
            // The occupation is chosen on another screen, and its result comes back through
            // onActivityResult.
            case R.id.relativeEmployOccupation:
                Intent intent = new Intent(this, CareerChoiceActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,100);
                break;
            case R.id.relativeScaleOfActivities:
                // The keyboard is closed first so that it does not cover the picker.
                hideSoftKeyboard(this);
                showPickerView();
                break;
            case R.id.btn_all:
                sex = 0;
                updateSex(0);
                break;
            case R.id.btn_nan:
                sex = 1;
                updateSex(1);
                break;
            case R.id.btn_nv:
                sex = 2;
                updateSex(2);
                break;
            // Release goes through field validation in startIntent; nothing is saved as a draft on
            // this path.
            case R.id.butRelease:
                startIntent();
                break;
        }
    }
    
    private void showPickerView() {// 弹出选择器
        // Fixed scale labels; the picker reports the chosen index, and the label at that index is
        // shown as is.
        final List
            listData = new ArrayList<>();
        listData.add("0-100人");
        listData.add("101-200人");
        listData.add("201-500人");
        listData.add("501-1000人");
        listData.add("1000以上");
        
        OptionsPickerView
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into listData. For example, 2 yields "201-500人". The
                // second and third option indexes are ignored because only one column is set.
                scaleOfActivities = (String) listData.get(options1);
                textScaleOfActivities.setText(scaleOfActivities);
            }
        }).setSelectOptions(0).setOutSideCancelable(false).build();
        pvOptions.setPicker(listData);//添加数据源
        pvOptions.show();
    }
    
    //接收回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // The match is on resultCode 100, which is the result CareerChoiceActivity reports, and
        // not on the request code. In that case data is expected to carry both the occupation id
        // and its name.
        if (resultCode==100){
            occupationId = data.getStringExtra("occupationId");
            textEmployOccupation.setText(data.getStringExtra("EmployOccupation"));
            Log.e("occupationId","选的职业是"+occupationId+"--"+data.getStringExtra("EmployOccupation"));
        }
    }
    
    private void startIntent() {
        // Fields are checked in screen order, and only the first failing one is reported by a
        // toast before returning, so the user fixes one field at a time.
        if (TextUtils.equals(editActivityName.getText().toString().trim(),"")){
            Toast.makeText(this,"请输入活动名称",Toast.LENGTH_SHORT).show();
            return;
        }
        // Scale and occupation are checked against the "请选择" placeholder rather than empty text,
        // because these views are filled by pickers and not by typing.
        if (TextUtils.equals(textScaleOfActivities.getText().toString().trim(),"请选择")){
            Toast.makeText(this,"请选择活动规模",Toast.LENGTH_SHORT).show();
            return;
        }
    
        if (TextUtils.equals(textEmployOccupation.getText().toString().trim(),"请选择")){
            Toast.makeText(this,"请选择聘用职业",Toast.LENGTH_SHORT).show();
            return;
        }
    
        if (TextUtils.equals(editSingleCommission.getText().toString().trim(),"")){
            Toast.makeText(this,"请输入单人佣金",Toast.LENGTH_SHORT).show();
            return;
        }
    
    
        if (TextUtils.equals(editRecruitNum.getText().toString().trim(),"")){
            Toast.makeText(this,"请输入招聘人数",Toast.LENGTH_SHORT).show();
            return;
        }
    
    
        if (TextUtils.equals(editContacts.getText().toString().trim(),"")){
            Toast.makeText(this,"请输入联系人",Toast.LENGTH_SHORT).show();
            return;
        }
    
    
        // The phone number must be a well-formed mobile number, not just non-empty; isMobileNO
        // also rejects empty input.
        if (!isMobileNO(editPhone.getText().toString().trim())){
            Toast.makeText(this,"请输入正确的联系电话",Toast.LENGTH_SHORT).show();
            return;
        }
    
    
        if (TextUtils.equals(editPersonnelRequirements.getText().toString().trim(),"")){
            Toast.makeText(this,"请输入用人要求",Toast.LENGTH_SHORT).show();
            return;
        }
    
    
        if (TextUtils.equals(editJobContent.getText().toString().trim(),"")){
            Toast.makeText(this,"请输入工作内容",Toast.LENGTH_SHORT).show();
            return;
        }
    
    
        // The commission is forwarded as the typed text in whole units, unlike the draft path,
        // which scales it by 100. For example, "150" goes to ReleaseActivity as "150", not 15000.
        Intent intent = new Intent(this, ReleaseActivity.class);
        intent.putExtra("activityName", editActivityName.getText().toString().trim());//活动名称
        // occupationId can still be null here if the name was shown without an id coming back from
        // CareerChoiceActivity or the draft.
        intent.putExtra("occupationId", occupationId);//职业编码
        intent.putExtra("sex", sex);//聘用性别
        intent.putExtra("activityEmolument", editSingleCommission.getText().toString().trim());//聘用报酬
        intent.putExtra("activitiesScale", textScaleOfActivities.getText().toString().trim());//活动规模
        intent.putExtra("activityNumber", editRecruitNum.getText().toString().trim());//招聘人数
        intent.putExtra("activityContacts", editContacts.getText().toString().trim());//招聘联系人
        intent.putExtra("activityContactWay", editPhone.getText().toString().trim());//招聘联系人电话
        intent.putExtra("activityRequireDescription", editPersonnelRequirements.getText().toString().trim());//用人要求
        intent.putExtra("activityJobContent", editJobContent.getText().toString().trim());//工作内容
        // Forwarded as is: 0 for a new form, or the draft index when editing.
        intent.putExtra("position", position);
        startActivity(intent);
    }
    
    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobile) {
        // Accepts exactly 11 digits: a "1", a second digit allowed by the listed ranges, then any
        // 8 digits. For example, "13812345678" matches, but "14612345678" fails because after "14"
        // only 5, 7 or 9 are allowed, and any string with spaces or a country prefix also fails.
        String telRegex = "^((13[0-9])|(14[579])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0135678])|(19[0-9]))\\d{8}$";
    
        // A null or empty string is rejected before matching, so matches() is never called on
        // null.
        if (TextUtils.isEmpty(mobile) || TextUtils.equals("", mobile))
            return false;
        else
            return mobile.matches(telRegex);
    }
    
}
