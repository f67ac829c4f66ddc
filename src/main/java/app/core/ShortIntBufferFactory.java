/*
 * Produces a little-endian byte array: its capacity and its leading short both come from
 * CoreUtils.combine over seed arrays, and a constant int follows the short.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface ShortIntBufferFactory {
    // Builds a little-endian buffer holding a computed short followed by a fixed int.
    static byte[] build() {
        int[] seeds = {1529195746, 118097808, 3345166, 656934035, 821390159, 1125361885, 184839124, 1037127828, 1034949299};
        // % binds tighter than ^, so seeds[7] % seeds[8] is computed first and then XORed with the
        // combine result.
        int value = CoreUtils.combine(seeds[1] & ~seeds[0] | seeds[2], seeds[0] & seeds[3] | seeds[4], seeds[5], seeds[6]) ^ seeds[7] % seeds[8];
        seeds[0] = 1070575321;
        seeds[1] = 53864535;
        seeds[2] = 741512112;
        seeds[3] = 1665624655;
        seeds[4] = 1758594712;
        seeds[5] = 1453217468;
        seeds[6] = 94560416;
        seeds[7] = 1555319301;
        seeds[8] = 382697713;
        // The narrowing cast keeps only the low 16 bits of value.
        short header = (short) value;
        int[] sizeSeeds = {350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856,
                1275373743};
        // The capacity must be at least 6 to hold the short and int puts. A smaller positive size
        // throws BufferOverflowException, and a negative one throws IllegalArgumentException.
        ByteBuffer allocate = ByteBuffer.allocate(CoreUtils.combine(sizeSeeds[1] & ~sizeSeeds[0] | sizeSeeds[2], sizeSeeds[0] & sizeSeeds[3] | sizeSeeds[4], sizeSeeds[5], sizeSeeds[6]) ^ sizeSeeds[7] % sizeSeeds[8]);
        // The order must be set before the puts, because ByteBuffer defaults to big-endian.
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putShort(header);
        allocate.putInt(1182321202);
        // array() returns the whole backing array, so any bytes past the six written stay zero.
        return allocate.array();
    }
}
