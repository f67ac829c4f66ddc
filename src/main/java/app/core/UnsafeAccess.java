/*
 * Serves as a PrivilegedExceptionAction whose run simply delegates to getUnsafe.
 */
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Finds the {@link Unsafe} instance among the static fields of {@link Unsafe}. */
public final class UnsafeAccess implements PrivilegedExceptionAction {
    /**
     * Takes the first field whose value is an Unsafe, in the order that getDeclaredFields returns,
     * which the JDK leaves unspecified.
     */
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Class<Unsafe> unsafeClass = Unsafe.class;
            Object object = field.get(null);
            if (unsafeClass.isInstance(object)) {
                return Unsafe.class.cast(object);
            }
        }
        // Reached when no field holds an Unsafe, so callers must handle a null result.
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
