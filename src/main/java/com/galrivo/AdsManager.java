package com.galrivo;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The app's ads: one interstitial kept between screens, banners and native ads added at the bottom
 * of a screen. Nothing waits for an ad: with none loaded, navigation goes on at once.
 */
public class AdsManager {

    private static final String BANNER_ID = "ca-app-pub-0000000000000000/1111111111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/2222222222";
    private static final String NATIVE_ID = "ca-app-pub-0000000000000000/3333333333";

    /** The loaded interstitial, or null. Cleared when a load fails and when it is shown. */
    private static InterstitialAd interstitialAd;

    /**
     * Loads an interstitial unless one is already waiting.
     */
    public static void load(Activity activity) {
        if (interstitialAd != null) return;
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Loads a banner and, once it has loaded, adds it at the bottom of the activity's content.
     * place names the calling screen ("home", "details", "non"); every place gets the same unit.
     */
    public static void showBanner(final Activity activity, String place) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                addToContent(activity, adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad and shows its headline in a NativeAdView at the bottom of the activity's
     * content. On failure nothing is shown.
     */
    public static void showNativeAd(final Activity activity) {
        AdLoader adLoader = new AdLoader.Builder(activity, NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdView adView = new NativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(nativeAd);
                        addToContent(activity, adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Nothing is shown.
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial if one is loaded and starts the intent when it closes or fails to
     * show; with none loaded, starts the intent at once.
     */
    public static void showNext(final Activity activity, final Intent intent) {
        Runnable next = new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        };
        if (!showInterstitial(activity, next)) next.run();
    }

    /**
     * Shows the interstitial if one is loaded; nothing else.
     */
    public static void showONLY(Activity activity) {
        showInterstitial(activity, null);
    }

    /**
     * Shows the interstitial if one is loaded and finishes the activity when it closes or fails to
     * show; with none loaded, finishes it at once.
     */
    public static void showBack(final Activity activity) {
        Runnable back = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        if (!showInterstitial(activity, back)) back.run();
    }

    /**
     * Shows the loaded interstitial, clearing the field, and runs then (may be null) when it is
     * dismissed or fails to show. Returns false when none is loaded.
     */
    private static boolean showInterstitial(Activity activity, final Runnable then) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) return false;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (then != null) then.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (then != null) then.run();
            }
        });
        ad.show(activity);
        return true;
    }

    /**
     * Adds the view at the bottom of the activity's content, unless the activity is closing.
     */
    private static void addToContent(Activity activity, View view) {
        if (activity.isFinishing()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
