/*
 * Declares a session with request and response accessors, a listener, continuation-based execution
 * and teardown.
 */
package app.core;

import dramerex.c53;
import dramerex.h1_2;

public interface SessionHandler {
    void destroy();

    c53 getRequest();

    h1_2 getResponse();

    Object execute(nc.d_2 continuation);

    void setListener(f7.e0_2 listener);
}
