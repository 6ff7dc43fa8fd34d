/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an ad service that never
 * fills. Every load answers "no fill" through the failure callback.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The one place where every load of this stand-in ends: the "no fill" answer, delivered later on
 * the main thread, never inside the load call.
 */
public final class NoFill {

    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String MESSAGE = "No fill.";

    /** Receives the "no fill" error of one load. */
    public interface Receiver {
        void onNoFill(LoadAdError error);
    }

    private NoFill() {
    }

    /** Posts the "no fill" error to the receiver on the main thread. A null receiver is skipped. */
    public static void deliver(final Receiver receiver) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (receiver != null) {
                    receiver.onNoFill(new LoadAdError(ERROR_CODE_NO_FILL, MESSAGE));
                }
            }
        });
    }
}
