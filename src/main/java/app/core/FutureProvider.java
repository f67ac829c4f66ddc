/*
 * Single-method contract that hands back a PendingResult through getFuture.
 */
package app.core;

import app.futures.PendingResult;

public interface FutureProvider {
    PendingResult getFuture();
}
