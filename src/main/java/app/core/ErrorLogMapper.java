/*
 * apply casts its input to Throwable, so any other input throws ClassCastException. It then hands
 * the Throwable to the lf1 held in eventLogger.a, together with -1L and null, and builds a new
 * fallback object on every call.
 */
package app.core;

import dramerex.l53;
import dramerex.lf1;
import dramerex.va2;
import dramerex.vh0;

/**
 * Logs a failure under an event code chosen by {@code kind} and returns an empty fallback value.
 */
public final class ErrorLogMapper implements n8.d_2 {
    public final int kind;
    public final l53 eventLogger;

    public ErrorLogMapper(l53 logger, int i) {
        kind = i;
        this.eventLogger = logger;
    }

    @Override
    public final Object apply(Object obj) {
        int currentKind = kind;
        l53 logger = this.eventLogger;
        // Kind to code and result: 0 gives 20309 and an empty byte array, 1 gives 20307 and
        // va2.q(), 2 gives 15307 and va2.q(), and 3 or any other value gives 15308 and an empty
        // byte array, so callers must accept either result type.
        switch (currentKind) {
            case 0:
                Throwable th = (Throwable) obj;
                vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(20309, -1L, th, null);
                return new byte[0];
            case 1:
                Throwable th2 = (Throwable) obj;
                vh0 eventId2 = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(20307, -1L, th2, null);
                return va2.q();
            case 2:
                Throwable th3 = (Throwable) obj;
                vh0 eventId3 = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(15307, -1L, th3, null);
                return va2.q();
            case 3:
                Throwable th4 = (Throwable) obj;
                vh0 eventId4 = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(15308, -1L, th4, null);
                return new byte[0];
            default:
                Throwable th5 = (Throwable) obj;
                vh0 eventId5 = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(15308, -1L, th5, null);
                return new byte[0];
        }
    }
}
