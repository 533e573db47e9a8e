/*
 * Home screen that reports whether the Play services package is installed and shows a banner and a
 * native ad through AdmobPreLoadAds. It also reads the version names of the Play Store and Play
 * services packages into fields. Four help rows each put their help screen behind a freshly loaded
 * interstitial: the tap shows a progress overlay, the load callback stores the ad in
 * mInterstitialAd and shows it through show_interstitial_ad, and the full-screen callbacks then
 * open the screen. The rate row and the privacy menu item open web links directly. All rows share
 * one interstitial field, one overlay and one AdRequest, all set up in onCreate.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lornevo.fix.downoad.pending.playservice.update.main.MyApp;

public class MainActivity extends AppCompatActivity {
    /**
     * Tappable rows of the home layout. Each is bound to its own click listener in onCreate.
     */
    LinearLayout androidVersionLL,rateUsLL,playservicesLL, playStoreLL,moreDetailLL;
    Context context;
    /**
     * Version names from the package manager, null until the lookups in onCreate succeed.
     */
    String playStoreVersion,playServicesVersion;
    TextView installTv;
    Activity activity;
    SharedPreferences sp;
    AdmobPreLoadAds admobPreLoadAds;
    String message;
    FrameLayout frameNative,frameBanner;
    AdRequest adRequest;
    /**
     * Spinner overlay reused by every row tap. It is cancellable, so the user can hide it while a
     * load is still running; the load carries on and its callback still opens the help screen.
     */
    private KProgressHUD hud;
    /**
     * Latest interstitial passed in by a load callback, and null after a load or show failure. The
     * four rows share this field, so the most recent load replaces any earlier ad.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Shows the stored interstitial over this activity on the UI thread. It does nothing when no
     * ad is stored. The second null check inside the Runnable covers the field changing before the
     * posted code runs.
     */
    public void show_interstitial_ad() {
        if (mInterstitialAd != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mInterstitialAd != null) {
                        // The FullScreenContentCallback attached by the load callback decides
                        // where the user goes after this ad.
                        mInterstitialAd.show(activity);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource that holds the privacy policy item.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Privacy item: opens the policy page in any app that handles web links. It returns true,
        // so the item counts as handled even when no such app exists and the exception is ignored.
        if (id == R.id.privacypolicy) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/home"));
                startActivity(intent);
            } catch (ActivityNotFoundException | NullPointerException e) {

            }
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Indeterminate spinner labelled for ad loading, dimming the screen behind it to half.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // One request object shared by every interstitial load on this screen.
        adRequest = new AdRequest.Builder().build();

        frameNative = findViewById(R.id.layoutNativeAd);
        frameBanner = findViewById(R.id.layoutBannerAd);

        // Puts a banner ad and a native ad into the two frames found above as soon as the screen
        // is created.
        admobPreLoadAds = new AdmobPreLoadAds(this);
        admobPreLoadAds.createBanner(frameBanner);
        admobPreLoadAds.show_banner_ad(true);

        admobPreLoadAds.createNative(frameNative);
        admobPreLoadAds.show_native_ad(true);

        // activity is the screen that show_interstitial_ad shows ads over.
        context = this;
        activity = this;
        playStoreLL = findViewById(R.id.play_store_activity_main_ll);
        androidVersionLL = findViewById(R.id.android_version_activity_main_ll);
        playservicesLL = findViewById(R.id.play_services_activity_main_ll);
        rateUsLL = findViewById(R.id.rate_us_activity_main_ll);
        installTv = findViewById(R.id.installed_tv);
        moreDetailLL = findViewById(R.id.more_detail_activity_main_ll);


        // The label reports whether the Play services package is present. When it is absent, the
        // label also turns red.
        if (appInstallOrNot("com.google.android.gms")) {
            try {
                installTv.setText(getString(R.string.play_ser_yes));
            } catch (RuntimeException e) {

            }
        } else {
            // Absent package: the "no" text is set and coloured red.
            installTv.setText(getString(R.string.play_ser_no));
            installTv.setTextColor(Color.RED);
        }

        // If the Play Store lookup throws, the Play services lookup is skipped and both fields stay
        // null.
        try {
            // Flags 0 asks only for basic package info, which is enough to read versionName.
            playStoreVersion = getPackageManager().getPackageInfo("com.android.vending", 0).versionName;
            // Same lookup done through the application context's package manager.
            playServicesVersion = getApplicationContext().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Tap flow, repeated for each help row: show the overlay, load a fresh interstitial, then
        // open the help screen when the ad is dismissed or fails to show, or right away if loading
        // fails. The four rows differ only in the target screen.
        playStoreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The overlay stays up until one of the two load callbacks dismisses it.
                hud.show();
                // Initialization starts on every tap. Its completion callback is empty, so the
                // load below goes out without waiting for it.
                MobileAds.initialize(view.getContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // MyApp.google_int gives the ad unit. A new callback object is made per tap, so
                // each tap leads to exactly one navigation.
                InterstitialAd.load(getApplicationContext(), MyApp.google_int, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Stored before show_interstitial_ad runs, because that method reads the
                        // field and returns early on null.
                        mInterstitialAd = interstitialAd;
                        Log.e("fdsdfsdfsd", "onAdLoaded: ");
                        super.onAdLoaded(interstitialAd);
                        // The overlay is hidden before the ad takes over the screen.
                        hud.dismiss();
                        show_interstitial_ad();

                        // Dismissal and show failure both open the Play Store help screen, so the
                        // user reaches it either way. A successful show only logs.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The help screen opens only after the user closes the ad.
                                Intent intent = new Intent(MainActivity.this, HelpPlayStore.class);
                                startActivity(intent);
                                Log.d("adDismissed", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Cleared so show_interstitial_ad will not try this failed ad
                                // again.
                                mInterstitialAd = null;
                                Intent intent = new Intent(MainActivity.this, HelpPlayStore.class);
                                startActivity(intent);

                                Log.d("AdFailed", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("AdShows", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Load failure: the overlay is hidden and the help screen opens at once,
                        // with no ad shown.
                        mInterstitialAd = null;

                        Log.e("dassadasda", "onAdFailedToLoad: ");
                        hud.dismiss();
                        Intent intent=new Intent(MainActivity.this, HelpPlayStore.class);
                        startActivity(intent);
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
            }
        });



        // Same flow as the Play Store row, leading to HelpFixProblem.
        androidVersionLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hud.show();
                MobileAds.initialize(view.getContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                InterstitialAd.load(getApplicationContext(), MyApp.google_int, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.e("fdsdfsdfsd", "onAdLoaded: ");
                        super.onAdLoaded(interstitialAd);
                        hud.dismiss();
                        show_interstitial_ad();

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Each exit path of this row opens HelpFixProblem.
                                Intent intent = new Intent(MainActivity.this, HelpFixProblem.class);
                                startActivity(intent);
                                Log.d("adDismissed", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Intent intent = new Intent(MainActivity.this, HelpFixProblem.class);
                                startActivity(intent);

                                Log.d("AdFailed", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("AdShows", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;

                        Log.e("dassadasda", "onAdFailedToLoad: ");
                        hud.dismiss();
                        Intent intent=new Intent(MainActivity.this, HelpFixProblem.class);
                        startActivity(intent);
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
            }
        });

// Same flow, leading to HelpMoreDetail. On load failure the intent is built before the overlay is
// hidden, and the result is the same.
moreDetailLL.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        hud.show();
        MobileAds.initialize(view.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        InterstitialAd.load(getApplicationContext(), MyApp.google_int, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.e("fdsdfsdfsd", "onAdLoaded: ");
                super.onAdLoaded(interstitialAd);
                hud.dismiss();
                show_interstitial_ad();

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Each exit path of this row opens HelpMoreDetail.
                        Intent intent = new Intent(MainActivity.this, HelpMoreDetail.class);
                        startActivity(intent);
                        Log.d("adDismissed", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        Intent intent = new Intent(MainActivity.this, HelpMoreDetail.class);
                        startActivity(intent);

                        Log.d("AdFailed", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("AdShows", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;

                Log.e("dassadasda", "onAdFailedToLoad: ");
                Intent intent=new Intent(MainActivity.this,HelpMoreDetail.class);
                hud.dismiss();
                startActivity(intent);
                super.onAdFailedToLoad(loadAdError);
            }
        });
    }
});

        // Same flow, leading to HelpPlayServices.
        playservicesLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hud.show();
                MobileAds.initialize(view.getContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                InterstitialAd.load(getApplicationContext(), MyApp.google_int, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.e("fdsdfsdfsd", "onAdLoaded: ");
                        super.onAdLoaded(interstitialAd);
                        hud.dismiss();
                        show_interstitial_ad();

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Each exit path of this row opens HelpPlayServices.
                                Intent intent = new Intent(MainActivity.this, HelpPlayServices.class);
                                startActivity(intent);
                                Log.d("adDismissed", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                mInterstitialAd = null;
                                Intent intent = new Intent(MainActivity.this, HelpPlayServices.class);
                                startActivity(intent);

                                Log.d("AdFailed", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("AdShows", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;

                        Log.e("dassadasda", "onAdFailedToLoad: ");
                        hud.dismiss();
                        Intent intent=new Intent(MainActivity.this,HelpPlayServices.class);
                        startActivity(intent);
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
            }
        });

        // The rate row opens this app's store listing directly, with no ad. A missing handler is
        // ignored.
        rateUsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lornevo.fix.downoad.pending.playservice.update"));
                    startActivity(intent);
                } catch (ActivityNotFoundException | NullPointerException e) {

                }

            }
        });


    }

    /**
     * Keeps the default back behaviour, so this screen closes with no ad.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Returns true when the package manager knows the package. NameNotFoundException, or any other
     * runtime error during the lookup, gives false. GET_ACTIVITIES also loads the package's
     * activity list, which this method does not read.
     */
    private boolean appInstallOrNot(String packageName) {

        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
