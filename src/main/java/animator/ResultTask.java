/*
 * Returns a prepared value from call, chosen by kind. Kind 0 wraps the stored Composition in a new
 * ParseResult; any other kind reads c from the stored g0_2 and passes it to a new f5_2.
 */
package animator;

import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.g0_2;

import java.util.concurrent.Callable;

// Result task callable variants.

public final class ResultTask implements Callable {
    public final int kind;
    public final Object value;

    public ResultTask(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return new ParseResult((Composition) value);
            default:
                {
                    g0_2 source = (g0_2) value;
                    return new f5_2(source.c);
                }
        }
    }
}
