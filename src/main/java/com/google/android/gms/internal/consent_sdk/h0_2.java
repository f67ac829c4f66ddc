package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/** A component that is able to handle certain actions. */
public interface h0_2 {

  Executor f();

  /**
   * Processes the given arguments for the given action.
   *
   * @param arguments the arguments of the action
   * @param action the action
   * @return true if it was processed, false if not recognized.
   */
  boolean g(JSONObject arguments, String action);
}
