/*
 * Handles requests in the GMSG_LOG state by logging the map value under the key string and
 * returning Unit.
 */
package app.core;

import dramerex.ft0;
import dramerex.gq0;
import dramerex.lr0;
import app.coroutine.cont.Continuation;
import app.lang.UnitValue;

import java.util.Map;

public final class LogMessageHandler implements RequestContext {
    @Override
    public final lr0 getState() {
        return lr0.GMSG_LOG;
    }

    @Override
    public final Object execute(
            ft0 request,
            Map map,
            Continuation continuation) {

        // When the key is missing, get returns null and the logged text ends in the word null.
        gq0.b("Received log message: " + map.get("string"));
        return UnitValue.INSTANCE;
    }
}
