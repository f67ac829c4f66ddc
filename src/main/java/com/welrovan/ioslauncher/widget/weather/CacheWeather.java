package com.welrovan.ioslauncher.widget.weather;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;
import com.welrovan.ioslauncher.widget.weather.model.DailyDetailModel;
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel;
import com.welrovan.ioslauncher.widget.weather.model.LocationModel;

import ja.o_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

import qa.a_2;

/**
 * Caches weather data as serialized strings in the private "cache_weather" preferences file.
 * Writes use commit(), which blocks the calling thread until the disk write ends, and its result
 * is ignored. Any serialization or storage failure is swallowed, so a failed write keeps the older
 * value.
 */
public final class CacheWeather {
    public static final CacheWeather INSTANCE = new CacheWeather();

    private CacheWeather() {
    }

    public static final void cacheCurrentWeather(Context context, CurrentWeather currentWeather) {
        // A null weather or a null model leaves the previously cached value in place.
        if ((currentWeather != null ? currentWeather.model : null) == null) {
            return;
        }
        try {
            String cache = new o_2().g(currentWeather, CurrentWeather.class);
            SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
            SharedPreferences.Editor editor = sp2.edit();
            editor.putString("cacheCurrentWeather", cache);
            editor.commit();
        } catch (Throwable th) {
        }
    }

    /**
     * Returns null when nothing is cached or the stored string no longer parses.
     */
    public static final CurrentWeather getCacheCurrentWeather(Context context) {
        SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
        String data = sp2.getString("cacheCurrentWeather", null);
        if (data != null) {
            try {
                o_2 gson = new o_2();
                return (CurrentWeather) gson.b(data, new a_2<>(CurrentWeather.class));
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    /**
     * Unlike its siblings this is an instance method, so it is called through INSTANCE. A null
     * list keeps the old cache, while an empty list overwrites it.
     */
    public final void cacheListHourWeather(Context context, ArrayList<HourlyModel> listWeather) {
        if (listWeather == null) {
            return;
        }
        try {
            Type listType = a_2.a(HourlyModel.class).b;
            String cache = new o_2().g(listWeather, listType);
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
                Type listType = a_2.a(HourlyModel.class).b;
                o_2 gson = new o_2();
                return (ArrayList) gson.b(data, new a_2<>(listType));
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    /**
     * Same rules as cacheListHourWeather: also an instance method, null keeps the old value and an
     * empty list overwrites it.
     */
    public final void cacheListDailyWeather(Context context, ArrayList<DailyDetailModel> listWeather) {
        if (listWeather == null) {
            return;
        }
        try {
            Type listType = a_2.a(DailyDetailModel.class).b;
            String cache = new o_2().g(listWeather, listType);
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
                Type listType = a_2.a(DailyDetailModel.class).b;
                o_2 gson = new o_2();
                return (ArrayList) gson.b(data, new a_2<>(listType));
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    /**
     * The key is latitude + "_" + longitude as passed, e.g. "21.03_105.85". getLocation must
     * receive the same strings, since "21.03" and "21.030" are different keys.
     */
    public static final void cacheLocation(Context context, String latitude, String longitude, LocationModel model) {
        if (model == null) {
            return;
        }
        try {
            String cache = new o_2().g(model, LocationModel.class);
            SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
            SharedPreferences.Editor editor = sp2.edit();
            editor.putString(latitude + "_" + longitude, cache);
            editor.commit();
        } catch (Throwable th) {
        }
    }

    /**
     * Returns null when no entry exists for exactly these coordinate strings, or when it fails to
     * parse.
     */
    public static final LocationModel getLocation(Context context, String latitude, String longitude) {
        SharedPreferences sp2 = context.getSharedPreferences("cache_weather", 0);
        String data = sp2.getString(latitude + "_" + longitude, null);
        if (data != null) {
            try {
                o_2 gson = new o_2();
                return (LocationModel) gson.b(data, new a_2<>(LocationModel.class));
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }
}
