/*
 * Runs the wallet, deposit and order jobs end to end against the test backend. Each test signs a
 * user in, seeds that user's wallet in fen through Backend.server(), and drives the screens with
 * clicks and typed text. It then checks both what the screens show and the server's Store.User
 * record. A click that starts another screen is checked through next(), and that screen is then
 * opened on its own with the returned intent. The helpers at the end follow the same pattern:
 * fromMyTab reaches a screen from the home profile tab, publishPaid sets up a paid order through
 * API calls, and payWith opens the deposit pay sheet.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeza.bean.payment.SuccessBean;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import server.Store;

/** The wallet, deposit and order jobs (issue 12), each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Test
    public void myTabOpensTheWalletWhichShowsTheBalanceAndLeadsOn() {
        Backend.signIn("13800120001", 1);
        // Credits are in fen: 12345 shows as the balance 123.45.
        Backend.server().credit("13800120001", 12345);
        MyWalletActivity wallet = open(MyWalletActivity.class, fromMyTab(R.id.ll_my_qb, MyWalletActivity.class));
        TextView balance = wallet.findViewById(R.id.textBalance);
        // The balance loads after the screen opens, so the test waits for it instead of reading it
        // at once.
        Backend.waitFor("balance", () -> balance.getText().toString().equals("123.45"));

        // Each entry click starts one screen while the wallet stays in use, so every started
        // intent is taken with next() before the next click.
        click(wallet.findViewById(R.id.butCash));
        Intent cash = next(CashActivity.class);
        // The cash screen receives the displayed balance as its money extra.
        assertEquals("123.45", cash.getStringExtra("money"));
        click(wallet.findViewById(R.id.relativeSetPassword));
        next(SetPasswordActivity.class);
        click(wallet.findViewById(R.id.relativeDeposit));
        next(MyDdepositAcitivity.class);
        click(wallet.findViewById(R.id.relativeDetail));
        Intent detail = next(DetailActivity.class);

        Activity stream = open(DetailActivity.class, detail);
        // The credit of 12345 fen shows in the detail stream as +123.45, next to the entry text
        // checked below.
        Backend.waitFor("wallet stream", () -> Backend.texts(stream).contains("+123.45"));
        assertTrue(Backend.texts(stream).contains("差错处理-"));
    }

    @Test
    public void withdrawToAlipayThenSeeItInTheRecord() {
        Backend.signIn("13800120002", 1);
        setPayPassword("13800120002", "246810");
        // 10000 fen is 100.00, which matches the money extra handed to the cash screen.
        Backend.server().credit("13800120002", 10000);
        CashActivity cash = open(CashActivity.class, new Intent().putExtra("money", "100.00"));
        assertTrue(Backend.texts(cash).contains("100.00"));
        // Choice 0 of the withdrawal-type picker shows the Alipay account field.
        pick(cash.findViewById(R.id.relativeCashToCash), 0);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.relativeAlipay).getVisibility());
        type(cash, R.id.editAlipay, "pay@example.com");
        type(cash, R.id.editCashWithdrawalAmount, "30");
        type(cash, R.id.editPresentationPassword, "246810");
        click(cash.findViewById(R.id.butSubmission));
        Backend.waitFor("withdrawal", cash::isFinishing);
        assertEquals("您的提现申请已受理,请耐心等候", ShadowToast.getTextOfLatestToast());
        Store.User u = user("13800120002");
        // Withdrawing 30 takes 3000 fen. 10000 − 3000 leaves 7000 in the wallet, and the
        // withdrawal is stored with that amount in fen.
        assertEquals(7000, u.wallet);
        assertEquals("pay@example.com", u.withdrawals.get(0).get("account"));
        assertEquals(3000L, u.withdrawals.get(0).get("amount"));

        click(cash.findViewById(R.id.textWithdrawalsRecord));
        Intent screen = next(WithdrawalsRecordActivity.class);
        Activity record = open(WithdrawalsRecordActivity.class, screen);
        // The record shows the withdrawal as -30.00, with the label, account and status texts
        // checked below.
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
        // The replace button starts the binding screen. The cash controller is paused so that
        // resuming it after binding makes it show the new card.
        click(cash.findViewById(R.id.butReplace));
        Intent screen = next(BindingActivity.class);
        controller.pause();

        BindingActivity binding = open(BindingActivity.class, screen);
        type(binding, R.id.editBankingCategory, "招商银行");
        type(binding, R.id.editName, "张三");
        // Spaces typed into the card number are removed, so the server stores 6225880123456789.
        type(binding, R.id.editBankCardNumber, "6225 8801 2345 6789");
        click(binding.findViewById(R.id.butDetermine));
        Backend.waitFor("bound", binding::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6225880123456789", user("13800120003").bankAccount);

        controller.resume();
        TextView card = cash.findViewById(R.id.textBankCardAccount);
        // The card line is the bank name, a space and the stored number.
        Backend.waitFor("card shown", () -> card.getText().toString().equals("招商银行 6225880123456789"));
        // Choice 1 of the picker selects the bank-card route and shows the card row.
        pick(cash.findViewById(R.id.relativeCashToCash), 1);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.relativeBankCardAccount).getVisibility());
        type(cash, R.id.editCashWithdrawalAmount, "20.5");
        type(cash, R.id.editPresentationPassword, "135790");
        click(cash.findViewById(R.id.butSubmission));
        Backend.waitFor("withdrawal", cash::isFinishing);
        Store.User u = user("13800120003");
        // 20.5 becomes 2050 fen, so 5000 − 2050 leaves 2950. A card withdrawal is recorded with
        // type 3 and the card number as its account.
        assertEquals(2950, u.wallet);
        assertEquals(3, u.withdrawals.get(0).get("cashWithdrawalType"));
        assertEquals("6225880123456789", u.withdrawals.get(0).get("account"));
    }

    @Test
    public void setThePayPasswordWithAnSmsCode() {
        Backend.signIn("13800120004", 1);
        SetPasswordActivity screen = open(SetPasswordActivity.class, null);
        type(screen, R.id.editPhone, "13800120004");
        TextView send = screen.findViewById(R.id.textVerificationCode);
        click(send);
        // The countdown text appears once the send has gone through, and after that the server
        // holds the code sent to this phone.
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
        MyDdepositAcitivity deposit = open(MyDdepositAcitivity.class, null);
        TextView money = deposit.findViewById(R.id.textBondMoney);
        // A new user starts with a 0.00 deposit, and waiting for it means the screen has loaded
        // before any payment.
        Backend.waitFor("deposit balance", () -> money.getText().toString().equals("0.00"));

        // Toasts are counted from here so that each failed pay method can be awaited as exactly
        // one more toast.
        int toasts = ShadowToast.shownToastCount();
        payWith(deposit, R.id.relativeZhiFuBao);
        // Alipay and WeChat both end in a failure toast. Each still leaves an unpaid pay order of
        // 10000 fen, as the loop below counts.
        waitToast("alipay", toasts + 1, "支付失败");
        payWith(deposit, R.id.relativeWeiXi);
        waitToast("wechat", toasts + 2, "支付失败");
        Store.User u = user("13800120005");
        assertEquals(0, u.deposit);
        // The loop iterates the server store's payOrders map while holding the store's monitor.
        synchronized (Backend.server().store()) {
            int unpaid = 0;
            for (Store.PayOrder o : Backend.server().store().payOrders.values()) {
                if (o.userId.equals(u.id)) {
                    assertFalse(o.paid);
                    assertEquals(10000, o.amount);
                    unpaid++;
                }
            }
            // There are exactly two unpaid orders for this user, one from each failed method.
            assertEquals(2, unpaid);
        }

        payWith(deposit, R.id.relativeQianBao);
        // Wallet payment asks for the pay password, which is entered through typePassword.
        typePassword("654321");
        Backend.waitFor("wallet paid", () -> money.getText().toString().equals("100.00"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paying 10000 moves it from the 20000 wallet into the deposit, leaving 10000 in each.
        assertEquals(10000, u.deposit);
        assertEquals(10000, u.wallet);

        click(deposit.findViewById(R.id.textReturn));
        Backend.waitFor("refund", () -> money.getText().toString().equals("0.00"));
        assertEquals("退还成功", ShadowToast.getTextOfLatestToast());
        // The refund returns the whole 10000 to the wallet, bringing it back to 20000.
        assertEquals(20000, u.wallet);

        click(deposit.findViewById(R.id.imgBondDetailed));
        Intent screen = next(BondDetailedActivity.class);
        Activity history = open(BondDetailedActivity.class, screen);
        Backend.waitFor("history", () -> Backend.texts(history).contains("-100.00"));
        List<String> texts = Backend.texts(history);
        // The history lists the refund before the top-up, each with its signed amount.
        assertTrue(texts.indexOf("退还") < texts.indexOf("充值"));
        assertTrue(texts.contains("+100.00"));
    }

    @Test
    public void ordersFromAPaidAnnouncementAndTheirDetails() {
        Backend.signIn("13800120006", 2);
        Backend.server().reviewIdentity("13800120006", true);
        setPayPassword("13800120006", "808080");
        Backend.server().credit("13800120006", 50000);
        // An emolument of 20000 fen with activityNumber 2 gives a 400.00 commission, a 40.00
        // platform fee and the 440.00 total checked below.
        SuccessBean.DataBean added = publishPaid("夏日音乐节", 20000, "2", "808080");

        MyOrder orders = open(MyOrder.class, fromMyTab(R.id.ll_my_dd, MyOrder.class));
        ListView list = orders.findViewById(R.id.orderListRecycle);
        // Both the adapter count and the child count are awaited, so the row view exists before
        // getChildAt(0) reads it.
        Backend.waitFor("orders", () -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        List<String> row = Backend.texts(list.getChildAt(0));
        assertEquals("夏日音乐节", row.get(0));
        // The third text in the row is the order total.
        assertEquals("440.00元", row.get(2));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = next(OrderdetailsActivity.class);
        // The details screen is keyed by the announcement id returned when publishing.
        assertEquals(added.getAnnouncementId(), details.getStringExtra("announcementId"));
        Activity screen = open(OrderdetailsActivity.class, details);
        // The fee label appearing marks the details as loaded.
        Backend.waitFor("order details", () -> Backend.texts(screen).contains("平台费"));
        List<String> texts = Backend.texts(screen);
        assertTrue(texts.contains("订单编号:" + added.getAnnouncementId()));
        assertTrue(texts.contains("缴纳佣金"));
        assertTrue(texts.contains("400.00元"));
        assertTrue(texts.contains("40.00元"));
        assertTrue(texts.contains("钱包"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the home screen's "我的" tab, waits for the profile, clicks the entry and returns the started intent, which must be of this screen. */
    static Intent fromMyTab(int entry, Class<? extends Activity> screen) {
        MainActivity main = open(MainActivity.class, null);
        tab(main, 4);
        // Waiting for the profile block keeps the click from landing before the tab has loaded.
        Backend.waitFor("profile", () -> main.findViewById(R.id.rl_my_info).getVisibility() == View.VISIBLE);
        click(main.findViewById(entry));
        return next(screen);
    }

    /** Publishes a prepaid announcement and pays it from the wallet, through the calls ReleaseActivity and PaymentActivity make. */
    static SuccessBean.DataBean publishPaid(String name, long emolumentFen, String number, String payPassword) {
        // publish returns the announcement with its fee, commission and total as decimal yuan
        // values.
        SuccessBean.DataBean d = publish(name, "activityEmolument", emolumentFen, "activityNumber", number, "publishType", 1,
                "activityPicture1", "a1.jpg", "activityPicture2", "a2.jpg");
        // Each yuan amount is turned into fen with movePointRight(2), so 440.00 is sent as 44000.
        // The blocking response is then passed to ok().
        ok(api().walletPay(form("announcementId", d.getAnnouncementId(), "announcementName", d.getAnnouncementName(),
                "platformFee", new BigDecimal(d.getPlatformFee()).movePointRight(2).longValue(),
                "commision", new BigDecimal(d.getAmount()).movePointRight(2).longValue(),
                "amount", new BigDecimal(d.getTotal()).movePointRight(2).longValue(),
                "bizType", "1", "walletPassword", payPassword)).toBlocking().first());
        return d;
    }

    /** Asks the deposit screen for a top-up and picks the pay method in the sheet. */
    static void payWith(MyDdepositAcitivity deposit, int method) {
        // Remembering the last dialog keeps a sheet left from an earlier top-up from being taken
        // for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(deposit.findViewById(R.id.butRecharge));
        Backend.waitFor("pay sheet", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet shows the top-up amount of ¥100.00 before a method is picked.
        assertEquals("¥100.00", ((TextView) sheet.findViewById(R.id.textAmount)).getText().toString());
        click(sheet.findViewById(method));
    }
}
