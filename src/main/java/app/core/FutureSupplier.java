/*
 * Supplies an r8.o0_2 future each time get is called.
 */
package app.core;

public interface FutureSupplier {
    r8.o0_2 get();
}
