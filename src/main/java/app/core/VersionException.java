/*
 * Unchecked exception whose message HashUtils.withPrefix builds from the version and the prefix
 * "r: ".
 */
package app.core;

public final class VersionException extends RuntimeException {
    public VersionException(int version) {
        super(HashUtils.withPrefix(version, "r: "));
    }
}
