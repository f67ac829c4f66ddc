/*
 * Declares start, two process overloads taking one or two byte arrays with a va2 request, and
 * complete; every method returns a PendingResult.
 */
package app.core;

import dramerex.va2;

import async.PendingResult;

public interface PayloadHandler {
    PendingResult start();

    PendingResult process(va2 request, byte[] payload);

    PendingResult process(va2 request, byte[] payload, byte[] extra);

    PendingResult complete();
}
