/*
 * Acts as a router: picks one settings screen from boolean extras on the launching intent, starts
 * it and finishes. The first extra found true decides, and MainSettingActivity is the default when
 * there is no intent or no flag is set.
 */
package com.welrovan.ioslauncher.activity;

import android.content.Intent;
import android.os.Bundle;

public final class SplashAdsActivity extends SplashWeatherActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void startActivitySafely() {
        Intent intent;
        // Flags are checked in this order: library_setting, change_name_icon, hidden_app_setting,
        // wallpaper, home_screen_setting, daily_weather_extra. An intent with both wallpaper and
        // daily_weather_extra set therefore opens WallPaperActivity.
        if (getIntent() == null || !getIntent().getBooleanExtra("library_setting", false)) {
            if (getIntent() == null || !getIntent().getBooleanExtra("change_name_icon", false)) {
                if (getIntent() == null || !getIntent().getBooleanExtra("hidden_app_setting", false)) {
                    if (getIntent() == null || !getIntent().getBooleanExtra("wallpaper", false)) {
                        if (getIntent() == null || !getIntent().getBooleanExtra("home_screen_setting", false)) {
                            if (getIntent() == null || !getIntent().getBooleanExtra("daily_weather_extra", false)) {
                                intent = new Intent(this, MainSettingActivity.class);
                            } else {
                                intent = new Intent(this, DailyWeatherActivity.class);
                            }
                        } else {
                            intent = new Intent(this, DesktopSetting.class);
                        }
                    } else {
                        intent = new Intent(this, WallPaperActivity.class);
                    }
                } else {
                    intent = new Intent(this, HiddenAppActivity.class);
                }
            } else {
                Intent intent2 = new Intent(this, EditAppActivity.class);
                // The package name extra is passed through unchanged to the edit screen.
                intent2.putExtra("change_name_icon_package_name", getIntent().getStringExtra("change_name_icon_package_name"));
                intent = intent2;
            }
        } else {
            intent = new Intent(this, LibrarySettingActivity.class);
        }
        intent.addFlags(67141632);
        startActivity(intent);
        // Finishing here means that leaving the target screen does not return to this splash.
        finish();
    }
}
