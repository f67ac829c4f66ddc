// Cut from src/main/java/app/core/FragmentHelpers.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 6-8
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
// ---- first-commit lines 10-15
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.EnumOrdinals;

import java.util.LinkedHashMap;
// ---- first-commit lines 38-128
    }

    public static cg1 putAndWrap(
            LinkedHashMap map,
            String keyname,
            MapValue value,
            LinkedHashMap original) {
        map.put(keyname, value);
        return new cg1(original);
    }

    /**
     * state is a 1-based code matching visibilityName. 1 removes the view from its parent, and 2
     * to 4 set VISIBLE, GONE or INVISIBLE. 0 throws NullPointerException, and values above 4 do
     * nothing.
     */
    public static final void applyState(int state, View view) {
        ViewGroup viewGroup;
        int n;
        if (state == 0) {
            throw null;
        }

        int i;
        // Subtracting one makes the cases 0-based, so case 2 is code 3 (GONE).
        switch (state - 1) {
            case 2:
                if (FragmentManager.isLoggingEnabled(2)) {
                    n = 8;
                    Log.v(
                            "FragmentManager",
                            new StringBuilder("SpecialEffectsController: Setting view ").append(view).append(" to GONE").toString());
                } else {
                    n = 8;
                }
                i = n;
                break;

            case 3:
                if (FragmentManager.isLoggingEnabled(2)) {
                    n = 4;
                    Log.v(
                            "FragmentManager",
                            new StringBuilder("SpecialEffectsController: Setting view ").append(view).append(" to INVISIBLE").toString());
                } else {
                    n = 4;
                }
                i = n;
                break;

            case 1:
                if (FragmentManager.isLoggingEnabled(2)) {
                    n = 0;
                    Log.v(
                            "FragmentManager",
                            new StringBuilder("SpecialEffectsController: Setting view ").append(view).append(" to VISIBLE").toString());
                } else {
                    n = 0;
                }
                i = n;
                break;

            case 0:
                // A view with no parent is left as it is. This path never changes visibility.
                viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v(
                                "FragmentManager",
                                new StringBuilder("SpecialEffectsController: Removing view ").append(view).append(" from container ").append(viewGroup).toString());
                    }

                    viewGroup.removeView(view);
                }

                return;

            default:
                return;
        }

        // Reached only from the three visibility cases, with i holding the View constant 0, 4 or
        // 8.
        view.setVisibility(i);
    }

    public static String appendExceptionLabel(
            RecyclerView recyclerView,
            StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.exceptionLabel());
        return stringBuilder.toString();
// ---- first-commit lines 188-238
    public static int[] allValues() {
        return EnumOrdinals.ordinals(15);
    }

    public static void checkParameterNotNull(
            int index,
            String paramName) {

        // Any nonzero index returns at once; only 0 triggers the stack walk and the throw.
        if (index == 0) {
            StackTraceElement[] stackTrace =
                    Thread.currentThread().getStackTrace();
            String name = com.google.android.gms.internal.consent_sdk.j0_2.class
                    .getName();

            // Skips frames up to the first j0_2 frame, then past all consecutive j0_2 frames, so
            // the reported frame is the first caller outside that class. If the class never
            // appears, indexing runs off the array and throws ArrayIndexOutOfBoundsException.
            while (!stackTrace[index].getClassName()
                    .equals(name)) {
                index++;

            }

            while (stackTrace[index].getClassName().equals(name)) {
                index++;

            }

            StackTraceElement element = stackTrace[index];
            String message = buildFiveStrings(
                    "Parameter specified as non-null is null: method ",
                    element.getClassName(),
                    ".",
                    element.getMethodName(),
                    ", parameter ")
                    .append(
                            paramName)
                    .toString();
            NullPointerException exception = new NullPointerException(
                    message);

            com.google.android.gms.internal.consent_sdk.j0_2.h0(
                    com.google.android.gms.internal.consent_sdk.j0_2.class
                            .getName(),
                    exception);

            throw exception;
        }
    }

// ---- first-commit lines 244-259
    }

    public static void logMessage(
            String first,
            String second,
            String third,
            String fourth,
            String fifth) {
        // A null part is appended by StringBuilder as the text "null".
        String message = new StringBuilder(first).append(second)
                .append(third)
                .append(fourth)
                .append(fifth)
                .toString();

        gq0.b(message);
// ---- first-commit lines 363-368

    public static StringBuilder appendClassName(String base, Class cls) {
        StringBuilder builder = new StringBuilder(base);
        ClassNames.appendName(cls, builder);
        return builder;
    }
