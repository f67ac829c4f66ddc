/*
 * Raw java.util.function.Function subtype that adds no methods.
 */
package app.core;

import java.util.function.Function;

public interface Converter extends Function {
}
