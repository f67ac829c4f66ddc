/*
 * Queue contract that adds a capacity query to QueueBase and Queue2.
 */
package util.queue;

import app.disposable.QueueBase;

public interface BoundedQueue extends QueueBase, Queue2 {

    int capacity();
}
