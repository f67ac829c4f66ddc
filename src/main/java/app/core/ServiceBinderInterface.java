/*
 * Marker interface adding nothing to IInterface, so implementers are Android binder interfaces.
 */
package app.core;

import android.os.IInterface;

public interface ServiceBinderInterface extends IInterface {}
