/*
 * Robolectric tests of announcement work: the two-step publish form with drafts, picture uploads,
 * payment by three methods, and the publisher's and artists' lists and details screens. Each test
 * signs users in, drives screens by taps, typing and synthetic touches, and checks toasts, started
 * intents and the server's Store. Other users' actions (publishing, signing up, inviting,
 * accepting) go straight through the app's ApiServer via the helpers at the end, with use(phone)
 * calls between them. Money is stored in hundredths, so 200 yuan is 20000 and an 88000 charge
 * shows as 880.00.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evmeza.bean.homeaclist.MyAcDetailsBean;
import com.evmeza.bean.payment.SuccessBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.announcement.*;
import com.evmeza.ui.activity.message.InvitationActivity;
import com.evmeza.ui.activity.mywallet.MyDdepositAcitivity;
import com.evmeza.ui.activity.mywallet.setpassword.SetPasswordActivity;
import com.evmeza.ui.adapter.PicUploadAdapter;
import com.evmeza.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

import server.Store;

/** Publishing, paying for and managing announcements (issue 11), from the screens users start on. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobsTest {

    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Test
    public void publishStep1_formOccupationDraftsAndOnToStep2() {
        String phone = "13900001101";
        Backend.signIn(phone, 2);
        InitReleasActivity form = open(InitReleasActivity.class, null);
        type(form, R.id.editActivityName, "新品发布会");
        click(form, R.id.relativeScaleOfActivities);
        // confirm() accepts the scale wheel's first choice, stored as 0-100人.
        confirm();
        // Occupation index 1 is stored as occupationId 2 and shown as 模特.
        pickOccupation(form, 1);
        // btn_nv is the choice stored as sex 2.
        click(form, R.id.btn_nv);
        type(form, R.id.editSingleCommission, "150");
        type(form, R.id.editRecruitNum, "3");
        type(form, R.id.editContacts, "王经理");
        type(form, R.id.editPhone, "13812345678");
        type(form, R.id.editPersonnelRequirements, "形象好");
        type(form, R.id.editJobContent, "走秀");

        // Back asks whether to keep the form in the drafts; yes saves it.
        click(form, R.id.imgBack);
        click(latestDialog().findViewById(R.id.submit));
        assertTrue(form.isFinishing());
        Backend.waitFor("draft stored", () -> drafts(phone).size() == 1);
        Map<String, Object> stored = drafts(phone).get(0);
        assertEquals("新品发布会", stored.get("activityName"));
        assertEquals("0-100人", stored.get("activitiesScale"));
        assertEquals("2", stored.get("occupationId"));
        // The typed 150 becomes 15000: the draft keeps the commission in hundredths, as a Long.
        assertEquals(15000L, stored.get("activityEmolument"));
        assertEquals(2, stored.get("sex"));

        MyDraftActivity list = open(MyDraftActivity.class, null);
        View row = row(list, 0);
        assertEquals("新品发布会", text(row, R.id.textDraftName));
        click(row);
        Intent reopen = next();
        // Reopening from the list marks the form as an update of draft 0, so saving again replaces
        // that draft.
        assertEquals(1, reopen.getIntExtra("isUpdate", 0));
        assertEquals(0, reopen.getIntExtra("position", -1));
        InitReleasActivity again = open(InitReleasActivity.class, reopen);
        Backend.waitFor("draft loaded", () -> text(again, R.id.editJobContent).equals("走秀"));
        assertEquals("模特", text(again, R.id.textEmployOccupation));
        assertEquals("150", text(again, R.id.editSingleCommission));
        // The reopened draft can go straight on to step 2, with its values passed as extras.
        click(again, R.id.butRelease);
        Intent step2 = next(ReleaseActivity.class);
        assertEquals("2", step2.getStringExtra("occupationId"));
        assertEquals("150", step2.getStringExtra("activityEmolument"));
        assertEquals(2, step2.getIntExtra("sex", 0));
        type(again, R.id.editActivityName, "新品发布会(改)");
        click(again, R.id.imgBack);
        click(latestDialog().findViewById(R.id.submit));
        // Saved again from the update form, the same draft 0 now carries the edited name.
        Backend.waitFor("draft updated", () -> "新品发布会(改)".equals(drafts(phone).get(0).get("activityName")));

        // The row view found earlier is still on screen; its delete control removes the draft on
        // the server and then the row.
        click(row.findViewById(R.id.textDelete));
        Backend.waitFor("draft deleted", () -> drafts(phone).isEmpty());
        Backend.waitFor("row removed", () -> rows(list) == 0);
    }

    @Test
    public void publishStep2_timesPlacePicturesThroughOssAndFreePublishing() throws Exception {
        String phone = "13900001102";
        // reviewedSignIn both signs in and marks the identity as reviewed on the server.
        String userId = reviewedSignIn(phone, 2);
        ReleaseActivity step2 = open(ReleaseActivity.class, step2Intent("夏季车展"));
        fillStep2(step2);
        // Two pictures cropped back to back: the server holds the first upload until the second is cropped.
        RecyclerView grid = step2.findViewById(R.id.picRecyclerView);
        synchronized (Backend.server().store()) {
            addTile(grid);
            pickPicture(step2);
            addTile(grid);
            pickPicture(step2);
        }
        // Three items, with the two picture paths at positions 1 and 2 of the adapter's list, as
        // read below.
        Backend.waitFor("both tiles", () -> grid.getAdapter().getItemCount() == 3);
        List<String> tiles = ((PicUploadAdapter) grid.getAdapter()).getList();

        click(step2, R.id.butAdditional);
        // cancel in this dialog takes the publish-without-payment path.
        click(latestDialog().findViewById(R.id.cancel));
        Backend.waitFor("published", step2::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Store.Announcement a = announcementOf(userId, "夏季车展");
        assertTrue(a.published);
        // The 200 yuan from step 1 is stored as 20000.
        assertEquals(20000, a.emolument);
        // The region is the wheel's default, confirmed unchanged, with the typed street appended.
        assertEquals("北京市 北京市 东城区长安街1号", a.form.get("activityAddress"));
        assertEquals(days(2), a.start);
        assertEquals(days(3), a.end);
        assertEquals(days(1), a.deadline);
        assertEquals(2, a.pictures.size());
        // Each tile shows its own picture, the one whose key stands at its place.
        assertNotEquals(tiles.get(1), tiles.get(2));
        // Each uploaded object must equal its own tile's local file, so the keys are in the same
        // order as the tiles.
        assertArrayEquals(Files.readAllBytes(Paths.get(tiles.get(1))), Backend.server().object(a.pictures.get(0)));
        assertArrayEquals(Files.readAllBytes(Paths.get(tiles.get(2))), Backend.server().object(a.pictures.get(1)));
    }

    @Test
    public void pay_alipayAndWechatStayUnpaid_walletPayDebitsTheWallet() throws Exception {
        String phone = "13900001103";
        String userId = reviewedSignIn(phone, 2);
        setPayPassword(phone, "135790");
        PaymentActivity payment = open(PaymentActivity.class, paymentIntent(publish("冬季车展", 1)));
        click(payment, R.id.relativeZhiFuBao);
        // Both of these methods end on the result screen with 支付异常 and leave the announcement
        // unpaid.
        assertFailureShown(nextStarted(payment, PaymentResultActivity.class), "支付异常");
        click(payment, R.id.relativeWeiXi);
        assertFailureShown(nextStarted(payment, PaymentResultActivity.class), "支付异常");
        assertFalse(announcementOf(userId, "冬季车展").published);

        // A credit of 100000 covers the 88000 charge shown as 880.00.
        Backend.server().credit(phone, 100000);
        openPasswordSheet(payment);
        typePassword("135790");
        // A correct six-digit password pays at once and closes the payment screen.
        Intent done = nextStarted(payment, PaymentResultActivity.class);
        assertTrue(payment.isFinishing());
        PaymentResultActivity result = open(PaymentResultActivity.class, done);
        assertEquals(View.VISIBLE, result.findViewById(R.id.linearSuccess).getVisibility());
        assertEquals("钱包", text(result, R.id.textPaymentMethod));
        assertEquals("880.00", text(result, R.id.textPaymentAmount));
        assertEquals(phone, text(result, R.id.textUserName));
        // Checks the manifest: the SDK callback page must be exported, so that another app can
        // start it.
        assertTrue(result.getPackageManager().getActivityInfo(new ComponentName(result, WXPayEntryActivity.class), 0).exported);
        synchronized (Backend.server().store()) {
            // 100000 − 88000 leaves 12000 in the wallet.
            assertEquals(12000, user(phone).wallet);
            assertTrue(announcementOf(userId, "冬季车展").published);
            // The order number shown on the result screen is the key of a paid order in the store.
            assertTrue(Backend.server().store().payOrders.get(text(result, R.id.textOrderNumber)).paid);
        }
    }

    @Test
    public void myAnnouncements_publisherInvitesAnApplicant_participantCancelsWithAReason() {
        reviewedSignIn("13900001104", 2);
        String id = publish("开业典礼", 0).getAnnouncementId();
        String artistId = signUpArtist("13900001105", id);

        // Switches back to the publisher, since signUpArtist left the artist signed in.
        use("13900001104");
        MyAcActivity mine = open(MyAcActivity.class, null);
        click(row(mine, 0));
        Intent details = next();
        // Publisher details open with type 10 and state 1, the same pair the published list uses.
        assertEquals(10, details.getIntExtra("type", 0));
        assertEquals(1, details.getIntExtra("state", 0));
        MyAcDetailsActivity asPublisher = open(MyAcDetailsActivity.class, details);
        Backend.waitFor("tabs", () -> ((TabLayout) asPublisher.findViewById(R.id.diatelyTabLayout)).getTabCount() == 4);
        // The first fragment of the details screen lists the applicants.
        View applicants = MyAcDetailsActivity.list_fragment.get(0).getView();
        ListView artists = applicants.findViewById(R.id.workRecyclerView);
        Backend.waitFor("applicants", () -> artists.getChildCount() == 1);
        assertEquals("13900001105", text(artists.getChildAt(0), R.id.textName));
        // Tapping relativeState selects the applicant, and butRelease sends the invitation to the
        // selection.
        click(artists.getChildAt(0).findViewById(R.id.relativeState));
        click(applicants.findViewById(R.id.butRelease));
        Backend.waitFor("invited", () -> "邀请函已成功发出".equals(ShadowToast.getTextOfLatestToast()));
        // The applicant's status becomes 9 once invited.
        assertEquals(9, part(id, artistId).status);

        use("13900001105");
        acceptInvitation(artistId, id);
        MyAcActivity joined = open(MyAcActivity.class, null);
        click(row(joined, 0));
        MyAcDetailsActivity asArtist = open(MyAcDetailsActivity.class, next());
        Backend.waitFor("details", () -> text(asArtist, R.id.textState).equals("待参加"));
        // An empty reason is tried first and must be refused; then a real one goes through.
        for (String reason : new String[]{"", "临时有事"}) {
            click(asArtist, R.id.textOperation);
            // The first dialog, recognised by imgReturn, is a notice; its submit opens the reason
            // dialog.
            Backend.waitFor("cancel notice", () -> latestDialog() != null && latestDialog().findViewById(R.id.imgReturn) != null);
            click(latestDialog().findViewById(R.id.submit));
            ((TextView) latestDialog().findViewById(R.id.editReason)).setText(reason);
            click(latestDialog().findViewById(R.id.submit));
            if (reason.isEmpty()) {
                assertEquals("请输入理由", ShadowToast.getTextOfLatestToast());
                // A refused reason leaves the accepted status 12 untouched.
                assertEquals(12, part(id, artistId).status);
                // Forgets the shown dialogs, so the next wait matches only a newly shown notice.
                ShadowDialog.reset();
            }
        }
        Backend.waitFor("cancelled", asArtist::isFinishing);
        assertEquals("当前通告已取消参加", ShadowToast.getTextOfLatestToast());
        // Status 15 with the stored reason marks the cancellation.
        assertEquals(15, part(id, artistId).status);
        assertEquals("临时有事", part(id, artistId).reason);
    }

    @Test
    public void announcementDetails_artistSignsUp() {
        reviewedSignIn("13900001106", 2);
        String id = publish("品牌路演", 0).getAnnouncementId();
        String artistId = reviewedSignIn("13900001107", 1);

        NoticeDetailsActivity details = open(NoticeDetailsActivity.class, noticeIntent(id));
        Button signUp = details.findViewById(R.id.butSignUpImmediately);
        // The title joins the name with the role and head count, and the pay shows 20000 as
        // 200.0元/天.
        Backend.waitFor("details", () -> text(details, R.id.textDetailsName).equals("品牌路演招募演员2名"));
        // The button text is waited for on its own, since it can settle after the details.
        Backend.waitFor("can sign up", () -> signUp.getText().toString().equals("立即报名"));
        assertTrue(Backend.texts(details).contains("200.0元/天"));
        click(signUp);
        Backend.waitFor("signed up", () -> signUp.getText().toString().equals("已报名"));
        // Signing up gives the artist a part with status 1.
        assertEquals(1, part(id, artistId).status);
    }

    @Test
    public void publishedList_opensThePublisherDetails() {
        reviewedSignIn("13900001108", 2);
        String free = publish("新店开张", 0).getAnnouncementId();
        // Published with publishType 1, this one stays unpaid and must not appear in the list.
        publish("待付款的活动", 1);

        PublishedListActivity list = open(PublishedListActivity.class, null);
        View row = row(list, 0);
        assertEquals("新店开张招募演员2名", text(row, R.id.textSynopsis));
        assertEquals("活动邀请中", text(row, R.id.textState));
        assertEquals(1, rows(list));
        click(row);
        // Publisher details from this list open with type 10 and state 1.
        assertDetails(next(), free, 10, 1);

        // a load-more fetches the whole list again: the unpaid one stays out, the new one comes in once
        publish("周末市集", 0);
        loadMore(list.findViewById(R.id.ptrClassicFrameLayout));
        Backend.waitFor("the new announcement", () -> rows(list) >= 2);
        // Exactly 2 rows: the refetched list replaces the old one instead of adding the first row
        // again.
        assertEquals(2, rows(list));
    }

    @Test
    public void invitationsReceived_andAnnouncementsWaitingToJoin() {
        reviewedSignIn("13900001109", 2);
        String id = publish("年会演出", 0).getAnnouncementId();
        String artistId = signUpArtist("13900001110", id);
        use("13900001109");
        // The publisher invites while signed in; then the artist takes over.
        inviteApplicants(id);
        use("13900001110");

        InvitationListActivity invitations = open(InvitationListActivity.class, null);
        View row = row(invitations, 0);
        assertEquals("年会演出", text(row, R.id.tv_synopsis));
        assertEquals("演员", text(row, R.id.tv_post));
        // Invitations show pay per day, while the waiting list below shows 200.0元/人.
        assertEquals("200.0元/天", text(row, R.id.tv_emolument));
        click(row);
        Intent answer = next(InvitationActivity.class);
        assertEquals(id, answer.getStringExtra("id"));

        acceptInvitation(artistId, id);
        WaitJionListActivity waiting = open(WaitJionListActivity.class, null);
        View joined = row(waiting, 0);
        assertEquals("年会演出", text(joined, R.id.tv_synopsis));
        assertEquals("200.0元/人", text(joined, R.id.tv_emolument));
        click(joined);
        // From the waiting list, details open with type 20 and state 4.
        assertDetails(next(), id, 20, 4);
    }

    @Test
    public void myCollections_swipeAndUncollect() {
        String artistId = Backend.signIn("13900001111", 1);
        String phone = "13900001112";
        reviewedSignIn(phone, 2);
        // The company collects the artist through the API, so the list screen then shows that
        // artist.
        ok(api().apiCollect(form("targetUserId", artistId)).toBlocking().first());

        MyCollectActivity list = open(MyCollectActivity.class, null);
        View row = row(list, 0);
        assertEquals("13900001111", text(row, R.id.tv_artistName));
        // Drives SlideRecyclerView with real touch events; the fast leftward release snaps the
        // menu open.
        swipeLeft(list.findViewById(R.id.rv_list), row);
        Backend.waitFor("menu open", () -> row.getScrollX() > 0);
        click(row.findViewById(R.id.ll_cancelCollect));
        Backend.waitFor("uncollected", () -> rows(list) == 0);
        // Once its row is gone, the view is back at scroll 0.
        assertEquals(0, row.getScrollX());
        synchronized (Backend.server().store()) {
            assertTrue(user(phone).collects.isEmpty());
        }
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void step1ChecksEachFieldInFormOrder_andADraftNeedsAName() {
        Backend.signIn("13900001113", 2);
        InitReleasActivity form = open(InitReleasActivity.class, null);
        // Each refusal names the first empty field in form order; filling it moves the refusal to
        // the next field.
        expectRefused(form, "请输入活动名称");
        type(form, R.id.editActivityName, "发布会");
        expectRefused(form, "请选择活动规模");
        click(form, R.id.relativeScaleOfActivities);
        confirm();
        expectRefused(form, "请选择聘用职业");
        pickOccupation(form, 0);
        expectRefused(form, "请输入单人佣金");
        type(form, R.id.editSingleCommission, "100");
        expectRefused(form, "请输入招聘人数");
        type(form, R.id.editRecruitNum, "1");
        expectRefused(form, "请输入联系人");
        type(form, R.id.editContacts, "张");
        // Both numbers are refused; the second is one digit short.
        for (String bad : new String[]{"12812345678", "1381234567"}) {
            type(form, R.id.editPhone, bad);
            expectRefused(form, "请输入正确的联系电话");
        }
        type(form, R.id.editPhone, "13812345678");
        expectRefused(form, "请输入用人要求");
        type(form, R.id.editPersonnelRequirements, "无");
        expectRefused(form, "请输入工作内容");
        type(form, R.id.editJobContent, "主持");
        click(form, R.id.butRelease);
        next(ReleaseActivity.class);

        // A name of only spaces counts as empty when saving a draft.
        type(form, R.id.editActivityName, "  ");
        click(form, R.id.imgBack);
        click(latestDialog().findViewById(R.id.submit));
        assertEquals("活动名称不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(drafts("13900001113").isEmpty());
    }

    @Test
    public void step2NeedsTimesPlaceAndTwoPictures_paidPublishingNeedsTheDeposit() {
        String phone = "13900001114";
        String userId = reviewedSignIn(phone, 2);
        ReleaseActivity step2 = open(ReleaseActivity.class, step2Intent("秋季车展"));
        // Choosing an end time before a start time is refused.
        click(step2, R.id.relativeEndTime);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // Free publishing checks the times first as well.
        click(step2, R.id.butAdditional);
        click(latestDialog().findViewById(R.id.cancel));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        fillStep2(step2);
        addPicture(step2);
        click(step2, R.id.butRecharge);
        click(latestDialog().findViewById(R.id.submit));
        // One picture is not enough; at least two are required.
        assertEquals("工作环境图片请至少上传两张", ShadowToast.getTextOfLatestToast());
        addPicture(step2);

        // Without the publisher's deposit, paid publishing leads to the deposit screen.
        click(step2, R.id.butRecharge);
        click(latestDialog().findViewById(R.id.submit));
        // The deposit notice is told apart from the confirm dialog by its textTips line, the tips
        // row of CommomDialog's layout.
        Backend.waitFor("deposit notice", () -> latestDialog().findViewById(R.id.textTips) != null);
        click(latestDialog().findViewById(R.id.submit));
        // Its submit opens the deposit screen with state 1.
        assertEquals(1, nextStarted(step2, MyDdepositAcitivity.class).getIntExtra("state", 0));

        // With a 50000 deposit of kind 2 paid, the same taps lead to payment.
        payDeposit(userId, "2", 50000);
        click(step2, R.id.butRecharge);
        click(latestDialog().findViewById(R.id.submit));
        Intent pay = nextStarted(step2, PaymentActivity.class);
        assertEquals(1, pay.getIntExtra("bizType", 0));
        // The pay screen gets bizType 1 and the 880.00 total, and the announcement stays
        // unpublished until paid.
        assertEquals("880.00", pay.getStringExtra("total"));
        assertFalse(announcementOf(userId, "秋季车展").published);
    }

    @Test
    public void walletPayAsksForAPasswordFirst_refusesAWrongOneAndAShortBalance() {
        String phone = "13900001115";
        String userId = reviewedSignIn(phone, 2);
        Intent pay = paymentIntent(publish("新年音乐会", 1));
        PaymentActivity noPassword = open(PaymentActivity.class, pay);
        click(noPassword, R.id.relativeQianBao);
        click(latestDialog().findViewById(R.id.submit));
        // Without a pay password, the wallet row's dialog leads to setting one.
        next(SetPasswordActivity.class);

        setPayPassword(phone, "246810");
        Backend.server().credit(phone, 50000);
        PaymentActivity payment = open(PaymentActivity.class, pay);
        openPasswordSheet(payment);
        // One digit off is refused as a wrong password.
        typePassword("246811");
        assertFailureShown(nextStarted(payment, PaymentResultActivity.class), "支付密码错误");
        openPasswordSheet(payment);
        typePassword("246810");
        // The right password fails on the balance: 50000 against an 88000 charge.
        assertFailureShown(nextStarted(payment, PaymentResultActivity.class), "余额不足,减款超限");
        synchronized (Backend.server().store()) {
            // Neither failure touched the wallet or published the announcement.
            assertEquals(50000, user(phone).wallet);
            assertFalse(announcementOf(userId, "新年音乐会").published);
        }
    }

    @Test
    public void signUpIsRefusedToCompaniesAndUnreviewedArtists() {
        reviewedSignIn("13900001116", 2);
        String id = publish("慈善晚会", 0).getAnnouncementId();
        NoticeDetailsActivity asCompany = open(NoticeDetailsActivity.class, noticeIntent(id));
        Button button = asCompany.findViewById(R.id.butSignUpImmediately);
        // A company user gets a disabled refusal instead of the sign-up button.
        Backend.waitFor("refused", () -> button.getText().toString().equals("公司类型用户不能报名"));
        assertFalse(button.isEnabled());

        // signIn without review leaves the artist unreviewed.
        String artistId = Backend.signIn("13900001117", 1);
        NoticeDetailsActivity unreviewed = open(NoticeDetailsActivity.class, noticeIntent(id));
        Button button2 = unreviewed.findViewById(R.id.butSignUpImmediately);
        Backend.waitFor("refused", () -> button2.getText().toString().equals("艺人身份未认证"));
        assertFalse(button2.isEnabled());
        // No part was created for the refused artist.
        assertNull(part(id, artistId));
    }

    // ---------------------------------------------------------------- screens

    static int rows(Activity a) {
        // Counts adapter items, not views on screen, so rows outside the viewport count too.
        return ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    static String reviewedSignIn(String phone, int type) {
        String id = Backend.signIn(phone, type);
        // Marks the identity as reviewed right after sign-in and returns the user id from signIn.
        Backend.server().reviewIdentity(phone, true);
        return id;
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The n-th row of a list screen's rv_list, once the reply has filled it. */
    static View row(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Waits for a bound holder at that position, which exists only once the adapter has the
        // data and layout has run.
        Backend.waitFor("row " + n, () -> rv.findViewHolderForAdapterPosition(n) != null);
        return rv.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Waits until the activity starts the given screen (passing over the pickers it started before). */
    static Intent nextStarted(Activity a, Class<?> screen) {
        Intent[] next = new Intent[1];
        Backend.waitFor(screen.getSimpleName(), () -> {
            // Drains the started-activity queue on each poll; intents of other screens are
            // discarded, so later next() calls never see them.
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    static void assertDetails(Intent i, String id, int type, int state) {
        assertEquals(MyAcDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));
        assertEquals(type, i.getIntExtra("type", 0));
        assertEquals(state, i.getIntExtra("state", 0));
    }

    static Intent noticeIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), NoticeDetailsActivity.class).putExtra("id", id);
    }

    static void expectRefused(Activity form, String toast) {
        click(form, R.id.butRelease);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The refused tap must not have started any screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Opens the occupation screen from the form, taps the n-th occupation and hands the result back. */
    static void pickOccupation(Activity form, int n) {
        click(form, R.id.relativeEmployOccupation);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // The same start is also popped from the plain queue, so a later next() or expectRefused
        // does not see it.
        shadowOf(form).getNextStartedActivity();
        assertEquals(CareerChoiceActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.intent.getIntExtra("type", 0));
        CareerChoiceActivity career = open(CareerChoiceActivity.class, request.intent);
        GridView grid = career.findViewById(R.id.gridView);
        Backend.waitFor("occupations", () -> grid.getAdapter().getCount() > n);
        // A null view suffices here; position and id are both n.
        grid.performItemClick(null, n, n);
        assertTrue(career.isFinishing());
        // Hands the picker's result code and intent back to the form as the answer to its request.
        shadowOf(form).receiveResult(request.intent, shadowOf(career).getResultCode(), shadowOf(career).getResultIntent());
    }

    /** The extras step 1 hands to step 2. */
    static Intent step2Intent(String name) {
        // Commission 200 yuan, 2 people, occupation 1, sex 0, draft position 0.
        return new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class)
                .putExtra("activityName", name).putExtra("occupationId", "1").putExtra("sex", 0)
                .putExtra("activityEmolument", "200").putExtra("activitiesScale", "0-100人")
                .putExtra("activityNumber", "2").putExtra("activityContacts", "李经理")
                .putExtra("activityContactWay", "13812345678").putExtra("activityRequireDescription", "会开车")
                .putExtra("activityJobContent", "讲解").putExtra("position", 0);
    }

    /** Start in two days, end in three, sign-up until tomorrow; the region from the wheel and a street. */
    static void fillStep2(Activity step2) {
        pickTime(step2, R.id.relativeStartTime, days(2));
        pickTime(step2, R.id.relativeEndTime, days(3));
        pickTime(step2, R.id.relativeSignUpEndTime, days(1));
        click(step2, R.id.relativeAddress);
        confirm();
        type(step2, R.id.editDetailedAddress, "长安街1号");
    }

    /**
     * The current time cut to the whole hour, e.g. 10:37 becomes 10:00, so the minute wheel can be
     * set to 0 and stored times compare exactly.
     */
    private static final long HOUR = System.currentTimeMillis() / 3600000 * 3600000;

    /** The hour this test class started, plus n days (one base for a whole run, so no hour can turn mid-test). */
    static long days(int n) {
        // n days after HOUR in milliseconds: days(2) is HOUR + 172800000.
        return HOUR + n * 86400000L;
    }

    /** Opens the row's time picker, turns its wheels to the time and confirms. */
    static void pickTime(Activity a, int rowId, long time) {
        click(a, rowId);
        List<NumberPicker> wheels = numberPickers(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Wheels are set in order year, month, day, hour, minute; Calendar months start at 0, so
        // March (2) is set as 3.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        confirm();
    }

    /** Waits until the wallet pay-password query has answered, so the wallet row opens the password sheet. */
    static void openPasswordSheet(Activity payment) {
        Backend.waitFor("pay password sheet", () -> {
            // Until the pay-password query has answered, the wallet tap shows another dialog,
            // which is dismissed before the tap is tried again.
            click(payment, R.id.relativeQianBao);
            if (latestDialog().findViewById(R.id.pwd_view) != null) {
                return true;
            }
            latestDialog().dismiss();
            return false;
        });
    }

    static void assertFailureShown(Intent resultIntent, String reason) {
        PaymentResultActivity result = open(PaymentResultActivity.class, resultIntent);
        assertEquals(View.VISIBLE, result.findViewById(R.id.linearFail).getVisibility());
        assertEquals(reason, text(result, R.id.textReason));
    }

    /** A finger drags the row from its right edge to the left, through the list's own touch handling. */
    static void swipeLeft(View list, View row) {
        // Vertical middle of the row, in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Twelve events 30 ms apart: down at width − 10, ten moves of 40 px left, and up after
            // 440 px in 330 ms, about 1333 px/s, above SNAP_VELOCITY.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, action, row.getWidth() - 10 - i * 40, y, 0));
        }
    }

    // ---------------------------------------------------------------- other users, through the app's own ApiServer

    /** Publishes as ReleaseActivity sends it: 200 yuan a day, 2 people, 2 days, two pictures. */
    static SuccessBean.DataBean publish(String name, int publishType) {
        // 20000 is 200 yuan a day; publishType 0 publishes at once, while 1 leaves the
        // announcement awaiting payment.
        return Backend.publish(name, "publishType", publishType, "activityEmolument", 20000, "activityDays", 2,
                "activityPicture1", "20240101/a.jpg", "activityPicture2", "20240101/b.jpg");
    }

    /** The extras ReleaseActivity gives PaymentActivity after a paid publish. */
    static Intent paymentIntent(SuccessBean.DataBean d) {
        // Numbers from the reply become string extras, as the payment screen reads them.
        return new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("ids", d.getAnnouncementId()).putExtra("activityName", d.getAnnouncementName())
                .putExtra("activityNumber", "" + d.getActivityNumber()).putExtra("day", "" + d.getDays())
                .putExtra("activityEmolument", d.getActivityEmolument()).putExtra("activityTime", d.getActivityTime())
                .putExtra("amount", d.getAmount()).putExtra("total", d.getTotal())
                .putExtra("platformFee", d.getPlatformFee()).putExtra("bizType", 1);
    }

    /** A reviewed artist (then the signed-in user) signs up for the announcement; returns the artist's user id. */
    static String signUpArtist(String phone, String announcementId) {
        String id = reviewedSignIn(phone, 1);
        // Runs with the artist signed in, so the sign-up is the artist's; it blocks on the first
        // reply and requires success.
        ok(api().apiSignup(form("announcementId", announcementId)).toBlocking().first());
        return id;
    }

    /** The publisher invites every applicant, with the calls of the details screen's first tab. */
    static void inviteApplicants(String announcementId) {
        JSONArray artists = new JSONArray();
        // The applicants are the entries returned for status 1.
        for (MyAcDetailsBean.DataBean d : api().apiDetailGet(form("id", announcementId, "status", "1")).toBlocking().first().getData()) {
            JSONObject o = new JSONObject();
            o.put("artisteName", d.getArtiste().getStageName());
            o.put("artisteId", d.getArtiste().getId());
            artists.add(o);
        }
        // The selection goes as a JSON string of name and id pairs.
        ok(api().sendActivityInvitation(form("announcementId", announcementId, "artisteList", artists.toJSONString())).toBlocking().first());
    }

    /** The signed-in artist pays the deposit and accepts, as the invitation screen does. */
    static void acceptInvitation(String artistId, String announcementId) {
        // A kind 1 deposit of 10000 is paid first; announcementInit with status 1 is the
        // acceptance.
        payDeposit(artistId, "1", 10000);
        ok(api().announcementInit(form("announcementId", announcementId, "invitationType", "1", "status", 1)).toBlocking().first());
    }

    // ---------------------------------------------------------------- the stand-in's store

    static List<Map<String, Object>> drafts(String phone) {
        synchronized (Backend.server().store()) {
            // Copied under the lock, so the caller reads a snapshot while the server may change
            // the list.
            return new ArrayList<>(user(phone).drafts);
        }
    }

    static Store.Announcement announcementOf(String publisherId, String name) {
        synchronized (Backend.server().store()) {
            // Returns the first announcement with this publisher and name; finding none fails the
            // test.
            for (Store.Announcement a : Backend.server().store().announcements.values()) {
                if (a.publisherId.equals(publisherId) && a.name.equals(name)) {
                    return a;
                }
            }
        }
        throw new AssertionError("no announcement " + name);
    }

    static Store.Part part(String announcementId, String userId) {
        synchronized (Backend.server().store()) {
            // Null when the user has no part in the announcement, as the refused sign-up test
            // expects.
            return Backend.server().store().announcements.get(announcementId).parts.get(userId);
        }
    }
}
