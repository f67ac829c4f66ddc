/*
 * Persists the latest weather, the hourly and daily lists, and resolved locations as Gson JSON
 * strings in the SharedPreferences file cache_weather, and reads them back. Each writer serializes
 * its input, stores it under a key and commits synchronously. Each reader returns null when the
 * key is absent or the stored JSON cannot be parsed. Writers ignore null input and swallow any
 * failure, so a caller cannot tell whether a write happened. The hourly and daily writers are
 * instance methods reached through INSTANCE, while the rest are static.
 */
package com.welrovan.ioslauncher.widget.weather;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;
import com.welrovan.ioslauncher.widget.weather.model.DailyDetailModel;
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel;
import com.welrovan.ioslauncher.widget.weather.model.LocationModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CacheWeather {
    /**
     * Single shared instance, needed to call cacheListHourWeather and cacheListDailyWeather
     * because they are not static.
     */
    public static final CacheWeather INSTANCE = new CacheWeather();

    private CacheWeather() {
    }

    public static final void cacheCurrentWeather(Context context, CurrentWeather currentWeather) {
        // Skips both a null object and one whose model field is null, so such a result never
        // replaces the cached entry.
        if ((currentWeather != null ? currentWeather.model : null) == null) {
            return;
        }
        try {
            String cache = new Gson().toJson(currentWeather, CurrentWeather.class);
            SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
            SharedPreferences.Editor editor = sp2.edit();
            editor.putString("cacheCurrentWeather", cache);
            // commit writes synchronously and its boolean result is discarded; exceptions from
            // Gson or the editor are dropped by the empty catch.
            editor.commit();
        } catch (Throwable th) {
        }
    }

    public static final CurrentWeather getCacheCurrentWeather(Context context) {
        SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
        // Returns null both when nothing was cached and when parsing fails, so callers cannot tell
        // the two cases apart.
        String data = sp2.getString("cacheCurrentWeather", null);
        if (data != null) {
            try {
                Gson gson = new Gson();
                return (CurrentWeather) gson.fromJson(data, CurrentWeather.class);
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    public final void cacheListHourWeather(Context context, ArrayList<HourlyModel> listWeather) {
        if (listWeather == null) {
            return;
        }
        try {
            // Uses the same parameterized type as the reader, so both sides agree that elements
            // are HourlyModel.
            Type listType = TypeToken.getParameterized(ArrayList.class, HourlyModel.class).getType();
            String cache = new Gson().toJson(listWeather, listType);
            SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
            SharedPreferences.Editor editor = sp2.edit();
            editor.putString("cacheListHourWeather", cache);
            editor.commit();
        } catch (Throwable th) {
        }
    }

    public static final ArrayList<HourlyModel> getCacheListHourWeather(Context context) {
        SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
        String data = sp2.getString("cacheListHourWeather", null);
        if (data != null) {
            try {
                // Without the parameterized type, erasure would leave Gson no element class and it
                // would build generic map objects instead of HourlyModel.
                Type listType = TypeToken.getParameterized(ArrayList.class, HourlyModel.class).getType();
                Gson gson = new Gson();
                // An empty JSON array comes back as an empty list rather than null.
                return (ArrayList) gson.fromJson(data, listType);
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    /**
     * Stored under its own key, so the hourly and daily caches are replaced independently.
     */
    public final void cacheListDailyWeather(Context context, ArrayList<DailyDetailModel> listWeather) {
        if (listWeather == null) {
            return;
        }
        try {
            Type listType = TypeToken.getParameterized(ArrayList.class, DailyDetailModel.class).getType();
            String cache = new Gson().toJson(listWeather, listType);
            SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
            SharedPreferences.Editor editor = sp2.edit();
            editor.putString("cacheListDailyWeather", cache);
            editor.commit();
        } catch (Throwable th) {
        }
    }

    public static final ArrayList<DailyDetailModel> getCacheListDailyWeather(Context context) {
        SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
        String data = sp2.getString("cacheListDailyWeather", null);
        if (data != null) {
            try {
                Type listType = TypeToken.getParameterized(ArrayList.class, DailyDetailModel.class).getType();
                Gson gson = new Gson();
                return (ArrayList) gson.fromJson(data, listType);
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    /**
     * The key is latitude and longitude joined by an underscore, so 21.02 and 105.85 become
     * 21.02_105.85; a lookup hits only when the strings match exactly, so 21.020 would miss.
     */
    public static final void cacheLocation(Context context, String latitude, String longitude, LocationModel model) {
        if (model == null) {
            return;
        }
        try {
            String cache = new Gson().toJson(model, LocationModel.class);
            SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
            SharedPreferences.Editor editor = sp2.edit();
            // Neither coordinate is checked, and a null coordinate becomes the text null in the
            // key.
            editor.putString(latitude + "_" + longitude, cache);
            editor.commit();
        } catch (Throwable th) {
        }
    }

    public static final LocationModel getLocation(Context context, String latitude, String longitude) {
        SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
        // Location entries share the file with the three fixed keys, one entry per distinct
        // coordinate pair.
        String data = sp2.getString(latitude + "_" + longitude, null);
        if (data != null) {
            try {
                Gson gson = new Gson();
                return (LocationModel) gson.fromJson(data, LocationModel.class);
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }
}
