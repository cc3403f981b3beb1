/*
 * Each time the dialog is shown, a fresh countdown starts, and its finish callback acts on the
 * dialog and activity fixed at construction.
 */
package app.countries;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import knezanto.com.freedownloadiptv.MainActivity;

public class AdShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // After three seconds close the dialog, then show the interstitial if one is loaded
        new CountDownTimer(3000, 1000) {
            // Tick callbacks do nothing; only the finish callback matters.
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (AdShowListener.this.dialog.isShowing()) {
                    AdShowListener.this.dialog.dismiss();
                }
                // Read when the timer ends, not when the dialog opens, so an ad that loaded during
                // the three seconds is still shown; null means the ad step is skipped.
                InterstitialAd ad = activity.interstitialAd;
                if  (ad != null) {
                    ad.show(activity);
                }
            }
        }.start();
    }

    public AdShowListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
