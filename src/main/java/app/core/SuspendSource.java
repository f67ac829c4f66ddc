/*
 * Script callback that supplies an AdLoader, with a fallback that returns the Unit value at once.
 */
package app.core;

import app.coroutine.cont.Continuation;
import app.runtime.UnitValue;

public interface SuspendSource extends ScriptCallback {
    public default Object getFallback(Continuation continuation) {
        return UnitValue.INSTANCE;
    }

    AdLoader getSource();
}
