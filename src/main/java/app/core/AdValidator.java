/*
 * Declares two boolean checks on a va2 ad, isValid and isEligible.
 */
package app.core;

import dramerex.va2;

public interface AdValidator {
    boolean isValid(va2 ad);

    boolean isEligible(va2 ad);
}
