/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
