/*
 * Runnable with two modes, picked by which constructor is used. The five-argument form (mode 0)
 * starts a new native ad request and sends the result to a NativeAdShowListener. The form that
 * takes a NativeAd (mode 1) inflates that ad into secondaryContainer and attaches an
 * AdDismissHandler, so dismissing it refills the slot. If the mode 0 request throws, AdManager is
 * given a SwitchHandler(6) task to post.
 */
package app.ads;

import app.core.FragmentHelpers;
import app.core.SwitchHandler;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Collections;

import adloader.AdFormat;
import app.ads2.NativeAd;
import app.ads2.NativeAdRequestBuilder;
import adoptions.NativeAdOptionsBuilder;

public final class NativeAdLoadTask
implements Runnable {
 public final int mode;
 public final String adUnitId;
 public final Context context;
 public final ViewGroup container;
 public final ViewGroup secondaryContainer;
 /**
  * Null in mode 0; in mode 1 it holds the NativeAd to display.
  */
 public final Object ad;
 public final boolean forceShow;

 public NativeAdLoadTask(Context context, ViewGroup container, ViewGroup secondaryContainer, String adUnitId, boolean forceShow) {
  this.mode = 0;
  this.adUnitId = adUnitId;
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.ad = null;
  this.forceShow = forceShow;
 }

 public NativeAdLoadTask(Context context, ViewGroup container, ViewGroup secondaryContainer, NativeAd nativeAd, String adUnitId, boolean forceShow) {
  this.mode = 1;
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.adUnitId = adUnitId;
  this.forceShow = forceShow;
  this.ad = nativeAd;
 }

 @Override
 public final void run() {
  int n = this.mode;
  Object adObject = this.ad;
  switch (n) {
   // Any mode other than 0 is handled as mode 1 and casts ad to NativeAd.
   default: {
    // After inflating, the dismiss handler gets secondaryContainer as its container, which is the
    // view the ad was just inflated into.
    AdManager.inflateNormalAd(this.context, this.secondaryContainer, (NativeAd)adObject);
    ((NativeAd)adObject).setAdEventCallback(new AdDismissHandler(this.context, this.secondaryContainer, this.container, (NativeAd)adObject, this.adUnitId, this.forceShow));
    return;
   }
   case 0: 
  }
  String adUnitId = this.adUnitId;
  Context context = this.context;
  ViewGroup container = this.container;
  ViewGroup secondaryContainer = this.secondaryContainer;
  // In mode 0 ad is always null, because the first constructor sets it that way.
  FragmentHelpers.throwIfNonNull(adObject);
  boolean forceShow = this.forceShow;
  try {
   NativeAdRequestBuilder requestBuilder = new NativeAdRequestBuilder(adUnitId, Collections.singletonList(AdFormat.NATIVE));
   NativeAdOptionsBuilder nativeAdOptionsBuilder = new NativeAdOptionsBuilder();
   nativeAdOptionsBuilder.returnFullSizeImage = true;
   requestBuilder.adOptions = nativeAdOptionsBuilder.build();
   com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader.load(requestBuilder.build(), new NativeAdShowListener(context, container, secondaryContainer, adUnitId, forceShow));
  }
  catch (Throwable throwable) {
   // Unlike NativeAdLoadRunnable, this path does not print the throwable before handing off.
   AdManager adManager = AdManager.getInstance(context);
   SwitchHandler switchHandler = new SwitchHandler(6);
   adManager.getClass();
   AdManager.postAdTask(context, switchHandler);
  }
 }

}
