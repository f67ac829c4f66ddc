/*
 * Marker that extends IInterface and adds no members of its own.
 */
package app.core;

import android.os.IInterface;

public interface AdServiceBinder extends IInterface {
}
