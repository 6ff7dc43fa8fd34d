/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an ad service that never
 * fills. Every load answers "no fill" through the failure callback.
 */
package com.google.android.gms.ads;

/** Callbacks of a banner or native ad load; override the ones you need. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
