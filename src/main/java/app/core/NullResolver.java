/*
 * A ComponentFactory that rejects a null name and returns null for every other name.
 */
package app.core;

public final class NullResolver implements ComponentFactory {
    @Override // app.core.ComponentFactory
    public final TaskRunner create(String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }
}
