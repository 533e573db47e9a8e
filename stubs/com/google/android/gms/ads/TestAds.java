/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The stand-in's shared behaviour; not a class of the real SDK. */
public final class TestAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TestAds() {
    }

    /**
     * Answers the callback on the main looper, never inside this call: an empty ad unit id fails
     * with a LoadAdError that says so, any other id loads the given test ad.
     */
    public static <AdT> void load(final String adUnitId, final AdT ad, final AdLoadCallback<AdT> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError(1, "The ad unit id is empty.", "com.google.android.gms.ads"));
                } else {
                    callback.onAdLoaded(ad);
                }
            }
        });
    }
}
