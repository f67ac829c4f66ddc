/*
 * Adapts a qa2 handler to MapFunction; the mode fixed at construction picks which a overload
 * receives the input.
 */
package app.core;

import dramerex.qa2;

import app.function.MapFunction;

import java.net.SocketException;

public final class FunctionAdapter implements MapFunction {

    public final qa2 handler;
    public final int mode;

    @Override
    public final Object apply(Object obj) {
        // Mode 0 casts the input to HandlerInput, and any other mode casts it to SocketException,
        // so an input of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return this.handler.a((HandlerInput) obj);
            default:
                return this.handler.a((SocketException) obj);
        }
    }

    public FunctionAdapter(qa2 handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }
}
