/*
 * Shows the version name, first-install date and last-update date of six fixed packages, and turns
 * each package's row into a shortcut to that package's system app-info screen. All work happens in
 * onCreate, in a set order: ad frames are filled, a stored ad setting is read, views are bound,
 * each package is looked up into the long and String fields, those fields are formatted into the
 * text views, and the six row listeners are attached. Each package has its own lookup and its own
 * display block. A missing package leaves only its own fields at their defaults and does not stop
 * the others.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HelpMoreDetail extends AppCompatActivity {
    /**
     * Frames that the ad helper fills in onCreate: one with a native ad, one with a banner.
     */
    FrameLayout frameNative;
    FrameLayout frameBanner;
    AdmobPreLoadAds admobPreLoadAds;

    /**
     * Six clickable rows, one per looked-up package; each gets a listener at the end of onCreate
     * that opens the app-info screen of its package.
     */
    RelativeLayout playstoreRL,chromeRL,youtubeRL,accountmenagerRL,webViewRL,servicesFramworkRL;
    TextView playStoreNameTv,chromeNameTv,servicesFrameworkNameTv,accountMenagerNameTv,youTubeNameTv,systemWebViewNameTv;
    TextView playStoreFirstUpdateTv,chromeFirstUpdateTv,servicesFrameworkFirstUpdateTv,accountMenagerFirstUpdateTv,
            youTubeFirstUpdateTv,systemWebViewFirstUpdateTv;
    TextView playStoreLastUpdateTv,chromeLastUpdateTv,servicesFrameworkLastUpdateTv,accountMenagerLastUpdateTv,
            youTubeLastUpdateTv,systemWebViewLastUpdateTv;
    /**
     * Version names filled by the lookup step. Each stays null when its package is not found, and
     * string concatenation then shows the word null on screen.
     */
    String playStoreN,chromeName,servicesFrameworkN,accountMenageN,youTubeName,systemWebViewName;

    /**
     * First-install and last-update times from PackageInfo, in milliseconds since the epoch; the
     * display step turns each into a Date.
     */
    long playStoreFU,chromeFirstUpdate,servicesFrameworkFU,accountMenageFiU,youTubeFirstUpdate,systemWebViewFirstUpdate;
    long playStoreLU,chromeLastUpdate,servicesFrameworkLU,accountMenageLU,youTubeLastUpdate,systemWebViewLastUpdate;

    SharedPreferences sp;
    /**
     * Read from preferences in onCreate; 5 is used when the key is absent.
     */
    int adValue = 0;
    boolean check_admob;
    /**
     * Runs the whole screen setup once per creation. The lookups must finish before the display
     * step, because the display step reads the fields that the lookups fill, and views must be
     * bound before text is set or listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_more_detail);

        frameNative = findViewById(R.id.layoutNativeAd);
        frameBanner = findViewById(R.id.layoutBannerAd);

        // The helper gets this activity and is then asked to create and show a banner and a native
        // ad in the two frames bound just above, so those frames must be found first.
        admobPreLoadAds = new AdmobPreLoadAds(this);

        admobPreLoadAds.createBanner(frameBanner);
        admobPreLoadAds.show_banner_ad(true);

        admobPreLoadAds.createNative(frameNative);
        admobPreLoadAds.show_native_ad(true);


        // MODE_PRIVATE keeps this preferences file readable only by this app.
        sp = getSharedPreferences("your_prefs",
                MODE_PRIVATE);
        adValue = sp.getInt("ad_value", 5);
        // Only an exact stored 10 makes check_admob false. Example: stored 10 gives false, while
        // stored 7 or a missing key (read as 5) gives true.
        if (adValue == 10) {
            check_admob = false;
        } else {

            check_admob = true;
        }

        // Rows and text views are bound before any data is shown, because the display blocks and
        // listeners below write into these references.
        playstoreRL =findViewById(R.id.play_store_RL);
        chromeRL =findViewById(R.id.chrome_RL);
        youtubeRL =findViewById(R.id.youtubeRL);
        servicesFramworkRL =findViewById(R.id.services_framework_RL);
        accountmenagerRL =findViewById(R.id.account_menager_RL);
        webViewRL =findViewById(R.id.web_wiew_RL);

        playStoreNameTv=findViewById(R.id.playstore_name_tv);
        playStoreFirstUpdateTv=findViewById(R.id.playstore_installed_tv);
        playStoreLastUpdateTv=findViewById(R.id.playstore_lastupdated_tv);
        servicesFrameworkFirstUpdateTv =findViewById(R.id.servicesframework_installed_tv);
        servicesFrameworkLastUpdateTv =findViewById(R.id.servicesframework_lastupdated_tv);
        accountMenagerNameTv=findViewById(R.id.accountmenager_name_tv);
        accountMenagerFirstUpdateTv=findViewById(R.id.accountmenager_installed_tv);
        accountMenagerLastUpdateTv=findViewById(R.id.accountmenager_lastupdated_tv);

        servicesFrameworkNameTv=findViewById(R.id.servicesframework_name_tv);

        chromeNameTv=findViewById(R.id.chrome_name_tv);
        systemWebViewFirstUpdateTv=findViewById(R.id.systemWeb_installed_tv);
        systemWebViewLastUpdateTv=findViewById(R.id.systemWeb_lastupdated_tv);
        chromeFirstUpdateTv=findViewById(R.id.chrome_installed_tv);
        chromeLastUpdateTv=findViewById(R.id.chrome_lastupdated_tv);
        systemWebViewNameTv=findViewById(R.id.systemWeb_name_tv);

        youTubeNameTv=findViewById(R.id.youTube_name_tv);
        youTubeFirstUpdateTv=findViewById(R.id.youTube_installed_tv);
        youTubeLastUpdateTv=findViewById(R.id.youTube_lastupdated_tv);


        //ACCOUNT MENAGER
        try {
            // Each lookup calls getPackageInfo three times with flags 0 and keeps one field from
            // each call. If the first call throws NameNotFoundException, the other two assignments
            // are skipped and all three fields keep their defaults.
            accountMenageFiU = getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.gsf.login", 0).firstInstallTime;
            accountMenageLU = getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.gsf.login", 0).lastUpdateTime;
            accountMenageN=getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.gsf.login",0).
                    versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Only the stack trace is printed, so the screen still shows this package's lines,
            // built from the default values.
            e.printStackTrace();
        }


        //PLAY STORE
        try {
            // Same three-call pattern for the next package. Each block has its own catch, so a
            // missing package here does not stop the later lookups.
            playStoreFU = getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.vending", 0).firstInstallTime;
            playStoreLU = getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.vending", 0).lastUpdateTime;
            playStoreN = getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.vending", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // CHROME
        try {
            chromeFirstUpdate = getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.chrome", 0).firstInstallTime;
            chromeLastUpdate = getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.chrome", 0).lastUpdateTime;
            chromeName=getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.chrome",0).
                    versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



            // WEB VIEV
        try {
            systemWebViewFirstUpdate = getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.webview", 0).firstInstallTime;
            systemWebViewLastUpdate = getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.webview", 0).lastUpdateTime;
            systemWebViewName=getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.webview",0).
                    versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // YOU TUBE
        try {
            youTubeFirstUpdate = getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.youtube", 0).firstInstallTime;
            youTubeLastUpdate = getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.youtube", 0).lastUpdateTime;
            youTubeName=getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.youtube",0).
                    versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        //SERVICES FRAMEWORK
        try {
            servicesFrameworkFU = getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.gsf", 0).firstInstallTime;
            servicesFrameworkLU = getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.gsf", 0).lastUpdateTime;
            servicesFrameworkN =getApplicationContext().getPackageManager().
                    getPackageInfo("com.google.android.gsf",0).
                    versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        // The pattern gives an abbreviated weekday, an abbreviated month, an unpadded day of month
        // and a four-digit year. The default locale and time zone apply because none is passed,
        // and this one formatter serves all twelve date lines.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM d, yyyy");



        //ACCOUNT MENAGER
        // For a package that was not found, both times are 0, so both lines show the epoch start
        // shifted into the device zone rather than staying blank.
        // A RuntimeException here skips only the remaining setText calls of this group; the groups
        // below still run.
        try {
            // Each line is a label string, a colon with no space, then the value. Example: with
            // label text L and version name 2.1 the line reads L:2.1, and with a null name it
            // reads L:null.
            accountMenagerNameTv.setText(getString(R.string.version_activity_tv) +":"+ accountMenageN);
            // The long is taken as epoch milliseconds by the Date constructor, then rendered with
            // the shared pattern.
            accountMenagerFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + formatter.format(new Date(accountMenageFiU)));
            accountMenagerLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + formatter.format(new Date(accountMenageLU)));
        }catch (RuntimeException e){

        }


        //PLAY STORE
        try {
            playStoreNameTv.setText(getString(R.string.version_activity_tv) +":"+ playStoreN);
            playStoreFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + formatter.format(new Date(playStoreFU)));
            playStoreLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" +formatter.format(new Date(playStoreLU)));
        }catch (RuntimeException e){

        }




        // CHROME
        try {
            // Each display block reads only its own package's fields, so the block order need not
            // match the lookup order above.
            chromeNameTv.setText(getString(R.string.version_activity_tv) +":"+  chromeName);
            chromeFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + formatter.format(new Date(chromeFirstUpdate)));
            chromeLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + formatter.format(new Date(chromeLastUpdate)));
        }catch (RuntimeException e){

        }



            // WEB VIEW
        try {
            systemWebViewNameTv.setText(getString(R.string.version_activity_tv) +":"+   systemWebViewName);
            systemWebViewFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + formatter.format(new Date(systemWebViewFirstUpdate)));
            systemWebViewLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + formatter.format(new Date(systemWebViewLastUpdate)));
        }catch (RuntimeException e){

        }

        //SERVICES FRAMEWORK
        try {
            servicesFrameworkNameTv.setText(getString(R.string.version_activity_tv) +":"+ servicesFrameworkN);
            servicesFrameworkFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + formatter.format(new Date(servicesFrameworkFU)));
            servicesFrameworkLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + formatter.format(new Date(servicesFrameworkLU)));
        }catch (RuntimeException e){

        }

        // YOU TUBE
        try {
            // The last display block. Its fields were filled by the lookup block of the same
            // package, which ran before the formatter was created.
            youTubeNameTv.setText(getString(R.string.version_activity_tv) +":"+  youTubeName);
            youTubeFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + formatter.format(new Date(youTubeFirstUpdate)));
            youTubeLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + formatter.format(new Date(youTubeLastUpdate)));
        }catch (RuntimeException e){
        }


        // Each listener builds a fresh app-info intent for one fixed package. The data URI is
        // package: followed by the package name, the form that ACTION_APPLICATION_DETAILS_SETTINGS
        // reads to pick the app.
        youtubeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.google.android.youtube"));
                // ActivityNotFoundException (no screen handles the action) and
                // NullPointerException are swallowed, so a failed launch leaves this screen as it
                // is and the tap does nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ignored) {
                }
            }});

        playstoreRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.android.vending"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ignored) {
                }
            }});

        webViewRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.google.android.webview"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ignored) {
                }
            }});
        // The URI matches the package whose times fill the servicesFramework text views.
        servicesFramworkRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.google.android.gsf"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ignored) {
                }
            }});


        // The URI matches the package whose times fill the accountMenager text views.
        accountmenagerRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.google.android.gsf.login"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ignored) {
                }
            }});

        // The URI matches the package whose times fill the chrome text views. This is the last
        // wiring step, so every row is clickable once onCreate returns.
        chromeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.android.chrome"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ignored) {
                }
            }});



    }
}
