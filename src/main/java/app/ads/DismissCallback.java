/*
 * Single-method hook run when a shown cached ad is dismissed.
 */
package app.ads;

public
interface DismissCallback {
 void onDismiss();
}
