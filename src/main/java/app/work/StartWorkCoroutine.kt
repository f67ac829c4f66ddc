/*
 * Throws IllegalStateException on every call, whatever worker is passed.
 */
package app.work

import androidx.work.CoroutineWorker

suspend fun startWork(worker: CoroutineWorker) {
    throw IllegalStateException("Not implemented")
}
