/*
 * Static helpers bind native ad fields into ad layouts, size an ad's media box, resolve styled
 * drawables, check long and int arithmetic, search sorted arrays, escape bytes as quoted text and
 * build log tags. Abstract methods leave interpolation, reflection lookups and typeface handling
 * to subclasses. bindNativeAd binds the headline, body and call to action itself and passes the
 * secondary slots to bindOptionalViews, while bindAllAdFields and bindVideoAd each bind a whole
 * layout on their own. logDebug and logError both take their tag from getLogTag. The shared
 * mutable state is the static fields; nestingDepth, for example, is lowered by decrementNesting
 * but never below zero.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ads2.NativeAd;
import app.ads2.NativeMediaContent;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.CoroutineContext;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.launcheriphone.ioslauncher.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ViewUtils {
    public static Class fieldOwner;
    public static boolean fieldOwnerLookedUp;
    public static Field textField;
    public static boolean textFieldLookedUp;
    public static Field hintField;
    public static boolean hintFieldLookedUp;
    public static Field drawableField;
    public static boolean drawableFieldLookedUp;
    public static Boolean isWatchDevice;
    public static Boolean isCnDevice;
    public static Boolean hasUnusedFlag;
    public static Boolean hasAdaptiveFlag;

    /**
     * Only decrementNesting changes this here, and it stops at zero.
     */
    public static int nestingDepth;
    /**
     * These arrays have zero length, so they have no elements to change, and one instance of each
     * can be handed to every caller.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * A nonzero resource id that ContextCompat resolves takes precedence. An absent attribute, an id
     * of 0 or a null result falls back to the TypedArray's own drawable.
     */
    public static Drawable resolveDrawable(Context ctx, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                Drawable d = ContextCompat.getDrawable(ctx, resId);
                if (d != null) {
                    return d;
                }
            }
        }
        return a.getDrawable(index);
    }
    /**
     * Before API 26, Log.isLoggable rejects tags longer than 23 characters, so the tag is cut
     * there. "TRuntime." takes 9 characters, which means any ctx over 14 characters is shortened.
     * A 16-character ctx gives a 25-character tag, and only its first 23 characters are returned.
     * From API 26 on, the full tag is returned.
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
     * The test is inclusive. A scale of 1.3 counts as large; 1.15 does not.
     */
    public static boolean isLargeFontScale(Context c) {
        return c.getResources().getConfiguration().fontScale >= 1.3f;
    }
    public static void bindOptionalViews(NativeAd ad, NativeAdView view) {
        // The rating container is made visible on every call, whichever field ends up shown.
        View ratingParent = view.findViewById(R.id.rating_parent);
        if (ratingParent != null) {
            ratingParent.setVisibility(0);
        }
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ad_stars);
        view.setStarRatingView(ratingBar);

        // Only the first non-null field, in the order advertiser, star rating, price, store, is
        // shown. If that field's view is missing, the method returns without trying a later field.
        // An ad with both an advertiser and a price shows only the advertiser.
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
            // Tints the third layer of the bar's progress drawable with #FAA618 using SRC_ATOP.
            // The cast requires that progress drawable to be a LayerDrawable.
            if (ratingBar != null) {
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
     * The media content must be non-null, because its video flag picks the branch.
     */
    public static void bindNativeAd(NativeAd ad, NativeAdView view) {
        if (ad.getMediaContent().getHasVideoContent()) {
            // In this branch, any exception ends the binding at that point and is not reported, so
            // views bound before it keep their state. An example is a ClassCastException from a
            // view of the wrong type.
            try {
                view.setHeadlineView(view.findViewById(R.id.ad_headline));
                view.setBodyView(view.findViewById(R.id.ad_body));
                view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
                view.setPriceView(view.findViewById(R.id.ad_price));
                view.setStarRatingView(view.findViewById(R.id.ad_stars));
                view.setStoreView(view.findViewById(R.id.ad_store));
                view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));

                ((TextView) view.getHeadlineView()).setText(ad.getHeadline());

                // A missing body or call to action is made INVISIBLE here, which keeps its space
                // in the layout. The other binders use GONE instead.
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

                // Registers the price, store, advertiser and star views and shows at most one of
                // them.
                bindOptionalViews(ad, view);

                view.a(ad, (MediaView) view.findViewById(R.id.ad_media));

            } catch (Exception e) {
            }
        } else {
            // Without video, the price, store, advertiser and star views are registered only when
            // the ad has no body, through bindOptionalViews.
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
                // A secondary line takes the body's place only when the body is absent. When there
                // is a body, the optional fields stay unbound.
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
                // A missing icon hides the icon's parent container rather than the icon view. If
                // the layout has no such parent, nothing is hidden.
                View iconParent = view.findViewById(R.id.ad_app_icon_parent);
                if (iconParent != null) {
                    iconParent.setVisibility(View.GONE);
                }
            }

            view.a(ad, (MediaView) view.findViewById(R.id.ad_media));
        }
    }

    /**
     * Unlike bindOptionalViews, every available field can be shown at once here.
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

        // The star bar is tinted whenever the layout has one, even if the ad carries no rating.
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ad_stars);
        if (ratingBar != null) {
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            if (stars != null) {
                android.graphics.drawable.Drawable progress = stars.getDrawable(2);
                progress.setColorFilter(Color.parseColor("#FAA618"), PorterDuff.Mode.SRC_ATOP);
            }
        }

        // A null headline leaves the headline view as it was; it is not hidden.
        if (view.getHeadlineView() != null && ad.getHeadline() != null) {
            ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        }

        // Each later field follows the same rule. A non-null value is written and its view made
        // visible, a null value hides the view with GONE, and a missing view is skipped.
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
     * The icon, headline, body and call-to-action views are used without null checks, so the
     * layout must contain all four.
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
        // A null body leaves the body view's text and visibility unchanged, but the view is still
        // registered.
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

        // The ratio starts at 1.0 and is replaced only by a positive aspect ratio from the media
        // content.
        float ratio = 1.0f;
        NativeMediaContent media = ad.getMediaContent();
        if (media != null && media.getAspectRatio() > 0.0f) {
            ratio = media.getAspectRatio();
        }

        if (view.getMediaView() != null) {
            View mediaView = view.getMediaView();
            if (mediaView == null) return;

            // Box height is 120dp in pixels. At density 2.0 that is 240.
            int scaleH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, mediaView.getResources().getDisplayMetrics());
            float aspect = ratio > 0.0f ? ratio : 1.0f;
            // Width is the height times the aspect ratio, floored at a square. With height 240, a
            // ratio of 1.777 gives 426, and a ratio of 0.5 gives 240.
            int baseWidth = (int) (scaleH * (aspect < 1.0f ? 1.0f : aspect));

            int[] metrics;
            Context mviewContext = mediaView.getContext();
            // From API 30 the width comes from the current window bounds; older releases read the
            // display's real metrics. Only the width is used below.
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
            // The width is capped at two thirds of the screen width minus 24dp. With a 1080-pixel
            // screen at density 2.0, the cap is 720 - 48 = 672. A ratio of 4 would ask for 960 and
            // is cut to 672.
            int maxWidth = (screenWidth * 2) / 3 - (int) marginDp;

            int finalWidth = Math.min(maxWidth, baseWidth);

            // The media view must already have layout params, since they are changed in place and
            // set back.
            ViewGroup.LayoutParams params = mediaView.getLayoutParams();
            params.width = finalWidth;
            params.height = scaleH;
            mediaView.setLayoutParams(params);
            mediaView.requestLayout();
        }
    }

    /**
     * Overflow happens only when both operands share a sign that the sum lacks; then both XORs are
     * negative and so is their AND. Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
     * Operands of opposite sign can never overflow.
     */
    public static long addExact(long left, long right) {
        long sum = left + right;
        if (((left ^ sum) & (right ^ sum)) < 0) {
            throw new ArithmeticException("The calculation caused an overflow: " + left + " + " + right);
        }
        return sum;
    }

    /**
     * Both ends are inclusive. -2147483648 and 2147483647 pass; 2147483648 throws.
     */
    public static int toIntExact(long value) {
        if (-2147483648L <= value && value <= Integer.MAX_VALUE) {
            return (int) value;
        }
        throw new ArithmeticException(FragmentHelpers.concatLong("Value cannot fit in an int: ", value));
    }

    public static final CoroutineScope withDefaultDispatcher(CoroutineContext coroutineContext) {
        // A context with no Job gets a new one, so the returned scope can always be cancelled.
        Object job = coroutineContext.get(Job.Key);
        if (job == null) {
            // Job(null) creates a job with no parent, so no outer job cancels it.
            coroutineContext = coroutineContext.plus(JobKt.Job((Job) null));
        }
        return CoroutineScopeKt.CoroutineScope(coroutineContext);
    }

    /**
     * Only the first count slots are checked. For count 3 and the array [a, null, b], the
     * exception reports index 1. A count larger than the array length ends in an index exception.
     */
    public static void checkNoNullElements(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException(FragmentHelpers.concatInt("at index ", i));
            }
        }
    }

    /**
     * Passes twice the current size to tail; an empty list passes 0.
     */
    public static IndexedList doubleCapacity(IndexedList indexedList) {
        return indexedList.tail(indexedList.size() * 2);
    }

    // Retries the swap while the field still holds the expected value.
    public static boolean casLoop(AtomicReferenceFieldUpdater updater, Object owner, Object expected, Object update) {
        boolean swapped;
        do {
            // A failed swap that leaves the field still equal to expected is retried. Once the
            // field holds something else, the method returns false.
            if (updater.compareAndSet(owner, expected, update)) {
                swapped = true;
            } else {
                swapped = false;
                // The comparison is by reference, as compareAndSet's is, so an equal but distinct
                // object counts as a change.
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
     * Quote, apostrophe and backslash get a backslash; bytes 7 to 13 get their letter escapes;
     * other printable ASCII is copied as is; every remaining byte becomes a backslash and three
     * octal digits.
     */
    public static String escapeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            // A byte is sign-extended here, so 0x80 to 0xFF arrive as -128 to -1 and reach the
            // octal branch through code < 32.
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
                                // The masks take bits 6-7, 3-5 and 0-2 of the low byte, so sign
                                // extension never leaks into the digits. Byte 0xE9 (-23) gives
                                // digits 3, 5 and 1, written as a backslash followed by 351.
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
        // The digest covers a fixed four-byte header, then first, then second, in that order, so
        // swapping the arguments changes the result.
        messageDigest.update(new byte[]{0, 0, 0, 16});
        messageDigest.update(first);
        messageDigest.update(second);
        byte[] digest = messageDigest.digest();
        if (digest.length < 4) {
            return null;
        }
        return new byte[]{0, digest[0], digest[1], digest[2], digest[3]};
    }

    /**
     * Needs the first size elements sorted ascending. It returns the index of a match, or
     * ~insertion point when there is none. For [10, 20, 30] with key 25, low ends at 2 and the
     * result is ~2 = -3; key 20 gives 1. With duplicates, any matching index may be returned.
     */
    public static final int binarySearchInt(int size, int key, int[] array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves low + high correctly even if the sum passes
            // Integer.MAX_VALUE.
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
     * Same search over longs, with the same return rule: a match's index or ~insertion point.
     */
    public static final int binarySearchLong(long[] array, int size, long key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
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

    // Branch-free clamp to [0, 255].
    public static int clampToByte(int i) {
        // i >> 31 is -1 for negatives and 0 otherwise, so negatives become 0 before 255 is
        // subtracted. A negative difference (input below 255) survives the mask and gets 255 added
        // back. A non-negative one is masked to 0 and gives 255. Inputs -7, 100 and 300 give 0,
        // 100 and 255.
        int shifted = (i & ~(i >> 31)) - 255;
        return (shifted & (shifted >> 31)) + 255;
    }

    public static void logDebug(String str, String str2, Object obj) {
        String logTag = getLogTag(str);
        // Level 3 is Log.DEBUG. The message is formatted only when that level is loggable for the
        // tag, so a silent tag costs no formatting.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(str2, obj));
        }
    }

    /**
     * The first character is lowercased with no underscore; each later uppercase letter gets an
     * underscore before it. "StarRating" becomes "star_rating" and "URL" becomes "u_r_l". An empty
     * string returns empty, and a null one throws at str.length().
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
        // Level 6 is Log.ERROR. The exception is passed along so its stack trace is logged with
        // the message.
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, str2, exc);
        }
    }

    public static void decrementNesting() {
        int i = nestingDepth;
        if (i > 0) {
            nestingDepth = i - 1;
        }
    }

    /**
     * Both constructors ignore their argument, so an instance keeps nothing from it.
     */
    public ViewUtils(int kind) {
    }

    public ViewUtils(Object source) {
    }

    /**
     * ViewUtils gives no body for any abstract method, so every concrete subclass must implement
     * all of them.
     */
    public abstract boolean isSupported(Class<?> cls);

    public abstract double interpolate(double y);
    public abstract void getPosition(double t, double[] values);
    public abstract void getSlope(double t, float[] values);
    public abstract void getDerivative(double t, double[] values);
    public abstract double[] getTimePoints();
    public abstract String[] getPropertyNames(Class<?> cls);
    public abstract void setCount(int count);
    public abstract void applyTypeface(Typeface typeface);
    public abstract List filterKeys(String prefix, List keys);
    public abstract Method getSetterFor(Class<?> clazz, Field field);
    public abstract Constructor findConstructor(Class<?> clazz);
}
