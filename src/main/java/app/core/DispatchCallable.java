/*
 * Defers one of two operations to whoever runs call, with kind chosen at construction: kind 0
 * passes a va2 argument and a byte-array payload to b on an a03 target, and any other kind treats
 * the target as a WorkScheduler, fills the argument list from its database and returns a second
 * database query for the same string key.
 */
package app.core;

import dramerex.a03;
import dramerex.va2;

import androidx.appcompat.app.TwilightManager;
import androidx.work.impl.WorkDatabase;

import app.work.WorkScheduler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Serializable payload;

    public DispatchCallable(Object target, Object argument, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Fields are untyped, so a target, argument or payload that doesn't match kind fails here
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                Serializable serializable = this.payload;
                return ((a03) this.target).b((va2) this.argument, (byte[]) serializable);
            default:
                Serializable serializable2 = this.payload;
                WorkScheduler scheduler = (WorkScheduler) this.target;
                ArrayList list = (ArrayList) this.argument;
                String str = (String) serializable2;
                WorkDatabase workDatabase = scheduler.workDatabase;
                // Collects the matching entries before querying by the same key
                list.addAll(((TwilightManager) workDatabase.v()).R(str));
                return workDatabase.u().i(str);
        }
    }
}
