/*
 * Suspend lambda object that creates an n00 from c, d, e and null, then returns r3_2.q called with
 * b and it.
 */
package dramerex

import com.google.android.gms.internal.measurement.r3_2

import kotlinx.coroutines.CoroutineScope

import org.chromium.net.CronetEngine

class o00(
    private val b: Long,
    private val c: r00,
    private val d: yw0,
    private val e: CronetEngine,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val n = n00(c, d, e, null)
        return r3_2.q(b, n)
    }
}
