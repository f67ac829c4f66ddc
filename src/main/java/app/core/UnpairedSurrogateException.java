/*
 * Checked exception whose message CoreUtils.join builds from fixed text, the surrogate's index and
 * the total length.
 */
package app.core;

public final class UnpairedSurrogateException extends Exception {
    public UnpairedSurrogateException(int index, int length) {
        super(CoreUtils.join("Unpaired surrogate at index ", index, " of ", length));
    }
}
