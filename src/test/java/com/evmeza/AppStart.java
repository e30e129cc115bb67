/*
 * Walks the app's launch in Robolectric: it starts the welcome screen and follows each screen it
 * finishes into the next started activity. It stops once a screen stays open, printing every
 * screen's visible texts along the way, then draws the last one into a PNG. Backend.server() must
 * run first, so the app's API and OSS settings point at the stub server before any activity is
 * built.
 */
package com.evmeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evmeza.ui.activity.WelcomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the backend stand-in, then the launcher activity in its host, Robolectric:
 * the splash, the guide on a first launch, and the home screen. Prints what each screen shows and
 * writes target/appstart.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Backend.server().url());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().visible().get();
        while (true) {
            // The lambda below needs an effectively final copy, since screen is reassigned on each
            // pass.
            Activity current = screen;
            // waitFor runs the main looper and moves its clock on, so the splash's delayed steps
            // can fire; it throws if neither condition holds within 15 s.
            Backend.waitFor("the next screen", () -> current.isFinishing() || current.getClass().getSimpleName().equals("MainActivity"));
            System.out.println(screen.getClass().getSimpleName() + ": " + Backend.texts(screen));
            // A screen that is not finishing here can only be MainActivity, so it is the last one.
            if (!screen.isFinishing()) {
                break;
            }
            // This is the intent the finishing screen started; if none was started, the next line
            // fails with a NullPointerException.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            // The guide_enter button exists only on the guide layout, so findViewById returns null
            // on other screens and the click is skipped.
            View enter = screen.findViewById(R.id.guide_enter);
            if (enter != null) {
                enter.performClick();
            }
        }
        View root = screen.getWindow().getDecorView();
        // 720x1280 px is the configured w360dp-h640dp screen at xhdpi's 2x density.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/appstart.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/appstart.png");
    }
}
