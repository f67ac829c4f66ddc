package api.keys;

import com.google.android.gms.common.api.Status;

/**
 * StatusException subtype; the parent reads the status it is given to build the message.
 */
public final class EmptyStatusException extends StatusException {
    protected EmptyStatusException(Status status) {
        super(status);
    }
}
