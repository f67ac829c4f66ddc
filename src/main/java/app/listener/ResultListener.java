/*
 * Marker interface giving ResultCallback a type under the listener package.
 */
package app.listener;

import app.measurement.ResultCallback;

public interface ResultListener extends ResultCallback {
}
