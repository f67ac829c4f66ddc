package app.core;

import dramerex.de1;
import dramerex.p01;
import dramerex.pn2;
import dramerex.yw0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.TwilightManager;

import app.ads2.NativeAd;
import app.ads2.NativeMediaContent;
import app.collection.ListUtils;
import app.coroutine.Job;
import app.coroutine.Scope;
import app.coroutine.cont.Continuation;
import app.coroutine.cont.CoroutineContext;
import app.coroutine.internal.ContextScope;
import app.coroutine.internal.ScopeRunner;
import app.coroutine.state.CoroutineSingletons;
import app.curve.LinearInterpolator;
import app.curve.SingleValueInterpolator;
import app.curve.SplineInterpolator;
import app.enums.TypeKind;
import app.function.Operation;
import app.io.IndexedArray;
import app.json.JsonArray;
import app.json.JsonElement;
import app.json.JsonObject;
import app.motion.AnimatedProperty;
import app.proto.Message;
import app.rx.Scheduler;
import app.rx.errors.InternalException;
import app.rx.errors.ReportedException;
import app.rx.errors.UndeliveredException;
import app.rx.function.SchedulerSupplier;
import app.rx.util.Failures;
import app.schema.Descriptor;
import app.text.Charsets;
import app.time.ArgumentHolder;
import app.time.OutOfRangeException;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.launcheriphone.ioslauncher.R;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Base for the interpolators built by createInterpolator and for the other abstract hooks below.
 * It also holds static helpers for ad view binding, escaping, searching and small numeric checks.
 */
public abstract class ViewUtils {
    public static Class fieldOwner;
    public static boolean fieldOwnerLookedUp;
    public static Field textField;
    public static boolean textFieldLookedUp;
    public static Field hintField;
    public static boolean hintFieldLookedUp;
    public static Field drawableField;
    public static boolean drawableFieldLookedUp;
    /**
     * null means the system feature has not been queried yet. isWatchOrCn fills both fields once
     * per process.
     */
    public static Boolean isWatchDevice;
    public static Boolean isCnDevice;
    public static Boolean hasUnusedFlag;
    public static Boolean hasAdaptiveFlag;

    public static int nestingDepth;
    public static final Marker MARKER = new Marker(0);
    public static final Marker SECOND_MARKER = new Marker(9);
    public static final Token TOKEN = new Token(24);
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * A nonzero resource id that CloseHelper resolves takes precedence. An absent attribute, an id
     * of 0 or a null result falls back to the TypedArray's own drawable.
     */
    public static Drawable resolveDrawable(Context ctx, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                Drawable d = CloseHelper.getDrawable(ctx, resId);
                if (d != null) {
                    return d;
                }
            }
        }
        return a.getDrawable(index);
    }
    /**
     * Before API 26, Log.isLoggable rejects tags longer than 23 characters, so the tag is cut
     * there. The 9-character prefix leaves 14 characters for ctx, so "SchedulerConfigLoader"
     * becomes "TRuntime.SchedulerConfi".
     */
    public static String getLogTag(String ctx) {
        if (Build.VERSION.SDK_INT < 26) {
            String tag = "TRuntime.".concat(ctx);
            if (tag.length() > 23) {
                return tag.substring(0, 23);
            }
            return tag;
        }
        return "TRuntime.".concat(ctx);
    }
    /**
     * A context with no Job under this key counts as active, so this returns true.
     */
    public static final boolean readBoolOption(Scope scope) {
        Job job = (Job) scope.getContext().get(com.google.crypto.tink.shaded.protobuf.k_2.a_3);
        return job != null ? job.isActive() : true;
    }
    /**
     * The 1.3 threshold is inclusive.
     */
    public static boolean isLargeFontScale(Context c) {
        return c.getResources().getConfiguration().fontScale >= 1.3f;
    }
    /**
     * Both lookups are cached in static fields after the first query. The result depends only on
     * the "cn.google" feature. With that feature, it is true when DefaultFlags.isFlagSet() is
     * false or the API level is 30 or higher. Without it, the result is always false.
     */
    public static boolean isWatchOrCn(Context c) {
        PackageManager pm = c.getPackageManager();
        if (isWatchDevice == null) {
            isWatchDevice = Boolean.valueOf(pm.hasSystemFeature("android.hardware.type.watch"));
        }
        isWatchDevice.booleanValue();
        if (isCnDevice == null) {
            isCnDevice = Boolean.valueOf(c.getPackageManager().hasSystemFeature("cn.google"));
        }
        if (isCnDevice.booleanValue()) {
            if (!DefaultFlags.isFlagSet() || Build.VERSION.SDK_INT >= 30) {
                return true;
            }
            return false;
        }
        return false;
    }
    /**
     * At most one of advertiser, star rating, price and store is shown, checked in that order. The
     * first non-null asset wins even when its view is missing, and in that case nothing is shown.
     * The rating container is made visible before that choice.
     */
    public static void bindOptionalViews(NativeAd ad, NativeAdView view) {
        View ratingParent = view.findViewById(R.id.rating_parent);
        if (ratingParent != null) {
            ratingParent.setVisibility(0);
        }
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ad_stars);
        view.setStarRatingView(ratingBar);

        if (ad.getAdvertiser() != null) {
            if (view.getAdvertiserView() == null) {
                return;
            }
            ((TextView) view.getAdvertiserView()).setText(ad.getAdvertiser());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        } else if (ad.getStarRating() != null) {
            if (view.getStarRatingView() != null) {
                ((RatingBar) view.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                view.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (ratingBar != null) {
                // The cast requires the rating bar's progress drawable to be a LayerDrawable.
                // Layer 2 is tinted, which in the standard RatingBar drawable is the filled-star
                // layer.
                LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
                if (stars != null) {
                    android.graphics.drawable.Drawable progress = stars.getDrawable(2);
                    progress.setColorFilter(Color.parseColor("#FAA618"), PorterDuff.Mode.SRC_ATOP);
                    return;
                }
                return;
            }
            return;
        } else if (ad.getPrice() != null) {
            if (view.getPriceView() == null) {
                return;
            }
            ((TextView) view.getPriceView()).setText(ad.getPrice());
            view.getPriceView().setVisibility(View.VISIBLE);
        } else if (ad.getStore() == null || view.getStoreView() == null) {
            return;
        } else {
            ((TextView) view.getStoreView()).setText(ad.getStore());
            view.getStoreView().setVisibility(View.VISIBLE);
        }
    }
    /**
     * Video ads bind headline, body, call-to-action and the optional assets inside a catch-all, so
     * any failure stops binding silently. On that path a missing body or call-to-action becomes
     * INVISIBLE and keeps its space. Other ads tolerate missing views, hide a missing
     * call-to-action with GONE, and bind the optional assets only when the body is null.
     */
    public static void bindNativeAd(NativeAd ad, NativeAdView view) {
        if (ad.getMediaContent().getHasVideoContent()) {
            try {
                view.setHeadlineView(view.findViewById(R.id.ad_headline));
                view.setBodyView(view.findViewById(R.id.ad_body));
                view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
                view.setPriceView(view.findViewById(R.id.ad_price));
                view.setStarRatingView(view.findViewById(R.id.ad_stars));
                view.setStoreView(view.findViewById(R.id.ad_store));
                view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));


                ((TextView) view.getHeadlineView()).setText(ad.getHeadline());

                if (ad.getBody() == null) {
                    view.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    view.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) view.getBodyView()).setText(ad.getBody());
                }

                if (ad.getCallToAction() == null) {
                    view.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    view.getCallToActionView().setVisibility(View.VISIBLE);
                    ((TextView) view.getCallToActionView()).setText(ad.getCallToAction());
                }

                bindOptionalViews(ad, view);

                view.a(ad, (MediaView) view.findViewById(R.id.ad_media));

            } catch (Exception e) {
            }
        } else {
            view.setHeadlineView(view.findViewById(R.id.ad_headline));
            view.setBodyView(view.findViewById(R.id.ad_body));
            view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
            view.setIconView(view.findViewById(R.id.ad_app_icon));

            if (view.getHeadlineView() != null && ad.getHeadline() != null) {
                ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
            }

            if (ad.getBody() != null) {
                if (view.getBodyView() != null && view.getBodyView().getVisibility() != View.VISIBLE) {
                    view.getBodyView().setVisibility(View.VISIBLE);
                }
                if (view.getBodyView() != null) {
                    ((TextView) view.getBodyView()).setText(ad.getBody());
                }
            } else {
                bindOptionalViews(ad, view);
            }

            if (ad.getCallToAction() != null) {
                if (view.getCallToActionView() != null && view.getCallToActionView().getVisibility() != View.VISIBLE) {
                    view.getCallToActionView().setVisibility(View.VISIBLE);
                }
                if (view.getCallToActionView() != null) {
                    ((TextView) view.getCallToActionView()).setText(ad.getCallToAction());
                }
            } else if (view.getCallToActionView() != null) {
                view.getCallToActionView().setVisibility(View.GONE);
            }

            if (ad.getIcon() != null) {
                if (view.getIconView() != null) {
                    ((ImageView) view.getIconView()).setImageDrawable(ad.getIcon().drawable);
                }
                if (view.getIconView() != null && view.getIconView().getVisibility() != View.VISIBLE) {
                    view.getIconView().setVisibility(View.VISIBLE);
                }
            } else if (view.getIconView() != null) {
                // With no icon, the surrounding container is hidden rather than the icon view
                // itself. This happens only when the icon view was found.
                View iconParent = view.findViewById(R.id.ad_app_icon_parent);
                if (iconParent != null) {
                    iconParent.setVisibility(View.GONE);
                }
            }

            view.a(ad, (MediaView) view.findViewById(R.id.ad_media));
        }
    }

    /**
     * Binds every asset independently. A present asset fills and shows its view, an absent one
     * sets its view GONE, and a missing view is skipped. The rating bar tint is applied before any
     * asset is set.
     */
    public static void bindAllAdFields(NativeAd ad, NativeAdView view) {
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));

        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ad_stars);
        if (ratingBar != null) {
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            if (stars != null) {
                android.graphics.drawable.Drawable progress = stars.getDrawable(2);
                progress.setColorFilter(Color.parseColor("#FAA618"), PorterDuff.Mode.SRC_ATOP);
            }
        }

        if (view.getHeadlineView() != null && ad.getHeadline() != null) {
            ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        }

        if (ad.getBody() != null) {
            if (view.getBodyView() != null && view.getBodyView().getVisibility() != View.VISIBLE) {
                view.getBodyView().setVisibility(View.VISIBLE);
            }
            if (view.getBodyView() != null) {
                ((TextView) view.getBodyView()).setText(ad.getBody());
            }
        } else if (view.getBodyView() != null) {
            view.getBodyView().setVisibility(View.GONE);
        }

        if (ad.getCallToAction() != null) {
            if (view.getCallToActionView() != null && view.getCallToActionView().getVisibility() != View.VISIBLE) {
                view.getCallToActionView().setVisibility(View.VISIBLE);
            }
            if (view.getCallToActionView() != null) {
                ((TextView) view.getCallToActionView()).setText(ad.getCallToAction());
            }
        } else if (view.getCallToActionView() != null) {
            view.getCallToActionView().setVisibility(View.GONE);
        }

        if (ad.getIcon() != null) {
            if (view.getIconView() != null) {
                ((ImageView) view.getIconView()).setImageDrawable(ad.getIcon().drawable);
            }
            if (view.getIconView() != null && view.getIconView().getVisibility() != View.VISIBLE) {
                view.getIconView().setVisibility(View.VISIBLE);
            }
        } else if (view.getIconView() != null) {
            view.getIconView().setVisibility(View.GONE);
        }

        if (ad.getPrice() != null) {
            if (view.getPriceView() != null && view.getPriceView().getVisibility() != View.VISIBLE) {
                view.getPriceView().setVisibility(View.VISIBLE);
            }
            if (view.getPriceView() != null) {
                ((TextView) view.getPriceView()).setText(ad.getPrice());
            }
        } else if (view.getPriceView() != null) {
            view.getPriceView().setVisibility(View.GONE);
        }

        if (ad.getStore() != null) {
            if (view.getStoreView() != null && view.getStoreView().getVisibility() != View.VISIBLE) {
                view.getStoreView().setVisibility(View.VISIBLE);
            }
            if (view.getStoreView() != null) {
                ((TextView) view.getStoreView()).setText(ad.getStore());
            }
        } else if (view.getStoreView() != null) {
            view.getStoreView().setVisibility(View.GONE);
        }

        if (ad.getStarRating() != null) {
            if (view.getStarRatingView() != null) {
                ((RatingBar) view.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            }
            if (view.getStarRatingView() != null && view.getStarRatingView().getVisibility() != View.VISIBLE) {
                view.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } else if (view.getStarRatingView() != null) {
            view.getStarRatingView().setVisibility(View.GONE);
        }

        if (ad.getAdvertiser() != null) {
            if (view.getAdvertiserView() != null) {
                ((TextView) view.getAdvertiserView()).setText(ad.getAdvertiser());
            }
            if (view.getAdvertiserView() != null && view.getAdvertiserView().getVisibility() != View.VISIBLE) {
                view.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        } else if (view.getAdvertiserView() != null) {
            view.getAdvertiserView().setVisibility(View.GONE);
        }

        view.a(ad, (MediaView) view.findViewById(R.id.ad_media));
    }
    /**
     * A null Throwable becomes a NullPointerException with an explanatory message.
     * ReportedException, InternalException and the three common runtime exceptions pass through
     * unchanged. Anything else is wrapped in UndeliveredException before it reaches the handler.
     */
    public static void reportUncaught(Throwable th) {
        if (th == null) {
            String msg = new StringBuilder("onError called with a null Throwable.").append(" Null values are generally not allowed in 3.x operators and sources.").toString();
            th = new NullPointerException(msg);
        } else {
            boolean isThrowImmediate = false;
            if ((th instanceof ReportedException) || (th instanceof IllegalStateException) || (th instanceof NullPointerException) || (th instanceof IllegalArgumentException)) {
                isThrowImmediate = true;
            } else if (th instanceof InternalException) {
                isThrowImmediate = true;
            }
            if (!isThrowImmediate) {
                th = new UndeliveredException(th);
            }
        }
        th.printStackTrace();
        Thread thread = Thread.currentThread();
        // Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler is
        // set, so for the running thread this is never null.
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        handler.uncaughtException(thread, th);
    }
    /**
     * Here the media view is bound first. The icon, headline, body and call-to-action views must
     * all exist in the layout, since their lookups are used without a null check. When the body is
     * null, its visibility is left as the layout set it.
     */
    public static void bindVideoAd(NativeAd ad, NativeAdView view) {
        view.a(ad, (MediaView) view.findViewById(R.id.ad_media));

        ImageView iconView = (ImageView) view.findViewById(R.id.ad_app_icon);
        if (ad.getIcon() != null) {
            iconView.setImageDrawable(ad.getIcon().drawable);
            view.setIconView(iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        TextView headlineView = (TextView) view.findViewById(R.id.ad_headline);
        headlineView.setText(ad.getHeadline());
        view.setHeadlineView(headlineView);

        TextView bodyView = (TextView) view.findViewById(R.id.ad_body);
        if (ad.getBody() != null) {
            bodyView.setText(ad.getBody());
            bodyView.setVisibility(View.VISIBLE);
        }
        view.setBodyView(bodyView);

        TextView ctaView = (TextView) view.findViewById(R.id.ad_call_to_action);
        if (ad.getCallToAction() != null) {
            ctaView.setText(ad.getCallToAction());
            ctaView.setVisibility(View.VISIBLE);
        } else {
            ctaView.setVisibility(View.GONE);
        }
        view.setCallToActionView(ctaView);

        float ratio = 1.0f;
        NativeMediaContent media = ad.getMediaContent();
        // Missing media content, or a ratio of zero or less, falls back to 1, a square.
        if (media != null && media.getAspectRatio() > 0.0f) {
            ratio = media.getAspectRatio();
        }

        if (view.getMediaView() != null) {
            View mediaView = view.getMediaView();
            if (mediaView == null) return;

            // Height is fixed at 120dp. Width starts as the height times the aspect ratio, but is
            // never narrower than the height, so portrait media is laid out square.
            int scaleH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, mediaView.getResources().getDisplayMetrics());
            float aspect = ratio > 0.0f ? ratio : 1.0f;
            int baseWidth = (int) (scaleH * (aspect < 1.0f ? 1.0f : aspect));

            int[] metrics;
            Context mviewContext = mediaView.getContext();
            // From API 30 the width comes from the current window's bounds. Before that it comes
            // from the full display's real metrics, so in split screen the two paths give
            // different caps.
            if (Build.VERSION.SDK_INT >= 30) {
                Rect bounds = mviewContext.getSystemService(WindowManager.class)
                        .getCurrentWindowMetrics().getBounds();
                metrics = new int[]{bounds.width(), bounds.height()};
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) mviewContext.getSystemService("window");
                wm.getDefaultDisplay().getRealMetrics(displayMetrics);
                metrics = new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
            }
            int screenWidth = metrics[0];

            float marginDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, mediaView.getResources().getDisplayMetrics());
            // Width is capped at two thirds of the screen width minus 24dp. Example at density 2.0
            // on a 1080px-wide screen: height is 240px and the cap is 720 - 48 = 672px. A 16:9
            // ratio gives 426px, while a 3:1 ratio would give 720px and is cut to 672px.
            int maxWidth = (screenWidth * 2) / 3 - (int) marginDp;

            int finalWidth = Math.min(maxWidth, baseWidth);

            ViewGroup.LayoutParams params = mediaView.getLayoutParams();
            params.width = finalWidth;
            params.height = scaleH;
            mediaView.setLayoutParams(params);
            mediaView.requestLayout();
        }
    }
    /**
     * Writes value in a text-format style. Scalars appear as "name: value", and messages and map
     * entries as "name <" blocks closed by ">", nested two spaces deeper. A null value writes
     * nothing. For a Message, a null key marks the top level and suppresses the enclosing block.
     * Scalars and maps need a non-null key, because it goes through toSnakeCase.
     */
    public static void appendProtoFields(String key, Object value, StringBuffer indent, StringBuffer sb) throws IllegalAccessException, InvocationTargetException {
        if (value != null) {
            if (value instanceof Message) {
                int originalIndentLength = indent.length();
                if (key != null) {
                    sb.append(indent);
                    sb.append(toSnakeCase(key));
                    sb.append(" <\n");
                    indent.append("  ");
                }
                Class<?> clazz2 = value.getClass();
                Field[] fields = clazz2.getFields();
                for (Field field : fields) {
                    int modifiers = field.getModifiers();
                    String fieldName = field.getName();
                    // Only public (bit 1), non-static (bit 8) fields are written. cachedSize is
                    // skipped, and so are names that start or end with an underscore. Reflection
                    // gives no fixed order for getFields, so field order in the output can vary.
                    if (!"cachedSize".equals(fieldName) &&
                            (modifiers & 1) == 1 &&
                            (modifiers & 8) != 8 &&
                            !fieldName.startsWith("_") &&
                            !fieldName.endsWith("_")) {
                        Class<?> fieldType = field.getType();
                        Object fieldValue = field.get(value);
                        // Non-byte arrays repeat the field name once per element, and a null array
                        // writes nothing. A byte[] stays whole and is written as one escaped
                        // string.
                        if (fieldType.isArray() && fieldType.getComponentType() != Byte.TYPE) {
                            int len = fieldValue == null ? 0 : Array.getLength(fieldValue);
                            for (int i = 0; i < len; i++) {
                                appendProtoFields(fieldName, Array.get(fieldValue, i), indent, sb);
                            }
                        } else {
                            appendProtoFields(fieldName, fieldValue, indent, sb);
                        }
                    }
                }
                // Accessor-style properties come after the fields. Each setX with a public hasX
                // that returns true writes getX under the name X. A missing hasX or getX just
                // skips that property.
                Method[] methods = clazz2.getMethods();
                for (Method method : methods) {
                    String methodName = method.getName();
                    if (methodName.startsWith("set")) {
                        String capName = methodName.substring(3);
                        try {
                            Method hasMethod = clazz2.getMethod("has" + capName);
                            if (((Boolean) hasMethod.invoke(value)).booleanValue()) {
                                Method getMethod = clazz2.getMethod("get" + capName);
                                appendProtoFields(capName, getMethod.invoke(value), indent, sb);
                            }
                        } catch (NoSuchMethodException ignored) {
                        }
                    }
                }
                if (key != null) {
                    // The indent buffer is shared across the whole recursion, so it is cut back to
                    // its saved length after every block. Without this, every later sibling would
                    // drift right.
                    indent.setLength(originalIndentLength);
                    sb.append(indent);
                    sb.append(">\n");
                }
            } else if (value instanceof Map) {
                Map<?, ?> mapValue = (Map) value;
                String snakeKey = toSnakeCase(key);
                for (Map.Entry<?, ?> entry : mapValue.entrySet()) {
                    sb.append(indent);
                    sb.append(snakeKey);
                    sb.append(" <\n");
                    int originalIndentLength2 = indent.length();
                    indent.append("  ");
                    appendProtoFields("key", entry.getKey(), indent, sb);
                    appendProtoFields("value", entry.getValue(), indent, sb);
                    indent.setLength(originalIndentLength2);
                    sb.append(indent);
                    sb.append(">\n");
                }
            } else {
                String snakeKey2 = toSnakeCase(key);
                sb.append(indent);
                sb.append(snakeKey2);
                sb.append(": ");
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Strings over 200 characters are cut to 200 plus "[...]". Strings starting
                    // with "http" are kept whole.
                    if (!stringValue.startsWith("http") && stringValue.length() > 200) {
                        stringValue = stringValue.substring(0, 200) + "[...]";
                    }
                    int length = stringValue.length();
                    StringBuilder rb = new StringBuilder(length);
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = stringValue.charAt(i2);
                        if (c < ' ' || c > '~' || c == '\"' || c == '\'') {
                            rb.append(String.format("\\u%04x", Integer.valueOf(c)));
                        } else {
                            rb.append(c);
                        }
                    }
                    String escaped = rb.toString();
                    sb.append("\"");
                    sb.append(escaped);
                    sb.append("\"");
                } else if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    sb.append('\"');
                    for (byte b : bytes) {
                        int code = b & 255;
                        // 92 is the backslash and 34 the double quote, and only these two get a
                        // backslash prefix. Other unprintable bytes go out as three octal digits,
                        // so 10 becomes \012 and 0xFF becomes \377.
                        if (code == 92 || code == 34) {
                            sb.append('\\');
                            sb.append((char) code);
                        } else if (code >= 32 && code < 127) {
                            sb.append((char) code);
                        } else {
                            sb.append(String.format("\\%03o", Integer.valueOf(code)));
                        }
                    }
                    sb.append('\"');
                } else {
                    sb.append(value);
                }

                sb.append("\n");
            }
        }
    }

    public static long addExact(long left, long right) {
        long sum = left + right;
        // Overflow happens only when both operands share a sign and the sum's sign differs, and
        // then both XORs have the sign bit set. Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and
        // throws, while 5 + -7 never can.
        if (((left ^ sum) & (right ^ sum)) < 0) {
            throw new ArithmeticException("The calculation caused an overflow: " + left + " + " + right);
        }
        return sum;
    }

    public static int toIntExact(long value) {
        // Both bounds are inclusive, so Integer.MIN_VALUE and Integer.MAX_VALUE convert, while
        // 2^31 throws.
        if (-2147483648L <= value && value <= Integer.MAX_VALUE) {
            return (int) value;
        }
        throw new ArithmeticException(FragmentHelpers.concatLong("Value cannot fit in an int: ", value));
    }

    /**
     * Searches the first segments.length entries of indexes for i + 1; those entries must be
     * ascending. It returns the position of the first entry greater than i. With indexes {3, 7,
     * 10}, i = 6 gives 1, i = 4 gives 1 and i = 7 gives 2, and an i past the last entry gives the
     * searched length.
     */
    public static final int binarySearchIndex(IndexedArray indexedArray, int i) {
        int mid;
        com.google.android.gms.internal.consent_sdk.j0_2.n(indexedArray, "<this>");
        int key = i + 1;
        int size = indexedArray.segments.length;
        int[] indexes = indexedArray.indexes;
        com.google.android.gms.internal.consent_sdk.j0_2.n(indexes, "<this>");
        int low = 0;
        int high = size - 1;
        while (true) {
            if (low <= high) {
                mid = (low + high) >>> 1;
                int midValue = indexes[mid];
                if (midValue >= key) {
                    if (midValue <= key) {
                        break;
                    }
                    high = mid - 1;
                } else {
                    low = mid + 1;
                }
            } else {
                mid = -low - 1;
                break;
            }
        }
        // A miss leaves -low - 1 in mid, and complementing it yields low, the insertion point. So
        // this method never returns a negative value.
        return mid < 0 ? ~mid : mid;
    }

    public static void applyAnimatedValue(AnimatedProperty animatedProperty, View view, float[] values) {
        Class<?> cls = view.getClass();
        String methodName = "set" + animatedProperty.propertyName;
        try {
            // The setter is looked up on the view's runtime class by name and exact parameter
            // type. Index 0 truncates to int, 1 and 6 pass a float, and 2 and 3 build an ARGB
            // color. Index 4 always throws. Index 5 is true only above 0.5, so exactly 0.5 is
            // false.
            switch (TypeKind.indexOf(animatedProperty.valueType)) {
                case 0:
                    cls.getMethod(methodName, Integer.TYPE).invoke(view, Integer.valueOf((int) values[0]));
                    break;
                case 1:
                    cls.getMethod(methodName, Float.TYPE).invoke(view, Float.valueOf(values[0]));
                    break;
                case 2: {
                    // Gamma-encodes the linear RGB components (1/2.2) and packs them with alpha as ARGB.
                    Method method = cls.getMethod(methodName, Integer.TYPE);
                    // Example: a linear component of 0.5 becomes 0.5^(1/2.2) ≈ 0.73, and times 255
                    // that is ≈ 186. Values above 1 clamp to 255. A negative component gives NaN,
                    // which casts to 0.
                    int red = clampToByte((int) (((float) Math.pow(values[0], 0.45454545454545453d)) * 255.0f));
                    int green = clampToByte((int) (((float) Math.pow(values[1], 0.45454545454545453d)) * 255.0f));
                    int blue = clampToByte((int) (((float) Math.pow(values[2], 0.45454545454545453d)) * 255.0f));
                    method.invoke(view, Integer.valueOf((red << 16) | (clampToByte((int) (values[3] * 255.0f)) << 24) | (green << 8) | blue));
                    break;
                }
                case 3: {
                    Method method2 = cls.getMethod(methodName, Drawable.class);
                    int red = clampToByte((int) (((float) Math.pow(values[0], 0.45454545454545453d)) * 255.0f));
                    int green = clampToByte((int) (((float) Math.pow(values[1], 0.45454545454545453d)) * 255.0f));
                    int blue = clampToByte((int) (((float) Math.pow(values[2], 0.45454545454545453d)) * 255.0f));
                    // Same packing as the int case, with alpha in the top byte. Opaque red, {1, 0,
                    // 0, 1}, gives 0xFFFF0000.
                    int color = (red << 16) | (clampToByte((int) (values[3] * 255.0f)) << 24) | (green << 8) | blue;
                    ColorDrawable colorDrawable = new ColorDrawable();
                    colorDrawable.setColor(color);
                    method2.invoke(view, colorDrawable);
                    break;
                }
                case 4:
                    throw new RuntimeException("unable to interpolate strings " + animatedProperty.propertyName);
                case 5:
                    cls.getMethod(methodName, Boolean.TYPE).invoke(view, values[0] > 0.5f ? Boolean.TRUE : Boolean.FALSE);
                    break;
                case 6:
                    cls.getMethod(methodName, Float.TYPE).invoke(view, Float.valueOf(values[0]));
                    break;
            }
        } catch (NoSuchMethodException e) {
            Log.e("CustomSupport", "no method " + methodName + " on View \"" + CloseHelper.describeView(view) + "\"");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Log.e("CustomSupport", "cannot access method " + methodName + " on View \"" + CloseHelper.describeView(view) + "\"");
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static void checkRange(ArgumentHolder argumentHolder, int value, int min, int max) {
        // The range is inclusive, so a value equal to min or max passes.
        if (value < min || value > max) {
            throw new OutOfRangeException(argumentHolder.name(), Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max));
        }
    }

    /**
     * Renders bytes as a quote-safe literal. Both quote kinds and the backslash are escaped, and
     * codes 7 to 13 get their letter escapes. Codes 32 to 126 pass through, and everything else
     * becomes octal. escapeBytes follows the same rules.
     */
    public static String escapeString(com.google.android.gms.internal.consent_sdk.p6_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.l());
        for (int i = 0; i < bytes.l(); i++) {
            int code = bytes.e(i);
            if (code == 34) {
                sb.append("\\\"");
            } else if (code != 39) {
                if (code != 92) {
                    switch (code) {
                        case 7:
                            sb.append("\\a");
                            break;
                        case 8:
                            sb.append("\\b");
                            break;
                        case 9:
                            sb.append("\\t");
                            break;
                        case 10:
                            sb.append("\\n");
                            break;
                        case 11:
                            sb.append("\\v");
                            break;
                        case 12:
                            sb.append("\\f");
                            break;
                        case 13:
                            sb.append("\\r");
                            break;
                        default:
                            if (code < 32 || code > 126) {
                                sb.append('\\');
                                // Unprintable codes become a backslash and three octal digits,
                                // taken from bits 6-7, 3-5 and 0-2. So 200 becomes \310 and 0
                                // becomes \000.
                                sb.append((char) (((code >>> 6) & 3) + 48));
                                sb.append((char) (((code >>> 3) & 7) + 48));
                                code = (code & 7) + 48;
                            }
                            sb.append((char) code);
                            break;
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }

    public static final ContextScope withDefaultDispatcher(CoroutineContext coroutineContext) {
        // A context with no element under this key gets DeviceUtils.createEmptyHandle() added, so
        // the returned scope always carries one.
        Object job = coroutineContext.get(com.google.crypto.tink.shaded.protobuf.k_2.a_3);
        if (job == null) {
            coroutineContext = coroutineContext.plus(DeviceUtils.createEmptyHandle());
        }
        return new ContextScope(coroutineContext);
    }

    /**
     * Only the first count entries are checked, so entries past count may be null. The message
     * names the first null index.
     */
    public static void checkNoNullElements(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException(FragmentHelpers.concatInt("at index ", i));
            }
        }
    }

    public static IndexedList doubleCapacity(IndexedList indexedList) {
        return indexedList.tail(indexedList.size() * 2);
    }

    /**
     * provider only goes through the check with paramName. The returned object holds wrapper and
     * flag, not provider.
     */
    public static p01 createWrapper(ProviderWrapper provider, String paramName, ProviderWrapper wrapper, boolean flag) {
        com.google.android.gms.internal.consent_sdk.j0_2.n(provider, paramName);
        return new p01(wrapper, flag);
    }

    // Retries the swap while the field still holds the expected value.
    public static boolean casLoop(AtomicReferenceFieldUpdater updater, Object owner, Object expected, Object update) {
        boolean swapped;
        do {
            if (updater.compareAndSet(owner, expected, update)) {
                swapped = true;
            } else {
                swapped = false;
                if (updater.get(owner) != expected) {
                    continue;
                }
            }
            if (swapped) {
                return true;
            }
        } while (updater.get(owner) == expected);
        return false;
    }

    /**
     * Never returns null. Absent strings default to "" and absent flags to false. Any exception is
     * recorded through ToastUtils with its message, or its class name when it has none, and a
     * default pn2 is returned.
     */
    public static pn2 parseClickConfig(JsonObject jsonObject) {
        pn2 clickConfig = null;
        try {
            String clickString = de1.a(jsonObject, "click_string", "");
            String reportUrl = de1.a(jsonObject, "report_url", "");
            boolean nonMaliciousReporting = de1.a(jsonObject, "non_malicious_reporting_enabled", false);
            boolean protectionEnabled = de1.a(jsonObject, "protection_enabled", false);
            JsonArray array = de1.e(jsonObject, "allowed_headers");
            ArrayList headers = new ArrayList();
            if (array != null) {
                int i = 0;
                for (Object obj : array) {
                    int next = i + 1;
                    // The counter check throws once the index wraps past Integer.MAX_VALUE.
                    if (i < 0) {
                        ListUtils.throwOverflow();
                        throw null;
                    }
                    String header = ((JsonElement) obj).asString();
                    // Elements whose string form is null are skipped, so the header list can be
                    // shorter than the array.
                    if (header != null) {
                        headers.add(header);
                    }
                    i = next;
                }
            }
            clickConfig = new pn2(clickString, reportUrl, nonMaliciousReporting, protectionEnabled, headers);
        } catch (Exception e) {
            ToastUtils error = ToastUtils.wrapError(e, e);
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getName();
            }
            error.messages.add(message);
        }
        return clickConfig == null ? new pn2() : clickConfig;
    }

    /**
     * Builds {"firstline": {uri, verb}}. It adds "headers", a list of {name, value} objects, only
     * when the header map is non-empty.
     */
    public static final JsonObject toJsonRequest(yw0 httpRequest) {
        JsonObject jsonObject = new JsonObject();
        JsonObject firstLine = new JsonObject();
        firstLine.putString("uri", httpRequest.a.toString());
        firstLine.putString("verb", httpRequest.b);
        jsonObject.putObject("firstline", firstLine);
        Map<String, String> map = httpRequest.c;
        if (map != null && !map.isEmpty()) {
            JsonArray jsonArray = new JsonArray();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                JsonObject header = new JsonObject();
                header.putString("name", key);
                header.putString("value", value);
                jsonArray.add(header);
            }
            jsonObject.putObject("headers", jsonArray);
        }
        byte[] body = httpRequest.d;
        if (body != null) {
            byte[] bytes = body.toString().getBytes(Charsets.DEFAULT_CHARSET);
            com.google.android.gms.internal.consent_sdk.j0_2.m(bytes, "getBytes(...)");
            jsonObject.putString("body", Base64.encodeToString(bytes, 0));
        }
        return jsonObject;
    }

    /**
     * Same escaping rules as escapeString, applied to a plain byte array.
     */
    public static String escapeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            int code = b;
            if (code == 34) {
                sb.append("\\\"");
            } else if (code != 39) {
                if (code != 92) {
                    switch (code) {
                        case 7:
                            sb.append("\\a");
                            break;
                        case 8:
                            sb.append("\\b");
                            break;
                        case 9:
                            sb.append("\\t");
                            break;
                        case 10:
                            sb.append("\\n");
                            break;
                        case 11:
                            sb.append("\\v");
                            break;
                        case 12:
                            sb.append("\\f");
                            break;
                        case 13:
                            sb.append("\\r");
                            break;
                        default:
                            if (code < 32 || code > 126) {
                                sb.append('\\');
                                // The byte is sign-extended here, but the masks keep only its low
                                // eight bits. So -56 (0xC8) still prints as \310 and -1 as \377.
                                sb.append((char) (((code >>> 6) & 3) + 48));
                                sb.append((char) (((code >>> 3) & 7) + 48));
                                code = (code & 7) + 48;
                            }
                            sb.append((char) code);
                            break;
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }

    // Returns a zero byte followed by the first four bytes of the SHA-1 digest.
    public static final byte[] hashKeyPrefix(byte[] first, byte[] second) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        messageDigest.update(new byte[]{0, 0, 0, 16});
        messageDigest.update(first);
        messageDigest.update(second);
        byte[] digest = messageDigest.digest();
        if (digest.length < 4) {
            return null;
        }
        // The output is always five bytes. The digest covers a fixed four-byte prefix, then first,
        // then second, so swapping the arguments changes the result.
        return new byte[]{0, digest[0], digest[1], digest[2], digest[3]};
    }

    /**
     * Searches only array[0..size-1], which must be ascending. A hit returns its index, which may
     * be any one of several equal entries. A miss returns ~insertionPoint, so {2, 4, 6} with key 5
     * gives ~2 = -3. The unsigned shift keeps low + high from turning negative.
     */
    public static final int binarySearchInt(int size, int key, int[] array) {
        com.google.android.gms.internal.consent_sdk.j0_2.n(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < key) {
                low = mid + 1;
            } else {
                if (midValue <= key) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Same contract as binarySearchInt, for long values.
     */
    public static final int binarySearchLong(long[] array, int size, long key) {
        com.google.android.gms.internal.consent_sdk.j0_2.n(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < key) {
                low = mid + 1;
            } else {
                if (midValue <= key) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    public static Scheduler requireScheduler(SchedulerSupplier schedulerSupplier) {
        try {
            Object obj = schedulerSupplier.get();
            // The null check sits inside the try, so a null supplier result is wrapped by
            // Failures.wrap like any other supplier failure.
            Objects.requireNonNull(obj, "Scheduler Supplier result can't be null");
            return (Scheduler) obj;
        } catch (Throwable th) {
            throw Failures.wrap(th);
        }
    }

    // Branch-free clamp to [0, 255].
    public static int clampToByte(int i) {
        // Worked values: -7 masks to 0, and 0 - 255 = -255 keeps its sign mask, so it returns 0.
        // 100 gives -155 and returns 100. 300 gives 45, which masks to 0, so it returns 255.
        int shifted = (i & ~(i >> 31)) - 255;
        return (shifted & (shifted >> 31)) + 255;
    }

    public static final Object runSuspending(Operation operation, Continuation continuation) {
        ScopeRunner scopeRunner = new ScopeRunner(continuation, continuation.getContext());
        Object result = com.google.android.gms.internal.measurement.r3_2.o(scopeRunner, scopeRunner, operation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static void logDebug(String str, String str2, Object obj) {
        String logTag = getLogTag(str);
        // Level 3 is Log.DEBUG. The message is only formatted when that level is enabled for the
        // tag.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(str2, obj));
        }
    }

    /**
     * The first character is lowercased without an underscore, and every later capital gets one.
     * So "fooBar" gives "foo_bar" and "HTTPCode" gives "h_t_t_p_code". An empty string gives an
     * empty one.
     */
    public static String toSnakeCase(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                ch = Character.toLowerCase(ch);
            } else if (Character.isUpperCase(ch)) {
                stringBuffer.append('_');
                ch = Character.toLowerCase(ch);
            }
            stringBuffer.append(ch);
        }
        return stringBuffer.toString();
    }

    public static void logError(String str, Exception exc, String str2) {
        String logTag = getLogTag(str);
        // Level 6 is Log.ERROR.
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, str2, exc);
        }
    }

    public static void decrementNesting() {
        // The depth never goes below zero; extra calls at zero do nothing.
        int i = nestingDepth;
        if (i > 0) {
            nestingDepth = i - 1;
        }
    }

    /**
     * A single time point always yields SingleValueInterpolator, whatever i is. Otherwise 0
     * selects linear, 2 selects single-value, and any other value selects a spline.
     */
    public static ViewUtils createInterpolator(int i, double[] times, double[][] values) {
        if (times.length == 1) {
            i = 2;
        }
        if (i != 0) {
            return i != 2 ? new SplineInterpolator(times, values) : new SingleValueInterpolator(times[0], values[0]);
        }
        return new LinearInterpolator(times, values);
    }

    /**
     * Same order as resolveDrawable, for color state lists.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = CloseHelper.getColorStateList(resourceId, context);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static ColorStateList resolveTintFromManager(Context context, TwilightManager twilightManager, int i) {
        if (twilightManager.V(i)) {
            int resourceId = twilightManager.P(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = CloseHelper.getColorStateList(resourceId, context);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return twilightManager.C(i);
    }

    public ViewUtils(int kind) {
    }

    public void postAnimationStep(int animationDelay) {
        // Posting to the main looper lets this be called from any thread. The step runs later, not
        // before this returns.
        new Handler(Looper.getMainLooper()).post(new RunnableDispatch(animationDelay, 1, this));
    }

    public void postTypeface(Typeface typeface) {
        new Handler(Looper.getMainLooper()).post(new RunnableDispatcher(4, this, typeface));
    }

    public ViewUtils(Object source) {
    }

    public abstract boolean isSupported(Class<?> cls);

    public abstract double interpolate(double y);
    public abstract void getPosition(double t, double[] values);
    public abstract void getSlope(double t, float[] values);
    public abstract void getDerivative(double t, double[] values);
    public abstract double[] getTimePoints();
    public abstract String[] getPropertyNames(Class<?> cls);
    public abstract void setCount(int count);
    public abstract void applyTypeface(Typeface typeface);
    public abstract void setNext(com.google.android.gms.internal.play_billing.e5_2 node, com.google.android.gms.internal.play_billing.e5_2 next);
    public abstract void setThread(com.google.android.gms.internal.play_billing.e5_2 node, Thread thread);
    public abstract boolean casNext(com.google.android.gms.internal.play_billing.f5_2 node, com.google.android.gms.internal.play_billing.m3_2 expected, com.google.android.gms.internal.play_billing.m3_2 update);
    public abstract boolean casItem(com.google.android.gms.internal.play_billing.f5_2 node, Object expectedItem, Object update);
    public abstract List filterKeys(String prefix, List keys);
    public abstract void collectFields(Descriptor descriptor, Set set);
    public abstract boolean casPrev(com.google.android.gms.internal.play_billing.f5_2 node, com.google.android.gms.internal.play_billing.e5_2 expected, com.google.android.gms.internal.play_billing.e5_2 update);
    public abstract int countFields(Descriptor desc);
    public abstract Method getSetterFor(Class<?> clazz, Field field);
    public abstract Constructor findConstructor(Class<?> clazz);
}
