/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an ad service that never
 * fills. Every load answers "no fill" through the failure callback.
 */
package com.google.android.gms.ads;

/** A request for an ad; carries nothing. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
