/*
 * Robolectric tests that drive MainActivity, its tabs and SearchActivity against the Backend test
 * helpers, asserting which prompt text or toast appears and which activity is started next. Each
 * test starts from what the Fresh rule sets up, then changes state step by step through sign-in
 * and the flags in prefs() (mark, editFlag, identityFlag). That way a single screen is walked
 * through every branch of one rule. The gate helper captures the publish chooser, taps an entry,
 * and reads and confirms the prompt it raises; the back helper sends a single key-down back event.
 */
package com.evmeza;

import static com.evmeza.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.SearchActivity;
import com.evmeza.ui.activity.companies.CompaniesActivity;
import com.evmeza.ui.activity.install.InstallActivity;
import com.evmeza.ui.activity.person.PersonActivity;
import com.evmeza.ui.activity.person.UserAuthenticationActivity;
import com.evmeza.ui.activity.pwd.PwdActivity;
import com.evmeza.ui.fragment.artist.ArtistFragment;
import com.evmeza.ui.fragment.my.MyFragment;
import com.evmeza.ui.fragment.my.releasedynamics.ReleaseDynamicsActivity;

import java.security.Permission;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the rules the home jobs rest on (publish gates, back-press window, offline, logged out, search prompts). */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * JUnit 4 requires rule fields to be public; the rule gives each test the backend state it
     * starts from.
     */
    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    /** The centre button's two entries check login, then the profile, then the identity, and open the first screen missing. */
    @Test
    public void publishChooserGatesInTheirOrder() {
        // Nobody is signed in yet, so the first gate is the login prompt, and confirming it leads
        // to PwdActivity.
        MainActivity main = open(MainActivity.class, null);
        assertEquals("用户未登陆,点击确定进行登陆", gate(main, R.id.dtk));
        next(PwdActivity.class);

        // After sign-in the gate moves to the profile check. Both entries show the same text, but
        // the screen depends on mark: with mark unset it is PersonActivity, with mark 1 it is
        // CompaniesActivity.
        Backend.signIn(phone(), 1);
        assertEquals("用户未完善资料,点击确定完善资料", gate(main, R.id.tgk));
        next(PersonActivity.class);
        prefs().edit().putInt("mark", 1).commit();
        assertEquals("用户未完善资料,点击确定完善资料", gate(main, R.id.dtk));
        next(CompaniesActivity.class);

        // editFlag 1 passes the profile check, so the company-certification prompt comes next, and
        // its screen receives type 1 while mark is 1.
        prefs().edit().putInt("editFlag", 1).commit();
        assertEquals("公司未认证,点击确定进行认证", gate(main, R.id.tgk));
        Intent auth = next(UserAuthenticationActivity.class);
        assertEquals(1, auth.getIntExtra("type", -1));
        // With mark back to 0 and identityFlag 2, the prompt changes to the failed-identity text
        // and UserAuthenticationActivity receives type 0 instead of 1.
        prefs().edit().putInt("mark", 0).putInt("identityFlag", 2).commit();
        assertEquals("用户认证不通过,点击确定进行认证", gate(main, R.id.dtk));
        assertEquals(0, next().getIntExtra("type", -1));

        // Closing the prompt opens nothing; a passed identity opens the publish screen itself.
        tab(main, 2);
        // With identityFlag still 2, the tgk entry raises the prompt again, but it is closed with
        // its return image instead of submit, so no activity may be recorded as started.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tgk));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.imgReturn));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // identityFlag 1 clears every check, so the dtk entry goes straight to
        // ReleaseDynamicsActivity with no prompt in between.
        prefs().edit().putInt("identityFlag", 1).commit();
        tab(main, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dtk));
        next(ReleaseDynamicsActivity.class);
    }

    /** Opens the chooser, taps an entry and confirms the prompt; returns the prompt's text. */
    private static String gate(MainActivity main, int entry) {
        // Tab index 2 is the centre publish button. The chooser is captured as the latest dialog
        // before an entry is tapped, because the prompt shown afterwards replaces it as the latest
        // dialog.
        tab(main, 2);
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(entry));
        assertFalse(chooser.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        String message = ((TextView) prompt.findViewById(R.id.content)).getText().toString();
        // Submitting confirms the prompt; the caller then checks which activity that confirmation
        // started.
        click(prompt.findViewById(R.id.submit));
        assertFalse(prompt.isShowing());
        return message;
    }

    /** Back once shows a hint; only a second press within 2 s leaves (and ends the process). */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = open(MainActivity.class, null);
        // The first press only shows the exit hint toast and starts the 2-second window.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        long first = System.currentTimeMillis();
        // Waiting past 2100 ms puts the second press outside the window, so it must behave like a
        // first press again: a second toast, and the activity is not finishing.
        Backend.waitFor("the 2 s window to pass", () -> System.currentTimeMillis() - first > 2100);
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // The exit on the next press would end the JVM. A SecurityManager whose checkExit throws
        // turns it into a SecurityException carrying the status, while the empty checkPermission
        // overrides let every other check pass.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This press comes right after the previous one, inside the window, so the activity
            // finishes and exits with status 0 without a third toast.
            SecurityException exit = assertThrows(SecurityException.class, () -> back(main));
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restores the earlier manager even when an assertion fails, so later tests are not
            // left with a manager that refuses exit.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * Only ACTION_DOWN for KEYCODE_BACK is dispatched; the activity's reaction to that one event
     * is what the tests observe.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Offline, the artist tab shows the retry panel; a tap once online again loads the list. */
    @Test
    public void artistTabOfflineShowsRetryThatLoadsWhenOnline() {
        // An artist is registered through others(), giving the artist grid something to load.
        others(() -> register(phone(), 1, "离线"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored later; setting null makes the
        // connectivity manager report no active network.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = open(MainActivity.class, null);
        View page = fragment(main, ArtistFragment.class).getView();
        View retry = page.findViewById(R.id.linearNoNetWork);
        assertTrue(retry.isShown());
        AbsListView grid = page.findViewById(R.id.artistRecycle);
        // The grid still fills while the retry panel is up; its count is saved so the reload can
        // be compared with it.
        Backend.waitFor("the first page", () -> grid.getAdapter().getCount() > 0);
        int shown = grid.getAdapter().getCount();

        // A tap while still offline leaves the retry panel shown. Only after the saved network
        // info is restored does a tap hide it, and the list must then reach at least the earlier
        // count.
        click(retry);
        assertTrue(retry.isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(retry);
        assertFalse(retry.isShown());
        Backend.waitFor("the list again", () -> grid.getAdapter().getCount() >= shown);
    }

    /** Logged out, the my tab offers login and every entry but settings goes to the login screen. */
    @Test
    public void myTabLoggedOutAndCompanyCounters() {
        MainActivity main = open(MainActivity.class, null);
        // Tab index 4 is the my tab; nobody is signed in, so the logged-out layout with the login
        // text must appear.
        tab(main, 4);
        View my = fragment(main, MyFragment.class).getView();
        Backend.waitFor("the logged-out view", () -> my.findViewById(R.id.tv_now_login).isShown());
        assertFalse(my.findViewById(R.id.rl_my_info).isShown());
        // Each of these entries, the login text included, must open PwdActivity. Settings (ll_sz)
        // is the one exception and opens InstallActivity.
        for (int id : new int[]{R.id.tv_now_login, R.id.ll_my_qb, R.id.ll_rz, R.id.ll_user_deposit, R.id.ll_my_tg}) {
            click(my.findViewById(id));
            next(PwdActivity.class);
        }
        click(my.findViewById(R.id.ll_sz));
        next(InstallActivity.class);

        String phone = phone();
        // Signing in with 2 makes a fresh MainActivity show the company layout: ll_company
        // visible, ll_user hidden, the phone as the user name, and zero counters.
        Backend.signIn(phone, 2);
        MainActivity company = open(MainActivity.class, null);
        tab(company, 4);
        View page = fragment(company, MyFragment.class).getView();
        Backend.waitFor("the company view", () -> page.findViewById(R.id.ll_company).isShown());
        assertFalse(page.findViewById(R.id.ll_user).isShown());
        assertEquals(phone, text(page, R.id.tv_userName));
        assertEquals("公司认证", text(page, R.id.tv_RealName));
        assertEquals("0", text(page, R.id.tv_company_published_num));
        assertEquals("0.00", text(page, R.id.tv_company_deposit_num));
        // The company view leaves mark 1 and editFlag 0, the same state in which the publish gates
        // led to CompaniesActivity, and the info row opens that screen too.
        assertEquals(1, prefs().getInt("mark", -1));
        assertEquals(0, prefs().getInt("editFlag", -1));
        click(page.findViewById(R.id.rl_my_info));
        next(CompaniesActivity.class);
    }

    /** An empty term only prompts; a term nothing matches says so and keeps the history panel. */
    @Test
    public void searchPromptsForEmptyTermsAndReportsNoResults() {
        // The type extra is passed as the string "2". A term of spaces counts as empty and only
        // raises the prompt toast.
        SearchActivity screen = open(SearchActivity.class, new Intent().putExtra("type", "2"));
        search(screen, "  ");
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());
        // Appending phone() makes the term unique, so no announcement matches it.
        search(screen, "无此通告" + phone());
        Backend.waitFor("the reply", () -> "搜索无结果".equals(ShadowToast.getTextOfLatestToast()));
        // With no results, the history panel (linear) stays visible and the result list stays
        // hidden; cancel then finishes the screen.
        assertTrue(screen.findViewById(R.id.linear).isShown());
        assertFalse(screen.findViewById(R.id.rv_list).isShown());
        click(screen.findViewById(R.id.textCancel));
        assertTrue(screen.isFinishing());
    }
}
