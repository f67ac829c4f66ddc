/*
 * Runs the worker's doWork and completes its future with the result, or with any Throwable it
 * throws.
 */
package app.work

import androidx.work.CoroutineWorker

suspend fun doWork(worker: CoroutineWorker) {
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}
