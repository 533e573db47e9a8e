package com.lornevo.fix.downoad.pending.playservice.update;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lornevo.fix.downoad.pending.playservice.update.main.MyApp;

/**
 * Places a banner ad and a native ad in the containers that a screen hands in. Each create call
 * takes its container; the matching show call loads the ad into it and shows it, or hides it.
 */
public class AdmobPreLoadAds {
    Activity activity;
    FrameLayout frameBanner, frameNative;
    AdView adView;

    public AdmobPreLoadAds(Activity activity) {
        this.activity = activity;
    }

    public void createBanner(FrameLayout container) {
        frameBanner = container;
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MyApp.google_banner);
        frameBanner.removeAllViews();
        frameBanner.addView(adView);
    }

    public void show_banner_ad(boolean show) {
        if (show) {
            adView.loadAd(new AdRequest.Builder().build());
        }
        frameBanner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void createNative(FrameLayout container) {
        frameNative = container;
    }

    /** The loaded ad's headline is shown in a NativeAdView that replaces the container's content. */
    public void show_native_ad(boolean show) {
        frameNative.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, MyApp.google_native)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        NativeAdView nativeAdView = new NativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        nativeAdView.addView(headline);
                        nativeAdView.setHeadlineView(headline);
                        nativeAdView.setNativeAd(nativeAd);
                        frameNative.removeAllViews();
                        frameNative.addView(nativeAdView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
