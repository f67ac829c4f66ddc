package functions;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine body as the coroutine builders take it: (scope, continuation) -> result.
 */
public interface Operation extends Function2<Object, Object, Object> {
}
