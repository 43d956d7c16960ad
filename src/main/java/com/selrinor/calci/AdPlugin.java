/*
 * Exposes three methods to the Capacitor web layer: starting the Mobile Ads SDK, showing a
 * full-screen interstitial ad and showing a rewarded ad. Each call switches to the UI thread,
 * builds a fresh ad request, loads the ad and shows it as soon as it loads, so no ad is cached
 * ahead of time. Interstitial calls share the isInterstitialShowing flag and one pending slot, so
 * only one interstitial runs and one can wait; rewarded calls have no such guard. Failures resolve
 * the call with "success" false instead of rejecting it, so JavaScript must check that flag.
 */
package com.selrinor.calci;

import android.util.Log;

import androidx.annotation.NonNull;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

@CapacitorPlugin(name = "AdPlugin")
public class AdPlugin extends Plugin {

  private static final String TAG = "AdPlugin";
  private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
  private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"; // Your interstitial ad unit ID
  private static final String REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"; // Your rewarded ad unit ID

  /**
   * Holds the most recently loaded interstitial; each load overwrites it and a failed load sets it
   * to null.
   */
  private InterstitialAd mInterstitialAd;
  private RewardedAd mRewardedAd;
  /**
   * Stays true from the moment a load starts until the ad is dismissed, fails to show or fails to
   * load, so a call that arrives while an ad is still loading also counts as busy.
   */
  private boolean isInterstitialShowing = false;
  /**
   * Holds at most one waiting request; it is replayed after the current ad is dismissed or fails to
   * show.
   */
  private PluginCall pendingInterstitialCall = null;

  @PluginMethod
  public void initialize(PluginCall call) {
    getActivity().runOnUiThread(() -> {
      Log.d(TAG, "Initializing Mobile Ads SDK");
      // The call resolves only when the SDK's completion listener fires, and there "success" is
      // always true.
      MobileAds.initialize(getContext(), initializationStatus -> {
        JSObject ret = new JSObject();
        ret.put("success", true);
        call.resolve(ret);
        Log.d(TAG, "Mobile Ads SDK Initialized");
      });
    });
  }

  @PluginMethod
  public void showInterstitial(PluginCall call) {
    getActivity().runOnUiThread(() -> {
      // While an interstitial is loading or on screen, the first extra call is parked unresolved
      // until that ad ends; any later call gets an immediate "success" false.
      if (isInterstitialShowing) {
        if (pendingInterstitialCall == null) {
          pendingInterstitialCall = call;
        } else {
          JSObject ret = new JSObject();
          ret.put("success", false);
          ret.put("error", "Interstitial ad already showing and one is pending.");
          call.resolve(ret);
        }
        return;
      }

      // Set before the asynchronous load starts; otherwise a second call made during loading would
      // begin a parallel load.
      isInterstitialShowing = true;
      Log.d(TAG, "Loading Interstitial Ad");
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(getContext(), INTERSTITIAL_AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
          mInterstitialAd = interstitialAd;
          Log.d(TAG, "Interstitial Ad Loaded");

          mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The flag must be cleared before the replay, or the replayed showInterstitial
                    // would see it still set and park itself again. For calls A, B and C made
                    // quickly, A shows, B waits and C fails; when A closes, B starts its own new
                    // load.
                    isInterstitialShowing = false;
                    if (pendingInterstitialCall != null) {
                      PluginCall nextCall = pendingInterstitialCall;
                      // Emptying the slot before replaying leaves it free for a call that arrives
                      // during B's load.
                      pendingInterstitialCall = null;
                      showInterstitial(nextCall);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Clears the flag and replays the waiting request, as a dismissal does.
                    onAdDismissedFullScreenContent();
                }
            });

          mInterstitialAd.show(getActivity());
          JSObject ret = new JSObject();
          ret.put("success", true);
          // Resolves right after show() is requested, not when the ad closes, so JavaScript
          // carries on while the ad is on screen.
          call.resolve(ret);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
          mInterstitialAd = null;
          // Clearing the flag lets the next call start a fresh load.
          isInterstitialShowing = false;
          Log.e(TAG, "Interstitial Ad Failed to Load: " + loadAdError.getMessage());
          JSObject ret = new JSObject();
          ret.put("success", false);
          ret.put("error", loadAdError.getMessage());
          call.resolve(ret);
        }
      });
    });
  }

  @PluginMethod
  public void showRewarded(PluginCall call) {
    getActivity().runOnUiThread(() -> {
      Log.d(TAG, "Loading Rewarded Ad");
      AdRequest adRequest = new AdRequest.Builder().build();
      
      RewardedAd.load(getContext(), REWARDED_AD_UNIT_ID, adRequest, new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
          mRewardedAd = rewardedAd;
          Log.d(TAG, "Rewarded Ad Loaded");

          // A one-element array because the anonymous callbacks can only capture effectively final
          // locals. It tells the dismissal callback whether the reward listener already resolved
          // the call.
          final boolean[] rewardEarned = {false};
          // An ad closed before the reward, or one that fails to show, resolves with success false.
          mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // If the reward was earned, the call was already resolved with its amount, so the
              // dismissal adds no second result.
              if (!rewardEarned[0]) {
                JSObject ret = new JSObject();
                ret.put("success", false);
                ret.put("error", "Rewarded ad closed before the reward was earned.");
                call.resolve(ret);
              }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              JSObject ret = new JSObject();
              ret.put("success", false);
              ret.put("error", adError.getMessage());
              call.resolve(ret);
            }
          });

          // The reward listener carries the reward amount back to JavaScript.
          mRewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
              // Set before resolving so the later dismissal skips its failure result.
              rewardEarned[0] = true;
              Log.d(TAG, "User earned reward: " + rewardItem.getAmount());
              JSObject ret = new JSObject();
              ret.put("success", true);
              ret.put("reward", rewardItem.getAmount());
              call.resolve(ret);
            }
          });
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
          mRewardedAd = null;
          Log.e(TAG, "Rewarded Ad Failed to Load: " + loadAdError.getMessage());
          JSObject ret = new JSObject();
          ret.put("success", false);
          ret.put("error", loadAdError.getMessage());
          call.resolve(ret);
        }
      });
    });
  }
}
