/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an ad service that never
 * fills. Every load answers "no fill" through the failure callback.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A full-screen ad that grants a reward. This stand-in never makes one. */
public abstract class RewardedAd {

    /** Answers "no fill" to the callback later on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final RewardedAdLoadCallback loadCallback) {
        NoFill.deliver(new NoFill.Receiver() {
            @Override
            public void onNoFill(LoadAdError error) {
                if (loadCallback != null) {
                    loadCallback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
