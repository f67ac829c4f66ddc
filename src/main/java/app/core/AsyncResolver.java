/*
 * Declares one method that takes a request id and a continuation and returns an Object.
 */
package app.core;

import app.coroutine.cont.Continuation;
import app.request.RequestId;

public interface AsyncResolver {
  Object resolve(RequestId requestId, Continuation continuation);
}
