/*
 * Declares one operation that combines a value with a pd1 context into an Object result.
 */
package app.core;

import dramerex.pd1;

public interface Combiner {
    Object combine(Object value, pd1 context);
}
