/*
 * Contract for a yes-or-no test on an int.
 */
package app.core;

public interface IndexPredicate {
    boolean test(int i);
}
