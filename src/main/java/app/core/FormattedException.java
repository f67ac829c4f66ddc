/*
 * Unchecked exception whose message is HashUtils.prefixed applied to the code and "r: ".
 */
package app.core;

public final class FormattedException extends RuntimeException {
    public FormattedException(int code) {
        super(HashUtils.prefixed(code, "r: "));
    }
}
