/*
 * Single-producer, single-consumer FIFO queue of non-null objects, backed by power-of-two
 * AtomicReferenceArray buffers that all have the same length. offer writes at producerIndex and,
 * when the next slot is still occupied, switches to a fresh buffer and leaves JUMP_MARKER in the
 * old one. poll follows the marker and the link, so the two threads share only the two indexes and
 * the slot contents. Writes use lazySet, so a slot's content is published before the index that
 * counts it.
 */
package util.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Single-producer single-consumer queue that grows by linking a new buffer
 * from the last slot of the full one.
 */
public final class SpscArrayQueue implements Queue2 {
    /**
     * Read from a system property, with a default of 4096. It caps how far ahead offer probes.
     */
    public static final int LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    // Placed in a slot to tell the consumer to move on to the next linked buffer
    public static final Object JUMP_MARKER = new Object();
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public AtomicReferenceArray producerBuffer;
    public final int producerMask;
    public int lookAheadLimit;
    public AtomicReferenceArray consumerBuffer;
    public final int consumerMask;
    /**
     * offer writes without checking slots up to this index; each successful probe raises it.
     */
    public long producerLimit;

    public SpscArrayQueue(int capacityHint) {
        // Rounds max(8, capacityHint) up to a power of two: 10 gives 1 << (32 − 28) = 16, and 5
        // gives 8.
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(Math.max(8, capacityHint) - 1);
        // The one slot beyond capacity holds the link to the next buffer.
        AtomicReferenceArray buffer = new AtomicReferenceArray(capacity + 1);
        this.producerBuffer = buffer;
        this.producerMask = capacity - 1;
        this.lookAheadLimit = Math.min(capacity / 4, LOOKAHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = this.producerMask;
        // Starts at capacity − 2, for example 14 for 16 slots.
        this.producerLimit = (long) (this.consumerMask - 1);
        this.producerIndex.lazySet(0L);
    }

    /**
     * Stores the element before advancing producerIndex, using ordered writes, so a reader that
     * sees the new index also sees the element.
     */
    public void writeElement(AtomicReferenceArray buffer, Object element, long index, int offset) {
        buffer.lazySet(offset, element);
        this.producerIndex.lazySet(index + 1L);
    }

    @Override
    public boolean offer(Object element) {
        if (element == null) {
            throw new NullPointerException("Null is not a valid element");
        } else {
            AtomicReferenceArray buffer = this.producerBuffer;
            AtomicLong index = this.producerIndex;
            long currentIndex = index.get();
            int mask = this.producerMask;
            int offset = (int) currentIndex & mask;
            // Past the limit, one slot lookAheadLimit ahead is probed. If it is empty, the slots
            // before it are taken as free and the limit moves just below it. For example, index 14
            // with look-ahead 4 probes slot 2, giving a limit of 17.
            if (currentIndex >= this.producerLimit) {
                long lookAheadIndex = currentIndex + (long) this.lookAheadLimit;
                if (buffer.get((int) lookAheadIndex & mask) == null) {
                    this.producerLimit = lookAheadIndex - 1L;
                } else {
                    long nextIndex = currentIndex + 1L;
                    // The next slot is still occupied, so the buffer is full and a new one is
                    // linked.
                    if (buffer.get((int) nextIndex & mask) != null) {
                        int length = buffer.length();
                        AtomicReferenceArray newBuffer = new AtomicReferenceArray(length);
                        this.producerBuffer = newBuffer;
                        this.producerLimit = currentIndex + (long) mask - 1L;
                        // The element goes into the new buffer and the link is set before the
                        // marker, so a consumer that reads JUMP_MARKER always finds the link.
                        newBuffer.lazySet(offset, element);
                        buffer.lazySet(buffer.length() - 1, newBuffer);
                        buffer.lazySet(offset, JUMP_MARKER);
                        // The index advances only once, so the marker slot is not counted as an
                        // element.
                        index.lazySet(nextIndex);
                        return true;
                    }
                }
            }

            this.writeElement(buffer, element, currentIndex, offset);
            return true;
        }
    }

    @Override
    public void clear() {
        // poll can return null right after a jump without taking an element, so the loop also
        // waits for the indexes to match.
        while (this.poll() != null || !this.isEmpty()) {
            ;
        }

    }

    @Override
    public Object poll() {
        AtomicReferenceArray buffer = this.consumerBuffer;
        AtomicLong index = this.consumerIndex;
        long currentIndex = index.get();
        int mask = this.consumerMask;
        int offset = (int) currentIndex & mask;
        Object element = buffer.get(offset);
        boolean isJump = element == JUMP_MARKER;
        if (element != null && !isJump) {
            buffer.lazySet(offset, null);
            index.lazySet(currentIndex + 1L);
            return element;
        } else if (isJump) {
            // Every buffer has the same length, so mask + 1 is the link slot in each of them.
            int nextBufferOffset = mask + 1;
            AtomicReferenceArray nextBuffer = (AtomicReferenceArray) buffer.get(nextBufferOffset);
            buffer.lazySet(nextBufferOffset, null);
            this.consumerBuffer = nextBuffer;
            // offer wrote this element at the same offset in the new buffer, in place of the
            // marker.
            Object nextElement = nextBuffer.get(offset);
            // If the element is not visible yet, null is returned and the index stays, so the next
            // poll reads the new buffer at the same offset.
            if (nextElement != null) {
                nextBuffer.lazySet(offset, null);
                index.lazySet(currentIndex + 1L);
            }

            return nextElement;
        } else {
            // A null slot means the producer has not reached this index, so the queue is empty.
            return null;
        }
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }
}
