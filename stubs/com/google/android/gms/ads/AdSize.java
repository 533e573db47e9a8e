/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
