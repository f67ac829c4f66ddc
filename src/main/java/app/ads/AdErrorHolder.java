/*
 * Carries an integer error code as a ConsentErrorListener implementation.
 */
package app.ads;

import consent.ConsentErrorListener;

public final class AdErrorHolder
implements ConsentErrorListener {
 public final int errorCode;

 public AdErrorHolder(int errorCode) {
  this.errorCode = errorCode;
 }
}
