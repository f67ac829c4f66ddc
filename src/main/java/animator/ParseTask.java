/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 parses the stored InputStream with
 * CompositionParser.parseJson under the given key. Any other kind casts the source to a
 * MeasurementComponent and returns a new i6_2 wrapping a v3 built from 25, that component and the
 * key.
 */
package animator;

import app.measurement.MeasurementComponent;

import com.google.android.gms.internal.measurement.i6_2;
import com.google.android.gms.internal.measurement.v3;

import java.io.InputStream;
import java.util.concurrent.Callable;

// Parse task callable variants.

public final class ParseTask implements Callable {
    public final int kind;
    public final Object source;
    public final String key;

    public ParseTask(int kind, Object source, String key) {
        this.kind = kind;
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        String key = this.key;
        Object source = this.source;
        switch (kind) {
            case 0:
                return CompositionParser.parseJson((InputStream) source, key);
            default:
                {
                    MeasurementComponent component = (MeasurementComponent) source;
                    return new i6_2(new v3(25, component, key), 0);
                }
        }
    }
}
