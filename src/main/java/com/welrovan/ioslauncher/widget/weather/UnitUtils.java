/*
 * Collects weather unit conversions in a singleton plus one static temperature helper. Each
 * integer result is cut toward zero by the cast rather than rounded. The isCUnit flag is static
 * state shared by the whole process, and getTemperature does not read it.
 */
package com.welrovan.ioslauncher.widget.weather;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.icons.IconUtils;

import java.util.Locale;

public final class UnitUtils {
   public static final UnitUtils INSTANCE = new UnitUtils();
   private static boolean isCUnit = true;

   private UnitUtils() {
   }

   /**
    * Returns the default locale's language code, such as "en"; checkNotNull throws if it is null.
    */
   public static final String getSupportWeatherLanguage() {
      String language = Locale.getDefault().getLanguage();
      Intrinsics.checkNotNull(language);
      return language;
   }

   public static void getSupportWeatherLanguage$annotations() {
   }

   // Converts to Fahrenheit unless the weather unit setting is 0
   public static final int getTemperature(Context context, int temperature) {
      Intrinsics.checkNotNull(context);
      // The input is taken as Celsius, and any non-zero unit setting converts it.
      return IconUtils.getWeatherUnit(context) != 0 ? INSTANCE.celsius2fahrenheit(temperature) : temperature;
   }

   public final int celsius2fahrenheit(double c2f) {
      // 25 gives 77; 21 gives 69.8, cut to 69; -18 gives -0.4, cut to 0.
      return (int)(c2f * 1.8 + 32.0);
   }

   public final boolean isCUnit() {
      return isCUnit;
   }

   public final int km2mi(double km) {
      return (int)(km * 0.621371192);
   }

   public final int kph2fts(double kph) {
      return (int)(kph * 0.91134442);
   }

   public final int kph2knots(double kph) {
      return (int)(kph * 0.539956803);
   }

   public final int kph2mph(double kph) {
      return this.km2mi(kph);
   }

   public final int kph2ms(double kph) {
      // 100 km/h gives 27.7, cut to 27.
      return (int)(kph * (double)1000 / (double)3600);
   }

   public final double mbar2bar(double mbar) {
      // The only conversion here that keeps the fraction.
      return mbar * 0.001;
   }

   public final int mbar2inHg(double mbar) {
      return (int)(mbar * 0.0295301);
   }

   public final int mbar2mmHg(double mbar) {
      return (int)(mbar * 0.750062);
   }

   public final int mbar2psi(double mbar) {
      return (int)(mbar * 0.0145037738);
   }

   public final int mm2inch(double mm) {
      // Anything under 25.4 mm returns 0.
      return (int)(mm * 0.0393700787);
   }

   public final void setCUnit(boolean isCUnit) {
      UnitUtils.isCUnit = isCUnit;
   }
}
