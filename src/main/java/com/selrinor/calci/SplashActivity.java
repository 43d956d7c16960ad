/*
 * Launch screen that runs two timers on one main-thread Handler. One is a carousel of three
 * Feature pages with dot tabs that scrolls on its own. The other is a simulated loading sequence
 * that steps a progress bar through three labels, then opens MainActivity and finishes itself. The
 * carousel runs only between onResume and onPause, but the loading chain keeps running while the
 * screen is paused and is dropped only in onDestroy.
 */
package com.selrinor.calci;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Arrays;
import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * Gap between page moves, used for the first delay after onResume and for each repost.
     */
    private static final long AUTO_SCROLL_DELAY = 2000; // 2 seconds
    /**
     * Loading labels indexed by currentFeature; there must be at least TOTAL_FEATURES of them, or
     * the lookup runs past the end.
     */
    private static final String[] FEATURES = {
        "Scientific Calculator",
        "Financial Calculator",
        "Unit Converter"
    };
    
    private ViewPager2 featureViewPager;
    private TabLayout tabLayout;
    private Handler mainHandler;
    private Runnable autoScrollRunnable;
    private ProgressBar loadingProgress;
    private TextView loadingFeatureText;
    /**
     * Number of loading steps; the carousel instead uses the size of the features list.
     */
    private static final int TOTAL_FEATURES = 3;
    /**
     * Step index from 0 up to TOTAL_FEATURES, advanced only inside the posted step.
     */
    private int currentFeature = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        featureViewPager = findViewById(R.id.featureViewPager);
        tabLayout = findViewById(R.id.tabLayout);
        loadingProgress = findViewById(R.id.loadingProgress);
        loadingFeatureText = findViewById(R.id.loadingFeatureText);

        // Setup feature list
        List<Feature> features = Arrays.asList(
            new Feature(
                "SCIENTIFIC CALCULATOR",
                "POWERFUL MATH TOOLS\n\n" +
                "Advanced Math Functions\n" +
                "Real-time Calculations\n" +
                "Smart History & Memory\n" +
                "Beautiful Graphing Tools\n" +
                "Step-by-Step Solutions\n\n" +
                "Perfect for students and professionals",
                R.raw.graph_animation
            ),
            new Feature(
                "FINANCIAL TOOLS",
                "SMART MONEY MANAGEMENT\n\n" +
                "Loan & EMI Calculator\n" +
                "Investment Planning\n" +
                "Tax & GST Calculator\n" +
                "Retirement Planning\n" +
                "Investment Comparison\n\n" +
                "Your personal finance assistant",
                R.raw.settings_animation
            ),
            new Feature(
                "SMART CONVERTER",
                "CONVERT WITH EASE\n\n" +
                "Currency Exchange\n" +
                "Unit Conversions\n" +
                "Real-time Rates\n" +
                "Multiple Formats\n" +
                "Quick Calculations\n\n" +
                "Convert anything, anywhere",
                R.raw.converter_animation
            )
        );

        FeatureAdapter featureAdapter = new FeatureAdapter(features);
        featureViewPager.setAdapter(featureAdapter);

        // Connect ViewPager and TabLayout
        new TabLayoutMediator(tabLayout, featureViewPager,
            (tab, position) -> {
                // No titles needed, just dots
            }).attach();

        // Setup auto-scroll
        mainHandler = new Handler(Looper.getMainLooper());
        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                // The modulo wraps the last page back to the first: with three pages, index 2
                // gives (2 + 1) % 3 = 0. Reposting itself keeps the carousel looping until the
                // runnable is removed.
                int nextItem = (featureViewPager.getCurrentItem() + 1) % features.size();
                featureViewPager.setCurrentItem(nextItem, true);
                mainHandler.postDelayed(this, AUTO_SCROLL_DELAY);
            }
        };

        // Start loading animation
        startFeatureLoading();
    }

    private void startFeatureLoading() {
        loadingProgress.setMax(100);
        loadingProgress.setProgress(0);
        currentFeature = 0;
        updateLoadingProgress();
    }

    private void updateLoadingProgress() {
        // Ends the chain once every step has run.
        if (currentFeature < TOTAL_FEATURES) {
            loadingFeatureText.setText("Loading " + FEATURES[currentFeature] + "...");
            
            mainHandler.postDelayed(() -> {
                // Computed before the increment, with integer division: the steps give 100/3 = 33,
                // 200/3 = 66 and 300/3 = 100.
                int progress = ((currentFeature + 1) * 100) / TOTAL_FEATURES;
                loadingProgress.setProgress(progress);
                currentFeature++;
                
                if (currentFeature < TOTAL_FEATURES) {
                    // Each step schedules the next from inside its delayed block, so steps run one
                    // after another 2 s apart, about 3 × 2000 + 500 = 6.5 s before MainActivity
                    // opens.
                    updateLoadingProgress();
                } else {
                    // All features loaded, proceed to main activity
                    loadingFeatureText.setText("Ready!");
                    mainHandler.postDelayed(() -> {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so pressing back in
                        // MainActivity does not return here.
                        finish();
                    }, 500);
                }
            }, 2000); // Simulate 2 seconds per feature load
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start auto-scrolling when activity is visible
        mainHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop auto-scrolling when activity is not visible
        mainHandler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending loading steps too, so a splash that is closed starts no MainActivity.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
