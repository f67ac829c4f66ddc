package functions;

import kotlin.jvm.functions.Function0;

/** A no-argument function (Kotlin's Function0) under the name the app's callbacks implement. */
public interface ActionFunction extends Function0 {
}
