/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads for the ad unit id that its Builder was given. */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        TestAds.load(adUnitId, new NativeAd(), new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                if (listener != null) {
                    listener.onNativeAdLoaded(nativeAd);
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
