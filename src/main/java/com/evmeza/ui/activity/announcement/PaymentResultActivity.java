/*
 * Shows the result of a payment from its launching intent's extras, in either a success panel or a
 * failure panel. Once the views are bound, initView reads the isTrue flag. On success it fills in
 * order, payer, time, amounts and method, posts a string event on the default EventBus, and asks
 * activityManagerUtil to finish two release activities. On failure it shows payer, date and
 * reason. The bizType extra, defaulting to 1, is read in both initView and the click handler; it
 * picks how amounts are read and where the OK view leads.
 */
package com.evmeza.ui.activity.announcement;

import android.content.Intent;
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
import com.evmeza.mvp.presenter.impl.MvpBasePresenter;
import com.evmeza.ui.activity.MainActivity;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class PaymentResultActivity extends BaseActivtiy {
  @BindView(R.id.imgBack)
  ImageView imgBack;
  @BindView(R.id.textTitle)
  TextView textTitle;
  @BindView(R.id.butOk)
  TextView butOk;
  @BindView(R.id.textPaymentAmount)
  TextView textPaymentAmount;
  @BindView(R.id.textOrderNumber)
  TextView textOrderNumber;
  @BindView(R.id.textUserName)
  TextView textUserName;
  @BindView(R.id.textTime)
  TextView textTime;
  @BindView(R.id.textDeposit)
  TextView textDeposit;
  @BindView(R.id.textCommission)
  TextView textCommission;
  @BindView(R.id.textPaymentMethod)
  TextView textPaymentMethod;
  @BindView(R.id.linearSuccess)
  LinearLayout linearSuccess;
  @BindView(R.id.textUserNameOne)
  TextView textUserNameOne;
  @BindView(R.id.texttimeOne)
  TextView texttimeOne;
  @BindView(R.id.textReason)
  TextView textReason;
  @BindView(R.id.linearFail)
  LinearLayout linearFail;
  @BindView(R.id.butBackToHomePage)
  Button butBackToHomePage;
  @BindView(R.id.butRePayment)
  Button butRePayment;

  /**
   * Layout for this screen; the view binding requires every id it looks up to exist in it.
   */
  @Override
  protected int bindLayout() {
    return R.layout.activity_payment_result;
  }

  @Override
  protected void initCreate() {
    // Binding must come before initView, since initView writes to the bound views.
    ButterKnife.bind(this);
    initView();
  }

  @Override
  public MvpBasePresenter bindPresenter() {
    // No presenter is used; the screen works only from intent extras.
    return null;
  }

  private void initView() {
    // The on-screen back arrow is hidden, leaving the buttons below as the on-screen way out.
    imgBack.setVisibility(View.GONE);
    textTitle.setText("付款结果");
    Intent intent = getIntent();
    // An absent flag counts as failure.
    boolean isTrue=intent.getBooleanExtra("isTrue",false);
    if (isTrue) {
      Toast.makeText(this,"发布成功",Toast.LENGTH_SHORT).show();
      EventBus.getDefault().post("付费发布成功");
      linearSuccess.setVisibility(View.VISIBLE);
      textOrderNumber.setText(intent.getStringExtra("textOrderNumber"));
      textUserName.setText(intent.getStringExtra("payer"));
      // Epoch milliseconds. A missing extra gives 0, which formats as the epoch start in the
      // device time zone.
      long time = intent.getLongExtra("time", 0);
      SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String timestr = formator.format(time);
      textTime.setText(timestr);
      // With bizType 0 the total arrives as a double in hundredths and is divided by 100. For
      // example, 2550 becomes 25.5 and shows as ¥25.5元, with commission 0. Other types take
      // ready-made strings.
      if (getIntent().getIntExtra("bizType",1) == 0) {
        textDeposit.setText("¥"+intent.getDoubleExtra("AmountOfmoney", 0) / 100+"元");
        textCommission.setText("0");
        textPaymentAmount.setText(intent.getDoubleExtra("AmountOfmoney", 0) / 100+"");
      } else {
        // A missing string extra is concatenated as the text null.
        textPaymentAmount.setText(intent.getStringExtra("amount")+"");
        textDeposit.setText("¥"+intent.getStringExtra("platformFee")+"元");
        textCommission.setText("¥"+intent.getStringExtra("commision")+"元");
      }
      textPaymentMethod.setText(intent.getStringExtra("textPaymentMethod"));
      butOk.setVisibility(View.VISIBLE);
      // Only the success branch finishes these two activities; after a failure they stay open.
      activityManagerUtil.finishActivity(InitReleasActivity.class);
      activityManagerUtil.finishActivity(ReleaseActivity.class);
    } else {
      linearFail.setVisibility(View.VISIBLE);
      textUserNameOne.setText(intent.getStringExtra("payer"));
      long time = intent.getLongExtra("time", 0);
      // The failure panel shows the date only, without the time of day.
      SimpleDateFormat formator = new SimpleDateFormat("yyyy-MM-dd");
      String timestr = formator.format(time);
      texttimeOne.setText(timestr);
      textReason.setText(intent.getStringExtra("message"));
      butOk.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.butBackToHomePage, R.id.butRePayment,R.id.butOk})
  public void onViewClicked(View view) {
    // The generated binding wires these three ids to this method.
    switch (view.getId()) {
      case R.id.butBackToHomePage:
        startActivity(new Intent(this, MainActivity.class));
        finish();
        break;
      // Only finishes, returning to whatever activity lies beneath, without starting a new one.
      case R.id.butRePayment:
        finish();
        break;
      case R.id.butOk:
        // Uses the same default of 1 as initView, so both agree on which branch applies.
        if (getIntent().getIntExtra("bizType",1) == 0) {
          Intent intent = new Intent(this, MyAcDetailsActivity.class);
          intent.putExtra("type", 20);
          intent.putExtra("state",4);
          // The ids extra is forwarded as the detail screen's id.
          intent.putExtra("id", getIntent().getStringExtra("ids"));
          startActivity(intent);
        } else {
          startActivity(new Intent(this, MainActivity.class));
        }
        finish();
        break;
      default:
        break;
    }
  }
}
