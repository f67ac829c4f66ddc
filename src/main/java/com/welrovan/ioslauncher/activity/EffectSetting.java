/*
 * Lets the user choose between a liquid-glass and a classic icon effect, using a two-segment
 * MotionLayout toggle and a preview image. onCreate binds the views, records whether liquid glass
 * was on when the screen opened, and draws the matching state. Each segment tap redraws through
 * updateLayout and writes the LIQUID_GLASS flag at once. applySetting compares the opening
 * snapshot with IconUtils' current answer and posts a home-launcher reload only when the two
 * differ.
 */
package com.welrovan.ioslauncher.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.ads.AdManager;
import app.core.ClickDispatcher;
import app.core.TaskRunnable;
import app.icons.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;
import events.EventBus;

public final class EffectSetting extends BaseSettingActivity {
    /**
     * Snapshot taken once in onCreate. The segment handlers never change it, so it keeps the value
     * from when the screen opened.
     */
    private boolean isUsedLiquid;
    public MotionLayout seg;
    public TextView btnLeft;
    public TextView btnRight;
    public ImageView image;

    @Override
    public void applySetting() {
        // Example: the screen opens with liquid on, and the user taps classic, then liquid again.
        // Both sides are true, so no reload is posted and only the base apply runs.
        if (this.isUsedLiquid != IconUtils.isLiquidGlassEnabled(this)) {
            EventBus.getInstance().post("RELOAD_HOME_LAUNCHER");
        }
        super.applySetting();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_effect_setting);
        ((TextView) findViewById(R.id.action_bar_label)).setText(R.string.txt_effect_setting);
        findViewById(R.id.action_done).setOnClickListener(new EffectSettingClickListener(this, 0));
        findViewById(R.id.action_done).setVisibility(View.VISIBLE);
        getWindow().getDecorView().post(new TaskRunnable(this, 25));
        this.isUsedLiquid = IconUtils.isLiquidGlassEnabled(this);
        setSeg((MotionLayout) findViewById(R.id.segmentLayout));
        setBtnLeft((TextView) findViewById(R.id.btnLeft));
        setBtnRight((TextView) findViewById(R.id.btnRight));
        setImage((ImageView) findViewById(R.id.image_preview));
        getBtnLeft().setOnClickListener(new EffectSettingClickListener(this, 1));
        getBtnRight().setOnClickListener(new ClickDispatcher(this, 6));
        // Must follow the four setters above, because each getter throws if its view is not yet
        // bound. Using the snapshot here makes the initial toggle, colours and preview match the
        // saved effect.
        updateLayout(this.isUsedLiquid);
        findViewById(R.id.action_back).setOnClickListener(new EffectSettingClickListener(this, 2));
    }

    /**
     * true moves the segment to its start state, bolds the left label in black, greys the right
     * one and shows the liquid preview. false mirrors this onto the end state and the classic
     * preview. The colours are the Color.BLACK and Color.GRAY values, and typeface style 1 is bold
     * while 0 is normal.
     */
    public final void updateLayout(boolean bl) {
        if (bl) {
            getSeg().transitionToState(R.id.start);
            getBtnLeft().setTextColor(-16777216);
            getBtnLeft().setTypeface(null, 1);
            getBtnRight().setTextColor(-7829368);
            getBtnRight().setTypeface(null, 0);
            getImage().setImageResource(R.drawable.image_liquid);
        } else {
            getSeg().transitionToState(R.id.end);
            getBtnRight().setTextColor(-16777216);
            getBtnRight().setTypeface(null, 1);
            getBtnLeft().setTextColor(-7829368);
            getBtnLeft().setTypeface(null, 0);
            getImage().setImageResource(R.drawable.image_classic);
        }
    }

    // Set liquid effect
    public static void onLiquidEffectSelected(EffectSetting this$0, View view) {
        this$0.updateLayout(true);
        String musicPackage;
        musicPackage = IconUtils.musicPackage;
        // Mode 0 is MODE_PRIVATE. apply() updates the in-memory value at once and writes to disk
        // asynchronously. isUsedLiquid is left untouched, so applySetting still compares against
        // the opening value.
        SharedPreferences sharedPreferences = this$0.getSharedPreferences("liquid", 0);
        SharedPreferences.Editor editor2 = sharedPreferences.edit();
        editor2.putBoolean("LIQUID_GLASS", true);
        editor2.apply();
    }

    public static void onClassicEffectSelected(EffectSetting this$0, View view) {
        this$0.updateLayout(false);
        String musicPackage;
        musicPackage = IconUtils.musicPackage;
        SharedPreferences sharedPreferences = this$0.getSharedPreferences("liquid", 0);
        SharedPreferences.Editor editor2 = sharedPreferences.edit();
        editor2.putBoolean("LIQUID_GLASS", false);
        editor2.apply();
    }

    public static void onApplyClicked(EffectSetting this$0, View view) {
        this$0.applySetting();
    }

    public static void runDeferred(EffectSetting this$0) {
        EffectSetting this_effectSetting = this$0;
        this_effectSetting.loadAds();
    }

    public static void onBackClicked(EffectSetting this$0, View view) {
        this$0.onBackPressed();
    }

    public final boolean isUsedLiquid() {
        return this.isUsedLiquid;
    }

    public final void setUsedLiquid(boolean z) {
        this.isUsedLiquid = z;
    }

    public final TextView getBtnLeft() {
        TextView btnLeft = this.btnLeft;
        // Throws UninitializedPropertyAccessException when read before setBtnLeft runs in
        // onCreate. The other three view getters have the same guard.
        if (btnLeft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnLeft");
            throw null;
        }
        return btnLeft;
    }

    public final void setBtnLeft(TextView textView) {
        // Rejects null with an exception instead of storing it, so a missing view fails when it is
        // bound rather than on first use.
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.btnLeft = textView;
    }

    public final TextView getBtnRight() {
        TextView btnRight = this.btnRight;
        if (btnRight == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnRight");
            throw null;
        }
        return btnRight;
    }

    public final void setBtnRight(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.btnRight = textView;
    }

    public final MotionLayout getSeg() {
        MotionLayout seg = this.seg;
        if (seg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seg");
            throw null;
        }
        return seg;
    }

    public final void setSeg(MotionLayout motionLayout) {
        Intrinsics.checkNotNullParameter(motionLayout, "<set-?>");
        this.seg = motionLayout;
    }

    public final ImageView getImage() {
        ImageView image = this.image;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        return image;
    }

    public final void setImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.image = imageView;
    }

    /**
     * Both view groups are looked up on every call, so the content view must already be set before
     * this runs.
     */
    public final void loadAds() {
        AdManager.showAdWithFallback(
            this,
            (ViewGroup) findViewById(R.id.effect_setting_ads),
            (ViewGroup) findViewById(R.id.effect_setting_ads_container),
            "ca-app-pub-0000000000000000/0000000000",
            true
        );
    }
}
