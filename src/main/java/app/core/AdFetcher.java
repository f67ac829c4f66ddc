/*
 * Single-method contract that fetches for an fb3 request, given a Continuation.
 */
package app.core;

import dramerex.fb3;

import app.coroutine.cont.Continuation;

public interface AdFetcher {
    Object fetch(fb3 request, Continuation continuation);
}
