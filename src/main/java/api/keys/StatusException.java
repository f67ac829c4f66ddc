package api.keys;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
        // Message has the form "<status code>: <status message>".
        super(String.valueOf(status.f) + ": " + ((status.g != null) ? status.g : ""));
        this.status = status;
    }

    /**
     * Kept so callers can read the status behind the formatted message.
     */
    public final Status status;
}
