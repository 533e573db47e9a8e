/*
 * Robolectric tests for the splash screen's timed ad sequence and its double back press to exit.
 * Time is moved by idling the main looper in fixed steps, so each check sits at a known offset
 * from launch. The two ad unit ids are static and some tests clear them, so they are saved per
 * test instance and restored after each test.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lornevo.fix.downoad.pending.playservice.update.main.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final String googleInt = MyApp.google_int;
    private final String appOpen = MyApp.appopen;

    @After
    public void restoreAdUnits() {
        MyApp.google_int = googleInt;
        MyApp.appopen = appOpen;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchShowsAppOpenAdThenInterstitialThenHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each step is checked 100 ms before and after it is due.
        idleFor(1800);
        // Offsets add up from launch: 1.8 s and 2.0 s bracket the overlay appearing at 1.9 s, and
        // 3.8 s and 4.0 s bracket its leaving at 3.9 s.
        assertEquals(View.GONE, splash.showingAd.getVisibility());
        idleFor(200);
        assertEquals(View.VISIBLE, splash.showingAd.getVisibility());
        idleFor(1800);
        assertEquals(View.VISIBLE, splash.showingAd.getVisibility());
        idleFor(200);
        assertEquals(View.GONE, splash.showingAd.getVisibility());
        assertTrue(splash.isAdAvailable());
        // The app-open ad was shown and dismissed; the interstitial loads 1 s later.
        idleFor(800);
        assertFalse(splash.isFinishing());
        idleFor(200);
        // At 5.0 s home has started, 100 ms after the interstitial's load at 4.9 s.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The ad was shown.")));
        idleFor(1000);
        // One more second starts nothing further, so home is started once over the whole sequence.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void interstitialThatCannotShowStillLeadsHome() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The app-open ad has been shown; the user leaves before the interstitial loads at 4.9 s.
        idleFor(4000);
        // Pausing at 4.0 s leaves the activity not resumed when the interstitial comes to show, so
        // the show reports a failure instead.
        controller.pause();
        idleFor(1000);
        Intent home = shadowOf(splash).getNextStartedActivity();
        // Home must still start by 5.0 s through the failure path.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adsThatFailToLoadLeadStraightHome() {
        MyApp.appopen = "";
        // With both ids cleared, neither ad is shown and home starts by 2.9 s, before the 4.9 s of
        // the full sequence.
        MyApp.google_int = "";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2900);
        assertEquals(View.GONE, splash.showingAd.getVisibility());
        assertFalse(splash.isAdAvailable());
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // A press followed by 2000 ms no longer counts, so the exit window is shorter than 2000
        // ms.
        idleFor(2000);
        // The window has closed: this press only arms it again.
        ShadowToast.reset();
        splash.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        // 1999 ms is inside the window armed by the second press, so the third press must exit.
        idleFor(1999);
        SecurityManager before = System.getSecurityManager();
        // The trap turns the exit into an exception this test can catch; finally restores the
        // previous manager whatever happens.
        System.setSecurityManager(new ExitTrap());
        try {
            splash.onBackPressed();
            fail("the second press should exit");
        } catch (ExitTrap.Exit exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(splash.isFinishing());
    }

    /** Turns System.exit into an exception, so that the test process lives on. */
    static class ExitTrap extends SecurityManager {
        /**
         * Unchecked, so it passes out of checkExit and System.exit without a throws clause and
         * reaches the catch above.
         */
        static class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }

        @Override
        public void checkExit(int status) {
            throw new Exit(status);
        }

        /**
         * Allows every other check, including the setSecurityManager call in finally that puts the
         * old manager back.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }
}
