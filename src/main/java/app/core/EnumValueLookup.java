/*
 * Converts an int to its g1_2 constant through the map that g1_2.a() returns, and throws when the
 * value has no entry.
 */
package app.core;

public final class EnumValueLookup
{
    public static dramerex.g1_2 fromValue(final int n) {
        final dramerex.g1_2 value = (dramerex.g1_2) dramerex.g1_2.a().get(n);
        if (value != null) {
            return value;
        }
        final StringBuilder sb = new StringBuilder("Invalid for value enum ");
        sb.append(EnumValueLookup.class.getName());
        sb.append(": ");
        sb.append(n);
        // For 7 with no entry, the message ends ": 7". The throw keyword satisfies the compiler's
        // flow check, since sneakyThrow never returns.
        throw sneakyThrow(new Exception(sb.toString()));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
