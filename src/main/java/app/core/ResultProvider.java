/*
 * Single getter returning the coroutine UnitValue type, not app.lang.UnitValue.
 */
package app.core;

import app.coroutine.unit.UnitValue;

public interface ResultProvider {
    UnitValue getResult();
}
