// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only what AdPlugin calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** What the interstitial and rewarded load callbacks share: the answer to a load. */
public abstract class AdLoadCallback<AdT> {
    private static String nextLoadError;

    /** For tests only: the next load fails with this message. */
    public static void failNextLoad(String message) {
        nextLoadError = message;
    }

    public abstract void onAdLoaded(AdT ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /** Answers a load later, on the main thread, as the real SDK does. */
    public void answer(AdT ad) {
        // Cleared on read, so one failNextLoad call fails only the next load.
        String error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                onAdLoaded(ad);
            } else {
                onAdFailedToLoad(new LoadAdError(error));
            }
        });
    }
}
