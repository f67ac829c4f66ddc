/*
 * Appends an iterable's elements to an IndexedList while rejecting nulls and undoing partial work
 * on failure. addAllNonNull pre-sizes ArrayList or mb2 targets when the count is known, then
 * copies by index or by iterator. On the first null it calls failOnNullElement, which trims the
 * target back to its starting size and throws NullPointerException.
 */
package app.core;

import dramerex.mb2;
import dramerex.r51;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class NonNullListOps implements Cloneable {
    /** Removes the elements added from index {@code i} on, then reports the null element. */
    public static void failOnNullElement(int i, IndexedList target) {
        // target.size() - i is the null's index in the source: with i = 3 and two elements already
        // added, a size of 5 gives index 2.
        String s = ExitKeyListener.concatIntString("Element at index ", target.size() - i, " is null.");

        int size = target.size();

        while (--size >= i) {
            target.remove(size);
        }

        throw new NullPointerException(s);
    }

    public static void addAllNonNull(Iterable iterable, IndexedList target) {
        r51.a(iterable);

        // ImmutableCollection sources are added in one addAll call, with no per-element null scan.
        if (iterable instanceof ImmutableCollection) {
            target.addAll((Collection) iterable);
        } else {
            if (iterable instanceof Collection) {

                int size = ((Collection) iterable).size();

                if (target instanceof ArrayList) {
                    ((ArrayList) target).ensureCapacity(target.size() + size);
                } else if (target instanceof mb2) {
                    ((mb2) target).b(target.size() + size);
                }
            }

            // i records the target's size before copying, the point failOnNullElement trims back
            // to.
            int i = target.size();

            if ((iterable instanceof List) && (iterable instanceof RandomAccess)) {

                List list = (List) iterable;
                int size1 = list.size();

                for (int i2 = 0; i2 < size1; i2++) {
                    Object obj = list.get(i2);

                    if (obj == null) {
                        failOnNullElement(i, target);
                        // Never reached, because failOnNullElement always throws.
                        throw null;
                    }

                    target.add(obj);
                }

                return;
            }

            for (Object obj : iterable) {
                if (obj == null) {
                    failOnNullElement(i, target);
                    throw null;
                }

                target.add(obj);
            }
        }
    }
}
