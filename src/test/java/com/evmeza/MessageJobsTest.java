/*
 * Robolectric tests for the message centre, invitations, push-notification routing and web pages.
 * Most server state is built through api() calls made as different signed-in users, switched with
 * use(), and is then read back from the Store under its own lock. The helpers create a certified
 * company that publishes and invites, pay from the wallet, and open message lists and invitations
 * once loaded. started() clears earlier recorded activity starts, runs one action, idles the main
 * looper and returns the single Intent that resulted, so each check sees only the screen that tap
 * opened.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.evmeza.ui.activity.BootPageActivity;
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.WebViewActivity;
import com.evmeza.ui.activity.announcement.MyAcDetailsActivity;
import com.evmeza.ui.activity.announcement.NoticeDetailsActivity;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Issue 8, jobs 8-12: messages, invitations, push taps and web pages (the logout broadcast: AccountJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * JUnit 4 requires rule fields to be public; the rule gives each test the backend state it
     * starts from.
     */
    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Test
    public void messages_bellOpensTheCentreTheListMarksReadAndARowOpensItsScreen() {
        String artist = phone();
        register(artist, 1, "艺人");
        // A fresh company invites the artist, leaving the artist one unread invitation message;
        // invitation() ends signed in as the artist.
        String a = invitation(artist, "年会");
        MainActivity main = open(MainActivity.class, null);
        View page = fragment(main, ArtistFragment.class).getView();
        // The bell (sy_pj) on the artist tab must open the message centre. The centre is rebuilt
        // through a controller so it can be paused and resumed later.
        Intent centre = started(page.findViewById(R.id.sy_pj)::performClick, MessageActivity.class);
        ActivityController<MessageActivity> mc = Robolectric.buildActivity(MessageActivity.class, centre).setup();
        ListView kinds = mc.get().findViewById(R.id.messageListView);
        // The "1" among the list texts is the count shown for the invitation category. Waiting for
        // it ensures the categories have loaded before their names are checked.
        Backend.waitFor("the categories", () -> Backend.texts(kinds).contains("1"));
        assertTrue(Backend.texts(kinds).containsAll(java.util.Arrays.asList("系统消息", "通告消息", "邀请函", "订单消息")));

        // Row 1 is the invitation category and passes type 2 to the detail list.
        Intent details = started(() -> clickRow(kinds, 1), MessageDetailsActivity.class);
        assertEquals(2, details.getIntExtra("type", 0));
        MessageDetailsActivity d = open(MessageDetailsActivity.class, details);
        ListView rows = d.findViewById(R.id.messageDetailsListView);
        // Both the adapter count and the laid-out children must be 1, so the row's views exist
        // before their texts are read.
        Backend.waitFor("the messages", () -> rows.getAdapter().getCount() == 1 && rows.getChildCount() == 1);
        // The row shows today's date as yyyy-MM-dd and the announcement name inside corner
        // brackets.
        assertTrue(Backend.texts(rows).contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertTrue(Backend.texts(rows).stream().anyMatch(t -> t.contains("「年会」")));
        // Loading the list must mark the message read on the server, and the row must open
        // InvitationActivity with the announcement id.
        assertTrue(read(artist, m -> m.messages.get(0).read));
        assertEquals(a, started(() -> clickRow(rows, 0), InvitationActivity.class).getStringExtra("id"));

        // Pausing and resuming makes the centre reload its categories, after which the count is no
        // longer shown.
        mc.pause().resume();
        Backend.waitFor("the count gone", () -> !Backend.texts(kinds).contains("1"));
    }

    @Test
    public void invitation_readAndAccept() {
        String artist = phone();
        register(artist, 1, "艺人");
        // The deposit is paid before the invitation is opened; without it the screen offers only
        // the deposit button, as the next test shows.
        payDeposit(user(artist).id, "1", 10000);
        String a = invitation(artist, "发布会");
        Activity inv = openInvitation(a);
        // These texts are the invitation's details, shown once it has loaded.
        assertTrue(Backend.texts(inv).containsAll(java.util.Arrays.asList("300.0元/天", "北京朝阳", "身高170以上", "走秀")));
        inv.findViewById(R.id.butAcceptt).performClick();
        Backend.waitFor("the answer", inv::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // read() locks the store and passes the artist's record, whose id keys the announcement's
        // parts map. Accepting sets the artist's status to 12 and sends the publisher a message of
        // type 13.
        assertEquals(12, (int) read(artist, s -> announcement(a).parts.get(s.id).status));
        assertEquals(13, (int) read(publisher(a), u -> u.messages.get(0).type));
    }

    @Test
    public void invitation_noDepositThenRefuseWithAReasonThenShownAsRefused() {
        String artist = phone();
        register(artist, 1, "艺人");
        String a = invitation(artist, "车展");
        Activity inv = openInvitation(a);
        // Without a deposit, the operation buttons are hidden, a shortfall toast is shown, and
        // btn_elseDispose offers the deposit and opens MyDdepositAcitivity.
        Backend.waitFor("the deposit button", () -> text(inv, R.id.btn_elseDispose).equals("缴纳保证金"));
        assertEquals("保证金不足，请先缴纳保证金", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, inv.findViewById(R.id.ll_btnOperation).getVisibility());
        started(inv.findViewById(R.id.btn_elseDispose)::performClick, MyDdepositAcitivity.class);

        payDeposit(user(artist).id, "1", 10000);
        Activity again = openInvitation(a);
        // Submitting an empty reason keeps the dialog open with a prompt. A typed reason is stored
        // on the artist's part, the screen finishes, and the publisher gets a type 14 message.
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

        // Reopened, the invitation shows the earlier refusal on butRefuse and empty text on the
        // accept button.
        Activity shown = open(InvitationActivity.class, new Intent().putExtra("id", a));
        Backend.waitFor("the earlier answer", () -> text(shown, R.id.butRefuse).equals("已拒绝"));
        assertEquals("", text(shown, R.id.butAcceptt));
    }

    @Test
    public void pushTap_opensTheInvitationAndTheBootPageFinishes() {
        String artist = phone();
        register(artist, 1, "艺人");
        payDeposit(user(artist).id, "1", 10000);
        String a = invitation(artist, "音乐节");
        // A JPush notification-opened broadcast with the app's package as category; the EXTRA JSON
        // carries type 12 and the announcement id.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.evmeza")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "邀请函")
                .putExtra("cn.jpush.android.ALERT", "您收到一份邀请函")
                .putExtra("cn.jpush.android.MSG_ID", "20250101")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":12,\"id\":\"" + a + "\"}");
        // The receiver must start BootPageActivity with FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when starting an activity from outside an activity.
        Intent boot = started(() -> RuntimeEnvironment.getApplication().sendBroadcast(push), BootPageActivity.class);
        assertTrue((boot.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        BootPageActivity b = open(BootPageActivity.class, boot);
        // The boot page forwards to InvitationActivity with the id taken from EXTRA and finishes
        // itself.
        Intent inv = shadowOf(b).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), inv.getComponent().getClassName());
        assertTrue(b.isFinishing());
        openInvitation(inv.getStringExtra("id"));
    }

    @Test
    public void bootPage_routesEachPushTypeGroup() {
        // One type per group: 0 goes to login, 3 and 30 to the personal home page, 5 to notice
        // details, 16 to MyAcDetailsActivity, 25 to order details, and 24 to no screen. In every
        // case the boot page finishes.
        Object[][] cases = {{0, PwdActivity.class}, {3, PersonalHomePageActivity.class},
                {5, NoticeDetailsActivity.class}, {16, MyAcDetailsActivity.class},
                {25, OrderdetailsActivity.class}, {30, PersonalHomePageActivity.class}, {24, null}};
        for (Object[] c : cases) {
            Intent push = new Intent().putExtra("cn.jpush.android.EXTRA", "{\"type\":" + c[0] + ",\"id\":\"88\"}");
            BootPageActivity b = open(BootPageActivity.class, push);
            Intent next = shadowOf(b).getNextStartedActivity();
            assertTrue(b.isFinishing());
            if (c[1] == null) {
                assertNull(next);
                continue;
            }
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            // Only the notice, activity-detail and order screens receive the id 88, the order
            // screen under announcementId; the other screens get no id.
            String id = next.getStringExtra(c[1] == OrderdetailsActivity.class ? "announcementId" : "id");
            assertEquals(c[1] == NoticeDetailsActivity.class || c[1] == MyAcDetailsActivity.class
                    || c[1] == OrderdetailsActivity.class ? "88" : null, id);
            // Type 16 must also pass type 10, state 1 and showType 3.
            if (c[1] == MyAcDetailsActivity.class) {
                assertEquals("10 1 3", next.getIntExtra("type", 0) + " " + next.getIntExtra("state", 0)
                        + " " + next.getIntExtra("showType", 0));
            }
        }
    }

    @Test
    public void messageRows_eachTypeOpensTheScreenItNames() {
        String company = company();
        // The company ends up with two messages about a, a sign-up from an identified artist and a
        // refusal from an invited one, and with system and order messages. Announcement b is
        // published with publishType 1 and paid with 66000 from the wallet.
        String a = publish("展会").getAnnouncementId();
        String b = publish("路演", "publishType", 1).getAnnouncementId();
        walletPay(company, 66000, form("bizType", "1", "announcementId", b));
        String fan = phone();
        register(fan, 1, "艺人");
        identified(fan);
        Map<String, Object> m = form("announcementId", a);
        ok(api().apiSignup(m).toBlocking().first());
        // The collect call reuses the sign-up form, with the publisher's user id added as
        // targetUserId.
        m.put("targetUserId", read(company, u -> u.id));
        ok(api().apiCollect(m).toBlocking().first());
        String refuser = phone();
        register(refuser, 1, "艺人");
        invite(company, a, refuser);
        use(refuser);
        // Sent as the refusing artist: invitationType 2 with status 2 and a reason. use(company)
        // then makes the company's lists load.
        ok(api().announcementInit(form("announcementId", a, "invitationType", "2", "status", 2, "reason", "生病")).toBlocking().first());
        use(company);

        // Category 2 shows two rows, and the second row's time view is hidden.
        ListView rows = rows(2, 2);
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.textTime).getVisibility());
        // Row 0 opens MyAcDetailsActivity for a with type 10, state 1 and showType 1, while row 1
        // opens it with showType 0.
        Intent refused = started(() -> clickRow(rows, 0), MyAcDetailsActivity.class);
        assertEquals(a + " 10 1 1", refused.getStringExtra("id") + " " + refused.getIntExtra("type", 0) + " "
                + refused.getIntExtra("state", 0) + " " + refused.getIntExtra("showType", -1));
        assertEquals(0, started(() -> clickRow(rows, 1), MyAcDetailsActivity.class).getIntExtra("showType", -1));
        // In the system category (1), row 0 opens the personal home page and row 1 opens
        // UserAuthenticationActivity with type 0. The order category (3) opens order details for b
        // under announcementId.
        ListView system = rows(1, 2);
        started(() -> clickRow(system, 0), PersonalHomePageActivity.class);
        assertEquals(0, started(() -> clickRow(system, 1), UserAuthenticationActivity.class).getIntExtra("type", -1));
        ListView orders = rows(3, 1);
        assertEquals(b, started(() -> clickRow(orders, 0), OrderdetailsActivity.class).getStringExtra("announcementId"));
    }

    @Test
    public void webPages_showThePageTheyAreGiven() {
        String artist = phone();
        register(artist, 1, "艺人");
        payDeposit(user(artist).id, "1", 10000);
        String a = invitation(artist, "签约");
        Activity inv = openInvitation(a);
        Intent link = started(inv.findViewById(R.id.textLaborAgreement)::performClick, WebViewActivity.class);
        Activity agreement = open(WebViewActivity.class, link);
        assertEquals("劳务派遣协议", text(agreement, R.id.textTitle));
        // The agreement page URL is built from the signed-in userId and access_token in prefs()
        // and the announcement id, all added as query parameters.
        assertEquals("https://z.partner-site.example/x_mch/partimeContract.html?userId=" + prefs().getString("userId", "")
                        + "&access_token=" + prefs().getString("access_token", "") + "&announcementId=" + a,
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        agreement.findViewById(R.id.imgBack).performClick();
        assertTrue(agreement.isFinishing());

        Intent site = new Intent().putExtra("weburl", "www.star-media.example").putExtra("titlename", "公司官网");
        Activity web = open(WebActivity.class, site);
        assertTrue(Backend.texts(web).contains("公司官网"));
        assertEquals("http://www.star-media.example",
                shadowOf((WebView) web.findViewById(R.id.ac_web_webview)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- helpers

    static <T> T read(String phone, Function<Store.User, T> f) {
        // Locks on the store itself so the function reads a consistent record, and returns its
        // result from inside the lock.
        synchronized (Backend.server().store()) {
            return f.apply(Backend.server().store().userByPhone(phone));
        }
    }

    static Store.Announcement announcement(String id) {
        // Looks the announcement up by id in the store's announcements map.
        return Backend.server().store().announcements.get(id);
    }

    static String publisher(String announcementId) {
        // The announcement's publisherId keys the users map, from which the publisher's phone is
        // returned.
        synchronized (Backend.server().store()) {
            Store s = Backend.server().store();
            return s.users.get(announcement(announcementId).publisherId).phone;
        }
    }

    /** A new company, certified and signed in. */
    static String company() {
        // Register with 2 makes a company account, and identified() certifies it. Callers then
        // publish as this company.
        String phone = phone();
        register(phone, 2, "公司");
        identified(phone);
        return phone;
    }

    /** The company invites the artist as MyAcDetailsActivity sends it. */
    static void invite(String company, String announcementId, String artist) {
        // artisteList is a JSON array naming the artist by profileId, not by user id.
        use(company);
        ok(api().sendActivityInvitation(form("announcementId", announcementId,
                "artisteList", "[{\"artisteName\":\"艺人\",\"artisteId\":\"" + read(artist, u -> u.profileId) + "\"}]")).toBlocking().first());
    }

    /** A new company publishes an announcement and invites the artist, who is signed in afterwards. */
    static String invitation(String artist, String name) {
        // Ends with use(artist), so later api() calls and screens run as the invited artist.
        String company = company();
        String a = publish(name).getAnnouncementId();
        invite(company, a, artist);
        use(artist);
        return a;
    }

    /** The signed-in user sets a pay password (SMS code), staff credit the wallet, and the user pays the
     *  order from it as the pay screens do. */
    static void walletPay(String phone, long fen, Map<String, Object> order) {
        // The password set here is the one put into the order form as walletPassword; fen is
        // passed to credit unchanged.
        setPayPassword(phone, "123456");
        Backend.server().credit(phone, fen);
        order.put("walletPassword", "123456");
        ok(api().walletPay(order).toBlocking().first());
    }

    /** The invitation screen as a message row opens it, once its detail and answer state are shown. */
    static Activity openInvitation(String announcementId) {
        Activity inv = open(InvitationActivity.class, new Intent().putExtra("id", announcementId));
        // The title must match the stored announcement name, and either the operation buttons or
        // the deposit button must be visible, which covers both the deposit state and the
        // no-deposit state.
        Backend.waitFor("the invitation", () -> text(inv, R.id.textActivityTitle).equals(announcement(announcementId).name)
                && (inv.findViewById(R.id.linearOperation).getVisibility() == View.VISIBLE
                || inv.findViewById(R.id.btn_elseDispose).getVisibility() == View.VISIBLE));
        return inv;
    }

    /** The message list of one category (as MessageActivity opens it) once it shows n rows. */
    static ListView rows(int showType, int n) {
        // type is passed as an int here; the list is returned only once its adapter count and
        // laid-out children both equal n.
        Intent i = new Intent().putExtra("type", showType);
        ListView rows = open(MessageDetailsActivity.class, i).findViewById(R.id.messageDetailsListView);
        Backend.waitFor("the messages", () -> rows.getAdapter().getCount() == n && rows.getChildCount() == n);
        return rows;
    }

    static void clickRow(ListView list, int i) {
        // Uses the child view at i, with i as both its position and its id.
        list.performItemClick(list.getChildAt(i), i, i);
    }

    /** Runs the action and returns the one activity it started, which must be of the given class. */
    static Intent started(Runnable action, Class<?> type) {
        // Drains every earlier recorded start, so the Intent read after the action belongs to that
        // action alone.
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
        // idleMainLooper() runs between the action and the read, so work the click posts has run
        // before the started Intent is checked.
        action.run();
        idleMainLooper();
        Intent i = app.getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }
}
