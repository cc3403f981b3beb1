package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's interstitial ad, which no reachable registry serves. Ads are
 * a service that is not rebuilt here: loading hands back an ad at once, and showing one only logs
 * that it was shown.
 */
public class InterstitialAd {
    public static final String TAG = "InterstitialAd";

    public static void load(Context context, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        Log.i(TAG, "Interstitial ad shown on " + activity.getClass().getSimpleName());
    }
}
