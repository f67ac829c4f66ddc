/*
 * Passes the network controller straight to the qd1 constructor and adds nothing.
 */
package app.core;

import dramerex.qd1;

public final class WrappedRequestHandler extends qd1 {
    public WrappedRequestHandler(o8.w0_2 networkController) {
        super(networkController);
    }
}
