/*
 * Launch screen that runs two ad stages one after the other, timed by delayHandler. onCreate posts
 * fetchAd after 1900 ms. A loaded app-open ad is shown 2000 ms later, with the showingAd view
 * visible in between. Each way the app-open stage can end goes through goNext, which waits 1000 ms
 * before the interstitial stage. onDestroy removes every step still pending on delayHandler.
 */
package com.lornevo.fix.downoad.pending.playservice.update;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lornevo.fix.downoad.pending.playservice.update.main.MyApp;

/**
 * Launch screen. After a short delay it loads an app-open ad. Once that ad ends or fails, it loads
 * an interstitial. After the interstitial is dismissed or fails to load or show, it opens
 * MainActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate. show_interstitial_ad shows the interstitial over it.
     */
    Activity activity;
    AdRequest adRequest;
    AdmobPreLoadAds admobPreLoadAds;
    /**
     * Overlay configured in onCreate. goNext and the interstitial load failure dismiss it.
     */
    private KProgressHUD hud;
    Thread timerThread;
    public static String TAG="msg";
    /**
     * Static, so the loaded interstitial is held by the class rather than by one screen instance.
     * It is cleared on load or show failure.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Notice view made visible for the 2000 ms between the app-open load and its show.
     */
    public LinearLayout showingAd;
    /** Posts this screen's delayed steps; whatever is still pending is removed at destroy. */
    private final Handler delayHandler = new Handler();

    /**
     * Reached from every end of the app-open stage: dismissal, show failure and load failure.
     * After 1000 ms it hides the overlay and starts the interstitial load.
     */
    private void goNext(){
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
                loadInterstitialAd();
            }
        },1000);
    }
    /**
     * The dismiss, show-failure and load-failure paths all start MainActivity without a
     * transition animation and finish this screen, so back does not return to it.
     */
    private void loadInterstitialAd() {
        // Initialization starts without waiting; the load goes out right after it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // MyApp.google_int gives the interstitial ad unit. The request object is the one built in
        // onCreate.
        InterstitialAd.load(getApplicationContext(),MyApp.google_int,adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Stored in the static field that show_interstitial_ad reads, before that call.
                mInterstitialAd = interstitialAd;
                Log.e("fdsdfsdfsd", "onAdLoaded: ");
                super.onAdLoaded(interstitialAd);
                show_interstitial_ad();


                // The callback is attached after show_interstitial_ad has been called, and it
                // handles the hand-off to MainActivity.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Intent i = new Intent(SplashActivity.this,MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        Intent i = new Intent(SplashActivity.this,MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        finish();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // Load failure goes straight on to MainActivity with no interstitial.
                mInterstitialAd = null;
                hud.dismiss();
                Log.e("dassadasda", "onAdFailedToLoad: ");

                Intent i = new Intent(SplashActivity.this,MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();

                super.onAdFailedToLoad(loadAdError);
            }
        });
    }
    public void show_interstitial_ad() {
        if (mInterstitialAd != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(activity);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            });
        }
    }


    public static  SharedPreferences sharedPreferences;
    public static String string1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        showingAd=findViewById(R.id.showingAd);
        // Same spinner setup as the home screen: indeterminate, cancellable, with the screen
        // behind dimmed to half.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Loading AD")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        adRequest = new AdRequest.Builder().build();

        admobPreLoadAds = new AdmobPreLoadAds(this);
        // First step of the chain: the app-open ad is requested 1900 ms after creation.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchAd();
            }
        }, 1900);
    }

    @Override
    protected void onDestroy() {
        // Null removes every callback and message, so no delayed show or load runs after the
        // screen is gone.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * True during the 2000 ms after a first back press.
     */
    boolean doubleBackExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A second back press within the window finishes the screen and ends the process with
        // System.exit(0).
        if (doubleBackExitPressedOnce) {
            finish();
            System.exit(0);
            super.onBackPressed();
        } else {
            doubleBackExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // A separate Handler runs timer after 2000 ms. It is not delayHandler, so onDestroy
            // does not remove it.
            new Handler().postDelayed(new timer(), 2000);
        }
    }

    /** Clears the double-back-to-exit flag once the waiting period has passed. */
    class timer implements Runnable {

        @Override
        public void run() {
            doubleBackExitPressedOnce = false;

        }
    }
    /**
     * Set only after the loaded app-open ad has been shown. isAdAvailable reads it.
     */
    public AppOpenAd appOpenAd=null;
    FullScreenContentCallback fullScreenContentCallback;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AdmobPreLoadAds preLoadAds;
    private long loadTime=0 ;
    /** Returns an AdRequest object. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        return appOpenAd != null ;
    }
    /**
     * Loads a new app-open ad only while none is held. The callback built here is stored in a
     * field so the load callback can attach it after showing.
     */
    public void fetchAd() {
        if (!isAdAvailable()) {
            fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            goNext();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("LOG_TAG",adError.getMessage());
                            goNext();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Logs when the app-open ad appears. Moving on waits for dismissal or
                            // show failure.
                            Log.e("TAG", "onAdDismissedFullScreenContent:====> show ");
                        }
                    };
            loadAppOpenAd();
        }
    }
    private void loadAppOpenAd(){
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(final AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                // Loaded: the notice view appears, and 2000 ms later it is hidden and the ad is
                // shown.
                showingAd.setVisibility(View.VISIBLE);
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showingAd.setVisibility(View.GONE);
                        appOpenAd.show(SplashActivity.this);
                        // The callback is attached after show is called. The field is assigned
                        // last, so isAdAvailable becomes true only after the ad has been shown.
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                        SplashActivity.this.appOpenAd = appOpenAd;
                    }
                },2000);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Load failure skips the app-open ad and moves to the interstitial stage through
                // goNext.
                goNext();
                Log.e("TAG", "onAdFailedToLoad: ===>"+loadAdError.getMessage() );
            }
        };
        // MyApp.appopen gives the ad unit, and portrait orientation is requested.
        AppOpenAd.load(this, MyApp.appopen, getAdRequest(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
}
