/*
 * Defines an ad request contract whose default loadAd runs requestAd inside a span opened by a53.
 * It stores the result of getRequestInfo before the request and passes jq0 results to p53.a.
 * Failures are recorded on the span and rethrown.
 */
package app.core

import dramerex.a53
import dramerex.cq0
import dramerex.jq0
import dramerex.jr0
import dramerex.nu2
import dramerex.p53
import dramerex.pr0
import dramerex.uq0
import dramerex.vp0
import dramerex.yr0
import android.content.pm.PackageManager
import kotlinx.coroutines.TimeoutCancellationException

import java.util.concurrent.CancellationException

interface SuspendAdLoader {
    fun getRequestInfo(): pr0

    @Throws(cq0::class, PackageManager.NameNotFoundException::class)
    suspend fun requestAd(): AdResult

    suspend fun loadAd(): AdResult {
        return a53.a(jr0.CUI_NAME_SIGNAL, kc.o_2.a_3, true).use { span ->
            try {
                a53.a().e().t = nu2(getRequestInfo())
                val ads = requestAd()
                if (ads is jq0) {
                    p53.a(ads, false)
                }
                ads
            } catch (failure: Throwable) {
                span.b(failure)
                // PassthroughException leaves after span.b but before span.a.
                // TimeoutCancellationException is a CancellationException, so it must be tested
                // first, or a timeout would be wrapped in vp0. An uq0 passes through unchanged,
                // and anything else becomes a cq0.
                if (failure is PassthroughException) throw failure
                span.a(failure)
                // Failures are wrapped in the SDK's own exception types.
                if (failure is TimeoutCancellationException) throw yr0(failure)
                if (failure is CancellationException) throw vp0(failure)
                if (failure is uq0) throw failure
                throw cq0(failure)
            }
        }
    }
}
