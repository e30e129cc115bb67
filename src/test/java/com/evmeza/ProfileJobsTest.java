/*
 * Robolectric tests that drive the profile, home page and authentication screens the way a user
 * would, against the in-process server that Backend exposes. Each test signs a fresh phone in with
 * Backend.signIn, opens screens with open(), types and clicks, and follows each launch through the
 * intent that next() returns. Backend.waitFor polls until the asynchronous uploads and requests
 * settle. Each test ends by reading the server's Store to check what was saved. Data a test only
 * needs as a precondition is posted straight through api() and checked with ok(), so that only the
 * screens under test are driven.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.announcement.AttestationActivity;
import com.evmeza.ui.activity.announcement.CareerChoiceActivity;
import com.evmeza.ui.activity.announcement.ImagePreviewActivity;
import com.evmeza.ui.activity.announcement.InitReleasActivity;
import com.evmeza.ui.activity.companies.CompaniesActivity;
import com.evmeza.ui.activity.person.AddPerformanceExperienceActivity;
import com.evmeza.ui.activity.person.CertificationActivity;
import com.evmeza.ui.activity.person.PersonActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.activity.person.PersonalPublicityActivity;
import com.evmeza.ui.activity.person.StafAuthenticationActivity;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;
import com.evmeza.ui.activity.person.xtActivity.XTActivity;
import com.evmeza.view.CommomDialog;
import com.evmeza.view.ListDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Issue 10, jobs 1-5: profiles, home pages and authentication, each from where a user starts it; then their rules. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * JUnit wraps every test in this class with Backend.Fresh; what it sets up or clears is
     * defined in Backend, not here.
     */
    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Test
    public void personalProfile_threeSteps() {
        // Every test takes its own number from phone(), and that number also appears in names, so
        // checks on names and stored users pick out this test's data.
        String phone = phone();
        // Role 1 is used for artists throughout this class and role 2 for companies; signIn also
        // returns the user id that other tests pass to the home page.
        Backend.signIn(phone, 1);
        PersonActivity person = open(PersonActivity.class, null);
        click(person, R.id.relativeHead);
        pickPicture(person);
        runUploads();
        // The avatar is only counted as uploaded once the success toast appears, so the later
        // check on the stored avatar key has a finished upload to find.
        Backend.waitFor("the avatar upload", () -> "上传成功！".equals(toast()));
        type(person, R.id.editStageName, "小芳" + phone);
        // The btn_nv choice is what the stored profile later reports as sex 2.
        click(person, R.id.btn_nv);
        // Each picker row is opened and confirmed at whatever value it preselects, so these fields
        // are filled without the test choosing values.
        for (int id : new int[]{R.id.relativeBirthday, R.id.relativeAddress, R.id.relativeHeight, R.id.relativeWeight,
                R.id.relativeThreeCircles, R.id.relativePay}) {
            click(person, id);
            confirm();
        }
        // The occupation row launches the career picker with type 2, and the picker's result has
        // to be fed back by hand.
        click(person, R.id.relativeOccupation);
        Intent career = next();
        assertEquals(2, career.getIntExtra("type", 0));
        CareerChoiceActivity choice = open(CareerChoiceActivity.class, career);
        GridView grid = choice.findViewById(R.id.gridView);
        Backend.waitFor("the occupations", () -> grid.getAdapter().getCount() > 0);
        // Grid positions 0 and 2 become occupation ids "1" and "3" in the store, and the names
        // joined by a comma in textOccupation.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        click(choice, R.id.textSure);
        // The picker reports result code 200. Robolectric does not route that back by itself, so
        // receiveResult hands the picker's result intent to PersonActivity together with the
        // request intent.
        assertEquals(200, shadowOf(choice).getResultCode());
        shadowOf(person).receiveResult(career, 200, shadowOf(choice).getResultIntent());
        assertEquals("演员,歌手", text(person, R.id.textOccupation));
        type(person, R.id.editPersonalIntroduction, "会唱歌");
        click(person, R.id.person_next);

        // Step 2 is opened with the intent that step 1 started, so it receives whatever extras
        // PersonActivity passed on.
        PersonalPublicityActivity publicity = open(PersonalPublicityActivity.class, next());
        RecyclerView covers = publicity.findViewById(R.id.perRecyclerView);
        covers.getChildAt(0).findViewById(R.id.relativeAddImage).performClick();
        pickPicture(publicity);
        runUploads();
        // Child 0 is the add tile, so a count of 2 means the add tile plus one uploaded cover.
        Backend.waitFor("the cover upload", () -> covers.getAdapter().getItemCount() == 2);
        click(publicity, R.id.relativeAddVideo);
        pickVideo(publicity, "clip.mp4");
        // runUploads() sits inside the condition so that each poll drives the pending uploads
        // forward. The video goes up first and its cover after it, and each stage is waited for on
        // its own.
        Backend.waitFor("the video upload", () -> runUploads() && publicity.findViewById(R.id.video_piclayout).isShown());
        Backend.waitFor("the video cover upload", () -> runUploads() && "视频上传成功了！".equals(toast()));
        click(publicity, R.id.rightlayout);

        XTActivity xt = open(XTActivity.class, next());
        type(xt, R.id.editSigningCompany, "星光传媒");
        type(xt, R.id.editGraduationSchool, "北京电影学院");
        click(xt, R.id.relativeNativePlace);
        confirm();
        click(xt, R.id.textPreservation);
        // Saving finishes XTActivity; the check after it proves the earlier steps were closed as
        // well.
        Backend.waitFor("the profile saved", () -> xt.isFinishing());
        // step 3 closes step 2 (and step 1) and goes on to the identity authentication
        assertTrue(publicity.isFinishing() && person.isFinishing());
        // After the save, identity authentication is the next screen started.
        next(UserAuthenticationActivity.class);
        Store.User u = user(phone);
        assertTrue(u.profileDone);
        assertEquals("小芳" + phone, u.name());
        assertEquals(2, u.profile.get("sex"));
        assertEquals(Arrays.asList("1", "3"), u.occupationIds);
        assertEquals("星光传媒", u.str("signingCompany"));
        // Each stored key must resolve to an object on the server, which proves the avatar, the
        // first cover, the video and the video cover all reached it.
        for (String key : new String[]{"avatar", "rotationChart1", "video", "videoIndex"}) {
            assertNotNull(key, Backend.server().object(u.str(key)));
        }
    }

    @Test
    public void companyProfile_withAddressWheel() {
        String phone = phone();
        Backend.signIn(phone, 2);
        CompaniesActivity company = open(CompaniesActivity.class, null);
        ImageView logo = company.findViewById(R.id.imgHead);
        // The placeholder drawable is kept so the wait below can tell when the uploaded logo has
        // replaced it.
        Drawable none = logo.getDrawable();
        click(company, R.id.relativeHead);
        pickPicture(company);
        // There is no explicit runUploads here; the wait passes only when the logo's drawable is
        // neither the placeholder nor null.
        Backend.waitFor("the logo upload", () -> logo.getDrawable() != none && logo.getDrawable() != null);
        RecyclerView covers = company.findViewById(R.id.perRecyclerView);
        covers.getChildAt(0).findViewById(R.id.relativeAddImage).performClick();
        pickPicture(company);
        // As in the personal profile, a count of 2 is the add tile plus one cover.
        Backend.waitFor("the cover upload", () -> covers.getAdapter().getItemCount() == 2);
        type(company, R.id.editCompanyName, "星光传媒" + phone);
        click(company, R.id.relativeBirthday);
        confirm();
        click(company, R.id.relativeAddress);
        // Confirming the address wheel at its defaults yields three levels joined by spaces. Only
        // the last level, the district, is stored as areaId.
        confirm();
        assertEquals("北京市 北京市 东城区", text(company, R.id.textAddress));
        type(company, R.id.editScopeOfBusiness, "演出经纪");
        type(company, R.id.edit_website, "www.xingguang.example");
        click(company, R.id.textPreservation);
        Backend.waitFor("the profile saved", () -> company.isFinishing());
        // The success toast is checked after the screen finishes, so it is the save's toast and
        // not an upload's.
        assertEquals("修改成功", toast());
        Store.User u = user(phone);
        assertEquals("星光传媒" + phone, u.name());
        assertEquals("东城区", u.str("areaId"));
        assertEquals("www.xingguang.example", u.str("website"));
        assertNotNull(Backend.server().object(u.str("avatar")));
        assertNotNull(Backend.server().object(u.str("rotationChart1")));
    }

    @Test
    public void homePage_tabsCollectBookSharePreview() {
        String artist = phone();
        String artistId = Backend.signIn(artist, 1);
        // The artist's profile, one dynamic, one performance and one certificate are posted
        // through the API and not through screens, so this test covers only the home page.
        ok(api().apiPersonalData(form("stageName", "小雨" + artist, "sex", "2", "birthday", "1998-01-01", "cityId", "北京市",
                "occupationId", "1,3", "rotationChart1", "k/c1.jpg", "rotationChart2", "k/c2.jpg", "video", "k/v.mp4",
                "videoIndex", "k/vi.jpg")).toBlocking().first());
        ok(api().apiIssuedynamic(form("Title", "新歌发布", "photo", "k/p1.jpg,k/p2.jpg")).toBlocking().first());
        ok(api().apiPerformanceAdd(form("activityName", "春晚", "activityTime", "1577836800000", "occupationName", "歌手",
                "workContent", "独唱", "activityPicture1", "k/e1.jpg")).toBlocking().first());
        ok(api().apiCertificationqualification(form("Name", "声乐证书", "picture", "k/cert.jpg")).toBlocking().first());
        // The certificate only appears on the qualifications tab after it passes review.
        // identified() is also applied to the artist, and the page is expected to show the
        // real-name badge.
        Backend.server().reviewQualifications(artist, true);
        identified(artist);
        String company = phone();
        // publisher() leaves the company signed in, so the home page below is viewed by a company
        // that has an announcement to book against.
        String announcementId = publisher(company);

        PersonalHomePageActivity home = open(PersonalHomePageActivity.class,
                new Intent(app(), PersonalHomePageActivity.class).putExtra("id", artistId));
        Backend.waitFor("the page", () -> ("小雨" + artist).equals(text(home, R.id.nickname)));
        // The age shown is the current calendar year minus the birth year 1998, so the expected
        // text is computed when the test runs.
        assertEquals("女/" + (Calendar.getInstance().get(Calendar.YEAR) - 1998) + "岁/北京市", text(home, R.id.textSeXAgeAddress));
        // Occupation ids "1,3" render as two separate labels.
        assertEquals("演员 歌手", text(home, R.id.textocc1) + " " + text(home, R.id.textocc2));
        assertTrue(home.findViewById(R.id.textIsTrueName).isShown());
        TabLayout tabs = home.findViewById(R.id.personTabLayout);
        assertEquals("动态 演出经历 资质", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // the banner: the video cover, then the two covers (their previews: MediaJobsTest)
        Backend.waitFor("the banner", () -> Backend.texts(home.findViewById(R.id.banner)).contains("1/3"));
        // the dynamics tab: a picture opens the preview at that picture
        Backend.waitFor("the dynamics", () -> Backend.texts(home).contains("新歌发布"));
        // The dynamic was posted with two photos, so its item has two image views.
        List<View> pictures = views(home.findViewById(R.id.dynamicListView), R.id.image);
        assertEquals(2, pictures.size());
        // Tapping the second photo opens the preview at that index, and the indicator reads "2/2".
        pictures.get(1).performClick();
        Intent preview = shadowOf(app()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("2/2", text(open(ImagePreviewActivity.class, preview), R.id.textIndicator));
        // the performance tab loads when shown; the qualifications tab lists the passed certificate
        tabs.getTabAt(1).select();
        Backend.waitFor("the performances", () -> Backend.texts(home).contains("春晚"));
        ((View) views(home.getWindow().getDecorView(), R.id.img_cover).get(0).getParent()).performClick();
        Backend.waitFor("the picture preview", () -> home.getSupportFragmentManager().findFragmentByTag("picPreviewDialog") != null);
        // The preview's imgurl argument is the stored key k/e1.jpg with the media host in front of
        // it.
        assertEquals("https://media.example/k/e1.jpg",
                home.getSupportFragmentManager().findFragmentByTag("picPreviewDialog").getArguments().getString("imgurl"));
        // Only the one certificate passed by reviewQualifications is listed.
        Backend.waitFor("the qualifications",
                () -> ((ListView) home.findViewById(R.id.qualificationsListView)).getAdapter().getCount() == 1);
        // a pull on the performance tab leaves the dynamics tab as it was
        pull(home.findViewById(R.id.refreshLayout));
        tabs.getTabAt(0).select();
        Backend.waitFor("the dynamics after the pull", () -> views(home.findViewById(R.id.dynamicListView), R.id.image).size() == 2);

        // The first tap collects the artist and the second tap undoes it. After each tap the label
        // and the company's server-side collects list must agree.
        click(home, R.id.linearCollection);
        Backend.waitFor("collected", () -> "已收藏".equals(text(home, R.id.textCollection)));
        assertEquals(Collections.singletonList(artistId), collects(company));
        click(home, R.id.linearCollection);
        Backend.waitFor("uncollected", () -> "收藏".equals(text(home, R.id.textCollection)));
        assertTrue(collects(company).isEmpty());
        // book the artist for the company's announcement
        click(home, R.id.butBook);
        // Booking first loads the company's announcements into a ListDialog, so the wait is on
        // that dialog type.
        Backend.waitFor("the announcements", () -> ShadowDialog.getLatestDialog() instanceof ListDialog);
        Dialog book = ShadowDialog.getLatestDialog();
        ListView list = book.findViewById(R.id.announcementListView);
        // The first row is selected before submit, which makes it publisher()'s single
        // announcement.
        list.performItemClick(list.getChildAt(0), 0, 0);
        book.findViewById(R.id.submit).performClick();
        Backend.waitFor("the booking", () -> "预约成功".equals(toast()));
        // The store is read while holding its monitor, the same object that collects() locks.
        synchronized (Backend.server().store()) {
            assertTrue(Backend.server().store().announcements.get(announcementId).parts.get(artistId).invited);
        }
        // share: "复制链接" on the board puts the page link on the clipboard; WeChat cannot be reached here
        click(home, R.id.linearShare);
        // Share board item 5 copies the page link, which carries the artist's user id.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://z.app.example/share?userId=" + artistId, clip.getText().toString());
        click(home, R.id.linearShare);
        // Item 3 cannot complete in the test environment and ends with the failure toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("分享失败！", toast());
    }

    /** A profile page opened over another shows its own dynamics only; closing it leaves the first page's list as it was. */
    @Test
    public void homePage_aSecondPageOverTheFirstKeepsItsOwnDynamics() {
        // Two artists each post one dynamic while signed in. A third user, a company, then views
        // both pages, so neither page is its viewer's own.
        String first = Backend.signIn(phone(), 1);
        ok(api().apiIssuedynamic(form("Title", "第一位的动态", "photo", "k/a.jpg")).toBlocking().first());
        String second = Backend.signIn(phone(), 1);
        ok(api().apiIssuedynamic(form("Title", "第二位的动态", "photo", "k/b.jpg")).toBlocking().first());
        Backend.signIn(phone(), 2);
        PersonalHomePageActivity below = open(PersonalHomePageActivity.class,
                new Intent(app(), PersonalHomePageActivity.class).putExtra("id", first));
        Backend.waitFor("the first page's dynamics", () -> Backend.texts(below).contains("第一位的动态"));
        // The second page is built through a controller and not with open(), so it can be paused,
        // stopped and destroyed while the first page stays alive.
        ActivityController<PersonalHomePageActivity> above = Robolectric.buildActivity(PersonalHomePageActivity.class,
                new Intent(app(), PersonalHomePageActivity.class).putExtra("id", second)).setup();
        Backend.waitFor("the second page's dynamics", () -> Backend.texts(above.get()).contains("第二位的动态"));
        // The second page must not show the first artist's dynamic, so the two pages do not share
        // one list.
        assertFalse(Backend.texts(above.get()).contains("第一位的动态"));
        above.pause().stop().destroy();
        // After the second page is destroyed, the first page's adapter still holds exactly its one
        // dynamic.
        assertEquals(1, ((ListView) below.findViewById(R.id.dynamicListView)).getAdapter().getCount());
    }

    @Test
    public void performanceExperience_addedFromTheOwnPage() {
        String phone = phone();
        Backend.signIn(phone, 1);
        // A stage name is set first, so the page has a nickname to wait for.
        ok(api().apiPersonalData(form("stageName", "阿杰" + phone, "occupationId", "3")).toBlocking().first());
        // A null intent carries no id, so the page opens as the signed-in user's own page, which
        // is where the add button appears.
        PersonalHomePageActivity home = open(PersonalHomePageActivity.class, null);
        Backend.waitFor("the page", () -> ("阿杰" + phone).equals(text(home, R.id.nickname)));
        ((TabLayout) home.findViewById(R.id.personTabLayout)).getTabAt(1).select();
        // The add button becomes visible only once the performance tab is selected on the user's
        // own page.
        Backend.waitFor("the performance tab", () -> home.findViewById(R.id.sendExperience).isShown());
        click(home, R.id.sendExperience);
        AddPerformanceExperienceActivity form = open(AddPerformanceExperienceActivity.class, next());
        type(form, R.id.edit_activityName, "元旦晚会");
        click(form, R.id.relative_activitytime);
        // numberPickers returns the date dialog's wheels in layout order: year, month, day. The
        // month wheel holds the calendar month, so 2 is shown as 02.
        List<NumberPicker> wheels = numberPickers(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(2);
        wheels.get(2).setValue(9);
        confirm();
        assertEquals("2024-02-09", text(form, R.id.text_activityTime));
        type(form, R.id.edit_occupationName, "歌手");
        type(form, R.id.editworkContent, "领唱");
        RecyclerView pictures = form.findViewById(R.id.perRecyclerView);
        pictures.getChildAt(0).findViewById(R.id.relativeAddImage).performClick();
        pickPicture(form);
        runUploads();
        // A count of 2 is the add tile plus the uploaded picture.
        Backend.waitFor("the picture upload", () -> pictures.getAdapter().getItemCount() == 2);
        click(form, R.id.rightlayout);
        Backend.waitFor("the experience saved", () -> form.isFinishing());
        assertEquals("添加成功", toast());
        Store.User u = user(phone);
        Map<String, Object> saved = u.performances.get(0);
        assertEquals("元旦晚会", saved.get("activityName"));
        // activityTime is stored as epoch milliseconds and is formatted back in the default time
        // zone to match the day that was picked.
        assertEquals("2024-02-09", new SimpleDateFormat("yyyy-MM-dd").format(new Date((Long) saved.get("activityTime"))));
        // The experience is tied to the user's profile id, not to the phone number or the login
        // id.
        assertEquals(u.profileId, saved.get("artisteId"));
        assertNotNull(Backend.server().object((String) saved.get("activityPicture1")));
    }

    @Test
    public void identityAuthentication_fromTheMyTab() {
        String phone = phone();
        Backend.signIn(phone, 1);
        // A stage name is set so the my tab has a user name to wait for.
        ok(api().apiPersonalData(form("stageName", "晓月" + phone)).toBlocking().first());
        MainActivity main = open(MainActivity.class, null);
        // Tab index 4 is the my tab, which shows the name and the real-name state.
        tab(main, 4);
        Backend.waitFor("the my tab", () -> ("晓月" + phone).equals(text(main, R.id.tv_userName)));
        assertEquals("申请实名", text(main, R.id.tv_RealName));
        click(main, R.id.ll_rz);
        Intent start = next();
        // Type 0 opens the attestation screen in its personal form; the company test uses type 1.
        assertEquals(0, start.getIntExtra("type", -1));
        // A controller is kept so the screen can be paused and resumed later, as when the user
        // comes back to it.
        ActivityController<AttestationActivity> screen = Robolectric.buildActivity(AttestationActivity.class, start).setup();
        AttestationActivity attestation = screen.get();
        assertEquals("实名认证", text(attestation, R.id.textView5));
        click(attestation, R.id.layout0);
        UserAuthenticationActivity auth = open(UserAuthenticationActivity.class, next());
        assertEquals("身份认证", text(auth, R.id.textTitle));
        click(auth, R.id.relativeIdCardPositive);
        pickPicture(auth);
        // relativeImage1 is shown only after the front photo has uploaded, so its visibility works
        // as the upload signal.
        Backend.waitFor("the front upload", () -> auth.findViewById(R.id.relativeImage1).isShown());
        click(auth, R.id.relativeIdCardBack);
        pickPicture(auth);
        Backend.waitFor("the back upload", () -> auth.findViewById(R.id.relativeImage2).isShown());
        type(auth, R.id.editName, "王晓月");
        type(auth, R.id.editCard, "110101199001011234");
        click(auth, R.id.textSubmission);
        Backend.waitFor("the submission", () -> auth.isFinishing());
        // Submission finishes the screen with a toast saying the request is under review.
        assertEquals("认证审核中，请等待", toast());
        Store.User u = user(phone);
        assertEquals("王晓月", u.auth.get("name"));
        // Both ID photos must resolve to stored objects on the server.
        assertNotNull(Backend.server().object(u.auth.get("frontIdentification")));
        assertNotNull(Backend.server().object(u.auth.get("backIdentification")));
        // once staff have passed it, the attestation screen shows it as done when the user is back
        Backend.server().reviewIdentity(phone, true);
        // Pausing and resuming makes the screen pick up the passed review, which shows img_close0
        // and hides the unauthenticated mark.
        screen.pause().resume();
        Backend.waitFor("the passed state", () -> attestation.findViewById(R.id.img_close0).isShown());
        assertFalse(attestation.findViewById(R.id.un_authentication0).isShown());
        // The second row leads on to qualification certification.
        click(attestation, R.id.layout1);
        next(CertificationActivity.class);
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void formChecks_stopEachStepAtTheFirstGap() {
        String phone = phone();
        Backend.signIn(phone, 1);
        PersonActivity person = open(PersonActivity.class, null);
        // With nothing filled in, the avatar is the first field checked.
        click(person, R.id.person_next);
        assertEquals("请选择个人头像", toast());
        RecyclerView covers = person.findViewById(R.id.perRecyclerView);
        // A cover is added through the add tile; the next check proves it does not count as the
        // avatar.
        addTile(covers);
        pickPicture(person);
        runUploads();
        Backend.waitFor("the cover tile", () -> covers.getAdapter().getItemCount() == 2);
        click(person, R.id.person_next);
        assertEquals("a cover is no avatar", "请选择个人头像", toast());
        click(person, R.id.relativeOccupation);
        CareerChoiceActivity choice = open(CareerChoiceActivity.class, next());
        GridView grid = choice.findViewById(R.id.gridView);
        Backend.waitFor("the occupations", () -> grid.getAdapter().getCount() > 0);
        // Five picks are tried but only four are allowed, so the fifth is refused with the limit
        // toast. Tapping position 0 again then deselects it, which leaves three.
        for (int i = 0; i < 5; i++) {
            grid.performItemClick(null, i, i);
        }
        assertEquals("职业标签最多选择4个", toast());
        grid.performItemClick(null, 0, 0);
        click(choice, R.id.textSure);
        assertEquals(3, shadowOf(choice).getResultIntent().getParcelableArrayListExtra("list").size());

        // Step 2 is opened directly with extras, so each of its checks can be reached without a
        // real step 1. An empty cover list fails the cover check, and one cover moves the failure
        // on to the video cover.
        Intent step2 = new Intent(app(), PersonalPublicityActivity.class).putExtra("OccupationId", "1")
                .putStringArrayListExtra("RotationChartList", new ArrayList<String>());
        click(open(PersonalPublicityActivity.class, step2), R.id.rightlayout);
        assertEquals("请选择一个图片封面！", toast());
        step2.putStringArrayListExtra("RotationChartList", new ArrayList<>(Collections.singletonList("k/c1.jpg")));
        click(open(PersonalPublicityActivity.class, step2), R.id.rightlayout);
        assertEquals("没有视频封面", toast());
        // Opened with no intent, step 3 stops at the occupation check.
        click(open(XTActivity.class, null), R.id.textPreservation);
        assertEquals("请选择职业标签", toast());
        // The company profile stops at its logo first.
        click(open(CompaniesActivity.class, null), R.id.textPreservation);
        assertEquals("请选择公司头像", toast());
        // The experience form checks the name, then the time, each on its own tap.
        AddPerformanceExperienceActivity experience = open(AddPerformanceExperienceActivity.class, null);
        click(experience, R.id.rightlayout);
        assertEquals("请输入通告名称", toast());
        type(experience, R.id.edit_activityName, "元旦晚会");
        click(experience, R.id.rightlayout);
        assertEquals("请选择工作时间", toast());
        // Identity authentication checks the ID number first. Once the number and name are filled,
        // it asks for the front photo.
        UserAuthenticationActivity auth = open(UserAuthenticationActivity.class, null);
        click(auth, R.id.textSubmission);
        assertEquals("请输入艺人身份证号码", toast());
        type(auth, R.id.editCard, "110101199001011234");
        type(auth, R.id.editName, "王晓月");
        click(auth, R.id.textSubmission);
        assertEquals("请上传身份证正面照片", toast());
        // None of these refusals marks the profile as done.
        assertFalse(user(phone).profileDone);
    }

    @Test
    public void companyHomePage_showsArchives_andAnUnverifiedViewerCannotCollect() {
        String company = phone();
        String companyId = Backend.signIn(company, 2);
        // The company's founding date, location and website are posted so the archive tab has
        // lines to show.
        ok(api().apiPersonalData(form("name", "远山文化" + company, "establishTime", "2015-06-01", "provinceId", "广东省",
                "cityId", "深圳市", "areaId", "南山区", "website", "www.yuanshan.example")).toBlocking().first());
        ok(api().apiIssuedynamic(form("Title", "招募舞者")).toBlocking().first());
        Backend.signIn(phone(), 1);
        PersonalHomePageActivity home = open(PersonalHomePageActivity.class,
                new Intent(app(), PersonalHomePageActivity.class).putExtra("id", companyId));
        Backend.waitFor("the page", () -> ("远山文化" + company).equals(text(home, R.id.nickname)));
        // On a company page the second tab is the archive tab, not performances.
        assertEquals("档案", ((TabLayout) home.findViewById(R.id.personTabLayout)).getTabAt(1).getText());
        // For a company only the city is shown, without sex or age.
        assertEquals("深圳市", text(home, R.id.textSeXAgeAddress));
        // Booking and the date icon are hidden on company pages.
        assertTrue(!home.findViewById(R.id.linearBook).isShown() && !home.findViewById(R.id.iv_date).isShown());
        Backend.waitFor("the archives", () -> Backend.texts(home).containsAll(Arrays.asList(
                "成立日期:2015-06-01", "所在地:广东省 深圳市 南山区", "公司官网：www.yuanshan.example")));
        // a pull on the archives tab leaves the dynamics tab as it was
        TabLayout tabs = home.findViewById(R.id.personTabLayout);
        tabs.getTabAt(1).select();
        // The pull happens on the archive tab; the dynamics tab must still list the company's
        // dynamic after it.
        pull(home.findViewById(R.id.refreshLayout));
        tabs.getTabAt(0).select();
        Backend.waitFor("the dynamics", () -> Backend.texts(home.findViewById(R.id.dynamicListView)).contains("招募舞者"));
        // The viewer is a newly signed-in artist with no authentication, so collecting is refused
        // and the label stays unchanged.
        click(home, R.id.linearCollection);
        Backend.waitFor("the refusal", () -> "未通过认证的用户不能进行收藏操作".equals(toast()));
        assertEquals("收藏", text(home, R.id.textCollection));
    }

    @Test
    public void booking_leadsAnUnverifiedOrIdleCompanyOnward() {
        String artistId = Backend.signIn(phone(), 1);
        ok(api().apiPersonalData(form("stageName", "小雨")).toBlocking().first());
        String company = phone();
        Backend.signIn(company, 2);
        PersonalHomePageActivity home = open(PersonalHomePageActivity.class,
                new Intent(app(), PersonalHomePageActivity.class).putExtra("id", artistId));
        Backend.waitFor("the page", () -> home.findViewById(R.id.linearBook).isShown());
        click(home, R.id.butBook);
        // A company without authentication is asked to authenticate first, and confirming opens
        // identity authentication.
        Backend.waitFor("the prompt", () -> dialogShows("需要认证并发布通告后才能预约TA，要去认证吗？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        next(UserAuthenticationActivity.class);
        // Once the company has a profile and is identified but has no announcement, booking
        // prompts it to publish one, and confirming opens the release screen.
        ok(api().apiPersonalData(form("name", "公司" + company)).toBlocking().first());
        identified(company);
        click(home, R.id.butBook);
        Backend.waitFor("the prompt", () -> dialogShows("您当前没有可预约的活动,点击确定前去发布"));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        next(InitReleasActivity.class);
    }

    @Test
    public void companyAuthentication_refusedWithoutAProfile_closesTheScreensOnceTheStaffAreSent() {
        String phone = phone();
        Backend.signIn(phone, 2);
        // The company came through the my tab, which keeps mark 1 (company) in the login prefs.
        prefs().edit().putInt("mark", 1).commit();
        AttestationActivity attestation = open(AttestationActivity.class,
                new Intent(app(), AttestationActivity.class).putExtra("type", 1));
        assertEquals("公司认证", text(attestation, R.id.textView5));
        click(attestation, R.id.layout0);
        UserAuthenticationActivity auth = open(UserAuthenticationActivity.class, next());
        // In company mode the screen is titled for company authentication and its button reads as
        // a next step, not a submit.
        assertEquals("公司认证 下一步", text(auth, R.id.textTitle) + " " + text(auth, R.id.textSubmission));
        click(auth, R.id.textSubmission);
        // The business licence is the first thing checked.
        assertEquals("请上传营业执照", toast());
        click(auth, R.id.relativeLicense);
        byte[] licence = pickPicture(auth);
        Backend.waitFor("the licence upload", () -> auth.findViewById(R.id.relativeImage3).isShown());
        click(auth, R.id.textSubmission);
        // The next screen receives type 1 and the licence key as the businessLicence extra, which
        // is later compared with what is stored.
        Intent next = next(StafAuthenticationActivity.class);
        assertEquals(1, next.getIntExtra("type", 0));
        StafAuthenticationActivity staff = open(StafAuthenticationActivity.class, next);
        type(staff, R.id.edit_name, "李经理");
        type(staff, R.id.edit_card, "110101199001011234");
        type(staff, R.id.edit_authorizedPersonOccupation, "经理");
        click(staff, R.id.relative_idCardPositive);
        byte[] front = pickPicture(staff);
        click(staff, R.id.relative_idCardBack);
        byte[] back = pickPicture(staff);
        // Both uploads run in one service at once; each reports under its own side.
        Backend.waitFor("both uploads", () -> runUploads()
                && staff.findViewById(R.id.relative_image1).isShown() && staff.findViewById(R.id.relative_image2).isShown());
        // No company profile yet: the server refuses and the dialog leads to the company profile.
        click(staff, R.id.rightlayout);
        // The refusal appears as a CommomDialog, and confirming it opens the company profile
        // screen.
        Backend.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        next(CompaniesActivity.class);
        // With a company profile posted through the API, the same submission goes through.
        ok(api().apiPersonalData(form("name", "远山文化")).toBlocking().first());
        click(staff, R.id.rightlayout);
        // A successful submission closes the staff screen and the two screens behind it.
        Backend.waitFor("the screens closed", () -> staff.isFinishing() && auth.isFinishing() && attestation.isFinishing());
        assertEquals("认证已提交，请等待 ", toast());
        Store.User u = user(phone);
        assertEquals(next.getStringExtra("businessLicence"), u.auth.get("businessLicence"));
        // The stored licence and both staff ID photos must match the bytes that pickPicture
        // returned, not just exist.
        assertArrayEquals(licence, Backend.server().object(u.auth.get("businessLicence")));
        assertArrayEquals(front, Backend.server().object(u.auth.get("authorizedPersonFrontIdentification")));
        assertArrayEquals(back, Backend.server().object(u.auth.get("authorizedPersonBackIdentification")));
        assertEquals("李经理", u.auth.get("authorizedPersonName"));
        // A fresh submission leaves authState at 0.
        assertEquals(0, u.authState);
    }

    // ---------------------------------------------------------------- helpers

    static Application app() {
        // Robolectric's application, used as the context for intents and system services.
        return RuntimeEnvironment.getApplication();
    }

    /** A company signs up (and stays signed in), is certified and publishes a free announcement as ReleaseActivity sends it. */
    static String publisher(String phone) {
        // register() leaves the company signed in, so later API calls in the test act as the
        // company.
        register(phone, 2, "公司" + phone);
        identified(phone);
        // publish() posts the announcement with occupation id 3; only its id is returned to the
        // caller.
        return publish("新年晚会", "occupationId", "3").getAnnouncementId();
    }

    static List<String> collects(String phone) {
        // The list is copied while the store's monitor is held, so the caller gets a snapshot that
        // later server changes do not alter.
        synchronized (Backend.server().store()) {
            return new ArrayList<>(Backend.server().store().userByPhone(phone).collects);
        }
    }

    static String toast() {
        // Text of the most recent toast Robolectric recorded. Tests compare it right after the
        // action that should raise it.
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean dialogShows(String text) {
        // True only when the latest dialog is still showing and contains a view that find()
        // matches against the text.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** The views with this id under the root, in layout order. */
    static List<View> views(View root, int id) {
        // Walks the tree depth first and checks each view before its children, so results come in
        // layout order and include the root itself when its id matches.
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        // The instanceof test is part of the loop condition, so a leaf view ends the walk without
        // a cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
