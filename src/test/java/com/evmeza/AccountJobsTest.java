/*
 * Robolectric tests that walk account screens end to end: each test taps and types through real
 * activities, follows the intents they start, waits for server replies, then checks toasts, the
 * login preferences and the server's Store. Users are made with Backend.signIn, and the
 * preferences are cleared when a test needs a logged-out start. SMS codes are read back from the
 * server once requestCode has seen the countdown begin. follow chains one screen to the next, so a
 * test can move from login to register or from settings to its subscreens.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.WebViewActivity;
import com.evmeza.ui.activity.change.ChangeActivity;
import com.evmeza.ui.activity.code.CodeActivity;
import com.evmeza.ui.activity.install.InstallActivity;
import com.evmeza.ui.activity.install.changephpone.ChangephoneActivity;
import com.evmeza.ui.activity.install.contactmy.ContactActivity;
import com.evmeza.ui.activity.install.help.HelpActivity;
import com.evmeza.ui.activity.install.newphone.NewPhoneActivity;
import com.evmeza.ui.activity.install.number.NumberActivity;
import com.evmeza.ui.activity.install.setmy.AboutActivity;
import com.evmeza.ui.activity.message.MessageActivity;
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.ui.activity.reg.RegisterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Store;

/** Register, the two logins, password reset and the settings screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Suffix of the code button's countdown text; requestCode waits for it as the sign that the
     * code was sent.
     */
    private static final String COUNTING = "秒后可重新发送";
    private Application app;
    private Store store;

    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Before
    public void setUp() {
        // JUnit applies the Fresh rule around setUp, so these handles are fetched for each test
        // after the rule has run.
        store = Backend.server().store();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerCompany_fromTheLoginScreenLink() {
        PwdActivity pwd = open(PwdActivity.class, null);
        click(pwd, R.id.login_zc);
        RegisterActivity reg = follow(pwd, RegisterActivity.class);
        String phone = "19900000101";
        // zc_gs is the choice that makes the stored user type 2, as checked below.
        click(reg, R.id.zc_gs);
        type(reg, R.id.register_mob_intput, phone);
        requestCode(reg, R.id.zc_yzm);
        // The code is read back from the server after requestCode has seen the countdown start.
        type(reg, R.id.zc_yz, Backend.server().smsCode(phone));
        type(reg, R.id.pwd_mm, "secret99");
        click(reg, R.id.fuxy);
        WebViewActivity agreement = follow(reg, WebViewActivity.class);
        // The agreement screen is opened and checked before the box is ticked; its URL is the one
        // last loaded into its WebView.
        assertTrue(Backend.texts(agreement).contains("用户服务协议"));
        assertEquals("http://z.example/x_mch/agreement.html", shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        click(reg, R.id.imageCheckBox);
        // Ticking imageCheckBox first is required: without it zc only shows the agreement toast,
        // as harmlessMistakes_areToldAndLogNobodyIn shows.
        click(reg, R.id.zc);

        Backend.waitFor("registered", reg::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(MainActivity.class);
        // neither the password nor the code is kept on the device
        SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0);
        assertFalse(kept.contains("password") || kept.contains("vercode"));
        // The store is read under its own monitor, as in every test here.
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            assertEquals(2, u.type);
            // The password is stored as typed, so it compares directly.
            assertEquals("secret99", u.password);
            assertLoggedIn(u, phone);
        }
    }

    @Test
    public void smsLogin_fromTheLoginScreenLink() {
        String phone = "16600000102";
        String id = Backend.signIn(phone, 1);
        // Clearing the preferences logs the device out while the account stays on the server.
        prefs().edit().clear().commit();
        PwdActivity pwd = open(PwdActivity.class, null);
        click(pwd, R.id.pwd_yzm);
        CodeActivity code = follow(pwd, CodeActivity.class);
        type(code, R.id.code_phone, phone);
        requestCode(code, R.id.code_yzm);
        type(code, R.id.code_yz, Backend.server().smsCode(phone));
        click(code, R.id.code_login);

        Backend.waitFor("logged in", code::isFinishing);
        next(MainActivity.class);
        synchronized (store) {
            Store.User u = store.users.get(id);
            assertLoggedIn(u, phone);
            // A code works once: a successful login removes it from store.sms.
            assertNull("the code is used up", store.sms.get(phone));
        }
    }

    @Test
    public void passwordLogin_fromSettingsWhileLoggedOut() {
        String phone = "19900000103";
        String id = Backend.signIn(phone, 2);
        prefs().edit().clear().commit();
        InstallActivity install = open(InstallActivity.class, null);
        TextView button = install.findViewById(R.id.btnSignOut);
        // Logged out, the settings button reads 登录 and leads to the login screen instead of asking
        // to log out.
        assertEquals("登录", button.getText().toString());
        click(button);
        PwdActivity pwd = follow(install, PwdActivity.class);
        type(pwd, R.id.login_pwd_intput, phone);
        type(pwd, R.id.pwd_mm, Backend.PASSWORD);
        click(pwd, R.id.pwd_login);

        Backend.waitFor("logged in", pwd::isFinishing);
        next(MainActivity.class);
        synchronized (store) {
            assertLoggedIn(store.users.get(id), phone);
        }
    }

    @Test
    public void resetPasswordBySms_fromForgotPassword() {
        String phone = "13900000104";
        String id = Backend.signIn(phone, 1);
        // Captured before the preferences are cleared, so the test can check afterwards that the
        // server dropped this token.
        String oldToken = prefs().getString("access_token", null);
        prefs().edit().clear().commit();
        PwdActivity pwd = open(PwdActivity.class, null);
        click(pwd, R.id.pwd_wjmm);
        ChangeActivity change = follow(pwd, ChangeActivity.class);
        type(change, R.id.editPhone, phone);
        requestCode(change, R.id.textVerificationCode);
        type(change, R.id.editVerificationCode, Backend.server().smsCode(phone));
        type(change, R.id.editPaymentPassword, "newpass77");
        click(change, R.id.butComplete);

        Backend.waitFor("reset", change::isFinishing);
        // After a reset the app sends the user back to the password login with nothing kept
        // locally.
        assertEquals("请使用新密码重新登录", ShadowToast.getTextOfLatestToast());
        follow(change, PwdActivity.class);
        assertTrue(prefs().getAll().isEmpty());
        synchronized (store) {
            assertEquals("newpass77", store.users.get(id).password);
            assertFalse("old logins end", store.tokens.containsKey(oldToken));
        }
    }

    @Test
    public void settings_logOutReachesTheLogoutReceiver() {
        String phone = "13900000105";
        Backend.signIn(phone, 1);
        String token = prefs().getString("access_token", null);
        // Opened first so the test can see the logout broadcast finish a screen other than
        // settings.
        Activity other = open(MessageActivity.class, null);
        InstallActivity install = open(InstallActivity.class, null);
        TextView button = install.findViewById(R.id.btnSignOut);
        assertEquals("退出登录", button.getText().toString());
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).contains("您确定要退出登录吗"));
        // submit is the confirm button of the sign-out dialog.
        click(dialog.findViewById(R.id.submit));

        Backend.waitFor("logged out", install::isFinishing);
        assertEquals("当前用户已成功退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getAll().isEmpty());
        // The new main screen is started with FLAG_ACTIVITY_NEW_TASK, a bit test on the returned
        // intent's flags.
        assertTrue((next(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue("the broadcast finishes every screen", other.isFinishing());
        synchronized (store) {
            assertFalse(store.tokens.containsKey(token));
        }
    }

    @Test
    public void settings_changeTheBoundPhone() {
        String phone = "13900000106";
        String newPhone = "13900000116";
        String id = Backend.signIn(phone, 1);
        InstallActivity install = open(InstallActivity.class, null);
        click(install, R.id.relativeAccountAndSecurity);
        // Built through a controller rather than follow, so the test can later pause and resume
        // it.
        ActivityController<NumberActivity> numberScreen =
                Robolectric.buildActivity(NumberActivity.class, next(NumberActivity.class)).setup();
        NumberActivity number = numberScreen.get();
        assertTrue(Backend.texts(number).contains(phone));
        click(number, R.id.relativeChangePhone);

        ChangephoneActivity verify = follow(number, ChangephoneActivity.class);
        // Step one re-verifies the current number with a code sent to it; step two binds the new
        // number with its own code.
        type(verify, R.id.editPhone, phone);
        requestCode(verify, R.id.textVerificationCode);
        type(verify, R.id.editVerificationCode, Backend.server().smsCode(phone));
        click(verify, R.id.butNextStep);
        Backend.waitFor("current phone verified", verify::isFinishing);

        NewPhoneActivity bind = follow(verify, NewPhoneActivity.class);
        type(bind, R.id.editPhone, newPhone);
        requestCode(bind, R.id.textVerificationCode);
        type(bind, R.id.editVerificationCode, Backend.server().smsCode(newPhone));
        click(bind, R.id.butComplete);
        Backend.waitFor("phone changed", bind::isFinishing);
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(newPhone, prefs().getString("PhoneNumber", null));
        synchronized (store) {
            assertEquals(newPhone, store.users.get(id).phone);
        }
        // Resuming the account screen must reload it, since the new number is only checked after
        // this.
        numberScreen.pause().resume();
        assertTrue("back on account and security, the new number shows", Backend.texts(number).contains(newPhone));
    }

    @Test
    public void settings_feedbackContactAndAbout() {
        String id = Backend.signIn("13900000107", 1);
        InstallActivity install = open(InstallActivity.class, null);
        // HelpActivity is reached both from the contact screen and straight from settings.
        click(install, R.id.relativeContactUs);
        ContactActivity contact = follow(install, ContactActivity.class);
        assertTrue(Backend.texts(contact).contains("联系我们"));
        click(contact, R.id.relativeFeedback);
        follow(contact, HelpActivity.class);
        click(install, R.id.relativeAboutUs);
        AboutActivity about = follow(install, AboutActivity.class);
        assertTrue(Backend.texts(about).contains("关于我们"));

        click(install, R.id.relativeHelpAndFeedback);
        HelpActivity help = follow(install, HelpActivity.class);
        type(help, R.id.editContent, "希望增加夜间模式");
        click(help, R.id.butSubmit);
        Backend.waitFor("feedback sent", help::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // The newest feedback entry is the last one in the list.
            Map<String, String> last = store.feedback.get(store.feedback.size() - 1);
            assertEquals(id, last.get("userId"));
            assertEquals("希望增加夜间模式", last.get("content"));
        }
    }

    @Test
    public void harmlessMistakes_areToldAndLogNobodyIn() {
        String phone = "13900000108";
        Backend.signIn(phone, 1);
        // The extra carries the bound phone, which the screen compares with the typed one before
        // asking for a code.
        Intent intent = new Intent(app, ChangephoneActivity.class).putExtra("phone", phone);
        ChangephoneActivity verify = open(ChangephoneActivity.class, intent);
        type(verify, R.id.editPhone, "13900000110");
        // A number other than the bound one is refused on screen.
        assertToast(verify, R.id.textVerificationCode, "请输入当前用户所绑定的手机号");
        HelpActivity help = open(HelpActivity.class, null);
        assertToast(help, R.id.butSubmit, "请输入反馈内容");
        prefs().edit().clear().commit();

        PwdActivity pwd = open(PwdActivity.class, null);
        type(pwd, R.id.login_pwd_intput, "15412345678");
        // Local checks come first: a bad number, then a missing password.
        assertToast(pwd, R.id.pwd_login, "请输入正确的手机号");
        type(pwd, R.id.login_pwd_intput, phone);
        assertToast(pwd, R.id.pwd_login, "请输入密码");
        type(pwd, R.id.pwd_mm, "wrong-one");
        click(pwd, R.id.pwd_login);
        // A wrong password goes to the server and comes back as a toast, so the test waits for it.
        Backend.waitFor("wrong password told", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        CodeActivity code = open(CodeActivity.class, null);
        type(code, R.id.code_phone, "13900000199");
        click(code, R.id.code_yzm);
        Backend.waitFor("unknown phone told", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(code, R.id.code_phone, phone);
        type(code, R.id.code_yz, "123");
        // A three-digit code is refused right away, without a reply to wait for.
        assertToast(code, R.id.code_login, "请输入正确的验证码");
        requestCode(code, R.id.code_yzm);
        String sent = Backend.server().smsCode(phone);
        // Picks a six-digit code that surely differs from the one sent: 111111 if 000000 was sent,
        // 000000 otherwise.
        type(code, R.id.code_yz, sent.equals("000000") ? "111111" : "000000");
        click(code, R.id.code_login);
        Backend.waitFor("wrong code told", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        RegisterActivity reg = open(RegisterActivity.class, null);
        type(reg, R.id.register_mob_intput, "13900000109");
        type(reg, R.id.zc_yz, "123456");
        type(reg, R.id.pwd_mm, "secret99");
        // Without the agreement box ticked, registration is refused before the phone is checked.
        assertToast(reg, R.id.zc, "请您先阅读《用户服务协议及隐私政策》并勾选");
        type(reg, R.id.register_mob_intput, phone);
        // The taken-phone check comes with the code request for a registered number.
        click(reg, R.id.zc_yzm);
        Backend.waitFor("taken phone told", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // None of these mistakes may close a screen, write the preferences or create the account.
        assertFalse(pwd.isFinishing() || code.isFinishing() || reg.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
        synchronized (store) {
            assertNull(store.userByPhone("13900000109"));
        }

    }

    // ---------------------------------------------------------------- helpers

    /** Prefs "user" hold a live token of this user, its id and phone, as the rest of the app reads them. */
    private void assertLoggedIn(Store.User u, String phone) {
        SharedPreferences user = prefs();
        assertEquals(u.id, user.getString("userId", null));
        assertEquals(phone, user.getString("PhoneNumber", null));
        // assertSame: the stored token must map to this very user object, not merely an equal one.
        assertSame(u, store.tokens.get(user.getString("access_token", "")));
        // The device's push registration ID must have reached the server with the login.
        assertEquals(cn.jpush.android.api.JPushInterface.getRegistrationID(app), u.registrationId);
    }

    /** Clicks the "get code" button and waits for its countdown, which starts once the server sent the code. */
    static void requestCode(Activity a, int id) {
        TextView button = a.findViewById(id);
        // The button is looked up before the click; the wait ends once its text ends with the
        // countdown suffix.
        click(a, id);
        Backend.waitFor("code sent", () -> button.getText().toString().endsWith(COUNTING));
    }

    /** Starts the activity the given one started last, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // The intent comes from next(cls), which checks the class of the screen started last; open
        // then starts it.
        return open(cls, next(cls));
    }
}
