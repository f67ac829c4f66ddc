/*
 * Click handling for the EffectSetting screen, dispatched by the action number chosen at
 * construction. 0 applies, 1 selects the liquid effect and every other number goes back; each
 * passes the activity and the clicked view to a static handler.
 */
package com.welrovan.ioslauncher.activity;

import android.view.View;

public final class EffectSettingClickListener implements View.OnClickListener {

    public final int action;
    public final EffectSetting setting;

    public EffectSettingClickListener(EffectSetting effectSetting, int i) {
        this.action = i;
        this.setting = effectSetting;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EffectSetting effectSetting = this.setting;
        switch (i) {
            case 0:
                EffectSetting.onApplyClicked(effectSetting, view);
                return;
            case 1:
                EffectSetting.onLiquidEffectSelected(effectSetting, view);
                return;
            default:
                EffectSetting.onBackClicked(effectSetting, view);
                return;
        }
    }
}
