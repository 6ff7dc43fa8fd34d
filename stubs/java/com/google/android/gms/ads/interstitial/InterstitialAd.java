/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an ad service that never
 * fills. Every load answers "no fill" through the failure callback.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NoFill;

/** A full-screen ad shown between screens. This stand-in never makes one. */
public abstract class InterstitialAd {

    /** Answers "no fill" to the callback later on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        NoFill.deliver(new NoFill.Receiver() {
            @Override
            public void onNoFill(LoadAdError error) {
                if (loadCallback != null) {
                    loadCallback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
