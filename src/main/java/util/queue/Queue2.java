/*
 * Minimal queue contract: offer, poll, clear and an emptiness check.
 */
package util.queue;

public interface Queue2 {
    boolean offer(Object value);

    void clear();

    Object poll();

    boolean isEmpty();
}
