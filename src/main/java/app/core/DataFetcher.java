package app.core;

import dramerex.fb3;

import app.coroutine.cont.Continuation;

/**
 * Declares a single fetch call that takes a request and a Continuation and returns Object.
 */
public interface DataFetcher {
  Object fetch(
      fb3 request, Continuation continuation);
}
