package app.core

import dramerex.dy1
import dramerex.u43

/** Interface + defaults that invoke an operation and route thrown exceptions to `a`. */
interface SafeInvoker {
    /**
     * Implementers must also be u43, or the cast throws from inside the catch. Only Exception is
     * caught, and a null result can also mean failure.
     */
    fun <T> runSafely(name: String?, block: () -> T): T? {
        return try {
            block()
        } catch (exception: Exception) {
            (this as u43).a(name, exception)
            null
        }
    }

    /** Suspend twin of [runSafely] for [dy1] blocks. */
    suspend fun invokeSafely(name: String, block: dy1): Any? {
        return try {
            block.invoke()
        } catch (exception: Exception) {
            (this as u43).a(name, exception)
            null
        }
    }
}
