package com.evmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.evmeza.net.ApiServer;
import com.evmeza.service.MyUploadService;
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.companies.CompaniesActivity;
import com.evmeza.ui.activity.person.CertificationActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.activity.person.StafAuthenticationActivity;
import com.evmeza.ui.activity.person.interview.InterviewActivity;
import com.evmeza.ui.fragment.my.releasedynamics.ReleaseDynamicsActivity;
import com.evmeza.utils.RetrofitUtils;
import com.evmeza.view.CommomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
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

import server.Store;

/** Issue 10, jobs 6-10: staff and qualification authentication, media previews, interview days, dynamics. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    private Application app;
    private Store store;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Screens earlier tests left open (never destroyed) stay subscribed to the default bus and
        // would take this test's upload events too: the app gets a fresh default bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        store = Backend.server().store();
        app = RuntimeEnvironment.getApplication();
        Backend.freshFileProvider();
        // The player asks once per process before playing on a mobile network; each test starts afresh.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
    }

    /** Destroys the screens a test opened, so none stays subscribed to the app's events. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** Starts the screen with the intent its caller sends (null: none) and keeps it for tearDown. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void qualificationCertificate_pictureUploadedThenSubmitted() throws IOException {
        String phone = phone();
        Backend.signIn(phone, 1);
        CertificationActivity cert = open(CertificationActivity.class, null);
        type(cert, R.id.editQualificationsText, "舞蹈十级");
        cert.findViewById(R.id.relativeAddImage).performClick();
        byte[] cropped = album(cert, png("cert.png"));
        Backend.waitFor("the uploaded picture shown", () -> ((ImageView) cert.findViewById(R.id.image)).getDrawable() != null);
        cert.findViewById(R.id.textSave).performClick();
        Backend.waitFor("the submission", cert::isFinishing);
        assertEquals("认证审核中，请等待", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            Store.Cert c = store.userByPhone(phone).certs.get(0);
            assertEquals("舞蹈十级", c.name);
            assertEquals(objectKey(cropped), c.picture);
            assertEquals(0, c.status);
        }
    }

    @Test
    public void staffAuthentication_bothSidesUploadedThenSubmitted() throws IOException {
        String phone = phone();
        Backend.signIn(phone, 2);
        // The company came through the my tab, which keeps mark 1 (company) in the login prefs.
        app.getSharedPreferences("user", 0).edit().putInt("mark", 1).commit();
        StafAuthenticationActivity staff = open(StafAuthenticationActivity.class, staffIntent("20240101/licence.jpg"));
        type(staff, R.id.edit_card, "110101199001011234");
        type(staff, R.id.edit_name, "王五");
        type(staff, R.id.edit_authorizedPersonOccupation, "经理");
        staff.findViewById(R.id.relative_idCardPositive).performClick();
        byte[] front = album(staff, png("front.png"));
        runUploadService();
        Backend.waitFor("the front side", () -> staff.findViewById(R.id.relative_image1).getVisibility() == View.VISIBLE);
        staff.findViewById(R.id.relative_idCardBack).performClick();
        byte[] back = album(staff, png("back.png"));
        runUploadService();
        Backend.waitFor("the back side", () -> staff.findViewById(R.id.relative_image2).getVisibility() == View.VISIBLE);

        // No company profile yet: the server refuses and the dialog leads to the company profile.
        staff.findViewById(R.id.rightlayout).performClick();
        Backend.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(CompaniesActivity.class.getName(), shadowOf(staff).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> profile = form();
        profile.put("name", "星光传媒");
        assertEquals(0, api().apiPersonalData(profile).toBlocking().first().getCode());

        staff.findViewById(R.id.rightlayout).performClick();
        Backend.waitFor("the submission", staff::isFinishing);
        assertEquals("认证已提交，请等待 ", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            assertEquals(objectKey(front), u.auth.get("authorizedPersonFrontIdentification"));
            assertEquals(objectKey(back), u.auth.get("authorizedPersonBackIdentification"));
            assertEquals("王五", u.auth.get("authorizedPersonName"));
            assertEquals("20240101/licence.jpg", u.auth.get("businessLicence"));
            assertEquals(0, u.authState);
        }
    }

    @Test
    public void previews_bannerVideoPlaysInJiaoZiAndPictureOpens() {
        String target = Backend.signIn(phone(), 1);
        Map<String, Object> profile = form();
        profile.put("stageName", "小雨");
        profile.put("video", "v/clip.mp4");
        profile.put("videoIndex", "v/cover.png");
        profile.put("rotationChart1", "p/one.png");
        assertEquals(0, api().apiPersonalData(profile).toBlocking().first().getCode());
        Backend.signIn(phone(), 1);
        PersonalHomePageActivity home = open(PersonalHomePageActivity.class,
                new Intent(app, PersonalHomePageActivity.class).putExtra("id", target));
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        Backend.waitFor("the banner", () -> pager.getChildCount() == 2);

        bannerPage(pager, true).performClick();
        Backend.waitFor("the video preview", () -> shown(home, "previewDialog"));
        JzvdStd player = home.getSupportFragmentManager().findFragmentByTag("previewDialog").getView().findViewById(R.id.videoplayer);
        assertEquals(OSS + "v/clip.mp4", player.jzDataSource.getCurrentUrl());
        // Not on Wi-Fi: the player asks first; the user plays on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor("the player to start", () -> player.currentState == Jzvd.CURRENT_STATE_PREPARING);
        ((View) player.getParent()).findViewById(R.id.img_close).performClick();
        Backend.waitFor("the video preview closed", () -> !shown(home, "previewDialog"));
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, player.currentState);

        bannerPage(pager, false).performClick();
        Backend.waitFor("the picture preview", () -> shown(home, "picPreviewDialog"));
        Fragment pic = home.getSupportFragmentManager().findFragmentByTag("picPreviewDialog");
        assertEquals(OSS + "p/one.png", pic.getArguments().getString("imgurl"));
        pic.getView().findViewById(R.id.imageView).performClick();
        Backend.waitFor("the picture preview closed", () -> !shown(home, "picPreviewDialog"));
    }

    @Test
    public void interviewDays_todayFirstThenTheTappedDaySelected() {
        InterviewActivity interview = open(InterviewActivity.class, null);
        RecyclerView days = interview.findViewById(R.id.day_recycleview);
        Backend.waitFor("seven days", () -> days.getChildCount() == 7);
        assertEquals("今天", text(days.getChildAt(0), R.id.text_day));
        Calendar day3 = Calendar.getInstance();
        day3.add(Calendar.DATE, 3);
        assertEquals(new SimpleDateFormat("EEE", Locale.CHINA).format(day3.getTime()), text(days.getChildAt(3), R.id.text_week));
        assertEquals(String.valueOf(day3.get(Calendar.DAY_OF_MONTH)), text(days.getChildAt(3), R.id.text_day));
        assertTrue(checked(days, 0) && !checked(days, 3));
        days.getChildAt(3).performClick();
        Backend.waitFor("day 3 chosen", () -> checked(days, 3) && !checked(days, 0));
    }

    @Test
    public void publishDynamic_pictureAndVideo_showOnTheHomePageAndInTheFeed() throws IOException {
        String phone = phone();
        Backend.signIn(phone, 1);
        Map<String, Object> profile = form();
        profile.put("stageName", "阿杰" + phone.substring(7));
        assertEquals(0, api().apiPersonalData(profile).toBlocking().first().getCode());
        ReleaseDynamicsActivity release = open(ReleaseDynamicsActivity.class, null);
        type(release, R.id.editQualificationsText, "今天的排练" + phone);
        RecyclerView grid = release.findViewById(R.id.picRecyclerView);
        addTile(grid);
        byte[] picture = album(release, png("stage.png"));
        Backend.waitFor("the picture tile", () -> grid.getAdapter().getItemCount() == 2);
        addTile(grid);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Camera).performClick();
        byte[] clip = video(release, "clip.mp4");
        runUploadService();
        runUploadService();
        Backend.waitFor("the video tile", () -> grid.getAdapter().getItemCount() == 3);
        release.findViewById(R.id.textRelease).performClick();
        Backend.waitFor("the post", release::isFinishing);
        assertEquals("动态发布成功", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            Map<String, Object> posted = store.userByPhone(phone).dynamics.get(0);
            assertEquals("今天的排练" + phone, posted.get("title"));
            assertEquals(Collections.singletonList(objectKey(picture)), posted.get("photos"));
            assertEquals(objectKey(clip), posted.get("video"));
            assertNotNull(store.objects.get((String) posted.get("videoIndex")));
        }

        PersonalHomePageActivity home = open(PersonalHomePageActivity.class, null);
        Backend.waitFor("the dynamic on the home page", () -> Backend.texts(home).contains("今天的排练" + phone));
        MainActivity main = open(MainActivity.class, null);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1)).getChildAt(3).performClick();
        Backend.waitFor("the dynamic in the feed", () -> Backend.texts(main).contains("今天的排练" + phone));
        assertTrue(Backend.texts(main).contains("阿杰" + phone.substring(7)));
    }

    @Test
    public void checksThatStopASubmission() {
        String phone = phone();
        Backend.signIn(phone, 2);
        ReleaseDynamicsActivity release = open(ReleaseDynamicsActivity.class, null);
        assertToast("请输入分享内容", release, R.id.textRelease);
        type(release, R.id.editQualificationsText, "新品发布");
        assertToast("视频或图片请至少上传一种", release, R.id.textRelease);

        CertificationActivity cert = open(CertificationActivity.class, null);
        assertToast("请输入资质名称", cert, R.id.textSave);
        type(cert, R.id.editQualificationsText, "演出许可证");
        assertToast("请上传资质图片", cert, R.id.textSave);

        StafAuthenticationActivity staff = open(StafAuthenticationActivity.class, staffIntent("lic.jpg"));
        assertToast("请输入员工身份证号码", staff, R.id.rightlayout);
        type(staff, R.id.edit_card, "110101199001011234");
        assertToast("请输入员工姓名", staff, R.id.rightlayout);
        type(staff, R.id.edit_name, "王五");
        assertToast("请输入岗位", staff, R.id.rightlayout);
        type(staff, R.id.edit_authorizedPersonOccupation, "经理");
        assertToast("请上传身份证反面照片", staff, R.id.rightlayout);
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            assertTrue(u.dynamics.isEmpty() && u.certs.isEmpty() && u.auth.isEmpty());
        }
    }

    @Test
    public void picturesAndVideo_limitsAndARefusedUpload() throws IOException {
        Backend.signIn(phone(), 1);
        ReleaseDynamicsActivity release = open(ReleaseDynamicsActivity.class, null);
        RecyclerView grid = release.findViewById(R.id.picRecyclerView);
        addTile(grid);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Camera).performClick();
        video(release, "clip.wmv");
        assertEquals("只支持MP4，AVI,3GP,!三种格式!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        for (int i = 1; i <= 9; i++) {
            addTile(grid);
            album(release, png("p" + i + ".png"));
            int tiles = i + 1;
            Backend.waitFor("picture " + i, () -> grid.getAdapter().getItemCount() == tiles);
        }
        Dialog last = ShadowDialog.getLatestDialog();
        addTile(grid);
        assertEquals("图片最多传9张", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());

        // Credentials the OSS no longer takes (left from an older session): the upload is refused.
        ReleaseDynamicsActivity again = open(ReleaseDynamicsActivity.class, null);
        app.getSharedPreferences("user", 0).edit().putString("securityToken", "revoked")
                .putString("expiration", String.valueOf(System.currentTimeMillis() + 3600000)).commit();
        RecyclerView grid2 = again.findViewById(R.id.picRecyclerView);
        addTile(grid2);
        album(again, png("late.png"));
        Backend.waitFor("the refusal", () -> "InvalidAccessKeyId".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, grid2.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- helpers

    private static int seq;

    static String phone() {
        return "1350" + String.format("%07d", (System.nanoTime() / 1000 + seq++) % 10000000);
    }

    static ApiServer api() {
        return RetrofitUtils.newInstance("http://api.example").create(ApiServer.class);
    }

    /** The signed-in user's token and id, as the screens send them. */
    static Map<String, Object> form() {
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
        Map<String, Object> m = new HashMap<>();
        m.put("access_token", user.getString("access_token", ""));
        m.put("id", user.getString("userId", ""));
        return m;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static final Random RANDOM = new Random();

    /** A small picture of a colour of its own in the cache dir, as the gallery would hand it over. */
    Uri png(String name) throws IOException {
        File f = new File(app.getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF000000 | RANDOM.nextInt(0x1000000));
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /**
     * Picks "album" in the open chooser, answers the gallery with the picture and the crop screen with
     * a copy written to the output it was given. Returns the cropped bytes.
     */
    byte[] album(Activity a, Uri picture) throws IOException {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photoalbum).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(picture, crop.getData());
        byte[] bytes = Files.readAllBytes(new File(picture.getPath()).toPath());
        // The output is the app's FileProvider path "pictures" (its external Pictures dir).
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()).toPath(), bytes);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        return bytes;
    }

    static final String OSS = "https://evmeza.oss-cn-beijing.aliyuncs.com/";

    static boolean shown(AppCompatActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && f.getView() != null;
    }

    /** The banner page with (or without) the video mark. */
    static View bannerPage(ViewPager pager, boolean video) {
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
        Intent i = new Intent(app, StafAuthenticationActivity.class).putExtra("businessLicence", licence)
                .putExtra("companyAuthenticatedState", 0);
        for (String k : new String[]{"authorizedPersonBackIdentification", "authorizedPersonFrontIdentification",
                "authorizedPersonOccupation", "authorizedPersonIdNumber", "authorizedPersonName"}) {
            i.putExtra(k, "");
        }
        return i;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean checked(RecyclerView days, int i) {
        return ((CheckBox) days.getChildAt(i).findViewById(R.id.tagbg)).isChecked();
    }

    static void assertToast(String toast, Activity a, int button) {
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the add tile (the first one) of the picture grid. */
    static void addTile(RecyclerView grid) {
        Backend.waitFor("the add tile", () -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeAddImage).performClick();
    }

    /**
     * Answers the video picker with a file from the media store. Robolectric has no video codecs, so
     * the "video" holds a still picture, which the screen's frame grab (Glide) reads as its frame.
     */
    byte[] video(Activity a, String name) throws IOException {
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Gallery.path = png(name).getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(pick.getData(), "7")));
        return Files.readAllBytes(new File(Gallery.path).toPath());
    }

    /** The device's media store, holding the one file a test picks. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The key under which the stand-in's OSS stores these bytes, or null. */
    String objectKey(byte[] bytes) {
        synchronized (store) {
            for (Map.Entry<String, byte[]> e : store.objects.entrySet()) {
                if (Arrays.equals(e.getValue(), bytes)) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    /** Runs the upload service the screen started, as the system would (on the service's own thread). */
    static void runUploadService() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.waitFor("the upload service start", () -> shadowOf(app).peekNextStartedService() != null);
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(MyUploadService.class.getName(), i.getComponent().getClassName());
        Robolectric.buildService(MyUploadService.class, i).create().startCommand(0, 1);
    }
}
