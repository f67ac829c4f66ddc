/*
 * Parses a raw resource when called. The cache key is derived from the resource id and the chosen
 * context, and the opened resource stream is fed to CompositionParser.parseJson.
 */
package animator;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

// Raw resource parser.

public final class RawResourceLoader implements Callable {
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int rawResId;

    public RawResourceLoader(WeakReference contextRef, Context fallbackContext, int rawResId) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.rawResId = rawResId;
    }

    @Override
    public final Object call() {
        // The weak reference lets the preferred Context be garbage-collected; once it has been
        // cleared, the strongly held fallback context is used instead.
        Context context = (Context) contextRef.get();
        if (context == null) {
            context = fallbackContext;
        }
        int rawResId = this.rawResId;
        String cacheKey = CompositionParser.rawResourceKey(rawResId, context);
        ParseResult result;
        try {
            result = CompositionParser.parseJson(context.getResources().openRawResource(rawResId), cacheKey);
        } catch (Resources.NotFoundException e) {
            // A missing resource id comes back inside a ParseResult rather than being thrown.
            result = new ParseResult(e);
        }
        return result;
    }
}
