// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only what AdPlugin calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Shows an ad as a plain full-screen dialog: one solid colour and the word "Ad". */
public class AdDialog {
    /**
     * Tapping the ad watches it to the end (onWatched runs) and closes it; Back closes it at once.
     * The callback hears of the close, or of a failure when the activity can't show the ad.
     */
    public static void show(Activity activity, Runnable onWatched, FullScreenContentCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The activity is finishing or destroyed."));
            }
            return;
        }
        // Shown as a dialog here; the real SDK shows full-screen ads in its own activity.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setTextSize(48);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3949AB);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            onWatched.run();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
    }
}
