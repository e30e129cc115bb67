/*
 * Wallet screen that shows the balance and links to the cash, detail, set-password and deposit
 * screens. Each resume sends the token and userId from the "user" preferences to
 * UserPresenter.apiWalletBalanceGet; SuccessFul stores the returned balance string in money and
 * displays it. Only the cash screen receives data, the current money value as the "money" extra.
 * Because money keeps its last value, a reply without a balance leaves the previous balance, or
 * "0.00" before any reply, both on screen and in that extra.
 */
package com.evmeza.ui.activity.mywallet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.user.WalletBalanceGetBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.ui.activity.mywallet.cash.CashActivity;
import com.evmeza.ui.activity.mywallet.detail.DetailActivity;
import com.evmeza.ui.activity.mywallet.setpassword.SetPasswordActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包: 显示余额, 进入提现、钱包明细、设置支付密码和活动保证金
 */
public class MyWalletActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<WalletBalanceGetBean> {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textBalance)
    TextView textBalance;
    @BindView(R.id.butCash)
    Button butCash;
    @BindView(R.id.relativeDetail)
    RelativeLayout relativeDetail;
    @BindView(R.id.relativeSetPassword)
    RelativeLayout relativeSetPassword;
    @BindView(R.id.relativeDeposit)
    RelativeLayout relativeDeposit;

    /**
     * 余额(元), 原样交给提现页显示
     */
    private String money = "0.00";

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initCreate() {
        // Binding must come before setText, since textTitle is null until bound.
        ButterKnife.bind(this);
        textTitle.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 提现或充值后回到本页时余额可能已变, 每次都重新获取
        Map<String, Object> map = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing preference keys are sent as empty strings.
        map.put("access_token", sharedPreferences.getString("access_token", ""));
        map.put("userId", sharedPreferences.getString("userId", ""));
        presenter.apiWalletBalanceGet(map, this);
    }

    @OnClick({R.id.imgBack, R.id.butCash, R.id.relativeDetail, R.id.relativeSetPassword, R.id.relativeDeposit})
    public void onViewClicked(View view) {
        // Every id handled here is listed in @OnClick; any other id does nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.butCash:
                Intent intent = new Intent(this, CashActivity.class);
                // The extra holds whatever money contains at tap time, so it can lag behind a
                // balance request still in flight.
                intent.putExtra("money", money);
                startActivity(intent);
                break;
            case R.id.relativeDetail:
                startActivity(new Intent(this, DetailActivity.class));
                break;
            case R.id.relativeSetPassword:
                startActivity(new Intent(this, SetPasswordActivity.class));
                break;
            case R.id.relativeDeposit:
                startActivity(new Intent(this, MyDdepositAcitivity.class));
                break;
        }
    }

    @Override
    public void SuccessFul(int type, WalletBalanceGetBean bean) {
        // Both null checks leave money unchanged when data or balance is missing; the type
        // argument is not examined.
        if (bean.getData() != null && bean.getData().getBalance() != null) {
            money = bean.getData().getBalance();
        }
        // The text is reset even when money did not change, so after each reply the view matches
        // the field.
        textBalance.setText(money);
    }

    @Override
    public void Failed(String msg) {
        // A failure leaves money and the displayed balance as they were.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
