/*
 * Shows one job-activity invitation, whose id arrives in the launching Intent's "id" extra, and
 * lets the user accept or refuse it. initView sends two presenter requests with the stored userId
 * and access_token. announcementGet fills the detail text through this activity's SuccessFul.
 * apiAnnouncementIsCanOperate reports to its own anonymous callback, which sets the buttons and
 * the isClick, errorStr and isElseDispose state that onViewClicked later reads. Accepting or
 * refusing sends announcementInit, and its success shows a toast and closes the page.
 */
package com.evmeza.ui.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.homeaclist.AnnouncementGetBean;
import com.evmeza.bean.message.IsCanOperateBean;
import com.evmeza.contract.homeaclist.HomeAcPresenter;
import com.evmeza.contract.homeaclist.MainHomeAc;
import com.evmeza.ui.activity.WebViewActivity;
import com.evmeza.ui.activity.announcement.PaymentActivity;
import com.evmeza.ui.activity.mywallet.MyDdepositAcitivity;
import com.evmeza.view.CommomDialog;
import com.evmeza.view.ReasonDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own presenter view, so announcementGet and announcementInit results come
 * back to SuccessFul and Failed below, told apart by the what code.
 */
public class InvitationActivity extends BaseActivtiy<HomeAcPresenter> implements MainHomeAc.IView<Object> {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textActivityTitle)
    TextView textActivityTitle;
    @BindView(R.id.textOccupation)
    TextView textOccupation;
    @BindView(R.id.textPay)
    TextView textPay;
    @BindView(R.id.textStartTime)
    TextView textStartTime;
    @BindView(R.id.textEndTime)
    TextView textEndTime;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textJobRequirements)
    TextView textJobRequirements;
    @BindView(R.id.textJobContent)
    TextView textJobContent;
    @BindView(R.id.butRefuse)
    Button butRefuse;
    @BindView(R.id.butAcceptt)
    Button butAcceptt;
    @BindView(R.id.linearOperation)
    LinearLayout linearOperation;
    @BindView(R.id.tv_contactWay)
    TextView tvContactWay;
    @BindView(R.id.textLaborAgreement)
    TextView textLaborAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_btnOperation)
    LinearLayout llBtnOperation;
    @BindView(R.id.btn_elseDispose)
    Button btnElseDispose;
    @BindView(R.id.imageCheckBox)
    ImageView imageCheckBox;
    /**
     * Gate for accept and refuse. The operate check sets it true only for status 1 and false for
     * statuses 2 and 3. Until that check answers it stays false.
     */
    private boolean isClick = false;

    private ReasonDialog reasonDialog;

    private SharedPreferences sharedPreferences;

    /**
     * Null until announcementGet succeeds. Accept and refuse do nothing while it is null, and the
     * refuse dialog and startIntent read fields from it.
     */
    private AnnouncementGetBean.DataBean dataBean;

    /**
     * Text for the toast shown by the operate check's Failed callback. Statuses 2 and 3 also write
     * it, but nothing displays it on that path.
     */
    private String errorStr = "";

    private int isElseDispose = 0;      //0代表结束当前页查看其他邀请函    1代表保证金不足显示缴纳保证金   -1代表点击无反应

    /**
     * Copied from the "id" extra in initView and appended to the agreement page URL.
     */
    private String announcementId = "";



    @Override
    public HomeAcPresenter bindPresenter() {
        return new HomeAcPresenter(this);
    }

    @Override
    protected void initCreate() {

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitle.setText("邀请函");

        Map<String, Object> map = new HashMap<>();
        // Kept in a field because onViewClicked reads userId and access_token again when it builds
        // the agreement URL.
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        map.put("id", getIntent().getStringExtra("id"));
        map.put("userId", sharedPreferences.getString("userId", ""));
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        // The result arrives in this activity's SuccessFul under MainHomeAc.ANNOUNCEMENTGET and
        // fills dataBean.
        presenter.announcementGet(map, this);

        Map<String, Object> isOperaHashMap = new HashMap<>();


        announcementId = getIntent().getStringExtra("id");
        isOperaHashMap.put("announcementId", announcementId);
        isOperaHashMap.put("userId", sharedPreferences.getString("userId", ""));
        isOperaHashMap.put("access_token", sharedPreferences.getString("access_token", ""));
        // Passes its own callback instead of this activity, so the result never reaches the outer
        // SuccessFul. The two requests are independent and may finish in either order.
        presenter.apiAnnouncementIsCanOperate(isOperaHashMap, new MainHomeAc.IView<IsCanOperateBean>() {
            @Override
            public void SuccessFul(int what, IsCanOperateBean bean) {


                // Status 1 leaves both buttons active. Statuses 2 and 3 keep only one button, with
                // a finished label, and block clicks. Statuses 4 to 6 hide the button row, show
                // btnElseDispose with a label, and set isElseDispose to -1 so taps on it do
                // nothing. Any other status changes nothing, so isClick stays false.
                switch (bean.getData().getStatus()) {

                    case 1:
                        linearOperation.setVisibility(View.VISIBLE);
                        isClick = true;
                        break;
                    case 2:
                        linearOperation.setVisibility(View.VISIBLE);
                        isClick = false;
                        butRefuse.setVisibility(View.GONE);
                        butAcceptt.setText("已接受");
                        errorStr = "已接受";

                        break;
                    case 3:
                        linearOperation.setVisibility(View.VISIBLE);
                        isClick = false;
                        butAcceptt.setVisibility(View.GONE);
                        butRefuse.setText("已拒绝");
                        errorStr = "已拒绝";
                        break;
                    case 4:
                        btnElseDispose.setText("已取消参加");
                        llBtnOperation.setVisibility(View.GONE);
                        btnElseDispose.setVisibility(View.VISIBLE);
                        isElseDispose = -1;
                        break;
                    case 5:
                        btnElseDispose.setText("活动进行中");
                        llBtnOperation.setVisibility(View.GONE);
                        btnElseDispose.setVisibility(View.VISIBLE);
                        isElseDispose = -1;
                        break;
                    case 6:
                        btnElseDispose.setText("活动结束");
                        llBtnOperation.setVisibility(View.GONE);
                        btnElseDispose.setVisibility(View.VISIBLE);
                        isElseDispose = -1;
                        break;

                }


            }

            @Override
            public void Failed(String error) {

                // Error codes are compared as strings. Each of the three known codes sets the
                // message and what btnElseDispose does: 0 closes the page, 1 opens the deposit
                // page. Any other code keeps the earlier errorStr and isElseDispose values.
                if ("14017".equals(error)) {


                    errorStr = "当前时间已经超过报名截止时间";
                    btnElseDispose.setText("查看其它邀请函");
                    isElseDispose = 0;

                } else if ("11017".equals(error)) {


                    errorStr = "保证金不足，请先缴纳保证金";
                    btnElseDispose.setText("缴纳保证金");
                    isElseDispose = 1;


                } else if ("12077".equals(error)) {


                    errorStr = "参与活动名额已满，不能再参加了";
                    btnElseDispose.setText("查看其它邀请函");
                    isElseDispose = 0;
                }
                // Runs for every failure, so the accept and refuse row is replaced by
                // btnElseDispose whatever the code.
                llBtnOperation.setVisibility(View.GONE);
                btnElseDispose.setVisibility(View.VISIBLE);

                Toast.makeText(InvitationActivity.this, errorStr, Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * One handler serves all six clickable views, which InvitationActivity_ViewBinding wires to
     * this method.
     */
    @OnClick({R.id.btn_elseDispose, R.id.butAcceptt, R.id.butRefuse, R.id.textLaborAgreement, R.id.imgBack, R.id.imageCheckBox})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_elseDispose:


                // For -1, or any value other than 0 and 1, the tap returns without doing anything.
                if (isElseDispose == 0) {
                    finish();
                } else if (isElseDispose == 1) {
                    startActivity(new Intent(this, MyDdepositAcitivity.class));
                } else {

                    return;
                }


                break;

            case R.id.butAcceptt:

                // Accepting needs three things: permission from the operate check, loaded details,
                // and the agreement box ticked. checkBox starts true, so the box counts as ticked
                // until the user taps it.
                if (isClick && null != dataBean && checkBox) {

                    implement(true);
                }


                break;
            case R.id.butRefuse:
                // Refusing ignores the checkbox but requires a typed reason, which the dialog
                // collects before anything is sent.
                if (isClick && null != dataBean) {

                    initReasonDialog("请您输入拒绝参加活动的理由");
                }

                break;

            case R.id.imageCheckBox:
                // Flips checkBox and swaps the image to match. Only unticking shows the reminder
                // toast.
                if (checkBox) {
                    checkBox = false;
                    imageCheckBox.setImageResource(R.mipmap.img_checkbox_no);
                    Toast.makeText(this, "阅读并同意《兼职劳务协议》", Toast.LENGTH_SHORT).show();

                } else {

                    checkBox = true;
                    imageCheckBox.setImageResource(R.mipmap.img_checkbox_true);

                }
                break;
            case R.id.imgBack:

                finish();


                break;

            case R.id.textLaborAgreement:
                // Opens the agreement in WebViewActivity. The URL carries userId, access_token and
                // announcementId as query parameters.
                startWebView("劳务派遣协议", "https://z.partner-site.example/x_mch/partimeContract.html?userId=" + sharedPreferences.getString("userId", "") + "&access_token=" + sharedPreferences.getString("access_token", "") + "&announcementId=" + announcementId);


                break;

        }
    }

    private void startWebView(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Field that records whether the agreement box is ticked. Accept reads it, and it starts
     * ticked.
     */
    private boolean checkBox = true;

    /**
     * The dialog is kept in reasonDialog so the close listener can read the typed reason through
     * getEdit.
     */
    private void initReasonDialog(String title) {
        reasonDialog = new ReasonDialog(this, R.style.dialog, title, new ReasonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {

                    // An empty reason returns before dismiss, so the dialog stays open for the
                    // user to type one.
                    if ("".equals(reasonDialog.getEdit())) {
                        Toast.makeText(getApplicationContext(), "请输入理由", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Map<String, Object> map = new HashMap<>();
                    SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                    map.put("access_token", sharedPreferences.getString("access_token", ""));
                    map.put("userId", sharedPreferences.getString("userId", ""));
                    // Takes the id from dataBean here, while implement takes it from the Intent's
                    // "id" extra.
                    map.put("announcementId", dataBean.getId());
                    map.put("invitationType", "2");
                    // Status 2 is the same value that implement sends when isImplement is false.
                    map.put("status", 2);
                    map.put("reason", reasonDialog.getEdit());
                    presenter.announcementInit(map, InvitationActivity.this);

                }
                // Reached on cancel and after a confirmed refusal is sent; only the empty-reason
                // case skips it.
                dialog.dismiss();
            }
        }).setTitle("温馨提示");


        reasonDialog.show();
    }

    /**
     * On confirm, type 0 opens the payment page through startIntent and type 1 only dismisses.
     * dismiss is called only inside the confirm branch.
     */
    private void initDialog(String title, int type) {
        new CommomDialog(this, R.style.dialog, title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {

                    switch (type) {
                        case 0:

                            startIntent();


                            break;
                        case 1:

                            break;


                    }
                    dialog.dismiss();
                }
            }
        }).setTitle("温馨提示").show();
    }


    /**
     * Hands dataBean's fields to PaymentActivity as strings, with activityNumber fixed at "1" and
     * bizType 0, then finishes this page. It needs dataBean to be non-null.
     */
    private void startIntent() {
        Intent intent = new Intent(this, PaymentActivity.class);//支付页

        intent.putExtra("ids", getIntent().getStringExtra("id"));
        intent.putExtra("activityName", dataBean.getActivityName());
        intent.putExtra("activityNumber", 1 + "");
        intent.putExtra("day", dataBean.getActivityDays() + "");
        intent.putExtra("activityEmolument", dataBean.getActivityEmolument() + "");
        intent.putExtra("activityStartTime", dataBean.getActivityStartTime() + "");
        intent.putExtra("activityEndTime", dataBean.getActivityEndTime() + "");
        intent.putExtra("bizType", 0);//活动支付
        startActivity(intent);
        finish();
    }

    /**
     * Builds the announcementInit request: true sends status 1, false sends status 2. The result
     * returns to SuccessFul under ANNOUNCEMENTINIT.
     */
    private void implement(boolean isImplement) {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        map.put("announcementId", getIntent().getStringExtra("id"));
        map.put("invitationType", "2");

        if (isImplement) {

            map.put("status", 1);
        } else {
            map.put("status", 2);
        }
        presenter.announcementInit(map, this);
    }


    @Override
    public void SuccessFul(int what, Object o) {
        switch (what) {
            case MainHomeAc.ANNOUNCEMENTGET:
                dataBean = ((AnnouncementGetBean) o).getData();
                textActivityTitle.setText(dataBean.getActivityName());
                textOccupation.setText(dataBean.getOccupationName());
                // The emolument goes through a string to a double and is divided by 100. For
                // example, 15000 displays as "150.0元/天".
                textPay.setText((Double.parseDouble(dataBean.getActivityEmolument() + "") / 100) + "元/天");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Start and end times are used as epoch milliseconds and formatted in the device's
                // default time zone.
                textStartTime.setText(sdf.format(new Date(dataBean.getActivityStartTime())));
                textEndTime.setText(sdf.format(new Date(dataBean.getActivityEndTime())));
                tvContactWay.setText(dataBean.getActivityContactWay());
                textAddress.setText(dataBean.getActivityAddress());
                textJobRequirements.setText(dataBean.getActivityRequireDescription());
                textJobContent.setText(dataBean.getActivityJobContent());

                break;
            // Enables accept and refuse if this code reaches this listener. The operate request in
            // initView reports to its own callback instead.
            case MainHomeAc.APIANNOUNCEMENTISCANOPERATE:
                isClick = true;

                break;

            // A successful accept or refuse shows a toast and closes the invitation.
            case MainHomeAc.ANNOUNCEMENTINIT:
                Toast.makeText(getApplicationContext(), "操作成功", Toast.LENGTH_SHORT).show();
                finish();


                break;

                default:break;

        }
    }

    @Override
    public void Failed(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_invitation;
    }
}
