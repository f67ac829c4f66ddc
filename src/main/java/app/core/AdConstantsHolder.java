/*
 * Gives every implementer one shared constant, DEFAULT_VALUE, set to um0.a.
 */
package app.core;

import dramerex.um0;

public interface AdConstantsHolder {

    um0 DEFAULT_VALUE = um0.a;
}
