/*
 * Robolectric tests that drive the home screen, its tabs and the search screen against the Backend
 * test server. Each test first registers users or posts data through Backend, then opens
 * MainActivity or SearchActivity, switches tabs or types terms, and polls with waitFor until the
 * asynchronously loaded views show the data. Each test ends by clicking an entry and checking the
 * intent of the screen it starts. The setup calls come before the screen opens so its first load
 * sees them, and shared preferences carry the signed-in user between the setup and the screens.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.evmeza.bean.user.ArtistBean;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8, jobs 2-7: the home shell, its four tabs and search, each from where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * An instance rule, so JUnit applies a new Fresh around every test method.
     */
    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Test
    public void homeShell_tabsAndPublishChooserOpenThePublishScreens() {
        String phone = phone();
        register(phone, 1, "壳" + phone);
        identified(phone);
        MainActivity main = open(MainActivity.class, null);
        // The bar's second child holds the four tab labels, checked in order.
        View bar = ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        assertEquals(Arrays.asList("艺人", "通告", "动态", "我的"), Backend.texts(bar));
        assertTrue(visible(main, ArtistFragment.class));
        // Tab positions 1, 3 and 4 swap fragments, and position 2 opens the publish chooser dialog
        // instead, as the end of this test shows.
        tab(main, 1);
        assertTrue(visible(main, AnnouncementFragment.class) && !visible(main, ArtistFragment.class));
        tab(main, 3);
        assertTrue(visible(main, DynamicFragment.class));
        tab(main, 4);
        View my = fragment(main, MyFragment.class).getView();
        Backend.waitFor("the my page", () -> text(my, R.id.tv_userName).equals("壳" + phone));
        // Read only after the my page has shown the name, so the flag is checked once that page
        // has loaded.
        assertEquals(1, prefs().getInt("identityFlag", 0));

        // The latest dialog is the chooser this tap opened, and picking an entry must dismiss it
        // before the next screen starts.
        tab(main, 2);
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(R.id.tgk));
        assertFalse(chooser.isShowing());
        next(InitReleasActivity.class);
        // The first chooser is already gone, so the tab is tapped again for a new one.
        tab(main, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dtk));
        next(ReleaseDynamicsActivity.class);
    }

    @Test
    public void artistList_firstPageRefreshLoadMoreBellAndSearch() {
        // The tail of a fresh phone number makes every name in this test unique, so other tests'
        // data cannot match.
        String tag = phone().substring(5);
        String first = phone();
        register(first, 1, "甲" + tag);
        // With the first artist, these twenty and the viewer there are 22 artists, so a page of 20
        // leaves the first one for the second page.
        for (int i = 0; i < 20; i++) {
            register(phone(), 1, "乙" + tag + i);
        }
        String viewer = phone();
        register(viewer, 1, "丙" + tag);
        identified(viewer);
        MainActivity main = open(MainActivity.class, null);
        View page = fragment(main, ArtistFragment.class).getView();
        AbsListView grid = page.findViewById(R.id.artistRecycle);
        Backend.waitFor("the first page", () -> grid.getAdapter().getCount() == 20);
        // The viewer registered last and is expected at the top, so the newest artist comes first.
        assertEquals("丙" + tag, Backend.texts(grid).get(0));
        Backend.waitFor("the bell", () -> text(page, R.id.textHaadNum).equals("1"));

        // A one-element array lets the lambda store the id it returns.
        String[] newest = new String[1];
        others(() -> newest[0] = register(phone(), 1, "丁" + tag));
        pull(page.findViewById(R.id.ptrClassicFrameLayout));
        Backend.waitFor("the new first page", () -> Backend.texts(grid).contains("丁" + tag));
        // Still 20 after the refresh, so a pull replaces the first page rather than appending to
        // it.
        assertEquals(20, grid.getAdapter().getCount());

        // Selecting the last of the 20 rows is what makes the grid load the next page.
        grid.setSelection(19);
        Backend.waitFor("the second page", () -> grid.getAdapter().getCount() > 20);
        // Read from the adapter, because the oldest artist sits past the rows on screen.
        Backend.waitFor("the first artist", () -> names(grid).contains("甲" + tag));

        // After the refresh, row 0 is the newest artist, so the page it opens must carry that id.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent home = next(PersonalHomePageActivity.class);
        assertEquals(newest[0], home.getStringExtra("id"));
        click(page.findViewById(R.id.relativeSearch));
        Intent search = next(SearchActivity.class);
        assertEquals("1", search.getStringExtra("type"));
        click(page.findViewById(R.id.sy_pj));
        next(MessageActivity.class);
    }

    @Test
    public void announcements_occupationTabsListPerTabAndRowOpensDetails() {
        String name = "走秀" + phone();
        String id = announcement(name, "2");
        prefs().edit().clear().commit();
        MainActivity main = open(MainActivity.class, null);
        tab(main, 1);
        AnnouncementFragment ac = fragment(main, AnnouncementFragment.class);
        TabLayout tabs = ac.getView().findViewById(R.id.acTabLayout);
        // One latest tab plus the occupations gives 11. Tab position 2 is the occupation id "2"
        // used when publishing above.
        Backend.waitFor("the occupation tabs", () -> tabs.getTabCount() == 11);
        assertEquals("最新", tabs.getTabAt(0).getText());
        assertEquals("模特", tabs.getTabAt(2).getText());
        RecyclerView latest = list(ac, "");
        Backend.waitFor("the latest list", () -> row(latest, name) != null);
        // The TabLayout's first child is its strip of tab views, and its third child is the models
        // tab.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertEquals(2, ((ViewPager) ac.getView().findViewById(R.id.acViewPager)).getCurrentItem());
        RecyclerView models = list(ac, "2");
        Backend.waitFor("the model list", () -> row(models, name) != null);
        assertTrue(Backend.texts(row(models, name)).contains("300元/人"));
        // Every shown row in the models list must carry the recruit-model label, so the list holds
        // only that occupation.
        for (int i = 0; i < models.getChildCount(); i++) {
            assertTrue(Backend.texts(models.getChildAt(i)).get(0).contains("招募模特"));
        }

        click(row(models, name));
        Intent details = next(NoticeDetailsActivity.class);
        assertEquals(id, details.getStringExtra("id"));
    }

    @Test
    public void dynamics_feedShowsPostsAndOpensTheOwnersPage() {
        String phone = phone();
        String uid = register(phone, 1, "动" + phone);
        // Two comma-separated photo paths, so the row's photo grid must hold 2 items. The blocking
        // first() waits for the post before the screen opens.
        ok(api().apiIssuedynamic(form("Title", "排练日记" + phone, "photo", "dyn/a.png,dyn/b.png", "video", "", "videoIndex", ""))
                .toBlocking().first());
        MainActivity main = open(MainActivity.class, null);
        tab(main, 3);
        AbsListView feed = fragment(main, DynamicFragment.class).getView().findViewById(R.id.dynamicListView);
        Backend.waitFor("the feed", () -> Backend.texts(feed).contains("排练日记" + phone));
        // Child 0 is expected to be this post, since its owner's name is checked on it.
        View row = feed.getChildAt(0);
        assertEquals("动" + phone, text(row, R.id.textCompany));
        assertEquals(2, ((AbsListView) row.findViewById(R.id.dynamicGridView)).getAdapter().getCount());
        click(row.findViewById(R.id.startIntent));
        Intent home = next(PersonalHomePageActivity.class);
        assertEquals(uid, home.getStringExtra("id"));
    }

    @Test
    public void myTab_headerCountersAndEntries() {
        String phone = phone();
        register(phone, 1, "我" + phone);
        identified(phone);
        MainActivity main = open(MainActivity.class, null);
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

        // Parallel arrays, so each clicked entry at index i must start the screen at the same
        // index.
        int[] ids = {R.id.rl_my_info, R.id.tv_RealName, R.id.ll_my_sc, R.id.ll_my_qb, R.id.ll_sz};
        Class<?>[] screens = {PersonalHomePageActivity.class, UserAuthenticationActivity.class,
                MyCollectActivity.class, MyWalletActivity.class, InstallActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(my.findViewById(ids[i]));
            // Compared by class name, because next() without a class returns whatever intent came
            // next.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void search_artistsAndAnnouncementsByTypeWithHotTermsAndHistory() {
        String tag = phone();
        others(() -> register(phone(), 1, "搜星" + tag));
        String id = announcement("搜通告" + tag, "3");
        register(phone(), 1, "看客" + tag);
        SearchActivity artists = open(SearchActivity.class, new Intent().putExtra("type", "1"));
        search(artists, "搜星" + tag);
        AbsListView grid = artists.findViewById(R.id.artistRecycle);
        Backend.waitFor("the artists found", () -> grid.isShown() && Backend.texts(grid).contains("搜星" + tag));
        // The unique tag makes exactly one artist match.
        assertEquals(1, grid.getAdapter().getCount());
        AbsListView history = artists.findViewById(R.id.historySearchGridView);
        AbsListView hot = artists.findViewById(R.id.popularGridView);
        Backend.waitFor("the history", () -> history.getAdapter().getCount() == 1);
        // Clearing the input shows the hot terms and the history in place of the results.
        click(artists.findViewById(R.id.imgSearchClear));
        Backend.waitFor("the hot terms", () -> Backend.texts(hot).contains("搜星" + tag));
        assertEquals(Collections.singletonList("搜星" + tag), Backend.texts(history));
        int term = Backend.texts(hot).indexOf("搜星" + tag);
        // Position and id are both passed as the term's index in the hot grid.
        hot.performItemClick(hot.getChildAt(term), term, term);
        Backend.waitFor("the hot term's artists", grid::isShown);
        // Still 1 after the tapped term's search, so the new results replace the old instead of
        // adding to them.
        assertEquals("a tapped term replaces the results", 1, grid.getAdapter().getCount());
        click(artists.findViewById(R.id.imgClear));
        Backend.waitFor("the history cleared", () -> history.getAdapter().getCount() == 0);
        // Locked on the store, which the server side also uses, and looked up by the phone the app
        // saved in prefs. The type "1" history must be empty on the server too, not only on
        // screen.
        synchronized (Backend.server().store()) {
            assertTrue(Backend.server().store().userByPhone(prefs().getString("PhoneNumber", ""))
                    .searchHistory.getOrDefault("1", Collections.emptyList()).isEmpty());
        }

        // Type "2" searches announcements, whose results come in a RecyclerView rather than the
        // artist grid.
        SearchActivity notices = open(SearchActivity.class, new Intent().putExtra("type", "2"));
        search(notices, "搜通告" + tag);
        RecyclerView rows = notices.findViewById(R.id.rv_list);
        Backend.waitFor("the announcements found", () -> row(rows, "搜通告" + tag) != null);
        click(row(rows, "搜通告" + tag));
        assertEquals(id, next().getStringExtra("id"));
    }

    /** The list of the announcement tab for this occupation id ("" for the latest). */
    static RecyclerView list(AnnouncementFragment ac, String occupationId) {
        // Each tab page keeps its occupation id under argument "s". Pages the pager has not built
        // yet have no view and are skipped, so a tab that was never shown ends in the
        // AssertionError.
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
                // A prefix match, since a row's text may go on past the name. The first matching
                // row wins.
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
            // Assumes every adapter item is an ArtistBean.DataBean, so any other item type would
            // fail the cast.
            out.add(((ArtistBean.DataBean) grid.getAdapter().getItem(i)).getArtisteName());
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    /** A new company, certified, publishes a free announcement (as ReleaseActivity sends it). */
    static String announcement(String name, String occupationId) {
        String phone = phone();
        // Registering with type 2 is what makes this user the company, and identified certifies it
        // before publishing.
        register(phone, 2, "公司" + phone);
        identified(phone);
        // publish takes the extra fields as key/value pairs, here only the occupation id.
        return publish(name, "occupationId", occupationId).getAnnouncementId();
    }

    static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        // Only the first fragment of the given type decides the result, and it is false when none
        // is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    /** Pulls the list down past the header and lets go. */
}
