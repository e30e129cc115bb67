package com.evmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evmeza.bean.payment.SuccessBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.mywallet.BondDetailedActivity;
import com.evmeza.ui.activity.mywallet.MyDdepositAcitivity;
import com.evmeza.ui.activity.mywallet.MyWalletActivity;
import com.evmeza.ui.activity.mywallet.WithdrawalsRecordActivity;
import com.evmeza.ui.activity.mywallet.binding.BindingActivity;
import com.evmeza.ui.activity.mywallet.cash.CashActivity;
import com.evmeza.ui.activity.mywallet.detail.DetailActivity;
import com.evmeza.ui.activity.mywallet.setpassword.SetPasswordActivity;
import com.evmeza.ui.activity.myorder.orderdetails.OrderdetailsActivity;
import com.evmeza.ui.activity.myorder.personal_order.MyOrder;
import com.evmeza.utils.RetrofitUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Store;

/** The wallet, deposit and order jobs (issue 12), each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void myTabOpensTheWalletWhichShowsTheBalanceAndLeadsOn() {
        Backend.signIn("13800120001", 1);
        Backend.server().credit("13800120001", 12345);
        Intent open = fromMyTab(R.id.ll_my_qb);
        assertEquals(MyWalletActivity.class.getName(), open.getComponent().getClassName());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, open).setup().get();
        TextView balance = wallet.findViewById(R.id.textBalance);
        Backend.waitFor("balance", () -> balance.getText().toString().equals("123.45"));

        click(wallet.findViewById(R.id.butCash));
        Intent cash = next();
        assertEquals(CashActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("123.45", cash.getStringExtra("money"));
        click(wallet.findViewById(R.id.relativeSetPassword));
        assertEquals(SetPasswordActivity.class.getName(), next().getComponent().getClassName());
        click(wallet.findViewById(R.id.relativeDeposit));
        assertEquals(MyDdepositAcitivity.class.getName(), next().getComponent().getClassName());
        click(wallet.findViewById(R.id.relativeDetail));
        Intent detail = next();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity stream = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        Backend.waitFor("wallet stream", () -> Backend.texts(stream).contains("+123.45"));
        assertTrue(Backend.texts(stream).contains("差错处理-"));
    }

    @Test
    public void withdrawToAlipayThenSeeItInTheRecord() {
        Backend.signIn("13800120002", 1);
        setPayPassword("13800120002", "246810");
        Backend.server().credit("13800120002", 10000);
        CashActivity cash = Robolectric.buildActivity(CashActivity.class,
                new Intent().putExtra("money", "100.00")).setup().get();
        assertTrue(Backend.texts(cash).contains("100.00"));
        pick(cash.findViewById(R.id.relativeCashToCash), 0);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.relativeAlipay).getVisibility());
        type(cash, R.id.editAlipay, "pay@example.com");
        type(cash, R.id.editCashWithdrawalAmount, "30");
        type(cash, R.id.editPresentationPassword, "246810");
        click(cash.findViewById(R.id.butSubmission));
        Backend.waitFor("withdrawal", cash::isFinishing);
        assertEquals("您的提现申请已受理,请耐心等候", ShadowToast.getTextOfLatestToast());
        Store.User u = user("13800120002");
        assertEquals(7000, u.wallet);
        assertEquals("pay@example.com", u.withdrawals.get(0).get("account"));
        assertEquals(3000L, u.withdrawals.get(0).get("amount"));

        click(cash.findViewById(R.id.textWithdrawalsRecord));
        Intent open = next();
        assertEquals(WithdrawalsRecordActivity.class.getName(), open.getComponent().getClassName());
        Activity record = Robolectric.buildActivity(WithdrawalsRecordActivity.class, open).setup().get();
        Backend.waitFor("record", () -> Backend.texts(record).contains("-30.00"));
        List<String> texts = Backend.texts(record);
        assertTrue(texts.contains("提现到支付宝"));
        assertTrue(texts.contains("pay@example.com"));
        assertTrue(texts.contains("审核中"));
    }

    @Test
    public void bindABankCardFromWithdrawingAndWithdrawToIt() {
        Backend.signIn("13800120003", 1);
        setPayPassword("13800120003", "135790");
        Backend.server().credit("13800120003", 5000);
        ActivityController<CashActivity> controller = Robolectric.buildActivity(CashActivity.class,
                new Intent().putExtra("money", "50.00")).setup();
        CashActivity cash = controller.get();
        click(cash.findViewById(R.id.butReplace));
        Intent open = next();
        assertEquals(BindingActivity.class.getName(), open.getComponent().getClassName());
        controller.pause();

        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, open).setup().get();
        type(binding, R.id.editBankingCategory, "招商银行");
        type(binding, R.id.editName, "张三");
        type(binding, R.id.editBankCardNumber, "6225 8801 2345 6789");
        click(binding.findViewById(R.id.butDetermine));
        Backend.waitFor("bound", binding::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6225880123456789", user("13800120003").bankAccount);

        controller.resume();
        TextView card = cash.findViewById(R.id.textBankCardAccount);
        Backend.waitFor("card shown", () -> card.getText().toString().equals("招商银行 6225880123456789"));
        pick(cash.findViewById(R.id.relativeCashToCash), 1);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.relativeBankCardAccount).getVisibility());
        type(cash, R.id.editCashWithdrawalAmount, "20.5");
        type(cash, R.id.editPresentationPassword, "135790");
        click(cash.findViewById(R.id.butSubmission));
        Backend.waitFor("withdrawal", cash::isFinishing);
        Store.User u = user("13800120003");
        assertEquals(2950, u.wallet);
        assertEquals(3, u.withdrawals.get(0).get("cashWithdrawalType"));
        assertEquals("6225880123456789", u.withdrawals.get(0).get("account"));
    }

    @Test
    public void setThePayPasswordWithAnSmsCode() {
        Backend.signIn("13800120004", 1);
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(screen, R.id.editPhone, "13800120004");
        TextView send = screen.findViewById(R.id.textVerificationCode);
        click(send);
        Backend.waitFor("countdown", () -> send.getText().toString().equals("59秒后可重新发送"));
        String code = Backend.server().smsCode("13800120004");
        assertNotNull(code);
        type(screen, R.id.editVerificationCode, code);
        type(screen, R.id.editPaymentPassword, "112233");
        click(screen.findViewById(R.id.butDetermine));
        Backend.waitFor("set", screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("112233", user("13800120004").payPassword);
    }

    @Test
    public void depositTopUpUnpaidByAlipayAndWechatPaidByWalletThenRefundedAndListed() {
        Backend.signIn("13800120005", 1);
        setPayPassword("13800120005", "654321");
        Backend.server().credit("13800120005", 20000);
        MyDdepositAcitivity deposit = Robolectric.buildActivity(MyDdepositAcitivity.class).setup().get();
        TextView money = deposit.findViewById(R.id.textBondMoney);
        Backend.waitFor("deposit balance", () -> money.getText().toString().equals("0.00"));

        int toasts = ShadowToast.shownToastCount();
        payWith(deposit, R.id.relativeZhiFuBao);
        waitToast("alipay", toasts + 1, "支付失败");
        payWith(deposit, R.id.relativeWeiXi);
        waitToast("wechat", toasts + 2, "支付失败");
        Store.User u = user("13800120005");
        assertEquals(0, u.deposit);
        synchronized (Backend.server().store()) {
            int unpaid = 0;
            for (Store.PayOrder o : Backend.server().store().payOrders.values()) {
                if (o.userId.equals(u.id)) {
                    assertFalse(o.paid);
                    assertEquals(10000, o.amount);
                    unpaid++;
                }
            }
            assertEquals(2, unpaid);
        }

        payWith(deposit, R.id.relativeQianBao);
        typePassword("654321");
        Backend.waitFor("wallet paid", () -> money.getText().toString().equals("100.00"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10000, u.deposit);
        assertEquals(10000, u.wallet);

        click(deposit.findViewById(R.id.textReturn));
        Backend.waitFor("refund", () -> money.getText().toString().equals("0.00"));
        assertEquals("退还成功", ShadowToast.getTextOfLatestToast());
        assertEquals(20000, u.wallet);

        click(deposit.findViewById(R.id.imgBondDetailed));
        Intent open = next();
        assertEquals(BondDetailedActivity.class.getName(), open.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(BondDetailedActivity.class, open).setup().get();
        Backend.waitFor("history", () -> Backend.texts(history).contains("-100.00"));
        List<String> texts = Backend.texts(history);
        assertTrue(texts.indexOf("退还") < texts.indexOf("充值"));
        assertTrue(texts.contains("+100.00"));
    }

    @Test
    public void ordersFromAPaidAnnouncementAndTheirDetails() {
        Backend.signIn("13800120006", 2);
        Backend.server().reviewIdentity("13800120006", true);
        setPayPassword("13800120006", "808080");
        Backend.server().credit("13800120006", 50000);
        SuccessBean.DataBean added = publishPaid("夏日音乐节", 20000, "2", "808080");

        Intent open = fromMyTab(R.id.ll_my_dd);
        assertEquals(MyOrder.class.getName(), open.getComponent().getClassName());
        MyOrder orders = Robolectric.buildActivity(MyOrder.class, open).setup().get();
        ListView list = orders.findViewById(R.id.orderListRecycle);
        Backend.waitFor("orders", () -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        List<String> row = Backend.texts(list.getChildAt(0));
        assertEquals("夏日音乐节", row.get(0));
        assertEquals("440.00元", row.get(2));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = next();
        assertEquals(OrderdetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(added.getAnnouncementId(), details.getStringExtra("announcementId"));
        Activity screen = Robolectric.buildActivity(OrderdetailsActivity.class, details).setup().get();
        Backend.waitFor("order details", () -> Backend.texts(screen).contains("平台费"));
        List<String> texts = Backend.texts(screen);
        assertTrue(texts.contains("订单编号:" + added.getAnnouncementId()));
        assertTrue(texts.contains("缴纳佣金"));
        assertTrue(texts.contains("400.00元"));
        assertTrue(texts.contains("40.00元"));
        assertTrue(texts.contains("钱包"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the home screen's "我的" tab, waits for the profile, clicks the entry and returns the started intent. */
    static Intent fromMyTab(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) find(main.findViewById(R.id.navigationBar), "我的").getParent()).performClick();
        Backend.waitFor("profile", () -> main.findViewById(R.id.rl_my_info).getVisibility() == View.VISIBLE);
        click(main.findViewById(entry));
        return next();
    }

    /** Publishes a prepaid announcement and pays it from the wallet, through the calls ReleaseActivity and PaymentActivity make. */
    static SuccessBean.DataBean publishPaid(String name, long emolumentFen, String number, String payPassword) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long day = 86400000L;
        Map<String, Object> params = auth();
        params.put("publisherId", params.get("userId"));
        params.put("activityName", name);
        params.put("occupationId", "1");
        params.put("sex", 0);
        params.put("activityStartTime", f.format(new Date(System.currentTimeMillis() + 3 * day)) + ":00");
        params.put("activityEndTime", f.format(new Date(System.currentTimeMillis() + 3 * day + 7200000L)) + ":00");
        params.put("activityRegistrationDeadline", f.format(new Date(System.currentTimeMillis() + 2 * day)) + ":00");
        params.put("activityAddress", "上海市 上海市 黄浦区人民广场");
        params.put("activityEmolument", emolumentFen);
        params.put("activityDays", 1);
        params.put("activityNumber", number);
        params.put("activityPicture1", "a1.jpg");
        params.put("activityPicture2", "a2.jpg");
        params.put("publishType", 1);
        SuccessBean added = api().announcementAdd(params).toBlocking().first();
        assertEquals(added.getMsg(), 0, added.getCode());
        SuccessBean.DataBean d = added.getData();
        Map<String, Object> pay = auth();
        pay.put("announcementId", d.getAnnouncementId());
        pay.put("announcementName", d.getAnnouncementName());
        pay.put("platformFee", new BigDecimal(d.getPlatformFee()).movePointRight(2).longValue());
        pay.put("commision", new BigDecimal(d.getAmount()).movePointRight(2).longValue());
        pay.put("amount", new BigDecimal(d.getTotal()).movePointRight(2).longValue());
        pay.put("bizType", "1");
        pay.put("walletPassword", payPassword);
        assertEquals(0, api().walletPay(pay).toBlocking().first().getCode());
        return d;
    }

    static ApiServer api() {
        return RetrofitUtils.newInstance("http://api.example").create(ApiServer.class);
    }

    static Map<String, Object> auth() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", prefs.getString("access_token", ""));
        map.put("userId", prefs.getString("userId", ""));
        return map;
    }

    /** Sets the wallet pay password through the calls SetPasswordActivity makes. */
    static void setPayPassword(String phone, String password) {
        assertEquals(0, api().rx_sms_send(phone, "SETPAYPASS", "").toBlocking().first().getCode());
        Map<String, Object> map = auth();
        map.put("phone", phone);
        map.put("vercode", Backend.server().smsCode(phone));
        map.put("walletPassword", password);
        assertEquals(0, api().apiWalletPasswordSet(map).toBlocking().first().getCode());
    }

    static Store.User user(String phone) {
        synchronized (Backend.server().store()) {
            return Backend.server().store().userByPhone(phone);
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks, then lets ButterKnife's one-click-per-frame guard reset. */
    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the picker behind the view and confirms the given row. */
    static void pick(View opener, int row) {
        click(opener);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(row);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the deposit screen for a top-up and picks the pay method in the sheet. */
    static void payWith(MyDdepositAcitivity deposit, int method) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(deposit.findViewById(R.id.butRecharge));
        Backend.waitFor("pay sheet", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("¥100.00", ((TextView) sheet.findViewById(R.id.textAmount)).getText().toString());
        click(sheet.findViewById(method));
    }

    /** Types the digits on the pay password dialog's keypad. */
    static void typePassword(String digits) {
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) {
            find(pad, String.valueOf(c)).performClick();
        }
    }

    static void waitToast(String what, int count, String text) {
        Backend.waitFor(what, () -> ShadowToast.shownToastCount() >= count);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The first view under root that is a TextView with this text, or an instance of this class. */
    static View find(View root, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof TextView && ((TextView) root).getText().toString().equals(what)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), what);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
