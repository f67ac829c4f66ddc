/*
 * Extends IInterface without adding methods, so implementors only have to provide asBinder.
 */
package app.core;

import android.os.IInterface;

public interface RemoteServiceInterface2 extends IInterface {
}
