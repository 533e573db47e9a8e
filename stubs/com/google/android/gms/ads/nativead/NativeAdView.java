/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view that holds a native ad's views. The stand-in counts no clicks or impressions, so it
 * keeps neither the headline view nor the ad that it is handed.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View headlineView) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
