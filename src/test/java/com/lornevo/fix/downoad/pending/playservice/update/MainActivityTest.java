/*
 * Robolectric tests for the home screen: the Play services line, the options menu, the help rows
 * behind an interstitial and the outside links. Each help-row tap is traced through two phases.
 * First a dialog shows and no screen has started. Once the main looper runs the queued ad work,
 * the dialog is gone and exactly one screen has started. The interstitial id is a shared static
 * that some tests change, so it is saved per test instance and restored after each test.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.lornevo.fix.downoad.pending.playservice.update.main.MyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final String googleInt = MyApp.google_int;

    @After
    public void restoreAdUnit() {
        MyApp.google_int = googleInt;
    }

    private static ActivityController<MainActivity> startHomeController() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the ad loads and other work posted during setup, so every test starts from a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static MainActivity startHome() {
        return startHomeController().get();
    }

    @Test
    public void homeShowsPlayServicesLineAndPrivacyItem() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Only the package name is set; its presence alone must make the line read play_ser_yes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        MainActivity home = startHome();
        TextView installed = home.findViewById(R.id.installed_tv);
        assertEquals(home.getString(R.string.play_ser_yes), installed.getText().toString());
        // Only red is ruled out, since the not-installed case below uses red.
        assertNotEquals(Color.RED, installed.getCurrentTextColor());
        RoboMenu menu = new RoboMenu(home);
        assertTrue(home.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.privacypolicy));
    }

    @Test
    public void homeWithoutPlayServicesShowsRedNotInstalledLine() {
        MainActivity home = startHome();
        TextView installed = home.findViewById(R.id.installed_tv);
        assertEquals(home.getString(R.string.play_ser_no), installed.getText().toString());
        assertEquals(Color.RED, installed.getCurrentTextColor());
    }

    private static void assertRowOpens(ActivityController<MainActivity> controller, int row, Class<?> screen,
                                       boolean leaveAfterTap) {
        MainActivity home = controller.get();
        home.findViewById(row).performClick();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        // Nothing may start while the dialog shows: the next screen waits for the interstitial's
        // outcome.
        assertNull(shadowOf(home).getNextStartedActivity());
        if (leaveAfterTap) {
            // The user leaves before the ad loads, so the loaded ad cannot be shown.
            controller.pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hud.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A second null read proves the tap started exactly one screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        if (leaveAfterTap) {
            // Resumes so the next row is tapped on a foreground activity, since a full-screen ad
            // shows only on a resumed one.
            controller.resume();
        }
    }

    private static void assertHelpRowsOpenTheirScreens(boolean leaveAfterTap) {
        ActivityController<MainActivity> home = startHomeController();
        // One controller serves all four rows, so each row also checks that the previous round
        // left the home screen ready for another tap.
        assertRowOpens(home, R.id.play_store_activity_main_ll, HelpPlayStore.class, leaveAfterTap);
        assertRowOpens(home, R.id.android_version_activity_main_ll, HelpFixProblem.class, leaveAfterTap);
        assertRowOpens(home, R.id.more_detail_activity_main_ll, HelpMoreDetail.class, leaveAfterTap);
        assertRowOpens(home, R.id.play_services_activity_main_ll, HelpPlayServices.class, leaveAfterTap);
    }

    @Test
    public void helpRowsOpenTheirScreensAfterTheInterstitial() {
        assertHelpRowsOpenTheirScreens(false);
        // One log entry under this tag is expected per row tapped, four in all.
        assertEquals(4, ShadowLog.getLogsForTag("AdShows").size());
    }

    @Test
    public void helpRowsOpenTheirScreensWhenTheInterstitialCannotShow() {
        assertHelpRowsOpenTheirScreens(true);
    }

    @Test
    public void helpRowsOpenTheirScreensWhenTheInterstitialFails() {
        // The @After method puts the id back, because MyApp fields are static and would carry into
        // later tests.
        MyApp.google_int = "";
        assertHelpRowsOpenTheirScreens(false);
    }

    @Test
    public void rateRowAndPrivacyItemOpenTheirLinks() {
        MainActivity home = startHome();
        home.findViewById(R.id.rate_us_activity_main_ll).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is built from the app's own application id, so it follows the build's id.
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                rate.getDataString());
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.privacypolicy)));
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/home", privacy.getDataString());
    }

    @Test
    public void linksThatNothingCanOpenDoNotCrash() {
        MainActivity home = startHome();
        // With activity checking on, startActivity throws ActivityNotFoundException for intents
        // that nothing resolves, and the screen must absorb it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rate_us_activity_main_ll).performClick();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.privacypolicy)));
        // Nothing is recorded as started, and reaching this line shows neither tap threw.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
