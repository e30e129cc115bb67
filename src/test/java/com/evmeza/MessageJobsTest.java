package com.evmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evmeza.bean.payment.SuccessBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.BootPageActivity;
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.WebViewActivity;
import com.evmeza.ui.activity.announcement.MyAcDetailsActivity;
import com.evmeza.ui.activity.announcement.NoticeDetailsActivity;
import com.evmeza.ui.activity.install.InstallActivity;
import com.evmeza.ui.activity.message.InvitationActivity;
import com.evmeza.ui.activity.message.MessageActivity;
import com.evmeza.ui.activity.message.MessageDetailsActivity;
import com.evmeza.ui.activity.myorder.orderdetails.OrderdetailsActivity;
import com.evmeza.ui.activity.mywallet.MyDdepositAcitivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.ui.activity.web.WebActivity;
import com.evmeza.ui.fragment.artist.ArtistFragment;
import com.evmeza.utils.RetrofitUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Issue 8, jobs 8-12: messages, invitations, push taps, web pages and the logout broadcast. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void messages_bellOpensTheCentreTheListMarksReadAndARowOpensItsScreen() {
        String artist = phone();
        register(artist, 1, false);
        String a = invitation(artist, "年会");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            page = f instanceof ArtistFragment ? f.getView() : page;
        }
        Intent centre = started(page.findViewById(R.id.sy_pj)::performClick, MessageActivity.class);
        ActivityController<MessageActivity> mc = Robolectric.buildActivity(MessageActivity.class, centre).setup();
        ListView kinds = mc.get().findViewById(R.id.messageListView);
        Backend.waitFor("the categories", () -> Backend.texts(kinds).contains("1"));
        assertTrue(Backend.texts(kinds).containsAll(java.util.Arrays.asList("系统消息", "通告消息", "邀请函", "订单消息")));

        Intent details = started(() -> click(kinds, 1), MessageDetailsActivity.class);
        assertEquals(2, details.getIntExtra("type", 0));
        MessageDetailsActivity d = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        ListView rows = d.findViewById(R.id.messageDetailsListView);
        Backend.waitFor("the messages", () -> rows.getAdapter().getCount() == 1 && rows.getChildCount() == 1);
        assertTrue(Backend.texts(rows).contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertTrue(Backend.texts(rows).stream().anyMatch(t -> t.contains("「年会」")));
        assertTrue(read(artist, m -> m.messages.get(0).read));
        assertEquals(a, started(() -> click(rows, 0), InvitationActivity.class).getStringExtra("id"));

        mc.pause().resume();
        Backend.waitFor("the count gone", () -> !Backend.texts(kinds).contains("1"));
    }

    @Test
    public void invitation_readAndAccept() {
        String artist = phone();
        register(artist, 1, false);
        deposit(artist);
        String a = invitation(artist, "发布会");
        Activity inv = open(a);
        assertTrue(Backend.texts(inv).containsAll(java.util.Arrays.asList("300.0元/天", "北京朝阳", "身高170以上", "走秀")));
        inv.findViewById(R.id.butAcceptt).performClick();
        Backend.waitFor("the answer", inv::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(12, (int) read(artist, s -> announcement(a).parts.get(s.id).status));
        assertEquals(13, (int) read(publisher(a), u -> u.messages.get(0).type));
    }

    @Test
    public void invitation_noDepositThenRefuseWithAReasonThenShownAsRefused() {
        String artist = phone();
        register(artist, 1, false);
        String a = invitation(artist, "车展");
        Activity inv = open(a);
        Backend.waitFor("the deposit button", () -> text(inv, R.id.btn_elseDispose).equals("缴纳保证金"));
        assertEquals("保证金不足，请先缴纳保证金", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, inv.findViewById(R.id.ll_btnOperation).getVisibility());
        started(inv.findViewById(R.id.btn_elseDispose)::performClick, MyDdepositAcitivity.class);

        deposit(artist);
        Activity again = open(a);
        again.findViewById(R.id.butRefuse).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.submit).performClick();
        assertEquals("请输入理由", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.editReason)).setText("档期冲突");
        reason.findViewById(R.id.submit).performClick();
        Backend.waitFor("the refusal", again::isFinishing);
        assertEquals("档期冲突", read(artist, s -> announcement(a).parts.get(s.id).reason));
        assertEquals(14, (int) read(publisher(a), u -> u.messages.get(0).type));

        Activity shown = Robolectric.buildActivity(InvitationActivity.class, new Intent().putExtra("id", a)).setup().get();
        Backend.waitFor("the earlier answer", () -> text(shown, R.id.butRefuse).equals("已拒绝"));
        assertEquals("", text(shown, R.id.butAcceptt));
    }

    @Test
    public void pushTap_opensTheInvitationAndTheBootPageFinishes() {
        String artist = phone();
        register(artist, 1, false);
        deposit(artist);
        String a = invitation(artist, "音乐节");
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.evmeza")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "邀请函")
                .putExtra("cn.jpush.android.ALERT", "您收到一份邀请函")
                .putExtra("cn.jpush.android.MSG_ID", "20250101")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":12,\"id\":\"" + a + "\"}");
        Intent boot = started(() -> RuntimeEnvironment.getApplication().sendBroadcast(push), BootPageActivity.class);
        assertTrue((boot.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        BootPageActivity b = Robolectric.buildActivity(BootPageActivity.class, boot).setup().get();
        Intent inv = shadowOf(b).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), inv.getComponent().getClassName());
        assertTrue(b.isFinishing());
        open(inv.getStringExtra("id"));
    }

    @Test
    public void bootPage_routesEachPushTypeGroup() {
        Object[][] cases = {{0, PwdActivity.class}, {3, PersonalHomePageActivity.class},
                {5, NoticeDetailsActivity.class}, {16, MyAcDetailsActivity.class},
                {25, OrderdetailsActivity.class}, {30, PersonalHomePageActivity.class}, {24, null}};
        for (Object[] c : cases) {
            Intent push = new Intent().putExtra("cn.jpush.android.EXTRA", "{\"type\":" + c[0] + ",\"id\":\"88\"}");
            BootPageActivity b = Robolectric.buildActivity(BootPageActivity.class, push).setup().get();
            Intent next = shadowOf(b).getNextStartedActivity();
            assertTrue(b.isFinishing());
            if (c[1] == null) {
                assertNull(next);
                continue;
            }
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            String id = next.getStringExtra(c[1] == OrderdetailsActivity.class ? "announcementId" : "id");
            assertEquals(c[1] == NoticeDetailsActivity.class || c[1] == MyAcDetailsActivity.class
                    || c[1] == OrderdetailsActivity.class ? "88" : null, id);
            if (c[1] == MyAcDetailsActivity.class) {
                assertEquals("10 1 3", next.getIntExtra("type", 0) + " " + next.getIntExtra("state", 0)
                        + " " + next.getIntExtra("showType", 0));
            }
        }
    }

    @Test
    public void messageRows_eachTypeOpensTheScreenItNames() {
        String company = phone();
        String a = publish(company, "展会", 0);
        String b = publish(company, "路演", 1);
        Map<String, Object> pay = form();
        pay.put("bizType", "1");
        pay.put("announcementId", b);
        walletPay(company, 66000, pay);
        String fan = phone();
        register(fan, 1, true);
        Map<String, Object> m = form();
        m.put("announcementId", a);
        ok(api().apiSignup(m).toBlocking().first());
        m.put("targetUserId", read(company, u -> u.id));
        ok(api().apiCollect(m).toBlocking().first());
        String refuser = phone();
        register(refuser, 1, false);
        invite(company, a, refuser);
        use(refuser);
        m = form();
        m.put("announcementId", a);
        m.put("invitationType", "2");
        m.put("status", 2);
        m.put("reason", "生病");
        ok(api().announcementInit(m).toBlocking().first());
        use(company);

        ListView rows = rows(2, 2);
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.textTime).getVisibility());
        Intent refused = started(() -> click(rows, 0), MyAcDetailsActivity.class);
        assertEquals(a + " 10 1 1", refused.getStringExtra("id") + " " + refused.getIntExtra("type", 0) + " "
                + refused.getIntExtra("state", 0) + " " + refused.getIntExtra("showType", -1));
        assertEquals(0, started(() -> click(rows, 1), MyAcDetailsActivity.class).getIntExtra("showType", -1));
        ListView system = rows(1, 2);
        started(() -> click(system, 0), PersonalHomePageActivity.class);
        assertEquals(0, started(() -> click(system, 1), UserAuthenticationActivity.class).getIntExtra("type", -1));
        ListView orders = rows(3, 1);
        assertEquals(b, started(() -> click(orders, 0), OrderdetailsActivity.class).getStringExtra("announcementId"));
    }

    @Test
    public void webPages_showThePageTheyAreGiven() {
        String artist = phone();
        register(artist, 1, false);
        deposit(artist);
        String a = invitation(artist, "签约");
        Activity inv = open(a);
        Intent link = started(inv.findViewById(R.id.textLaborAgreement)::performClick, WebViewActivity.class);
        Activity agreement = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
        assertEquals("劳务派遣协议", text(agreement, R.id.textTitle));
        assertEquals("https://z.partner-site.example/x_mch/partimeContract.html?userId=" + prefs().getString("userId", "")
                        + "&access_token=" + prefs().getString("access_token", "") + "&announcementId=" + a,
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        agreement.findViewById(R.id.imgBack).performClick();
        assertTrue(agreement.isFinishing());

        Intent site = new Intent().putExtra("weburl", "www.star-media.example").putExtra("titlename", "公司官网");
        Activity web = Robolectric.buildActivity(WebActivity.class, site).setup().get();
        assertTrue(Backend.texts(web).contains("公司官网"));
        assertEquals("http://www.star-media.example",
                shadowOf((WebView) web.findViewById(R.id.ac_web_webview)).getLastLoadedUrl());
    }

    @Test
    public void logoutBroadcast_finishesEveryScreenAndOpensHome() {
        String phone = phone();
        Backend.signIn(phone, 1);
        String token = prefs().getString("access_token", "");
        Activity other = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Activity install = Robolectric.buildActivity(InstallActivity.class).setup().get();
        install.findViewById(R.id.btnSignOut).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Intent home = started(() -> {
            confirm.findViewById(R.id.submit).performClick();
            Backend.waitFor("the logout", install::isFinishing);
        }, MainActivity.class);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(other.isFinishing());
        assertFalse(prefs().contains("access_token"));
        assertFalse(read(phone, u -> Backend.server().store().tokens.containsKey(token)));
    }

    // ---------------------------------------------------------------- helpers

    private static final Random RANDOM = new Random();
    private static final Map<String, String[]> LOGINS = new HashMap<>();

    static String phone() {
        return "178" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    static ApiServer api() {
        return RetrofitUtils.newInstance("http://api.example").create(ApiServer.class);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
    }

    static Map<String, Object> form() {
        Map<String, Object> m = new HashMap<>();
        m.put("access_token", prefs().getString("access_token", ""));
        m.put("id", prefs().getString("userId", ""));
        m.put("userId", prefs().getString("userId", ""));
        return m;
    }

    /** Asserts a reply bean of any type says code 0. */
    static void ok(Object reply) {
        try {
            assertEquals(String.valueOf(reply.getClass().getMethod("getMsg").invoke(reply)),
                    0, reply.getClass().getMethod("getCode").invoke(reply));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in as a user registered here before, as the login screen would have stored it. */
    static void use(String phone) {
        String[] l = LOGINS.get(phone);
        prefs().edit().clear().putString("access_token", l[0]).putString("userId", l[1]).putString("PhoneNumber", phone).commit();
    }

    static <T> T read(String phone, Function<Store.User, T> f) {
        synchronized (Backend.server().store()) {
            return f.apply(Backend.server().store().userByPhone(phone));
        }
    }

    static Store.Announcement announcement(String id) {
        return Backend.server().store().announcements.get(id);
    }

    static String publisher(String announcementId) {
        synchronized (Backend.server().store()) {
            Store s = Backend.server().store();
            return s.users.get(announcement(announcementId).publisherId).phone;
        }
    }

    /** Registers (1 artist, 2 company), saves the profile as the profile screens do and, if asked, sends
     *  the identity papers as the authentication screen does, which staff then pass. Stays signed in. */
    static void register(String phone, int type, boolean identified) {
        Backend.signIn(phone, type);
        LOGINS.put(phone, new String[]{prefs().getString("access_token", ""), prefs().getString("userId", "")});
        Map<String, Object> m = form();
        m.put(type == 1 ? "stageName" : "name", (type == 1 ? "艺人" : "公司") + phone.substring(7));
        m.put("sex", "1");
        m.put("occupationId", "1");
        ok(api().apiPersonalData(m).toBlocking().first());
        if (identified) {
            m = form();
            m.put(type == 1 ? "frontIdentification" : "authorizedPersonFrontIdentification", "f.png");
            m.put(type == 1 ? "backIdentification" : "authorizedPersonBackIdentification", "b.png");
            m.put(type == 1 ? "name" : "authorizedPersonName", "张三");
            m.put("businessLicence", "lic.png");
            m.put("authorizedPersonOccupation", "经理");
            m.put("idNumber", "110101199001011234");
            ok(api().apiIdentify(m).toBlocking().first());
            Backend.server().reviewIdentity(phone, true);
        }
    }

    /** The company (registered and certified on first use) publishes an announcement as ReleaseActivity sends it. */
    static String publish(String company, String name, int publishType) {
        if (!LOGINS.containsKey(company)) {
            register(company, 2, true);
        }
        use(company);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 86400000L;
        Map<String, Object> a = form();
        a.put("activityName", name);
        a.put("occupationId", "1");
        a.put("sex", 0);
        a.put("activityRequireDescription", "身高170以上");
        a.put("activityJobContent", "走秀");
        a.put("activityStartTime", f.format(new Date(System.currentTimeMillis() + 3 * day)));
        a.put("activityEndTime", f.format(new Date(System.currentTimeMillis() + 4 * day)));
        a.put("activityRegistrationDeadline", f.format(new Date(System.currentTimeMillis() + 2 * day)));
        a.put("activityAddress", "北京朝阳");
        a.put("activityContactWay", "13000000000");
        a.put("activityEmolument", 30000L);
        a.put("activityDays", 1);
        a.put("activityNumber", "2");
        a.put("publishType", publishType);
        SuccessBean r = api().announcementAdd(a).toBlocking().first();
        ok(r);
        return r.getData().getAnnouncementId();
    }

    /** The company invites the artist as MyAcDetailsActivity sends it. */
    static void invite(String company, String announcementId, String artist) {
        use(company);
        Map<String, Object> m = form();
        m.put("announcementId", announcementId);
        m.put("artisteList", "[{\"artisteName\":\"艺人\",\"artisteId\":\"" + read(artist, u -> u.profileId) + "\"}]");
        ok(api().sendActivityInvitation(m).toBlocking().first());
    }

    /** A new company publishes an announcement and invites the artist, who is signed in afterwards. */
    static String invitation(String artist, String name) {
        String company = phone();
        String a = publish(company, name, 0);
        invite(company, a, artist);
        use(artist);
        return a;
    }

    /** The signed-in user sets a pay password (SMS code), staff credit the wallet, and the user pays the
     *  order from it as the pay screens do. */
    static void walletPay(String phone, long fen, Map<String, Object> order) {
        api().rx_sms_send(phone, "SETPAYPASS", "").toBlocking().first();
        Map<String, Object> m = form();
        m.put("phone", phone);
        m.put("vercode", Backend.server().smsCode(phone));
        m.put("walletPassword", "123456");
        ok(api().apiWalletPasswordSet(m).toBlocking().first());
        Backend.server().credit(phone, fen);
        order.put("walletPassword", "123456");
        ok(api().walletPay(order).toBlocking().first());
    }

    /** The signed-in artist pays the participation deposit (type 1, 100 yuan) as MyDdepositAcitivity does. */
    static void deposit(String artist) {
        Map<String, Object> m = form();
        m.put("amount", 10000L);
        m.put("bizType", "2");
        m.put("type", "1");
        walletPay(artist, 10000, m);
    }

    /** The invitation screen as a message row opens it, once its detail and answer state are shown. */
    static Activity open(String announcementId) {
        Activity inv = Robolectric.buildActivity(InvitationActivity.class, new Intent().putExtra("id", announcementId)).setup().get();
        Backend.waitFor("the invitation", () -> text(inv, R.id.textActivityTitle).equals(announcement(announcementId).name)
                && (inv.findViewById(R.id.linearOperation).getVisibility() == View.VISIBLE
                || inv.findViewById(R.id.btn_elseDispose).getVisibility() == View.VISIBLE));
        return inv;
    }

    /** The message list of one category (as MessageActivity opens it) once it shows n rows. */
    static ListView rows(int showType, int n) {
        Intent i = new Intent().putExtra("type", showType);
        ListView rows = Robolectric.buildActivity(MessageDetailsActivity.class, i).setup().get().findViewById(R.id.messageDetailsListView);
        Backend.waitFor("the messages", () -> rows.getAdapter().getCount() == n && rows.getChildCount() == n);
        return rows;
    }

    static void click(ListView list, int i) {
        list.performItemClick(list.getChildAt(i), i, i);
    }

    static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** Runs the action and returns the one activity it started, which must be of the given class. */
    static Intent started(Runnable action, Class<?> type) {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
        action.run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent i = app.getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }
}
