/*
 * Settings screen for the open and close animation. The switch shows the stored
 * OPEN_CLOSE_ANIMATION flag, and its status is saved when the screen resumes. On stop, an EventBus
 * event is posted if the status changed since then.
 */
package com.welrovan.ioslauncher.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.icons.IconUtils;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.view.SwitchIOS;
import com.launcheriphone.ioslauncher.R;

public final class AnimationsSetting extends BaseActivity implements View.OnClickListener {

    private SwitchIOS switchCompat;
    /**
     * Switch status recorded in onCreate and onResume, compared against in onStop.
     */
    private boolean isChange;

    /**
     * Writes the flag to the "widget" preferences, which is where onCreate reads it through
     * IconUtils.getWidgetFlag. apply() writes asynchronously.
     */
    public static void saveAnimationSetting(AnimationsSetting context, boolean isShow) {
        SharedPreferences.Editor editor = context.getSharedPreferences("widget", 0).edit();
        editor.putBoolean("OPEN_CLOSE_ANIMATION", isShow);
        editor.apply();
    }

    public final SwitchIOS getSwitchCompat() {
        return switchCompat;
    }

    public final void setSwitchCompat(SwitchIOS switchCompat) {
        this.switchCompat = switchCompat;
    }

    /**
     * Forwards to the switch's own click handling, so tapping the switch or the turn_on row
     * toggles it in the same way.
     */
    @Override
    public void onClick(View v) {
        SwitchIOS switchIOS = switchCompat;
        if (switchIOS != null) {
            Intrinsics.checkNotNull(switchIOS);
            switchIOS.onClick(v);
        }


    }

    public static void goBack(AnimationsSetting this$0, View view) {
        this$0.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificatios_setting);

        switchCompat = findViewById(R.id.switchCompat);
        Intrinsics.checkNotNull(switchCompat);
        switchCompat.setOnClickListener(this);

        if (switchCompat != null) {
            switchCompat.setChecked(IconUtils.getWidgetFlag(this, "OPEN_CLOSE_ANIMATION"));
        }
        if (switchCompat != null) {
            switchCompat.setStatusResult(new SettingSwitchListener(this, 2));
        }
        SwitchIOS view = switchCompat;
        Intrinsics.checkNotNull(view);
        isChange = view.getStatus();
        findViewById(R.id.action_back).setOnClickListener(v -> goBack(AnimationsSetting.this, v));


        ((TextView) findViewById(R.id.action_bar_label)).setText(R.string.str_animations);
        TextView contTextView = findViewById(R.id.content_text);
        findViewById(R.id.turn_on).setOnClickListener(this);
        contTextView.setText(R.string.str_open_close_animations);

    }

    @Override
    public void onResume() {
        super.onResume();
        SwitchIOS switchCompat = this.switchCompat;
        Intrinsics.checkNotNull(switchCompat);
        // Records the status again on resume, so each stop compares only against changes made
        // while visible.
        this.isChange = switchCompat.getStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        SwitchIOS switchCompat = this.switchCompat;
        Intrinsics.checkNotNull(switchCompat);
        // Posts only on a net change. For example, off at resume and on at stop posts the event,
        // while toggling twice posts nothing.
        if (switchCompat.getStatus() != this.isChange) {
            org.greenrobot.eventbus.EventBus.getDefault().post("RELOAD_OPEN_APP_ANIM");
        }
    }
}
