/*
 * Payment screen for an announcement: it shows amounts taken from intent extras and lets the user
 * pay by WeChat, Alipay or wallet, then opens PaymentResultActivity with the outcome. A click
 * builds a request map and sends it through the presenter, with this activity as the callback.
 * SuccessFul then picks the path by code. Alipay runs the SDK on a worker thread and posts the
 * result to mHandler. WeChat results come back through the WXPayEntryActivity.Pay callbacks
 * registered in initCreate. A wallet payment is already complete when it returns. onResume
 * refreshes the wallet-password state and the payer, which the wallet click and startIntent read
 * later.
 */
package com.evmeza.ui.activity.announcement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.payment.AlipayBean;
import com.evmeza.bean.payment.AuthResultBean;
import com.evmeza.bean.payment.PayResult;
import com.evmeza.bean.payment.WalletPaymentBean;
import com.evmeza.bean.payment.WalletPaymentqueryBean;
import com.evmeza.bean.payment.WeixinPayBean;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.release.ReleasePresenter;
import com.evmeza.ui.activity.WebViewActivity;
import com.evmeza.ui.activity.mywallet.setpassword.SetPasswordActivity;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.CommomDialog;
import com.evmeza.view.PasswordView;
import com.evmeza.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PaymentActivity extends BaseActivtiy<ReleasePresenter> implements MainRelease.IView<Object>  {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.textCommission)
    TextView textCommission;
    @BindView(R.id.textActivityName)
    TextView textActivityName;
    @BindView(R.id.textActivityTime)
    TextView textActivityTime;
    @BindView(R.id.textPendingPayment)
    TextView textPendingPayment;
    @BindView(R.id.textPrepaidCommission)
    TextView textPrepaidCommission;
    @BindView(R.id.textAdvanceDeposit)
    TextView textAdvanceDeposit;
    @BindView(R.id.relativeWeiXi)
    RelativeLayout relativeWeiXi;
    @BindView(R.id.relativeZhiFuBao)
    RelativeLayout relativeZhiFuBao;
    @BindView(R.id.relativeQianBao)
    RelativeLayout relativeQianBao;
    /**
     * The what-value for Alipay results; toAliPay sends the literal 1, which equals it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Used both to register with WeChat and as the appId of every PayReq.
     */
    private static final String WEIChart_APP_id = "YOUR_WECHAT_APP_ID";

    /**
     * Set to this in initCreate; used as the Context for toasts, intents and the Alipay PayTask.
     */
    private Activity activity;
    /**
     * Rewritten on every onResume from the server query; stays false until a query succeeds.
     */
    private boolean isWalletPaySet;
    /**
     * Stamped on each startIntent call and sent to the result screen as the result time.
     */
    private long timeMillis;


    /**
     * Receives Alipay results posted from the worker thread in toAliPay, so the toast and activity
     * start run on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    Log.i("msp", payResult.toString());
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("toAliPay", "支付成功");
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success labels the method with "支付宝" and finishes, so Back does not
                        // return to this screen.
                        startIntent(true, "", "支付宝");
                        finish();

                    } else {
                        Log.e("toAliPay", "失败");
                        Log.e("resultInfo", "resultInfo" + resultInfo);
                        Log.e("resultStatus", "resultStatus" + resultStatus);
                        // Failure opens the result screen without finishing, leaving this screen
                        // under it for a retry.
                        startIntent(false, "支付异常", "");
                    }
                    break;
                }
                // Authorization results are only inspected; no branch here acts on them.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResultBean authResult = new AuthResultBean((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权结果暂不处理
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Filled from the wallet query in onResume; stays empty until that returns.
     */
    private String payer = "";
    /**
     * Written by the Alipay worker thread or the wallet response, and read by startIntent.
     */
    private String payOrderId = "";

    /**
     * Builds the result-screen intent. On success it recomputes the activity total as headcount ×
     * emolument × days from the extras, e.g. "3", "500", "2" gives 3000.0. It forwards
     * platformFee, the "amount" extra as commision and "total" as amount. A bizType of 0 is passed
     * through with the ids. Any other value, including an absent extra read as 1, is sent as 1.
     */
    private void startIntent(boolean b,String m,String payMethod) {
        Intent intent = new Intent(activity, PaymentResultActivity.class);
        intent.putExtra("isTrue", b);
        intent.putExtra("payer", payer);
        timeMillis = System.currentTimeMillis();
        if (b) {


            String activityNumber = getIntent().getStringExtra("activityNumber");
            String activityEmolument = getIntent().getStringExtra("activityEmolument");
            String day = getIntent().getStringExtra("day");

            // The three extras must parse as numbers, or parseDouble throws before the intent is
            // sent.
            double headcount=Double.parseDouble(activityNumber);
            double emolument=Double.parseDouble(activityEmolument);
            double days=Double.parseDouble(day);
            double moneyActiviti= headcount*emolument*days;

            intent.putExtra("textOrderNumber", payOrderId);
            intent.putExtra("AmountOfmoney", moneyActiviti);
            intent.putExtra("platformFee", getIntent().getStringExtra("platformFee"));
            intent.putExtra("commision", getIntent().getStringExtra("amount"));
            intent.putExtra("amount", getIntent().getStringExtra("total"));
            intent.putExtra("textPaymentMethod", payMethod);
            intent.putExtra("time",timeMillis);
        } else {
            intent.putExtra("time",timeMillis);
            intent.putExtra("message", m);
        }
        if (getIntent().getIntExtra("bizType",1)==0){
            intent.putExtra("bizType",0);
            intent.putExtra("ids",getIntent().getStringExtra("ids"));
        }else {
            intent.putExtra("bizType",1);
        }
        // The caller decides whether to finish afterwards; only the success paths do.
        startActivity(intent);
    }

    @Override
    public ReleasePresenter bindPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initCreate() {
        // Views must be bound before the title and initView write to them.
        ButterKnife.bind(this);
        textTitle.setText("支付中心");
        activity = this;

        initView();

        // Registers the WeChat result callbacks before any WeChat payment can start.
        initSuccessfulPayment();
    }

    /**
     * Runs on every resume, so after returning from SetPasswordActivity the new password state is
     * known before the next wallet tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> stringObjectMap = new HashMap<>();
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        stringObjectMap.put("userId", user.getString("userId", ""));
        stringObjectMap.put("access_token", user.getString("access_token", ""));
        presenter.walletPaySetQuery(stringObjectMap, new MainRelease.IView() {
            @Override
            public void SuccessFul(int code, Object t) {
                WalletPaymentqueryBean bean = (WalletPaymentqueryBean) t;
                // A response code of 0 is taken to mean a wallet password is set.
                if (bean.getCode() == 0) {
                    isWalletPaySet = true;
                } else {
                    isWalletPaySet = false;
                }
                payer = bean.getData().getPayer();
            }

            @Override
            public void Failed(String s) {

            }
        });
    }

    /**
     * On WeChat success it opens the result screen labelled "微信" and finishes. On failure it opens
     * the failure result and keeps this screen.
     */
    private void initSuccessfulPayment() {
        WXPayEntryActivity.Pay pay = new WXPayEntryActivity.Pay();
        pay.setOnPayResult(new WXPayEntryActivity.Pay.OnPayResult() {
            @Override
            public void success() {
                startIntent(true,"","微信");
                finish();
            }

            @Override
            public void fail() {
                startIntent(false,"支付异常","");
            }
        });
    }

    /**
     * Fills the summary in two ways. With bizType 0 the numbers are computed: emolument is divided
     * by 100 for display. For example 4 people, emolument 2500 and 3 days give 30000, shown as
     * "¥300.0" with a commission of "¥25.0". With any other bizType the extras are shown as given.
     */
    private void initView() {
        Intent intent = getIntent();
        String activityNumber = intent.getStringExtra("activityNumber");
        textNum.setText(activityNumber);
        if (getIntent().getIntExtra("bizType",1)==0){
            String activityEmolument = intent.getStringExtra("activityEmolument");
            String day = intent.getStringExtra("day");

            // Headcount and days use Integer.parseInt, so a decimal string such as "2.5" throws
            // NumberFormatException.
            double headcount=Integer.parseInt(activityNumber);
            double emolument=Double.parseDouble(activityEmolument);
            double days=Integer.parseInt(day);

            double commentActivity =Double.parseDouble(activityEmolument)/100;
           // Start and end times arrive as millisecond strings and are shown as "yyyy-MM-dd
           // HH:mm/yyyy-MM-dd HH:mm".
           long startMillis = Long.valueOf(intent.getStringExtra("activityStartTime"));
           long endMillis = Long.valueOf(intent.getStringExtra("activityEndTime"));

           SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


            textCommission.setText("¥"+commentActivity);

            textActivityName.setText(intent.getStringExtra("activityName"));
            textActivityTime.setText(dateFormat.format(new Date(startMillis))+"/"+dateFormat.format(new Date(endMillis)));
            double totalFen= headcount*emolument*days;
            double totalYuan =   totalFen/100;
           textPendingPayment.setText("¥"+totalYuan);

           // In this mode the prepaid line is always zero and the advance deposit repeats the
           // total.
           textPrepaidCommission.setText("¥"+"0");

           textAdvanceDeposit.setText("¥"+totalYuan);


        }
        else {

            //佣金
            textCommission.setText("¥"+intent.getStringExtra("activityEmolument"));
            //标题

            textActivityName.setText(intent.getStringExtra("activityName"));
            //时间
            textActivityTime.setText(intent.getStringExtra("activityTime"));

            //待支付佣金
            textPendingPayment.setText("¥"+intent.getStringExtra("total"));
            //预付佣金
            textPrepaidCommission.setText("¥"+intent.getStringExtra("amount"));
            //预交佣金（平台服务费）

            textAdvanceDeposit.setText("¥"+intent.getStringExtra("platformFee"));
        }

    }

    /**
     * One handler for all clickable rows and links; the view id selects the action.
     */
    @OnClick({R.id.imgBack, R.id.relativeWeiXi, R.id.relativeZhiFuBao, R.id.relativeQianBao, R.id.textLaborAgreement, R.id.textLaborDispatchAgreement, R.id.textUserDispatchAgreement})
    public void onViewClicked(View view) {
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeWeiXi:
                Map<String, Object> wxPay = new HashMap<>();
                wxPay.put("userId", user.getString("userId", ""));

                wxPay.put("announcementId",getIntent().getStringExtra("ids"));
                // With bizType 0 only userId and announcementId are sent; amounts are added only
                // for other types.
                if (getIntent().getIntExtra("bizType",1)!=0){
                    // The decimal string is multiplied by 100 and truncated by longValue, e.g.
                    // "12.345" gives 1234.5, sent as 1234.
                    wxPay.put("platformFee",new BigDecimal(getIntent().getStringExtra("platformFee")).multiply(new BigDecimal("100")).longValue());
                    wxPay.put("commision",new BigDecimal(getIntent().getStringExtra("amount")).multiply(new BigDecimal("100")).longValue());
                    wxPay.put("amount",new BigDecimal(getIntent().getStringExtra("total")).multiply(new BigDecimal("100")).longValue());
                    wxPay.put("bizType","1");
                }
                // Passing this as the callback makes the response arrive in SuccessFul or Failed.
                presenter.wxpay(wxPay, this);

                break;
            case R.id.relativeZhiFuBao:
                Map<String, Object> alipay = new HashMap<>();
                alipay.put("userId", user.getString("userId", ""));
                alipay.put("announcementId",getIntent().getStringExtra("ids"));
                if (getIntent().getIntExtra("bizType",1)!=0){

                    alipay.put("platformFee",new BigDecimal(getIntent().getStringExtra("platformFee")).multiply(new BigDecimal("100")).longValue());
                    alipay.put("commision",new BigDecimal(getIntent().getStringExtra("amount")).multiply(new BigDecimal("100")).longValue());
                    alipay.put("amount",new BigDecimal(getIntent().getStringExtra("total")).multiply(new BigDecimal("100")).longValue());
                    alipay.put("bizType","1");
                    // Only the Alipay request carries a subject, and only for non-zero bizType.
                    alipay.put("subject","劳务费");
                }

                presenter.alipay(alipay, this);
                break;
            case R.id.relativeQianBao:
                // Depends on the onResume query; if that has not returned yet, the set-password
                // prompt is shown instead.
                if (isWalletPaySet) {
                    initDlalog();
                } else {
                    initDialog("初次使用钱包支付需要设置支付密码,请点击确认前往设置");
                }
                break;
            case R.id.textLaborAgreement:
                //劳务协议
                startWebView("用户服务协议","http://agreements.example/x_mch/agreement.html");
                break;
            case R.id.textLaborDispatchAgreement:
                //劳务派遣协议
                startWebView("劳务派遣协议","http://agreements.example/x_mch/dispatchAgreement.html");
                break;
            case R.id.textUserDispatchAgreement:
                //用户服务协议
                startWebView("用户服务协议","http://agreements.example/x_mch/agreement.html");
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
     * Confirming opens SetPasswordActivity; the dialog is dismissed either way.
     */
    private void initDialog(String content) {
        CommomDialog commomDialog = new CommomDialog(PaymentActivity.this, R.style.dialog, content, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(PaymentActivity.this, SetPasswordActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        commomDialog.setTitle("温馨提示").show();
    }

    /**
     * Shows a bottom dialog with a password field. When input finishes, it builds the wallet
     * request and closes the dialog. Unlike the WeChat and Alipay maps, this request carries
     * access_token, the announcement name and the entered password. outfo only closes the dialog,
     * and forgetPwd only shows a toast.
     */
    private void initDlalog() {
        View view = View.inflate(this, R.layout.dialog_password, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(this, view, false, true, -2);
        PasswordView pwdView = view.findViewById(R.id.pwd_view);
        pwdView.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {

                SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("userId", user.getString("userId", ""));
                stringObjectMap.put("access_token", user.getString("access_token", ""));
                stringObjectMap.put("announcementId",getIntent().getStringExtra("ids"));
                stringObjectMap.put("announcementName",getIntent().getStringExtra("activityName"));
                if (getIntent().getIntExtra("bizType",1)!=0){
                    stringObjectMap.put("platformFee",new BigDecimal(getIntent().getStringExtra("platformFee")).multiply(new BigDecimal("100")).longValue());
                    stringObjectMap.put("commision",new BigDecimal(getIntent().getStringExtra("amount")).multiply(new BigDecimal("100")).longValue());
                    stringObjectMap.put("amount",new BigDecimal(getIntent().getStringExtra("total")).multiply(new BigDecimal("100")).longValue());
                    stringObjectMap.put("bizType","1");
                }

                stringObjectMap.put("walletPassword", pwdView.getStrPassword());

                // The dialog is closed right after the request is sent, before any response.
                presenter.walletPay(stringObjectMap, PaymentActivity.this);
                buttomDialogView.dismiss();
            }

            @Override
            public void outfo() {
                buttomDialogView.dismiss();
            }

            @Override
            public void forgetPwd() {
                Toast.makeText(getApplicationContext(), "忘记密码", Toast.LENGTH_SHORT).show();
            }
        });
        buttomDialogView.show();
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The order id is
     * stored, then the result map is posted to mHandler as what 1.
     */
    public void toAliPay(AlipayBean alipayBean) {


        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(alipayBean.getPayParams(), true);
                payOrderId = alipayBean.getPayOrderId();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(runnable).start();

    }

    /**
     * Registers the app id with WeChat, then builds and sends the PayReq on a worker thread from
     * the prepay parameters. The outcome arrives later through the callbacks set in
     * initSuccessfulPayment.
     */
    private void toWXPay(WeixinPayBean weixinPayBean) {
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, WEIChart_APP_id, false);
        iwxapi.registerApp(WEIChart_APP_id);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = WEIChart_APP_id;

                WeixinPayBean.PayParamsBean bean = weixinPayBean.getPayParams();
                request.partnerId = bean.getPartnerId();
                request.prepayId = bean.getPrepayId();
                // The package value is the fixed "Sign=WXPay" string of the WeChat app-pay
                // request. The timestamp is converted to a string because PayReq holds it as text.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getNonceStr();
                request.timeStamp = String.valueOf(bean.getTimeStamp());
                request.sign = bean.getSign();
                // sendReq is false when WeChat cannot take the request (not installed); no result
                // would ever come back, so the result screen reports the failure.
                if (!iwxapi.sendReq(request)) runOnUiThread(() -> startIntent(false, "支付异常", ""));
            }
        };
        new Thread(runnable).start();

    }

    /**
     * ALIPAY and WXPAY responses carry the parameters for the client SDK, while WALLETPAY means
     * the payment is already done.
     */
    @Override
    public void SuccessFul(int code, Object t) {
        switch (code) {
            case MainRelease.ALIPAY:
                AlipayBean alipayBean = (AlipayBean) t;
                toAliPay(alipayBean);
                break;
            case MainRelease.WXPAY:
                WeixinPayBean weixinPayBean = (WeixinPayBean) t;
                toWXPay(weixinPayBean);
                break;
            case MainRelease.WALLETPAY:
                WalletPaymentBean bean = (WalletPaymentBean) t;
                // The order id is stored before startIntent so the result screen can show it.
                payOrderId = bean.getData().getPayOrderId();
                startIntent(true,"","钱包");
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                finish();

                break;
        }
    }

    /**
     * The presenter's message is shown on the result screen; this screen stays open under it.
     */
    @Override
    public void Failed(String s) {
        startIntent(false,s, "");
        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
    }
}
