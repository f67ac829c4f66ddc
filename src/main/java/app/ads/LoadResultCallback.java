/*
 * Two-outcome callback reporting whether a load succeeded or failed.
 */
package app.ads;

public
interface LoadResultCallback {
 void onSuccess();
 void onFails();
}
