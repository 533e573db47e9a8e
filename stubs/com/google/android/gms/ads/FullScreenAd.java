/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the stand-in's interstitial and app-open ads share; not a class of the real SDK. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The first show posts "shown" and then "dismissed" to the callback set when they run; a
     * second show of the same ad posts "failed to show". The activity may be null.
     */
    public void show(Activity activity) {
        if (shown) {
            post(2);
            return;
        }
        shown = true;
        post(0);
        post(1);
    }

    private void post(final int event) {
        TestAds.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (event == 0) {
                    callback.onAdShowedFullScreenContent();
                } else if (event == 1) {
                    callback.onAdDismissedFullScreenContent();
                } else {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            }
        });
    }
}
