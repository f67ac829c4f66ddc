/*
 * Adapts timeout-clause registration to a function of clause, select and an ignored third
 * argument, so a select can call it like any other clause registration.
 */
package app.select

import app.scheduling.CoroutineUtils
import app.tasks.SelectTimeoutAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 如果 timeMillis <= 0，则立即选择此超时子句，否则注册一个超时回调。
 */
object RegisterSelectFunction : FunctionReferenceImpl(3, SelectTimeoutClause::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0), Function3<SelectTimeoutClause, SelectInstance<*>, Any?, Unit> {
    override fun invoke(p0: SelectTimeoutClause, p1: SelectInstance<*>, p2: Any?) {
        val instance = p0
        val clauseObject = p1
        var timeMillis = instance.timeMillis
        if (timeMillis > 0) {
            val select = clauseObject as SelectImplementation<*>
            // The delay comes from the select's own context, and the returned handle is stored on
            // the select; the cast fails if the select is any other SelectInstance.
            select.disposableHandle = CoroutineUtils.getDelay(select.context)
                .invokeOnTimeout(timeMillis, SelectTimeoutAction(clauseObject, instance, 9), select.context)
        } else {
            (clauseObject as SelectImplementation<*>).internalResult = Unit
        }
    }
}
