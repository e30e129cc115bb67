/*
 * Checks the input and server rules of the withdrawal, pay-password, deposit and bank-card
 * screens, using the same backend helpers as the job tests. Some rejections are asserted right
 * after the click. Others are awaited through waitToast against a running toast count. After a
 * rejection the tests confirm that nothing moved: the wallet, withdrawals, pay password or bank
 * account in the server's Store.User stay as they were.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evmeza.ui.activity.mywallet.MyDdepositAcitivity;
import com.evmeza.ui.activity.mywallet.binding.BindingActivity;
import com.evmeza.ui.activity.mywallet.cash.CashActivity;
import com.evmeza.ui.activity.mywallet.setpassword.SetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The mistakes the wallet screens check for, and the backend rules the wallet and deposit jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Test
    public void withdrawingMoreThanTheBalanceOrWithAMissingFieldOrWrongPasswordMovesNothing_thenTheCardGetsItsNumber() {
        Backend.signIn("13800121001", 1);
        setPayPassword("13800121001", "102938");
        // 1000 fen gives the 10.00 balance that is also passed as the money extra.
        Backend.server().credit("13800121001", 1000);
        ActivityController<CashActivity> screen = Robolectric.buildActivity(CashActivity.class,
                new Intent().putExtra("money", "10.00")).setup();
        CashActivity cash = screen.get();
        // Five rejections follow, each adding one toast, as the count check below confirms.
        int toasts = ShadowToast.shownToastCount();
        click(cash.findViewById(R.id.butSubmission));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 10.01 is one fen over the balance, and it is rejected only later, once a route and an
        // account are given.
        type(cash, R.id.editCashWithdrawalAmount, "10.01");
        type(cash, R.id.editPresentationPassword, "102938");
        click(cash.findViewById(R.id.butSubmission));
        assertEquals("请选择提现类型", ShadowToast.getTextOfLatestToast());
        // Choosing the card route with no card bound is refused at once, and submitting repeats
        // the same message.
        pick(cash.findViewById(R.id.relativeCashToCash), 1);
        assertEquals("您尚未绑定银行卡,点击替换前去绑定", ShadowToast.getTextOfLatestToast());
        click(cash.findViewById(R.id.butSubmission));
        assertEquals("您尚未绑定银行卡,点击替换前去绑定", ShadowToast.getTextOfLatestToast());
        pick(cash.findViewById(R.id.relativeCashToCash), 0);
        click(cash.findViewById(R.id.butSubmission));
        assertEquals("请输入收款支付宝账号", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 5, ShadowToast.shownToastCount());

        // a card bound meanwhile: the failed Alipay tries below must not pass their account on to it
        ok(api().apiWalletBankCardBind(form("bankName", "工商银行", "accountName", "李四", "bankAccount", "6222020200001234")).toBlocking().first());
        // Pausing and resuming makes the screen fetch the card bound just above.
        screen.pause().resume();
        TextView card = cash.findViewById(R.id.textBankCardAccount);
        Backend.waitFor("card loaded", () -> card.getText().toString().equals("工商银行 6222020200001234"));
        type(cash, R.id.editAlipay, "pay@example.com");
        click(cash.findViewById(R.id.butSubmission));
        // With every field filled, 10.01 against the 10.00 balance is refused as too much.
        waitToast("over the balance", toasts + 6, "余额不足");
        type(cash, R.id.editCashWithdrawalAmount, "10");
        type(cash, R.id.editPresentationPassword, "111111");
        click(cash.findViewById(R.id.butSubmission));
        // A wrong password also leaves the screen open, with the wallet still at 1000 fen and no
        // withdrawal recorded.
        waitToast("wrong password", toasts + 7, "支付密码错误");
        assertFalse(cash.isFinishing());
        Store.User u = user("13800121001");
        assertEquals(1000, u.wallet);
        assertTrue(u.withdrawals.isEmpty());

        // Switching to the card route with the right password succeeds. The withdrawal goes to the
        // bound card, not to the Alipay account typed earlier.
        pick(cash.findViewById(R.id.relativeCashToCash), 1);
        type(cash, R.id.editPresentationPassword, "102938");
        click(cash.findViewById(R.id.butSubmission));
        Backend.waitFor("withdrawal", cash::isFinishing);
        assertEquals("6222020200001234", user("13800121001").withdrawals.get(0).get("account"));
        screen.pause().stop().destroy();
    }

    @Test
    public void payPasswordNeedsAGoodPhoneAndTheCodeSentToIt() {
        Backend.signIn("13800121002", 1);
        SetPasswordActivity screen = open(SetPasswordActivity.class, null);
        // Ten digits is not a valid phone, so the send button keeps its initial text and no
        // countdown starts.
        type(screen, R.id.editPhone, "1380012100");
        click(screen.findViewById(R.id.textVerificationCode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("点击获取验证码", ((TextView) screen.findViewById(R.id.textVerificationCode)).getText().toString());

        type(screen, R.id.editPhone, "13800121002");
        click(screen.findViewById(R.id.textVerificationCode));
        Backend.waitFor("code sent", () -> Backend.server().smsCode("13800121002") != null);
        // The wrong code is picked so that it differs from whatever code was actually sent.
        String wrong = Backend.server().smsCode("13800121002").equals("000000") ? "000001" : "000000";
        type(screen, R.id.editVerificationCode, wrong);
        // A five-digit pay password is refused on the screen before the code matters, while six
        // digits pass that check.
        type(screen, R.id.editPaymentPassword, "12345");
        click(screen.findViewById(R.id.butDetermine));
        assertEquals("请输入正确的支付密码", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        type(screen, R.id.editPaymentPassword, "123456");
        click(screen.findViewById(R.id.butDetermine));
        // The server's refusal of the code leaves payPassword null.
        waitToast("wrong code", toasts + 1, "验证码错误或已过期");
        assertFalse(screen.isFinishing());
        assertNull(user("13800121002").payPassword);
    }

    @Test
    public void depositChargeFollowsTheTypeAndWalletPayChecksPasswordAndBalance_refundNeedsADeposit() {
        Backend.signIn("13800121003", 1);
        setPayPassword("13800121003", "556677");
        // 30000 fen is 300.00, enough for the 100.00 type but not for the 500.00 one.
        Backend.server().credit("13800121003", 30000);
        MyDdepositAcitivity deposit = open(MyDdepositAcitivity.class, null);
        TextView money = deposit.findViewById(R.id.textBondMoney);
        Backend.waitFor("deposit balance", () -> money.getText().toString().equals("0.00"));
        int toasts = ShadowToast.shownToastCount();
        // Refunding is refused while the deposit is 0.00.
        click(deposit.findViewById(R.id.textReturn));
        waitToast("nothing to refund", toasts + 1, "没有可退还的保证金");

        click(deposit.findViewById(R.id.relativeRelease));
        Dialog sheet = openSheet(deposit);
        assertEquals("¥500.00", ((TextView) sheet.findViewById(R.id.textAmount)).getText().toString());
        click(sheet.findViewById(R.id.relativeQianBao));
        // 556676 is one digit off the set password, so the wallet payment is refused.
        typePassword("556676");
        waitToast("wrong password", toasts + 2, "支付密码错误");
        sheet = openSheet(deposit);
        click(sheet.findViewById(R.id.relativeQianBao));
        typePassword("556677");
        // With the correct password the payment then fails on balance, because 300.00 cannot cover
        // 500.00.
        waitToast("short wallet", toasts + 3, "余额不足,减款超限");

        click(deposit.findViewById(R.id.relativeParticipateIn));
        sheet = openSheet(deposit);
        assertEquals("¥100.00", ((TextView) sheet.findViewById(R.id.textAmount)).getText().toString());
        click(sheet.findViewById(R.id.relativeQianBao));
        typePassword("556677");
        Backend.waitFor("paid", () -> money.getText().toString().equals("100.00"));
        click(deposit.findViewById(R.id.butRecharge));
        // The count jumps by two because the successful wallet payment also shows a toast. A
        // second top-up after the deposit is paid is refused.
        waitToast("enough already", toasts + 5, "保证金已足额,无需缴纳");
        Store.User u = user("13800121003");
        assertEquals(10000, u.deposit);
        // Only the 10000 fen payment moved, so 30000 − 10000 leaves 20000.
        assertEquals(20000, u.wallet);
    }

    @Test
    public void bankCardNeedsEveryFieldAndAValidNumber() {
        Backend.signIn("13800121004", 1);
        BindingActivity binding = open(BindingActivity.class, null);
        type(binding, R.id.editBankingCategory, "工商银行");
        type(binding, R.id.editName, "李四");
        click(binding.findViewById(R.id.butDetermine));
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // An eight-digit number passes the empty-field check but is refused after submitting, and
        // no bank account is stored.
        type(binding, R.id.editBankCardNumber, "6222 0202");
        click(binding.findViewById(R.id.butDetermine));
        waitToast("short number", toasts + 1, "请填写正确的银行卡信息");
        assertFalse(binding.isFinishing());
        assertNull(user("13800121004").bankAccount);
    }

    /**
     * Clicks the top-up button and returns the newly shown dialog, telling it apart from any
     * earlier sheet by identity.
     */
    private static Dialog openSheet(MyDdepositAcitivity deposit) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(deposit.findViewById(R.id.butRecharge));
        Backend.waitFor("pay sheet", () -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }
}
