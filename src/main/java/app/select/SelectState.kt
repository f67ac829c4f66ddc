package app.select

import app.continuation.BlockContinuation
import app.continuation.SuspendBlock
import app.coroutines.DisposableHandle
import app.coroutines.internal.Segment
import app.symbols.Symbol

/**
 * Record for one clause registered with a select. dispose releases whatever was stored in result,
 * and does nothing while result is still null.
 */
internal class SelectState(
    @JvmField val select: SelectImplementation<*>,
    @JvmField val argument: Any?,
    @JvmField val block: Function3<*, *, *, *>,
    @JvmField val cancelBlock: Function3<*, *, *, *>,
    state: Symbol,
    clause: SuspendBlock,
    @JvmField val onCancel: Function3<*, *, *, *>
) {
    /**
     * Compared by identity with SelectConstants.NO_PARAM in invoke. That decides whether clause is
     * called without the argument or with it.
     */
    @JvmField
    val state: Any? = state

    @JvmField
    val clause: Any? = clause // Function1 or Function2

    // This field represents the following possible values:
    // --- `Segment` -- segment notified with [index] on dispose
    // --- `DisposableHandle` -- disposable handle
    // --- `null` -- nothing (initial state)
    @JvmField
    var result: Any? = null

    @JvmField
    var index: Int = -1 // index passed to the segment on dispose
    /**
     *   Disposes the handle stored in the [result] (if it is present).
     */
    fun dispose() =
        when (val result = result) {
            is Segment -> result.onCancellation(
                index, select.context
            )
            is DisposableHandle -> result.dispose()
            else -> {}
        }

    /**
     * Invokes the clause block, passing [argument] unless the clause takes no parameter.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(argument: Any?, result: BlockContinuation): Any? =
        if (state === SelectConstants.NO_PARAM) {
            (clause as Function1<BlockContinuation, Any?>)(result)
        } else {
            (clause as Function2<Any?, BlockContinuation, Any?>)(argument, result)
        }
}
