/*
 * Binder interface type with no members beyond IInterface.
 */
package app.core;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface { }
