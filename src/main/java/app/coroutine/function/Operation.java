package app.coroutine.function;

import kotlin.jvm.functions.Function2;

/** A two-argument function (a suspend lambda's body takes its receiver and continuation). */
public interface Operation extends Function2<Object, Object, Object> {
}
