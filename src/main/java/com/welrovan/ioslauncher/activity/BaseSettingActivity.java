/*
 * Base for settings screens that decides what the back button and back key do, and can put an exit
 * dialog with a native ad in front of leaving. initActionbar reads the launching intent and a
 * stored preference to set isShowBackAds and the back-button state. onBackPressed then either
 * shows the exit dialog, built on first use, or calls applySetting, which finishes by default and
 * which subclasses can override. The dialog is shared state: disableOpenAds reports whether it is
 * showing, and onDestroy dismisses it before ads are torn down.
 */
package com.welrovan.ioslauncher.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ads.AdManager;
import app.ads.InterstitialAdManager;
import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;
import prefs.PreferenceUtils;
import state.BackKeyState;


public class BaseSettingActivity extends BaseActivity {
    /**
     * Built by initExitDialog the first time a back press qualifies for it, then reused; null
     * until then.
     */
    private Dialog exitDialog;
    /**
     * When true, onBackPressed may show the exit dialog instead of leaving at once; set by
     * initActionbar or setShowBackAds.
     */
    private boolean isShowBackAds;

    // Entry points used by the listener classes that wrap the lambdas below.
    public static void handleActionBackClick(BackKeyState backKeyState, BaseSettingActivity baseSettingActivity, View view) {
        onActionBackClick$lambda$1(backKeyState, baseSettingActivity, view);
    }

    public static boolean handleExitDialogKey(BaseSettingActivity baseSettingActivity, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return initExitDialog$lambda$4(baseSettingActivity, dialogInterface, i, keyEvent);
    }

    /**
     * With the state disabled, the button does not go back in the stack: it opens
     * MainSettingActivity with show_premium false and the given flags, then finishes this screen.
     * With it enabled, it goes through onBackPressed, so the exit dialog can still appear.
     */
    private static final void onActionBackClick$lambda$1(BackKeyState backKeyState, BaseSettingActivity baseSettingActivity, View view) {
        if (!backKeyState.enabled) {
            Intent intent = new Intent(baseSettingActivity, MainSettingActivity.class);
            intent.putExtra("show_premium", false);
            intent.addFlags(268468224);
            baseSettingActivity.startActivity(intent);
            baseSettingActivity.finish();
            return;
        }
        baseSettingActivity.onBackPressed();
    }

    /**
     * Runs only while exitDialog is null, so the layout is inflated and the ad requested once per
     * activity. checkNotNull throws if the new dialog has no window, because the transparent
     * background is set on that window next.
     */
    private final void initExitDialog() {
        if (this.exitDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_quit_ads_layout, null);
            this.exitDialog = new dialog.AppDialog(this);
            this.exitDialog.requestWindowFeature(1);
            Dialog dialog = this.exitDialog;
            Window window = null;
            if (dialog != null) {
                window = dialog.getWindow();
            }
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
            Dialog window2 = this.exitDialog;
            Window window3 = window2 == null ? null : window2.getWindow();
            if (window3 != null) {
                window3.setNavigationBarColor(-1);
            }
            Dialog dialog2 = this.exitDialog;
            if (dialog2 != null) {
                dialog2.setContentView(view);
            }
            // The ad is loaded into two containers of the popup layout before the dialog is shown,
            // so it can be ready when onBackPressed calls show.
            AdManager.showAd(this, (ViewGroup) view.findViewById(R.id.cardview_main_native_ads_1), (ViewGroup) view.findViewById(R.id.adView_container), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", false);
            Dialog dialog3 = this.exitDialog;
            if (dialog3 != null) {
                dialog3.setCanceledOnTouchOutside(true);
            }
            Dialog dialog4 = this.exitDialog;
            if (dialog4 == null) {
                return;
            }
            dialog4.setOnKeyListener(new BaseDialogKeyListener(this, 0));
        }
    }

    /**
     * Consumes only key code 4 with action 1 and calls applySetting, so that key leaves the screen
     * even while the dialog is up. Every other key returns false and keeps the dialog's default
     * handling.
     */
    private static final boolean initExitDialog$lambda$4(BaseSettingActivity baseSettingActivity, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == 4 && keyEvent.getAction() == 1) {
            baseSettingActivity.applySetting();
            return true;
        }
        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "state");
        // Any Throwable from restoring saved state is discarded, so the activity goes on without
        // the part that failed instead of crashing.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState);
        } catch (Throwable unused) {
        }
    }

    /**
     * Default way out of the screen; subclasses can override it to do more before, or instead of,
     * finishing.
     */
    public void applySetting() {
        finish();
    }

    /**
     * True only while the exit dialog exists and is showing; false before it has been built.
     */
    public final boolean disableOpenAds() {
        Dialog dialog = this.exitDialog;
        if (dialog == null) {
            return false;
        }
        Intrinsics.checkNotNull(dialog);
        return dialog.isShowing();
    }

    public final void initActionbar() {
        final BackKeyState backKeyState = new BackKeyState();

        // Example: showbackkey true and show_ads_2_times false give enabled true and isShowBackAds
        // false, so the button goes through onBackPressed straight to applySetting. With
        // showbackkey false, enabled is false and isShowBackAds is true, so the button opens
        // MainSettingActivity.
        boolean restful = (getIntent().getBooleanExtra("showbackkey", false) && !PreferenceUtils.getBoolean(this, "show_ads_2_times")) ? true : false;
        backKeyState.enabled = restful;
        // isShowBackAds is fixed here, before the preference override below. With show_ads_2_times
        // set it stays true, while enabled also becomes true.
        isShowBackAds = !backKeyState.enabled;

        if (PreferenceUtils.getBoolean(this, "show_ads_2_times")) {
            backKeyState.enabled = true;
        }

        findViewById(R.id.action_back).setOnClickListener(new MultiActionClickListener(0, backKeyState, this));

    }

    public final boolean isShowBackAds() {
        return this.isShowBackAds;
    }

    @Override
    public void onBackPressed() {
        Dialog dialog;
        // All four conditions must hold. If the dialog is already showing, the call falls through
        // to applySetting instead of showing it again.
        if (AdManager.adsEnabled && isShowBackAds && InterstitialAdManager.getInstance().isAdAvailable() && ((dialog = this.exitDialog) == null || !dialog.isShowing())) {
            if (this.exitDialog == null) {
                initExitDialog();
            }
            Dialog dialog2 = this.exitDialog;
            if (dialog2 == null) {
                return;
            }
            dialog2.show();
            return;
        }
        applySetting();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed first, before the ads it holds are destroyed and the base class
        // tears down.
        if (this.exitDialog != null && this.exitDialog.isShowing()) {
            this.exitDialog.dismiss();
        }
        AdManager.destroyAds(this);
        super.onDestroy();
    }

    public final void setShowBackAds(boolean z) {
        this.isShowBackAds = z;
    }
}
