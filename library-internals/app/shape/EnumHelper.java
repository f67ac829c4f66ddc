// Cut from src/main/java/app/shape/EnumHelper.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-15
import app.core.ByteBufferOps;
import app.core.IndexedValueProvider;

import dramerex.dg3;
import dramerex.i10;
import dramerex.j52;
import dramerex.kr0;
import dramerex.qr0;
import dramerex.su;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
// ---- first-commit lines 21-41
import android.os.Build;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.y_2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.play_billing.d2;

import events.EventListener;

import results.Result;
import results.ResultListener;

import store.LockedAppStore;

import topics.TopicsManager;
import topics.TopicsManagerLoader;
import topics.TopicsManagerV4;
import topics.TopicsManagerV5;
// ---- first-commit lines 50-55
public class EnumHelper
        implements
        IndexedValueProvider,
        ByteBufferOps,
        ResultListener,
        EventListener {
// ---- first-commit lines 89-180
    // Maps an index to the enum constant of the type selected by kind.
    @Override
    public final Object provideAt(int index) {
        // Starts null and is set by at most one case. A null result picks that case's fallback
        // constant.
        Enum value = null;

        switch (this.kind) {
            case 3:
                su parsed = su.a(index);
                // Indexes su.a does not map fall back to UNRECOGNIZED.
                return parsed == null ? su.UNRECOGNIZED : parsed;
            case 5:
                // Only indexes 0 to 8 map. Any other index, negative included, gives UNRECOGNIZED.
                switch (index) {
                    case 0:
                        value = kr0.FORMAT_UNKNOWN;
                        break;
                    case 1:
                        value = kr0.FORMAT_BANNER;
                        break;
                    case 2:
                        value = kr0.FORMAT_INTERSTITIAL;
                        break;
                    case 3:
                        value = kr0.FORMAT_REWARDED;
                        break;
                    case 4:
                        value = kr0.FORMAT_REWARDED_INTERSTITIAL;
                        break;
                    case 5:
                        value = kr0.FORMAT_APP_OPEN;
                        break;
                    case 6:
                        value = kr0.FORMAT_NATIVE;
                        break;
                    case 7:
                        value = kr0.FORMAT_ICON;
                        break;
                    case 8:
                        value = kr0.FORMAT_SWIPEABLE_INTERSTITIAL;
                        break;
                }
                return value == null ? kr0.UNRECOGNIZED : value;
            case 6:
                j52 population = j52.a(index);
                // Here the fallback is USER_POPULATION_UNSPECIFIED, not an unrecognized marker.
                return population == null ? j52.USER_POPULATION_UNSPECIFIED : population;
            case 2:
                // Only index 0 maps. Every other index gives UNRECOGNIZED.
                if (index == 0) {
                    value = qr0.TAG_UNKNOWN;
                }
                return value == null ? qr0.UNRECOGNIZED : value;
            default:
                // Kinds without their own case land here. Indexes 0 to 5 map, and the rest fall
                // back to UNSPECIFIED, the same value as index 0.
                switch (index) {
                    case 0:
                        value = i10.UNSPECIFIED;
                        break;
                    case 1:
                        value = i10.TAILORED_WARNING_CT_BASE;
                        break;
                    case 2:
                        value = i10.TAILORED_WARNING_CT;
                        break;
                    case 3:
                        value = i10.TAILORED_WARNING_CT_ACCOUNT_INFO;
                        break;
                    case 4:
                        value = i10.TAILORED_WARNING_SUSPICIOUS_BASE;
                        break;
                    case 5:
                        value = i10.TAILORED_WARNING_SUSPICIOUS;
                        break;
                }
                return value == null ? i10.UNSPECIFIED : value;
        }
    }

    @Override
    public final void onSuccess(Result result) {
        Intrinsics.checkNotNullParameter(result, "result");
    }

    @Override
    public final byte byteAt(dg3 buffer, int index) {
        return buffer.a(index);
    }

    @Override
// ---- first-commit lines 183-183
    @Override
// ---- first-commit lines 185-278

    @Override
    public final dg3 subBuffer(dg3 buffer, int startPos, int endPos) {
        // Requires 0 <= startPos <= endPos <= length. An equal start and end is allowed and gives
        // an empty buffer.
        if (startPos < 0 || startPos > endPos || endPos > buffer.a_3.length) {
            throw new IndexOutOfBoundsException();
        }

        int newLength = endPos - startPos;
        byte[] newData;

        // For example, length 10, start 2, end 5 copies 3 bytes from index 2. The result never
        // shares the source array.
        if (newLength == 0) {
            newData = new byte[0];
        } else {
            newData = new byte[newLength];
            System.arraycopy(buffer.a_3, startPos, newData, 0, newLength);
        }
        return new dg3(newData);
    }

    @Override
    public final ByteBufferOps duplicate() {
        // Always kind 4, whatever this instance's kind is.
        return new EnumHelper(4);
    }

    public static void injectLifecycleFragment(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // On API 29 and above, activity callbacks are registered as well. The fragment below is
        // added on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            o0_2.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new o0_2());
        }

        FragmentManager fragmentManager = activity.getFragmentManager();

        // The tag check keeps one report fragment per activity, so repeated calls add nothing.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                == null) {
            fragmentManager
                    .beginTransaction()
                    .add(
                            new p0_2(),
                            "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit();

            // commit only schedules the add. Running pending transactions attaches the fragment
            // before this method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    public static void dispatchLifecycleEvent(Activity activity, androidx.lifecycle.p_2 event) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");

        // Does nothing unless the activity is a y_2 whose lifecycle is an a0_2.
        if (activity instanceof y_2) {
            y_2 lifecycleOwner = (y_2) activity;
            androidx.lifecycle.r_2 lifecycle = lifecycleOwner.getLifecycle();

            if (lifecycle instanceof a0_2) {
                a0_2 registry = (a0_2) lifecycle;
                registry.e(event);
            }
        }
    }

    public static TopicsManager getTopicsManager(Context context) {
        TopicsManager topicsManager = null;
        Intrinsics.checkNotNullParameter(context, "context");

        // Checked in this order. If no branch matches, this returns null, so callers must handle
        // null.
        if (d2.a() >= 5) {
            topicsManager = new TopicsManagerV5(context);
        } else if (d2.a() == 4) {
            topicsManager = new TopicsManagerV4(context);
        } else if (d2.f() >= 9) {
            topicsManager =
                    (TopicsManager)
                            LockedAppStore.loadService(
                                    context,
                                    "TopicsManager",
                                    new TopicsManagerLoader(context, 0));
        }

        return topicsManager;
    }
