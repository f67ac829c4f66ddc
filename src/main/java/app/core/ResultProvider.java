package app.core;

import app.lang.UnitValue;

public interface ResultProvider {
    /**
     * Returns unit, so callers learn only that the work finished.
     */
    UnitValue getResult();
}
