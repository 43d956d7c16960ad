/*
 * Checks the launch screen under Robolectric. The launch helper resolves the app's launcher intent
 * and asserts that it targets SplashActivity before building it. The wait helper advances the main
 * looper clock, so timed posts fire without real sleeping. The tests cover a three-page feature
 * carousel that advances every 2000 ms and wraps, pauses with the activity, and a loading sequence
 * that steps every 2000 ms and opens MainActivity 500 ms after its last step.
 */
package com.selrinor.calci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Indexed by page, in carousel order.
     */
    private static final String[] TITLES = {"SCIENTIFIC CALCULATOR", "FINANCIAL TOOLS", "SMART CONVERTER"};

    /** Starts the app as the launcher does. */
    private static ActivityController<SplashActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private static void wait(int millis) {
        // Runs every task that falls due within the span, so wait(2000) fires exactly one
        // two-second tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void carouselShowsEachFeatureEveryTwoSecondsAndWraps() throws InterruptedException {
        SplashActivity splash = launch().get();
        ViewPager2 pager = splash.findViewById(R.id.featureViewPager);
        TabLayout tabs = splash.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Three ticks take the pager through all pages, and the final 0 checks the wrap back to
        // the first.
        for (int page : new int[] {0, 1, 2, 0}) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page, tabs.getSelectedTabPosition());
            // The first child of ViewPager2 is its internal RecyclerView, whose holder for the
            // page gives that page's view.
            View item = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
            assertEquals(TITLES[page], ((TextView) item.findViewById(R.id.featureTitle)).getText().toString());
            LottieAnimationView animation = item.findViewById(R.id.featureAnimation);
            // The composition may arrive from a background task, so real sleeps alternate with
            // idle; idle runs only tasks already due, so the carousel clock does not move, and the
            // loop waits at most about two seconds.
            for (int i = 0; i < 100 && animation.getComposition() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(animation.getComposition());
            wait(2000);
        }
    }

    @Test
    public void pauseStopsTheCarousel() {
        ActivityController<SplashActivity> controller = launch();
        ViewPager2 pager = controller.get().findViewById(R.id.featureViewPager);
        controller.pause();
        // Without the pause, 4000 ms would be two ticks and the pager would show page 2.
        wait(4000);
        assertEquals(0, pager.getCurrentItem());
        controller.resume();
        // After resume a single tick moves the pager to page 1, so no ticks missed during the
        // pause are made up.
        wait(2000);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void loadingStepsThroughTheFeaturesThenOpensMain() {
        SplashActivity splash = launch().get();
        ProgressBar bar = splash.findViewById(R.id.loadingProgress);
        TextView text = splash.findViewById(R.id.loadingFeatureText);
        String[] texts = {"Loading Scientific Calculator...", "Loading Financial Calculator...",
            "Loading Unit Converter...", "Ready!"};
        for (int step = 0; step < 4; step++) {
            if (step > 0) {
                wait(2000);
            }
            assertEquals(texts[step], text.getText().toString());
            // Each text pairs with its progress: 0, 33, 66, then 100 at Ready!.
            assertEquals(new int[] {0, 33, 66, 100}[step], bar.getProgress());
        }
        // Nothing has started at Ready!; MainActivity starts only after the further 500 ms, and
        // the splash finishes then.
        assertNull(shadowOf(splash).getNextStartedActivity());
        wait(500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
