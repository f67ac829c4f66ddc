/*
 * Marker interface giving ErrorCallback a type under the listener package.
 */
package app.listener;

import app.measurement.ErrorCallback;

public interface ErrorListener extends ErrorCallback {

}
