/*
 * Response body that carries a length, a data source and a content type, held either as a parsed
 * type or as a raw string parsed on demand. The constructor used sets kind, and contentType later
 * checks it.
 */
package app.http;

import app.io.BufferSource;
import app.io.DataSource;
import app.io.StreamSource;
import app.parsing.TypeParser;

import java.util.regex.Pattern;

public final class StringResponseBody extends Http2Stream {
    // 0: value holds a parsed type, 1: value holds the raw type string
    public final int kind;
    public final Object value;
    public final long length;
    public final DataSource source;

    public StringResponseBody(long length, AdEventListener value, BufferSource source) {
        super();
        this.kind = 0;
        this.value = value;
        this.length = length;
        this.source = source;
    }

    @Override
    public AdEventListener contentType() {
        final int kind = this.kind;
        final Object value = this.value;
        // Kind 0 returns the stored object cast back; every other kind treats value as a string.
        switch (kind) {
            case 0:
                return (AdEventListener) value;
            default:
                final String s = (String) value;
                if (s != null) {
                    final Pattern pattern = AdEventListener.PATTERN;
                    try {
                        // Parsing happens on each call; a null string, or one rejected with
                        // IllegalArgumentException, yields null rather than an error.
                        return TypeParser.parse(s);
                    } catch (final IllegalArgumentException ex) {
                        return null;
                    }
                }
                return null;
        }
    }

    @Override
    public DataSource source() {
        return source;
    }

    public StringResponseBody(String value, long length, StreamSource source) {
        super();
        this.kind = 1;
        this.value = value;
        this.length = length;
        this.source = source;
    }
}
