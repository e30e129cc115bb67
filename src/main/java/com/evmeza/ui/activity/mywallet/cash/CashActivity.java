/*
 * Withdrawal screen: it shows the balance passed in the "money" extra, and each onResume fetches
 * the user's stored payout details, which arrive in SuccessFul with code 1025 and fill the bank
 * card fields. A picker lets the user choose Alipay or bank card; this sets cashWithdrawalType and
 * swaps which input section is visible. Submitting validates amount, pay password, type and
 * account in order, then sends apiWalletBalanceDrawCash with its own anonymous callback, so
 * withdrawal results do not reach the activity's SuccessFul. The replace button opens
 * BindingActivity, and the record link opens WithdrawalsRecordActivity.
 */
package com.evmeza.ui.activity.mywallet.cash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.DrawCashBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.mywallet.WithdrawalsRecordActivity;
import com.evmeza.ui.activity.mywallet.binding.BindingActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//立即提现
public class CashActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<Object>{

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textAmountOfMoney)
    TextView textAmountOfMoney;
    @BindView(R.id.editCashWithdrawalAmount)
    EditText editCashWithdrawalAmount;
    @BindView(R.id.editPresentationPassword)
    EditText editPresentationPassword;
    @BindView(R.id.textCashToCash)
    TextView textCashToCash;
    @BindView(R.id.relativeCashToCash)
    RelativeLayout relativeCashToCash;
    @BindView(R.id.editAlipay)
    EditText editAlipay;
    @BindView(R.id.relativeAlipay)
    RelativeLayout relativeAlipay;
    @BindView(R.id.textBankCardAccount)
    TextView textBankCardAccount;
    @BindView(R.id.butReplace)
    TextView butReplace;
    @BindView(R.id.relativeBankCardAccount)
    RelativeLayout relativeBankCardAccount;
    @BindView(R.id.butSubmission)
    Button butSubmission;

    /**
     * 0 means no method has been chosen and blocks submission; the picker sets 1 for Alipay and 3
     * for bank card.
     */
    private int cashWithdrawalType = 0;
    //银行账号
    private String bankCardAccount = "";

    /**
     * Raw card details from the last payout-details reply; bankName and accountName go out with
     * every withdrawal, and bankAccount only for the bank card type.
     */
    private String bankName="";
    private String bankAccount="";
    private String accountName="";

    @Override
    protected void initCreate() {
        ButterKnife.bind(this);
        textTitle.setText("提现");
        // Displays the string extra as it is; a missing extra gives null, which setText shows as
        // empty text.
        textAmountOfMoney.setText(getIntent().getStringExtra("money"));
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(CashActivity.this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_cash;
    }


    @Override
    protected void onResume() {
        // Running this here rather than in initCreate reloads the details whenever the user comes
        // back from BindingActivity, so a newly bound card appears without restarting this screen.
        super.onResume();
        //提现信息
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        presenter.apiWalletDrawCashGet(map, CashActivity.this);
    }

    //选择提现方式
    private void tzPickerView() {
        // Order matters: index 0 is Alipay, and setSelectOptions(0) below preselects it.
        List<String> list = new ArrayList<>();
        list.add("支付宝");
        list.add("银行卡");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Matches by label text, so any entry other than the Alipay label takes the bank
                // card branch with type 3.
                if (list.get(options1).equals("支付宝")) {
                    cashWithdrawalType = 1;
                    //显示支付宝界面
                    relativeAlipay.setVisibility(View.VISIBLE);
                    relativeBankCardAccount.setVisibility(View.GONE);
                } else {
                    cashWithdrawalType = 3;
                    //显示银行卡界面
                    relativeAlipay.setVisibility(View.GONE);
                    relativeBankCardAccount.setVisibility(View.VISIBLE);
                    // An empty bankCardAccount means the last details reply lacked a bank name or
                    // account.
                    if (bankCardAccount.equals("")) {
                        //显示提示框
                        Toast.makeText(CashActivity.this, "您尚未绑定银行卡,点击替换前去绑定", Toast.LENGTH_SHORT).show();
                    } else {
                        textBankCardAccount.setText(bankCardAccount);
                    }
                }
                textCashToCash.setText(list.get(options1));
            }
        }).setSelectOptions(0).setOutSideCancelable(false).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @OnClick({R.id.imgBack, R.id.relativeCashToCash,R.id.butSubmission,R.id.butReplace,R.id.textWithdrawalsRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.relativeCashToCash:
                tzPickerView();
                break;
            case R.id.butReplace:
                //跳转绑定界面
                startActivity(new Intent(this,BindingActivity.class));
                break;
            case R.id.textWithdrawalsRecord:
                //提现记录
                startActivity(new Intent(this,WithdrawalsRecordActivity.class));
                break;
            case R.id.butSubmission:
                // Each check returns after one toast, so only the first problem is reported.
                if (TextUtils.equals(editCashWithdrawalAmount.getText().toString().trim(), "")) {
                    Toast.makeText(CashActivity.this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                BigDecimal amount;
                try {
                    // BigDecimal rejects text such as "1.2.3" or "abc" with the
                    // NumberFormatException caught below, and it keeps exactly the decimal digits
                    // the user typed.
                    amount = new BigDecimal(editCashWithdrawalAmount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(CashActivity.this, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.equals(editPresentationPassword.getText().toString().trim(), "")) {
                    Toast.makeText(CashActivity.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The type has to be known before the account check, because that check branches
                // on it.
                if (cashWithdrawalType == 0) {
                    Toast.makeText(CashActivity.this, "请选择提现类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (cashWithdrawalType == 1) {
                    if (TextUtils.equals(editAlipay.getText().toString().trim(), "")) {
                        Toast.makeText(CashActivity.this, "请输入收款支付宝账号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else if (cashWithdrawalType == 3){
                    // The bank card option needs a card from the details reply; no card number is
                    // typed on this screen.
                    if (bankCardAccount.equals("")) {
                        //显示提示框
                        Toast.makeText(CashActivity.this, "您尚未绑定银行卡,点击替换前去绑定", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Map<String, Object> map = new HashMap<>();
                UserPresenter presenter = new UserPresenter(CashActivity.this);
                SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                map.put("access_token", sharedPreferences.getString("access_token", ""));
                map.put("userId", sharedPreferences.getString("userId", ""));
                map.put("cashWithdrawalType", cashWithdrawalType);

                // Alipay sends the typed account; type 3 sends bankAccount from the details reply.
                map.put("account", cashWithdrawalType == 1 ? editAlipay.getText().toString().trim() : bankAccount);
                // Shifts the decimal point two places to the right: 12.5 becomes 1250 and 100
                // becomes 10000, while extra digits stay, so 1.234 becomes 123.4.
                map.put("amount", amount.movePointRight(2));
                // Both stay empty strings until a details reply with a complete card has arrived.
                map.put("accountName", accountName);
                map.put("bankName", bankName);
                map.put("payPassword", editPresentationPassword.getText().toString().trim());

                // A separate callback keeps this reply apart from the details reply; on success
                // the screen closes.
                presenter.apiWalletBalanceDrawCash(map, new MainUser.IView() {
                    @Override
                    public void SuccessFul(int code, Object data) {
                        Toast.makeText(CashActivity.this, "您的提现申请已受理,请耐心等候", Toast.LENGTH_SHORT).show();
                        finish();

                    }

                    @Override
                    public void Failed(String msg) {
                        Toast.makeText(CashActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    public void SuccessFul(int code, Object data) {
        // 1025: 提现信息返回
        if (code == 1025) {
            // The cast expects the presenter to deliver a DrawCashBean for this code.
            DrawCashBean drawCashBean = (DrawCashBean) data;
            // Name and account must both be non-null; for example, name "ABC" and account "6222"
            // give the label "ABC 6222".
            if (drawCashBean.getData().getBankName() != null && drawCashBean.getData().getBankAccount() != null) {
                bankCardAccount = drawCashBean.getData().getBankName() + " " + drawCashBean.getData().getBankAccount();
                textBankCardAccount.setText(bankCardAccount);

                bankName = drawCashBean.getData().getBankName();
                bankAccount = drawCashBean.getData().getBankAccount();
                accountName = drawCashBean.getData().getAccountName();
            } else {
                // Clearing the label makes the picker and the submit path report that no card is
                // bound.
                bankCardAccount = "";
            }
        }
    }

    @Override
    public void Failed(String msg) {
        // Receives failures of requests made with the activity as callback, such as the details
        // fetch in onResume.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
