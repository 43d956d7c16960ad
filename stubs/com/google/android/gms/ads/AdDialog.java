// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only what AdPlugin calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Shows an ad as a plain full-screen dialog: one solid colour and the word "Ad". */
public class AdDialog {
    /** Returns false when the activity can't show it; onClosed runs when the user closes it. */
    public static boolean show(Activity activity, Runnable onClosed) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setTextSize(48);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3949AB);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return true;
    }
}
