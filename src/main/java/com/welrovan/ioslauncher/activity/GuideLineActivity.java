/*
 * Shows the splash guide screen. It wires a click listener into the guide view, queues an
 * idle-time handler on the main looper, and runs a deferred task after 2500 ms. The static helpers
 * load the guide ad once, open the default wallpaper screen through runAlphaAnim, and start
 * app-wide and interstitial ad setup.
 */
package com.welrovan.ioslauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdManager;
import ads.appopen.InterstitialAdManager;
import com.welrovan.ioslauncher.MyApplication;
import app.core.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.view.SplashGuideLineView;
import com.launcheriphone.ioslauncher.R;

public class GuideLineActivity extends SplashBaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_guideline_activity_layout);
        View view = findViewById(R.id.show_guide);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        SplashGuideLineView guideLineView = (SplashGuideLineView) view;
        guideLineView.guideActivity = new MultiActionClickListener(1, guideLineView, this);

        // An idle handler runs only when the main message queue has no pending work, which is
        // after the first layout and draw.
        Looper.getMainLooper().getQueue().addIdleHandler(new IdleQueueHandler(guideLineView, 0));
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 26), 2500L);
    }

    // Handler for guide line idle
    public static boolean onGuideIdleLoadAds(SplashGuideLineView splashGuideLineView) {
        // Assumes the view's context is an Activity; a wrapped context would throw
        // ClassCastException here.
        Activity activity = (Activity) splashGuideLineView.getContext();
        // The finished flag stops a repeat call from loading a second ad, and the lifecycle checks
        // skip a screen that is closing.
        if (!splashGuideLineView.finished && !activity.isFinishing() && !activity.isDestroyed()) {
            splashGuideLineView.finished = true;
            AdManager.showAdWithFallback(
                    splashGuideLineView.getContext(),
                    (ViewGroup) splashGuideLineView.findViewById(R.id.rlt_native),
                    (ViewGroup) splashGuideLineView.findViewById(R.id.adView_container),
                    "ca-app-pub-0000000000000000/0000000000", true);
        }
        // For a MessageQueue.IdleHandler, returning false removes the handler after this run.
        return false;
    }

    // Handler for start button click
    public static void onStartButtonClicked(SplashGuideLineView splashGuideLineView, GuideLineActivity context, View view) {
        context.runAlphaAnim(new Intent(splashGuideLineView.getContext(), DefaultWallpaperActivity.class));
    }

    // Handler for setup finished
    public static void onSetupFinished(GuideLineActivity context) {
        MyApplication.getInstance().loadAds();
        InterstitialAdManager.getInstance().initialize(context);
    }
}
