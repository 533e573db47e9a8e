/*
 * Stand-in for Google Mobile Ads, which is not served here: called members only. Every load
 * answers later on the main looper; see TestAds.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
