// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only what AdPlugin calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);
}
