package com.evmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.evmeza.bean.CodeBean;
import com.evmeza.bean.payment.SuccessBean;
import com.evmeza.bean.user.ArtistBean;
import com.evmeza.net.ApiServer;
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.SearchActivity;
import com.evmeza.ui.activity.announcement.InitReleasActivity;
import com.evmeza.ui.activity.install.InstallActivity;
import com.evmeza.ui.activity.announcement.MyCollectActivity;
import com.evmeza.ui.activity.announcement.NoticeDetailsActivity;
import com.evmeza.ui.activity.message.MessageActivity;
import com.evmeza.ui.activity.mywallet.MyWalletActivity;
import com.evmeza.ui.activity.person.PersonalHomePageActivity;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;
import com.evmeza.ui.fragment.announcement.AnnouncementFragment;
import com.evmeza.ui.fragment.artist.ArtistFragment;
import com.evmeza.ui.fragment.dynamic.DynamicFragment;
import com.evmeza.ui.fragment.my.MyFragment;
import com.evmeza.ui.fragment.my.releasedynamics.ReleaseDynamicsActivity;
import com.evmeza.utils.RetrofitUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8, jobs 2-7: the home shell, its four tabs and search, each from where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        fresh();
    }

    /**
     * Starts the stand-in and re-enables ButterKnife clicks: after a click they stay off until a
     * runnable the click posted has run, and a test that ended right after one (its looper reset
     * unrun) would leave them off for the next test in this JVM (the flag is static).
     */
    static void fresh() throws ReflectiveOperationException {
        Backend.server();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void homeShell_tabsAndPublishChooserOpenThePublishScreens() {
        String phone = phone();
        artist(phone, "壳" + phone);
        identified(phone, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        assertEquals(Arrays.asList("艺人", "通告", "动态", "我的"), Backend.texts(bar));
        assertTrue(visible(main, ArtistFragment.class));
        tab(main, 1);
        assertTrue(visible(main, AnnouncementFragment.class) && !visible(main, ArtistFragment.class));
        tab(main, 3);
        assertTrue(visible(main, DynamicFragment.class));
        tab(main, 4);
        View my = fragment(main, MyFragment.class).getView();
        Backend.waitFor("the my page", () -> text(my, R.id.tv_userName).equals("壳" + phone));
        assertEquals(1, prefs().getInt("identityFlag", 0));

        tab(main, 2);
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(R.id.tgk));
        assertFalse(chooser.isShowing());
        assertEquals(InitReleasActivity.class.getName(), next().getComponent().getClassName());
        tab(main, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dtk));
        assertEquals(ReleaseDynamicsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void artistList_firstPageRefreshLoadMoreBellAndSearch() {
        String tag = phone().substring(5);
        String first = phone();
        artist(first, "甲" + tag);
        for (int i = 0; i < 20; i++) {
            artist(phone(), "乙" + tag + i);
        }
        String viewer = phone();
        artist(viewer, "丙" + tag);
        identified(viewer, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = fragment(main, ArtistFragment.class).getView();
        AbsListView grid = page.findViewById(R.id.artistRecycle);
        Backend.waitFor("the first page", () -> grid.getAdapter().getCount() == 20);
        assertEquals("丙" + tag, Backend.texts(grid).get(0));
        Backend.waitFor("the bell", () -> text(page, R.id.textHaadNum).equals("1"));

        String[] newest = new String[1];
        others(() -> newest[0] = artist(phone(), "丁" + tag));
        pull(page.findViewById(R.id.ptrClassicFrameLayout));
        Backend.waitFor("the new first page", () -> Backend.texts(grid).contains("丁" + tag));
        assertEquals(20, grid.getAdapter().getCount());

        grid.setSelection(19);
        Backend.waitFor("the second page", () -> grid.getAdapter().getCount() > 20);
        Backend.waitFor("the first artist", () -> names(grid).contains("甲" + tag));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent home = next();
        assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(newest[0], home.getStringExtra("id"));
        click(page.findViewById(R.id.relativeSearch));
        Intent search = next();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("type"));
        click(page.findViewById(R.id.sy_pj));
        assertEquals(MessageActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void announcements_occupationTabsListPerTabAndRowOpensDetails() {
        String name = "走秀" + phone();
        String id = announcement(name, "2");
        prefs().edit().clear().commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 1);
        AnnouncementFragment ac = fragment(main, AnnouncementFragment.class);
        TabLayout tabs = ac.getView().findViewById(R.id.acTabLayout);
        Backend.waitFor("the occupation tabs", () -> tabs.getTabCount() == 11);
        assertEquals("最新", tabs.getTabAt(0).getText());
        assertEquals("模特", tabs.getTabAt(2).getText());
        RecyclerView latest = list(ac, "");
        Backend.waitFor("the latest list", () -> row(latest, name) != null);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertEquals(2, ((ViewPager) ac.getView().findViewById(R.id.acViewPager)).getCurrentItem());
        RecyclerView models = list(ac, "2");
        Backend.waitFor("the model list", () -> row(models, name) != null);
        assertTrue(Backend.texts(row(models, name)).contains("300元/人"));
        for (int i = 0; i < models.getChildCount(); i++) {
            assertTrue(Backend.texts(models.getChildAt(i)).get(0).contains("招募模特"));
        }

        click(row(models, name));
        Intent details = next();
        assertEquals(NoticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, details.getStringExtra("id"));
    }

    @Test
    public void dynamics_feedShowsPostsAndOpensTheOwnersPage() {
        String phone = phone();
        String uid = artist(phone, "动" + phone);
        Map<String, Object> m = form();
        m.put("Title", "排练日记" + phone);
        m.put("photo", "dyn/a.png,dyn/b.png");
        m.put("video", "");
        m.put("videoIndex", "");
        CodeBean r = api().apiIssuedynamic(m).toBlocking().first();
        ok(r.getCode(), r.getMsg());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 3);
        AbsListView feed = fragment(main, DynamicFragment.class).getView().findViewById(R.id.dynamicListView);
        Backend.waitFor("the feed", () -> Backend.texts(feed).contains("排练日记" + phone));
        View row = feed.getChildAt(0);
        assertEquals("动" + phone, text(row, R.id.textCompany));
        assertEquals(2, ((AbsListView) row.findViewById(R.id.dynamicGridView)).getAdapter().getCount());
        click(row.findViewById(R.id.startIntent));
        Intent home = next();
        assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(uid, home.getStringExtra("id"));
    }

    @Test
    public void myTab_headerCountersAndEntries() {
        String phone = phone();
        artist(phone, "我" + phone);
        identified(phone, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 4);
        View my = fragment(main, MyFragment.class).getView();
        Backend.waitFor("the my page", () -> text(my, R.id.tv_userName).equals("我" + phone));
        assertEquals("已实名", text(my, R.id.tv_RealName));
        assertEquals("资质认证", text(my, R.id.tv_Occupation));
        assertEquals("0.00", text(my, R.id.tv_user_deposit_num));
        assertEquals("0", text(my, R.id.tv_invitation_num));
        assertEquals(View.GONE, my.findViewById(R.id.ll_company).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.tv_now_login).getVisibility());
        assertEquals(1, prefs().getInt("editFlag", 0));

        int[] ids = {R.id.rl_my_info, R.id.tv_RealName, R.id.ll_my_sc, R.id.ll_my_qb, R.id.ll_sz};
        Class<?>[] screens = {PersonalHomePageActivity.class, UserAuthenticationActivity.class,
                MyCollectActivity.class, MyWalletActivity.class, InstallActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(my.findViewById(ids[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void search_artistsAndAnnouncementsByTypeWithHotTermsAndHistory() {
        String tag = phone();
        others(() -> artist(phone(), "搜星" + tag));
        String id = announcement("搜通告" + tag, "3");
        artist(phone(), "看客" + tag);
        SearchActivity artists = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        search(artists, "搜星" + tag);
        AbsListView grid = artists.findViewById(R.id.artistRecycle);
        Backend.waitFor("the artists found", () -> grid.isShown() && Backend.texts(grid).contains("搜星" + tag));
        assertEquals(1, grid.getAdapter().getCount());
        AbsListView history = artists.findViewById(R.id.historySearchGridView);
        AbsListView hot = artists.findViewById(R.id.popularGridView);
        Backend.waitFor("the history", () -> history.getAdapter().getCount() == 1);
        click(artists.findViewById(R.id.imgSearchClear));
        Backend.waitFor("the hot terms", () -> Backend.texts(hot).contains("搜星" + tag));
        assertEquals(Collections.singletonList("搜星" + tag), Backend.texts(history));
        click(artists.findViewById(R.id.imgClear));
        Backend.waitFor("the history cleared", () -> history.getAdapter().getCount() == 0);
        synchronized (Backend.server().store()) {
            assertTrue(Backend.server().store().userByPhone(prefs().getString("PhoneNumber", ""))
                    .searchHistory.getOrDefault("1", Collections.emptyList()).isEmpty());
        }

        SearchActivity notices = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        search(notices, "搜通告" + tag);
        RecyclerView rows = notices.findViewById(R.id.rv_list);
        Backend.waitFor("the announcements found", () -> row(rows, "搜通告" + tag) != null);
        click(row(rows, "搜通告" + tag));
        assertEquals(id, next().getStringExtra("id"));
    }

    static void search(SearchActivity screen, String words) {
        EditText box = screen.findViewById(R.id.editSearch);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The list of the announcement tab for this occupation id ("" for the latest). */
    static RecyclerView list(AnnouncementFragment ac, String occupationId) {
        for (Fragment f : ac.getChildFragmentManager().getFragments()) {
            if (occupationId.equals(f.getArguments().getString("s")) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no tab " + occupationId);
    }

    /** The shown row whose text starts with this announcement name, or null. */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : Backend.texts(list.getChildAt(i))) {
                if (t.startsWith(name)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The names of all the artists the grid holds (shown or not). */
    static List<String> names(AbsListView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.add(((ArtistBean.DataBean) grid.getAdapter().getItem(i)).getArtisteName());
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers shared with HomeRulesTest

    private static final Random RANDOM = new Random();

    /** A phone number nobody has registered yet. */
    static String phone() {
        return "166" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    static ApiServer api() {
        return RetrofitUtils.newInstance("http://api.example").create(ApiServer.class);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
    }

    /** The signed-in user's token and id, as every screen sends them. */
    static Map<String, Object> form() {
        Map<String, Object> m = new HashMap<>();
        m.put("access_token", prefs().getString("access_token", ""));
        m.put("id", prefs().getString("userId", ""));
        m.put("userId", prefs().getString("userId", ""));
        return m;
    }

    /** Makes data as other users, then puts the signed-in user back. */
    static void others(Runnable r) {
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

    static void ok(int code, String msg) {
        assertEquals(msg, 0, code);
    }

    /** Registers an artist (signed in afterwards) and saves the profile as the profile screens do. */
    static String artist(String phone, String stageName) {
        String id = Backend.signIn(phone, 1);
        Map<String, Object> m = form();
        m.put("stageName", stageName);
        m.put("sex", "1");
        m.put("occupationId", "1");
        CodeBean r = api().apiPersonalData(m).toBlocking().first();
        ok(r.getCode(), r.getMsg());
        return id;
    }

    /** The signed-in user sends the identity papers as the authentication screen does; staff pass them. */
    static void identified(String phone, boolean company) {
        Map<String, Object> m = form();
        if (company) {
            m.put("businessLicence", "lic.png");
            m.put("authorizedPersonName", "王五");
            m.put("authorizedPersonOccupation", "经理");
            m.put("authorizedPersonFrontIdentification", "f.png");
            m.put("authorizedPersonBackIdentification", "b.png");
        } else {
            m.put("name", "张三");
            m.put("frontIdentification", "f.png");
            m.put("backIdentification", "b.png");
        }
        m.put("idNumber", "110101199001011234");
        CodeBean r = api().apiIdentify(m).toBlocking().first();
        ok(r.getCode(), r.getMsg());
        Backend.server().reviewIdentity(phone, true);
    }

    /** A company signs up, is certified and publishes a free announcement (as ReleaseActivity sends it). */
    static String announcement(String name, String occupationId) {
        String phone = phone();
        Backend.signIn(phone, 2);
        Map<String, Object> m = form();
        m.put("name", "公司" + phone);
        CodeBean p = api().apiPersonalData(m).toBlocking().first();
        ok(p.getCode(), p.getMsg());
        identified(phone, true);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 86400000L;
        Map<String, Object> a = form();
        a.put("activityName", name);
        a.put("occupationId", occupationId);
        a.put("sex", 0);
        a.put("activityRequireDescription", "身高170以上");
        a.put("activityJobContent", "走秀");
        a.put("activityStartTime", f.format(new Date(System.currentTimeMillis() + 3 * day)));
        a.put("activityEndTime", f.format(new Date(System.currentTimeMillis() + 4 * day)));
        a.put("activityRegistrationDeadline", f.format(new Date(System.currentTimeMillis() + 2 * day)));
        a.put("activityAddress", "北京朝阳");
        a.put("activityContacts", "李四");
        a.put("activityContactWay", "13000000000");
        a.put("activityEmolument", 30000L);
        a.put("activityDays", 1);
        a.put("activityNumber", "2");
        a.put("publishType", 0);
        SuccessBean r = api().announcementAdd(a).toBlocking().first();
        ok(r.getCode(), r.getMsg());
        return r.getData().getAnnouncementId();
    }

    /** Clicks tab i of the home bar (0 artists, 1 announcements, 2 the publish button, 3 dynamics, 4 my). */
    static void tab(MainActivity main, int i) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        click(bar.getChildAt(i));
    }

    /** Clicks the view and runs the main looper (which also re-enables ButterKnife clicks, see fresh()). */
    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    static String text(View root, int id) {
        TextView t = root.findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    /** Pulls the list down past the header and lets go. */
    static void pull(View ptr) {
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 100, 400, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
