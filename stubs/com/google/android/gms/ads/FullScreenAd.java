/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads;

import android.app.Activity;

import java.util.function.Consumer;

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
            post(callback -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")));
            return;
        }
        shown = true;
        post(FullScreenContentCallback::onAdShowedFullScreenContent);
        post(FullScreenContentCallback::onAdDismissedFullScreenContent);
    }

    private void post(Consumer<FullScreenContentCallback> event) {
        TestAds.MAIN.post(() -> {
            if (callback != null) {
                event.accept(callback);
            }
        });
    }
}
