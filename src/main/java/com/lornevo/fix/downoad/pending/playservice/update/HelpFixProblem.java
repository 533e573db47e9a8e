/*
 * Shows a help screen of HTML-formatted troubleshooting steps, with ad slots and buttons that open
 * system screens. onCreate inflates the layout, loads the ad views, fills each TextView from a
 * string resource, then attaches one click listener per button. Each listener builds an Intent and
 * starts it inside a try block, so a device with no matching screen just ignores the tap instead
 * of crashing. The activity keeps no state between taps; every handler stands alone.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

public class HelpFixProblem extends AppCompatActivity {
    FrameLayout  frameNative, frameBanner;
    Activity activity;
    AdmobPreLoadAds admobPreLoadAds;
    SharedPreferences sp;
    int adValue=0;
    private KProgressHUD hud;
    TextView tricOne, tricTwo, tricThree, tricFour, tricFive, tricSix, methodOne, methodTwo,
            methodThree, methodFour, methodFive, methodSix;
    Button CheckForUpdates, PlayServicesAppInfo, PlayStoreAppInfo, DownloadManagerAppInfo,
            ServicesFrameworkAppInfo, accountSetting;
    /**
     * Only the toolbar's Up/home item is handled here, by closing the screen; any other item goes
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_fix_problem);
        // Private preferences file shared by name with any other code that opens the same name;
        // reading "ad_value" falls back to 5 when the key has never been written.
        sp = getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        adValue = sp.getInt("ad_value", 5);
        frameNative = findViewById(R.id.layoutNativeAd);
        frameBanner = findViewById(R.id.layoutBannerAd);
        // The ad helper gets the layout's containers before each show call, so the containers must
        // be looked up first.
        admobPreLoadAds = new AdmobPreLoadAds(this);
        admobPreLoadAds.createBanner(frameBanner);
        admobPreLoadAds.show_banner_ad(true);
        admobPreLoadAds.createNative(frameNative);
        admobPreLoadAds.show_native_ad(true);
        tricOne = findViewById(R.id.tric_one);
        tricTwo = findViewById(R.id.tric_two);
        tricThree = findViewById(R.id.tric_three);
        tricFour = findViewById(R.id.tric_four);
        tricFive = findViewById(R.id.tric_five);
        tricSix = findViewById(R.id.tric_six);
        methodOne = findViewById(R.id.trics_one);
        methodTwo = findViewById(R.id.trics_two);
        methodThree = findViewById(R.id.trics_three);
        methodFour = findViewById(R.id.trics_four);
        methodFive = findViewById(R.id.trics_five);
        methodSix = findViewById(R.id.trics_six);
        CheckForUpdates = findViewById(R.id.check_for_update);
        PlayServicesAppInfo = findViewById(R.id.play_services_app_info);
        PlayStoreAppInfo = findViewById(R.id.play_store_app_info);
        DownloadManagerAppInfo = findViewById(R.id.download_manager_app_info);
        ServicesFrameworkAppInfo = findViewById(R.id.services_framework_app_info);
        accountSetting = findViewById(R.id.account_setting);
        // Html.fromHtml turns markup in the string resources, such as bold or line breaks, into
        // styled text; plain setText would show the tags as literal characters.
        tricOne.setText(Html.fromHtml(getString(R.string.tric_one)));
        tricTwo.setText(Html.fromHtml(getString(R.string.tric_two)));
        tricThree.setText(Html.fromHtml(getString(R.string.tric_three)));
        tricFour.setText(Html.fromHtml(getString(R.string.tric_four)));
        tricFive.setText(Html.fromHtml(getString(R.string.tric_five)));
        tricSix.setText(Html.fromHtml(getString(R.string.tric_six)));
        methodOne.setText(Html.fromHtml(getString(R.string.method_one)));
        methodTwo.setText(Html.fromHtml(getString(R.string.method_two)));
        methodThree.setText(Html.fromHtml(getString(R.string.method_three)));
        methodFour.setText(Html.fromHtml(getString(R.string.method_four)));
        methodFive.setText(Html.fromHtml(getString(R.string.method_five)));
        methodSix.setText(Html.fromHtml(getString(R.string.method_six)));
        // Opens the store listing as an ACTION_VIEW web link, so whichever app claims that URL
        // handles it; with no such app, the empty catch drops the tap silently.
        CheckForUpdates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });
        accountSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Starts the system add-account flow with request code 0; the result, if any,
                    // comes back through the activity's result callback.
                    startActivityForResult(new Intent(
                            Settings.ACTION_ADD_ACCOUNT), 0);
                } catch (ActivityNotFoundException anfe) {
                }
            }
        });
        // Opens the system App info page for one package. ACTION_APPLICATION_DETAILS_SETTINGS
        // reads the target from a "package:" data URI, so the scheme prefix is required. If the
        // package is absent, the behavior is up to the settings app, while a missing settings
        // activity is caught and ignored.
        PlayServicesAppInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i1.addCategory(Intent.CATEGORY_DEFAULT);
                i1.setData(Uri.parse("package:com.google.android.gms"));
                try {
                    startActivity(i1);
                } catch (ActivityNotFoundException | NullPointerException e) {
                }
            }
        });
        // Same App info pattern as above, with only the package in the data URI changed.
        PlayStoreAppInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i1.addCategory(Intent.CATEGORY_DEFAULT);
                i1.setData(Uri.parse("package:com.android.vending"));
                try {
                    startActivity(i1);
                } catch (ActivityNotFoundException | NullPointerException e) {
                }
            }
        });

        // Same App info pattern, aimed at the system download provider's package. Whether that
        // page can be shown depends on the device's settings app.
        DownloadManagerAppInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i1.addCategory(Intent.CATEGORY_DEFAULT);
                i1.setData(Uri.parse("package:com.android.providers.downloads"));
                try {
                    startActivity(i1);
                } catch (ActivityNotFoundException | NullPointerException e) {
                }
            }
        });
        // Last of the four App info buttons; it also catches NullPointerException alongside
        // ActivityNotFoundException and ignores both, so a failure here leaves the screen
        // unchanged.
        ServicesFrameworkAppInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i1.addCategory(Intent.CATEGORY_DEFAULT);
                i1.setData(Uri.parse("package:com.google.android.gsf"));
                try {
                    startActivity(i1);
                } catch (ActivityNotFoundException | NullPointerException e) {
                }
            }
        });

    }

}
