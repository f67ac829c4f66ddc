/*
 * Interface that maps an nc.d_2 argument to an Object result.
 */
package app.core;

public interface Transformer {
    Object transform(nc.d_2 continuation);
}
