/*
 * Robolectric tests for qualification certification, the personal home page's banner previews, the
 * interview day picker, and dynamic publishing with pictures and video. Each test checks both the
 * screen and what the in-process server's Store recorded, and the store is read only while holding
 * its own lock. setUp fetches the Store and the application after the Fresh rule has run. The
 * helpers at the end find banner pages, shown dialog fragments and checked day boxes, build the
 * staff-authentication intent, and add or delete media tiles in ReleaseDynamicsActivity's picture
 * grid while waiting for uploads.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.person.CertificationActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.activity.person.StafAuthenticationActivity;
import com.evmeza.ui.activity.person.interview.InterviewActivity;
import com.evmeza.ui.fragment.my.releasedynamics.ReleaseDynamicsActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

import server.Store;

/** Issue 10, jobs 6-10: qualification authentication, media previews, interview days, dynamics (staff authentication: ProfileJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /**
     * Both fields are set in setUp for every test; the assertions read the server's records
     * through store.
     */
    private Application app;
    private Store store;

    /**
     * JUnit runs the rule around setUp, so server() in setUp already returns this test's backend.
     */
    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Before
    public void setUp() {
        store = Backend.server().store();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void qualificationCertificate_pictureUploadedThenSubmitted() {
        String phone = phone();
        Backend.signIn(phone, 1);
        CertificationActivity cert = open(CertificationActivity.class, null);
        // The certificate needs a name and an uploaded picture. The test waits until the ImageView
        // holds a drawable, which happens after the upload reply, before pressing save.
        type(cert, R.id.editQualificationsText, "舞蹈十级");
        click(cert, R.id.relativeAddImage);
        byte[] cropped = pickPicture(cert);
        Backend.waitFor("the uploaded picture shown", () -> ((ImageView) cert.findViewById(R.id.image)).getDrawable() != null);
        cert.findViewById(R.id.textSave).performClick();
        Backend.waitFor("the submission", cert::isFinishing);
        assertEquals("认证审核中，请等待", ShadowToast.getTextOfLatestToast());
        // The stored certificate holds the typed name, an object whose bytes equal those
        // pickPicture returned, and status 0.
        synchronized (store) {
            Store.Cert c = store.userByPhone(phone).certs.get(0);
            assertEquals("舞蹈十级", c.name);
            assertArrayEquals(cropped, Backend.server().object(c.picture));
            assertEquals(0, c.status);
        }

        // The user leaves while a picture uploads: its reply finds no screen and changes nothing.
        ActivityController<CertificationActivity> leaving = Robolectric.buildActivity(CertificationActivity.class).setup();
        click(leaving.get(), R.id.relativeAddImage);
        pickPicture(leaving.get());
        // The controller lets the screen be paused, stopped and destroyed while its picture upload
        // is still pending.
        leaving.pause().stop().destroy();
        // The 1500 ms wait keeps the test running while the upload reply arrives for the destroyed
        // screen; nothing is asserted afterwards.
        long until = System.currentTimeMillis() + 1500;
        Backend.waitFor("the upload's reply", () -> System.currentTimeMillis() > until);
    }

    @Test
    public void previews_bannerVideoPlaysInJiaoZiAndPictureOpens() {
        // target is the id returned for the first account, whose profile gets a video, its cover
        // and one rotation picture. A second account then signs in and opens that home page by id.
        String target = Backend.signIn(phone(), 1);
        ok(api().apiPersonalData(form("stageName", "小雨", "video", "v/clip.mp4", "videoIndex", "v/cover.png",
                "rotationChart1", "p/one.png")).toBlocking().first());
        Backend.signIn(phone(), 1);
        PersonalHomePageActivity home = open(PersonalHomePageActivity.class,
                new Intent(app, PersonalHomePageActivity.class).putExtra("id", target));
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Two banner pages are expected, one for the video and one for the picture.
        Backend.waitFor("the banner", () -> pager.getChildCount() == 2);

        // bannerPage picks the page whose video_play mark is visible.
        bannerPage(pager, true).performClick();
        Backend.waitFor("the video preview", () -> shown(home, "previewDialog"));
        JzvdStd player = home.getSupportFragmentManager().findFragmentByTag("previewDialog").getView().findViewById(R.id.videoplayer);
        // The player is given the OSS prefix followed by the stored key, so the key v/clip.mp4
        // must come back as OSS plus "v/clip.mp4".
        assertEquals(OSS + "v/clip.mp4", player.jzDataSource.getCurrentUrl());
        // Not on Wi-Fi: the player asks first; the user plays on.
        confirm();
        // Once the user plays on, the player must reach PREPARING. Closing through img_close on
        // the player's parent must then close the preview and return the player to NORMAL.
        Backend.waitFor("the player to start", () -> player.currentState == Jzvd.CURRENT_STATE_PREPARING);
        ((View) player.getParent()).findViewById(R.id.img_close).performClick();
        Backend.waitFor("the video preview closed", () -> !shown(home, "previewDialog"));
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, player.currentState);

        bannerPage(pager, false).performClick();
        Backend.waitFor("the picture preview", () -> shown(home, "picPreviewDialog"));
        Fragment pic = home.getSupportFragmentManager().findFragmentByTag("picPreviewDialog");
        // The picture preview gets the full URL under the imgurl argument, and tapping its image
        // closes it.
        assertEquals(OSS + "p/one.png", pic.getArguments().getString("imgurl"));
        pic.getView().findViewById(R.id.imageView).performClick();
        Backend.waitFor("the picture preview closed", () -> !shown(home, "picPreviewDialog"));
    }

    @Test
    public void interviewDays_todayFirstThenTheTappedDaySelected() {
        InterviewActivity interview = open(InterviewActivity.class, null);
        RecyclerView days = interview.findViewById(R.id.day_recycleview);
        // Seven day cells are expected; the first shows the today label in text_day instead of a
        // date.
        Backend.waitFor("seven days", () -> days.getChildCount() == 7);
        assertEquals("今天", text(days.getChildAt(0), R.id.text_day));
        // Calendar.add rolls over month ends, so for example the 29th of a 30-day month plus 3
        // gives a cell showing 2. The weekday is formatted with Locale.CHINA so it matches the
        // screen's label.
        Calendar day3 = Calendar.getInstance();
        day3.add(Calendar.DATE, 3);
        assertEquals(new SimpleDateFormat("EEE", Locale.CHINA).format(day3.getTime()), text(days.getChildAt(3), R.id.text_week));
        assertEquals(String.valueOf(day3.get(Calendar.DAY_OF_MONTH)), text(days.getChildAt(3), R.id.text_day));
        // Only today's box starts checked. Tapping day 3 must move the single check there.
        assertTrue(checked(days, 0) && !checked(days, 3));
        days.getChildAt(3).performClick();
        Backend.waitFor("day 3 chosen", () -> checked(days, 3) && !checked(days, 0));
    }

    @Test
    public void publishDynamic_pictureAndVideo_showOnTheHomePageAndInTheFeed() {
        String phone = phone();
        Backend.signIn(phone, 1);
        // The stage name ends with phone.substring(7), the phone's characters from index 7 on (the
        // last four for an 11-digit number), so the feed check can find this user's name.
        ok(api().apiPersonalData(form("stageName", "阿杰" + phone.substring(7))).toBlocking().first());
        ReleaseDynamicsActivity release = open(ReleaseDynamicsActivity.class, null);
        type(release, R.id.editQualificationsText, "今天的排练" + phone);
        // addPicture and addVideo return the bytes they handed to the picker, so the stored
        // objects can be compared byte for byte.
        byte[] picture = addPicture(release);
        byte[] clip = addVideo(release);
        release.findViewById(R.id.textRelease).performClick();
        Backend.waitFor("the post", release::isFinishing);
        assertEquals("动态发布成功", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // The first stored dynamic is a map: the title, a photos list of object keys, and
            // video and videoIndex keys. videoIndex is only checked to point at an existing
            // object.
            Map<String, Object> posted = store.userByPhone(phone).dynamics.get(0);
            assertEquals("今天的排练" + phone, posted.get("title"));
            List<?> photos = (List<?>) posted.get("photos");
            assertEquals(1, photos.size());
            assertArrayEquals(picture, store.objects.get((String) photos.get(0)));
            assertArrayEquals(clip, store.objects.get((String) posted.get("video")));
            assertNotNull(store.objects.get((String) posted.get("videoIndex")));
        }

        // Opened without an id, the home page shows the signed-in user's own dynamics. Tab 3 of
        // MainActivity must also list the post, along with the stage name.
        PersonalHomePageActivity home = open(PersonalHomePageActivity.class, null);
        Backend.waitFor("the dynamic on the home page", () -> Backend.texts(home).contains("今天的排练" + phone));
        MainActivity main = open(MainActivity.class, null);
        tab(main, 3);
        Backend.waitFor("the dynamic in the feed", () -> Backend.texts(main).contains("今天的排练" + phone));
        assertTrue(Backend.texts(main).contains("阿杰" + phone.substring(7)));
    }

    /** Picture, video, picture: deleting the last picture, then the first, drops their own keys, and the video tile stays removable. */
    @Test
    public void publishDynamic_deletingPicturesBesideTheVideo() throws ReflectiveOperationException {
        Backend.signIn(phone(), 1);
        ReleaseDynamicsActivity release = open(ReleaseDynamicsActivity.class, null);
        type(release, R.id.editQualificationsText, "排练");
        // Positions 1 to 3 of the grid hold the picture, the video and the second picture.
        // Deleting 3 and then 1 removes both pictures and leaves the video at position 1.
        RecyclerView grid = release.findViewById(R.id.picRecyclerView);
        byte[] first = addPicture(release);
        addVideo(release);
        addPicture(release);
        // activityPictureList is private, so reflection reads the live list of uploaded picture
        // keys. The same list object is checked after each delete.
        Field field = ReleaseDynamicsActivity.class.getDeclaredField("activityPictureList");
        field.setAccessible(true);
        List<?> keys = (List<?>) field.get(release);
        // Deleting the last picture must drop only its own key, leaving the first picture's key,
        // whose object matches the first bytes.
        deleteTile(grid, 3);
        assertEquals(1, keys.size());
        assertArrayEquals(first, Backend.server().object((String) keys.get(0)));
        deleteTile(grid, 1);
        assertTrue(keys.isEmpty());
        // The third delete removes the video. With no media left, release is refused with the
        // at-least-one toast.
        deleteTile(grid, 1);
        assertToast(release, R.id.textRelease, "视频或图片请至少上传一种");
    }

    @Test
    public void checksThatStopASubmission() {
        String phone = phone();
        // Signing in with 2 uses a company account. Each assertToast presses the button with one
        // more field filled, so the toasts also fix the order in which the fields are checked.
        Backend.signIn(phone, 2);
        ReleaseDynamicsActivity release = open(ReleaseDynamicsActivity.class, null);
        assertToast(release, R.id.textRelease, "请输入分享内容");
        type(release, R.id.editQualificationsText, "新品发布");
        assertToast(release, R.id.textRelease, "视频或图片请至少上传一种");

        CertificationActivity cert = open(CertificationActivity.class, null);
        assertToast(cert, R.id.textSave, "请输入资质名称");
        type(cert, R.id.editQualificationsText, "演出许可证");
        assertToast(cert, R.id.textSave, "请上传资质图片");

        // staffIntent supplies a licence key and empty authorised-person fields, so each required
        // field is reached in turn up to the back identity photo.
        StafAuthenticationActivity staff = open(StafAuthenticationActivity.class, staffIntent("lic.jpg"));
        assertToast(staff, R.id.rightlayout, "请输入员工身份证号码");
        type(staff, R.id.edit_card, "110101199001011234");
        assertToast(staff, R.id.rightlayout, "请输入员工姓名");
        type(staff, R.id.edit_name, "王五");
        assertToast(staff, R.id.rightlayout, "请输入岗位");
        type(staff, R.id.edit_authorizedPersonOccupation, "经理");
        assertToast(staff, R.id.rightlayout, "请上传身份证反面照片");
        // None of the refused submissions may reach the server: dynamics, certs and auth records
        // stay empty.
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            assertTrue(u.dynamics.isEmpty() && u.certs.isEmpty() && u.auth.isEmpty());
        }
    }

    @Test
    public void picturesAndVideo_limitsAndARefusedUpload() {
        Backend.signIn(phone(), 1);
        ReleaseDynamicsActivity release = open(ReleaseDynamicsActivity.class, null);
        RecyclerView grid = release.findViewById(R.id.picRecyclerView);
        // The add tile followed by the chooser's btn_Camera button leads to the video picker, the
        // same path addVideo takes.
        addTile(grid);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Camera));
        // A .wmv clip is refused with the format toast, and no upload service is started.
        pickVideo(release, "clip.wmv");
        assertEquals("只支持MP4，AVI,3GP,!三种格式!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        // Nine pictures reach the limit. A further tap on the add tile only shows the limit toast
        // and opens no new chooser, so the latest dialog is unchanged.
        for (int i = 1; i <= 9; i++) {
            addPicture(release);
        }
        Dialog last = ShadowDialog.getLatestDialog();
        addTile(grid);
        assertEquals("图片最多传9张", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());

        // Credentials the OSS no longer takes (left from an older session): the upload is refused.
        ReleaseDynamicsActivity again = open(ReleaseDynamicsActivity.class, null);
        // The expiration is set an hour ahead (3600000 ms), so the token value is the only thing
        // wrong with the stored credentials.
        app.getSharedPreferences("user", 0).edit().putString("securityToken", "revoked")
                .putString("expiration", String.valueOf(System.currentTimeMillis() + 3600000)).commit();
        RecyclerView grid2 = again.findViewById(R.id.picRecyclerView);
        addTile(grid2);
        pickPicture(again);
        // The server's error code is shown as the toast. The grid keeps its single tile, and the
        // latest dialog is no longer showing.
        Backend.waitFor("the refusal", () -> "InvalidAccessKeyId".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, grid2.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- helpers

    static final String OSS = "https://evmeza.oss-cn-beijing.aliyuncs.com/";

    /**
     * Returns true only while the tagged fragment is added and has a view, so the waits can detect
     * both a preview opening and a preview closing.
     */
    static boolean shown(AppCompatActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && f.getView() != null;
    }

    /** The banner page with (or without) the video mark. */
    static View bannerPage(ViewPager pager, boolean video) {
        // Returns the first page whose video_play visibility matches the request; if no page
        // matches, the test fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if ((page.findViewById(R.id.video_play).getVisibility() == View.VISIBLE) == video) {
                return page;
            }
        }
        throw new AssertionError("no such banner page");
    }

    /** What UserAuthenticationActivity sends for a company not yet reviewed: its licence key, the rest empty. */
    Intent staffIntent(String licence) {
        // companyAuthenticatedState 0 together with empty strings for the five authorised-person
        // keys means every field must be entered on the screen.
        Intent i = new Intent(app, StafAuthenticationActivity.class).putExtra("businessLicence", licence)
                .putExtra("companyAuthenticatedState", 0);
        for (String k : new String[]{"authorizedPersonBackIdentification", "authorizedPersonFrontIdentification",
                "authorizedPersonOccupation", "authorizedPersonIdNumber", "authorizedPersonName"}) {
            i.putExtra(k, "");
        }
        return i;
    }

    /**
     * Reads the tagbg CheckBox of the i-th laid-out child. The callers first wait until all seven
     * day cells are children.
     */
    static boolean checked(RecyclerView days, int i) {
        return ((CheckBox) days.getChildAt(i).findViewById(R.id.tagbg)).isChecked();
    }

    /** Adds a video to the dynamic (add tile, "视频", the media store), runs its two uploads and waits for its tile. Returns its bytes. */
    static byte[] addVideo(ReleaseDynamicsActivity release) {
        RecyclerView grid = release.findViewById(R.id.picRecyclerView);
        int before = grid.getAdapter().getItemCount();
        addTile(grid);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Camera));
        byte[] clip = pickVideo(release, "clip.mp4");
        // runUploads() is evaluated on every poll and must return true. The wait also requires
        // exactly one tile more than before the video was picked.
        Backend.waitFor("the video tile", () -> runUploads() && grid.getAdapter().getItemCount() == before + 1);
        return clip;
    }

    /** Taps the delete mark of tile i, once the grid is laid out afresh. */
    static void deleteTile(RecyclerView grid, int i) {
        int before = grid.getAdapter().getItemCount();
        // After a delete the grid rebinds, so the holder at position i may be missing until layout
        // runs. Afterwards the item count must drop by exactly one.
        Backend.waitFor("tile " + i, () -> grid.findViewHolderForAdapterPosition(i) != null);
        click(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imgDelete));
        assertEquals(before - 1, grid.getAdapter().getItemCount());
    }
}
