/*
 * Implements the record hooks of ViewUtils for a runtime without records: isSupported answers
 * false, and the three lookups throw UnsupportedOperationException whatever the arguments. Callers
 * therefore have to check isSupported before asking for names, setters or constructors.
 */
package app.records;

import app.core.ViewUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Fallback used when the runtime has no record support: nothing is treated as a record.
 */
public final class RecordReflectionStub extends ViewUtils {
    public RecordReflectionStub() {
        super(0);
    }

    @Override
    public boolean isSupported(Class type) {
        // Answers false for any class, null included, without inspecting it.
        return false;
    }

    @Override
    public String[] getPropertyNames(Class type) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public Method getSetterFor(Class type, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public Constructor findConstructor(Class type) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
