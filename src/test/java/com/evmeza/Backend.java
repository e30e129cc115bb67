package com.evmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.jzvd.Jzvd;

import com.evmeza.bean.RegBean;
import com.evmeza.bean.payment.SuccessBean;
import com.evmeza.net.ApiServer;
import com.evmeza.service.MyUploadService;
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.SearchActivity;
import com.evmeza.utils.RetrofitUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

/** Test helpers: the backend stand-in, started once and pointed at by the app's two settings, and waits on the main looper. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                System.setProperty("evmeza.api", server.start());
                System.setProperty("evmeza.oss", server.url());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Registers the phone (personal type 1, company type 2) through the app's own ApiServer and keeps
     * the login in prefs "user" as the login screens do. Returns the user id.
     */
    public static String signIn(String phone, int type) {
        ApiServer api = RetrofitUtils.newInstance("http://api.example").create(ApiServer.class);
        api.rx_sms_send(phone, "REGISTER", "").toBlocking().first();
        RegBean reg = api.rx_reg(phone, PASSWORD, String.valueOf(type), server().smsCode(phone), "").toBlocking().first();
        if (reg.getCode() != 0) {
            throw new IllegalStateException(reg.getMsg());
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit()
                .putString("access_token", reg.getData().getAccess_token())
                .putString("userId", reg.getData().getUserId())
                .putString("PhoneNumber", phone)
                .commit();
        LOGINS.put(phone, new String[]{reg.getData().getAccess_token(), reg.getData().getUserId()});
        return reg.getData().getUserId();
    }

    public static final String PASSWORD = "abc12345";

    /** Runs the main looper, moving its clock on, until the condition holds (at most 15 s of real time). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * FileProvider keeps each authority's roots for the whole JVM, while Robolectric gives every test
     * its own files dirs. The Fresh rule calls this before each test, so the app's camera and crop
     * outputs (view.HeadImageUtils) map to this test's dirs.
     */
    public static void freshFileProvider() {
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            java.util.Map<?, ?> roots = (java.util.Map<?, ?>) cache.get(null);
            synchronized (roots) {
                roots.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- shared by the test classes

    /** The screens open() started in this test. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Every test class takes this as its @Rule, so no test depends on which ran before it in the JVM.
     * Before each test it starts the stand-in and resets what outlives a test in statics: ButterKnife's
     * one-click-per-looper-turn flag (left off when a test ends right after a click), EventBus's default
     * bus (screens left open would take this test's events), JiaoZi's once-per-process mobile-network
     * prompt and FileProvider's roots. After each test it destroys the screens opened with open().
     */
    public static final class Fresh extends ExternalResource {
        @Override
        protected void before() throws ReflectiveOperationException {
            server();
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Jzvd.WIFI_TIP_DIALOG_SHOWED = false;
            freshFileProvider();
            OPENED.clear();
        }

        @Override
        protected void after() {
            for (ActivityController<?> c : OPENED) {
                c.pause().stop().destroy();
            }
            OPENED.clear();
        }
    }

    /** Starts the screen with the intent its caller sends (null: none); the Fresh rule destroys it after the test. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** Runs what the main looper has due now. */
    public static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks as a user does, and the click must be handled. ButterKnife takes one click per main-looper
     * turn, so the looper runs before (after plain performClick calls) and after.
     */
    public static void click(View v) {
        idleMainLooper();
        assertTrue("the click was not handled", v.performClick());
        idleMainLooper();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The text of the view with this id under the root, or "" while it is not VISIBLE. */
    public static String text(View root, int id) {
        TextView t = root.findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks the button and checks the toast it shows. */
    public static void assertToast(Activity a, int button, String toast) {
        click(a, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the count-th toast of the test is shown, and checks it is the last one and says this. */
    public static void waitToast(String what, int count, String text) {
        waitFor(what, () -> ShadowToast.shownToastCount() >= count);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The activity started last (by a screen or the app), taken off Robolectric's list. */
    public static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    /** The activity started last, which must be this screen. */
    public static Intent next(Class<? extends Activity> screen) {
        Intent i = next();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The activity started last for a result; its entry in the plain list goes too. */
    private static ShadowActivity.IntentForResult nextForResult(Activity a) {
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** The first shown TextView under the root with this text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The wheels of a picker under the root, in layout order. */
    public static List<NumberPicker> numberPickers(View root) {
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(numberPickers(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Taps "确定" on the open picker (an AlertDialog). */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
    }

    /** Opens the picker behind the view and confirms the given row of its wheel. */
    public static void pick(View opener, int row) {
        click(opener);
        numberPickers(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).get(0).setValue(row);
        confirm();
    }

    /** Types the digits on the keypad of the pay-password dialog shown last. */
    public static void typePassword(String digits) {
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) {
            find(pad, String.valueOf(c)).performClick();
        }
    }

    /** Clicks tab i of the home bar (0 artists, 1 announcements, 2 the publish button, 3 dynamics, 4 my). */
    public static void tab(MainActivity main, int i) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        click(bar.getChildAt(i));
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types the words into the search box and presses the keyboard's search key. */
    public static void search(SearchActivity screen, String words) {
        EditText box = screen.findViewById(R.id.editSearch);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    // ---------------------------------------------------------------- pictures and videos, as the device hands them over

    private static int pictures;

    /** Writes a small PNG of a colour of its own (a counter), so no two pictures of a run have the same bytes. */
    public static File png(File file) {
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF000000 | ++pictures);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /**
     * Picks "从相册选择" in the open picture dialog, answers the gallery with a new PNG and the crop
     * screen with the same bytes written where its output (the app's FileProvider path "pictures")
     * points. Returns the bytes.
     */
    public static byte[] pickPicture(Activity a) {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_photoalbum));
        Intent pick = nextForResult(a).intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.fromFile(png(new File(a.getCacheDir(), "picture" + pictures + ".png")));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult cropRequest = nextForResult(a);
        assertEquals(69, cropRequest.requestCode);
        Intent crop = cropRequest.intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picture, crop.getData());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            byte[] bytes = Files.readAllBytes(new File(picture.getPath()).toPath());
            Files.write(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()).toPath(), bytes);
            shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
            return bytes;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the add tile (the first) of a picture grid. */
    public static void addTile(RecyclerView grid) {
        waitFor("the add tile", () -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeAddImage));
    }

    /** Adds a picture to the screen's picture grid as a user does (add tile, album, crop) and waits for its tile. Returns its bytes. */
    public static byte[] addPicture(Activity a) {
        RecyclerView grid = a.findViewById(R.id.picRecyclerView);
        int before = grid.getAdapter().getItemCount();
        addTile(grid);
        byte[] bytes = pickPicture(a);
        waitFor("the picture tile", () -> grid.getAdapter().getItemCount() == before + 1);
        return bytes;
    }

    /**
     * Answers the video picker with a file of this name from the media store ({@link Gallery}).
     * Robolectric has no video codecs, so the "video" holds a still picture, which the screens' frame
     * grab (Glide) reads as its frame. Returns its bytes.
     */
    public static byte[] pickVideo(Activity a, String name) {
        Intent pick = nextForResult(a).intent;
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Gallery.path = png(new File(a.getCacheDir(), name)).getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(pick.getData(), "7")));
        try {
            return Files.readAllBytes(new File(Gallery.path).toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
            return "video/mp4";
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

    /**
     * Runs the upload service for each upload the screens have asked for, as the system would start it:
     * uploads asked for together go to one running service; true (for waitFor).
     */
    public static boolean runUploads() {
        ServiceController<MyUploadService> service = null;
        int id = 0;
        for (Intent job; (job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            assertEquals(MyUploadService.class.getName(), job.getComponent().getClassName());
            service = service == null ? Robolectric.buildService(MyUploadService.class, job).create() : service.withIntent(job);
            service.startCommand(0, ++id);
        }
        return true;
    }

    // ---------------------------------------------------------------- other users and their data, through the app's own ApiServer

    private static final Map<String, String[]> LOGINS = new HashMap<>();
    private static long phones = 16600000000L;

    /** A phone number nobody has registered in this run. */
    public static String phone() {
        return String.valueOf(++phones);
    }

    public static ApiServer api() {
        return RetrofitUtils.newInstance("http://api.example").create(ApiServer.class);
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
    }

    /** The signed-in user's token and id, as the screens send them, and the given keys and values. */
    public static Map<String, Object> form(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        m.put("access_token", prefs().getString("access_token", ""));
        m.put("id", prefs().getString("userId", ""));
        m.put("userId", prefs().getString("userId", ""));
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** Asserts a reply bean of any type says code 0. */
    public static void ok(Object reply) {
        try {
            assertEquals(String.valueOf(reply.getClass().getMethod("getMsg").invoke(reply)),
                    0, reply.getClass().getMethod("getCode").invoke(reply));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in again as a user signIn registered in this run, as the login screen would store it. */
    public static void use(String phone) {
        String[] login = LOGINS.get(phone);
        prefs().edit().clear().putString("access_token", login[0]).putString("userId", login[1]).putString("PhoneNumber", phone).commit();
    }

    public static Store.User user(String phone) {
        synchronized (server().store()) {
            return server().store().userByPhone(phone);
        }
    }

    /** Registers (1 artist, 2 company) and saves the profile as the profile screens do (the name, sex 1, occupation 1). Stays signed in. */
    public static String register(String phone, int type, String name) {
        String id = signIn(phone, type);
        ok(api().apiPersonalData(form(type == 1 ? "stageName" : "name", name, "sex", "1", "occupationId", "1")).toBlocking().first());
        return id;
    }

    /** The signed-in user sends identity papers as the authentication screens do, and staff pass them. */
    public static void identified(String phone) {
        Map<String, Object> m = form();
        for (String k : new String[]{"name", "authorizedPersonName", "authorizedPersonOccupation", "idNumber", "businessLicence",
                "frontIdentification", "backIdentification", "authorizedPersonFrontIdentification", "authorizedPersonBackIdentification"}) {
            m.put(k, "k/" + k);
        }
        ok(api().apiIdentify(m).toBlocking().first());
        server().reviewIdentity(phone, true);
    }

    /**
     * The signed-in (certified) company publishes an announcement with the fields ReleaseActivity sends:
     * actors, 300 yuan a day, 2 people, 1 day starting in 3 days, sign-up for 2 more days, free; the pairs
     * change any of them.
     */
    public static SuccessBean.DataBean publish(String name, Object... pairs) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 86400000L;
        long now = System.currentTimeMillis();
        Map<String, Object> m = form("activityName", name, "occupationId", "1", "sex", 0, "activityRequireDescription", "身高170以上",
                "activityJobContent", "走秀", "activityStartTime", f.format(new Date(now + 3 * day)),
                "activityEndTime", f.format(new Date(now + 4 * day)), "activityRegistrationDeadline", f.format(new Date(now + 2 * day)),
                "activityAddress", "北京朝阳", "activityContacts", "李四", "activityContactWay", "13000000000",
                "activityEmolument", 30000, "activityDays", 1, "activityNumber", 2, "publishType", 0);
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        SuccessBean r = api().announcementAdd(m).toBlocking().first();
        ok(r);
        return r.getData();
    }

    /** Sets the wallet pay password with an SMS code, through the calls SetPasswordActivity makes. */
    public static void setPayPassword(String phone, String password) {
        ok(api().rx_sms_send(phone, "SETPAYPASS", "").toBlocking().first());
        ok(api().apiWalletPasswordSet(form("phone", phone, "vercode", server().smsCode(phone), "walletPassword", password)).toBlocking().first());
    }

    /** Pays a deposit (type 1 to take part, 2 to publish) through an Alipay order and its pay notification. */
    public static void payDeposit(String userId, String type, long fen) {
        Map<String, Object> p = new HashMap<>();
        p.put("userId", userId);
        p.put("bizType", "2");
        p.put("type", type);
        p.put("amount", fen);
        p.put("subject", "充值保证金");
        server().markPaid(api().alipay(p).toBlocking().first().getPayOrderId());
    }

    /** Makes data as other users, then puts the signed-in user's prefs back. */
    public static void others(Runnable r) {
        Map<String, ?> saved = prefs().getAll();
        r.run();
        SharedPreferences.Editor e = prefs().edit().clear();
        for (Map.Entry<String, ?> x : saved.entrySet()) {
            if (x.getValue() instanceof Integer) {
                e.putInt(x.getKey(), (Integer) x.getValue());
            } else {
                e.putString(x.getKey(), (String) x.getValue());
            }
        }
        e.commit();
    }

    /** The load-more that a list starts when its end scrolls into view. */
    public static void loadMore(View ptr) {
        try {
            Method m = com.chanven.lib.cptr.PtrFrameLayout.class.getDeclaredMethod("loadMore");
            m.setAccessible(true);
            m.invoke(ptr);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A pull-to-refresh gesture: a finger dragged down across the view and let go. */
    public static void pull(View ptr) {
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 400, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
