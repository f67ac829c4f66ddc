/*
 * Passes two ComponentFactory values and the LambdaBase source, cast to UnaryFunction, to ul1; a
 * non-null source that is not a UnaryFunction throws ClassCastException.
 */
package app.core;

import dramerex.ul1;

import app.functions.UnaryFunction;
import app.lambdas.LambdaBase;

public final class ViewabilityEmitter extends ul1 {

    public ViewabilityEmitter(ComponentFactory first, ComponentFactory second, LambdaBase source) {
        super(first, second, (UnaryFunction) source);
    }

}
