/*
 * One coroutine body class whose behavior depends on the type code 0 to 3. create and invoke build
 * a fresh instance with the same code and the given continuation. invokeSuspend first rethrows any
 * failure held in its incoming result. It then returns Unit for codes 0 and 3, a newly built vl0
 * message for code 1, and the result of c50.p() for code 2.
 */
package app.core;

import dramerex.c50;
import dramerex.pp0;
import dramerex.rp0;
import dramerex.vl0;
import app.coroutine.cont.Continuation;
import app.coroutine.impl.CoroutineImpl;
import app.function.Operation;
import app.lang.UnitValue;
import kotlin.ResultKt;

public final class BuilderSuspendLambda extends CoroutineImpl implements Operation {
    /**
     * Selects which body runs. create and invoke copy it to new instances, so any value other than
     * 0, 1 or 2 ends up behaving as 3.
     */
    public final int type;

    public BuilderSuspendLambda(int type, Continuation completion) {
        super(2, completion);
        this.type = type;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                return new BuilderSuspendLambda(0, continuation);
            case 1:
                return new BuilderSuspendLambda(1, continuation);
            case 2:
                return new BuilderSuspendLambda(2, continuation);
            // Codes outside 0 to 2 land here and become 3, so an unknown code is turned into 3 on
            // the copy.
            default:
                return new BuilderSuspendLambda(3, continuation);
        }
    }

    /**
     * Types 1 and 2 run their body on a fresh instance. Types 0 and 3 only pass Unit to ResultKt.throwOnFailure
     * and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                new BuilderSuspendLambda(0, (Continuation) obj2);
                ResultKt.throwOnFailure(unit);
                return unit;
            case 1:
                // Types 1 and 2 return whatever the fresh instance's invokeSuspend returns,
                // unchanged.
                return new BuilderSuspendLambda(1, (Continuation) obj2).invokeSuspend(unit);
            case 2:
                return new BuilderSuspendLambda(2, (Continuation) obj2).invokeSuspend(unit);
            default:
                new BuilderSuspendLambda(3, (Continuation) obj2);
                ResultKt.throwOnFailure(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                // ResultKt.throwOnFailure rethrows when obj holds a failed Kotlin Result;
                // otherwise the branch goes on.
                ResultKt.throwOnFailure(obj);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // A new vl0 builder is created, and its b() is called before its b field is cast
                // to vl0 and changed.
                pp0 builder = vl0.w();
                builder.b();
                vl0 message = (vl0) builder.b;
                // Sets bit 4 in the message's flag field
                vl0.r(message, vl0.o(message) | 4);
                vl0.v(message);
                // builder.a() must yield a vl0, because the result is cast to vl0 before it is
                // returned.
                rp0 built = builder.a();
                return (vl0) built;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Type 2 returns c50.p() as is, once the failure check has passed.
                return c50.p();
            default:
                ResultKt.throwOnFailure(obj);
                return unit;
        }
    }
}
