/*
 * Works on an IndexedList kept in an object's field at a raw offset, reading and writing it
 * through the accessor e93.c.
 */
package app.core;

import dramerex.d93;
import dramerex.e93;

@SuppressWarnings("all")
public final class ListHelper implements Disposable {
    public static void makeImmutable(Object object, long paramLong) {
        dramerex.j_2 list = (dramerex.j_2) (IndexedList) e93.c.g(object, paramLong);
        // Clears the list's a_3 flag. getMutable treats a false a_3 as the sign that the list must
        // be copied.
        if (list.a_3) {
            list.a_3 = false;
        }
    }

    public static IndexedList getMutable(Object object, long paramLong) {
        d93 accessor = e93.c;
        IndexedList indexedList = (IndexedList) accessor.g(object, paramLong);
        // Replace an immutable list with a larger copy and store it back in the field.
        if (!((dramerex.j_2) indexedList).a_3) {
            int size = indexedList.size();
            // tail gets 10 for an empty list, otherwise twice the size; for example, 6 elements
            // give 12. Its result is what is stored and returned.
            indexedList = indexedList.tail(size == 0 ? 10 : size * 2);
            accessor.a(paramLong, object, indexedList);
        }
        return indexedList;
    }
}
