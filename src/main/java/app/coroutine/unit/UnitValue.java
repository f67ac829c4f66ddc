package app.coroutine.unit;

import kotlin.Unit;

/** Kotlin's Unit under the name the compiled lambdas return. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
