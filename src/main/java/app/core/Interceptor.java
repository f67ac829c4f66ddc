/*
 * Declares one required intercept call that takes request data, a client, a ResponseInfo and a
 * Continuation.
 */
package app.core;

import ads.mediation.ResponseInfo;

import dramerex.jq0;
import dramerex.wp2;

import app.coroutine.cont.Continuation;
import app.lang.UnitValue;

public interface Interceptor {
  Object intercept(
      wp2 requestInfo,
      dramerex.h1_2 httpClient,
      ResponseInfo responseInfo,
      Continuation continuation);

  /**
   * The default body ignores all three arguments and returns UnitValue.INSTANCE.
   */
  default Object interceptDefault(
      jq0 responseInfo,
      ResponseInfo responseInfo4,
      Continuation continuation) {
    return UnitValue.INSTANCE;
  }
}
