/*
 * Unchecked exception whose message HashUtils.withPrefix builds from the given int and "r: ".
 */
package app.core;

public final class IllegalRadixException extends RuntimeException {
    public IllegalRadixException(int i) {
        super(HashUtils.withPrefix(i, "r: "));
    }
}
