/*
 * Computes how many bytes a string takes in UTF-8 and checks whether a byte range is valid UTF-8.
 * It also packs a lead byte and continuation bytes into one int for scanners to report. Validation
 * is handed to a scanner instance chosen once, when the class loads.
 */
package com.google.crypto.tink.shaded.protobuf;

import app.lists.ListUtils;

public abstract class x1_2 {
    /**
     * The scanner is chosen once from the t1_2 flags and d_2.a(), and d always delegates to it.
     */
    public static final ListUtils a = t1_2.e && t1_2.d && !d_2.a() ? new w1_2() : new u1_2();

    /**
     * Counts one byte per char, then adds extra bytes per char. For example, "aé€" starts at 3;
     * 'é' adds 1 and '€' adds 2, giving 6. A paired surrogate counts 2 + 2 = 4.
     */
    public static int a(String sequence) {
        int utf16Length = sequence.length();
        int extraLength = 0;
        int index;
        // Skip the leading ASCII run, which encodes one byte per char.
        for (index = 0; index < utf16Length && sequence.charAt(index) < '\u0080'; index++) {
        }
        int utf8Length = utf16Length;
        while (index < utf16Length) {
            char ch = sequence.charAt(index);
            if (ch < '\u0800') {
                // Subtraction binds tighter than >>>, so this adds 1 exactly when ch > 127. That
                // gives 2-byte chars their extra byte.
                utf8Length += 127 - ch >>> 31;
                index++;
                continue;
            }
            int remainingLength = sequence.length();
            for (; index < remainingLength; index++) {
                char current = sequence.charAt(index);
                if (current < '\u0800') {
                    extraLength += 127 - current >>> 31;
                } else {
                    extraLength += 2;
                    if ('\ud800' <= current && current <= '\udfff') {
                        // An unpaired surrogate gives back its own value, below 0x10000, and is
                        // rejected. For a valid pair, the index skips the low half.
                        if (Character.codePointAt(sequence, index) < 0x10000) {
                            throw new v1_2(index, remainingLength);
                        }
                        index++;
                    }
                }
            }
            utf8Length += extraLength;
            break;
        }

        // If the sum wrapped past Integer.MAX_VALUE, it ends up below the char count. The message
        // restores the true value by adding 2^32.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (((long) utf8Length) + 0x100000000L));
        }

        return utf8Length;
    }

    /**
     * Returns -1 unless byte1 is at most -12 and byte2 at most -65, both as signed bytes.
     * Otherwise byte2 is packed into bits 8 to 15 above byte1.
     */
    public static int b(int byte1, int byte2) {
        return byte1 > -12 || byte2 > -65 ? -1 : byte1 ^ byte2 << 8;
    }

    public static int c(int byte1, int byte2, int byte3) {
        return byte1 > -12 || byte2 > -65 || byte3 > -65 ? -1 : byte1 ^ byte2 << 8 ^ byte3 << 16;
    }

    /**
     * Valid only when the scanner returns 0 for bytes[index, limit).
     */
    public static boolean d(byte[] bytes, int index, int limit) {
        return a.scanUtf8(index, limit, bytes) == 0;
    }
}
