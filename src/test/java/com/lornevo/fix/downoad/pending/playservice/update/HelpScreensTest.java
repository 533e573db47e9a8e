/*
 * Robolectric tests for the four help screens and the ad slots they share. Each test registers
 * packages with the shadow package manager and builds a screen through its full setup. It then
 * reads the screen's text views and taps its rows, checking the intent each tap starts. install
 * fixes both times so that assertLines can match known years, and click returns the intent the tap
 * queued.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {
    /**
     * Install and update times in epoch milliseconds given to every installed package; assertLines
     * expects them to format to the years it matches.
     */
    private static final long JAN_2020 = 1579089600000L;
    private static final long JAN_2024 = 1705320000000L;

    private static void install(String packageName, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.firstInstallTime = JAN_2020;
        info.lastUpdateTime = JAN_2024;
        // Registers the package so getPackageInfo on it succeeds; without this it throws
        // NameNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // what the latest tap started; it returns null if the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertAppInfo(String packageName, Intent intent) {
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + packageName, intent.getDataString());
    }

    private static void assertLines(Activity screen, String version, int name, int installed, int updated) {
        assertEquals("Version:" + version, text(screen, name));
        // The screens format with a pattern ending in ", yyyy", so only the year after the last
        // comma is checked; the actual text is the failure message.
        assertTrue(text(screen, installed), text(screen, installed).matches("Installed:.*, 2020"));
        assertTrue(text(screen, updated), text(screen, updated).matches("Last updated:.*, 2024"));
    }

    @Test
    public void playStoreScreenShowsItsLinesAndOpensItsPages() {
        install("com.android.vending", "40.1.2");
        HelpPlayStore screen = Robolectric.buildActivity(HelpPlayStore.class).setup().get();
        assertLines(screen, "40.1.2", R.id.playstore_name_tv, R.id.playstore_installed_tv, R.id.playstore_lastupdated_tv);
        assertAppInfo("com.android.vending", click(screen, R.id.moredetail_playstore_ll));
        Intent settings = click(screen, R.id.update_playstore_ll);
        // The update row opens the store's own settings activity by explicit component rather than
        // a link, and a toast tells the user where to look.
        assertEquals("com.android.vending", settings.getComponent().getPackageName());
        assertEquals("com.google.android.finsky.activities.SettingsActivity", settings.getComponent().getClassName());
        assertEquals("scroll down and click on PLAY STORE VERSION check for update", ShadowToast.getTextOfLatestToast());
        Intent help = click(screen, R.id.help_playstore_ll);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://support.google.com/googleplay/?hl=en#topic=3364260", help.getDataString());
    }

    @Test
    public void moreDetailShowsSixPackagesAndOpensEachAppInfo() {
        String[] packages = {"com.android.vending", "com.google.android.gsf.login", "com.google.android.gsf",
                "com.android.chrome", "com.google.android.webview", "com.google.android.youtube"};
        // Row i holds the view to tap, then the version, installed and updated text views for
        // packages[i].
        int[][] views = {
                {R.id.play_store_RL, R.id.playstore_name_tv, R.id.playstore_installed_tv, R.id.playstore_lastupdated_tv},
                {R.id.account_menager_RL, R.id.accountmenager_name_tv, R.id.accountmenager_installed_tv, R.id.accountmenager_lastupdated_tv},
                {R.id.services_framework_RL, R.id.servicesframework_name_tv, R.id.servicesframework_installed_tv, R.id.servicesframework_lastupdated_tv},
                {R.id.chrome_RL, R.id.chrome_name_tv, R.id.chrome_installed_tv, R.id.chrome_lastupdated_tv},
                {R.id.web_wiew_RL, R.id.systemWeb_name_tv, R.id.systemWeb_installed_tv, R.id.systemWeb_lastupdated_tv},
                {R.id.youtubeRL, R.id.youTube_name_tv, R.id.youTube_installed_tv, R.id.youTube_lastupdated_tv}};
        for (int i = 0; i < packages.length; i++) {
            // Versions v0 to v5 differ, so a row that showed another package's details would fail
            // its own check.
            install(packages[i], "v" + i);
        }
        HelpMoreDetail screen = Robolectric.buildActivity(HelpMoreDetail.class).setup().get();
        for (int i = 0; i < packages.length; i++) {
            assertLines(screen, "v" + i, views[i][1], views[i][2], views[i][3]);
            assertAppInfo(packages[i], click(screen, views[i][0]));
        }
    }

    @Test
    public void fixProblemShowsStyledTipsOpensItsPagesAndCloses() {
        HelpFixProblem screen = Robolectric.buildActivity(HelpFixProblem.class).setup().get();
        int[] tips = {R.id.tric_one, R.id.tric_two, R.id.tric_three, R.id.tric_four, R.id.tric_five, R.id.tric_six,
                R.id.trics_one, R.id.trics_two, R.id.trics_three, R.id.trics_four, R.id.trics_five, R.id.trics_six};
        for (int i = 0; i < tips.length; i++) {
            String tip = text(screen, tips[i]);
            // The first six ids hold tips and the last six methods, each numbered from 1: i = 7
            // gives 7 % 6 + 1 = 2, so "Method 2:".
            assertTrue(tip, tip.startsWith((i < 6 ? "Tip " : "Method ") + (i % 6 + 1) + ":"));
            // No "<" may remain, so markup in the tip strings must have been rendered rather than
            // shown as text.
            assertFalse(tip, tip.contains("<"));
        }
        Intent update = click(screen, R.id.check_for_update);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en", update.getDataString());
        assertEquals(Settings.ACTION_ADD_ACCOUNT, click(screen, R.id.account_setting).getAction());
        assertAppInfo("com.google.android.gms", click(screen, R.id.play_services_app_info));
        assertAppInfo("com.android.vending", click(screen, R.id.play_store_app_info));
        assertAppInfo("com.android.providers.downloads", click(screen, R.id.download_manager_app_info));
        assertAppInfo("com.google.android.gsf", click(screen, R.id.services_framework_app_info));

        ActionBar actionBar = screen.getSupportActionBar();
        // The up arrow must be enabled, and selecting android.R.id.home must be handled and finish
        // the screen.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playServicesScreenShowsItsLinesAndOpensItsPages() {
        install("com.google.android.gms", "24.50.33");
        HelpPlayServices screen = Robolectric.buildActivity(HelpPlayServices.class).setup().get();
        assertLines(screen, "24.50.33", R.id.playservices_name_tv, R.id.playservices_installed_tv, R.id.playservices_lastupdated_tv);
        assertAppInfo("com.google.android.gms", click(screen, R.id.moredetail_playservices_ll));
        Intent store = click(screen, R.id.update_playservices_ll);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en", store.getDataString());
    }

    @Test
    public void everyScreenShowsItsBannerAndNativeAd() {
        // MainActivity is included because it carries the same two ad containers under the same
        // ids.
        for (Class<? extends Activity> screenClass : java.util.List.of(MainActivity.class, HelpPlayStore.class,
                HelpMoreDetail.class, HelpFixProblem.class, HelpPlayServices.class)) {
            Activity screen = Robolectric.buildActivity(screenClass).setup().get();
            // Ad loads answer later on the main looper, so it is idled before the containers are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertLoaded(screen.findViewById(R.id.layoutBannerAd), AdView.class);
            assertLoaded(screen.findViewById(R.id.layoutNativeAd), NativeAdView.class);
        }
    }

    private static void assertLoaded(FrameLayout container, Class<? extends ViewGroup> adClass) {
        assertEquals(View.VISIBLE, container.getVisibility());
        // cast throws ClassCastException when the first child is not the expected ad view, failing
        // the test.
        ViewGroup ad = adClass.cast(container.getChildAt(0));
        // For a banner the label is the AdView's first child; for a native ad it is the headline
        // TextView that show_native_ad adds first.
        assertEquals("Test ad", ((TextView) ad.getChildAt(0)).getText().toString());
    }
}
