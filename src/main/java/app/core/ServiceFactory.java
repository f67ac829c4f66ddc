/*
 * Supplies values on demand through get(), with the kind fixed at construction choosing what is
 * produced. Most kinds build a new object on each call, so two calls never share it. Kinds 6, 7
 * and 16 instead return the same static field on every call. Any kind outside 0 to 24 falls to the
 * default branch.
 */
package app.core;

import dramerex.go;
import dramerex.ho;
import dramerex.ik0;
import dramerex.jb3;
import dramerex.m73;
import dramerex.my2;
import dramerex.ne0;
import dramerex.nf3;
import dramerex.ot1;
import dramerex.p73;
import dramerex.qc3;
import dramerex.tp2;
import dramerex.vw2;
import dramerex.x42;
import dramerex.yi2;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import flow.FlowFactory;

import java.util.UUID;

public final class ServiceFactory implements TypeMarker {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new dramerex.y2_2();
            case 1:
                return new AdapterStatusRecorder();
            case 2:
                return new yi2();
            case 3:
                return new vw2();
            case 4:
                // Each call yields a fresh random UUID string, so two calls give different values.
                String string = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
            case 5:
                return FlowFactory.create(0, null, 7);
            case 6:
                return m73.a;
            case 7:
                return p73.a;
            case 8:
                return new ComponentHolder();
            case 9:
                return new dramerex.wi();
            case 10:
                return new jb3();
            case 11:
                return new CloseActionHandler();
            case 12:
                ho config = go.a;
                // The result is the constant 300000000, autoboxed to Integer because get() returns
                // Object.
                return 300000000;
            case 13:
                return new dramerex.i7_2();
            case 14:
                return new my2();
            case 15:
                return new ne0();
            case 16:
                return ik0.a;
            case 17:
                return new ot1();
            case 18:
                return new InstanceHolder();
            case 19:
                return new qc3();
            case 20:
                return new StateHolder();
            case 21:
                String str = Build.HOST;
                // The host string goes through Checks.verify before it is returned.
                Checks.verify(str);
                return str;
            case 22:
                return new tp2();
            case 23:
                return new nf3();
            case 24:
                return new CountryFetchTask();
            default:
                // Any kind not listed, including negative ones, gets a new x42.
                return new x42();
        }
    }
}
