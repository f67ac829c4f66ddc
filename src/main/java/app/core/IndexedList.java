/*
 * Random-access raw List whose tail(int) returns another IndexedList.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
    IndexedList tail(int i);
}
