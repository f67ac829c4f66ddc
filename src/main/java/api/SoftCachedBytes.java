/*
 * Computes bytes lazily through the subclass's computeBytes and keeps them only through a weak
 * reference, recomputing them once the garbage collector clears that reference.
 */
package api;

import java.lang.ref.WeakReference;

public abstract class SoftCachedBytes extends ResultImpl {
	
	public static final WeakReference EMPTY_REF = new WeakReference(null);
	public WeakReference cache = SoftCachedBytes.EMPTY_REF;

	public SoftCachedBytes(byte[] bytes) {
		super(bytes);
	}

	@Override
	public final byte[] getBytes() {
		// Locking on this stops two threads from both computing and replacing the cache at once; a
		// null result is never retained, so in that case computeBytes runs on every call.
		synchronized(this) {
			byte[] bytes = (byte[])cache.get();
			if(bytes == null) {
				bytes = computeBytes();
				cache = new WeakReference(bytes);
			}
			return bytes;
		}
	}

	public abstract byte[] computeBytes();

}
