/*
 * A thread-safe container of disposables that disposes them all together. The disposables set is
 * created lazily and guarded by this object's monitor. The volatile disposed flag allows a
 * lock-free early exit and is rechecked inside the lock. Once disposed, the container stays
 * disposed, and anything added afterwards is disposed on the spot.
 */
package app.disposable;

import rxutil.ExceptionHelper;
import rxutil.ObjectSet;

import errors.ErrorReporter;

import exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements QueueBase, DisposableContainer {

    public ObjectSet disposables;
    public volatile boolean disposed;

    public CompositeDisposable() {
        super();
    }

    @Override
    public void dispose() {
        // Fast path: a second dispose call returns without locking.
        if (this.disposed) {
            return;
        }

        ObjectSet objectSet = null;
        synchronized (this) {
            if (!this.disposed) {
                this.disposed = true;
                // The set is detached under the lock, and its members are disposed outside it, so
                // their dispose code never runs while this monitor is held.
                objectSet = this.disposables;
                this.disposables = null;
            } else {
                return;
            }
        }

        if (objectSet != null) {
            List<Throwable> errors = null;

            // Slots that are null or not QueueBase are skipped. One member throwing does not stop
            // the others from being disposed.
            for (Object obj : objectSet.entries) {
                if (obj instanceof QueueBase) {
                    try {
                        QueueBase queueBase = (QueueBase) obj;
                        queueBase.dispose();
                    } catch (Throwable t) {
                        ErrorReporter.report(t);
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(t);
                    }
                }
            }

            // A single failure is rethrown through ExceptionHelper; two or more are wrapped
            // together in one CompositeException.
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public boolean delete(QueueBase disposable) {
        if (this.remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(QueueBase disposable) {
        // Null throws even after disposal. A disposed container returns false, and so does an item
        // that is not present.
        Objects.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (this.disposed) {
                    return false;
                }

                ObjectSet objectSet = this.disposables;
                if (objectSet != null && removeFromSet(objectSet, disposable)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Open-addressing lookup with linear probing; removes the entry if found.
    private boolean removeFromSet(ObjectSet objectSet, QueueBase item) {
        Object[] entries = objectSet.entries;
        int mask = objectSet.mask;
        // The hash is scrambled and its high bits folded into the low bits before masking, so the
        // start index falls in 0..mask. Probing then steps forward with wraparound until it
        // reaches the item or an empty slot, and an empty slot means the item is absent.
        int hash = item.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;

        Object entry = entries[index];
        if (entry == null) {
            index = -1;
        } else if (!entry.equals(item)) {
            do {
                index = index + 1 & mask;
                entry = entries[index];
                if (entry == null) {
                    index = -1;
                    break;
                }
            } while (!entry.equals(item));
        }
        if (index != -1) {
            // removeAt receives the same mask and table the probe used.
            objectSet.removeAt(index,mask,entries);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean add(QueueBase disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    ObjectSet objectSet = this.disposables;
                    if (objectSet == null) {
                        objectSet = new ObjectSet();
                        this.disposables = objectSet;
                    }

                    objectSet.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }
}
