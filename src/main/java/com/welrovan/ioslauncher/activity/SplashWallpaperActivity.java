/*
 * A weather splash that calls setWallpaper(true) before the parent's onCreate runs.
 */
package com.welrovan.ioslauncher.activity;

import android.os.Bundle;

public final class SplashWallpaperActivity extends SplashWeatherActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setWallpaper(true);
        super.onCreate(savedInstanceState);
    }

}
