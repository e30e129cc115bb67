/*
 * Shows the user's activity deposit balance and lets them top it up, pay an extra charge or
 * withdraw it. A payment starts with a charge request in getCharge, whose amount opens a
 * payment-method dialog. From there it runs Alipay on a worker thread, WeChat through its SDK, or
 * a wallet payment after a password dialog. The field types carries the charge type from the
 * charge request into whichever payment request follows. Each successful payment reloads the
 * balance through setData and may close the screen through stateFinish; Alipay results come back
 * through mHandler and WeChat results through the callback set in initSuccessfulPayment.
 */
package com.evmeza.ui.activity.mywallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.bond.DepositBalanceBean;
import com.evmeza.bean.bond.DepositChargeBean;
import com.evmeza.bean.payment.AlipayBean;
import com.evmeza.bean.payment.AuthResultBean;
import com.evmeza.bean.payment.PayResult;
import com.evmeza.bean.payment.WalletPaymentBean;
import com.evmeza.bean.payment.WeixinPayBean;
import com.evmeza.contract.bond.BondPresenter;
import com.evmeza.contract.bond.MainBond;
import com.evmeza.contract.release.MainRelease;
import com.evmeza.contract.release.ReleasePresenter;
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.view.ButtomDialogView;
import com.evmeza.view.PasswordView;
import com.evmeza.view.PaymentDialogView;
import com.evmeza.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MyDdepositAcitivity extends BaseActivtiy {

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textBondMoney)
    TextView textBondMoney;
    @BindView(R.id.relativeParticipateIn)
    RelativeLayout relativeParticipateIn;
    @BindView(R.id.relativeRelease)
    RelativeLayout relativeRelease;
    @BindView(R.id.imgCheckMark1)
    ImageView imgCheckMark1;
    @BindView(R.id.imgCheckMark2)
    ImageView imgCheckMark2;
    /**
     * Built once in initCreate and reused for every request; this one serves the balance, charge
     * and withdrawal calls, while releasePresenter serves the three payment calls.
     */
    private BondPresenter bondPresenter;
    /**
     * Option chosen with the two toggle rows: "1" after relativeParticipateIn, "2" after
     * relativeRelease; starts as "1".
     */
    private String type = "1";
    /**
     * Type actually sent with the last charge query, which the Alipay, WeChat and wallet requests
     * all read, so getCharge must set it before the payment dialog opens. For example, with type
     * "2", recharge sets this to "2" but the extra-charge button sets it to "3".
     */
    private String types = "1";
    private ReleasePresenter releasePresenter;

    /**
     * Order id of the latest Alipay or wallet payment; the Alipay path writes it from its worker
     * thread.
     */
    private String payOrderId = "";
    //支付宝支付标识
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code for mHandler's second case.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Used both to create and register the WeChat API and as the appId of each PayReq, so these
     * uses share one value.
     */
    private static final String WEIChart_APP_id = "YOUR_WECHAT_APP_ID";

    @Override
    protected int bindLayout() {
        return R.layout.activity_myddeposit;
    }

    @Override
    protected void initCreate() {
        // Binding must come before textTitle is used, or the field is still null.
        ButterKnife.bind(this);
        textTitle.setText("活动保证金");
        bondPresenter = new BondPresenter(this);
        releasePresenter = new ReleasePresenter(this);
        // The WeChat result callback is set once per activity creation, not on each resume.
        initSuccessfulPayment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is reloaded after coming back from a payment app or
        // the detail screen.
        setData();
    }

    /**
     * Sends the saved token and user id (empty strings if none was saved) and writes the returned
     * balance into textBondMoney; a failure only shows the server message.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        bondPresenter.apiDepositBalance(map, new MainBond.IView() {
            @Override
            public void SuccessMessageFul(int code, Object body) {
                DepositBalanceBean bean = (DepositBalanceBean) body;
                textBondMoney.setText(bean.getData().getBalance());
            }

            @Override
            public void FailedMessage(String message) {
                Toast.makeText(MyDdepositAcitivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick(R.id.imgBack)
    public void onImgBackClicked() {
        finish();
    }

    //微信支付回调
    private void initSuccessfulPayment() {
        // On success, WeChat payments follow the same steps as the Alipay success path: toast,
        // balance reload, then an optional close through stateFinish.
        WXPayEntryActivity.Pay pay = new WXPayEntryActivity.Pay();
        pay.setOnPayResult(new WXPayEntryActivity.Pay.OnPayResult() {
            @Override
            public void success() {
                Toast.makeText(MyDdepositAcitivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                setData();
                stateFinish();
            }

            @Override
            public void fail() {
                Toast.makeText(MyDdepositAcitivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取需充值的保证金金额
     */
    private void getCharge(String string, boolean is) {
        // When is is true the given type is sent and kept in types; when false, string is ignored
        // and "3" is used. The returned amount opens the payment dialog, so every payment starts
        // here.
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        if (is) {
            map.put("type", string);
            types = string;
        } else {
            map.put("type", "3");
            types = "3";
        }

        bondPresenter.apiDepositCharge(map, new MainBond.IView() {
            @Override
            public void SuccessMessageFul(int code, Object body) {
                DepositChargeBean bean = (DepositChargeBean) body;
                // Amount as a decimal string; it is shown in the dialog and later converted to the
                // smallest unit.
                String data = bean.getData();
                showDiaLog(data);
            }

            @Override
            public void FailedMessage(String message) {
                Toast.makeText(MyDdepositAcitivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示支付方式选择对话框
     */
    private void showDiaLog(final String postage) {
        // Each of the three options dismisses this dialog first and then starts its own request;
        // all three capture postage.
        View view = View.inflate(this, R.layout.dialog_payment, null);
        PaymentDialogView buttomDialogView = new PaymentDialogView(this, view, true, true, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textAmount = view.findViewById(R.id.textAmount);
        textAmount.setText("¥" + postage);
        view.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
            }
        });
        view.findViewById(R.id.relativeZhiFuBao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
                Map<String, Object> map = new HashMap<>();
                SharedPreferences sharedPreferences = MyDdepositAcitivity.this.getSharedPreferences("user", Context.MODE_PRIVATE);
                map.put("userId", sharedPreferences.getString("userId", ""));
                map.put("bizType", "2");
                // types comes from the preceding getCharge call, not from the current toggle
                // state.
                map.put("type", types);
                // The amount is sent in the smallest unit: "12.34" × 100 = 1234. longValue drops
                // any remaining fraction, so "12.345" gives 1234. A non-numeric postage makes new
                // BigDecimal throw NumberFormatException.
                BigDecimal bigDecimal = new BigDecimal(postage);
                BigDecimal multiply = bigDecimal.multiply(new BigDecimal("100"));
                long longValues = multiply.longValue();
                map.put("amount", longValues);
                map.put("subject", "充值保证金");
                releasePresenter.alipay(map, new MainRelease.IView() {
                    @Override
                    public void SuccessFul(int code, Object body) {
                        AlipayBean bean = (AlipayBean) body;
                        // The server-built pay parameters go straight to the Alipay SDK.
                        toAliPay(bean);
                    }

                    @Override
                    public void Failed(String message) {
                        Toast.makeText(MyDdepositAcitivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        view.findViewById(R.id.relativeWeiXi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
                Map<String, Object> map = new HashMap<>();
                SharedPreferences sharedPreferences = MyDdepositAcitivity.this.getSharedPreferences("user", Context.MODE_PRIVATE);
                map.put("userId", sharedPreferences.getString("userId", ""));
                map.put("bizType", "2");
                map.put("type", types);
                // Same conversion to the smallest unit as in the Alipay branch.
                BigDecimal bigDecimal = new BigDecimal(postage);
                BigDecimal multiply = bigDecimal.multiply(new BigDecimal("100"));
                long longValues = multiply.longValue();
                map.put("amount", longValues);
                map.put("subject", "充值保证金");
                releasePresenter.wxpay(map, new MainRelease.IView() {
                    @Override
                    public void SuccessFul(int code, Object body) {
                        WeixinPayBean bean = (WeixinPayBean) body;
                        toWXPay(bean);
                    }

                    @Override
                    public void Failed(String message) {
                        Toast.makeText(MyDdepositAcitivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        view.findViewById(R.id.relativeQianBao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
                // A wallet payment needs the password dialog before any request is sent.
                initDlalog(postage);
            }
        });
        buttomDialogView.show();
    }

    /**
     * 调用支付宝支付
     */
    public void toAliPay(final AlipayBean alipayBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to mHandler, so the toasts and the balance reload run on the main thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(MyDdepositAcitivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(alipayBean.getPayParams(), true);
                // Set only after payV2 returns, whatever the outcome.
                payOrderId = alipayBean.getPayOrderId();
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(runnable).start();
    }

    /**
     * 调用微信支付
     */
    private void toWXPay(final WeixinPayBean weixinPayBean) {

        // The API object is created and registered on the calling thread; only building and
        // sending the request happen on the worker thread.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, WEIChart_APP_id, false);//第二个参数是指你应用在微信开放平台上的AppID
        iwxapi.registerApp(WEIChart_APP_id);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = WEIChart_APP_id;
                WeixinPayBean.PayParamsBean payParamsBean = weixinPayBean.getPayParams();
                payReq.partnerId = payParamsBean.getPartnerId();
                payReq.prepayId = payParamsBean.getPrepayId();
                // Fixed package value; the other signing fields all come from the server's pay
                // parameters.
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = payParamsBean.getNonceStr();
                // PayReq holds the timestamp as a String, so the number is converted.
                payReq.timeStamp = String.valueOf(payParamsBean.getTimeStamp());
                payReq.sign = payParamsBean.getSign();

                // sendReq is false when WeChat cannot take the request (not installed); no result
                // would ever come back, so the failure is shown here.
                if (!iwxapi.sendReq(payReq)) runOnUiThread(() -> Toast.makeText(MyDdepositAcitivity.this, "支付失败", Toast.LENGTH_SHORT).show());

            }
        };
        new Thread(runnable).start();

    }

    /**
     * Collects the wallet password. When input is complete, the payment request is sent with the
     * token, amount, types and password, and the dialog closes at once without waiting for the
     * server.
     */
    private void initDlalog(final String postage) {


        View view = View.inflate(MyDdepositAcitivity.this, R.layout.dialog_password
                , null);
        final ButtomDialogView buttomDialogView = new ButtomDialogView(MyDdepositAcitivity.this, view, false, true, LinearLayout.LayoutParams.WRAP_CONTENT);
        final PasswordView pwdView = view.findViewById(R.id.pwd_view);
        pwdView.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {


                final SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                Map<String, Object> map = new HashMap<>();
                map.put("userId", sharedPreferences.getString("userId", ""));
                map.put("access_token", sharedPreferences.getString("access_token", ""));
                // Same conversion to the smallest unit as in the other two payment paths.
                BigDecimal bigDecimal = new BigDecimal(postage);
                BigDecimal multiply = bigDecimal.multiply(new BigDecimal("100"));
                long longValues = multiply.longValue();
                map.put("amount", longValues);
                map.put("bizType", "2");
                map.put("type", types);
                map.put("walletPassword", pwdView.getStrPassword());
                releasePresenter.walletPay(map, new MainRelease.IView() {
                    @Override
                    public void SuccessFul(int code, Object body) {
                        WalletPaymentBean bean = (WalletPaymentBean) body;
                        payOrderId = bean.getData().getPayOrderId();
                        Toast.makeText(MyDdepositAcitivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        setData();
                        stateFinish();
                    }

                    @Override
                    public void Failed(String message) {
                        Toast.makeText(MyDdepositAcitivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });

                // Dismissal follows right after the request is started; the outcome is reported
                // only by toast.
                buttomDialogView.dismiss();
            }

            @Override
            public void outfo() {
                // Closing the keypad cancels without sending any request.
                buttomDialogView.dismiss();
            }

            @Override
            public void forgetPwd() {
                // Only shows a toast; no password-reset flow is started here.
                Toast.makeText(MyDdepositAcitivity.this.getApplicationContext(), "忘记密码", Toast.LENGTH_SHORT).show();
            }
        });
        buttomDialogView.show();

    }

    //state 为 1 时支付成功后关闭页面
    public void stateFinish() {
        // A launch without the "state" extra reads 0, so the screen stays open after payment.
        int state = getIntent().getIntExtra("state", 0);
        if (state == 1) {
            finish();
        }
    }

    @OnClick(R.id.textReturn)
    public void onImgReturnClicked() {
        // The same map serves both calls, so the withdrawal sends the same token and user id as
        // the check.
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        //先去判断是否可以退还
        bondPresenter.apiDepositIsCanWithdraw(map, new MainBond.IView() {
            @Override
            public void SuccessMessageFul(int code, Object body) {
                Log.e("apiDepositIsCanWithdraw", "apiDepositIsCanWithdraw");
                // The withdrawal is requested only after the eligibility check succeeds; a failed
                // check shows its message and stops there.
                bondPresenter.apiDepositWithdraw(map, new MainBond.IView() {
                    @Override
                    public void SuccessMessageFul(int code, Object body) {
                        Toast.makeText(MyDdepositAcitivity.this, "退还成功", Toast.LENGTH_SHORT).show();
                        // Reloads the balance so the refunded amount is shown.
                        setData();
                    }

                    @Override
                    public void FailedMessage(String message) {
                        Toast.makeText(MyDdepositAcitivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void FailedMessage(String message) {
                Toast.makeText(MyDdepositAcitivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Context.getDrawable(int) needs API 21; the annotation silences that lint check.
     */
    @SuppressLint("NewApi")
    @OnClick(R.id.relativeParticipateIn)
    public void onRelativeParticipateInClicked() {
        //参加活动的
        imgCheckMark1.setVisibility(View.VISIBLE);
        imgCheckMark2.setVisibility(View.GONE);
        // The chosen row gets the red background and the other the gray one, with only its check
        // mark visible.
        relativeParticipateIn.setBackground(getDrawable(R.drawable.shape_back_red_rectangle));
        relativeRelease.setBackground(getDrawable(R.drawable.shape_back_gray));
        // Only records the choice; nothing is sent until a charge button is pressed.
        type = "1";
    }

    @SuppressLint("NewApi")
    @OnClick(R.id.relativeRelease)
    public void onRelativeReleaseClicked() {
        imgCheckMark2.setVisibility(View.VISIBLE);
        imgCheckMark1.setVisibility(View.GONE);
        relativeRelease.setBackground(getDrawable(R.drawable.shape_back_red_rectangle));
        relativeParticipateIn.setBackground(getDrawable(R.drawable.shape_back_gray));
        type = "2";
    }

    /**
     * 补缴保证金
     */
    @OnClick(R.id.butAdditional)
    public void onButAdditionalClicked() {
        // The extra charge always asks with type "3", whatever the toggle shows.
        getCharge(type, false);

    }

    /**
     * 充值保证金
     */
    @OnClick(R.id.butRecharge)
    public void onButRechargeClicked() {
        // Recharge uses the toggled type, "1" or "2".
        getCharge(type, true);
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        // No presenter is handed to the base class; the two presenters are built in initCreate.
        return null;
    }

    @OnClick(R.id.imgBondDetailed)
    public void onViewClicked() {
        startActivity(new Intent(this, BondDetailedActivity.class));
    }

    /**
     * 通过该handler来接受不同步骤得到的结果
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("msp", payResult.toString());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("toAliPay", "支付成功");
                        Toast.makeText(MyDdepositAcitivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        setData();
                        stateFinish();
                    } else {
                        Log.e("toAliPay", "失败");
                        Log.e("resultInfo", "resultInfo" + resultInfo);
                        Log.e("resultStatus", "resultStatus" + resultStatus);
                        // A failure only shows a toast; the balance is not reloaded and the screen
                        // stays open.
                        Toast.makeText(MyDdepositAcitivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResultBean authResultBean = new AuthResultBean((Map<String, String>) msg.obj, true);
                    String resultStatus = authResultBean.getResultStatus();
                    // 授权结果目前不做处理
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TextUtils.equals(authResultBean.getResultCode(), "200");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
