/*
 * apply casts its input to Throwable, so any other input fails with ClassCastException. It passes
 * the Throwable to the lf1 held in eventLogger.a with -1L and null, then returns a new fallback
 * object.
 */
package app.core;

import dramerex.l53;
import dramerex.lf1;
import dramerex.va2;
import dramerex.vh0;

/**
 * Logs a failure under an event code chosen by {@code kind} and returns an empty fallback value.
 */
public final class SecondaryErrorMapper implements n8.d_2 {
    public final int kind;
    public final l53 eventLogger;

    public SecondaryErrorMapper(l53 logger, int i) {
        kind = i;
        this.eventLogger = logger;
    }

    @Override
    public final Object apply(Object obj) {
        int currentKind = kind;
        l53 logger = this.eventLogger;
        // 0 logs 20308 and returns an empty byte array, 1 logs 15307 and returns va2.q(), and 2 or
        // any other kind logs 15309 and returns an empty byte array.
        switch (currentKind) {
            case 0:
                Throwable th = (Throwable) obj;
                vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(20308, -1L, th, null);
                return new byte[0];
            case 1:
                Throwable th2 = (Throwable) obj;
                vh0 eventId2 = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(15307, -1L, th2, null);
                return va2.q();
            case 2:
                Throwable th3 = (Throwable) obj;
                vh0 eventId3 = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(15309, -1L, th3, null);
                return new byte[0];
            default:
                Throwable th4 = (Throwable) obj;
                vh0 eventId4 = vh0.EVENT_ID_UNSPECIFIED;
                ((lf1) logger.a).a(15309, -1L, th4, null);
                return new byte[0];
        }
    }
}
