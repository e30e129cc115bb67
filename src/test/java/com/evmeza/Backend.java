package com.evmeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


import com.evmeza.bean.RegBean;
import com.evmeza.net.ApiServer;
import com.evmeza.utils.RetrofitUtils;

import org.robolectric.RuntimeEnvironment;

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
     * its own files dirs. Tests that take or crop pictures call this first, so the app's camera and
     * crop outputs (view.HeadImageUtils) map to this test's dirs.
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
}
