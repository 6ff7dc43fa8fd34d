/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an ad service that never
 * fills. Every load answers "no fill" through the failure callback.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: a plain FrameLayout that stays empty, as its load never fills. */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers "no fill" to the listener later on the main thread. */
    public void loadAd(AdRequest adRequest) {
        NoFill.deliver(new NoFill.Receiver() {
            @Override
            public void onNoFill(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }
}
