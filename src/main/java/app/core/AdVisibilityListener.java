/*
 * Visibility callback whose default ignores the flag and pd0 metadata and returns
 * UnitValue.INSTANCE.
 */
package app.core;

import dramerex.pd0;

import app.lang.UnitValue;

public interface AdVisibilityListener {

    default Object onVisibilityChanged(boolean visible, pd0 metadata) {
        return UnitValue.INSTANCE;
    }
}
