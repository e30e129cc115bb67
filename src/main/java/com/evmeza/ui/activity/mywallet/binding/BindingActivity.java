/*
 * Screen for binding a bank card: the user fills in bank category, account holder name and card
 * number. Pressing confirm validates those fields in order, builds a request map with the stored
 * session values, and passes it to UserPresenter.apiWalletBankCardBind with the activity as
 * callback. The reply arrives in SuccessFul, which confirms and closes the screen, or in Failed,
 * which shows the server message. The back button closes the screen without sending anything.
 */
package com.evmeza.ui.activity.mywallet.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmeza.R;
import com.evmeza.base.view.BaseActivtiy;
import com.evmeza.bean.CodeBean;
import com.evmeza.contract.user.MainUser;
import com.evmeza.contract.user.UserPresenter;
import com.evmeza.view.BandCardEditText;

import java.util.HashMap;
import java.util.Map;

//绑定银行卡
public class BindingActivity extends BaseActivtiy<UserPresenter> implements MainUser.IView<CodeBean>{

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.editBankingCategory)
    EditText editBankingCategory;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editBankCardNumber)
    BandCardEditText editBankCardNumber;
    @BindView(R.id.butDetermine)
    Button butDetermine;

    @Override
    protected void initCreate() {
        // Must run before any bound field is touched; setting the title right after depends on the
        // views it fills.
        ButterKnife.bind(this);
        textTitle.setText("绑定银行卡");
    }

    @Override
    public UserPresenter bindPresenter() {
        return new UserPresenter(BindingActivity.this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_binding;
    }

    @OnClick({R.id.imgBack, R.id.butDetermine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.butDetermine:
                // Checks stop at the first empty field after trimming, so a field holding only
                // spaces counts as empty and exactly one toast is shown.
                if (TextUtils.equals(editBankingCategory.getText().toString().trim(),"")){
                    Toast.makeText(this,"请输入银行类别",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.equals(editName.getText().toString().trim(),"")){
                    Toast.makeText(this,"请输入开户人姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.equals(editBankCardNumber.getText().toString().trim(),"")){
                    Toast.makeText(this,"请输入银行卡号",Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Session values come from the private "user" preferences; a missing token or
                // userId is sent as an empty string, not null.
                SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                map.put("access_token", sharedPreferences.getString("access_token", ""));
                map.put("userId", sharedPreferences.getString("userId", ""));
                map.put("bankName", editBankingCategory.getText().toString().trim());
                map.put("accountName", editName.getText().toString().trim());
                // Every space is removed, not just those at the ends, so "6222 0000 1234" is sent
                // as "622200001234".
                map.put("bankAccount", editBankCardNumber.getText().toString().replaceAll(" ",""));
                // The result comes back later through SuccessFul or Failed below.
                presenter.apiWalletBankCardBind(map, BindingActivity.this);
                break;
        }
    }

    @Override
    public void SuccessFul(int code, CodeBean data) {
       // Finishing returns to the caller; CashActivity reloads its card details in onResume, so a
       // newly bound card shows up there.
       Toast.makeText(this,"绑定成功",Toast.LENGTH_SHORT).show();
       finish();
    }

    @Override
    public void Failed(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
