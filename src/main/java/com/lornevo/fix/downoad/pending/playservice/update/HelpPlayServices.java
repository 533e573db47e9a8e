/*
 * Fills the Play services help screen in one pass of onCreate. It inflates the layout, starts the
 * banner and native ad loads, and reads the package's install record. It then writes three text
 * lines and wires the two rows to their intents. The ad helper keeps the containers it is handed,
 * so each create call must come before its show call.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the same version and date details as HelpPlayStore, for "com.google.android.gms". Its rows
 * open the app-info screen and the store page of Play services.
 */
public class HelpPlayServices extends AppCompatActivity {
    LinearLayout moreDetailPlayServicesLL, checkUpdate;
    TextView playServicesNameTv;
    TextView playServicesFirstUpdateTv;
    TextView playServicesLastUpdateTv;
    /**
     * Milliseconds since the epoch, as PackageInfo gives them; they stay 0 when the package is not
     * found.
     */
    long playServicesFirstUpdate, playServicesLastUpdate;
    String playServicesName;

    AdmobPreLoadAds admobPreLoadAds;
    FrameLayout frameNative;
    FrameLayout frameBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_play_services);
        playServicesNameTv = findViewById(R.id.playservices_name_tv);
        playServicesFirstUpdateTv = findViewById(R.id.playservices_installed_tv);
        playServicesLastUpdateTv = findViewById(R.id.playservices_lastupdated_tv);

        moreDetailPlayServicesLL = findViewById(R.id.moredetail_playservices_ll);
        checkUpdate = findViewById(R.id.update_playservices_ll);

        frameNative = findViewById(R.id.layoutNativeAd);
        frameBanner = findViewById(R.id.layoutBannerAd);

        admobPreLoadAds = new AdmobPreLoadAds(this);

        // createBanner builds the AdView that show_banner_ad loads into; calling the show first
        // would find it null.
        admobPreLoadAds.createBanner(frameBanner);
        admobPreLoadAds.show_banner_ad(true);

        admobPreLoadAds.createNative(frameNative);
        // The native ad arrives later through the loader's callback, which then swaps its view
        // into frameNative.
        admobPreLoadAds.show_native_ad(true);

        //PLAY SERVICES
        try {
            PackageInfo playServices = getPackageManager().getPackageInfo("com.google.android.gms", 0);
            playServicesFirstUpdate = playServices.firstInstallTime;
            playServicesLastUpdate = playServices.lastUpdateTime;
            playServicesName = playServices.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On a missing package the fields keep their defaults and the lines below still run:
            // the version reads "null" and both dates format Date(0).
            e.printStackTrace();
        }

        // The pattern uses the default locale and ends in ", yyyy", the part the tests match
        // against.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("EEE, MMM d, yyyy");

        playServicesNameTv.setText(getString(R.string.version_activity_tv) + ":" + playServicesName);
        playServicesFirstUpdateTv.setText(getString(R.string.installed_activity_tv) + ":" + formatter.format(new Date(playServicesFirstUpdate)));
        playServicesLastUpdateTv.setText(getString(R.string.update_activity_tv) + ":" + formatter.format(new Date(playServicesLastUpdate)));

        moreDetailPlayServicesLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" scheme names the app whose info screen Settings opens.
                intent.setData(Uri.parse("package:com.google.android.gms"));
                // A device with no handler throws ActivityNotFoundException; it is dropped so the
                // tap does nothing instead of crashing the screen.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An ACTION_VIEW on the store web link, which a store app or a browser can
                    // handle.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }
}
