/*
 * Applies newly received HTTP/2 peer settings on the connection's task queue. It builds the new
 * settings, stores them, schedules a follow-up task, sends the acknowledgement, and then shifts
 * every stream's send window by the change in initial window size. The writer lock is held across
 * the update and the acknowledgement, so other writes can't slip in between them.
 */
package app.net.http2

import app.net.tasks.Task
import com.google.android.gms.internal.consent_sdk.j0_2
import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingsAckTask(
    name: String,
    val connection: ConnectionHolder,
    val settings: Settings2
) : Task(name, true) {
    // When false, the received settings are merged into the current peer settings
    val replace: Boolean = false

    override fun runOnce(): Long {
        val ref = Ref.ObjectRef<Settings2>()
        val holder = connection
        val http2Conn = holder.http2Connection
        val delta: Long
        val streams: Array<Http2Stream>?
        synchronized(http2Conn.writer) {
            synchronized(http2Conn) {
                val previous = http2Conn.peerSettings
                if (!replace) {
                    val merged = Settings2()
                    merged.merge(previous)
                    merged.merge(settings)
                    ref.element = merged
                } else {
                    ref.element = settings
                }
                // Example: an old initial window of 65535 and a new one of 1048576 give a delta of
                // 983041, which is added to each stream; a smaller new window gives a negative
                // delta that shrinks the windows.
                delta = ref.element.initialWindowSize().toLong() - previous.initialWindowSize()
                // The streams are copied while the connection lock is held; null means there is
                // nothing to adjust.
                streams = if (delta == 0L || http2Conn.streams.isEmpty()) {
                    null
                } else {
                    http2Conn.streams.values.toTypedArray()
                }
                http2Conn.peerSettings = ref.element
                val executor = http2Conn.taskQueue
                executor.schedule(
                    PrefsWriteTask(j0_2.j0(" onSettings", http2Conn.connectionName), http2Conn, ref), 0L
                )
            }
            try {
                // A failed acknowledgement fails the whole connection instead of throwing out of
                // the task.
                http2Conn.writer.ackSettings(ref.element)
            } catch (e: IOException) {
                http2Conn.failConnection(e)
            }
        }
        // Windows are changed outside the connection lock, each under its own stream's monitor;
        // threads waiting on a stream are woken only when its window grows.
        if (streams != null) {
            for (s in streams) {
                synchronized(s) {
                    s.sendWindow += delta
                    if (delta > 0) {
                        (s as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
