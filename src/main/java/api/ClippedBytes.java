/*
 * Result whose base receives only the first 25 bytes, while getBytes returns the whole array that
 * was given.
 */
package api;

import java.util.Arrays;

public final class ClippedBytes extends ResultImpl {

	public final byte[] bytes;

	public ClippedBytes(byte[] bytes) {
		// copyOfRange pads with zeros when the input is shorter than 25 bytes.
		super(Arrays.copyOfRange(bytes, 0, 25));
		this.bytes = bytes;
	}

	@Override
	public final byte[] getBytes() {
		return bytes;
	}

}
