/*
 * Maps Android view visibility to small state codes and names those codes. It also holds
 * arithmetic and string-building helpers. finalStateFromVisibility and computeFinalState produce
 * codes 2, 3 and 4, which visibilityName turns into VISIBLE, GONE and INVISIBLE. The remaining
 * helpers are standalone and share no state.
 */
package app.core;

import android.view.View;



@SuppressWarnings("all")
public abstract class FragmentHelpers {
    /**
     * Codes 1 to 3 give names; any other value, including 0, returns the text "null" rather than a
     * null reference.
     */
    public static String lifecycleImpactName(int imp) {
        if (imp == 1) return "NONE";
        if (imp == 2) return "ADDING";
        if (imp == 3) return "REMOVING";
        return "null";
    }

    /**
     * Codes 2 to 4 match what finalStateFromVisibility returns, so
     * visibilityName(finalStateFromVisibility(8)) gives "GONE". Code 1 is never produced by that
     * method.
     */
    public static String visibilityName(int visibility) {
        if (visibility == 1) return "REMOVED";
        if (visibility == 2) return "VISIBLE";
        if (visibility == 3) return "GONE";
        if (visibility == 4) return "INVISIBLE";
        return "null";
    }

    /**
     * Android's VISIBLE (0) maps to 2, INVISIBLE (4) to 4 and GONE (8) to 3. Any other int throws;
     * for example, 5 gives "Unknown visibility 5".
     */
    public static int finalStateFromVisibility(
            int state
    ) {
        if (state == 0)
            return 2;
        if (state == 4)
            return 4;
        if (state == 8)
            return 3;
        throw new IllegalArgumentException(
                concatInt(
                        "Unknown visibility ",
                        state));
    }

    public static int computeFinalState(View view) {
        // A VISIBLE view whose alpha is exactly 0 counts as INVISIBLE (4). A view with alpha 0.5
        // and visibility 0 instead gets 2 through the mapping.
        return view.getAlpha() == 0.0f && view.getVisibility() == 0
                ? 4
                : finalStateFromVisibility(view.getVisibility());
    }

    /**
     * lerp(5, 1, 2, 10) = (5 - 1) * 2 + 10 = 18.
     */
    public static float lerp(
            float value,
            float offset,
            float scale,
            float base) {
        return (value - offset) * scale + base;
    }

    public static int combineOffsets(
            int first,
            int second,
            int third,
            int fourth) {

        // Only third is subtracted: combineOffsets(10, 4, 3, 2) = 10 + 4 - 3 + 2 = 13. Overflow
        // wraps silently.
        return first + second - third + fourth;
    }

    public static int hashCombine(
            long hashCode,
            int addend,
            int multiplier) {

        // Long.hashCode XORs the high and low 32 bits first. With hashCode 7, addend 3 and
        // multiplier 31 the result is (7 + 3) * 31 = 310.
        return (Long.hashCode(hashCode) + addend) * multiplier;
    }

    /**
     * Returns normally only for null; any other argument throws ClassCastException.
     */
    public static void throwIfNonNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }

    public static String concatStrings(
            String s1,
            String s2) {
        // String + turns a null argument into the text "null".
        return s1 + s2;
    }

    /**
     * Unlike concatStrings, a null prefix makes the StringBuilder constructor throw
     * NullPointerException. ("Unknown visibility ", 5) gives "Unknown visibility 5".
     */
    public static String concatInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString();
    }

    public static String concatTwo(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first)
                .append(second)
                .append(third)
                .toString();
    }

    public static String concatThreeStrings(
            String s1,
            String s2,
            String s3) {
        // Like concatStrings, nulls become "null" here, whereas concatThree throws on a null first
        // argument.
        return s1 + s2 + s3;
    }

    /**
     * Appends to the caller's builder in place, so the added text stays in it and a second call
     * appends again.
     */
    public static String appendIntString(StringBuilder builder, int number, String suffix) {
        builder.append(number);

        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String s1, String s2) {
        builder.append(s1);

        builder.append(s2);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending before calling
     * toString.
     */
    public static StringBuilder buildMixedMessage(
            String prefix,
            int first,
            String middle,
            int second,
            String suffix) {
        return new StringBuilder(prefix).append(first)
                .append(middle)
                .append(second)
                .append(suffix);
    }

    public static String concatIntStringInt(
            String prefix,
            int first,
            String middle,
            int second) {
        return new StringBuilder(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .toString();
    }

    public static StringBuilder buildThreeStrings(String paramString1, String paramString2, String paramString3) {
        return new StringBuilder(paramString1)
                .append(paramString2)
                .append(paramString3);
    }

    public static StringBuilder buildFiveStrings(
            String first,
            String second,
            String third,
            String fourth,
            String fifth) {
        return new StringBuilder(first).append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }

    /**
     * Throws on every call, whatever the argument, null included.
     */
    public static void throwClassCast(Object o) {
        throw new ClassCastException();
    }
}
