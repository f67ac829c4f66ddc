/*
 * Maps an int code to m92: 0 to UNKNOWN, 2 to ECPM, and anything else, including 1, to FIFO.
 */
package app.core;

import dramerex.m92;

public final class PricingModeMapper {

    public static m92 toPricingMode(int value) {
        return switch (value) {
            case 0 -> m92.UNKNOWN;
            case 2 -> m92.ECPM;
            default -> m92.FIFO;
        };
    }
}
