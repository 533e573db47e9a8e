/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.function.Consumer;

/** What the stand-in's interstitial and app-open ads share; not a class of the real SDK. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The first show on a resumed activity posts "shown" and then "dismissed" to the callback set
     * when they run. A second show of the same ad posts "failed to show", and so does a show on a
     * null activity or one that is not resumed, as the app is then not in the foreground.
     */
    public void show(Activity activity) {
        if (shown) {
            postFailure(1, "The ad has already been shown.");
            return;
        }
        if (!(activity instanceof LifecycleOwner)
                || !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            postFailure(3, "The app is not in the foreground.");
            return;
        }
        shown = true;
        post(FullScreenContentCallback::onAdShowedFullScreenContent);
        post(FullScreenContentCallback::onAdDismissedFullScreenContent);
    }

    private void postFailure(int code, String message) {
        post(callback -> callback.onAdFailedToShowFullScreenContent(
                new AdError(code, message, "com.google.android.gms.ads")));
    }

    private void post(Consumer<FullScreenContentCallback> event) {
        TestAds.MAIN.post(() -> {
            if (callback != null) {
                event.accept(callback);
            }
        });
    }
}
