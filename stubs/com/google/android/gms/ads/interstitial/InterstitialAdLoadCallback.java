package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the Mobile Ads SDK's load callback (see InterstitialAd): told of the loaded ad.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);
}
