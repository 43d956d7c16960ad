/*
 * Tests the ads plugin end to end under Robolectric: each test boots MainActivity, posts JSON
 * calls to the plugin through the bridge's JavaScript interface, then polls the shadow web view
 * for the reply with the same callback id. The stub ad dialogs are driven by tapping them to watch
 * them or cancelling them to close early. The tests check three behaviours: an interstitial allows
 * one queued request behind a showing ad and refuses a third, load and show failures still answer,
 * and a rewarded call answers only once its ad closes.
 */
package com.selrinor.calci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.getcapacitor.MessageHandler;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Each call goes in as the web side posts it to MainActivity's bridge; its answer is read back from the web view. */
@RunWith(RobolectricTestRunner.class)
public class AdPluginTest {
    private MainActivity activity;
    private ShadowWebView webView;
    private MessageHandler bridge;
    /**
     * Incremented before use, so ids start at 1 and are unique within a test; JUnit makes a new
     * instance per test, so the count restarts.
     */
    private int callbackId;

    @Before
    public void startBridge() {
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.android.webview";
        webViewPackage.versionName = "120.0.0.0";
        // Set before the activity is built, so the web view package is already in place when setup
        // creates the bridge's web view.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = shadowOf(activity.getBridge().getWebView());
        // The bridge registers its handler under this name; holding it lets the test call
        // postMessage directly, as page script would.
        bridge = (MessageHandler) webView.getJavascriptInterface("androidBridge");
    }

    /** Posts a call and returns its callback id. */
    private String post(String method) {
        String id = String.valueOf(++callbackId);
        bridge.postMessage("{\"type\":\"message\",\"callbackId\":\"" + id + "\",\"pluginId\":\"AdPlugin\","
            + "\"methodName\":\"" + method + "\",\"options\":{}}");
        return id;
    }

    /** The data that the bridge sent back for that call, or null when none came within a second. */
    private JSONObject answer(String id) throws Exception {
        // 50 rounds of 20 ms give about one second: the sleep lets other threads finish, and idle
        // runs what they and the stub callbacks posted to the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Only the latest script is checked, so a reply is found only if no later call has
            // answered after it.
            String js = webView.getLastEvaluatedJavascript();
            if (js != null && js.contains("\"callbackId\":\"" + id + "\"")) {
                // The reply is a function call wrapping JSON, so the text between the first '('
                // and the last ')' is parsed and its data object returned.
                return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getJSONObject("data");
            }
        }
        // The tests use null to prove that a call is still pending, at the cost of a full second
        // each time.
        return null;
    }

    /** Taps the showing ad, which watches it to the end and closes it. */
    private static Dialog closeAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Runs the dismiss listener, which reports the close to the plugin's content callback.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void initializeAnswersSuccess() throws Exception {
        assertTrue(answer(post("initialize")).getBoolean("success"));
    }

    @Test
    public void interstitialShowsAndQueuesOneMoreRequest() throws Exception {
        assertTrue(answer(post("showInterstitial")).getBoolean("success"));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        String waiting = post("showInterstitial");
        assertNull(answer(waiting));
        JSONObject refused = answer(post("showInterstitial"));
        assertFalse(refused.getBoolean("success"));
        assertEquals("Interstitial ad already showing and one is pending.", refused.getString("error"));

        // Proves that the ad just closed is the first one, not one opened for the queued call.
        assertEquals(first, closeAd());
        assertTrue(answer(waiting).getBoolean("success"));
        assertNotSame(first, ShadowDialog.getLatestDialog());
        closeAd();
    }

    @Test
    public void interstitialLoadFailureAnswersItsMessageAndAllowsTheNext() throws Exception {
        // Applies to one load only, because the stub clears the message when it answers.
        AdLoadCallback.failNextLoad("No fill.");
        JSONObject failed = answer(post("showInterstitial"));
        assertFalse(failed.getBoolean("success"));
        assertEquals("No fill.", failed.getString("error"));
        assertTrue(answer(post("showInterstitial")).getBoolean("success"));
    }

    @Test
    public void interstitialThatCannotShowDoesNotKeepTheNextWaiting() throws Exception {
        // With the activity finishing, the stub reports a show failure; both calls still answer
        // success, and the second is not held as pending.
        activity.finish();
        assertTrue(answer(post("showInterstitial")).getBoolean("success"));
        assertTrue(answer(post("showInterstitial")).getBoolean("success"));
    }

    @Test
    public void rewardedAnswersTheRewardOnlyWhenTheAdIsWatched() throws Exception {
        String id = post("showRewarded");
        assertNull(answer(id));
        closeAd();
        JSONObject rewarded = answer(id);
        assertTrue(rewarded.getBoolean("success"));
        // The stub always grants REWARD_AMOUNT, which is 10, on a full watch.
        assertEquals(RewardedAd.REWARD_AMOUNT, rewarded.getInt("reward"));

        String closedEarly = post("showRewarded");
        assertNull(answer(closedEarly));
        // Cancelling dismisses the dialog without its click handler, so the ad closes unwatched
        // and the call answers false.
        ShadowDialog.getLatestDialog().cancel();
        assertFalse(answer(closedEarly).getBoolean("success"));

        AdLoadCallback.failNextLoad("No fill.");
        JSONObject failed = answer(post("showRewarded"));
        assertFalse(failed.getBoolean("success"));
        assertEquals("No fill.", failed.getString("error"));

        activity.finish();
        JSONObject notShown = answer(post("showRewarded"));
        assertFalse(notShown.getBoolean("success"));
        assertEquals("The activity is finishing or destroyed.", notShown.getString("error"));
    }
}
