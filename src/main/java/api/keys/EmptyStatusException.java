package api.keys;

/**
 * StatusException subtype built without a status argument.
 */
public final class EmptyStatusException extends StatusException {
    protected EmptyStatusException() {
        super(null);
    }
}
