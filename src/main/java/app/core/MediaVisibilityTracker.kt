/*
 * Reacts to a visibility event only when flag h is set and g matches d's width and height, and
 * flag j is set and i matches them too. In that case it launches one coroutine on a_3 for each
 * entry of map b. Each coroutine dispatches "onMediaViewFullyVisible" with that entry's key and
 * value.
 */
package app.core

import dramerex.fb3
import dramerex.uh0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class MediaVisibilityTracker(
    uiScope: CoroutineScope,
    listeners: MutableMap<String, String>
) : uh0(uiScope, listeners), VisibilityEventHandler {

    override suspend fun handle(data: fb3) {
        val viewWidth = data.d.width()
        val viewHeight = data.d.height()
        val primaryVisible = data.h &&
            data.g.height() == viewHeight &&
            data.g.width() == viewWidth
        val secondaryVisible = data.j &&
            data.i.height() == viewHeight &&
            data.i.width() == viewWidth
        if (!primaryVisible || !secondaryVisible) return
        for ((adId, token) in b) {
            a_3.launch(EmptyCoroutineContext) {
                dispatch("onMediaViewFullyVisible", adId, token)
            }
        }
    }
}
