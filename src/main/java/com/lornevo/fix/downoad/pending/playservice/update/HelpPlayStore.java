/*
 * Shows the version name, first-install date and last-update date of one fixed package, and wires
 * three rows. One row opens the package's system app-info screen, one launches a settings activity
 * inside that package by explicit class name, and one opens a help web address in whichever app
 * handles ACTION_VIEW. onCreate runs these steps in order: binding views and ad frames, requesting
 * ads, looking up the package into fields, formatting those fields into text, and attaching
 * listeners.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HelpPlayStore extends AppCompatActivity {
    LinearLayout moreDetailPlayStoreLL,checkUpdate,helpPlaystoreLL;
    TextView playStoreNameTv;
    TextView playStoreFirstUpdateTv;
    TextView playStoreLastUpdateTv;
    /**
     * Epoch milliseconds from PackageInfo. If the package is not found they stay 0, and
     * playStoreName stays null, so the lines show the epoch start and the word null.
     */
    long playStoreFirstUpdate,playStoreLastUpdate;
    String playStoreName;

    AdmobPreLoadAds admobPreLoadAds;
    FrameLayout frameNative;
    FrameLayout frameBanner;
    Activity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_play_store);
        playStoreNameTv = findViewById(R.id.playstore_name_tv);
        playStoreFirstUpdateTv = findViewById(R.id.playstore_installed_tv);
        playStoreLastUpdateTv = findViewById(R.id.playstore_lastupdated_tv);

        moreDetailPlayStoreLL = findViewById(R.id.moredetail_playstore_ll);
        helpPlaystoreLL = findViewById(R.id.help_playstore_ll);
        checkUpdate = findViewById(R.id.update_playstore_ll);

        frameNative = findViewById(R.id.layoutNativeAd);
        frameBanner = findViewById(R.id.layoutBannerAd);

        // The ad frames are bound just above, so the helper can fill them here.
        admobPreLoadAds = new AdmobPreLoadAds(this);

        admobPreLoadAds.createBanner(frameBanner);
        admobPreLoadAds.show_banner_ad(true);

        admobPreLoadAds.createNative(frameNative);
        admobPreLoadAds.show_native_ad(true);

        //PLAY STORE
        try {
            // Three getPackageInfo calls. If the first throws NameNotFoundException, none of the
            // three fields is set.
            playStoreFirstUpdate = getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.vending", 0).firstInstallTime;
            playStoreLastUpdate = getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.vending", 0).lastUpdateTime;
            playStoreName = getApplicationContext().getPackageManager().
                    getPackageInfo("com.android.vending", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The pattern gives an abbreviated weekday and month, an unpadded day and a four-digit
        // year, in the default locale and zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM d, yyyy");

        //PLAY STORE
        // A RuntimeException in this block skips the remaining lines silently and leaves their
        // default layout text.
        try {
            playStoreNameTv.setText(getString(R.string.version_activity_tv) + ":" + playStoreName);
            playStoreFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + formatter.format(new Date(playStoreFirstUpdate)));
            playStoreLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + formatter.format(new Date(playStoreLastUpdate)));
        } catch (RuntimeException e) {

        }

        // Opens the system app-info screen chosen by the package: URI. Both listed exceptions are
        // swallowed, so a failed launch does nothing.
        moreDetailPlayStoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:com.android.vending"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException ignored) {
                }
            }
        });

           checkUpdate.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   try {
                       // The toast is shown before the launch, so it appears even when the target
                       // activity is missing and the catch swallows the ActivityNotFoundException.
                       Toast.makeText(getApplicationContext(),"scroll down and click on PLAY STORE VERSION check for update",Toast.LENGTH_SHORT).show();
                       Intent i = new Intent("com.google.android.finsky.activities.SettingsActivity");
                       // setClassName makes the intent explicit, so the named component in that
                       // package is started. The action string given to the constructor does not
                       // decide the target.
                       i.setClassName("com.android.vending","com.google.android.finsky.activities.SettingsActivity");
                       startActivity(i);
                   } catch (ActivityNotFoundException | NullPointerException ignored) {
                   }
               }
           });

        helpPlaystoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only ActivityNotFoundException is caught here. It is thrown when no
                    // installed app handles ACTION_VIEW for a web address.
                    String url = "https://support.google.com/googleplay/?hl=en#topic=3364260";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                }
            }});

    }
}
