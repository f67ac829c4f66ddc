/*
 * Callback contract for an ad being shown, closed, or failing.
 */
package app.ads;

public
interface AdEventListener {
 void onAdShow();
 void onAdClosed();
 void onError();
}
