/*
 * Gets, sets and resets the q83 value kept in field b of an rp0 message; every argument is cast to
 * rp0.
 */
package app.core;

import dramerex.q83;
import dramerex.rp0;

@SuppressWarnings("all")
public final class FieldAccessorImpl extends FieldAccessor {
    @Override
    public final q83 getField(Object obj) {
        rp0 message = (rp0) obj;
        q83 unknownRequestPreferences = message.b;
        // If the field still holds the shared q83.f instance, it is replaced by the result of
        // q83.b() and written back, so later calls return that stored object instead.
        if (unknownRequestPreferences == q83.f) {
            unknownRequestPreferences = q83.b();
            message.b = unknownRequestPreferences;
        }
        return unknownRequestPreferences;
    }

    @Override
    public final void setField(Object obj, Object obj2) {
        ((rp0) obj).b = (q83) obj2;
    }

    @Override
    public final void clearInitialized(Object obj) {
        q83 unknownRequestPreferences = ((rp0) obj).b;
        // Only the e flag is cleared; the field keeps the same object.
        if (unknownRequestPreferences.e) {
            unknownRequestPreferences.e = false;
        }
    }
}
