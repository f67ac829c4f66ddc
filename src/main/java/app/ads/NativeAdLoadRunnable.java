/*
 * Starts a native ad request for the given ad unit and sends the result to a NativeAdLoadListener
 * with the same views and flag. If building or starting the request throws, the error is printed
 * and AdManager is given a SwitchHandler task to post instead.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Collections;

import adloader.AdFormat;
import app.ads2.NativeAdRequestBuilder;
import app.core.SwitchHandler;
import adoptions.NativeAdOptionsBuilder;

public final class NativeAdLoadRunnable
implements Runnable {
 public final String adUnitId;
 public final Context context;
 public final ViewGroup container;
 public final ViewGroup secondaryContainer;
 public final boolean flag;

 public NativeAdLoadRunnable(Context context, ViewGroup container, ViewGroup secondaryContainer, String adUnitId, boolean flag) {
  this.adUnitId = adUnitId;
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.flag = flag;
 }

 @Override
 public final void run() {
  String adUnitId = this.adUnitId;
  Context context = this.context;
  ViewGroup container = this.container;
  ViewGroup secondaryContainer = this.secondaryContainer;
  boolean flag = this.flag;
  try {
   // Requests only the native format and asks for full-size images; the options are set before
   // build() so the request includes them.
   NativeAdRequestBuilder nativeAdRequestBuilder = new NativeAdRequestBuilder(adUnitId, Collections.singletonList(AdFormat.NATIVE));
   NativeAdOptionsBuilder nativeAdOptionsBuilder = new NativeAdOptionsBuilder();
   nativeAdOptionsBuilder.returnFullSizeImage = true;
   nativeAdRequestBuilder.adOptions = nativeAdOptionsBuilder.build();
   com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader.load(nativeAdRequestBuilder.build(), new NativeAdLoadListener(context, container, secondaryContainer, adUnitId, flag));
  }
  catch (Throwable throwable) {
   throwable.printStackTrace();
   AdManager adManager = AdManager.getInstance(context);
   // This path passes 2; InterstitialAdManager.preload passes 4 and NativeAdLoadTask passes 6.
   SwitchHandler requestOptions = new SwitchHandler(2);
   adManager.getClass();
   AdManager.postAdTask(context, requestOptions);
  }
 }
}
