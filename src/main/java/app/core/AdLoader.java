/*
 * Offers four ways to load: into an ft0 target by Uri or by name, by name through a
 * RequestContext, or by name under a JobHandle.
 */
package app.core;

import dramerex.ft0;
import dramerex.ls0;

import android.net.Uri;

import app.coroutine.JobHandle;
import app.coroutine.cont.Continuation;

public interface AdLoader {
    Object load(ft0 target, Uri uri, Continuation continuation);

    Object loadByName(ft0 target, String name, Continuation continuation);

    Object loadWithHandler(String name, RequestContext handler, Continuation continuation);

    /**
     * Alone among the four, this takes no Continuation.
     */
    Object loadWithScope(String name, JobHandle scope, ls0 options);
}
