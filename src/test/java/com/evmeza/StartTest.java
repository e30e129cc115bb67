/*
 * Drives the launch flow on the Robolectric runtime. On first launch the welcome screen finishes
 * and starts the guide. The guide's enter button starts home and sets the flag in the "guide"
 * preferences, and a second welcome launch then goes to home directly. Started intents are read in
 * order from one shared application, so the preference written in the middle step is what changes
 * where the last launch goes.
 */
package com.evmeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evmeza.ui.activity.GuideActivity;
import com.evmeza.ui.activity.MainActivity;
import com.evmeza.ui.activity.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final Backend.Fresh fresh = new Backend.Fresh();

    @Test
    public void firstLaunchShowsTheGuideThenHome_laterLaunchesGoHome() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The next intent is read only once the welcome screen is finishing, after it has started
        // its successor.
        Backend.waitFor("splash", () -> welcome.get().isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.guide_enter).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("guide", 0).getBoolean("isGuide", false));

        ActivityController<WelcomeActivity> again = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Backend.waitFor("splash", () -> again.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
