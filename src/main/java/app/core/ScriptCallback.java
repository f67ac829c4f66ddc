/*
 * Invokes a script either on a ScriptTarget with one string or with two strings, each call given a
 * Continuation.
 */
package app.core;

import app.coroutine.cont.Continuation;
import app.script.ScriptTarget;

public interface ScriptCallback {
    Object invoke(ScriptTarget target, String str, Continuation continuation);

    Object invokeWithArgs(String str, String str2, Continuation continuation);
}
